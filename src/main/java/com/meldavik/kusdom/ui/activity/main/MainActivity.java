/*
 * Runs the app's main screen: a four-page pager switched by a bottom tab bar (home, shop, cart,
 * account) and a left drawer whose grouped menu sends each tapped entry to a screen. On creation
 * it handles login after a long gap since the last run, loads service languages and the cart
 * count, offers a shortcut to notification settings, and asks the Play update service for an
 * immediate update. Each drawer entry carries an action string; the click handler first matches
 * cached category ids, then dispatches the rest through a switch to Display or controller
 * callbacks. Incoming intents can pick a tab through a MainTab extra or open a product or store
 * page from a link extra. Controller callbacks set the cart badge and rebuild the drawer when the
 * account changes.
 */
package com.meldavik.kusdom.ui.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MainController;
import com.meldavik.kusdom.language.SelectLanguageActivity;
import com.meldavik.kusdom.model.bean.AppVersion;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.KusdomLanguage;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.main.slideleft.Section;
import com.meldavik.kusdom.ui.activity.main.slideleft.SectionItem;
import com.meldavik.kusdom.ui.activity.main.slideleft.SectionItemViewHolder;
import com.meldavik.kusdom.ui.activity.main.slideleft.SectionViewHolder;
import com.meldavik.kusdom.ui.fragment.main.cart.v2.Cart2Fragment;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.NewIndexFragment;
import com.meldavik.kusdom.ui.fragment.main.me.v2.MainMeFragment;
import com.meldavik.kusdom.ui.fragment.main.shop.ShopFragment;
import com.meldavik.kusdom.util.ActivityStack;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.DoubleExitUtil;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.util.NotificationsUtils;
import com.meldavik.kusdom.widget.bottombar.SpecialTab;
import com.meldavik.kusdom.widget.bottombar.SpecialTabRound;
import com.meldavik.kusdom.widget.viewpager.NoScrollViewPager;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.githang.groundrecycleradapter.OnChildClickListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.gyf.barlibrary.ImmersionBar;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import zlc.season.rxdownload2.RxDownload;

/**
 * Implements MainHomeUi so the main controller can push cart counts and account changes back into
 * this screen.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity<MainController.MainUiCallbacks> implements MainController.MainHomeUi {


    /**
     * Adapter over the four page fragments, built in initializeViews; page indexes must line up
     * with bottom-tab indexes because tab selection passes its index straight to the pager.
     */
    FragmentPagerItemAdapter adapter;
    /**
     * Kept apart from the other tabs so onCartQuantityLoaded can set its badge number; it is null
     * until initializeViews runs.
     */
    BaseTabItem cartTabItem;
    /**
     * Set in initializeViews; handleIntent checks it for null before selecting a tab, so the pager
     * can still move when the bar has not been built.
     */
    private NavigationController navigationController;
    /**
     * Page container for the four tab fragments; tab selection and handleIntent both drive it by
     * index 0 to 3.
     */
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    /**
     * Bottom tab bar; displayTab toggles its visibility.
     */
    @BindView(R.id.tab)
    PageBottomTabLayout tab;

    /**
     * Drawer that hosts the left menu; the menu icon toggles it, and the child-click handler
     * closes it after most actions.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_left_menu)
    ImageView mIvLeftMenu;
    /**
     * Spacer views whose heights onCreate sets to the system status bar height so drawer and page
     * content start below it.
     */
    @BindView(R.id.v_statusbar)
    View mVStatusbar;
    @BindView(R.id.v_left_statusbar)
    View mVLeftStatusbar;
    /**
     * Grouped left menu list; each updateLeftSlideMenu call gives it a new adapter.
     */
    @BindView(R.id.rv_left_menu)
    RecyclerView mRvLeftMenu;

    @BindView(R.id.v_mask)
    View mVmask;
    /**
     * Drawer header and footer, looked up in updateLeftSlideMenu; the header shows account name
     * and avatar, the footer the language and currency entries.
     */
    private View mHeadView;
    private View mFootView;
    /**
     * Play Core update manager created in onCreate and used there once to check for and start an
     * immediate update.
     */
    private AppUpdateManager appUpdateManager;

    /**
     * Consulted on every back press; its answer decides whether the whole app exits.
     */
    private DoubleExitUtil mDoubleClickExit;

    private CommonAdapter commonAdapter;


    private AppVersion mAppVersion;

    private RxDownload mRxDownload;


    private RxPermissions rxPermission;

    /**
     * Action keys stored in each SectionItem and matched by the switch in the child-click handler.
     * A key with no matching case runs no action and only closes the drawer; category rows use a
     * generated "C_A_T_" form handled before the switch.
     */
    private final String      ACTION_DEF_CREATE                    = "action_def_create";
    private final String      ACTION_DEF_MARKETPLACE               = "action_def_marketplace";
    private final String      ACTION_DEF_SHOP_STREET               = "action_def_shop_street";
    private final String      ACTION_NEW_PRODUCTS                  = "action_new_products";
    private final String      ACTION_HOT_RECOMMENDATIONS           = "action_hot_recommendations";
    private final String      ACTION_BY_RECIPIENTS                 = "action_by_recipients";
    private final String      ACTION_THEMES_AND_COLLECTIONS        = "action_themes_and_collections";

    private final String      ACTION_CATAGORY_APPLE        = "action_catagory_apple";
    private final String      ACTION_CATAGORY_POWERBANK   = "action_catagory_powerbank";


    private final String      ACTION_ACCOUNT                       = "action_account";
    private final String      ACTION_ACCOUNT_WALLET                = "action_account_wallet";
    private final String      ACTION_ACCOUNT_ORDERS                = "action_account_orders";
    private final String      ACTION_ACCOUNT_MY_IMAGE              = "action_account_my_image";
    private final String      ACTION_ACCOUNT_DESIGNS               = "action_account_designs";
    private final String      ACTION_ACCOUNT_COLLECTION            = "action_account_collection";
    private final String      ACTION_ACCOUNT_FOLLOW_STORE          = "action_account_follow_store";
    private final String      ACTION_ACCOUNT_DELIVERY_METHOD       = "action_account_delivery_method";
    private final String      ACTION_ACCOUNT_RETURN_POLICY         = "action_account_return_policy";
    private final String      ACTION_ACCOUNT_FOOTMARK              = "action_account_footmark";
    private final String      ACTION_SHOP_REPORTS                  = "action_shop_reports";

    private final String      ACTION_OTHER                         = "action_other";
    private final String      ACTION_OTHER_HELP                    = "action_other_help";
    private final String      ACTION_OTHER_RETURN_POLICY           = "action_other_return_policy";
    private final String      ACTION_OTHER_DELIVERY_METHOD         = "action_other_delivery_method";
    private final String      ACTION_OTHER_CONTACT_US              = "action_other_contact_us";
    private final String      ACTION_OTHER_ABOUT_US                = "action_other_about_us";
    private final String      ACTION_OTHER_PRIVACY_POLICY          = "action_other_privacy_policy";
    private final String      ACTION_OTHER_TERMS_CONDITIONS        = "action_other_terms_conditions";


    private final String      ACTION_CREATE                        = "action_create";
    private final String      ACTION_SHOP                          = "action_shop";
    private final String      ACTION_BRAND_SERIES                  = "action_brand_series";
    private final String      ACTION_SHOPS_STREET                  = "action_shops_street";
    private final String      ACTION_GIFT_BY_RECIPIENTS                = "action_gift_by_recipients";

    private final String      ACTION_PRODUCT_DEMO                  = "action_product_demo";
    /**
     * Supplies this screen's controller from the application context.
     */
    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Both times are milliseconds since the epoch; a cached value of 0 means no earlier run
         // was recorded, which skips the check below.
         Long nowtime=System.currentTimeMillis();
        Long lastime=AppHelper.getCacheMainAppRunTime();
        // Re-login (or log out) when the last run is more than 15 days ago
        if (AppHelper.isLoggin() && lastime != 0l && nowtime - lastime - 3600000 * 360 > 0) {
            if (!TextUtils.isEmpty(AppHelper.getLastLogInAccountName()) && !TextUtils.isEmpty(AppHelper.getAccountPwd())) {
                getCallbacks().login(AppHelper.getLastLogInAccountName(), AppHelper.getAccountPwd());
            } else {
                AppHelper.logOut();
            }

        }
        // Stamped after the check on every create, so the next comparison measures the gap from
        // this launch.
        AppHelper.setCacheMainAppRunTime(nowtime);
        // Both spacers take the current system status bar height in pixels.
        mVStatusbar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        mVLeftStatusbar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        // Languages are requested on every create; the drawer footer later reads the current one
        // through getServiceLanguage.
        getCallbacks().loadServiceLanguages();
        rxPermission = new RxPermissions(MainActivity.this);
        ImmersionBar.with(this).init();

        // Cart contents are requested only for a signed-in user; the count comes back through
        // onCartQuantityLoaded and lands on the cart tab badge.
        if (AppHelper.isLoggin()) {
            getCallbacks().loadCart();
        }

        // Clears the first-visit flag on the first main-screen launch so later reads see false.
        if (AppHelper.getAppIsFirstTimeVisit()) {
            AppHelper.setAppIsFirstTimeVisit(false);
        }
        // When notifications are turned off for the app, a dialog offers to open this app's system
        // settings; the cancel button only dismisses it and an outside tap also dismisses it.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.msg_notification))
                    .setNegativeButton(getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.label_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start as its own
                            // task. On API 9 and up the app-details settings action gets a
                            // "package" URI for this app; below that the older settings component
                            // gets the package name as an extra.
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                            }
                            startActivity(intent);
                        }
                    }).setCancelable(false).create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        }

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Asynchronously fetches the current update state.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Starts an immediate update when one is available and allowed.
        appUpdateInfoTask.addOnCompleteListener(task -> {
            // A failed lookup is ignored, so the main screen keeps working when the update state
            // cannot be fetched.
            if (task.isSuccessful()) {
                AppUpdateInfo appUpdateInfo = task.getResult();
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.
                    try {
                        // The immediate flow takes over the screen until the update finishes; any
                        // exception while starting it is printed and swallowed, leaving the main
                        // screen as it was.
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this,
                                9001);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * Shows or hides the bottom tab bar; GONE also removes the bar's space from the layout.
     */
    public void displayTab(boolean isDisplay) {
        tab.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // Turns on the pager's no-scroll mode; page changes here come from the tab listener and
        // handleIntent.
        mViewPager.setNoScroll(true);
        // Built before the bar so the same instance is added at index 2 and kept for badge
        // updates.
        cartTabItem = newItem(R.drawable.ic_nav_cart_normal, R.drawable.ic_nav_cart_selected, getString(R.string.tab_shoppingcart));

        // Tab order home, shop, cart, account must match the fragment order below, since the
        // selection listener hands the tab index to the pager unchanged.
        navigationController = tab.custom()
                .addItem(newItem(R.drawable.ic_nav_home_normal, R.drawable.ic_nav_home_selected, getString(R.string.tab_home)))
                .addItem(newItem(R.drawable.ic_nav_shop_normal, R.drawable.ic_nav_shop_selected, getString(R.string.tab_shopping)))
                .addItem(cartTabItem)
                .addItem(newItem(R.drawable.ic_nav_me_normal, R.drawable.ic_nav_me_selected, getString(R.string.tab_account_center)))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {

            @Override
            public void onSelected(int index, int old) {
                // Example: tapping the cart tab gives index 2, which shows the Cart2Fragment page.
                mViewPager.setCurrentItem(index);
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onRepeat(int index) {

            }
        });


        FragmentPagerItems items = FragmentPagerItems.with(this)
                .add(R.string.tab_home, NewIndexFragment.class)
                .add(R.string.tab_shopping, ShopFragment.class)
                .add(R.string.tab_shoppingcart, Cart2Fragment.class)
                .add(R.string.tab_account_center, MainMeFragment.class)
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), items);
        // The limit equals the page count, 4, so ViewPager keeps every page fragment alive instead
        // of recreating pages on tab switches.
        mViewPager.setOffscreenPageLimit(items.size());
        mViewPager.setAdapter(adapter);
        // Back-press helper that onKeyDown asks whether a press should exit the app.
        mDoubleClickExit = new DoubleExitUtil(this);

        // Builds the drawer during first setup; onAccountChange calls the same method again.
        updateLeftSlideMenu();
    }


    /**
     * 更新左侧菜单
     */
    private void updateLeftSlideMenu() {
        // Each call looks the header and footer up again and sets their listeners anew;
        // setOnClickListener replaces the earlier handler, so repeated calls do not stack them.
        mHeadView = findViewById(R.id.headview);
        mFootView = findViewById(R.id.footview);
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header tap opens the profile when signed in and the login screen otherwise.
                if (AppHelper.isLoggin()) {
                    getCallbacks().showAccountProfileActivity();
                } else {
                    getDisplay_2().showLogin();
                }

            }
        });
        mFootView.findViewById(R.id.ly_currency).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrencySetting();
            }
        });
        mFootView.findViewById(R.id.ly_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageSetting();
            }
        });

        final LayoutInflater layoutInflater = LayoutInflater.from(this);
        mRvLeftMenu.setLayoutManager(new LinearLayoutManager(this));
        // Group adapter over the list from getAllSection: each Section becomes a title row and
        // each of its SectionItems a child row, each kind with its own inflated layout.
        final GroupRecyclerAdapter<Section, SectionViewHolder, SectionItemViewHolder> recyclerAdapter = new GroupRecyclerAdapter<Section, SectionViewHolder, SectionItemViewHolder>(getAllSection()) {
            @Override
            protected SectionViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new SectionViewHolder(layoutInflater.inflate(R.layout.item_leftside_section_title, parent, false));
            }

            @Override
            protected SectionItemViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new SectionItemViewHolder(layoutInflater.inflate(R.layout.item_leftside_section_item, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(SectionViewHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(SectionItemViewHolder holder, int groupPosition, int childPosition) {
                holder.update(getGroup(groupPosition).getSectionItemList().get(childPosition));
            }

            @Override
            protected int getChildCount(Section group) {
                // A section whose item list is null counts as zero children instead of throwing.
                return null == group.getSectionItemList() ? 0 : group.getSectionItemList().size();
            }
        };
        mRvLeftMenu.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View itemView, int groupPosition, int childPosition) {
                // Resolution order is cached categories first, then the fixed action switch.
                Section section = recyclerAdapter.getGroup(groupPosition);
                Display display = new Display(MainActivity.this);
                // Reads the list cached under the "category" key; when it is absent the loop is
                // skipped and the entry goes to the switch.
                List<KusdomCategory> category = Hawk.get("category");
                // Category entries open the matching sub-category page
                if (category != null) {
                    // Example: a category with id 12 has action "C_A_T_12", so its row opens the
                    // sub-category path "12_0". A match returns at once, before the closeDrawers
                    // call at the end of this handler.
                    for(KusdomCategory item:category){
                        if (section.getSectionItemList().get(childPosition).getAction().equals("C_A_T_"+item.getCategory_id())){
                            display.showKusdomSubCategoryCatepageActivtyWithPath(item.getCategory_id()+"_"+0);
                            return;
                        }
                    }
                }

                // Actions that are neither a category key nor a listed case run nothing here.
                String ACTION = section.getSectionItemList().get(childPosition).getAction();
                switch (ACTION) {
                    case ACTION_DEF_CREATE:
                        showActionDefCreate();
                        break;
                    case ACTION_DEF_MARKETPLACE:
                        showActionDefMarketPlace();
                        break;
                    case ACTION_DEF_SHOP_STREET:
                        showActionDefShopStreet();
                        break;
                    case ACTION_NEW_PRODUCTS:
                        showActionNewProducts();
                        break;
                    case ACTION_HOT_RECOMMENDATIONS:
                        showActionHotRecommendations();
                        break;
                    case ACTION_BY_RECIPIENTS:
                        showActionByRecipients();
                        break;
                    case ACTION_THEMES_AND_COLLECTIONS:
                        showActionThemesAndCollections();
                        break;
                    case ACTION_ACCOUNT:
                        showActionAccount();
                        break;
                    case ACTION_ACCOUNT_WALLET:
                        showActionAccountWallet();
                        break;
                    case ACTION_ACCOUNT_ORDERS:
                        showActionAccountOrders();
                        break;
                    case ACTION_ACCOUNT_MY_IMAGE:
                        showActionAccountMyImage();
                        break;
                    case ACTION_ACCOUNT_DESIGNS:
                        showActionAccountDesigns();
                        break;
                    case ACTION_ACCOUNT_COLLECTION:
                        showActionAccountCollection();
                        break;
                    case ACTION_ACCOUNT_FOLLOW_STORE:
                        showActionAccountFollowStore();
                        break;
                    case ACTION_ACCOUNT_DELIVERY_METHOD:
                        showActionAccountDeliveryMethod();
                        break;
                    case ACTION_ACCOUNT_RETURN_POLICY:
                        showActionAccountReturnPolicy();
                        break;
                    case ACTION_ACCOUNT_FOOTMARK:
                        showActionAccountFootmark();
                        break;
                    case ACTION_OTHER:
                        showActionOther();
                        break;
                    case ACTION_OTHER_HELP:
                        showActionOtherHelp();
                        break;
                    case ACTION_OTHER_RETURN_POLICY:
                        showActionOtherReturnPolicy();
                        break;
                    case ACTION_OTHER_DELIVERY_METHOD:
                        showActionOtherDeliveryMethod();
                        break;
                    case ACTION_OTHER_CONTACT_US:
                        showActionOtherContactUs();
                        break;
                    case ACTION_OTHER_ABOUT_US:
                        showActionOtherAboutUs();
                        break;
                    case ACTION_OTHER_PRIVACY_POLICY:
                        showActionOtherPrivacyPolicy();
                        break;
                    case ACTION_OTHER_TERMS_CONDITIONS:
                        showActionOthierTermsConditions();
                        break;
                    case ACTION_SHOP_REPORTS:
                        showActionShopReports();
                        break;
                    case ACTION_BRAND_SERIES:
                        showActionBrandSeries();
                        break;
                }
                // Runs after every switch outcome, including unmatched actions.
                drawerLayout.closeDrawers();
            }
        });

        // Header content follows sign-in state: name and avatar for a signed-in user, the sign-in
        // label and default avatar otherwise.
        final CircularImageView accountAvatar = (CircularImageView) mHeadView.findViewById(R.id.riv_account_avatar);
        TextView accountName = (TextView) mHeadView.findViewById(R.id.tv_account_name);
        if (AppHelper.isLoggin()) {
            ((TextView) mFootView.findViewById(R.id.tv_account_language)).setVisibility(View.VISIBLE);
            ((TextView) mFootView.findViewById(R.id.tv_account_current)).setVisibility(View.VISIBLE);
            // First and last name are joined with no separator, so "Ann" and "Lee" show as
            // "AnnLee".
            accountName.setText(AppHelper.getAccount().getFirstname() + AppHelper.getAccount().getLastname());


            // Loads the avatar as a bitmap through the application context with every variant
            // cached on disk; the loading logo shows until the bitmap arrives.
            Glide.with(AppApplication.getAppContext()).load(AppHelper.getAccount().getAvatar()).asBitmap().placeholder(R.drawable.ic_loading_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The bitmap is applied only when it is present and not recycled and an
                    // animation object came with it.
                    if (resource != null && glideAnimation != null && !resource.isRecycled()) {
                        accountAvatar.setImageBitmap(resource);
                    }
                }
            });
            if (AppHelper.getAccount() != null) {
                KusdomLanguage language = AppHelper.getServiceLanguage(AppHelper.getAppLanguage());
                // The language label uses the service language matching the app's language code,
                // formatted as "( name )"; an empty name or currency gives an empty label.
                if (language != null) {
                    ((TextView) mFootView.findViewById(R.id.tv_account_language)).setText(TextUtils.isEmpty(language.getName()) ? "" : String.format("( %s )", language.getName()));
                }
                ((TextView) mFootView.findViewById(R.id.tv_account_current)).setText(TextUtils.isEmpty(AppHelper.getAccount().getDefaultcurrency()) ? "" : String.format("( %s )", AppHelper.getAccount().getDefaultcurrency()));
            }

        } else {
            // Signed out: the language and currency labels are hidden and the header asks the user
            // to sign in.
            accountName.setText(R.string.lb_sign_in);
            ((TextView) mFootView.findViewById(R.id.tv_account_language)).setVisibility(View.GONE);
            ((TextView) mFootView.findViewById(R.id.tv_account_current)).setVisibility(View.GONE);
            accountAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_default_avatar));
        }



    }

    /**
     * The drawer menu holds the category section, the marketplace section and the more section.
     */
    private List<Section> getAllSection() {
        List<Section> sections = new ArrayList<>();
        sections.add(createLeftSection());
        sections.add(createDefaultSection());
        sections.add(createMoreSection());
        return sections;
    }


    /**
     * First drawer section. With a cached category list it has one row per category, labelled with
     * getName_cn when the app language code is "5" and getName_en otherwise, each with action
     * "C_A_T_" plus the id; with no cache it falls back to six fixed rows.
     */
    private Section createLeftSection() {
        List<SectionItem> sectionItemList = new ArrayList<>();
        if (Hawk.contains("category")) {
            List<KusdomCategory> step_cates = Hawk.get("category");
            String lang = AppHelper.getAppLanguage();
            for (KusdomCategory item : step_cates) {
                sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_customized,  "5".equals(lang)?item.getName_cn():item.getName_en(),"C_A_T_"+item.getCategory_id()));
            }
        } else {
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_customized, getString(R.string.lb_create), ACTION_DEF_CREATE));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_customized, getString(R.string.lb_shop), ACTION_DEF_MARKETPLACE));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_customized, getString(R.string.lb_newin), ACTION_NEW_PRODUCTS));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_customized, getString(R.string.lb_brand_series), ACTION_BRAND_SERIES));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_customized, getString(R.string.lb_shops_street), ACTION_DEF_SHOP_STREET));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_customized, getString(R.string.lb_gift_by_recipients), ACTION_BY_RECIPIENTS));
        }

        return new Section("默認菜單", sectionItemList, false, false, false, R.drawable.ic_leftmenu_me_shop);
    }


    /**
     * Marketplace section of eight fixed rows, each with an action that has a case in the
     * child-click switch.
     */
    private Section createDefaultSection() {
        List<SectionItem> sectionItemList = new ArrayList<>();
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_customized, getString(R.string.label_slidemenu_section_item_create), ACTION_DEF_CREATE));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_strolldesign, getString(R.string.label_slidemenu_section_item_marketplace), ACTION_DEF_MARKETPLACE));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_shop_, getString(R.string.activity_title_for_shops_street), ACTION_DEF_SHOP_STREET));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_film, getString(R.string.label_slidemenu_section_item_new_products), ACTION_NEW_PRODUCTS));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_film, getString(R.string.label_slidemenu_section_item_hot_recommendations), ACTION_HOT_RECOMMENDATIONS));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_film, getString(R.string.label_slidemenu_section_item_by_recipients), ACTION_BY_RECIPIENTS));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_film, getString(R.string.lb_brand_series), ACTION_BRAND_SERIES));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_film, getString(R.string.label_slidemenu_section_item_themes_and_collections), ACTION_THEMES_AND_COLLECTIONS));
        return new Section(getString(R.string.label_slidemenu_section_marketplace), sectionItemList, false, R.drawable.ic_leftmenu_me_shop);
    }

    /**
     * Account section of eight rows, plus a ninth shop-reports row only for a signed-in account
     * whose shop id is not "0".
     */
    private Section createAccountSection() {
        List<SectionItem> sectionItemList = new ArrayList<>();

        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_my, getString(R.string.label_slidemenu_section_item_my_account), ACTION_ACCOUNT));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_wallet, getString(R.string.label_slidemenu_section_item_my_wallet), ACTION_ACCOUNT_WALLET));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_rec, getString(R.string.label_slidemenu_section_item_my_order), ACTION_ACCOUNT_ORDERS));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_pic, getString(R.string.label_slidemenu_section_item_my_image), ACTION_ACCOUNT_MY_IMAGE));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_my_design, getString(R.string.label_slidemenu_section_item_my_design), ACTION_ACCOUNT_DESIGNS));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_colle, getString(R.string.label_slidemenu_section_item_my_collect), ACTION_ACCOUNT_COLLECTION));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_shop, getString(R.string.label_slidemenu_section_item_follow_store), ACTION_ACCOUNT_FOLLOW_STORE));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_prints, getString(R.string.label_slidemenu_section_item_footmark), ACTION_ACCOUNT_FOOTMARK));
        if (AppHelper.isLoggin() && !"0".equals(AppHelper.getAccount().getKshop_id())){
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_mestoremanage, getString(R.string.label_slidemenu_section_item_shop_reports), ACTION_SHOP_REPORTS));
        }
        return new Section(getString(R.string.label_slidemenu_section_my_account), sectionItemList, true, R.drawable.ic_leftmenu_me_my);
    }

    /**
     * Four rows; the delivery and return rows reuse the ACTION_ACCOUNT_* keys, and ACTION_OTHER
     * opens the other-information screen.
     */
    private Section createMoreSection() {
        List<SectionItem> sectionItemList = new ArrayList<>();

        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_dist, getString(R.string.label_slidemenu_section_item_delivery_method), ACTION_ACCOUNT_DELIVERY_METHOD));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_refund, getString(R.string.label_slidemenu_section_item_return_policy), ACTION_ACCOUNT_RETURN_POLICY));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_more, getString(R.string.label_slidemenu_section_item_other_infomation), ACTION_OTHER));
        sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_infor, getString(R.string.label_slidemenu_section_item_other_contractus), ACTION_OTHER_CONTACT_US));
        return new Section(getString(R.string.label_slidemenu_section_more), sectionItemList, true, R.drawable.ic_leftmenu_me_more);
    }

    /**
     * Signed out gives seven separate information rows; signed in collapses them into a single
     * ACTION_OTHER row built without an icon argument.
     */
    private Section createOthersSection() {
        List<SectionItem> sectionItemList = new ArrayList<>();
        if (!AppHelper.isLoggin()) {
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_pro, getString(R.string.label_slidemenu_section_item_other_helpcenter), ACTION_OTHER_HELP));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_refund, getString(R.string.label_slidemenu_section_item_return_policy), ACTION_OTHER_RETURN_POLICY));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_dist, getString(R.string.label_slidemenu_section_item_delivery_method), ACTION_OTHER_DELIVERY_METHOD));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_infor, getString(R.string.label_slidemenu_section_item_other_contractus), ACTION_OTHER_CONTACT_US));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_we, getString(R.string.label_slidemenu_section_item_other_aboutus), ACTION_OTHER_ABOUT_US));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_priva, getString(R.string.label_slidemenu_section_item_other_policy), ACTION_OTHER_PRIVACY_POLICY));
            sectionItemList.add(new SectionItem(R.drawable.ic_slidemenu_me_vacy, getString(R.string.label_slidemenu_section_item_other_term), ACTION_OTHER_TERMS_CONDITIONS));
        } else {
            sectionItemList.add(new SectionItem(getString(R.string.label_slidemenu_section_item_other_infomation), ACTION_OTHER));
        }
        return new Section(getString(R.string.label_slidemenu_section_other_infomation), sectionItemList, true, R.drawable.ic_leftmenu_me_other);
    }

    /**
     * Plain bottom tab whose label is gray normally and turns orange (0xFFE9902E) when checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xFFE9902E);
        return mainTab;
    }

    /**
     * Same label colors as newItem but uses the round tab widget and starts in the checked state.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xFFE9902E);
        mainTab.setChecked(true);
        return mainTab;
    }




    /**
     * Reads two optional extras: "_obj" picks a main tab and "_path" opens a page from a link;
     * when both are present both are applied, tab first.
     */
    @Override
    protected void handleIntent(Intent intent, Display display) {
        if (null != intent && intent.hasExtra("_obj")) {
            // The cast expects the extra to hold a MainTab value.
            MainTab mainTab = (MainTab) intent.getSerializableExtra("_obj");

            // Each case moves both the pager and the bottom bar so they stay in step. SHOP and
            // CREATE map to page 1, the shop page.
            switch (mainTab) {
                case SHOP:
                case CREATE: {
                    mViewPager.setCurrentItem(1);
                    if (null != navigationController) {
                        navigationController.setSelect(1);
                    }
                    break;
                }
                case HOME: {
                    mViewPager.setCurrentItem(0);
                    if (null != navigationController) {
                        navigationController.setSelect(0);
                    }
                    break;
                }
                case CART: {
                    mViewPager.setCurrentItem(2);
                    if (null != navigationController) {
                        navigationController.setSelect(2);
                    }
                    break;
                }
                case ACCOUNTCENTER: {
                    mViewPager.setCurrentItem(3);
                    if (null != navigationController) {
                        navigationController.setSelect(3);
                    }
                    break;
                }
            }

        }
        if (null != intent && intent.hasExtra("_path")) {
            String path = intent.getStringExtra("_path");
            Uri uri = Uri.parse(path);
            String kusdomUrl = uri.toString();
            String pathValue = uri.getPath();
            // keyvalue is the last path segment from getLastString and may be null or empty; it is
            // passed on unchanged.
            String keyvalue = getLastString(uri.toString());
            // Example: a link whose path ends in "/shop/product/123" contains "/shop/product/", so
            // keyvalue is "123" and the product page opens with "sku_type_product". Both product
            // checks run before the site check, so a site product link never reaches the store
            // branch.
            if (pathValue.contains("/create/product/")) {
                display.showProductDetailActivity(keyvalue, "sku_type_create");
            }  else if (pathValue.contains("/shop/product/")) {
                display.showProductDetailActivity(keyvalue, "sku_type_product");
            } else if (kusdomUrl.contains("https://shop.example/")) {
                // Any other site link that is not a fixed site page opens a store
                if (!kusdomUrl.equals("https://shop.example/")
                        && !kusdomUrl.equals("https://shop.example")
                        && !kusdomUrl.equals("https://shop.example/video")
                        && !kusdomUrl.equals("https://shop.example/top")
                        && !kusdomUrl.equals("https://shop.example/about")
                        && !kusdomUrl.equals("https://shop.example/contact")
                        && !kusdomUrl.equals("https://shop.example/collection")
                        && !kusdomUrl.equals("https://shop.example/shop")
                        && !kusdomUrl.equals("https://shop.example/create")
                        && !kusdomUrl.equals("https://shop.example/index.php")
                        && !kusdomUrl.equals("https://shop.example/sell")
                        && !kusdomUrl.equals("https://shop.example/video")
                        && !kusdomUrl.equals("https://shop.example/album")
                        && !kusdomUrl.equals("https://shop.example/ios")
                        && !kusdomUrl.equals("https://shop.example/fb")
                        && !kusdomUrl.equals("https://shop.example/ig")
                        && !kusdomUrl.equals("https://shop.example/yt")) {
                    // The store id is the last path segment, so a site link ending in "/s/abc"
                    // opens store "abc"; a link equal to one of the listed fixed pages opens
                    // nothing.
                    display.showKusdomStoreActivity(keyvalue);
                }

            }
        }
    }

    /**
     * Returns the last segment of a URL's path, or null when the string is not a valid URL or the
     * path splits to nothing. Examples: "/a/b" gives "b"; "/a/b/" also gives "b" because split
     * drops trailing empty strings; "/" gives an empty array and so null; an empty path gives "".
     */
    public static String getLastString(String str) {
        URL aURL = null;

        try {
            aURL = new URL(str);
        } catch (MalformedURLException e) {
            return null;
        }
        String file = aURL.getPath();
        String[] strs = file.split("/");
        if (strs.length == 0) {
            return null;
        }
        return strs[strs.length - 1];
    }


    /**
     * Back is always consumed here, so the default back handling never finishes this activity; the
     * whole app exits through ActivityStack only when DoubleExitUtil reports a confirming press.
     * Other keys keep the default behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDoubleClickExit.onKeyDown(keyCode, event)) {
                ActivityStack.create().appExit();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * MainHomeUi callback that sets the cart tab badge to the loaded count, so 3 items shows 3; it
     * needs cartTabItem from initializeViews.
     */
    @Override
    public void onCartQuantityLoaded(int quantity) {
        cartTabItem.setMessageNumber(quantity);
    }


    /**
     * The menu icon toggles the left drawer; the mask view is bound here too but has no case, so
     * its clicks do nothing in this method.
     */
    @OnClick({R.id.iv_left_menu, R.id.v_mask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_menu:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }

                break;
        }
    }

    /**
     * Releases the ImmersionBar state set up by init in onCreate, after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * Asks for confirmation before logging out; setCancelable(false) blocks back and outside taps,
     * the cancel button just closes the dialog, and the drawer closes as soon as the dialog shows.
     */
    private void handleLogoutClick() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_for_log_out_with_tips)
                .setMessage(R.string.dialog_msg_for_log_out_with_tips)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_btn_for_log_out_with_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getCallbacks().logout();
                    }
                })
                .setNegativeButton(R.string.dialog_btn_for_log_out_with_cancel, null)
                .create();
        dialog.show();
        drawerLayout.closeDrawers();
    }


    /**
     * Rebuilds the whole drawer so header, footer labels and sections match the new account state.
     */
    @Override
    public void onAccountChange() {
        updateLeftSlideMenu();
    }


    //跳转至创建
    private void showActionDefCreate() {
        // Goes through showMain with MainTab.CREATE; when that arrives here as the "_obj" extra,
        // handleIntent selects page 1, the same page as SHOP.
        Display display = new Display(this);
         display.showMain(MainTab.CREATE);
    }

    //跳转至marketPlace
    private void showActionDefMarketPlace() {
        // MainTab.SHOP also maps to page 1 in handleIntent.
        Display display = new Display(this);
        display.showMain(MainTab.SHOP);
    }

    //跳转至商店街
    private void showActionDefShopStreet() {
        Display display = new Display(this);
        display.showKshopStoreAcivity();
    }

    //跳转至NEW in
    private void showActionNewProducts() {
        Display display = new Display(this);
        display.showActionNewProductsActivity();
    }

    //跳转至hot in
    private void showActionHotRecommendations() {
        Display display = new Display(this);
        display.showActionHotRecommendationsActivity();
    }

    //跳转至by recipients
    private void showActionByRecipients() {
        Display display = new Display(this);
        display.showActionByRecipientsActivity();
    }

    //跳转themes and collections
    private void showActionThemesAndCollections() {
        Display display = new Display(this);
        display.showActionThemesAndCollectionsActivity();
    }


    //跳转account/
    private void showActionAccount() {
        // Account rows delegate to the controller callbacks rather than building a local Display.
        getCallbacks().showAccountProfileActivity();
    }

    //跳转wallet
    private void showActionAccountWallet() {
        getCallbacks().showUserWallet();
    }

    //跳转orders
    private void showActionAccountOrders() {
        getCallbacks().showUserOrders();
    }

    //跳转 my image
    private void showActionAccountMyImage() {
        getCallbacks().showUserImages();
    }

    //跳转designs
    private void showActionAccountDesigns() {
        getCallbacks().showUserDesigns();
    }

    //跳转wish list
    private void showActionAccountCollection() {
        getCallbacks().showUserWishList();
    }

    //跳转follow stores
    private void showActionAccountFollowStore() {
        getCallbacks().showUserFollowStrore();
    }

    //跳转Delivery method
    private void showActionAccountDeliveryMethod() {
        // Passes the localized row label as the screen title; showActionOtherDeliveryMethod makes
        // the same call with the same string.
        getCallbacks().showDeliveryMethod(getString(R.string.label_slidemenu_section_item_delivery_method));
    }

    //跳转return policy
    private void showActionAccountReturnPolicy() {
        // Same call and title as showActionOtherReturnPolicy.
        getCallbacks().showReturnPolicy(getString(R.string.label_slidemenu_section_item_return_policy));
    }

    //跳转Footmark
    private void showActionAccountFootmark() {
        getCallbacks().showUserFootmark();
    }
    //跳转shop reports
    private void showActionShopReports() {
        // Reached only from the shop-reports row, which createAccountSection adds for accounts
        // with a shop id other than "0".
        getCallbacks().showKShopMangerIndex();
    }
    //显示其他信息
    private void showActionOther() {
        getCallbacks().showOtherInformation();
    }

    //跳转help
    private void showActionOtherHelp() {
        // Opened from the help row of the signed-out information section.
        Display display = new Display(this);
        display.showKHelpCenterActivity();
    }

    //跳转return policy
    private void showActionOtherReturnPolicy() {
        getCallbacks().showReturnPolicy(getString(R.string.label_slidemenu_section_item_return_policy));
    }

    //跳转delivery method
    private void showActionOtherDeliveryMethod() {
        getCallbacks().showDeliveryMethod(getString(R.string.label_slidemenu_section_item_delivery_method));
    }

    //跳转contact us
    private void showActionOtherContactUs() {
        getCallbacks().showContactUs();
    }

    //跳转About us
    private void showActionOtherAboutUs() {
        // The about-us row label doubles as the screen title.
        getCallbacks().showAboutUs(getString(R.string.label_slidemenu_section_item_other_aboutus));
    }

    //跳转Privacy Policy
    private void showActionOtherPrivacyPolicy() {
        getCallbacks().showPrivacyPolicy();
    }

    //跳转Terms & Conditions
    private void showActionOthierTermsConditions() {
        // The terms row label doubles as the screen title.
        getCallbacks().showConditions(getString(R.string.label_slidemenu_section_item_other_term));
    }


    //跳转Language Setting
    private void showLanguageSetting() {
        // Closes the drawer before launching the language picker so it is shut on return.
        drawerLayout.closeDrawers();
        startActivity(new Intent(MainActivity.this, SelectLanguageActivity.class));
    }

    //跳转Currency Setting
    private void showCurrencySetting() {
        // Closes the drawer, then opens currency settings through getDisplay_2.
        drawerLayout.closeDrawers();
        getDisplay_2().showAccountProfileCurrencyActivity();
    }

    //跳转Brand Series
    private void showActionBrandSeries() {
        // Does not close the drawer itself; the child-click handler closes it right after this
        // returns.
        getDisplay_2().showBrandSeries();
    }

}

/*
 * Wraps one AppCompatActivity and turns each navigation request into an explicit Intent for a
 * target screen. Arguments are attached as extras under string keys, and the target is started
 * plainly, for a result, or with a scale-up animation. The private helpers intent() and start()
 * build and fire plain intents; the methods that take arguments fill extras first. Objects travel
 * either through putExtra overloads that fit their types or as Gson JSON strings, and each target
 * must read the same key with the same type. A few methods close the activity or pop its fragment
 * back stack instead of opening a screen.
 */
package com.meldavik.kusdom.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentManager;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.Business;
import com.meldavik.kusdom.model.bean.KusdomAddress;
import com.meldavik.kusdom.model.bean.KusdomAlbum;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.voucher.Voucher;
import com.meldavik.kusdom.ui.activity.account.OtherImformationActivity;
import com.meldavik.kusdom.ui.activity.business.BusinessActivity;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterAlbumUpdateActivity;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterDesignsActivity;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterFollowStoreActivity;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterFootmarkActivity;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterImagesActivity;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterOrdersActivity2;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterWishListActivity;
import com.meldavik.kusdom.ui.activity.account.center.FavoritesActivity;
import com.meldavik.kusdom.ui.activity.account.center.wallet.AccountCenterWalletActivity;
import com.meldavik.kusdom.ui.activity.account.center.wallet.VoucherActivity;
import com.meldavik.kusdom.ui.activity.account.center.wallet.VoucherToPayActivity;
import com.meldavik.kusdom.ui.activity.account.forgotten.ForgottenActivity;
import com.meldavik.kusdom.ui.activity.account.login.LoginActivity;
import com.meldavik.kusdom.ui.activity.account.profile.AccountProfileActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfileCurrencyActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfileFirstNameActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfileLanguageActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfileLastNameActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfilePasswordActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.AccountProfileBindPhoneActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.AccountProfileTelephoneActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.AccountProfileVerificationCodeActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.pickregioncode.PickRegionActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.pickregioncode.RegionEntity;
import com.meldavik.kusdom.ui.activity.account.register.RegisterActivity;
import com.meldavik.kusdom.ui.activity.address.AddressCreateOrUpdateActivity;
import com.meldavik.kusdom.ui.activity.address.AddressesActivity;
import com.meldavik.kusdom.ui.activity.app.KContactUsActivity;
import com.meldavik.kusdom.ui.activity.app.KusdomFeedbackActivity;
import com.meldavik.kusdom.ui.activity.app.KusdomPrivacyPolicyActivity;
import com.meldavik.kusdom.ui.activity.app.WebActivity;
import com.meldavik.kusdom.ui.activity.checkout.v1.KusdomCheckOutActivity;
import com.meldavik.kusdom.ui.activity.common.CountryPickerActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.IndexActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.main.SearchActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.BrandSeriesActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.ByRecipientsActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.hotrecommendations.HotRecommendationsActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin.NewInActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter.ProductGiftFilterActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections.ThemesAndCollectionsActivity;
import com.meldavik.kusdom.ui.activity.order.OrderHistoryActivity;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v1.OrderDetailActivity;
import com.meldavik.kusdom.ui.activity.product.design.DesignNowActivity;
import com.meldavik.kusdom.ui.activity.product.design.preview.DesignNowPreviewActivity;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.BlankProductDetail;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;
import com.meldavik.kusdom.ui.activity.product.h5.WebProductDesignActivity;
import com.meldavik.kusdom.ui.activity.product.list.KusdomSubCategoryDesignActivty;
import com.meldavik.kusdom.ui.activity.product.productlist.KusdomSubCategoryCatepageActivty;
import com.meldavik.kusdom.ui.activity.product.thematic.ProductThematicActivity;
import com.meldavik.kusdom.ui.activity.shopstreet.KshopShopsStreetAcivity;
import com.meldavik.kusdom.ui.activity.store.KusdomReviewFormActivity;
import com.meldavik.kusdom.ui.activity.store.KusdomStoreActivity;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SliderBean;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.product.NewIndexProductActivity;
import com.meldavik.kusdom.util.MainTab;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens every screen for one activity. Extras use the keys each target reads in handleIntent.
 */
public class Display {

    /**
     * Request code for both showWebProductDesignActivity overloads, so the result arrives in
     * mActivity's onActivityResult under this value.
     */
    private static final int REQUEST_WEB_PRODUCT_DESIGN = 2001;

    /**
     * Context for every Intent, and the activity through which every start, result request and
     * finish is made.
     */
    private final AppCompatActivity mActivity;

    public Display(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Builds an explicit Intent with no extras and no flags; callers add what their target needs.
     */
    private Intent intent(Class<?> target) {
        return new Intent(mActivity, target);
    }

    private void start(Class<?> target) {
        mActivity.startActivity(intent(target));
    }

    /**
     * Only finishes the owning activity; it has no effect on other activities.
     */
    public void finishActivity() {
        mActivity.finish();
    }

    /**
     * Returns true only when there was an entry to pop, letting the caller fall back to finishing
     * when false. popBackStack is asynchronous, so the entry is gone only after the fragment
     * manager runs its pending work.
     */
    public boolean popTopFragmentBackStack() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Behaves exactly like finishActivity: it finishes rather than building an intent to a parent
     * screen.
     */
    public void navigateUp() {
        mActivity.finish();
    }

    // The main shell is reused when it is already open, so handleIntent only switches the tab.
    public void showMain(MainTab tab) {
        showMain(tab, null);
    }

    /**
     * Passing a null uri adds no "_path" extra at all, so the target sees the key as absent rather
     * than empty.
     */
    public void showMain(MainTab tab, String uri) {
        Intent intent = intent(MainActivity.class);
        // CLEAR_TOP finishes any activities stacked above an existing MainActivity. SINGLE_TOP
        // then delivers the intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("_obj", tab);
        if (uri != null) {
            intent.putExtra("_path", uri);
        }
        mActivity.startActivity(intent);
    }

    public void showLogin() {
        start(LoginActivity.class);
    }

    // The login screen answers RESULT_OK once the user is signed in.
    public void showLoginForResult(int requestCode) {
        // The result comes back to mActivity's onActivityResult under the caller's requestCode.
        mActivity.startActivityForResult(intent(LoginActivity.class), requestCode);
    }

    public void showRegister() {
        start(RegisterActivity.class);
    }

    public void showFogotten() {
        start(ForgottenActivity.class);
    }

    public void showFavorites() {
        start(FavoritesActivity.class);
    }

    /**
     * The business goes as a JSON string made by a new Gson, so the target must parse it back with
     * a compatible Gson. A null business is written as the text "null".
     */
    public void showBusiness(Business business) {
        Intent intent = intent(BusinessActivity.class);
        intent.putExtra("_json", new Gson().toJson(business));
        mActivity.startActivity(intent);
    }

    /**
     * The sku and its type travel under separate keys; a null value simply stores a null extra.
     */
    public void showProductDetailActivity(String sku, String skuType) {
        Intent intent = intent(ProductDetail2Activity.class);
        intent.putExtra("_product_sku", sku);
        intent.putExtra("_product_sku_type", skuType);
        mActivity.startActivity(intent);
    }

    public void showKusdomStoreActivity(String kshopId) {
        Intent intent = intent(KusdomStoreActivity.class);
        intent.putExtra("_id", kshopId);
        mActivity.startActivity(intent);
    }

    public void showKshopStoreAcivity() {
        start(KshopShopsStreetAcivity.class);
    }

    /**
     * themeTopic uses the same "_theme_topic" key that showProductGiftFilterUI uses for its name.
     */
    public void showKusdomReviewFormActivity(String themeTopic, String kshopId, String pkId) {
        Intent intent = intent(KusdomReviewFormActivity.class);
        intent.putExtra("_theme_topic", themeTopic);
        intent.putExtra("_kshop_id", kshopId);
        intent.putExtra("_pk_id", pkId);
        mActivity.startActivity(intent);
    }

    /**
     * Passes a fixed toolbar title alongside the URL; it adds no post data.
     */
    public void showWebActivityWithTitle(String url, String title) {
        Intent intent = intent(WebActivity.class);
        intent.putExtra("_url", url);
        intent.putExtra("_toolbartitle", title);
        mActivity.startActivity(intent);
    }

    // An empty postData opens the page with a plain GET; otherwise the form is posted.
    public void showWebActivity(String url, String postData) {
        // TextUtils.isEmpty treats null and "" alike, so both leave "_postdata" absent.
        Intent intent = intent(WebActivity.class);
        intent.putExtra("_url", url);
        if (!TextUtils.isEmpty(postData)) {
            intent.putExtra("_postdata", postData);
        }
        mActivity.startActivity(intent);
    }

    /**
     * Same target as the other web methods, but with only "_url": no title and no post data.
     */
    public void showKLeftMenuWebViewActivity(String url) {
        Intent intent = intent(WebActivity.class);
        intent.putExtra("_url", url);
        mActivity.startActivity(intent);
    }

    public void showKHelpCenterActivity() {
        // The app language is inserted as language_id with %s. For example, a language value of 2
        // produces "...&language_id=2".
        String url = String.format("https://store.example/api.php?route=information/help&language_id=%s", AppHelper.getAppLanguage());
        showWebActivityWithTitle(url, mActivity.getString(R.string.label_slidemenu_section_item_other_helpcenter));
    }

    public void showKContactUsActivity() {
        start(KContactUsActivity.class);
    }

    public void showPrivacyPolicy() {
        start(KusdomPrivacyPolicyActivity.class);
    }

    public void showFeedback() {
        start(KusdomFeedbackActivity.class);
    }

    public void showSearchActivity() {
        start(SearchActivity.class);
    }

    public void showKusdomSubCategoryDesignActivty(KusdomCategory category) {
        Intent intent = intent(KusdomSubCategoryDesignActivty.class);
        intent.putExtra("_obj", category);
        mActivity.startActivity(intent);
    }

    /**
     * Same screen as the category overload, but it carries only a path under "_path" and no
     * "_obj".
     */
    public void showKusdomSubCategoryDesignActivty(String path) {
        Intent intent = intent(KusdomSubCategoryDesignActivty.class);
        intent.putExtra("_path", path);
        mActivity.startActivity(intent);
    }

    public void showKusdomSubCategoryCatepageActivty(KusdomCategory category) {
        Intent intent = intent(KusdomSubCategoryCatepageActivty.class);
        intent.putExtra("_obj", category);
        mActivity.startActivity(intent);
    }

    public void showKusdomSubCategoryCatepageActivtyWithPath(String path) {
        // Passing null means no "_param_product_id" extra is added.
        showKusdomSubCategoryCatepageActivtyWithPathProductId(path, null);
    }

    public void showKusdomSubCategoryCatepageActivtyWithPathProductId(String path, String productId) {
        Intent intent = intent(KusdomSubCategoryCatepageActivty.class);
        intent.putExtra("_path", path);
        if (productId != null) {
            intent.putExtra("_param_product_id", productId);
        }
        mActivity.startActivity(intent);
    }

    public void showProductThematicActivity(String path) {
        Intent intent = intent(ProductThematicActivity.class);
        intent.putExtra("_path", path);
        mActivity.startActivity(intent);
    }

    /**
     * The filter id goes under "_id" and its display name under "_theme_topic".
     */
    public void showProductGiftFilterUI(String filterId, String name) {
        Intent intent = intent(ProductGiftFilterActivity.class);
        intent.putExtra("_id", filterId);
        intent.putExtra("_theme_topic", name);
        mActivity.startActivity(intent);
    }

    // The list grows out of the pressed view.
    public void showNewIndexProductActivity(SliderBean sliderBean, View sharedView) {
        Intent intent = intent(NewIndexProductActivity.class);
        intent.putExtra("_obj", sliderBean);
        // With no view there is nothing to grow from, so the screen starts without the animation.
        if (sharedView == null) {
            mActivity.startActivity(intent);
            return;
        }
        // The start rectangle is the view's own bounds: offset 0,0 and its full size. For example,
        // a 300×200 view scales up from exactly that area.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(sharedView, 0, 0,
                sharedView.getWidth(), sharedView.getHeight());
        ActivityCompat.startActivity(mActivity, intent, options.toBundle());
    }

    public void showActionNewProductsActivity() {
        start(NewInActivity.class);
    }

    public void showActionHotRecommendationsActivity() {
        start(HotRecommendationsActivity.class);
    }

    public void showActionByRecipientsActivity() {
        start(ByRecipientsActivity.class);
    }

    public void showActionThemesAndCollectionsActivity() {
        start(ThemesAndCollectionsActivity.class);
    }

    public void showBrandSeries() {
        start(BrandSeriesActivity.class);
    }

    // The product detail screen reads "customer_product_id" and "images" from the result.
    public void showWebProductDesignActivity(String productId, boolean isNewProduct) {
        showWebProductDesignActivity(productId, isNewProduct, null);
    }

    /**
     * Note that the edit flag's key, "param_enable_edit", has no leading underscore, unlike the
     * other keys. The colour extra is added only when non-null.
     */
    public void showWebProductDesignActivity(String productId, boolean isNewProduct, String productColor) {
        Intent intent = intent(WebProductDesignActivity.class);
        intent.putExtra("param_enable_edit", isNewProduct);
        intent.putExtra("_param_product_id", productId);
        if (productColor != null) {
            intent.putExtra("_param_product_color", productColor);
        }
        // Started for a result so the design screen's answer comes back to mActivity under
        // REQUEST_WEB_PRODUCT_DESIGN.
        mActivity.startActivityForResult(intent, REQUEST_WEB_PRODUCT_DESIGN);
    }

    public void showDesignNow(String maskUrl, String price, String model, BlankProductDetail product,
                              int colorIndex, int size, int amount) {
        // The model string goes under "_id" and the product as Gson JSON under "_json".
        // colorIndex, size and amount are int extras, so the target must read them as ints.
        Intent intent = intent(DesignNowActivity.class);
        intent.putExtra("_param_mask_url", maskUrl);
        intent.putExtra("_product_price", price);
        intent.putExtra("_id", model);
        intent.putExtra("_json", new Gson().toJson(product));
        intent.putExtra("_colorindex", colorIndex);
        intent.putExtra("_size", size);
        intent.putExtra("_AMOUNT", amount);
        mActivity.startActivity(intent);
    }

    // designsJson is the layer dictionary ("_dictionary"); frameIndex is the background colour ("_color").
    public void showDesignPreview(Double surcharge, String previewPath, String json, String designsJson,
                                  String backendJson, int colorIndex, int size, int amount, int frameIndex) {
        Intent intent = intent(DesignNowPreviewActivity.class);
        // The conditional has type double, so a null surcharge becomes 0.0 and is never unboxed.
        // The extra is always stored as a primitive double; passing the Double itself would pick
        // the Serializable overload instead.
        intent.putExtra("_surcharge", surcharge == null ? 0.0 : surcharge);
        intent.putExtra("previewpath", previewPath);
        intent.putExtra("_json", json);
        intent.putExtra("_dictionary", designsJson);
        intent.putExtra("_colorindex", colorIndex);
        intent.putExtra("_size", size);
        intent.putExtra("_AMOUNT", amount);
        intent.putExtra("_color", frameIndex);
        mActivity.startActivity(intent);
    }

    public void showKusdomCheckoutActivity(List<KusdomCartProduct> products) {
        Intent intent = intent(KusdomCheckOutActivity.class);
        // putParcelableArrayListExtra takes only an ArrayList, so the list is copied into one. A
        // null list throws here from the ArrayList constructor.
        intent.putParcelableArrayListExtra("_obj", new ArrayList<>(products));
        mActivity.startActivity(intent);
    }

    public void showKusdomOrderDetail(String orderId) {
        Intent intent = intent(OrderDetailActivity.class);
        intent.putExtra("_id", orderId);
        mActivity.startActivity(intent);
    }

    public void showOrderHistory(String orderId, String kshopProductId) {
        Intent intent = intent(OrderHistoryActivity.class);
        // Two ids under "_id" and "_id2"; either may be null.
        intent.putExtra("_id", orderId);
        intent.putExtra("_id2", kshopProductId);
        mActivity.startActivity(intent);
    }

    public void showUserOrdersActivity() {
        start(AccountCenterOrdersActivity2.class);
    }

    public void showUserWalletActivity() {
        start(AccountCenterWalletActivity.class);
    }

    public void showAccountVoucher() {
        start(VoucherActivity.class);
    }

    public void showVoucherToPay(Voucher voucher) {
        Intent intent = intent(VoucherToPayActivity.class);
        intent.putExtra("_obj", voucher);
        mActivity.startActivity(intent);
    }

    public void showUserImagesActivity() {
        start(AccountCenterImagesActivity.class);
    }

    public void showChangeKusdomAlbum(KusdomAlbum album) {
        Intent intent = intent(AccountCenterAlbumUpdateActivity.class);
        intent.putExtra("_obj", album);
        mActivity.startActivity(intent);
    }

    public void showUserDesignsActivity() {
        start(AccountCenterDesignsActivity.class);
    }

    public void showUserWishListActivity() {
        start(AccountCenterWishListActivity.class);
    }

    public void showUserFollowStoreActivity() {
        start(AccountCenterFollowStoreActivity.class);
    }

    /**
     * Like the two methods after it, this is named after a screen rather than starting with
     * "show", but it just starts that screen with no extras.
     */
    public void AccountCenterFootMarkActivity() {
        start(AccountCenterFootmarkActivity.class);
    }

    public void AccountProfileActivity() {
        start(AccountProfileActivity.class);
    }

    public void KShopMangerIndexActivity() {
        start(IndexActivity.class);
    }

    public void showOtherImformationActivity() {
        start(OtherImformationActivity.class);
    }

    public void showAccountProfileFirstNameActivity() {
        start(AccountProfileFirstNameActivity.class);
    }

    public void showAccountProfileLastNameActivity() {
        start(AccountProfileLastNameActivity.class);
    }

    public void showAccountProfilePasswordActivity() {
        start(AccountProfilePasswordActivity.class);
    }

    public void showAccountProfileTelephoneActivity() {
        start(AccountProfileTelephoneActivity.class);
    }

    public void showAccountProfileBindPhoneActivity() {
        start(AccountProfileBindPhoneActivity.class);
    }

    public void showAccountProfileVerificationCodeActivity(String phone, RegionEntity region) {
        Intent intent = intent(AccountProfileVerificationCodeActivity.class);
        // The phone number and the chosen region travel together, with the region under the shared
        // "_obj" key.
        intent.putExtra("_phone", phone);
        intent.putExtra("_obj", region);
        mActivity.startActivity(intent);
    }

    public void showPickRegionActivity(int requestCode) {
        // The picked region is returned to mActivity under the caller's requestCode.
        mActivity.startActivityForResult(intent(PickRegionActivity.class), requestCode);
    }

    public void showAccountProfileCurrencyActivity() {
        start(AccountProfileCurrencyActivity.class);
    }

    public void showAccountProfileLanguageActivity() {
        start(AccountProfileLanguageActivity.class);
    }

    public void showCountryPickerActivity(int requestCode) {
        // As with the region picker, the chosen country arrives in mActivity's onActivityResult
        // under requestCode.
        mActivity.startActivityForResult(intent(CountryPickerActivity.class), requestCode);
    }

    public void showAddresses() {
        start(AddressesActivity.class);
    }

    // Picking an address makes it the default; the picker closes once the server has it (setDefaultFinish).
    public void showChooseAddress() {
        Intent intent = intent(AddressesActivity.class);
        // Here "_obj" holds a boolean true, not an object; it is the same key other screens use
        // for parcelled data.
        intent.putExtra("_obj", true);
        mActivity.startActivity(intent);
    }

    public void showAddressesPicker(int requestCode) {
        // Same picking flag as showChooseAddress, but started for a result so the caller receives
        // the choice under requestCode.
        Intent intent = intent(AddressesActivity.class);
        intent.putExtra("_obj", true);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public void showAddressCreateOrUpdateActivity() {
        start(AddressCreateOrUpdateActivity.class);
    }

    public void showChangeAddress(KusdomAddress address) {
        // The address to edit goes under "_obj". showAddressCreateOrUpdateActivity opens the same
        // screen without this extra.
        Intent intent = intent(AddressCreateOrUpdateActivity.class);
        intent.putExtra("_obj", address);
        mActivity.startActivity(intent);
    }
}

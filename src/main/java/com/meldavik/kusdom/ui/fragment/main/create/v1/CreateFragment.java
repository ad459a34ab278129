/*
 * Shows the create screen's category carousel. initializeViews picks one of two embedded JSON
 * catalogues by app language, parses it into KusdomCategory objects and hands them to
 * onKusdomCategoryLoaded, which fills a horizontal RecyclerViewPager with one card per category.
 * Card images come from a fixed drawable array indexed by adapter position, so that array must
 * follow the category order in the JSON. Scroll and layout listeners shrink off-centre cards to
 * 0.9 and grow the centred card to 1.0, and a page-change listener keeps the dot indicator on the
 * current page. Tapping a card passes its category to the controller callbacks.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v1;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppConstants;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.CreateController;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.util.ContentView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.github.kshitij_jain.indicatorview.IndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 创作
 */
@ContentView(R.layout.fragment_kusdom_custom_categories)
public class CreateFragment extends BaseFragment<CreateController.CreateUiCallbacks> implements CreateController.CustomCrategoriesFragmentUi {

    /**
     * Horizontal pager that shows one category card per page; the scaling and indicator listeners
     * are attached in initViewPager.
     */
    @BindView(R.id.viewpager)
    RecyclerViewPager mRecyclerView;
    /**
     * Dot indicator whose dot count is set from the number of parsed categories and whose current
     * dot follows the pager's page changes.
     */
    @BindView(R.id.indicator_view)
    IndicatorView mIndicatorView;

    //创作 分类
    private List<KusdomCategory> mKusdomCategories = new ArrayList<>();
    /**
     * English catalogue in the ResponseKusdom shape: code, info and a data array of ten
     * categories, each with image, name, category_id and a sub list. Each sub entry has a path
     * that is the parent id alone or parent_child, for example "64_66" for the "iPhone Cases"
     * entry under category 64, and the first sub entry repeats the parent id as an "All" entry.
     * The image field is parsed but cards take their picture from mCreateENIamgeList.
     */
    String json_create_en = "{\"code\":1,\"info\":\"\",\"data\":[{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Case.png?v=2\",\"name\":\"Cases\",\"category_id\":\"64\",\"sub\":[{\"name\":\"All Cases\",\"category_id\":\"64\",\"path\":\"64\"},{\"name\":\"iPhone Cases\",\"category_id\":\"66\",\"path\":\"64_66\"},{\"name\":\"Android Cases\",\"category_id\":\"138\",\"path\":\"64_138\"},{\"name\":\"iPad Cases\",\"category_id\":\"68\",\"path\":\"64_68\"},{\"name\":\"Laptop Sleeves\",\"category_id\":\"127\",\"path\":\"64_127\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Clothings.png?v=2\",\"name\":\"Clothings\",\"category_id\":\"58\",\"sub\":[{\"name\":\"All Clothings\",\"category_id\":\"58\",\"path\":\"58\"},{\"name\":\"Women\",\"category_id\":\"60\",\"path\":\"58_60\"},{\"name\":\"Men\",\"category_id\":\"61\",\"path\":\"58_61\"},{\"name\":\"Kids & Baby\",\"category_id\":\"62\",\"path\":\"58_62\"},{\"name\":\"Pet Clothing\",\"category_id\":\"151\",\"path\":\"58_151\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Acce_cs.png?v=2\",\"name\":\"Accessories\",\"category_id\":\"65\",\"sub\":[{\"name\":\"All Accessories\",\"category_id\":\"65\",\"path\":\"65\"},{\"name\":\"Hats\",\"category_id\":\"72\",\"path\":\"65_72\"},{\"name\":\"Wallets\",\"category_id\":\"137\",\"path\":\"65_137\"},{\"name\":\"Jewelry & Container\",\"category_id\":\"162\",\"path\":\"65_162\"},{\"name\":\"Personal Items & Adornment\",\"category_id\":\"158\",\"path\":\"65_158\"},{\"name\":\"Mirrors\",\"category_id\":\"73\",\"path\":\"65_73\"},{\"name\":\"Keychains\",\"category_id\":\"131\",\"path\":\"65_131\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Kitchen_cs.png?v=2\",\"name\":\"Kitchen\",\"category_id\":\"82\",\"sub\":[{\"name\":\"All Kitchen\",\"category_id\":\"82\",\"path\":\"82\"},{\"name\":\"Candy Containers\",\"category_id\":\"163\",\"path\":\"82_163\"},{\"name\":\"Mugs\",\"category_id\":\"85\",\"path\":\"82_85\"},{\"name\":\"Water Bottles\",\"category_id\":\"86\",\"path\":\"82_86\"},{\"name\":\"Kitchen  Supplies\",\"category_id\":\"155\",\"path\":\"82_155\"},{\"name\":\"Coasters\",\"category_id\":\"87\",\"path\":\"82_87\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/HOME_cs.png?v=2\",\"name\":\"Home\",\"category_id\":\"80\",\"sub\":[{\"name\":\"All Home\",\"category_id\":\"80\",\"path\":\"80\"},{\"name\":\"Household Items\",\"category_id\":\"135\",\"path\":\"80_135\"},{\"name\":\"Pillows\",\"category_id\":\"81\",\"path\":\"80_81\"},{\"name\":\"Towel\",\"category_id\":\"190\",\"path\":\"80_190\"},{\"name\":\"Wall Art\",\"category_id\":\"159\",\"path\":\"80_159\"},{\"name\":\"Bedroom\",\"category_id\":\"156\",\"path\":\"80_156\"},{\"name\":\"Bathroom\",\"category_id\":\"150\",\"path\":\"80_150\"},{\"name\":\"Clocks\",\"category_id\":\"96\",\"path\":\"80_96\"},{\"name\":\"Pet Supplies\",\"category_id\":\"140\",\"path\":\"80_140\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/bag.png?v=2\",\"name\":\"Bags\",\"category_id\":\"125\",\"sub\":[{\"name\":\"All Bags\",\"category_id\":\"125\",\"path\":\"125\"},{\"name\":\"Tote Bags\",\"category_id\":\"70\",\"path\":\"125_70\"},{\"name\":\"Backpacks\",\"category_id\":\"133\",\"path\":\"125_133\"},{\"name\":\"Accessories Bags\",\"category_id\":\"136\",\"path\":\"125_136\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Electronics.png?v=2\",\"name\":\"Electronics\",\"category_id\":\"84\",\"sub\":[{\"name\":\"All Electronics\",\"category_id\":\"84\",\"path\":\"84\"},{\"name\":\"Chargers\",\"category_id\":\"186\",\"path\":\"84_186\"},{\"name\":\"Electronic Accessories\",\"category_id\":\"153\",\"path\":\"84_153\"},{\"name\":\"Computer Related\",\"category_id\":\"152\",\"path\":\"84_152\"},{\"name\":\"Watches\",\"category_id\":\"118\",\"path\":\"84_118\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/office.png?v=2\",\"name\":\"Office\",\"category_id\":\"75\",\"sub\":[{\"name\":\"All Office\",\"category_id\":\"75\",\"path\":\"75\"},{\"name\":\"Business Supplies\",\"category_id\":\"157\",\"path\":\"75_157\"},{\"name\":\"Magnets\",\"category_id\":\"183\",\"path\":\"75_183\"},{\"name\":\"Stationery\",\"category_id\":\"182\",\"path\":\"75_182\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Entertainment_cs.png?v=2\",\"name\":\"Entertainment\",\"category_id\":\"94\",\"sub\":[{\"name\":\"All Entertainment\",\"category_id\":\"94\",\"path\":\"94\"},{\"name\":\"Puzzle\",\"category_id\":\"99\",\"path\":\"94_99\"},{\"name\":\"Entertainment Accessories\",\"category_id\":\"139\",\"path\":\"94_139\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/outdoor_cs.png?v=2\",\"name\":\"Travel and outdoor\",\"category_id\":\"126\",\"sub\":[{\"name\":\"All Travel and outdoor\",\"category_id\":\"126\",\"path\":\"126\"},{\"name\":\"Outdoor\",\"category_id\":\"185\",\"path\":\"126_185\"},{\"name\":\"Sports\",\"category_id\":\"184\",\"path\":\"126_184\"},{\"name\":\"Travel Items\",\"category_id\":\"147\",\"path\":\"126_147\"},{\"name\":\"Luggage Case\",\"category_id\":\"187\",\"path\":\"126_187\"},{\"name\":\"Umbrella\",\"category_id\":\"189\",\"path\":\"126_189\"}]}]}";
    /**
     * Second-language catalogue with the same ten top-level category ids in the same order as the
     * English one, so the same drawable index lines up with the same category in both. Names are
     * stored as JSON unicode escapes, which Gson turns back into characters while parsing.
     */
    String json_create_cn = "{\"code\":1,\"info\":\"\",\"data\":[{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Case.png?v=2\",\"name\":\"\\u5916\\u6bbc\",\"category_id\":\"64\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u5916\\u6bbc\",\"category_id\":\"64\",\"path\":\"64\"},{\"name\":\"iPhone \\u624b\\u6a5f\\u6bbc\",\"category_id\":\"66\",\"path\":\"64_66\"},{\"name\":\"Android \\u624b\\u6a5f\\u6bbc\",\"category_id\":\"138\",\"path\":\"64_138\"},{\"name\":\"iPad \\u4fdd\\u8b77\\u5957\",\"category_id\":\"68\",\"path\":\"64_68\"},{\"name\":\"\\u624b\\u63d0\\u96fb\\u8166\\u4fdd\\u8b77\\u5957\",\"category_id\":\"127\",\"path\":\"64_127\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Clothings.png?v=2\",\"name\":\"\\u670d\\u98fe\",\"category_id\":\"58\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u670d\\u98fe\",\"category_id\":\"58\",\"path\":\"58\"},{\"name\":\"\\u5973\\u88dd\",\"category_id\":\"60\",\"path\":\"58_60\"},{\"name\":\"\\u7537\\u88dd\",\"category_id\":\"61\",\"path\":\"58_61\"},{\"name\":\"\\u7ae5\\u88dd\\u548c\\u5b30\\u5152\",\"category_id\":\"62\",\"path\":\"58_62\"},{\"name\":\"\\u5bf5\\u7269\\u670d\\u98fe\",\"category_id\":\"151\",\"path\":\"58_151\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Acce_cs.png?v=2\",\"name\":\"\\u98fe\\u54c1\\u53ca\\u914d\\u4ef6\",\"category_id\":\"65\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u98fe\\u54c1\\u53ca\\u914d\\u4ef6\",\"category_id\":\"65\",\"path\":\"65\"},{\"name\":\"\\u5e3d\\u5b50 \",\"category_id\":\"72\",\"path\":\"65_72\"},{\"name\":\"\\u9322\\u5305 \",\"category_id\":\"137\",\"path\":\"65_137\"},{\"name\":\"\\u9996\\u98fe\\u53ca\\u9996\\u98fe\\u76d2\",\"category_id\":\"162\",\"path\":\"65_162\"},{\"name\":\"\\u96a8\\u8eab\\u914d\\u4ef6\\u53ca\\u98fe\\u54c1\",\"category_id\":\"158\",\"path\":\"65_158\"},{\"name\":\"\\u93e1\\u5b50\",\"category_id\":\"73\",\"path\":\"65_73\"},{\"name\":\"\\u5319\\u6263 \",\"category_id\":\"131\",\"path\":\"65_131\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Kitchen_cs.png?v=2\",\"name\":\"\\u9910\\u5eda\\u7528\\u54c1\",\"category_id\":\"82\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u9910\\u5eda\\u7528\\u54c1\",\"category_id\":\"82\",\"path\":\"82\"},{\"name\":\"\\u7cd6\\u679c\\u76d2\",\"category_id\":\"163\",\"path\":\"82_163\"},{\"name\":\"\\u99ac\\u514b\\u676f\",\"category_id\":\"85\",\"path\":\"82_85\"},{\"name\":\"\\u6c34\\u6a3d\\u53ca\\u4fdd\\u6eab\\u74f6\",\"category_id\":\"86\",\"path\":\"82_86\"},{\"name\":\"\\u5eda\\u623f\\u7528\\u54c1\",\"category_id\":\"155\",\"path\":\"82_155\"},{\"name\":\"\\u676f\\u588a\",\"category_id\":\"87\",\"path\":\"82_87\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/HOME_cs.png?v=2\",\"name\":\"\\u5bb6\\u5c45\\u7528\\u54c1\",\"category_id\":\"80\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u5bb6\\u5c45\\u7528\\u54c1\",\"category_id\":\"80\",\"path\":\"80\"},{\"name\":\"\\u5bb6\\u5c45\\u751f\\u6d3b\",\"category_id\":\"135\",\"path\":\"80_135\"},{\"name\":\"\\u62b1\\u6795\",\"category_id\":\"81\",\"path\":\"80_81\"},{\"name\":\"\\u6bdb\\u5dfe\",\"category_id\":\"190\",\"path\":\"80_190\"},{\"name\":\"\\u639b\\u756b \",\"category_id\":\"159\",\"path\":\"80_159\"},{\"name\":\"\\u7761\\u623f \",\"category_id\":\"156\",\"path\":\"80_156\"},{\"name\":\"\\u6d74\\u5ba4 \",\"category_id\":\"150\",\"path\":\"80_150\"},{\"name\":\"\\u6642\\u9418 \",\"category_id\":\"96\",\"path\":\"80_96\"},{\"name\":\"\\u5bf5\\u7269\\u7528\\u54c1\",\"category_id\":\"140\",\"path\":\"80_140\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/bag.png?v=2\",\"name\":\"\\u888b  \",\"category_id\":\"125\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u888b  \",\"category_id\":\"125\",\"path\":\"125\"},{\"name\":\"\\u624b\\u63d0\\u55ae\\u80a9\\u888b\",\"category_id\":\"70\",\"path\":\"125_70\"},{\"name\":\"\\u80cc\\u5305 \",\"category_id\":\"133\",\"path\":\"125_133\"},{\"name\":\"\\u914d\\u4ef6\\u888b\",\"category_id\":\"136\",\"path\":\"125_136\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Electronics.png?v=2\",\"name\":\"\\u96fb\\u5b50\\u7522\\u54c1\",\"category_id\":\"84\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u96fb\\u5b50\\u7522\\u54c1\",\"category_id\":\"84\",\"path\":\"84\"},{\"name\":\"\\u884c\\u52d5\\u96fb\\u6e90\",\"category_id\":\"186\",\"path\":\"84_186\"},{\"name\":\"\\u96fb\\u5b50\\u914d\\u4ef6 \",\"category_id\":\"153\",\"path\":\"84_153\"},{\"name\":\"\\u96fb\\u8166\\u914d\\u4ef6\",\"category_id\":\"152\",\"path\":\"84_152\"},{\"name\":\"\\u624b\\u9336\",\"category_id\":\"118\",\"path\":\"84_118\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/office.png?v=2\",\"name\":\"\\u8fa6\\u516c\\u5ba4\",\"category_id\":\"75\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u8fa6\\u516c\\u5ba4\",\"category_id\":\"75\",\"path\":\"75\"},{\"name\":\"\\u5546\\u52d9\\u7528\\u54c1\",\"category_id\":\"157\",\"path\":\"75_157\"},{\"name\":\"\\u684c\\u4e0a\\u6587\\u5177\",\"category_id\":\"182\",\"path\":\"75_182\"},{\"name\":\"\\u78c1\\u77f3\\u8cbc\",\"category_id\":\"183\",\"path\":\"75_183\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/Entertainment_cs.png?v=2\",\"name\":\"\\u4f11\\u9592\\u53ca\\u5a1b\\u6a02 \",\"category_id\":\"94\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u4f11\\u9592\\u53ca\\u5a1b\\u6a02 \",\"category_id\":\"94\",\"path\":\"94\"},{\"name\":\"\\u62fc\\u5716\",\"category_id\":\"99\",\"path\":\"94_99\"},{\"name\":\"\\u805a\\u6703\\u73a9\\u6a02\",\"category_id\":\"139\",\"path\":\"94_139\"}]},{\"image\":\"http:\\/\\/catalog.example\\/image\\/catalog_icon\\/outdoor_cs.png?v=2\",\"name\":\"\\u65c5\\u884c\\u53ca\\u6236\\u5916\",\"category_id\":\"126\",\"sub\":[{\"name\":\"\\u6240\\u6709\\u65c5\\u884c\\u53ca\\u6236\\u5916\",\"category_id\":\"126\",\"path\":\"126\"},{\"name\":\"\\u6236\\u5916  \",\"category_id\":\"185\",\"path\":\"126_185\"},{\"name\":\"\\u65c5\\u884c\\u7528\\u54c1\",\"category_id\":\"147\",\"path\":\"126_147\"},{\"name\":\"\\u904b\\u52d5\",\"category_id\":\"184\",\"path\":\"126_184\"},{\"name\":\"\\u884c\\u674e\\u7bb1\",\"category_id\":\"187\",\"path\":\"126_187\"},{\"name\":\"\\u96e8\\u5098\",\"category_id\":\"189\",\"path\":\"126_189\"}]}]}";

    /**
     * Card pictures, one per category, picked by adapter position rather than by category id. The
     * entries follow the JSON order (cases first, travel and outdoor last), and the same array
     * serves both languages, so adding or reordering categories in either JSON needs the same
     * change here or cards get the wrong image or an out-of-range index.
     */
    private int[] mCreateENIamgeList = new int[]{
            R.drawable.case_en_create,
            R.drawable.clothings_en_create,
            R.drawable.accessories_en_create,
            R.drawable.kitchen_en_create,
            R.drawable.home_en_create,
            R.drawable.bag_en_create,
            R.drawable.electronics_en_create,
            R.drawable.office_en_create,
            R.drawable.entertainment_en_create,
            R.drawable.travel_and_outdoor_en_create
    };

    /**
     * Sets the title, prepares the pager, then parses the embedded catalogue and loads it. The
     * pager setup runs first so its scroll, page and layout listeners are already attached when
     * onKusdomCategoryLoaded sets the adapter.
     */
    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.title_kusdom_create));
        /**-- 图片滚动 --*/
        initViewPager();

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a List of
        // KusdomCategory inside data instead of untyped maps.
        Type jsonType = new TypeToken<ResponseKusdom<List<KusdomCategory>>>() {
        }.getType();
        ResponseKusdom<List<KusdomCategory>> kusdomCategory = new ResponseKusdom<>();
        // Only EN and ZH_TW select a catalogue; for any other language the freshly constructed
        // ResponseKusdom is passed on as it is.
        if (AppHelper.getAppLanguage().equals(AppConstants.Language.EN))
            kusdomCategory = gson.fromJson(json_create_en, jsonType);
        else if (AppHelper.getAppLanguage().equals(AppConstants.Language.ZH_TW))
            kusdomCategory = gson.fromJson(json_create_cn, jsonType);

        // Called directly rather than through the controller, so the categories come from the
        // embedded strings and not from a network response.
        onKusdomCategoryLoaded(kusdomCategory.getData());
        // One dot per category; with the embedded catalogues this gives ten dots, matching the ten
        // pages.
        mIndicatorView.setPageIndicators(kusdomCategory.getData().size());
    }

    /**
     * Only delegates to the base class, because the categories are already loaded in
     * initializeViews.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    /**
     * The create controller is reached through the main controller held by the application, and
     * the base class uses it as the source of this fragment's UI callbacks.
     */
    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getCreateController();
    }

    /**
     * After the base handling, the error's message is shown in the progress HUD owned by the base
     * fragment.
     */
    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        mSVProgressHUD.showErrorWithStatus(error.getMessage());
    }

    /**
     * Sets up the carousel: a horizontal linear layout, flings not limited to a single page, fixed
     * child size, and three listeners that scale cards and move the indicator.
     */
    protected void initViewPager() {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setSinglePageFling(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);

        // Recomputes every visible card's scale on each scroll step so the card near the centre is
        // full size and its neighbours are 0.9.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // All pages are taken to be as wide as the first attached child, and at least one
                // child must be attached for this width to be read.
                int childCount = mRecyclerView.getChildCount();
                int width = mRecyclerView.getChildAt(0).getWidth();
                // Left offset a card has when it is exactly centred. Example: pager 1080 wide,
                // card 900 wide, padding = (1080 - 900) / 2 = 90.
                int padding = (mRecyclerView.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    // Cards at or left of the centred position shrink as they move left; cards to
                    // the right grow as they approach it.
                    if (v.getLeft() <= padding) {
                        float rate;
                        // rate is how far, in card widths, the card has moved left of centre,
                        // capped at 1. Example with padding 90 and width 900: left -360 gives rate
                        // (90 + 360) / 900 = 0.5, so scale 0.95; left -900 or less gives rate 1
                        // and scale 0.9.
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        // shrinks from full size towards 0.9 as the page moves out to the left
                        float scale = 1f - rate * 0.1f;
                        v.setScaleY(scale);
                        v.setScaleX(scale);
                    } else {
                        float rate;
                        // rate is how close the card is to centre, measured from the rightmost
                        // edge position recyclerView width minus padding. Example with pager 1080,
                        // padding 90, width 900: left 540 gives (990 - 540) / 900 = 0.5, scale
                        // 0.95; left 990 or more gives rate 0 and scale 0.9.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 0f;
                        }
                        // At left equal to padding this formula gives 1.0, so both branches meet
                        // at full size for the centred card and the scale has no jump.
                        float scale = 0.9f + rate * 0.1f;
                        v.setScaleY(scale);
                        v.setScaleX(scale);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        // Moves the indicator's highlighted dot to the page the pager settled on.
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                mIndicatorView.setCurrentPage(newPosition);
            }
        });
        // Applies the 0.9 neighbour scale after each layout, since onScrolled does not run until
        // the user scrolls and freshly laid-out cards would otherwise all show at full size.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Fewer than three children means the current page sits at an end with one
                // neighbour: on page 0 the neighbour is child 1 to the right, otherwise it is
                // child 0 to the left, as on the last page.
                if (mRecyclerView.getChildCount() < 3) {
                    if (mRecyclerView.getChildAt(1) != null) {
                        if (mRecyclerView.getCurrentPosition() == 0) {
                            View v1 = mRecyclerView.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = mRecyclerView.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    // With three or more children, children 0 and 2 are taken as the cards either
                    // side of the centred child 1, and only those two are scaled.
                    if (mRecyclerView.getChildAt(0) != null) {
                        View v0 = mRecyclerView.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (mRecyclerView.getChildAt(2) != null) {
                        View v2 = mRecyclerView.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });
    }

    /**
     * Stores the categories, builds a new adapter over them and attaches it, replacing any earlier
     * adapter. Also serves as the controller's UI callback, so later calls rebuild the pages from
     * the new list.
     */
    @Override
    public void onKusdomCategoryLoaded(final List<KusdomCategory> kusdomCategories) {
        mKusdomCategories = kusdomCategories;

        // Binds each card's name from the category and its picture from mCreateENIamgeList at the
        // same position.
        final CommonAdapter commonAdapter = new CommonAdapter<KusdomCategory>(getActivity(), R.layout.adapter_customcategories_item, kusdomCategories) {
            @Override
            protected void convert(ViewHolder holder, KusdomCategory kusdomCategory, final int position) {
                holder.setText(R.id.tv_name, kusdomCategory.getName());

                ImageView imageView = holder.getView(R.id.iv_image);
                final AVLoadingIndicatorView avLoadingIndicatorView = holder.getView(R.id.loading);

                // Glide is bound to the application context, so these requests follow the
                // application's lifecycle rather than this fragment's. The image is sized to 700
                // by 700, a 30% thumbnail shows first, the full image fades in over it, and both
                // source and resized versions are kept in the disk cache.
                Glide.with(AppApplication.getContext())
                        .load(mCreateENIamgeList[position])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(700, 700)
                        .crossFade()
                        .thumbnail(0.3f)
                        .into(new GlideDrawableImageViewTarget(imageView) {
                            // The card's loading spinner is shown while the request runs.
                            @Override
                            public void onStart() {
                                super.onStart();
                                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                // The base target call must run first so the drawable is actually
                                // placed in the ImageView before the spinner is hidden.
                                super.onResourceReady(resource, animation);
                                // A successful or failed load hides the spinner.
                                avLoadingIndicatorView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // On failure the base target applies the error drawable, and the
                                // spinner is hidden as on success.
                                super.onLoadFailed(e, errorDrawable);
                                avLoadingIndicatorView.setVisibility(View.GONE);
                            }
                        });
            }
        };

        // A tap passes the tapped category, read back from the adapter's data list by position, to
        // the UI callbacks to open its sub-category screen.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                getCallbacks().showKusdomSubCategoryDesignActivty((KusdomCategory) commonAdapter.getDatas().get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they go on to normal
                // handling.
                return false;
            }
        });
        // Setting the adapter triggers the first layout, which runs the layout listener that sets
        // the initial neighbour scaling.
        mRecyclerView.setAdapter(commonAdapter);
    }
}

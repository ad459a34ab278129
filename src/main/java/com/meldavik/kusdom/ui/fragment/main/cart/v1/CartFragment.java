/*
 * Shows the shopping cart as a pull-to-refresh list of products, with a tip header row, a
 * select-all checkbox, price totals, and delete, checkout and favourite actions. User actions go
 * out through getCallbacks() to the checkout controller. Results come back through the cart UI
 * callbacks, such as onCartListLoaded, onChangeQuantity and onRemoveKusdomCartFinish, which update
 * mData, the adapter and the MultiStateView. The inner OneSlideAdapter holds the product list and
 * the selected set, and it is wrapped by a SmartRecyclerAdapter that carries the header view. An
 * edit mode, toggled from the title bar's right button, sets three fragment flags together,
 * animates the delete bar and slides the row checkboxes open; in that mode a row tap toggles
 * selection instead of opening the product.
 */
package com.meldavik.kusdom.ui.fragment.main.cart.v1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.CheckoutController;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.checkout.Cart;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.recyclerview.Selectable;
import com.meldavik.kusdom.widget.springview.KusdomSpringViewHeader;
import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.itheima.roundedimageview.RoundedImageView;
import com.liaoinstan.springview.widget.SpringView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tubb.smrv.SwipeMenuLayout;
import com.wang.avi.AVLoadingIndicatorView;

import ezy.ui.view.NumberStepper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import zhan.library.slide.ISlideHelper;
import zhan.library.slide.holder.SlideViewHolder;

/**
 * Implements the controller's cart UI interface so the checkout controller can push list,
 * quantity, removal, like and error results into this screen.
 */
@ContentView(R.layout.fragment_kusdom_cart)
public class CartFragment extends BaseFragment<CheckoutController.CheckoutUiCallbacks> implements CheckoutController.KusdomCartFragmentUi {

    /**
     * Shows the SmartRecyclerAdapter wrapper, not OneSlideAdapter directly, so the header row sits
     * above the products.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRv;
    /**
     * Checked exactly when every product is selected; the SelectedListener set in initializeViews
     * keeps it in step with the adapter.
     */
    @BindView(R.id.cb_selected_all)
    CheckBox mCbSelectedAll;
    @BindView(R.id.btn_continue)
    TextView mBtnContinue;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    /**
     * Delete bar that displayModifyMode slides up by its own height and unDisplayModifyMode slides
     * back to zero offset.
     */
    @BindView(R.id.rv_del)
    View mRvDel;
    @BindView(R.id.tv_kusdomcart_price_pay)
    TextView mTvKusdomcartPricePay;
    /**
     * Holds the total in the user's default currency, as text from ExchangeUtil; it is hidden when
     * that currency is USD.
     */
    @BindView(R.id.tv_kusdomcart_price_sub_pay)
    TextView mTvKusdomcartPriceSubPay;
    /**
     * Switches between the list (state 0), the server error layout (state 2) and the empty cart
     * layout (state 3).
     */
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.refresh_layout)
    SpringView mRefreshLayout;
    /**
     * Price bar; upDataCart hides it when the cart has no products.
     */
    @BindView(R.id.view_pay)
    View mViewPay;
    private OneSlideAdapter mOneSlideAdapter;
    /**
     * Current product list; after each load it is the same list object as the adapter's mData, so
     * removals made in delItem also change this list.
     */
    private List<KusdomCartProduct> mData = new ArrayList<>();
    private SmartRecyclerAdapter smartRecyclerAdapter;

    /**
     * Header row that shows the message from a failed load; it is attached on failure and removed
     * on success.
     */
    private View head_view;
    private TextView tvTips;
    /**
     * Number of header rows ahead of the products in the wrapped adapter: 1 after
     * onCartListLoadedFailed, 0 after onCartListLoaded; delItem adds it to a product index to get
     * the wrapped position.
     */
    private int headviewCount = 0;

    private TextView mTvTitle;
    private boolean isEnableRefresh = false;
    private boolean isEnableLoadMore = false;

    /**
     * Edit-mode flags, read and written through OneSlideAdapter's accessors; displayModifyMode and
     * unDisplayModifyMode set all three together.
     */
    private boolean isEnableModify = false;
    private boolean isEnableSlidingMenu = false;
    private boolean isEnableSelected = false;

    /**
     * Last cart passed to upDataCart.
     */
    private Cart mCart;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public CartFragment() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires the refresh layout, the wrapped list adapter with its header, the select-all checkbox,
     * the title bar edit button and the error layout whose title text onResponseError fills.
     */
    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        //刷新控件
        mRefreshLayout.setType(SpringView.Type.FOLLOW);
        // Pulling down reloads the cart from the start; pulling up asks the controller for the
        // next page.
        mRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCallbacks().refresh();
            }

            @Override
            public void onLoadmore() {
                getCallbacks().nextPage();
            }

        });
        mRefreshLayout.setHeader(new KusdomSpringViewHeader(getActivity()));
        //RecyclerView相关
        mOneSlideAdapter = new OneSlideAdapter();

        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The header is added to the wrapper, not to mOneSlideAdapter, so while it is attached
        // each wrapped position runs one ahead of the matching mData index.
        smartRecyclerAdapter = new SmartRecyclerAdapter(mOneSlideAdapter);
        LayoutInflater inflater = (LayoutInflater) AppApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with mRv as parent but not attached, so it gets RecyclerView layout params
        // without being added to the list directly.
        head_view = inflater.inflate(R.layout.adapter_cart_head_notification_item, mRv, false);
        tvTips = (TextView) head_view.findViewById(R.id.tv_tips);
        smartRecyclerAdapter.setHeaderView(head_view);
        mRv.setAdapter(smartRecyclerAdapter);


        // setData is also where selectedProducts is created, so this call must come before any
        // selection method is used.
        mOneSlideAdapter.setData(mData);
        // Compares counts only. With 3 products and 3 selected the checkbox is checked; with 2 of
        // 3 selected it is cleared. An empty cart gives 0 == 0, which checks it.
        mOneSlideAdapter.setSelectedListener(new SelectedListener() {
            @Override
            public void onSelectedChange(List<KusdomCartProduct> hasSelected) {
                if (mOneSlideAdapter.getItemCount() == mOneSlideAdapter.getSelectedItemCount()) {
                    mCbSelectedAll.setChecked(true);
                } else {
                    mCbSelectedAll.setChecked(false);
                }
            }
        });

        //ToolBar相关
        mCbSelectedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全选全不选
                if (mCbSelectedAll.isChecked()) {
                    // The checkbox has already flipped when onClick runs, so its new state decides
                    // between selecting every product and clearing the selection.
                    mOneSlideAdapter.selectAll();
                } else {
                    mOneSlideAdapter.clearSelection();
                }
                // With this condition the refresh is skipped only when the list is both scrolling
                // and computing a layout at the same moment.
                if (mRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRv.isComputingLayout()) {
                    smartRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });

        // Only the right button does anything; it enters or leaves edit mode.
        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
            }

            @Override
            public void onClickRightCtv() {
                toggleModifyMode();
            }

            @Override
            public void onClickTitleCtv() {
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }


        });
        // The edit button stays hidden until upDataCart or a failed load with products makes it
        // visible.
        mTitlebar.getRightCtv().setVisibility(View.GONE);
        // Registers the server error layout as state 2 and keeps its title view so onResponseError
        // can put the error message there.
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 2);
        View view = mMultiStateView.getView(2);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
    }

    /**
     * Continue opens checkout with a null argument. Delete sends the adapter's current selection
     * to the controller.
     */
    @OnClick({R.id.btn_continue, R.id.btn_delete, R.id.btn_checkout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                getCallbacks().showKusdomCheckOutActivity(null);
                break;
            case R.id.btn_delete:
                showLoading(getString(R.string.label_being_loading));
                // Passes the adapter's live selected list, not a copy. The loading indicator is
                // closed by onRemoveKusdomCartFinish or onRemoveKusdomCartFailed.
                getCallbacks().removeKusdomCart(mOneSlideAdapter.getSelected());
                break;
        }
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load of the cart waits until the fragment is first shown to the user.
        getCallbacks().lazyKusdomCartList();
    }

    @Override
    protected BaseController getController() {
        // The fragment's callbacks come from the checkout controller held by the application's
        // main controller.
        return AppApplication.getContext().getMainController().getCheckoutController();
    }

    @Override
    public String getRequestParameter() {
        return null;
    }

    /**
     * Successful load. It stops the refresh spinner, leaves edit mode so an old selection does not
     * carry over, then shows either the list or the empty cart layout.
     */
    @Override
    public void onCartListLoaded(List<KusdomCartProduct> kusdomCartProducts) {
        mRefreshLayout.onFinishFreshAndLoad();
        cancelLoading();
        if (mOneSlideAdapter.getEnableMofify())
            toggleModifyMode();//结束删除模式
        if (kusdomCartProducts.size() > 0) {
            mData = kusdomCartProducts;
            // setData also replaces the selected set with an empty one, so no product stays
            // selected after a reload.
            mOneSlideAdapter.setData(mData);
            //界面状态展示
            mMultiStateView.setState(0);
        } else {
            // The empty layout is registered as state 3 again on each empty result, and its two
            // buttons switch the main screen to the create or shop tab.
            mMultiStateView.setViewForState(R.layout.multistateview_empty_cart, 3);
            mMultiStateView.setState(3);
            final View emptyView = mMultiStateView.getView(3);
            Button mBtnCreate = (Button) emptyView.findViewById(R.id.btn_create);
            mBtnCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDisplay().showMain(MainTab.CREATE);
                }
            });
            Button mBtnShop = (Button) emptyView.findViewById(R.id.btn_shop);
            mBtnShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDisplay().showMain(MainTab.SHOP);
                }
            });
        }
        // A successful load removes the tip header, so headviewCount drops to 0 to keep delItem's
        // positions in line with the wrapper.
        headviewCount = 0;
        smartRecyclerAdapter.removeHeaderView();
        if (mRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRv.isComputingLayout()) {
            smartRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void handleArguments(@NonNull Bundle arguments) {
        super.handleArguments(arguments);
    }

    /**
     * Failed load that may still carry products and a total. Those are shown with the tip header
     * holding msg; with no products the empty cart layout appears instead.
     */
    @Override
    public void onCartListLoadedFailed(String msg, List<KusdomCartProduct> kusdomCartProducts, String price_pay) {
        cancelLoading();
        mRefreshLayout.onFinishFreshAndLoad();
        if (kusdomCartProducts != null && kusdomCartProducts.size() > 0) {
            mData = kusdomCartProducts;
            mOneSlideAdapter.setData(mData);
            //界面状态展示
            mMultiStateView.setState(0);
            mTitlebar.getRightCtv().setVisibility(View.VISIBLE);
            // The total is parsed and formatted to two decimals, so "12.5" becomes " USD 12.50 ",
            // and a null total shows "-". A non-numeric string makes Float.parseFloat throw
            // NumberFormatException.
            String price = price_pay == null ? "-" : String.format(" %s %s ", "USD", new DecimalFormat("#0.00").format(Float.parseFloat(price_pay)));
            mTvKusdomcartPricePay.setText(price);
            mTvKusdomcartPriceSubPay.setText(price_pay == null ? "-" : ExchangeUtil.getExchange(Double.parseDouble(price_pay)));
            mViewPay.setVisibility(View.VISIBLE);
        } else {
            mMultiStateView.setViewForState(R.layout.multistateview_empty_cart, 3);
            mMultiStateView.setState(3);
            final View emptyView = mMultiStateView.getView(3);
            Button mBtnCreate = (Button) emptyView.findViewById(R.id.btn_create);
            mBtnCreate.setOnClickListener(v -> getDisplay().showMain(MainTab.CREATE));
            Button mBtnShop = (Button) emptyView.findViewById(R.id.btn_shop);
            mBtnShop.setOnClickListener(v -> getDisplay().showMain(MainTab.SHOP));
            // Unlike the success path, the price bar stays visible on an empty cart when AppHelper
            // reports the user as logged in.
            mViewPay.setVisibility(AppHelper.isLoggin() ? View.VISIBLE : View.GONE);
        }
        // The header is attached again and the count set to 1, so later delItem calls offset
        // positions by one.
        headviewCount = 1;
        smartRecyclerAdapter.setHeaderView(head_view);
        tvTips.setText(msg);
    }

    /**
     * Reply to a quantity change. It updates both totals, then stores the new unit price on the
     * product whose id matches and redraws the list.
     */
    @Override
    public void onChangeQuantity(boolean success, String kshop_product_id, String price_pay, String unitprice) {
        cancelLoading();
        String price = price_pay == null ? "-" : String.format(" %s %s ", "USD", new DecimalFormat("#0.00").format(Float.parseFloat(price_pay)));
        mTvKusdomcartPricePay.setText(price);
        mTvKusdomcartPriceSubPay.setText(price_pay == null ? "-" : ExchangeUtil.getExchange(Double.parseDouble(price_pay)));
        // The second total is hidden when the default currency title is USD, because it would
        // repeat the first.
        mTvKusdomcartPriceSubPay.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
        // The loop only edits fields and does not add or remove elements, so iterating mData while
        // it runs does not hit a concurrent modification.
        for (KusdomCartProduct cp : mData) {
            if (kshop_product_id.equals(cp.getKshop_product_id())) {
                mData.get(mData.indexOf(cp)).setUnit_price(unitprice);
                mOneSlideAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes each deleted product from the adapter row by row, leaves edit mode, then asks the
     * controller to refresh so the totals and list match the server.
     */
    @Override
    public void onRemoveKusdomCartFinish(List<KusdomCartProduct> kusdomCartProducts) {
        cancelLoading();
        for (KusdomCartProduct cp : kusdomCartProducts) {
            mOneSlideAdapter.delItem(cp);
        }
        if (mOneSlideAdapter.getEnableMofify())
            toggleModifyMode();
        getCallbacks().refresh();
    }

    @Override
    public void onRemoveKusdomCartFailed(String msg) {
        cancelLoading();
        mSVProgressHUD.showErrorWithStatus(msg);
    }

    /**
     * Any change made to the cart elsewhere triggers a full reload.
     */
    @Override
    public void onShoppingCartChange() {
        cancelLoading();
        getCallbacks().refresh();
    }

    /**
     * Shows the empty cart layout with its create and shop buttons; it leaves mData, the header
     * and the price bar as they were.
     */
    @Override
    public void onOffline() {
        mMultiStateView.setViewForState(R.layout.multistateview_empty_cart, 3);
        mMultiStateView.setState(3);
        final View emptyView = mMultiStateView.getView(3);
        Button mBtnCreate = (Button) emptyView.findViewById(R.id.btn_create);

        mBtnCreate.setOnClickListener(v -> getDisplay().showMain(MainTab.CREATE));
        Button mBtnShop = (Button) emptyView.findViewById(R.id.btn_shop);
        mBtnShop.setOnClickListener(v -> getDisplay().showMain(MainTab.SHOP));
    }

    @Override
    public void onCancelLoading() {
        cancelLoading();
    }

    /**
     * Values 0 and 1 both show msg as a success message; any other value only redraws. Both the
     * inner adapter and the wrapper are notified so rows re-read getIs_like for the wish button
     * text.
     */
    @Override
    public void onLikeFinish(String msg, int thisIsLike) {
        cancelLoading();
        switch (thisIsLike) {
            case 0:
                mSVProgressHUD.showSuccessWithStatus(msg);
                break;
            case 1:
                mSVProgressHUD.showSuccessWithStatus(msg);
                break;
        }
        mOneSlideAdapter.notifyDataSetChanged();
        mRv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Applies a cart summary. Edit and the price bar are hidden when there are no products.
     * Continue is enabled only with at least one product and an empty notice list, so 2 products
     * with 1 notice leave it disabled.
     */
    public void upDataCart(Cart cart) {
        mCart = cart;
        // String.valueOf turns the numeric total into text, so a total of 8.5 gives "8.5" and then
        // " USD 8.50 " below.
        String price_pay = String.valueOf(cart.getPrice_pay());
        //购物车没有商品时隐藏编辑按钮 , 有不支持下单的商品时不能去结算
        mTitlebar.getRightCtv().setVisibility(cart.getArrCartProduct().size() < 1 ? View.GONE : View.VISIBLE);
        mBtnContinue.setEnabled(cart.getArrCartProduct().size() >= 1 && cart.getNotice().size() <= 0);
        mViewPay.setVisibility(mCart.getArrCartProduct().size() < 1 ? View.GONE : View.VISIBLE);
        mTvKusdomcartPricePay.setText(price_pay == null ? "-" : String.format(" %s %s ", "USD", new DecimalFormat("#0.00").format(Float.parseFloat(price_pay))));
        mTvKusdomcartPriceSubPay.setText(price_pay == null ? "-" : ExchangeUtil.getExchange(Double.parseDouble(price_pay)));
        mTvKusdomcartPriceSubPay.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
    }

    public interface ItemClickListener {
        void onItemClick();
    }

    //Listener
    public interface SelectedListener {
        /**
         * Receives the adapter's live selected list after each change to the selection.
         */
        void onSelectedChange(List<KusdomCartProduct> hasSelected);
    }

    /**
     * Row holder whose content panel slides sideways to reveal the selection checkbox in edit
     * mode, with swipe-to-reveal delete and favourite buttons.
     */
    public class OneSlideViewHolder extends SlideViewHolder {
        private SwipeMenuLayout swipmenulayout;
        private AVLoadingIndicatorView avLoadingIndicatorView;
        private View mContentRl;
        private CheckBox itemCheckbox;
        private ImageView itemIconV;
        private View titleLl;
        private TextView itemTitleTv;
        private TextView itemPrice;
        private TextView itemSubPrice;
        private TextView itemOption;
        private NumberStepper numberStepper;
        private Button mBtnDelete;
        private Button mBtnWish;
        private RoundedImageView ivRound;
        private ImageView mIvStatusSale;
        private TextView mTvKusdomProductOriPrice;


        public OneSlideViewHolder(View itemView) {
            super(itemView);
            swipmenulayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipmenulayout);
            avLoadingIndicatorView = (AVLoadingIndicatorView) itemView.findViewById(R.id.loading);
            mContentRl = itemView.findViewById(R.id.item_content_rl);
            itemCheckbox = (CheckBox) itemView.findViewById(R.id.item_checkbox);
            itemIconV = (ImageView) itemView.findViewById(R.id.item_icon_v);
            titleLl = itemView.findViewById(R.id.title_ll);
            itemTitleTv = (TextView) itemView.findViewById(R.id.item_title_tv);
            itemPrice = (TextView) itemView.findViewById(R.id.item_price);
            itemSubPrice = (TextView) itemView.findViewById(R.id.item_sub_price);
            itemOption = (TextView) itemView.findViewById(R.id.item_option);
            numberStepper = (NumberStepper) itemView.findViewById(R.id.ns);
            mBtnDelete = (Button) itemView.findViewById(R.id.btn_delete);
            mBtnWish = (Button) itemView.findViewById(R.id.btn_wish);
            ivRound = (RoundedImageView) itemView.findViewById(R.id.iv_round);
            mIvStatusSale = (ImageView) itemView.findViewById(R.id.iv_status_sale);
            mTvKusdomProductOriPrice = (TextView) itemView.findViewById(R.id.tv_kusdom_product_ori_price);
        }

        @Override
        public void onBindSlideClose(int position) {
        }

        /**
         * Called by the slide helper during the animation: the content is scrolled horizontally to
         * position, and the checkbox is scaled and faded by fraction, so 0.5 draws it at half size
         * and half opacity.
         */
        @Override
        public void doAnimationSet(int position, float fraction) {
            mContentRl.scrollTo(position, 0);
            itemCheckbox.setScaleX(fraction);
            itemCheckbox.setScaleY(fraction);
            itemCheckbox.setAlpha(fraction);
        }

        @Override
        public void doAnimationSetOpen(int position) {
        }

        /**
         * Runs on every bind, setting a slide offset of 50 and registering the content panel with
         * the slide logic before the row is filled.
         */
        public void bind() {
            setOffset(50);
            onBindSlide(mContentRl);
        }
    }

    /**
     * List adapter for cart products, with selection support. It reads and writes the fragment's
     * edit-mode flags and notifies both itself and the wrapper after changes.
     */
    public class OneSlideAdapter extends RecyclerView.Adapter implements Selectable<KusdomCartProduct> {

        private List<KusdomCartProduct> mData;
        /**
         * Holds selected products; a fresh empty list is made on each setData, so replacing the
         * data clears the selection.
         */
        private List<KusdomCartProduct> selectedProducts;
        private SelectedListener selectedListener;

        /**
         * Collects each created holder so slideOpen and slideClose animate every row at once.
         */
        private ISlideHelper mISlideHelper = new ISlideHelper();

        public void OneSlideAdapter() {
        }

        public void setSelectedListener(SelectedListener selectedListener) {
            this.selectedListener = selectedListener;
        }

        /**
         * Keeps the given list by reference rather than copying it.
         */
        public void setData(List<KusdomCartProduct> data) {
            mData = data;
            selectedProducts = new ArrayList<>();
            if (mRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRv.isComputingLayout()) {
                notifyDataSetChanged();
            }
        }

        public void slideOpen() {
            mISlideHelper.slideOpen();
        }

        public void slideClose() {
            mISlideHelper.slideClose();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            OneSlideViewHolder viewHolder = new OneSlideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cart_item, parent, false));
            // Each new holder is added to the slide helper; holders are only added here, never
            // removed.
            mISlideHelper.add(viewHolder);
            return viewHolder;
        }

        /**
         * The listeners capture position at bind time and index mData with it, so they depend on
         * rows being rebound after the list changes, which setData and delItem trigger through
         * notify calls.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final OneSlideViewHolder viewHolder = (OneSlideViewHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In select mode a tap toggles the product and redraws that row; otherwise it
                    // enables swiping and opens the product page by its long id.
                    if (getEnableSelect()) {
                        //编辑模式
                        toggleSelection(mData.get(position));
                        if (mRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRv.isComputingLayout()) {
                            mOneSlideAdapter.notifyItemChanged(position);
                        }
                    } else {
                        //正常模式
                        ((OneSlideViewHolder) holder).swipmenulayout.setSwipeEnable(true);
                        getCallbacks().showKusdomCatepageProductActivty(mData.get(position).getLong_id(), "sku_type_product");
                    }
                }
            });
            viewHolder.bind();
            viewHolder.itemTitleTv.setText(mData.get(position).getName());
            // Loads the cover at 200 by 200 pixels with full disk caching and a thumbnail at 30
            // percent of that size; the row spinner shows from the start until the image is ready
            // or fails.
            Glide.with(AppApplication.getContext())
                    .load(mData.get(position).getImage_cover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(new GlideDrawableImageViewTarget(viewHolder.itemIconV) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            ((OneSlideViewHolder) holder).avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResourceReady(final GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                            super.onResourceReady(drawable, anim);
                            ((OneSlideViewHolder) holder).avLoadingIndicatorView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            ((OneSlideViewHolder) holder).avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                    });
            // The checkbox mirrors membership in the selected list, and swiping is turned off
            // while edit mode is on.
            viewHolder.itemCheckbox.setChecked(isSelected(mData.get(position)));
            viewHolder.swipmenulayout.setSwipeEnable(!getEnableMofify());
            // Deleting one product asks for confirmation first, then sends a one-element list to
            // the same removal call the bulk delete button uses.
            viewHolder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(getContext()).setMessage(getString(R.string.dialog_msg_for_cart_with_remove_productdialog_msg_for_cart_with_remove_product)).
                            setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoading(getString(R.string.label_being_loading));
                                    List<KusdomCartProduct> list = new ArrayList<KusdomCartProduct>();
                                    list.add(mData.get(position));
                                    getCallbacks().removeKusdomCart(list);
                                }
                            }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
            // An is_like of "0" shows the add label; any other value shows the cancel label.
            viewHolder.mBtnWish.setText(mData.get(position).getIs_like().equals("0") ? getString(R.string.btn_favorites) : getString(R.string.btn_favorites_cancel));
            viewHolder.mBtnWish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCallbacks().productLike(mData.get(position));
                }
            });
            // Original price shows struck through, with the sale icon, only when it parses above
            // zero, so 0 hides both and 19.9 shows "USD " plus the ExchangeUtil decimal format.
            String oriPrice = String.valueOf(mData.get(position).getOri_price());
            // OR-ing the flag keeps the paint's existing flags and adds strike-through.
            viewHolder.mTvKusdomProductOriPrice.getPaint().setFlags(viewHolder.mTvKusdomProductOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.mTvKusdomProductOriPrice.setVisibility(Float.parseFloat(oriPrice) > 0 && !TextUtils.isEmpty("oriPrice") ? View.VISIBLE : View.GONE);
            viewHolder.mTvKusdomProductOriPrice.setText(Float.parseFloat(oriPrice) > 0 && !TextUtils.isEmpty("oriPrice") ? "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(oriPrice)) : "");
            viewHolder.mIvStatusSale.setVisibility(Float.parseFloat(oriPrice) > 0 && !TextUtils.isEmpty("oriPrice") ? View.VISIBLE : View.GONE);
            // Unit price is a string parsed per bind, so "7" shows "USD 7.00"; the converted line
            // is hidden when ExchangeUtil returns an empty string.
            viewHolder.itemPrice.setText(("USD " + new DecimalFormat("#0.00").format(Float.parseFloat(mData.get(position).getUnit_price()))));
            viewHolder.itemSubPrice.setText(ExchangeUtil.getExchange(Double.parseDouble(mData.get(position).getUnit_price())));
            viewHolder.itemSubPrice.setVisibility(TextUtils.isEmpty(ExchangeUtil.getExchange(Double.parseDouble(mData.get(position).getUnit_price()))) ? View.GONE : View.VISIBLE);
            String option_name = mData.get(position).getOption_name();
            String option_value = mData.get(position).getOption_value();
            // With name "Size" and value "L" this gives " Size : L"; an empty value leaves the
            // option line blank.
            String valueText = String.format(" %s : %s", option_name, option_value);
            String option_color = String.format("%s", mData.get(position).getOption_color());
            // The null check comes first because String.format turns null into the text "null".
            // "#transparent" uses a drawable; any other string goes to Color.parseColor, which
            // accepts forms like "#RRGGBB" and throws IllegalArgumentException on unknown ones.
            if (mData.get(position).getOption_color() != null && !TextUtils.isEmpty(option_color)) {
                if (option_color.equals("#transparent")) {
                    viewHolder.ivRound.setImageDrawable(getResources().getDrawable(R.drawable.transparentbg));
                } else {
                    Drawable draw = new ColorDrawable(Color.parseColor(option_color));
                    viewHolder.ivRound.setImageDrawable(draw);
                }
            }
            viewHolder.ivRound.setBorderWidth(new Float(2).floatValue());
            viewHolder.itemOption.setText(TextUtils.isEmpty(option_value) ? "" : valueText);
            if (mRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRv.isComputingLayout()) {
                // Quantity is stored as a string and parsed here; non-numeric text makes
                // Integer.parseInt throw NumberFormatException.
                viewHolder.numberStepper.setValue(Integer.parseInt(mData.get(position).getQuantity()), false);
            }
            // A value of 3 stores "3" locally and asks the controller to change the quantity, and
            // onChangeQuantity later updates the prices. A value of 0 or below changes nothing and
            // asks whether to remove the product instead.
            viewHolder.numberStepper.setOnValueChangedListener(new NumberStepper.OnValueChangedListener() {
                @Override
                public void onValueChanged(NumberStepper view, int value) {
                    int quantity = value;
                    if (value <= 0) {
                        quantity = 1;
                    }
                    if (value > 0) {
                        ((OneSlideViewHolder) holder).numberStepper.setValue(quantity);
                        ((OneSlideViewHolder) holder).numberStepper.requestFocus();
                        mData.get(position).setQuantity(String.valueOf(quantity));
                        showLoading(getString(R.string.label_being_loading));
                        getCallbacks().changeQuantity(mData.get(position).getKshop_product_id(), String.valueOf(quantity));
                    } else {
                        //数量减到0时确认删除
                        new AlertDialog.Builder(getContext()).setMessage(getString(R.string.dialog_msg_for_cart_with_remove_productdialog_msg_for_cart_with_remove_product)).
                                setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showLoading(getString(R.string.label_being_loading));
                                        List<KusdomCartProduct> list = new ArrayList<KusdomCartProduct>();
                                        list.add(mData.get(position));
                                        getCallbacks().removeKusdomCart(list);
                                    }
                                }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 before any data is set.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public boolean isSelected(KusdomCartProduct item) {
            // Membership uses List.contains, so it follows KusdomCartProduct's equals method.
            return getSelected().contains(item);
        }

        /**
         * Adds the item if absent and removes it if present, then reports the new selection when a
         * listener is set.
         */
        @Override
        public void toggleSelection(KusdomCartProduct item) {
            if (selectedProducts.contains(item)) {
                selectedProducts.remove(item);
            } else {
                selectedProducts.add(item);
            }
            if (selectedListener != null) {
                selectedListener.onSelectedChange(getSelected());
            }
        }

        /**
         * Expects selectedListener to be set, as initializeViews does, and notifies both adapters
         * so every checkbox redraws.
         */
        @Override
        public void clearSelection() {
            this.selectedProducts.clear();
            selectedListener.onSelectedChange(getSelected());
            mOneSlideAdapter.notifyDataSetChanged();
            smartRecyclerAdapter.notifyDataSetChanged();
        }

        /**
         * Replaces the selection with every product, so 4 products give 4 selected and the
         * select-all checkbox stays checked.
         */
        @Override
        public void selectAll() {
            this.selectedProducts.clear();
            this.selectedProducts.addAll(mData);
            selectedListener.onSelectedChange(getSelected());
            mOneSlideAdapter.notifyDataSetChanged();
            smartRecyclerAdapter.notifyDataSetChanged();
        }

        @Override
        public int getSelectedItemCount() {
            return selectedProducts.size();
        }

        @Override
        public List<KusdomCartProduct> getSelected() {
            // Returns the live list, so callers that hold it see later selection changes.
            return selectedProducts;
        }

        //提供给图标点击，是否进入删除模式
        public boolean getEnableMofify() {
            return isEnableModify;
        }

        public void setEnableMofify(boolean enableMode) {
            isEnableModify = enableMode;
        }

        /**
         * These accessors read and write the enclosing fragment's fields, so the fragment and the
         * adapter always see the same flag values.
         */
        public boolean getEnableSlidingMenu() {
            return isEnableSlidingMenu;
        }

        public void setEnableSlidingMenu(boolean enable) {
            isEnableSlidingMenu = enable;
        }

        public boolean getEnableSelect() {
            return isEnableSelected;
        }

        public void setEnableSelect(boolean enable) {
            isEnableSelected = enable;
        }

        /**
         * Removes one product and tells the wrapper which row went. With the header attached
         * (headviewCount 1), a product at index 2 is reported as row 3 removed.
         */
        public void delItem(KusdomCartProduct obj) {
            int pos = mData.indexOf(obj);
            if (mData.contains(obj)) {
                mData.remove(obj);
            }
            notifyItemRemoved(headviewCount + pos);
            // Rebinds the rows from pos to the end so their captured positions move down; with 5
            // products and index 2 removed, that is 2 rows starting at 2.
            notifyItemRangeChanged(pos, mData.size() - pos);
            if (mRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRv.isComputingLayout()) {
                smartRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Mode is read from the modify flag alone; the other two flags always follow it.
     */
    private void toggleModifyMode() {
        if (mOneSlideAdapter.getEnableMofify()) {
            unDisplayModifyMode();
        } else {
            displayModifyMode();
        }
    }

    /**
     * Turns on selection and turns off the sliding menu. It slides the delete bar up by its height
     * over 500 ms, sets the right button to cancel and slides every checkbox in.
     */
    private void displayModifyMode() {
        mOneSlideAdapter.setEnableMofify(true);
        mOneSlideAdapter.setEnableSelect(true);//编辑时可选中
        mOneSlideAdapter.setEnableSlidingMenu(false);//编辑时关闭左滑菜单
        AnimatorSet as = new AnimatorSet();
        // The height is read when this runs; if the bar has not been laid out yet it is 0 and the
        // bar does not move.
        as.playTogether(ObjectAnimator.ofFloat(mRvDel, "translationY", 0, -mRvDel.getHeight()));
        as.setDuration(500).start();
        mTitlebar.setRightText(getString(R.string.toolbar_btn_cancel));
        mOneSlideAdapter.slideOpen();
    }

    /**
     * Reverses displayModifyMode, then clears the selection and tells the listener so the
     * select-all checkbox unchecks before the list redraws.
     */
    private void unDisplayModifyMode() {
        mOneSlideAdapter.setEnableMofify(false);
        mOneSlideAdapter.setEnableSelect(false);//关闭编辑时不可选中
        mOneSlideAdapter.setEnableSlidingMenu(true);//关闭编辑时可左滑菜单
        AnimatorSet as = new AnimatorSet();
        as.playTogether(ObjectAnimator.ofFloat(mRvDel, "translationY", -mRvDel.getHeight(), 0));
        as.setDuration(500).start();
        mTitlebar.setRightText(getString(R.string.toolbar_btn_edit));
        mOneSlideAdapter.slideClose();
        mOneSlideAdapter.selectedProducts.clear();
        mOneSlideAdapter.selectedListener.onSelectedChange(mOneSlideAdapter.selectedProducts);
        mOneSlideAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the refresh spinner, switches to the server error layout with the message as its title
     * and also shows the message in the progress HUD.
     */
    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        mRefreshLayout.onFinishFreshAndLoad();
        mMultiStateView.setState(2);
        if (mMultiStateView != null && mTvTitle != null) {
            mTvTitle.setText(error.getMessage());
        }
        mSVProgressHUD.showErrorWithStatus(error.getMessage());
    }
}

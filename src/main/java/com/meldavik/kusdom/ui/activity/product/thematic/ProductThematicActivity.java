/*
 * Shows one product theme as a single scrolling list made of vlayout sub-adapters, in this order:
 * a banner, a floating cart button, a title block, a two-column product grid and a footer. The
 * theme id comes from the launching intent. initializeViews wires the adapters and asks the
 * controller callbacks for the first page, and the results arrive in onProductThematicLoad. Each
 * response replaces the banner and theme, appends products to the shared mProducts list and
 * decides whether another page exists. The scroll listener requests that page once the user nears
 * the end, and getPage, getPageSize and getThematicId return the paging state and id as strings.
 */
package com.meldavik.kusdom.ui.activity.product.thematic;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FloatLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomProductController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.product.thematic.adapter.SubAdapter;
import com.meldavik.kusdom.ui.activity.product.thematic.bean.Product;
import com.meldavik.kusdom.ui.activity.product.thematic.bean.ProductThematic;
import com.meldavik.kusdom.ui.activity.product.thematic.bean.Thematic;
import com.meldavik.kusdom.ui.activity.product.thematic.viewholder.MainViewHolder;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.widget.MultiStateView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@ContentView(R.layout.activity_product_thematic)
public class ProductThematicActivity extends BaseActivity<KusdomProductController.KusdomProductUiCallbacks>
		implements KusdomProductController.ProductThematicUi {
    private static final boolean PRINT = false;

    /**
     * onProductThematicLoad calls the banner, title and grid adapters without null checks, so
     * SINGLE_LAYOUT, THEMATIC_LAYOUT and LINEAR_LAYOUT must stay true.
     */
    private static final boolean FOOTER_LAYOUT = true; //底部提示条目
    private static final boolean SINGLE_LAYOUT = true; //Banner条目
    private static final boolean FLOAT_LAYOUT = true;  //浮动条目
    private static final boolean LINEAR_LAYOUT = true; //商品信息
    private static final boolean THEMATIC_LAYOUT = true; //商品分类标题头部布局

    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_print)
    TextView mTvPrint;
    private DelegateAdapter delegateAdapter;
    /**
     * The order in which adapters are added to this list is the order of the sections on screen.
     */
    private List<DelegateAdapter.Adapter> adapters;

    private SubAdapter adapter_singel;
    private SubAdapter adapter_title_detail;
    private SubAdapter adapter_linear;
    private SubAdapter adapter_footer;
    private SubAdapter subAdapter;

    /**
     * Stays null until the first response arrives, and the title adapter reads it when it binds.
     */
    private Thematic mThematic;
    /**
     * Stays empty if the intent is null, and becomes null if the intent carries no "_path" extra.
     */
    private String mThematicId = "";
    private String title = "x";
    /**
     * Acts as a latch for paging. It starts cleared, because initializeViews asks for the first
     * page; the scroll listener clears it when it starts a request, and only onProductThematicLoad
     * sets it again, when more pages remain. The footer also reads it to choose its label.
     */
    private boolean hasmore = false;
    /**
     * Starts at 1 and only ever increases, once per response that reports further pages.
     */
    private int mPage = 1;
    /**
     * Serves both as the requested page size and as the scroll-ahead distance in onScrolled.
     */
    private int mPageSize = 30;

    private String mBannerUrl = "";
    /**
     * The grid adapter reads this same list directly, so appending to it and notifying that
     * adapter is enough to show new products.
     */
    private List<Product> mProducts = new ArrayList<>();

    @Override
    protected BaseController getController()
    {
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }

    @Override
    protected void handleIntent(Intent intent, Display display)
    {
        super.handleIntent(intent, display);
        if (intent != null) {
            // getStringExtra returns null when the key is absent, so that case replaces the empty
            // default.
            mThematicId = intent.getStringExtra("_path");
        }
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState)
    {
        super.initializeViews(savedInstanceState);

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets up to 20 recycled views of view type 0 wait in the pool instead of being inflated
        // again.
        viewPool.setMaxRecycledViews(0, 20);

        // setAdapters is called later, after every section is built, and the sections appear in
        // list order.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                // Positions count across all sections, including the banner, float, title and
                // footer items.
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int itemcount = recyclerView.getAdapter().getItemCount();

                // Example: with 30 products, itemcount is 34 and the threshold is 4, so a visible
                // position of 4 or more asks for the next page. The first condition skips the case
                // where only position 0 shows, or nothing does (-1).
                if (lastPosition > 0 && lastPosition >= itemcount - mPageSize) {
                    if(hasmore){
                        // Cleared before the call so repeated scroll events fire only one request
                        // until the next response arrives.
                        hasmore = false;
                        getCallbacks().loadThematic();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        };

        recyclerView.addOnScrollListener(onScrollListener);

         adapters = new LinkedList<>();

        if (SINGLE_LAYOUT) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            // Insets the single banner item by 10 on each side.
            singleLayoutHelper.setMargin(10, 10, 10, 10);
             adapter_singel = new SubAdapter(this, singleLayoutHelper, 1) {
                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(ProductThematicActivity.this).inflate(R.layout.viewholder_bannerimage, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The cast needs viewholder_bannerimage's root view to be an ImageView.
                    ImageView imageView = (ImageView) holder.itemView;
                    // mBannerUrl is empty before the first response, and each response replaces
                    // it.
                    Glide.with(AppApplication.getContext())
                            .load(mBannerUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.3f)
                            .crossFade()
                            .into(imageView);
                }
            };
            adapters.add(adapter_singel);
        }


        if (FLOAT_LAYOUT) {
            FloatLayoutHelper floatLayoutHelper = new FloatLayoutHelper();
            floatLayoutHelper.setAlignType(3);
            floatLayoutHelper.setDefaultLocation(50, 50);
            // Gives the floating cart button a fixed size of 150 by 150.
            VirtualLayoutManager.LayoutParams lp = new VirtualLayoutManager.LayoutParams(300 / 2, 300 / 2);
            adapters.add(new SubAdapter(this, floatLayoutHelper, 1, lp) {
                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(ProductThematicActivity.this).inflate(R.layout.viewholder_float_shoppingcart, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Leaves this screen for the main screen on its cart tab.
                            new Display(ProductThematicActivity.this).showMain(MainTab.CART);
                        }
                    });
                }
            });
        }

        if (THEMATIC_LAYOUT) {
            SingleLayoutHelper headerLayoutHelper = new SingleLayoutHelper();
            adapter_title_detail = new SubAdapter(this, headerLayoutHelper, 1) {
                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(ProductThematicActivity.this).inflate(R.layout.viewholder_middletitle, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                    TextView textViewSub = (TextView) holder.itemView.findViewById(R.id.tv_sub_title);
                    // Reads mThematic at bind time, so the text follows the latest response after
                    // notifyDataSetChanged.
                    textView.setText(mThematic.getTitle());
                    textViewSub.setText(mThematic.getDescription());
                }
            };
            adapters.add(adapter_title_detail);
        }

        if (LINEAR_LAYOUT) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setMargin(10, 10, 10, 10);
            gridLayoutHelper.setGap(10);
            // The count passed here is 0 at this point, but getItemCount below overrides it with
            // the live list size.
            adapter_linear = new SubAdapter(this, gridLayoutHelper, mProducts.size()) {
                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(ProductThematicActivity.this).inflate(R.layout.viewholder_productthematic, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    // Position is local to this section, so it indexes mProducts directly.
                    final Product product = mProducts.get(position);

                    ImageView image = (ImageView) holder.itemView.findViewById(R.id.iv_product_thumb);
                    TextView name = (TextView) holder.itemView.findViewById(R.id.tv_product_title);
                    TextView thematicPrice = (TextView) holder.itemView.findViewById(R.id.tv_product_thematic_price);
                    TextView price = (TextView) holder.itemView.findViewById(R.id.tv_product_price);

                    // Captured as final so the click listener below can use it after binding
                    // finishes.
                    final String sku = product.getLong_id();
                    String namestr = TextUtils.isEmpty(product.getName()) ? "" : product.getName();
                    // An empty or null value gives empty text, and otherwise the text reads " USD
                    // " followed by the value.
                    String thematicPricestr = TextUtils.isEmpty(product.getThematic_price()) ? "" : (" USD " + product.getThematic_price());
                    String pricestr = TextUtils.isEmpty(product.getPrice()) ? "" : (" USD " + product.getPrice());

                    name.setText(namestr);
                    thematicPrice.setText(thematicPricestr);
                    price.setText(pricestr);
                    // ORs in the strike-through flag so the paint's other flags are kept.
                    price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // TextUtils.equals treats two nulls as equal. Example: price "20" and thematic
                    // price "15" show " USD 15" plus a struck " USD 20", while equal prices hide
                    // the struck one.
                    int pricevilibility = TextUtils.equals(product.getPrice(), product.getThematic_price())?View.GONE:View.VISIBLE;
                    price.setVisibility(pricevilibility);

                    Glide.with(AppApplication.getContext())
                            .load(product.getImage())
                            .placeholder(R.drawable.ic_placeholder_1000_1000)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.3f)
                            .crossFade()
                            .into(image);


                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Display(ProductThematicActivity.this).showProductDetailActivity(sku,"sku_type_product");
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    // Returning the live size lets the section grow as pages are appended to
                    // mProducts.
                    return mProducts.size();
                }
            };
            adapters.add(adapter_linear);
        }

        if (FOOTER_LAYOUT) {
            SingleLayoutHelper footerLayoutHelper = new SingleLayoutHelper();
            // The footer spans the full width at a fixed height of 100.
            VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
            adapter_footer = new SubAdapter(this, footerLayoutHelper, 1, params) {
                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(ProductThematicActivity.this).inflate(R.layout.item_footer, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    TextView textView = (TextView) holder.itemView.findViewById(R.id.textview);
                    ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progressbar);
                    // Reads hasmore only when the footer binds, and onProductThematicLoad does not
                    // notify this adapter.
                    if(hasmore){
                        textView.setText(R.string.label_loading);
                        progressBar.setVisibility(View.VISIBLE);
                    }else {
                        textView.setText(R.string.label_loadfinish);
                        progressBar.setVisibility(View.GONE);
                    }

                }
            };
            adapters.add(adapter_footer);
        }


        delegateAdapter.setAdapters(adapters);
        // Every section is built before the first request, and the list only fills once
        // onProductThematicLoad runs.
        delegateAdapter.notifyDataSetChanged();

        getCallbacks().loadThematic();
    }

    @Override
    public void onProductThematicLoad(final ProductThematic productThematic)
    {
        // Switches the container to state 0 before the sections refresh.
        mMultiStateView.setState(0);

        // Advances the page and re-arms the scroll latch only while mPage is below
        // ceil(total / pageSize). Otherwise hasmore stays false and the footer shows the finished
        // label.
        if(mPage<(Math.ceil((double) productThematic.getTotal()/productThematic.getPageSize()))){
            // Example: total 75 and pageSize 30 give a bound of 3, so mPage goes from 1 to 2 and
            // then to 3, and the third response leaves hasmore false.
            hasmore = true;
            mPage++;
        }

        // The banner and theme are replaced on every page, while products accumulate.
        mBannerUrl = productThematic.getThematic().getBanner();
        adapter_singel.notifyDataSetChanged();

        mThematic = productThematic.getThematic();
        adapter_title_detail.notifyDataSetChanged();

        // Appends rather than replaces, so a page that arrives twice shows its products twice.
        mProducts.addAll(productThematic.getProducts());
        adapter_linear.notifyDataSetChanged();
    }


    @Override
    public String getPage() {
        // Gives the page as a decimal string: "1" before any response, then the value advanced in
        // onProductThematicLoad.
        return String.valueOf(mPage);
    }

    @Override
    public String getPageSize() {
        return String.valueOf(mPageSize);
    }

    @Override
    public String getThematicId() {
        return mThematicId;
    }
}

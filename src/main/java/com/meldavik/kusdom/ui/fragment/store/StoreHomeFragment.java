/*
 * Builds a shop's home screen as one grid that mixes section headers with hot and theme product
 * cells. The shop id comes from getInstance, and getRequestParameter falls back to the arguments
 * when the field is null. When the controller delivers both product lists, onHotProductLoaded
 * builds a new layout manager, adapter and item list on each call.
 */
package com.meldavik.kusdom.ui.fragment.store;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MyshopController;
import com.meldavik.kusdom.model.bean.kusdomStorehome.StoreHomeData;
import com.meldavik.kusdom.model.bean.multitype.Category;
import com.meldavik.kusdom.model.bean.multitype.CategoryItemViewBinder;
import com.meldavik.kusdom.model.bean.multitype.HotBeanItemViewBinder;
import com.meldavik.kusdom.model.bean.multitype.ThemeBeanItemViewBinder;
import com.meldavik.kusdom.util.ContentView;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@ContentView(R.layout.fragment_store_home)
public class StoreHomeFragment extends BaseFragment<MyshopController.MyshopUiCallbacks>
        implements MyshopController.KusdomStoreHomeFragmentUi {
    private static final String ARG_KSHOP_ID = "kshop_id";
    private String mKshopId;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Columns in the grid; header rows take all of them.
     */
    private final int SPAN_COUNT = 2;

    private RecyclerView.ItemDecoration itemDecoration;

    public static StoreHomeFragment getInstance(String kshopId) {
        StoreHomeFragment shf = new StoreHomeFragment();
        shf.mKshopId = kshopId;
        Bundle args = new Bundle();
        args.putString(ARG_KSHOP_ID, kshopId);
        shf.setArguments(args);
        return shf;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMyshopController();
    }

    @Override
    public String getRequestParameter() {
        // A fragment the system recreates has this field null, so the id is read back from the
        // arguments and cached.
        if (mKshopId == null && getArguments() != null) {
            mKshopId = getArguments().getString(ARG_KSHOP_ID);
        }
        return mKshopId;
    }

    @Override
    public void onHotProductLoaded(List<StoreHomeData.DataBean.HotBean> hotKusdomProducts, List<StoreHomeData.DataBean.ThemeBean> themeKusdomProducts) {
        cancelLoading();
        // A new Items list and adapter are made on each delivery, so nothing from an earlier load
        // carries over.
        items = new Items();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppApplication.getAppContext(), SPAN_COUNT);

        // The lookup reads the items field at layout time, so it sees the list assigned above. For
        // example, 3 hot and 2 theme products give [header, H, H, H, header, T, T], laid out as
        // header, H H, H, header, T T, because a header needs both columns and starts its own row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                final Object item = items.get(pos);
                if (item instanceof Category) {
                    return SPAN_COUNT; // 设置Category占据SPAN_COUNT个单元格
                }
                return 1; // 普通item占据1个单元格
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // Each class added to items below has a binder registered here.
        adapter = new MultiTypeAdapter();
        adapter.register(StoreHomeData.DataBean.HotBean.class, new HotBeanItemViewBinder(getActivity()));
        adapter.register(Category.class, new CategoryItemViewBinder());
        adapter.register(StoreHomeData.DataBean.ThemeBean.class, new ThemeBeanItemViewBinder(getActivity()));

        // A section and its header are added only when its list is non-null and non-empty, so an
        // empty section leaves no header behind.
        if (hotKusdomProducts != null && hotKusdomProducts.size() > 0) {
            Category category = new Category(getString(R.string.label_fragment_home_hot));
            items.add(category);
            for (StoreHomeData.DataBean.HotBean hp : hotKusdomProducts) {
                items.add(hp);
            }
        }

        if (themeKusdomProducts != null && themeKusdomProducts.size() > 0) {
            Category category = new Category(getString(R.string.label_fragment_home_collection));
            items.add(category);
            for (StoreHomeData.DataBean.ThemeBean hp : themeKusdomProducts) {
                items.add(hp);
            }
        }

        // If both lists are empty, the grid is shown with no items at all.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        mRecyclerView.setAdapter(adapter);
    }
}

/*
 * Builds a right-side filter list from the filter groups held by AppHelper, shown in a
 * RecyclerView through a MultiTypeAdapter that maps Search, Filiter and MiniMax rows to their own
 * view binders. onCreateView looks up the list and the two buttons. onViewCreated then copies the
 * groups, registers the binders and fills the list through resetFilter. Reset rebuilds the same
 * rows with every option cleared. Done hides the keyboard and hands the live Items list to the
 * FilterListener, so the listener reads whatever state the binders left on those row objects.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.Filiter;
import com.meldavik.kusdom.model.bean.FiliterSub;
import com.meldavik.kusdom.model.bean.MiniMax;
import com.meldavik.kusdom.ui.activity.product.productlist.bean.Search;
import com.meldavik.kusdom.ui.activity.product.productlist.viewbinder.FilterItemViewBinder;
import com.meldavik.kusdom.ui.activity.product.productlist.viewbinder.MinMaxViewBinderViewBinder;
import com.meldavik.kusdom.ui.activity.product.productlist.viewbinder.SearchViewBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class RightFilterFragment extends SupportFragment implements
        SearchViewBinder.SearchViewBinderListener, ISupportFragment {


    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Copy of the groups from AppHelper; resetFilter walks all of it to clear selections and to
     * pick which groups become rows.
     */
    public List<Filiter> mFiliterList;
    /**
     * Rows in display order: the Search row, one MiniMax row, then the kept filter groups. The
     * same instance is passed to the listener on Done.
     */
    public Items mItems;
    public MultiTypeAdapter mMultiTypeAdapter;
    public SearchViewBinder mSearchViewBinder;
    /**
     * Created once and reused by every reset, which only blanks its keyword.
     */
    public Search mSearch;

    RecyclerView mRvFiliter;
    Button mBtnReset;
    Button mBtnDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_right_filter, container, false);

        mRvFiliter = view.findViewById(R.id.rv_filiter);
        mBtnReset = (Button) view.findViewById(R.id.btn_reset);
        mBtnDone = (Button) view.findViewById(R.id.btn_done);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFiliterList = new ArrayList<>();
        // A null result leaves the list empty, so only the Search and MiniMax rows appear.
        if (AppHelper.getFiliter() != null) {
            mFiliterList.addAll(AppHelper.getFiliter());
        }

        mMultiTypeAdapter = new MultiTypeAdapter();
        mItems = new Items();

        // Every row class needs a binder registered before items are set, or the adapter cannot
        // render it. The fragment passes itself so search events from the row reach onClickSearch.
        mMultiTypeAdapter.register(Search.class, new SearchViewBinder(this));
        mMultiTypeAdapter.register(Filiter.class, new FilterItemViewBinder());
        mMultiTypeAdapter.register(MiniMax.class, new MinMaxViewBinderViewBinder());


        mRvFiliter.setAdapter(mMultiTypeAdapter);

        mSearch = new Search();

        // Must come after the adapter and mSearch are created, since resetFilter uses both.
        resetFilter();

        mBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });

        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(getActivity());

                // With no listener set, Done only hides the keyboard.
                if (filterListener != null) {
                    filterListener.onClickDone(mItems);
                }
            }
        });
    }


    /**
     * Rebuilds the rows from scratch. It clears mItems, blanks the reused Search keyword and adds
     * a fresh MiniMax. It then clears the selected flag of every option in every group, including
     * groups that are not shown. Example: groups keyed stock_status, brand and gift_container give
     * the rows Search, MiniMax, stock_status, gift_container.
     */
    private void resetFilter() {
        mItems.clear();
        mSearch.setKeyword("");
        mItems.add(mSearch);

        MiniMax miniMax = new MiniMax();
        mItems.add(miniMax);

        for (Filiter filiter : mFiliterList) {
            for (FiliterSub filiterSub : filiter.getArrays()) {
                filiterSub.setSelected(false);
            }

            // Only these two keys become rows; other groups are reset but stay hidden.
            if (filiter.getKey().equals("stock_status") || filiter.getKey().equals("gift_container")) {
                mItems.add(filiter);
            }
        }

        // Hands the rebuilt list to the adapter and forces a full redraw, so rows from an earlier
        // state don't linger.
        mMultiTypeAdapter.setItems(mItems);
        mRvFiliter.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.notifyDataSetChanged();
        // Hides any open soft keyboard, since a reset also clears the typed keyword.
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onClickSearch() {

    }

    /**
     * Can be called before or after the view exists, because the Done handler reads the field at
     * click time.
     */
    public void setFilterListener(FilterListener listener) {
        this.filterListener = listener;
    }

    public FilterListener filterListener;

    /**
     * Callback for Done. It receives the live mItems list, not a copy, so a later Reset clears the
     * list the listener was given.
     */
    public interface FilterListener {

        void onClickDone(Items items);

    }
}

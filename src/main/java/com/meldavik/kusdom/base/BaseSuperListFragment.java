/*
 * Abstract list fragment on the same layout as BaseListFragment2 that only declares its bound
 * views and creates a progress HUD; it wires no adapter, listeners or states, so subclasses
 * implement the ListUi callbacks.
 */
package com.meldavik.kusdom.base;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.widget.MultiStateView;
import com.liaoinstan.springview.widget.SpringView;

@ContentView(R.layout.fragment_recyclerview2)
public abstract class BaseSuperListFragment<Bean, UC> extends BaseFragment<UC> implements BaseController.ListUi<Bean, UC> {

    /**
     * Package-private so that the view binding in this package can assign it; the same holds for
     * the two fields below.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRv;
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.refresh_layout)
    SpringView mRefreshLayout2;

    private SVProgressHUD mSVProgressHUD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The HUD is built from the fragment's activity, once per
        // onCreate.
        mSVProgressHUD = new SVProgressHUD(getActivity());
    }

}

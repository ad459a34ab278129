/*
 * Search results for the region picker. The host fills it with bindDatas and updates the query
 * with bindQueryText, and both refilter at once. filter rebuilds mResults and the list rows in the
 * same order, so a tapped position maps straight to its region. Either call is allowed before the
 * view exists: results are still computed, and the rows are filled when onCreateView runs filter
 * again.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.pickregioncode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.meldavik.kusdom.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the regions whose name or dialling code contains the query. A tapped one goes back to the
 * caller under "_obj" with RESULT_OK, as a tap in the indexed list does.
 */
public class SearchRegionFragment extends Fragment {

    /**
     * The full list of regions to search, replaced as a whole by bindDatas.
     */
    private final List<RegionEntity> mDatas = new ArrayList<>();
    /**
     * Regions that match the query. Index i here is row i in the list, which the click handler
     * depends on.
     */
    private final List<RegionEntity> mResults = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Already trimmed and lower-cased by bindQueryText. It starts empty, and an empty query
     * matches nothing.
     */
    private String mQuery = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_search, container, false);
        ListView listView = view.findViewById(R.id.list_view);
        listView.setEmptyView(view.findViewById(R.id.tv_empty));
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent();
                // Works only because filter adds adapter rows in the same order as mResults, so
                // the position is also the index into mResults.
                intent.putExtra("_obj", mResults.get(position));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        // Fills the rows from data or a query that were bound before the view existed.
        filter();
        return view;
    }

    public void bindDatas(List<RegionEntity> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        filter();
    }

    public void bindQueryText(String queryText) {
        // A null query is treated as empty. Otherwise the query is trimmed and lower-cased with
        // the device locale, matching how names are compared in filter.
        mQuery = queryText == null ? "" : queryText.trim().toLowerCase(Locale.getDefault());
        filter();
    }

    private void filter() {
        mResults.clear();
        for (RegionEntity entity : mDatas) {
            // Names match case-insensitively, and codes are matched as typed. For example, "ger"
            // matches "Germany", and "44" matches a region whose code is "44". An empty query
            // leaves the list empty, so the empty view shows.
            if (mQuery.length() > 0 && (entity.getName().toLowerCase(Locale.getDefault()).contains(mQuery)
                    || entity.getCode().contains(mQuery))) {
                mResults.add(entity);
            }
        }
        // Before onCreateView there is no adapter, so only mResults is updated.
        if (mAdapter != null) {
            mAdapter.clear();
            for (RegionEntity entity : mResults) {
                // Row text is the name, two spaces, then the code with a plus sign, for example
                // "Germany  +49".
                mAdapter.add(entity.getName() + "  +" + entity.getCode());
            }
        }
    }
}

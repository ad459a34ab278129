/*
 * Search results for the country picker. The host fills it with bindDatas and updates the query
 * with bindQueryText, and both refilter at once. filter keeps mResults and the list rows in the
 * same order, so a tapped position maps directly to its entity. That entity is turned into a
 * Parcelable by valueOf and returned to the caller.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.pickregion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * Lists the countries whose name contains the query. A tapped one goes back to the caller under
 * "_obj" with RESULT_OK, as a tap in the indexed list does.
 */
public class SearchFragment extends Fragment {

    /**
     * Held as IndexableEntity so any indexable list can be bound. valueOf still expects CityEntity
     * rows.
     */
    private final List<IndexableEntity> mDatas = new ArrayList<>();
    private final List<IndexableEntity> mResults = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Already trimmed and lower-cased, and empty until a query is bound. An empty query lists
     * nothing.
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
                // The row's position indexes mResults because the adapter rows were added in the
                // same order.
                intent.putExtra("_obj", valueOf(mResults.get(position)));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        filter();
        return view;
    }

    public void bindDatas(List<? extends IndexableEntity> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        filter();
    }

    public void bindQueryText(String queryText) {
        // A null query is treated as empty. Otherwise the query is trimmed and lower-cased with
        // the device locale, as names are in filter.
        mQuery = queryText == null ? "" : queryText.trim().toLowerCase(Locale.getDefault());
        filter();
    }

    /**
     * The country a row stands for.
     */
    protected Parcelable valueOf(IndexableEntity entity) {
        return (Parcelable) ((CityEntity) entity).getT();
    }

    private void filter() {
        mResults.clear();
        for (IndexableEntity entity : mDatas) {
            // String.valueOf turns a null index field into the text "null" instead of throwing.
            String name = String.valueOf(entity.getFieldIndexBy());
            // Only the name is compared, case-insensitively. For example, "fra" matches "France".
            if (mQuery.length() > 0 && name.toLowerCase(Locale.getDefault()).contains(mQuery)) {
                mResults.add(entity);
            }
        }
        // Before onCreateView there is no adapter, so only mResults is updated. onCreateView fills
        // the rows later.
        if (mAdapter != null) {
            mAdapter.clear();
            for (IndexableEntity entity : mResults) {
                mAdapter.add(entity.getFieldIndexBy());
            }
        }
    }
}

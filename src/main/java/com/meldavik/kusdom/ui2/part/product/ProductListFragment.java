/*
 * Fragment that inflates a layout holding a RecyclerView and sets it up as a vertical list with a
 * margin decoration. It attaches no adapter, so the list stays empty until one is set on mRv.
 */
package com.meldavik.kusdom.ui2.part.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

public class ProductListFragment extends Fragment {

    public View mView;
    public RecyclerView mRv;
    public int productTemplate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.v2_template_fragment_productlist, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRv = view.findViewById(R.id.rv);

        // A LinearLayoutManager built from a context alone gives a vertical list.
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Span count 1 matches the single column; this runs on each view creation against a
        // freshly inflated RecyclerView, so decorations do not pile up.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(1, 10);
        decoration.setPadding(mRv, 10, 10, 0, 0);
        mRv.addItemDecoration(decoration);

    }

    /**
     * Used when the system re-creates the fragment.
     */
    public ProductListFragment() {
    }

    public ProductListFragment(int productTemplate) {
        // The value is kept only in this field, so an instance made through the no-argument
        // constructor has 0.
        this.productTemplate = productTemplate;
    }
}

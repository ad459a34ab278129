/*
 * Inflates the cart panel layout into a vertical LinearLayout and binds its clear label and item
 * list. The list gets a vertical layout manager.
 */
package com.meldavik.kusdom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Cart panel: the list of cart items and a "clear" action that empties the list.
 */
public class ShoppingCartPanel extends LinearLayout {

    @BindView(R.id.txt_clear)
    TextView mClearTxt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public ShoppingCartPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_shopping_cart_panel, this, true);
        ButterKnife.bind(this);
        // A layout manager is needed before the list can show rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * ButterKnife wires this click during bind, so the method must not be private.
     */
    @OnClick(R.id.txt_clear)
    void onClick(View view) {
        // Removing the adapter leaves the list with no rows, and the data behind the old adapter
        // is untouched here.
        mRecyclerView.setAdapter(null);
    }
}

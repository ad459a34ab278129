/*
 * A compound view with a layer button, a fading layer panel that holds a drag-reorderable list of
 * design layers, a close button and a separate menu view. Tapping the layer button fades the panel
 * in and hides the button; close fades the panel out and shows the button again. The list is bound
 * to kDesigns, which callers replace through setkDesigns. Drag reorders reach callers through the
 * listener passed to setOnItemMoveListener, which is forwarded to the recycler view. Both
 * constructors call init, so the views and the adapter exist before any public method runs.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.layercontrol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meldavik.kusdom.R;
import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

public class KLayerCtrView extends LinearLayout implements View.OnClickListener{

    private ImageView mBtLayer;
    private View mVLayer;
    private View mVMenu;
    public SwipeMenuRecyclerView mRv;
    private ImageView mBtClose;
    /**
     * Starts empty and is handed to the adapter in init. setkDesigns replaces the reference
     * instead of filling this list.
     */
    private List<BaseEasyDesign> kDesigns = new ArrayList<>();

    /**
     * These flags record the requested state. They are set before each fade starts and read again
     * when it ends.
     */
    private   boolean isDisplayLayer = false;
    private  boolean isDisplayMenu = false;
    public DragLayerAdapter adapter;



    private OnItemMoveListener onItemMoveListener;

    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener)
    {
        this.onItemMoveListener = onItemMoveListener;
        mRv.setOnItemMoveListener(onItemMoveListener);
    }


    public List<BaseEasyDesign> getkDesigns() {
        return kDesigns;
    }

    /**
     * The list passed in is stored as given, then the adapter is given it and fully rebound.
     */
    public void setkDesigns(List<BaseEasyDesign> kDesigns) {
        this.kDesigns = kDesigns;
        if(adapter != null)
        {
            adapter.setData(kDesigns);
            adapter.notifyDataSetChanged();

        }
    }

    public KLayerCtrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KLayerCtrView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.ctr_klayout,this);
        mBtLayer = (ImageView) findViewById(R.id.bt_layer);
        mVLayer =  findViewById(R.id.v_layer);
        mRv =  (SwipeMenuRecyclerView) findViewById(R.id.rv);
        mVMenu = findViewById(R.id.v_menu);
        mBtClose = (ImageView) findViewById(R.id.btn_close);
        mBtClose.setOnClickListener(this);
        mBtLayer.setOnClickListener(this);


        adapter = new DragLayerAdapter(mRv,R.layout.adapter_klayer_item);
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        // With reverse layout and stack-from-end, position 0 is drawn at the bottom and the list
        // fills upward. For example, [a, b, c] appears top to bottom as c, b, a.
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);
        mRv.setLayoutManager(manager);
        // Long-press drag is enabled as well as the touch-down drag started by
        // DragTouchViewHolder.
        mRv.setLongPressDragEnabled(true);
        mRv.setAdapter(adapter);
        adapter.setData(kDesigns);



    }

    public void displayMenu(boolean isDisplay)
    {


        // A repeated request for the current state returns at once, so the same fade does not run
        // twice.
        if(isDisplayMenu == isDisplay) return;
        isDisplayMenu = isDisplay;

        PropertyValuesHolder pvh1 = null;
        if(isDisplay)
             pvh1 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        else
             pvh1 = PropertyValuesHolder.ofFloat("alpha", 1f,0f);

        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(mVMenu,pvh1);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Visibility is applied only after the fade ends, and it uses the flag's value at
                // that moment. If another call changed the flag during the fade, the newer state
                // wins.
                mVMenu.setVisibility(isDisplayMenu ? VISIBLE : GONE);


            }
        });
        oa.setDuration(200).start();
    }


    /**
     * Same pattern as displayMenu, but it also swaps the layer button's visibility against the
     * panel's.
     */
    public void displayLayer(boolean isDisplay)
    {


        if(isDisplayLayer == isDisplay) return;
        isDisplayLayer = isDisplay;

        PropertyValuesHolder pvh1 = null;
        if(isDisplay)
             pvh1 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        else
             pvh1 = PropertyValuesHolder.ofFloat("alpha", 1f,0f);

        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(mVLayer,pvh1);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBtLayer.setVisibility(isDisplayLayer?GONE:VISIBLE);
                mVLayer.setVisibility(isDisplayLayer?VISIBLE:GONE);
            }
        });
        oa.setDuration(200).start();
    }


    @Override
    public void onClick(View view) {
        // Only the layer and close buttons are handled; other ids are ignored.
        switch (view.getId())
        {
            case R.id.bt_layer:
                displayLayer(true);
                break;
            case R.id.btn_close:
                displayLayer(false);
                break;
        }
    }
}

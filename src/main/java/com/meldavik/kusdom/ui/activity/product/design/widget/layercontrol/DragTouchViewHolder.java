/*
 * A row holder that starts a drag as soon as a finger touches the row, with no need for a long
 * press. It casts its recycler view to SwipeMenuRecyclerView, so it only works inside one.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.layercontrol;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DragTouchViewHolder extends BGARecyclerViewHolder implements View.OnTouchListener{


    public DragTouchViewHolder(BGARecyclerViewAdapter recyclerViewAdapter, RecyclerView recyclerView, View itemView, BGAOnRVItemClickListener onRVItemClickListener, BGAOnRVItemLongClickListener onRVItemLongClickListener) {
        super(recyclerViewAdapter, recyclerView, itemView, onRVItemClickListener, onRVItemLongClickListener);
        // The holder registers itself as the touch listener for the whole row.
        itemView.setOnTouchListener(this);


    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        // Only ACTION_DOWN starts the drag. Returning false leaves the event unconsumed, so the
        // base holder's click and long-click handling still runs.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            ((SwipeMenuRecyclerView) mRecyclerView).startDrag(this);
        return false;
    }
}

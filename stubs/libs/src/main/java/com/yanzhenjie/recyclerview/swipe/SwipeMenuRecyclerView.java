// Stand-in for recyclerview-swipe (not served for AndroidX): a RecyclerView whose items can be dragged to reorder.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

/**
 * Has no swipe menus; the library's menu creator and item-swipe switch are absent.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    private OnItemMoveListener mMoveListener;
    private boolean mLongPressDrag;
    private final ItemTouchHelper mTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView rv, ViewHolder holder) {
            LayoutManager lm = rv.getLayoutManager();
            int drag;
            if (lm instanceof GridLayoutManager) {
                drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == HORIZONTAL) {
                drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            // Swipe flags are always 0, so onSwiped and onItemDismiss never run; the library can
            // turn item swiping on with setItemViewSwipeEnabled.
            return makeMovementFlags(drag, 0);
        }

        @Override
        public boolean onMove(RecyclerView rv, ViewHolder src, ViewHolder target) {
            return mMoveListener != null && mMoveListener.onItemMove(src, target);
        }

        @Override
        public void onSwiped(ViewHolder holder, int direction) {
            if (mMoveListener != null) {
                mMoveListener.onItemDismiss(holder);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return mLongPressDrag;
        }
    });

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchHelper.attachToRecyclerView(this);
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        mMoveListener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        mLongPressDrag = enabled;
    }

    public void startDrag(ViewHolder holder) {
        mTouchHelper.startDrag(holder);
    }
}

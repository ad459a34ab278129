/*
 * Finds child views. hold caches each lookup in a SparseArray stored as the parent's tag, so
 * repeated calls skip findViewById, while find searches every time.
 */
package com.meldavik.kusdom.util;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {
    public static <T extends View> T hold(View parent, int viewId) {
        // Requires the parent's tag to be unset or a holder placed here, because any other tag
        // object fails this cast.
        @SuppressWarnings("unchecked")
        SparseArray<View> viewHolder = (SparseArray<View>) parent.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            parent.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        // A missing child is cached as null, so it is searched for again on the next call.
        if (childView == null) {
            childView = parent.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }
    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}

package com.meldavik.kusdom.widget.recyclerview;

import java.util.List;

/**
 * An adapter whose items can be selected.
 */
public interface Selectable<T> {

    boolean isSelected(T item);

    void toggleSelection(T item);

    void clearSelection();

    void selectAll();

    int getSelectedItemCount();

    List<T> getSelected();
}

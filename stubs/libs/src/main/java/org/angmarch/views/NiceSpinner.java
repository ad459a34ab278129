// Stand-in for nice-spinner (not served here): a TextView that opens a drop-down list; picking an entry shows it and tells the listeners.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {

    private final List<Object> mItems = new ArrayList<>();
    private final List<AdapterView.OnItemClickListener> mListeners = new ArrayList<>();
    private int mSelectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public <T> void attachDataSource(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        mSelectedIndex = 0;
        setText(mItems.isEmpty() ? "" : String.valueOf(mItems.get(0)));
    }

    public void setTextInternal(String text) {
        setText(text);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /** Like the library's, the listener replaces the one set before (a recycled row sets its own). */
    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListeners.clear();
        mListeners.add(listener);
    }

    private void showDropDown() {
        if (mItems.isEmpty()) {
            return;
        }
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        // The list holds every entry, the shown one too, unlike the library, whose drop-down
        // leaves out the entry already selected.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectedIndex = position;
                setText(String.valueOf(mItems.get(position)));
                popup.dismiss();
                for (AdapterView.OnItemClickListener l : mListeners) {
                    l.onItemClick(parent, view, position, id);
                }
            }
        });
        popup.show();
    }
}

/*
 * Binds a single editable text row in a multi-type RecyclerView list. Each bind loads the item's
 * text and hint into the recycled field, then builds a TextWatcher that copies typed text back
 * into the item and notifies the binder's listener, if one is set. The watcher is attached only
 * while the field has focus. It is stored on the holder so the next bind can detach it before
 * loading new text.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderEdit;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderEditViewBinder
        extends ItemViewBinder<TallyorderEdit, TallyorderEditViewBinder.ViewHolder> {

    /**
     * Read when text changes, not at bind time; if it is null, edits still update the item but
     * nothing is notified.
     */
    public TallyorderEditViewBinder.OnTallyorderEditListner onTallyorderEditListner;

    public void setOnTallyorderEditListner(TallyorderEditViewBinder.OnTallyorderEditListner onTallyorderEditListner) {
        this.onTallyorderEditListner = onTallyorderEditListner;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_edit, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TallyorderEdit item) {
        // Runs before setText so the previous item's watcher cannot copy this item's text into
        // that item; on a fresh holder the stored watcher is still null.
        holder.etText.removeTextChangedListener(holder.textWatcher);
        holder.etText.setText(item.getText());
        holder.etText.setHint(item.getHint());

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setText(s.toString());
                if (onTallyorderEditListner != null) {
                    onTallyorderEditListner.onTallyOrderEditChange(item);
                }
            }
        };

        holder.textWatcher = textWatcher;
        // A holder rebound while its field keeps focus gets no focus-change event, so the watcher
        // is attached directly here, after setText.
        if (holder.etText.hasFocus()) {
            holder.etText.addTextChangedListener(textWatcher);
        }

        // The watcher is only attached while focused, so programmatic setText on rebind does not trigger it
        holder.etText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.etText.addTextChangedListener(textWatcher);
                } else {
                    holder.etText.removeTextChangedListener(textWatcher);
                }
            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final EditText etText;
        /**
         * Holds the watcher created by the most recent bind, so the next bind can detach it.
         */
        private TextWatcher textWatcher;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            etText = itemView.findViewById(R.id.et_text);
        }
    }

    public interface OnTallyorderEditListner {
        void onTallyOrderEditChange(TallyorderEdit item);
    }
}

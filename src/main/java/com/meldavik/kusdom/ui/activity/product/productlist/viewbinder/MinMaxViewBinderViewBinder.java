/*
 * Binds a MiniMax price range to two number fields. Binding writes the model's values into the
 * fields, and each field's TextWatcher writes the user's edits back into the same MiniMax object.
 * The holder's miniMax reference acts as a gate, so edits reach the model only once binding has
 * finished.
 */
package com.meldavik.kusdom.ui.activity.product.productlist.viewbinder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.MiniMax;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Price range row: two number fields written straight back into the bound MiniMax (blank is 0).
 */
public class MinMaxViewBinderViewBinder extends ItemViewBinder<MiniMax, MinMaxViewBinderViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.multitype_minmax_viewbinder, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MiniMax miniMax) {
        // Cleared first so setting the text does not write into the previous item.
        holder.miniMax = null;
        holder.etMinimum.setText(miniMax.getMinimum() == 0 ? "" : String.valueOf(miniMax.getMinimum()));
        holder.etMaximum.setText(miniMax.getMaximum() == 0 ? "" : String.valueOf(miniMax.getMaximum()));
        holder.miniMax = miniMax;
    }

    /**
     * Each holder keeps the MiniMax it was last bound to, so a recycled row writes into its
     * current item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final EditText etMinimum;
        private final EditText etMaximum;
        private MiniMax miniMax;

        ViewHolder(View itemView) {
            super(itemView);
            etMinimum = itemView.findViewById(R.id.et_minimum);
            etMaximum = itemView.findViewById(R.id.et_maximum);
            // The watchers are added once, when the holder is created. The boolean tells each
            // watcher which bound of the model it writes.
            etMinimum.addTextChangedListener(new Watcher(true));
            etMaximum.addTextChangedListener(new Watcher(false));
        }

        private class Watcher implements TextWatcher {
            private final boolean minimum;

            Watcher(boolean minimum) {
                this.minimum = minimum;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (miniMax == null) {
                    return;
                }
                int value;
                // Leading and trailing spaces are trimmed, so " 12 " gives 12. An empty field,
                // text that is not a number, or a value past the int range throws
                // NumberFormatException and is stored as 0.
                try {
                    value = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (minimum) {
                    miniMax.setMinimum(value);
                } else {
                    miniMax.setMaximum(value);
                }
            }
        }
    }
}

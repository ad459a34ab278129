/*
 * Binds an editable text row with an apply button in a multi-type RecyclerView list. Each bind
 * loads the item's text, hint and button label into a recycled holder. It then builds a
 * TextWatcher that copies typed text back into the item; the watcher is attached only while the
 * field has focus. Edits and throttled apply clicks go to the one listener set on the binder. The
 * holder keeps its latest watcher so the next bind can detach it before loading new text.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderEditBtn;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderEditBtnViewBinder
        extends ItemViewBinder<TallyorderEditBtn, TallyorderEditBtnViewBinder.ViewHolder> {

    /**
     * Read when an event fires, not at bind time, so a listener set after binding still gets later
     * edits and clicks; if it is null, edits still update the item.
     */
    public TallyorderEditBtnViewBinder.OnTallyorderEditClickListener onTallyorderEditClickListener;

    public void setOnTallyorderEditClickListener(TallyorderEditBtnViewBinder.OnTallyorderEditClickListener onTallyorderEditClickListener) {
        this.onTallyorderEditClickListener = onTallyorderEditClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_edit_btn, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TallyorderEditBtn item) {
        // The watcher left from the previous bind holds the previous item, so it is removed before
        // setText; otherwise this item's text would be written into that old item. The null check
        // covers a holder that has never been bound.
        if (holder.textWatcher != null) {
            holder.etText.removeTextChangedListener(holder.textWatcher);
        }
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
                // Writes into the bound item, so the list model keeps the typed text even when no
                // listener is set.
                item.setText(s.toString());
                if (onTallyorderEditClickListener != null) {
                    onTallyorderEditClickListener.onTallyOrderEditChange(item);
                }
            }
        };
        holder.textWatcher = textWatcher;
        // A field that already has focus gets no focus-change event to attach the watcher, so it
        // is attached here, after setText has run.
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
        holder.btnApplay.setText(item.getBtnText());
        // throttleFirst passes the first click and drops further clicks for 3 seconds, so a quick
        // double tap calls onBtnApplyClick once.
        RxView.clicks(holder.btnApplay).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (onTallyorderEditClickListener != null) {
                    onTallyorderEditClickListener.onBtnApplyClick(item);
                }
            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final EditText etText;
        private final Button btnApplay;
        /**
         * The watcher from the latest bind; null until the first bind, and read by the next bind
         * to detach it.
         */
        private TextWatcher textWatcher;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            etText = itemView.findViewById(R.id.et_text);
            btnApplay = itemView.findViewById(R.id.btn_applay);
        }
    }

    public interface OnTallyorderEditClickListener {
        void onTallyOrderEditChange(TallyorderEditBtn item);

        void onBtnApplyClick(TallyorderEditBtn item);
    }
}

/*
 * Renders a LogoutBtn as a single SuperTextView with its title centred, using the
 * v2_template_form_2 layout. A tap on that view calls the binder's OnClickListener, which receives
 * no arguments, so the handler gets nothing from the bound item.
 */
package com.meldavik.kusdom.ui2.menu.space.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.space.bean.LogoutBtn;

import me.drakeet.multitype.ItemViewBinder;

public class LogoutBtnViewBinder extends ItemViewBinder<LogoutBtn, LogoutBtnViewBinder.ViewHolder> {

    private OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View v = layoutInflater.inflate(R.layout.v2_template_form_2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, final @NonNull LogoutBtn item) {

        holder.stv.setCenterString(item.getTitle());
        // Set on the SuperTextView rather than on itemView, so only taps inside that view trigger
        // it; it is replaced on each bind.
        holder.stv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; a listener set after binding still
                // applies because it is read at tap time.
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SuperTextView stv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            stv = itemView.findViewById(R.id.stv);

        }
    }

    public interface OnClickListener {
        void onClick();
    }
}

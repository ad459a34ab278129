/*
 * Renders the sign-up/sign-in header row for a MultiTypeAdapter and forwards its two button taps
 * to one OnClickListener. The binder itself is the View.OnClickListener for both buttons and tells
 * them apart by view id, so one instance serves every header holder.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.offline.v1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.button.StateButton;

import me.drakeet.multitype.ItemViewBinder;

public class MeOfflineHeaderViewBinder extends ItemViewBinder<MeOfflineHeader, MeOfflineHeaderViewBinder.ViewHolder> implements View.OnClickListener {


    public interface OnClickListener {
        void onClickSignUp();

        void onClickLogin();
    }

    /**
     * Set by the fragment before the adapter is attached. Taps are dropped while it is null.
     */
    private OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    protected MeOfflineHeaderViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                      @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View root = inflater.inflate(R.layout.v2_template_meoffline_header_1, parent, false);
        return new MeOfflineHeaderViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MeOfflineHeaderViewBinder.ViewHolder holder, @NonNull MeOfflineHeader model) {
        // The model carries no data, so binding only hooks up the buttons. On a rebind this
        // replaces the previous listener with the same object.
        holder.mBtnSignUp.setOnClickListener(this);
        holder.mBtnSignIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // btn_sign_in maps to onClickLogin and btn_sign_up maps to onClickSignUp; any other id is
        // ignored.
        switch (view.getId()){
            case R.id.btn_sign_in:
                if (onClickListener != null)
                    onClickListener.onClickLogin();
                break;
            case R.id.btn_sign_up:
                if (onClickListener != null)
                    onClickListener.onClickSignUp();
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final StateButton mBtnSignUp;
        private final StateButton mBtnSignIn;
        ViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null if the layout lacks either id, and onBindViewHolder would
            // then throw.
            mBtnSignUp = itemView.findViewById(R.id.btn_sign_up);
            mBtnSignIn = itemView.findViewById(R.id.btn_sign_in);
        }
    }

}

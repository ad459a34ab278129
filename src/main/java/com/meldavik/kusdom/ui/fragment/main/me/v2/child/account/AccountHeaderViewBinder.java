/*
 * Renders a KusdomUser as the account header row of a multi-type list, showing the avatar image,
 * the full name and a settings icon. Clicks on the avatar and on the settings icon go to an
 * optional OnClickListener, and with none set the clicks are ignored.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.jakewharton.rxbinding2.view.RxView;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class AccountHeaderViewBinder extends ItemViewBinder<KusdomUser, AccountHeaderViewBinder.ViewHolder>
        implements View.OnClickListener{

    /**
     * Set by the hosting fragment; may be null.
     */
    private OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {

        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {

        this.onClickListener = onClickListener;
    }
    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so that the adapter, not the inflater, adds the row to the parent.
        View root = inflater.inflate(R.layout.v2_template_account_header_1, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, KusdomUser item) {
        // Loads the avatar URL at a 500x500 override, shows a thumbnail at 30% size while loading,
        // and caches both the source and the resized data on disk.
        Glide.with(holder.itemView.getContext()).load(item.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(500, 500).crossFade().thumbnail(0.3f)
                .into(holder.ivAccountThumb);
        holder.ivAccountThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener!=null)
                    onClickListener.onClickThumb();
            }
        });

        // First and last names are joined with no separator, so "Ana" and "Lee" show as "AnaLee".
        holder.ivAccountName.setText(item.getFirstname()+item.getLastname());

        // throttleFirst passes the first tap and drops further taps for 3 seconds, so a double tap
        // opens settings once.
        RxView.clicks(holder.ivSetting).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(onClickListener!=null)
                    onClickListener.onClickSetting();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Looks up the three views once per row, so binding does not search the hierarchy again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final CircularImageView ivAccountThumb;
        private final ImageView ivSetting;
        private final TextView ivAccountName;

        ViewHolder(View view) {
            super(view);
            this.ivAccountThumb=view.findViewById(R.id.iv_account_thumb);
            this.ivSetting=view.findViewById(R.id.iv_setting);
            this.ivAccountName=view.findViewById(R.id.iv_account_name);
        }
    }

    /**
     * Callbacks for the two clickable parts of the header.
     */
    public interface OnClickListener{
        void onClickThumb();
        void onClickSetting();
    }
}

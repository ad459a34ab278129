/*
 * Binds one theme entry of the store home data to a list row: the topic as title, a cover image
 * loaded by Glide, and a click that opens the review form. onCreateViewHolder inflates the theme
 * layout and ViewHolder caches its three views. onBindViewHolder fills them on every bind,
 * including binds of recycled rows. The spinner's visibility follows the Glide target callbacks.
 */
package com.meldavik.kusdom.model.bean.multitype;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.kusdomStorehome.StoreHomeData;
import com.meldavik.kusdom.ui.Display;
import com.wang.avi.AVLoadingIndicatorView;

import me.drakeet.multitype.ItemViewBinder;

public class ThemeBeanItemViewBinder
        extends ItemViewBinder<StoreHomeData.DataBean.ThemeBean, ThemeBeanItemViewBinder.ViewHolder> {
    /**
     * Used only in the click handler, where it is cast to AppCompatActivity; any other
     * FragmentActivity makes the click throw ClassCastException.
     */
    private FragmentActivity mActivity;

    public ThemeBeanItemViewBinder(FragmentActivity activity) {
        mActivity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.viewbinder_item_theme, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder,
                                    @NonNull final StoreHomeData.DataBean.ThemeBean themeBean) {
        // The topic serves both as the row title and as the first value handed to the review form
        // on click.
        holder.tvKusdomThemeName.setText(themeBean.getTopic());

        // The request uses the application context, a 300 by 300 pixel size, disk caching of
        // source and result, a 30 percent thumbnail and a cross-fade; the target's callbacks
        // update the spinner of this holder.
        Glide.with(AppApplication.getContext())
                .load(themeBean.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .crossFade()
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget(holder.ivKusdomProductThumb) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The spinner shows while a load is pending; a load that ends hides it.
                        holder.avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        holder.avLoadingIndicatorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        holder.avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });


        // The listener is replaced on each bind, so a recycled row acts on the theme it currently
        // shows, not on an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes topic, kshop_id and pk_id from the bound theme, so the form opens for the
                // row that was tapped.
                new Display((AppCompatActivity) mActivity).showKusdomReviewFormActivity(
                        themeBean.getTopic(),
                        themeBean.getKshop_id(),
                        themeBean.getPk_id()
                );
            }
        });
    }

    /**
     * Resolves the title, image and spinner views once per inflated row; an id absent from
     * viewbinder_item_theme leaves its field null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvKusdomThemeName;
        private final ImageView ivKusdomProductThumb;
        private final AVLoadingIndicatorView avLoadingIndicatorView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvKusdomThemeName = (TextView) itemView.findViewById(R.id.tv_kusdom_theme_name);
            ivKusdomProductThumb = (ImageView) itemView.findViewById(R.id.iv_kusdom_product_thumb);
            avLoadingIndicatorView = (AVLoadingIndicatorView) itemView.findViewById(R.id.loading);

        }
    }
}

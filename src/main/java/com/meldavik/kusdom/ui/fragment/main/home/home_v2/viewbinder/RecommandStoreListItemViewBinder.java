/*
 * Renders a home-feed row that holds a horizontal, start-snapping list of recommended stores,
 * followed by a trailing "more" footer. The multitype adapter first calls onCreateViewHolder,
 * which inflates the row and sets up its list and more button. It then calls onBindViewHolder,
 * which hands the row's store list to the holder; the holder builds a fresh CommonAdapter, wraps
 * it with the footer in a HeaderAndFooterWrapper, and installs that on its RecyclerView. A store
 * tap opens that store by kshop id, while the footer and the more button both call
 * showKshopStoreAcivity. The binder's recyclerView field is shared by every holder and is read by
 * getmCommonAdapter.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomIndexController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommandStore;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommendStoreList;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.adapter.RecommandStoreAdapter;
import com.meldavik.kusdom.widget.glide.GlideCircleTransform;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class RecommandStoreListItemViewBinder extends ItemViewBinder<RecommendStoreList, RecommandStoreListItemViewBinder.ViewHolder> {

    KusdomIndexController.IndexCallbacks mCallbacks;
    /**
     * Host activity, used as the inner adapter's context and cast to AppCompatActivity for every
     * Display navigation; if it is a plain FragmentActivity, those clicks throw
     * ClassCastException.
     */
    FragmentActivity mActivity;
    /**
     * Each ViewHolder constructor and each bind overwrite this, so it points to the list inside
     * the most recently created or bound holder.
     */
    private RecyclerView recyclerView;

    public RecommandStoreListItemViewBinder(FragmentActivity activity,KusdomIndexController.IndexCallbacks callbacks) {
        this.mActivity = activity;
        this.mCallbacks = callbacks;
    }

    /**
     * Inflates the row without attaching it to parent; the ViewHolder constructor then sets up the
     * list layout, snapping and more button once per holder, not once per bind.
     */
    @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_kusdomhomefragment_horizontal_store_list_item, parent, false);
        return new ViewHolder(root);

    }

    /**
     * Every bind replaces the holder's list adapter with a new one, then checks that this binder
     * is registered with an adapter, throwing NullPointerException with the given message if
     * getAdapter() returns null.
     */
    @Override protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendStoreList item) {
        holder.setrecommandStores(item.recommandStoreList);
        assertGetAdapterNonNull();
    }

    private void assertGetAdapterNonNull() {
        Objects.requireNonNull(getAdapter(), "getAdapter() == null");
    }

    /**
     * Returns the adapter of whichever list the shared field last pointed to: the wrapper set at
     * the latest bind, or null if a newer holder was created but not yet bound. Throws
     * NullPointerException if no holder has been created yet.
     */
    public RecyclerView.Adapter getmCommonAdapter(){
        return this.recyclerView.getAdapter();
    }

    /**
     * Non-static inner class, so the constructor and setrecommandStores can write the binder's
     * recyclerView field and read mActivity.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private RecommandStoreAdapter recommandStoreAdapter;

        private TextView btn_more;
        /**
         * The store list of the current bind; item clicks look up the tapped store in it by
         * position.
         */
        List<RecommandStore> mRecommandStoreList;
        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.post_list);

            // The layout manager uses the application context rather than mActivity.
            // GravitySnapHelper with START snaps the first visible store flush with the start edge
            // after a fling.
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            snapHelper.attachToRecyclerView(recyclerView);

            btn_more = itemView.findViewById(R.id.btn_more);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Display display = new Display((AppCompatActivity) mActivity);
                    display.showKshopStoreAcivity();



                }
            });


        }

        /**
         * Builds a new CommonAdapter and wrapper on each call, so nothing from the previous item's
         * adapter is reused when a recycled row is bound again.
         */
        private void setrecommandStores(List<RecommandStore> recommandStoreList) {
            mRecommandStoreList = recommandStoreList;


            CommonAdapter<RecommandStore> mCommonAdapter = new CommonAdapter<RecommandStore>(mActivity,R.layout.adapter_recommand_store_item,mRecommandStoreList){
                @Override
                protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final RecommandStore recommandStore, int position) {
                    ImageView ivCover = holder.getView(R.id.iv_cover);
                    ImageView ivCover2 = holder.getView(R.id.iv_cover2);
                    Button btn_follow = (Button)holder.getView(R.id.btn_follow);

                    // An is_follow of 0 shows the follow label; any other value shows the unfollow
                    // label.
                    if (recommandStore.getIs_follow() == 0 )btn_follow.setText(mContext.getString(R.string.btn_activity_kusdom_store_follow));
                    else btn_follow.setText(mContext.getString(R.string.btn_activity_kusdom_store_un_follow));
                    // The tap only re-binds every row of this inner adapter, so each label is
                    // recomputed from that store's current getIs_follow() value.
                    btn_follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            notifyDataSetChanged();
                        }
                    });

                    // Small copy of the logo, cropped to a circle at 200x200 and loaded into
                    // ivCover2. thumbnail(0.3f) first shows a version at 30% of that size, and
                    // DiskCacheStrategy.ALL caches both the source and the transformed result.
                    Glide.with(AppApplication.getContext()).load(recommandStore.getLogo_url())
                            .transform(new GlideCircleTransform(AppApplication.getContext()))
                            // 缓存所有版本的图像
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(200,200)
                            .crossFade()
                            .thumbnail(0.3f)
                            .into(new GlideDrawableImageViewTarget(ivCover2));

                    // The spinner shows from load start until the 600x600 image is ready. Only
                    // onResourceReady or onLoadFailed hides it.
                    final AVLoadingIndicatorView avLoadingIndicatorView= (AVLoadingIndicatorView) holder.getView(R.id.loading);


                    // Large copy of the same logo, uncropped at 600x600, loaded into ivCover
                    // through an anonymous subclass of the stock target so the spinner can follow
                    // the load.
                    Glide.with(AppApplication.getContext()).load(recommandStore.getLogo_url())
                            // 缓存所有版本的图像
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(600,600)
                            .crossFade()
                            .thumbnail(0.3f)
                            .into(new GlideDrawableImageViewTarget(ivCover){

                                // Each override calls super first to keep the stock target
                                // behaviour (placeholder, setting the drawable, crossfade), then
                                // toggles the spinner.
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    super.onResourceReady(resource, animation);
                                    avLoadingIndicatorView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    avLoadingIndicatorView.setVisibility(View.GONE);
                                }
                            });


                    holder.setText(R.id.tv_store_name,recommandStore.getStore_name());
                }

            };

            // With no headers added to the wrapper, the position matches the index in
            // mRecommandStoreList. The footer is not in that list and gets its own listener below.
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
                {
                    Display display = new Display((AppCompatActivity) mActivity);
                    display.showKusdomStoreActivity(mRecommandStoreList.get(position).getKshop_id());

                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position)
                {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });

            // APPENDING FOOT VIEW
            HeaderAndFooterWrapper myAddedHeaderAdapter = new HeaderAndFooterWrapper(mCommonAdapter);

            // Inflated with a null parent; the wrapper shows this view after the last store.
            View view = LayoutInflater.from(AppApplication.getContext()).inflate(R.layout.adapter_more_item, null);
            myAddedHeaderAdapter.addFootView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Display display = new Display((AppCompatActivity) mActivity);
                    display.showKshopStoreAcivity();
                }
            });




            // Points the shared field back at this holder's list just before installing the
            // wrapper, so getmCommonAdapter returns this bind's adapter.
            recyclerView = (RecyclerView) itemView.findViewById(R.id.post_list);
            recyclerView.setAdapter(myAddedHeaderAdapter);



        }
    }
}

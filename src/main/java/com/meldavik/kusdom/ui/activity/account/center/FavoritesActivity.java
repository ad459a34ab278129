/*
 * List screen of Favorite items. refreshPage and nextPage forward to the user controller's
 * callbacks, and the screen implements the favourite-list UI interface that the controller reports
 * through. The nested adapter inflates one layout per row and binds each row through
 * FavoriteItemViewHolder.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.Favorite;
import com.meldavik.kusdom.ui.adapter.holder.FavoriteItemViewHolder;
import com.meldavik.kusdom.util.ContentView;

/**
 * The signed-in user's favourite businesses (users/favorites).
 */
@ContentView(R.layout.activity_favorites)
public class FavoritesActivity extends BaseList2Activity<Favorite, UserController.UserUiCallbacks> implements UserController.UserFavoriteListUi {

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // Set after the base initialisation has run, so the title applied here is the final one.
        mTitlebar.setTitleText(getString(R.string.activity_title_for_favorites));
    }

    @Override
    protected BaseController getController() {
        // Uses the user controller owned by the application's main controller instead of creating
        // a new one.
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected BaseAdapter<Favorite> getAdapter() {
        return new FavoriteListAdapter();
    }

    @Override
    protected void refreshPage() {
        // Both paging hooks only delegate; loading and paging state live in the controller.
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    /**
     * Static, so it holds no reference to the activity.
     */
    private static class FavoriteListAdapter extends BaseAdapter<Favorite> {

        @Override
        public FavoriteItemViewHolder createViewHolder(View view, int viewType) {
            return new FavoriteItemViewHolder(view);
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, Favorite favorite, int position) {
            // Rows whose holder is not a FavoriteItemViewHolder are left unbound instead of
            // failing a cast.
            if (holder instanceof FavoriteItemViewHolder) {
                ((FavoriteItemViewHolder) holder).bind(favorite);
            }
        }

        @Override
        public int getViewLayoutId(int viewType) {
            // The viewType is ignored: every row uses the same item layout.
            return R.layout.adapter_favorite_item;
        }
    }
}

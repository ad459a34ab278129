/*
 * Shows a store's social network links as a list. Setup asks the controller callbacks to load the
 * links and attaches a SocicalAdapter to the recycler view. The result comes back through
 * onKShopMangerSocialLoaded, which turns the map into eight fixed rows, or through
 * onResponseError, which shows the error state with the message. The activity and the adapter
 * share the model list through setData.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.socical;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.socical.adapter.SocicalAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.socical.model.SocicalModel;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.widget.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_kshop_social)
public class KShopSocialActivity extends BaseActivity<KShopMangerController.KShopMangerUiCallbacks> implements KShopMangerController.KShopSocialActivityUi {

    @BindView(R.id.recycler_view)
    RecyclerView rv;
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    private TextView mTvTitle;
    public SocicalAdapter mSocicalAdapter;
    /**
     * Rows handed to the adapter; only onKShopMangerSocialLoaded fills it.
     */
    public List<SocicalModel> mSocicalModelList = new ArrayList<>();

    @Override
    protected BaseController getController() {
        return getMainController().getKShopMangerController();
    }
    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.toolbar_titleText_kshopsocialactivity));
        getCallbacks().loadKShopMangerSocialNetworks();

        mSocicalAdapter = new SocicalAdapter(rv, R.layout.adapter_item_socical);
        rv.setLayoutManager(new LinearLayoutManager(null));
        rv.setAdapter(mSocicalAdapter);

        // State 2 gets the server-error layout, and its tv_title is cached so onResponseError can
        // write the message into it; the lookup works only after setViewForState has run.
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 3);
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 2);
        mTvTitle = mMultiStateView.getView(2).findViewById(R.id.tv_title);
    }


    @Override
    public void onKShopMangerSocialLoaded(HashMap<String, String> socialLinks) {
        cancelLoading();

        mMultiStateView.setState(0);
        mSocicalModelList.add(new SocicalModel(R.drawable.ic_kshop_web, "website", socialLinks.get("website")));
        mSocicalModelList.add(new SocicalModel(R.drawable.ic_kshop_youtube, "youtube", socialLinks.get("youtube")));
        mSocicalModelList.add(new SocicalModel(R.drawable.ic_kshop_facebook, "facebook", socialLinks.get("facebook")));
        mSocicalModelList.add(new SocicalModel(R.drawable.ic_kshop_linkedin, "linkedin", socialLinks.get("linkedin")));
        mSocicalModelList.add(new SocicalModel(R.drawable.ic_kshop_instagram, "instagram", socialLinks.get("instagram")));
        mSocicalModelList.add(new SocicalModel(R.drawable.ic_kshop_google, "google", socialLinks.get("google")));
        mSocicalModelList.add(new SocicalModel(R.drawable.ic_kshop_twitte, "twitter", socialLinks.get("twitter")));
        mSocicalModelList.add(new SocicalModel(R.drawable.ic_kshop_pinterest, "pinterest", socialLinks.get("pinterest")));

        // setData hands the list to the adapter, and notifyDataSetChanged redraws every row.
        mSocicalAdapter.setData(mSocicalModelList);
        mSocicalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(ResponseError error) {
        mMultiStateView.setState(2);
        if (mMultiStateView != null && mTvTitle != null) {
            mTvTitle.setText(error.getMessage());
        }

        super.onResponseError(error);
    }
}

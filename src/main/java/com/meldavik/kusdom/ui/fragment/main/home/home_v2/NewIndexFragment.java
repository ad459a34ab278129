/*
 * Shows a newer home screen made of a scrolling popup text line above a vertical list of slider
 * cards. When the fragment first becomes visible it checks network permissions, and if they are
 * missing it shows a dialog that opens the app's system settings. Otherwise it shows the cached
 * NewIndexBean when that cache is under one day old. If not, it asks the callbacks to load a fresh
 * index, which arrives in onNewIndexLoaded, is cached, and fills the same views. Tapping a card
 * opens the product screen, passing the card view for a transition.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomIndexController;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.adapter.NewIndexAdapter;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.NewIndexBean;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.widget.RxRunTextView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.fragment_new_index)
public class NewIndexFragment extends BaseFragment<KusdomIndexController.IndexCallbacks> implements KusdomIndexController.NewIndexFragmentUI {

    /**
     * Created in initializeViews, so it is ready before onFirstUserVisible or onNewIndexLoaded
     * fill it with sliders.
     */
    public NewIndexAdapter newIndexAdapter;
    @BindView(R.id.tv_runtitle)
    RxRunTextView mRvRuntitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.v_statusbar)
    View mVStateBar;

    private NewIndexBean mNewIndexBean;

    @Override
    public void onResume() {
        super.onResume();
        // The bottom tab is shown again only when the host is MainActivity; any other host is left
        // unchanged.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).displayTab(true);
        }
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // Sizes the spacer view to the system status bar height so the content starts below it.
        mVStateBar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        newIndexAdapter = new NewIndexAdapter(mRv, R.layout.new_index_item);
        newIndexAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The card inside the tapped row is passed along as the transition view, together
                // with the adapter item at that position.
                View transitionView = itemView.findViewById(R.id.cardview);
                getCallbacks().showNewIndexProductActivity(newIndexAdapter.getItem(position), transitionView);
            }
        });
        LayoutMarginDecoration binding = new LayoutMarginDecoration(1, 30);
        binding.setPadding(mRv, 30, 30, 30, 30);
        mRv.setAdapter(newIndexAdapter);
        mRv.addItemDecoration(binding);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));

        mRvRuntitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKusdomIndexController();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Every listed permission must be granted; if any is missing, only the dialog is shown and
        // no index is loaded.
        if (!PermissionUtils.isGranted(Manifest.permission.INTERNET, Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE)) {
            new MaterialDialog.Builder(getContext()).content(Utils.getApp().getString(R.string.lb_allow_network_permissions)).positiveText(R.string.btn_sure).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    PermissionUtils.launchAppDetailsSettings();
                }
            }).show();
        } else {
            Long currentTime = System.currentTimeMillis();
            Long lastCacheTime = AppHelper.getCacheMainIndexHomeTime();
            // The cached index is used for one day
            if ((mNewIndexBean = AppHelper.getCacheMainIndexHome()) != null && ((currentTime - lastCacheTime - 86400000L) < 0)) {
                mRvRuntitle.setText(HtmlUtils.unescapeHtml(mNewIndexBean.getPopup_text()));
                // Visibility depends on the raw popup text, so a null or empty value hides the
                // line.
                mRvRuntitle.setVisibility(TextUtils.isEmpty(mNewIndexBean.getPopup_text()) ? View.GONE : View.VISIBLE);
                newIndexAdapter.setData(mNewIndexBean.getSliders());
            } else {
                // The result comes back asynchronously through onNewIndexLoaded.
                getCallbacks().loadNewIndex();
            }

        }
    }

    @Override
    public void onNewIndexLoaded(NewIndexBean newIndexBean) {
        mNewIndexBean = newIndexBean;
        // Caches the fresh index first, so the next first visibility can skip the network load.
        AppHelper.setCacheMainIndexHome(newIndexBean);
        mRvRuntitle.setText(HtmlUtils.unescapeHtml(newIndexBean.getPopup_text()));
        mRvRuntitle.setVisibility(TextUtils.isEmpty(newIndexBean.getPopup_text()) ? View.GONE : View.VISIBLE);
        newIndexAdapter.setData(newIndexBean.getSliders());
    }

    @OnClick({R.id.fl_action_search, R.id.fl_action_wishlist})
    public void onClick(View view) {
        // This is the same dispatch as the older home screen; IDs other than search and wishlist
        // do nothing.
        switch (view.getId()) {
            case R.id.fl_action_search:
                getCallbacks().showSearch();
                break;
            case R.id.fl_action_wishlist:
                getCallbacks().showUserWishList();
                break;

            default:
                break;
        }
    }

}

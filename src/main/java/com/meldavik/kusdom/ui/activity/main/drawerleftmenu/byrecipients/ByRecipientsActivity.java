/*
 * Shows a gift-by-recipient screen. Setup asks the product controller to load data, sets the title
 * and prepares a multi-type adapter with one binder for the banner and one for gifts. When the
 * controller calls back with the data, the banner is wrapped as the first list item, the gifts
 * follow, and the list is attached to the recycler view. A scroll listener pauses Glide requests
 * tied to this activity while the list is dragged or settling, and resumes them when it goes idle.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomProductController;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean.ByRecipients;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean.Gift;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean.GiftBanner;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.viewbinder.GiftBannerItemViewBinder;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.viewbinder.GiftItemViewBinder;
import com.meldavik.kusdom.util.ContentView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The annotation names the layout this screen is built from.
 */
@ContentView(R.layout.activity_byrecipients)
public class ByRecipientsActivity extends BaseActivity<KusdomProductController.KusdomProductUiCallbacks>
        implements KusdomProductController.ByRecipientsUI {

    @BindView(R.id.rv_home)
    RecyclerView mRv;

    private GiftBannerItemViewBinder mGiftBannerItemViewBinder;
    private GiftItemViewBinder mGiftItemViewBinder;
    private Items mItems;
    private MultiTypeAdapter mMultiTypeAdapter;
    private ByRecipients mByRecipients;
    private GiftBanner giftBanner;

    /**
     * True from the first drag or settle event until the list goes idle, so the idle case can tell
     * whether a pause happened.
     */
    private boolean sIsScrolling = false;



    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The result comes back later through onByRecipientsLoaded, which uses the adapter and
        // item list created below.
        getCallbacks().loadByRecipients();
        mTitlebar.setTitleText(getString(R.string.lb_gift_by_recipients));


        mGiftBannerItemViewBinder = new GiftBannerItemViewBinder();
        mGiftItemViewBinder = new GiftItemViewBinder(this);


        // Pause image loading while the list is scrolling, resume once it is idle
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        Glide.with(ByRecipientsActivity.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Resume only after an actual pause, so an idle event with no scrolling
                        // before it issues no resume.
                        if (sIsScrolling) {
                            Glide.with(ByRecipientsActivity.this).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        mMultiTypeAdapter = new MultiTypeAdapter();
        // Registration by class lets the adapter choose the binder per item: GiftBanner items go
        // to the banner binder, Gift items to the gift binder.
        mMultiTypeAdapter.register(GiftBanner.class, mGiftBannerItemViewBinder);
        mMultiTypeAdapter.register(Gift.class, mGiftItemViewBinder);
        mItems = new Items();

    }

    @Override
    protected BaseController getController() {
        // Supplies the product controller held by the application's main controller.
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }

    @Override
    public void onByRecipientsLoaded(ByRecipients byRecipients) {
        mByRecipients = byRecipients;
        refreshUI();
    }

    /**
     * Builds the list with the banner at position 0 and the gifts after it in their received
     * order. For example, a banner and 3 gifts give 4 items. mItems is not cleared first, so each
     * call adds to what is already there, and the adapter is set on the recycler view again on
     * every call.
     */
    public void refreshUI() {

        // Needs mByRecipients to be set, as onByRecipientsLoaded does just before calling this.
        giftBanner = new GiftBanner(mByRecipients.getBanner());
        mItems.add(giftBanner);
        mItems.addAll(mByRecipients.getGifts());
        mMultiTypeAdapter.setItems(mItems);
        mRv.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.notifyDataSetChanged();

    }
}

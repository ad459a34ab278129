/*
 * Hosts the background picker. On creation it asks the design controller for background
 * categories; when they arrive it loads a category menu into the list container and a content grid
 * for the first category into the content container. Menu taps then replace the content through
 * switchContentFragment, and thumbnail taps reach onBackgroundItemClick, which hands the chosen
 * background to the bottom-sheet listener.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background;

import android.os.Bundle;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.DesignController;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.ImageBottomSheetListener;
import com.meldavik.kusdom.util.ContentView;

import java.util.List;

@ContentView(R.layout.fragment_imagelibrary_backgroun)
public class BackgroundFragment extends BaseFragment<DesignController.DesignCallback> implements DesignController.backgroundUI{

    /**
     * May be null; background picks are dropped until it is set.
     */
    private ImageBottomSheetListener imageBottomSheetListener;

    public ImageBottomSheetListener getImageBottomSheetListener() {
        return imageBottomSheetListener;
    }

    public void setImageBottomSheetListener(ImageBottomSheetListener imageBottomSheetListener) {
        this.imageBottomSheetListener = imageBottomSheetListener;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getDesignController();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the views exist; the child fragments are only loaded once
        // onBackgroundCateLoaded is called back.
        getCallbacks().loadDesignDataBackgroundCate();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);


    }




    @Override
    public void onBackgroundCateLoaded(List<BackgroundCate> backgroundCates) {


        loadRootFragment(R.id.fl_list_container, BackgroundMenuFragment.newInstance(backgroundCates),false, false);
        // The first category's id must be a numeric string; an empty list or a non-numeric id
        // throws here.
        loadRootFragment(R.id.fl_content_container, BackgroundContentFragment.newInstance(Integer.parseInt( backgroundCates.get(0).getId())),false, false);


    }

    //切换内容
    public void switchContentFragment(BackgroundContentFragment backgroundContentFragment) {
        // Replaces whichever content fragment is currently shown; if none is present, the switch
        // is skipped.
        BackgroundContentFragment backgroundFragment = findChildFragment(BackgroundContentFragment.class);
        if (backgroundFragment !=null){
            backgroundFragment.replaceFragment(backgroundContentFragment, false);

        }
    }

    public void onBackgroundItemClick(Background item) {
        if (imageBottomSheetListener !=null){
            imageBottomSheetListener.onPickBackground(item,false);
        }
    }


}

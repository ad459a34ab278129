/*
 * Hosts the clipart picker: a category menu beside a result grid, plus a search box. On creation
 * it asks the design controller for categories, and onClipartsCateLoaded then loads a menu
 * fragment and a content fragment for the first category into two containers. A search pushes the
 * trimmed text into whichever content fragment is current and refreshes it. Menu taps swap that
 * content fragment, and a picked clipart is passed to the ImageBottomSheetListener if one is set.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.cliparts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.DesignController;
import com.meldavik.kusdom.model.bean.art.Art;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.ImageBottomSheetListener;
import com.meldavik.kusdom.ui.activity.product.pick.bean.KGallery;
import com.meldavik.kusdom.util.ContentView;

import java.util.List;

@ContentView(R.layout.fragment_imagelibrary_cliparts)
public class ClipartsFragment extends BaseFragment<DesignController.DesignCallback> implements DesignController.ClipartsUI {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    private ClipartsMenuFragment mClipartsMenuFragment;
    /**
     * Cache of the current content fragment; it is looked up again before each use because menu
     * taps replace the shown instance.
     */
    private ClipartsContentFragment mClipartsContentFragment;

    /**
     * Receives picked cliparts; it may stay null, in which case picks are dropped.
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
        // Categories are requested before the views exist, and the result comes back through
        // onClipartsCateLoaded.
        getCallbacks().loadClipartsCate();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key runs a query; returning false leaves the event to the
                // default handling.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    KeyboardUtils.hideSoftInput(mEtSearch);
                    mClipartsContentFragment = findChildFragment(ClipartsContentFragment.class);
                    if (mClipartsContentFragment != null) {
                        // For example, "  cat " becomes "cat", and text made only of spaces
                        // becomes an empty keyword.
                        mClipartsContentFragment.setKeyword(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString().trim());
                        mClipartsContentFragment.refresh();
                    }
                }
                return false;
            }
        });
        // Uses the same query path as the keyboard search action, for taps on the search icon.
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(mEtSearch);
                mClipartsContentFragment = findChildFragment(ClipartsContentFragment.class);
                if (mClipartsContentFragment != null) {
                    mClipartsContentFragment.setKeyword(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString().trim());
                    mClipartsContentFragment.refresh();
                }
            }
        });
    }

    /**
     * Replaces the shown content fragment with the given one in its container, without a back
     * stack entry, so Back does not step through earlier categories.
     */
    public void switchContentFragment(ClipartsContentFragment fragment) {
        mClipartsContentFragment = findChildFragment(ClipartsContentFragment.class);
        if (mClipartsContentFragment != null) {
            mClipartsContentFragment.replaceFragment(fragment, false);
        }
    }


    @Override
    public void onClipartsCateLoaded(List<Art> data) {
        mClipartsMenuFragment = ClipartsMenuFragment.newInstance(data);
        // The first category is shown by default, so data must hold at least one entry; an empty
        // list makes get(0) throw.
        mClipartsContentFragment = ClipartsContentFragment.newInstance(data.get(0).getId());

        // Neither root is added to the back stack or animated.
        loadRootFragment(R.id.fl_list_container, mClipartsMenuFragment,false,false);
        loadRootFragment(R.id.fl_content_container, mClipartsContentFragment,false,false);
    }

    public void onClipartsClick(KGallery data) {
        if(imageBottomSheetListener != null){
            imageBottomSheetListener.onPickCliparts(data);
        }
    }
}

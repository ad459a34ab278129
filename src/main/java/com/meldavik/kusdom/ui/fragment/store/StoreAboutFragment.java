/*
 * Shows a store's about text. getInstance puts the text into the fragment's arguments, and
 * initializeViews reads it back into tv_about once the layout named in @ContentView is in place.
 * The controller comes from the application's main controller.
 */
package com.meldavik.kusdom.ui.fragment.store;

import android.os.Bundle;
import android.widget.TextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MyshopController;
import com.meldavik.kusdom.util.ContentView;

/**
 * The store's about text, as handed over by the store screen.
 */
@ContentView(R.layout.fragment_store_about)
public class StoreAboutFragment extends BaseFragment<MyshopController.MyshopUiCallbacks>
        implements MyshopController.KusdomStoreAboutFragmentUi {
    private static final String ARG_ABOUT = "arg_about";

    /**
     * The text goes into the arguments Bundle rather than a field, because Android keeps arguments
     * when it recreates the fragment.
     */
    public static StoreAboutFragment getInstance(String about) {
        Bundle args = new Bundle();
        args.putString(ARG_ABOUT, about);
        StoreAboutFragment fragment = new StoreAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        TextView tvAbout = (TextView) getView().findViewById(R.id.tv_about);
        // With no arguments the view gets null text, and TextView shows that as empty.
        tvAbout.setText(getArguments() != null ? getArguments().getString(ARG_ABOUT) : null);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMyshopController();
    }

    @Override
    public String getRequestParameter() {
        // Returns null because this screen takes all its content from its arguments.
        return null;
    }
}

/*
 * A bottom bar of five menu buttons inflated from a layout, where a tap on any button goes through
 * one click handler to the matching callback of a listener set by the host. The two-argument
 * constructor inflates the layout into this frame and binds the five button fields together with
 * that shared handler. The listener must be set before the first tap, because the handler calls it
 * directly.
 */
package com.meldavik.kusdom.widget.designbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldavik.kusdom.R;

public class DesignBarView extends FrameLayout {
    @BindView(R.id.bottom_menu_image)
    View mBottomMenuImage;
    @BindView(R.id.bottom_menu_puzzle)
    View mBottomMenuPuzzle;
    @BindView(R.id.bottom_menu_gallery)
    View mBottomMenuGallery;
    @BindView(R.id.bottom_menu_txt)
    View mBottomMenuTxt;
    @BindView(R.id.bottom_menu_save)
    View mBottomMenuSave;
    private Unbinder unbinder;
    private OnDesignBarViewListener designBarViewListener;

    public OnDesignBarViewListener getDesignBarViewListener() {
        return designBarViewListener;
    }

    public void setDesignBarViewListener(OnDesignBarViewListener designBarViewListener) {
        this.designBarViewListener = designBarViewListener;
    }

    public DesignBarView(Context context) {
        super(context);
    }

    public DesignBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children to this frame and returns
        // this frame, so the binding on the next line targets DesignBarView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_design_bar_view, this);
        // Binding fills the five button fields and hooks their clicks to OnClick; the returned
        // Unbinder can undo both.
        unbinder = ButterKnife.bind(view);
    }

    /**
     * One handler serves all five buttons and picks the callback by the clicked view's id; an id
     * outside the five calls nothing.
     */
    @OnClick({R.id.bottom_menu_image, R.id.bottom_menu_puzzle, R.id.bottom_menu_gallery, R.id.bottom_menu_txt, R.id.bottom_menu_save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_menu_image:
                designBarViewListener.onClickBottomMenuImage();
                break;
            case R.id.bottom_menu_puzzle:
                designBarViewListener.onClickBottomMenuPuzzle();
                break;
            case R.id.bottom_menu_gallery:
                designBarViewListener.onClickBottomMenuGallery();
                break;
            case R.id.bottom_menu_txt:
                designBarViewListener.onClickBottomMenuTxt();
                break;
            case R.id.bottom_menu_save:
                designBarViewListener.onClickBottomMenuSave();
                break;
        }
    }

    /**
     * One callback per bottom button, implemented by the host to act on that choice.
     */
    public interface OnDesignBarViewListener {
        void onClickBottomMenuImage();

        void onClickBottomMenuPuzzle();

        void onClickBottomMenuGallery();

        void onClickBottomMenuTxt();

        void onClickBottomMenuSave();
    }
}

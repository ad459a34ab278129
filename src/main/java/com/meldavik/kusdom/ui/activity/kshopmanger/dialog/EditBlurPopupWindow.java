/*
 * Inflates its layout without attaching it, then adds it centred at full width over a translucent
 * dark backdrop. Both buttons share one onClick, which dismisses the popup before checking which
 * button fired. The editor is prefilled with content and shows contentHint when empty.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.blurpopupwindow.library.BlurPopupWindow;
import com.meldavik.kusdom.R;

/**
 * Edits one store text field: shows the title, prefills the editor, and on Continue closes and
 * hands the entered text to the listener.
 */
public class EditBlurPopupWindow extends BlurPopupWindow implements View.OnClickListener {
    private final EditText mEtContent;
    private EditBlurPopupClickListener mEditBlurPopupClickListener;

    public EditBlurPopupWindow(Context context, String msgTitle, String content, String contentHint) {
        super(context);
        setBackgroundColor(0x30000000);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_kshop_edit, this, false);
        // Makes the panel consume its own touches, so they are not passed on to the popup view it
        // sits in.
        view.setClickable(true);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ((TextView) view.findViewById(R.id.tv_title)).setText(msgTitle);
        mEtContent = view.findViewById(R.id.et_content);
        mEtContent.setText(content);
        mEtContent.setHint(contentHint);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_continue).setOnClickListener(this);
    }

    /**
     * Optional: with no listener set, Continue still closes the popup, but the text goes nowhere.
     */
    public void setEditBlurPopupClickListener(EditBlurPopupClickListener listener) {
        mEditBlurPopupClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_continue && mEditBlurPopupClickListener != null) {
            // The text is trimmed, so "  shop " arrives as "shop" and all-space input arrives as
            // an empty string; a click on Cancel never reaches the listener.
            mEditBlurPopupClickListener.onContinue(mEtContent.getText().toString().trim());
        }
    }

    public interface EditBlurPopupClickListener {
        void onContinue(String content);
    }
}

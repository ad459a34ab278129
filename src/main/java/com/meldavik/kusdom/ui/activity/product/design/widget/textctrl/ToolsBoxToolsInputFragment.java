/*
 * Provides a text entry panel for a text design, with an input field and Cancel and Done buttons.
 * setKDesign fills the field with a TextDesign's content, input passes an emoji filter and a
 * 200-character limit, and the text-selection menu is suppressed. Done sends the trimmed text to
 * the listener and clears the field, while Cancel only notifies it. setDisplay fades the panel in
 * or out over 200 ms.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.design.bean.KDesign;
import com.meldavik.kusdom.ui.activity.product.design.bean.TextDesign;
import com.meldavik.kusdom.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.SupportFragment;

public class ToolsBoxToolsInputFragment extends SupportFragment implements View.OnClickListener {

    public Button mBtnCancel;
    public Button mBtnDone;
    public EditText mEtInput;
    public boolean mIsDisplay = false;

    /**
     * Public, but setKDesign is the path that also fills the input field.
     */
    public KDesign mKDesign;

    public KDesign getKDesign() {
        return mKDesign;
    }

    public void setKDesign(KDesign kDesign) {
        mKDesign = kDesign;

        // Before onCreateView has run the field is null, so the content is not copied then; a
        // design that is not a TextDesign leaves the field unchanged.
        if (mEtInput != null && (mKDesign instanceof TextDesign)) {
            mEtInput.setText(((TextDesign) mKDesign).getContent());
        }
    }

    public OnToolsBoxToolsInputListener onToolsBoxToolsInputListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.toolsbox_input_layout, container, false);
        init(rootView);

        return rootView;
    }

    private void init(View rootView) {
        mBtnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
        mBtnDone = (Button) rootView.findViewById(R.id.btn_done);
        mEtInput = (EditText) rootView.findViewById(R.id.et_input);
        // Together with the action-mode callback below, this keeps the user from selecting text to
        // copy or paste.
        mEtInput.setLongClickable(false);
        mEtInput.setTextIsSelectable(false);

        //屏蔽emoji
        InputFilter emoji_filter = new InputFilter() {
            // Compiled once per filter instance and reused for every edit.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Matches over the whole source rather than only start to end.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtil.showLongToast(ToolsBoxToolsInputFragment.this.getString(R.string.label_does_not_support_emoji));
                    // Returning an empty string drops the entire inserted chunk, so typing or
                    // inserting "hi" plus an emoji in one edit discards all of it; returning null
                    // keeps the input unchanged.
                    return "";
                }
                return null;
            }
        };


        // The emoji filter runs first, then LengthFilter caps the total text at 200 characters.
        mEtInput.setFilters(new InputFilter[]{emoji_filter, new InputFilter.LengthFilter(200)});

        //去掉粘贴
        mEtInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the selection action mode, so no cut, copy or paste menu
                // appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

        });


        mBtnCancel.setOnClickListener(this);
        mBtnDone.setOnClickListener(this);


    }


    /**
     * Same fade logic as the add-font panel: no-op when the state is unchanged, needs getView to
     * be non-null, and hides with GONE only when the 200 ms fade-out ends.
     */
    public void setDisplay(boolean show) {

        if (mIsDisplay == show)
            return;

        mIsDisplay = show;

        PropertyValuesHolder holder;
        final View view = getView();

        if (mIsDisplay) {
            view.setVisibility(View.VISIBLE);
            holder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        } else {
            holder = PropertyValuesHolder.ofFloat("alpha", 1F, 0f);
        }

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, holder);

        anim.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(mIsDisplay ? View.VISIBLE : View.GONE);
            }
        });
        anim.setDuration(200).start();
    }

    @Override
    public void onClick(View v) {
        // Without a listener both buttons are inert and the field is not cleared.
        if (null == onToolsBoxToolsInputListener)
            return;

        switch (v.getId()) {
            case R.id.btn_cancel:
                // Cancel leaves the typed text in the field.
                onToolsBoxToolsInputListener.onCancel();
                break;
            case R.id.btn_done:
                // The listener gets trimmed text, so "  hi " arrives as "hi"; the field is cleared
                // afterwards so the next edit starts empty, while mKDesign is left as it was.
                onToolsBoxToolsInputListener.onDone(mEtInput.getText().toString().trim());
                mEtInput.setText("");
                break;
        }
    }


    public OnToolsBoxToolsInputListener getOnToolsBoxToolsInputListener() {
        return onToolsBoxToolsInputListener;
    }

    public void setOnToolsBoxToolsInputListener(OnToolsBoxToolsInputListener onToolsBoxToolsInputListener) {
        this.onToolsBoxToolsInputListener = onToolsBoxToolsInputListener;
    }

    /**
     * Done passes the trimmed text; Cancel passes nothing.
     */
    public interface OnToolsBoxToolsInputListener {
        void onDone(String text);

        void onCancel();
    }


}

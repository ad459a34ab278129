/*
 * Keeps one view per state in a SparseArray and makes only the current state's view visible. The
 * content view is the first added child that is not a state view, such as the child declared in
 * XML. Loading, error and empty views are inflated from attributes in the constructor or created
 * on demand by getView. setIcon, setTitle, setButton and getButton act on the current state's
 * view, so call setState before decorating; each setter returns this for chaining.
 */
package com.meldavik.kusdom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldavik.kusdom.R;

/**
 * Shows one of four states: 0 content (the child declared in the layout), 1 loading, 2 error, 3 empty.
 * State views come from the msv_* attributes or setViewForState; a state without one gets a plain default
 * (a spinner, or icon + title + button).
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_LOADING = 1;
    public static final int VIEW_STATE_ERROR = 2;
    public static final int VIEW_STATE_EMPTY = 3;

    /**
     * Keys are state numbers, and each state holds at most one view.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private int mState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        int loading = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        int error = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        int empty = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        // Read before the setViewForState calls below, because addView uses mState to show or hide
        // each view it adds.
        mState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
        if (loading != 0) setViewForState(loading, VIEW_STATE_LOADING);
        if (error != 0) setViewForState(error, VIEW_STATE_ERROR);
        if (empty != 0) setViewForState(empty, VIEW_STATE_EMPTY);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // setViewForState puts a view in mViews before addView, so state views are never taken as
        // content. Only the first other child becomes the content view.
        if (mViews.get(VIEW_STATE_CONTENT) == null && mViews.indexOfValue(child) < 0) {
            mViews.put(VIEW_STATE_CONTENT, child);
        }
        super.addView(child, index, params);
        // A child is visible only if it is the current state's view. Extra non-state children are
        // hidden here and never shown by setState.
        child.setVisibility(child == mViews.get(mState) ? VISIBLE : GONE);
    }

    public void setViewForState(int layoutRes, int state) {
        // The view is inflated with this as parent but not attached, so its root gets FrameLayout
        // params from the XML, and addView attaches it once.
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state);
    }

    private void setViewForState(View view, int state) {
        View old = mViews.get(state);
        // Replacing a state's view removes the old one, so one view per state stays in the layout.
        if (old != null) {
            removeView(old);
        }
        mViews.put(state, view);
        addView(view);
    }

    public View getView(int state) {
        View view = mViews.get(state);
        // The content state is never generated; it stays null until a child is added.
        if (view == null && state != VIEW_STATE_CONTENT) {
            // Loading gets a centered spinner, while any other state gets its own icon, title and
            // button column.
            view = state == VIEW_STATE_LOADING ? createLoadingView() : createMessageView();
            // The new view is stored, so later calls reuse it instead of building another.
            setViewForState(view, state);
        }
        return view;
    }

    public int getState() {
        return mState;
    }

    public MultiStateView setState(int state) {
        mState = state;
        // Creates the state's default view first if needed, so it exists before visibilities are
        // set.
        getView(state);
        // Only views held in mViews are toggled here.
        for (int i = 0; i < mViews.size(); i++) {
            mViews.valueAt(i).setVisibility(mViews.keyAt(i) == state ? VISIBLE : GONE);
        }
        return this;
    }

    public MultiStateView setIcon(int resId) {
        ImageView icon = find(getView(mState), ImageView.class);
        if (icon != null) {
            icon.setImageResource(resId);
        }
        return this;
    }

    public MultiStateView setTitle(String title) {
        View view = getView(mState);
        // An id of tv_title lets a custom layout pick its title. Otherwise the first TextView that
        // is not a Button is used.
        View byId = view == null ? null : view.findViewById(R.id.tv_title);
        TextView titleView = byId instanceof TextView ? (TextView) byId : find(view, TextView.class);
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    public MultiStateView setButton(View.OnClickListener listener) {
        // Passes null text, so the button's current label is kept.
        return setButton(null, listener);
    }

    /**
     * Shows the state's button with this text (kept when null) and click listener.
     */
    public MultiStateView setButton(String text, View.OnClickListener listener) {
        Button button = getButton();
        if (button != null) {
            if (text != null) {
                button.setText(text);
            }
            button.setOnClickListener(listener);
            // The default message view's button starts GONE, and this is what reveals it.
            button.setVisibility(VISIBLE);
        }
        return this;
    }

    public Button getButton() {
        return find(getView(mState), Button.class);
    }

    /**
     * First view of the type in a depth-first walk; a TextView search skips buttons.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (view == null) {
            return null;
        }
        // Button extends TextView, so this exclusion stops a TextView search from returning a
        // button.
        if (type.isInstance(view) && !(type == TextView.class && view instanceof Button)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View createLoadingView() {
        FrameLayout frame = new FrameLayout(getContext());
        // MATCH_PARENT lets the spinner center within the whole view.
        frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frame.addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    private View createMessageView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.addView(new ImageView(getContext()));
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        Button button = new Button(getContext());
        // The button stays hidden until setButton is called.
        button.setVisibility(GONE);
        layout.addView(button);
        return layout;
    }
}

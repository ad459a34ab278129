// Stand-in for SpringView (not served here): holds one content view; pulling past the header/footer limit calls onRefresh/onLoadmore.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SpringView extends ViewGroup {

    public enum Type {OVERLAP, FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        int getDragLimitHeight(View rootView);

        int getDragMaxHeight(View rootView);

        int getDragSpringHeight(View rootView);

        void onPreDrag(View rootView);

        void onDropAnim(View rootView, int dy);

        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();
    }

    private Type mType = Type.FOLLOW;
    private OnFreshListener mListener;
    private DragHander mHeader, mFooter, mActive;
    private View mHeaderView, mFooterView, mContent;
    private final int mTouchSlop;
    private float mDownY, mLastY;
    private boolean mDragging, mPastLimit, mBusy, mEnable = true;
    private ValueAnimator mAnim;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The type is stored but never read in this stub, which always scrolls the header and content
     * together; in SpringView, OVERLAP keeps the header fixed behind the content as the content
     * moves.
     */
    public void setType(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    public void setHeader(DragHander header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeader = header;
        mHeaderView = header.getView(LayoutInflater.from(getContext()), this);
        addView(mHeaderView);
    }

    public void setFooter(DragHander footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooter = footer;
        mFooterView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(mFooterView);
    }

    public DragHander getHeader() {
        return mHeader;
    }

    public DragHander getFooter() {
        return mFooter;
    }

    /** Turns pulling on or off; callFresh still works. */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** Opens the header as if pulled and then calls onRefresh. */
    public void callFresh() {
        if (mBusy) {
            return;
        }
        if (mHeader == null) {
            if (mListener != null) {
                mListener.onRefresh();
            }
            return;
        }
        mBusy = true;
        mActive = mHeader;
        mHeader.onStartAnim();
        animateTo(-spring(mHeader, mHeaderView), refreshOrLoad(true));
    }

    private Runnable refreshOrLoad(final boolean refresh) {
        return new Runnable() {
            @Override
            public void run() {
                if (mBusy && mListener != null) {
                    if (refresh) {
                        mListener.onRefresh();
                    } else {
                        mListener.onLoadmore();
                    }
                }
            }
        };
    }

    /** Ends a refresh or load: springs back and tells the header/footer. */
    public void onFinishFreshAndLoad() {
        if (mBusy && mAnim != null && mAnim.isRunning()) {
            // still opening for a refresh or load that has not been asked for yet
            return;
        }
        if (mBusy) {
            mBusy = false;
            mActive.onFinishAnim();
        }
        animateTo(0, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && child != mHeaderView && child != mFooterView) {
            mContent = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == mContent) {
                c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        if (mContent != null) {
            mContent.layout(0, 0, w, h);
        }
        if (mHeaderView != null) {
            mHeaderView.layout(0, -mHeaderView.getMeasuredHeight(), w, 0);
        }
        if (mFooterView != null) {
            mFooterView.layout(0, h, w, h + mFooterView.getMeasuredHeight());
        }
    }

    private int limit(DragHander h, View v) {
        int l = h.getDragLimitHeight(v);
        return l > 0 ? l : v.getMeasuredHeight();
    }

    private int max(DragHander h, View v) {
        int m = h.getDragMaxHeight(v);
        return m > 0 ? m : Math.max(getHeight(), limit(h, v));
    }

    private int spring(DragHander h, View v) {
        int s = h.getDragSpringHeight(v);
        return s > 0 ? s : limit(h, v);
    }

    private boolean canPull(float dy) {
        if (!mEnable || mBusy || mContent == null) {
            return false;
        }
        if (dy > 0) {
            return mHeader != null && !mContent.canScrollVertically(-1);
        }
        return mFooter != null && !mContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop && canPull(dy)) {
                    startDrag(dy > 0);
                    mLastY = ev.getY();
                }
                break;
        }
        return mDragging;
    }

    private void startDrag(boolean down) {
        mDragging = true;
        mPastLimit = false;
        if (mAnim != null) {
            mAnim.cancel();
        }
        if (down) {
            mHeader.onPreDrag(mHeaderView);
        } else {
            mFooter.onPreDrag(mFooterView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float d = ev.getY() - mDownY;
                    if (Math.abs(d) <= mTouchSlop || !canPull(d)) {
                        return true;
                    }
                    startDrag(d > 0);
                }
                int y = getScrollY() - (int) ((ev.getY() - mLastY) / 2);
                mLastY = ev.getY();
                moveTo(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveTo(int y) {
        boolean top = y < 0;
        DragHander h = top ? mHeader : mFooter;
        View v = top ? mHeaderView : mFooterView;
        if (y == 0 || h == null) {
            scrollTo(0, 0);
            return;
        }
        int m = max(h, v);
        y = Math.max(-m, Math.min(m, y));
        scrollTo(0, y);
        h.onDropAnim(v, Math.abs(y));
        boolean past = Math.abs(y) >= limit(h, v);
        if (past != mPastLimit) {
            mPastLimit = past;
            h.onLimitDes(v, !past);
        }
    }

    private void release() {
        int y = getScrollY();
        if (y == 0) {
            return;
        }
        boolean top = y < 0;
        DragHander h = top ? mHeader : mFooter;
        View v = top ? mHeaderView : mFooterView;
        if (Math.abs(y) >= limit(h, v)) {
            mBusy = true;
            mActive = h;
            h.onStartAnim();
            animateTo(top ? -spring(h, v) : spring(h, v), refreshOrLoad(top));
        } else {
            animateTo(0, null);
        }
    }

    private void animateTo(int y, final Runnable end) {
        if (mAnim != null) {
            mAnim.cancel();
        }
        mAnim = ValueAnimator.ofInt(getScrollY(), y).setDuration(200);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                scrollTo(0, (Integer) a.getAnimatedValue());
            }
        });
        if (end != null) {
            mAnim.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator a) {
                    end.run();
                }
            });
        }
        mAnim.start();
    }
}

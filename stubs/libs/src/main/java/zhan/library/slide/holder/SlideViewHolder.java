// Stand-in for ViewHolder-Slide-Helper (not served here): a row that slides its content open by an offset, animated by the subclass.
package zhan.library.slide.holder;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SlideViewHolder extends RecyclerView.ViewHolder {

    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 1;

    private int mOffset;
    private int mState = STATE_CLOSE;

    public SlideViewHolder(View itemView) {
        super(itemView);
    }

    /** Open distance in dp. */
    public void setOffset(int offsetDp) {
        mOffset = (int) (offsetDp * itemView.getResources().getDisplayMetrics().density);
    }

    /** Puts a freshly bound row into the current state without animation. */
    public void onBindSlide(View targetView) {
        if (mState == STATE_OPEN) {
            targetView.scrollTo(-mOffset, 0);
            doAnimationSetOpen(STATE_OPEN);
        } else {
            targetView.scrollTo(0, 0);
            onBindSlideClose(STATE_CLOSE);
        }
    }

    public void setState(int state) {
        mState = state;
    }

    public void slideOpen() {
        animate(STATE_OPEN, 0f, 1f);
    }

    public void slideClose() {
        animate(STATE_CLOSE, 1f, 0f);
    }

    private void animate(int state, float from, float to) {
        if (mState == state) {
            return;
        }
        mState = state;
        ValueAnimator anim = ValueAnimator.ofFloat(from, to).setDuration(state == STATE_OPEN ? 300 : 150);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = (Float) a.getAnimatedValue();
                doAnimationSet((int) (-mOffset * f), f);
            }
        });
        anim.start();
    }

    public abstract void doAnimationSet(int offset, float fraction);

    public abstract void onBindSlideClose(int state);

    public abstract void doAnimationSetOpen(int state);
}

/*
 * Shows four direction buttons and, while one is held down, keeps reporting a move in that
 * direction to a registered listener. Each press starts a worker thread. That thread calls the
 * listener method matching the pressed button's id about every 40 ms. The shared volatile flag is
 * set on press and cleared on release or cancel, and clearing it ends the loop. The listener is
 * optional and is checked for null before each call, and its callbacks run on the worker thread,
 * not the UI thread.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.finetuning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.meldavik.kusdom.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 移动
 *
 */
public class FineTuningMoveFragment extends SupportFragment implements View.OnTouchListener {

    private ImageButton mBtnMoveUp;
    private ImageButton mBtnMoveDown;
    private ImageButton mBtnMoveLeft;
    private ImageButton mBtnMoveRight;

    /**
     * Receives the repeated move callbacks; it may be null, and the loop reads this field again
     * before every call, so a replacement takes effect on the next step.
     */
    private OnFineTuningMoveListener onFineTuningMoveListener;

    public OnFineTuningMoveListener getOnFineTuningMoveListener() {
        return onFineTuningMoveListener;
    }

    public void setOnFineTuningMoveListener(OnFineTuningMoveListener onFineTuningMoveListener) {
        this.onFineTuningMoveListener = onFineTuningMoveListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.finetuning_move_layout, container, false);
        init(view);
        return view;
    }

    /**
     * Called from onCreateView with the freshly inflated layout; all four buttons share this
     * fragment as their touch listener, so onTouch tells them apart by view id.
     */
    private void init(View rootView) {
        mBtnMoveUp = rootView.findViewById(R.id.btn_move_up);
        mBtnMoveDown = rootView.findViewById(R.id.btn_move_down);
        mBtnMoveLeft = rootView.findViewById(R.id.btn_move_left);
        mBtnMoveRight = rootView.findViewById(R.id.btn_move_right);

        mBtnMoveUp.setOnTouchListener(this);
        mBtnMoveDown.setOnTouchListener(this);
        mBtnMoveLeft.setOnTouchListener(this);
        mBtnMoveRight.setOnTouchListener(this);
    }


    // Read by the repeat thread, written on the UI thread
    private volatile boolean longClick;

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longClick = true;
                // A new thread is started for each press and keeps calling the listener until
                // longClick turns false; the first call is immediate, so holding a button for one
                // second gives about 25 moves (1000 ms / 40 ms).
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        while (longClick) {
                            switch (v.getId()) {
                                case R.id.btn_move_up:
                                    if (onFineTuningMoveListener != null) {
                                        onFineTuningMoveListener.onFineTuningMoveUp();
                                    }
                                    break;
                                case R.id.btn_move_down:
                                    if (onFineTuningMoveListener != null) {
                                        onFineTuningMoveListener.onFineTuningMoveDown();
                                    }
                                    break;
                                case R.id.btn_move_left:
                                    if (onFineTuningMoveListener != null) {
                                        onFineTuningMoveListener.onFineTuningMoveLeft();
                                    }
                                    break;
                                case R.id.btn_move_right:
                                    if (onFineTuningMoveListener != null) {
                                        onFineTuningMoveListener.onFineTuningMoveRight();
                                    }
                                    break;
                                default:
                                    break;
                            }

                            try {
                                // The 40 ms pause sets the repeat rate; an interrupt only prints
                                // the stack trace, and the loop carries on while the flag is still
                                // set.
                                Thread.sleep(40);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag on both release and cancel ends the worker loop after its
                // current sleep, so a gesture taken over by a parent view also stops the movement.
                longClick = false;
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling, such as
        // its pressed state, still runs.
        return false;
    }

    /**
     * Implemented by whoever owns the item being adjusted; each method stands for one step in one
     * direction and may be called many times per second from a non-UI thread.
     */
    public interface OnFineTuningMoveListener {
        /**
         * 往上移动
         */
        void onFineTuningMoveUp();

        /**
         * 往下移动
         */
        void onFineTuningMoveDown();

        /**
         * 往左移动
         */
        void onFineTuningMoveLeft();

        /**
         * 往右移动
         */
        void onFineTuningMoveRight();
    }
}

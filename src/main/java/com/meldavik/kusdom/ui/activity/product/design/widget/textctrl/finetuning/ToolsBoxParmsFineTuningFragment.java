/*
 * Hosts the fine-tuning tool panel: a row of tab labels above a container into which the move
 * child fragment is loaded. Only the move tab is visible, and init creates only the move fragment,
 * passing it the listener held here. The listener must therefore be set before onCreateView runs.
 * Setting it later updates this field but not the child that already exists.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.finetuning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldavik.kusdom.R;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 工具参数微调
 *
 */
public class ToolsBoxParmsFineTuningFragment extends SupportFragment implements View.OnClickListener {

    private TextView mTvScale;
    private TextView mTvRotate;
    private TextView mTvMove;

    private FineTuningMoveFragment mFineTuningMoveFragment;
    private FineTuningRoateFragment mFineTuningRoateFragment;
    private FineTuningScaleFragment mFineTuningScaleFragment;
    private SupportFragment[] mSupportFragments;
    /**
     * Forwarded to the move child in init; null is allowed and simply means no move callbacks are
     * made.
     */
    private FineTuningMoveFragment.OnFineTuningMoveListener onFineTuningMoveListener;

    public FineTuningMoveFragment.OnFineTuningMoveListener getOnFineTuningMoveListener() {
        return onFineTuningMoveListener;
    }

    public void setOnFineTuningMoveListener(FineTuningMoveFragment.OnFineTuningMoveListener onFineTuningMoveListener) {
        this.onFineTuningMoveListener = onFineTuningMoveListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toolsbox_parms_finetuning_layout, container, false);

        init(view);

        return view;
    }

    private void init(View rootView) {
        mTvScale = rootView.findViewById(R.id.tv_scale);
        mTvRotate = rootView.findViewById(R.id.tv_rotate);
        mTvMove = rootView.findViewById(R.id.tv_move);

        //隐藏 缩放、旋转
        mTvScale.setVisibility(View.GONE);
        mTvRotate.setVisibility(View.GONE);
        mTvMove.setVisibility(View.VISIBLE);

        // Each tab click goes through onClick, which uses showHideFragment to bring up the child
        // matching the clicked label.
        mTvScale.setOnClickListener(this);
        mTvRotate.setOnClickListener(this);
        mTvMove.setOnClickListener(this);

        mFineTuningMoveFragment = new FineTuningMoveFragment();
        mFineTuningMoveFragment.setOnFineTuningMoveListener(onFineTuningMoveListener);

        mFs = new ArrayList<>();
        mFs.add(mFineTuningMoveFragment);

        // Puts the move fragment into fl_content_container as the first child, so it is visible
        // without any tab click.
        loadRootFragment(R.id.fl_content_container, mFineTuningMoveFragment);
    }

    /**
     * Child fragments created by init; it holds only the move fragment.
     */
    private List<SupportFragment> mFs;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scale:
                showHideFragment(mFineTuningScaleFragment);
                break;
            case R.id.tv_rotate:
                showHideFragment(mFineTuningRoateFragment);
                break;
            case R.id.tv_move:
                showHideFragment(mFineTuningMoveFragment);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a list of jigsaw template layouts. Each row holds the live layout view itself, not a copy.
 * A tap reports the row's adapter position to the OnModelItemClickListener, and a caller can use
 * that position to find the template.
 */
package com.meldavik.kusdom.ui.activity.puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.puzzle.event.OnModelItemClickListener;
import com.meldavik.kusdom.ui.activity.puzzle.widget.JigsawModelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of jigsaw templates, each shown filled with the selected photos. A tap reports the
 * template's position.
 */
public class ModelLinearAdapter extends RecyclerView.Adapter<ModelLinearAdapter.ModelViewHolder> {

    private final Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setModels is called.
     */
    private List<JigsawModelLayout> mModels = new ArrayList<>();
    private OnModelItemClickListener mOnModelItemClickListener;

    public ModelLinearAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself and does not notify the adapter.
     */
    public void setModels(List<JigsawModelLayout> models) {
        mModels = models;
    }

    public void setOnModelItemClickListener(OnModelItemClickListener onModelItemClickListener) {
        mOnModelItemClickListener = onModelItemClickListener;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_puzzle_model, parent, false));
    }

    @Override
    public void onBindViewHolder(final ModelViewHolder holder, int position) {
        JigsawModelLayout model = mModels.get(position);
        holder.mFlModel.removeAllViews();
        if (model.getParent() != null) {
            ((ViewGroup) model.getParent()).removeView(model);
        }
        // The layout fills the row's frame.
        holder.mFlModel.addView(model, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnModelItemClickListener != null) {
                    // The position is read when the click happens, so a row that has moved reports
                    // its current place. During a layout change this can be
                    // RecyclerView.NO_POSITION.
                    mOnModelItemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    static class ModelViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout mFlModel;

        ModelViewHolder(View itemView) {
            super(itemView);
            mFlModel = itemView.findViewById(R.id.fl_model);
        }
    }
}

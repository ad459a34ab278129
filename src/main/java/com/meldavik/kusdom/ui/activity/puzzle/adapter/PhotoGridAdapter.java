/*
 * Grid of the photos in one directory, chosen by index from a shared directory list. The selection
 * is a list of path strings kept apart from any directory, so switching directories keeps it. Each
 * tap asks the OnItemCheckListener first. If allowed, it toggles the path and then sends a copy of
 * the selection to the OnPhotoCheckedChangeListener.
 */
package com.meldavik.kusdom.ui.activity.puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.puzzle.event.OnItemCheckListener;
import com.meldavik.kusdom.ui.activity.puzzle.event.OnPhotoCheckedChangeListener;
import com.meldavik.kusdom.ui.activity.puzzle.model.Photo;
import com.meldavik.kusdom.ui.activity.puzzle.model.PhotoDirectory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The photos of the current directory. A tap checks or unchecks a photo once the
 * OnItemCheckListener allows it; the checked paths, in tap order, are kept across directories.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {

    private final Context mContext;
    private final List<PhotoDirectory> mDirectories;
    /**
     * Paths in the order they were checked. Matching is by string equality, so the same file
     * checked in two directories counts as one entry.
     */
    private final ArrayList<String> mSelectedPaths = new ArrayList<>();
    private int mCurrentDirectoryIndex = 0;
    private OnItemCheckListener mOnItemCheckListener;
    private OnPhotoCheckedChangeListener mOnPhotoCheckedChangeListener;

    public PhotoGridAdapter(Context context, List<PhotoDirectory> directories) {
        mContext = context;
        mDirectories = directories;
    }

    /**
     * Only stores the index and does not notify the adapter.
     */
    public void setCurrentDirectoryIndex(int currentDirectoryIndex) {
        mCurrentDirectoryIndex = currentDirectoryIndex;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        mOnItemCheckListener = onItemCheckListener;
    }

    public void setOnPhotoCheckedChangeListener(OnPhotoCheckedChangeListener onPhotoCheckedChangeListener) {
        mOnPhotoCheckedChangeListener = onPhotoCheckedChangeListener;
    }

    private List<Photo> getCurrentPhotos() {
        // An index at or past the end gives an empty list; for example, with no directories the
        // grid shows nothing.
        if (mCurrentDirectoryIndex >= mDirectories.size()) {
            return Collections.emptyList();
        }
        return mDirectories.get(mCurrentDirectoryIndex).getPhotos();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_puzzle_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        final Photo photo = getCurrentPhotos().get(position);
        Glide.with(mContext)
                .load(photo.getPath())
                .placeholder(R.drawable.ic_loading_logo)
                .into(holder.mIvPhoto);
        // The check state comes from the path list and not from the holder, so recycled rows show
        // the right state.
        holder.mCbSelected.setChecked(mSelectedPaths.contains(photo.getPath()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the photo's state before the tap and the count before the tap.
                // Returning false leaves both the list and the checkbox as they were.
                boolean isCheck = mSelectedPaths.contains(photo.getPath());
                if (mOnItemCheckListener != null
                        && !mOnItemCheckListener.OnItemCheck(holder.getAdapterPosition(), photo, isCheck, mSelectedPaths.size())) {
                    return;
                }
                // For example, with [A, B] checked, tapping A gives [B], and then tapping C gives
                // [B, C].
                if (isCheck) {
                    mSelectedPaths.remove(photo.getPath());
                } else {
                    mSelectedPaths.add(photo.getPath());
                }
                holder.mCbSelected.setChecked(!isCheck);
                if (mOnPhotoCheckedChangeListener != null) {
                    // The listener gets a copy, so changes to it do not reach the adapter's own
                    // list.
                    mOnPhotoCheckedChangeListener.onCheckedChange(new ArrayList<>(mSelectedPaths));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCurrentPhotos().size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvPhoto;
        private final CheckBox mCbSelected;

        PhotoViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = itemView.findViewById(R.id.iv_photo);
            mCbSelected = itemView.findViewById(R.id.cb_selected);
        }
    }
}

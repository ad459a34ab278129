/*
 * ListView adapter over a list of photo directories. Each row shows the directory's first photo as
 * its cover, its name and the number of photos it holds.
 */
package com.meldavik.kusdom.ui.activity.puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.puzzle.model.PhotoDirectory;

import java.util.List;

/**
 * Rows of the directory switcher: the newest photo as cover, the name and the photo count.
 */
public class PopupDirectoryListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<PhotoDirectory> mDirectories;

    public PopupDirectoryListAdapter(Context context, List<PhotoDirectory> directories) {
        mContext = context;
        mDirectories = directories;
    }

    @Override
    public int getCount() {
        return mDirectories.size();
    }

    @Override
    public PhotoDirectory getItem(int position) {
        return mDirectories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_puzzle_directory, parent, false);
        }
        PhotoDirectory directory = getItem(position);
        ImageView ivCover = convertView.findViewById(R.id.iv_cover);
        // An empty directory shows the placeholder drawable; otherwise the first photo's path is
        // loaded with Glide.
        if (directory.getPhotos().isEmpty()) {
            ivCover.setImageResource(R.drawable.ic_loading_logo);
        } else {
            Glide.with(mContext).load(directory.getPhotos().get(0).getPath()).into(ivCover);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(directory.getName());
        ((TextView) convertView.findViewById(R.id.txt_count)).setText(String.valueOf(directory.getPhotos().size()));
        return convertView;
    }
}

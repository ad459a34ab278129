// Stand-in for IndexableRecyclerView (not served here): the indexed list with an A-Z side bar; tapping a letter jumps to it and shows it large.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class IndexableLayout extends FrameLayout {

    /** Sorts by index letter only, keeping the given order inside a letter. */
    public static final int MODE_FAST = 0;
    /** Also sorts by the whole text inside a letter. */
    public static final int MODE_ALL_LETTERS = 1;

    private final RecyclerView mRecycler;
    private final LinearLayout mBar;
    private final TextView mOverlay;
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mRecycler = new RecyclerView(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecycler, new LayoutParams(-1, -1));
        // The letter bar is a plain column of TextViews that react only to taps. In the library, a
        // finger can also be dragged along the bar to move from letter to letter, and a sticky
        // letter header is drawn over the list; this stub has neither.
        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.VERTICAL);
        addView(mBar, new LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
        mOverlay = new TextView(context);
        mOverlay.setTextSize(32);
        mOverlay.setTextColor(0xFFFFFFFF);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams((int) (72 * d), (int) (72 * d), Gravity.CENTER));
        setOverlayStyle_MaterialDesign(0xFF666666);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
    }

    int compareMode() {
        return mCompareMode;
    }

    public void setOverlayStyle_Center() {
        overlayBackground(0xAA000000, 8);
    }

    public void setOverlayStyle_MaterialDesign(int color) {
        overlayBackground(color, 36);
    }

    private void overlayBackground(int color, int radiusDp) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(radiusDp * getResources().getDisplayMetrics().density);
        mOverlay.setBackground(bg);
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        mRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return adapter.rows().get(position).getItemType();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == EntityWrapper.TYPE_TITLE) {
                    return adapter.onCreateTitleViewHolder(parent);
                }
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            adapter.onContentClick(v, pos);
                        }
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                EntityWrapper<T> row = adapter.rows().get(position);
                if (row.getData() == null) {
                    adapter.onBindTitleViewHolder(holder, row.getIndexTitle());
                } else {
                    adapter.onBindContentViewHolder(holder, row.getData());
                }
            }

            @Override
            public int getItemCount() {
                return adapter.rows().size();
            }
        });
        onDataChanged();
    }

    void onDataChanged() {
        if (mRecycler.getAdapter() != null) {
            mRecycler.getAdapter().notifyDataSetChanged();
        }
        mBar.removeAllViews();
        List<? extends EntityWrapper<?>> rows = mAdapter.rows();
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getData() != null) {
                continue;
            }
            final String letter = rows.get(i).getIndexTitle();
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(11);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpTo(position, letter);
                }
            });
            mBar.addView(tv);
        }
    }

    private void jumpTo(int position, String letter) {
        RecyclerView.LayoutManager lm = mRecycler.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            mRecycler.scrollToPosition(position);
        }
        mOverlay.setText(letter);
        mOverlay.setVisibility(VISIBLE);
        removeCallbacks(mHideOverlay);
        postDelayed(mHideOverlay, 500);
    }

    private final Runnable mHideOverlay = new Runnable() {
        @Override
        public void run() {
            mOverlay.setVisibility(GONE);
        }
    };
}

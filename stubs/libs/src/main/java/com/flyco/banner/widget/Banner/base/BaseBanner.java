// Stand-in for FlycoBanner (not served here): a ViewPager banner whose pages come from onCreateItemView, with a title bar and timed paging up to the last page.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    private static final long PERIOD_MILLIS = 5000;

    protected Context context;
    protected DisplayMetrics dm;
    protected ViewPager vp;
    protected List<E> list = new ArrayList<>();
    protected LinearLayout bottomBar;
    private final TextView mTitle;
    private OnItemClickL mOnItemClickL;
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int next = vp.getCurrentItem() + 1;
            // Paging stops on the last page here, whereas the library's banner can loop back to
            // the first.
            if (next < list.size()) {
                vp.setCurrentItem(next);
                postDelayed(this, PERIOD_MILLIS);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs goes to RelativeLayout only; unlike the library, XML settings such as delay, period,
     * loop, title or indicator display are not read.
     */
    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        dm = context.getResources().getDisplayMetrics();
        vp = new ViewPager(context);
        addView(vp, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(6 * dm.density);
        bottomBar.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextColor(0xFFFFFFFF);
        bottomBar.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, barParams);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
    }

    public abstract View onCreateItemView(int position);

    public void onTitleSlect(TextView tv, int position) {
    }

    protected void onPageShown(int position) {
        onTitleSlect(mTitle, position);
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        this.list = list;
        return (T) this;
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    public void startScroll() {
        removeCallbacks(mNextPage);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View item = onCreateItemView(position);
                item.setOnClickListener(v -> {
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(position);
                    }
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (!list.isEmpty()) {
            onPageShown(0);
            postDelayed(mNextPage, PERIOD_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}

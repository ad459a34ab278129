// Stand-in for ViewHolder-Slide-Helper (not served here): opens or closes all registered rows together.
package zhan.library.slide;

import java.util.ArrayList;
import java.util.List;

import zhan.library.slide.holder.SlideViewHolder;

public class ISlideHelper {

    private final List<SlideViewHolder> mHolders = new ArrayList<>();
    private int mState = SlideViewHolder.STATE_CLOSE;

    public void add(SlideViewHolder holder) {
        holder.setState(mState);
        mHolders.add(holder);
    }

    public void slideOpen() {
        mState = SlideViewHolder.STATE_OPEN;
        for (SlideViewHolder h : mHolders) {
            h.slideOpen();
        }
    }

    public void slideClose() {
        mState = SlideViewHolder.STATE_CLOSE;
        for (SlideViewHolder h : mHolders) {
            h.slideClose();
        }
    }
}

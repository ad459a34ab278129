// Stand-in for ProgressManager (not served here): bytes written so far of one request body.
package me.jessyan.progressmanager.body;

public class ProgressInfo {

    private final long mId;
    private long mCurrentBytes;
    private long mContentLength;

    public ProgressInfo(long id) {
        mId = id;
    }

    void update(long current, long length) {
        mCurrentBytes = current;
        mContentLength = length;
    }

    public long getId() {
        return mId;
    }

    public long getCurrentbytes() {
        return mCurrentBytes;
    }

    public long getContentLength() {
        return mContentLength;
    }

    public boolean isFinish() {
        return mContentLength > 0 && mCurrentBytes >= mContentLength;
    }

    public int getPercent() {
        return mContentLength <= 0 ? 0 : (int) (mCurrentBytes * 100 / mContentLength);
    }
}

// Stand-in for RxDownload2 (not served here): bytes downloaded so far of one file.
package zlc.season.rxdownload2.entity;

import java.util.Locale;

public class DownloadStatus {

    private final long mDownloadSize;
    private final long mTotalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        mDownloadSize = downloadSize;
        mTotalSize = totalSize;
    }

    public long getDownloadSize() {
        return mDownloadSize;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    /** For example "42.50%"; "0.00%" while the size is unknown. */
    public String getPercent() {
        double p = mTotalSize <= 0 ? 0 : mDownloadSize * 100.0 / mTotalSize;
        return String.format(Locale.US, "%.2f%%", p);
    }
}

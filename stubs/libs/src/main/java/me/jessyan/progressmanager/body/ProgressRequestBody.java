// Stand-in for ProgressManager (not served here): a request body that reports each written chunk on the main thread.
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final RequestBody mDelegate;
    private final List<ProgressListener> mListeners;
    private final ProgressInfo mInfo = new ProgressInfo(SystemClock.elapsedRealtime());

    public ProgressRequestBody(RequestBody delegate, List<ProgressListener> listeners) {
        mDelegate = delegate;
        mListeners = listeners;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mDelegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long length = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long mWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                mWritten += byteCount;
                final long written = mWritten;
                // Posts an update to the main thread for every chunk written, with no time limit
                // between updates, unlike ProgressManager, which reports at most once per refresh
                // interval (150 ms by default) plus once on the last chunk.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        mInfo.update(written, length);
                        for (ProgressListener l : mListeners) {
                            l.onProgress(mInfo);
                        }
                    }
                });
            }
        });
        try {
            mDelegate.writeTo(counting);
            counting.flush();
        } catch (final IOException e) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener l : mListeners) {
                        l.onError(mInfo.getId(), e);
                    }
                }
            });
            throw e;
        }
    }
}

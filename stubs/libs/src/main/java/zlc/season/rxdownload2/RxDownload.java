// Stand-in for RxDownload2 (not served here): downloads a URL to a file with OkHttp, reporting progress as an RxJava 2 stream.
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownload {

    private static volatile RxDownload sInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Map<String, File> mDone = new ConcurrentHashMap<>();
    private String mSavePath;
    private int mMaxRetryCount = 3;

    private RxDownload(Context context) {
        File dir = context.getExternalFilesDir(null);
        mSavePath = (dir != null ? dir : context.getFilesDir()).getPath();
    }

    public static RxDownload getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RxDownload.class) {
                if (sInstance == null) {
                    sInstance = new RxDownload(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public RxDownload defaultSavePath(String savePath) {
        mSavePath = savePath;
        return this;
    }

    /** Kept for the API; each file is fetched over one connection. */
    public RxDownload maxThread(int max) {
        return this;
    }

    public RxDownload maxRetryCount(int max) {
        mMaxRetryCount = max;
        return this;
    }

    /** Kept for the API; downloads are not queued. */
    public RxDownload maxDownloadNumber(int max) {
        return this;
    }

    /** The finished file of this URL ({file}), or null when none was downloaded. */
    public File[] getRealFiles(String url) {
        File file = mDone.get(url);
        return file != null && file.exists() ? new File[]{file} : null;
    }

    public <Upstream> ObservableTransformer<Upstream, DownloadStatus> transform(final String url, final String saveName) {
        return new ObservableTransformer<Upstream, DownloadStatus>() {
            @Override
            public ObservableSource<DownloadStatus> apply(Observable<Upstream> upstream) {
                return upstream.flatMap(new Function<Upstream, ObservableSource<DownloadStatus>>() {
                    @Override
                    public ObservableSource<DownloadStatus> apply(Upstream ignored) {
                        return download(url, saveName);
                    }
                });
            }
        };
    }

    private Observable<DownloadStatus> download(final String url, final String saveName) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) throws Exception {
                File file = new File(mSavePath, saveName);
                File tmp = new File(mSavePath, saveName + ".tmp");
                file.getParentFile().mkdirs();
                // Each attempt, retries included, requests the whole file and rewrites the .tmp
                // file from its first byte, unlike RxDownload2, which resumes an interrupted
                // download by byte range.
                try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    long total = body.contentLength(), done = 0, step = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = Okio.buffer(Okio.sink(tmp)).outputStream()) {
                        for (int n; (n = in.read(buf)) != -1 && !emitter.isDisposed(); ) {
                            out.write(buf, 0, n);
                            done += n;
                            long now = total > 0 ? done * 100 / total : done >> 16;
                            if (now != step) {
                                step = now;
                                emitter.onNext(new DownloadStatus(done, total));
                            }
                        }
                    }
                    if (emitter.isDisposed()) {
                        return;
                    }
                    if ((file.exists() && !file.delete()) || !tmp.renameTo(file)) {
                        throw new IOException("cannot move " + tmp + " to " + file);
                    }
                    mDone.put(url, file);
                    emitter.onNext(new DownloadStatus(done, done));
                    emitter.onComplete();
                }
            }
        }).retry(mMaxRetryCount).subscribeOn(Schedulers.io());
    }
}

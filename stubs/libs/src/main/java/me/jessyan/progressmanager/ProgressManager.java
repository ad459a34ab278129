// Stand-in for ProgressManager (not served here): an OkHttp interceptor that wraps request bodies of listened URLs to report upload progress.
package me.jessyan.progressmanager;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.jessyan.progressmanager.body.ProgressRequestBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();
    private final Map<String, List<ProgressListener>> mRequestListeners = new ConcurrentHashMap<>();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /** Listeners are matched on path and query, so the same route on another host still reports. */
    public void addRequestListener(String url, ProgressListener listener) {
        List<ProgressListener> list = mRequestListeners.get(key(url));
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            mRequestListeners.put(key(url), list);
        }
        list.add(listener);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                List<ProgressListener> listeners = mRequestListeners.get(key(request.url().toString()));
                if (listeners != null && request.body() != null) {
                    request = request.newBuilder()
                            .method(request.method(), new ProgressRequestBody(request.body(), listeners))
                            .build();
                }
                return chain.proceed(request);
            }
        });
    }

    /**
     * In ProgressManager, listeners are looked up by the whole URL string, so scheme and host must
     * match too. This stub drops them and matches only path and query.
     */
    private static String key(String url) {
        HttpUrl u = HttpUrl.parse(url);
        if (u == null) {
            return url;
        }
        return u.encodedPath() + (u.encodedQuery() == null ? "" : "?" + u.encodedQuery());
    }
}

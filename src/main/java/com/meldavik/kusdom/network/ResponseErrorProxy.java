/*
 * Runs every call on a target object through a dynamic proxy and turns its failures into
 * ResponseError values that carry a status and a message. invoke defers the real call inside an
 * Observable. retryWhen then sorts each failure: network errors become 700, HTTP error bodies are
 * parsed as ResponseError, parse failures become 500, and anything else becomes 800. A 401 starts
 * one shared re-login held in a static field, and the original call is resubscribed when that
 * login emits.
 */
package com.meldavik.kusdom.network;

import android.util.Log;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.network.conver.TokenException;
import com.meldavik.kusdom.util.StringFetcher;
import com.google.gson.JsonParseException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * <blockquote><pre>
 * 动态代理模式
 * </pre></blockquote>
 */
public class ResponseErrorProxy implements InvocationHandler {


    public static final String TAG = ResponseErrorProxy.class.getSimpleName();
    /**
     * The object whose methods are forwarded; each of its methods that is called through the proxy
     * must return an Observable, because the result is cast to one.
     */
    private Object mProxyObject;
    private RestApiClient mRestApiClient;
    /**
     * Shared by all proxy instances: the re-login in flight, or null when none is running. It is
     * read and written only under the ResponseErrorProxy.class lock.
     */
    private static Observable<?> sRefreshLogin;

    public ResponseErrorProxy(Object mProxyObject, RestApiClient mRestApiClient) {
        this.mProxyObject = mProxyObject;
        this.mRestApiClient=mRestApiClient;
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) {

        // Starting from just(null) moves the real call into flatMap, so each resubscription by
        // retryWhen invokes the target method again with the same args and issues a fresh request.
        return Observable.just(null).flatMap(new Func1<Object, Observable<?>>() {

            @Override
            public Observable<?> call(Object o) {
                try {
                    return (Observable<?>) method.invoke(mProxyObject, args);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reflection wraps an exception thrown by the target in
                    // InvocationTargetException, which matches none of the checks below, so it
                    // maps to 800.
                    return Observable.error(e);
                }
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> observable) {

                // Each failure becomes either a retry signal or a terminal error: an emission from
                // the returned Observable resubscribes the call, and an error ends it.
                return observable.flatMap(new Func1<Throwable, Observable<?>>() {

                    @Override
                    public Observable<?> call(Throwable throwable) {

                        ResponseError error;
                        if (throwable instanceof ConnectTimeoutException
                                || throwable instanceof  java.net.SocketTimeoutException
                                || throwable instanceof  UnknownHostException
                                || throwable instanceof  java.net.ConnectException){
                            error = new ResponseError(700, StringFetcher.getString(R.string.toast_error_network));

                        }else if(throwable instanceof  HttpException){
                            HttpException httpException = (HttpException) throwable;
                            try{
                                String error_json = httpException.response().errorBody().string();
                                // Gson returns null for an empty body, and the next check maps
                                // that to 500; malformed JSON throws JsonParseException, also 500;
                                // any other failure while reading the body maps to 800.
                                error = GsonHelper.builderGson().fromJson(error_json,ResponseError.class);
                                if (error == null) {
                                    error = new ResponseError(500, StringFetcher.getString(R.string.toast_error_server));
                                }

                            }catch (Exception e){

                                if(e instanceof JsonParseException){

                                    error = new ResponseError(500, StringFetcher.getString(R.string.toast_error_server));
                                }else {
                                    error = new ResponseError(800, StringFetcher.getString(R.string.toast_error_unknown));
                                }
                            }

                        }else if(throwable instanceof TokenException){
                            error = new ResponseError(401, "Token 过期");

                        }else{
                            if (throwable instanceof JsonParseException){
                                error = new ResponseError(500, StringFetcher.getString(R.string.toast_error_server));
                            }else {
                                error = new ResponseError(800, StringFetcher.getString(R.string.toast_error_unknown));
                            }
                        }

                        // For example, an HttpException whose body parses with status 401 takes
                        // this path, just like a TokenException.
                        if (error.getStatus() == 401){
                            // token 过期，重新登录后重试
                            return refreshTokenWhenTokenInvalid();
                        }

                        return Observable.error(error);
                    }
                });
            }
        });

    }

    /**
     * 退出登录后用保存的账号密码重新登录，成功后保存新的登录信息
     * @return 登录请求
     */
    private Observable<?> refreshTokenWhenTokenInvalid() {
        Log.i("print", "refreshTokenWhenTokenInvalid() 1");
        synchronized (ResponseErrorProxy.class){
            // A caller that arrives while a login is in flight gets the same cached Observable, so
            // concurrent 401s send only one login request.
            if (sRefreshLogin != null) {
                return sRefreshLogin;
            }
            AppHelper.logOut();
            Log.i("print", "refreshTokenWhenTokenInvalid() 2");
            // Email and password are read after logOut(), so the stored account and password must
            // still be available when it returns. No request is sent until retryWhen subscribes.
            sRefreshLogin = mRestApiClient.accountService()
                    .login(AppHelper.getAppLanguage(),AppHelper.getAccount().getEmail(),AppHelper.getAccountPwd())
                    .doOnNext(new Action1<ResponseKusdom<KusdomUser>>() {
                        @Override
                        public void call(ResponseKusdom<KusdomUser> responseKusdom) {

                                            Log.i("print", "找到了");
                                            // The user is saved through savelogIn before the
                                            // emission reaches retryWhen and triggers the retry.
                                            AppHelper.savelogIn(responseKusdom.getData());

                                            Observable.error(new ResponseError(401,"Token 过期"));


                        }
                    })
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            // Clearing the field on completion or error lets a later 401 start a
                            // new login; cache() still replays the result to subscribers that are
                            // already attached.
                            synchronized (ResponseErrorProxy.class){
                                sRefreshLogin = null;
                            }
                        }
                    })
                    .cache();
            return sRefreshLogin;

                                }
    }
}

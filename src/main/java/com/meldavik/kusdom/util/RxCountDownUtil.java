/*
 * Builds a seconds countdown stream whose values arrive on the Android main thread.
 */
package com.meldavik.kusdom.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 倒计时
 */
public class RxCountDownUtil {

    /**
     * 每秒发出剩余秒数 time, time-1 ... 0，然后完成；在主线程回调
     */
    public static Observable<Integer> countdown(int time) {
        // A negative time counts as 0, which gives a single emission of 0.
        final int countTime = time < 0 ? 0 : time;
        // The first tick comes at once, with delay 0. For time 3, ticks 0,1,2,3 map to 3,2,1,0
        // over three seconds, and take(countTime + 1) completes after the 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Keeps one shared list of activities so they can be finished by instance, by class or all at
 * once. addActivity and removeActivity keep the list current. finishActivity and appExit take
 * activities off the list and call finish only on those not already finishing.
 */
package com.meldavik.kusdom.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开中的Activity，退出应用时逐个关闭
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final Stack<Activity> mActivities = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack create() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // The contains check stops the same activity from being added twice, so one remove is
        // enough to drop it.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        mActivities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes from mActivities, and removing from the
        // list being iterated would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Matches the exact class only, so subclasses of cls stay open.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public void appExit() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the list after the loop, so activities that were already finishing are dropped
        // too.
        mActivities.clear();
    }
}

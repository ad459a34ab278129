/*
 * Process entry point. onCreate stores the instance for the static getters, sets up Hawk storage,
 * registers the route tables, starts ARouter and initialises AppHelper. It then builds a Dagger
 * object graph from ApplicationModule, fills mMainController from it and initialises that
 * controller.
 */
package com.meldavik.kusdom.context;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.config.AppRouter;
import com.meldavik.kusdom.controller.MainController;
import com.meldavik.kusdom.module.ApplicationModule;
import com.orhanobut.hawk.Hawk;

import javax.inject.Inject;

import dagger.ObjectGraph;

/**
 * 应用入口：初始化存储、路由和语言，建立依赖注入图并启动 MainController
 */
public class AppApplication extends Application {

    /**
     * Set first in onCreate; until then both static getters return null.
     */
    private static AppApplication sInstance;

    @Inject
    MainController mMainController;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        Hawk.init(this).build();
        // The route tables must be loaded before ARouter.init, which opens the interceptor service
        // listed in them.
        AppRouter.registerRoutes();
        ARouter.init(this);
        AppHelper.init(this);

        ObjectGraph objectGraph = ObjectGraph.create(new ApplicationModule());
        // mMainController stays null until this call fills it.
        objectGraph.inject(this);
        // 控制器在应用存活期间一直处于初始化状态，界面 attach 时即加载数据
        mMainController.init();
    }

    public static AppApplication getContext() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance;
    }

    public MainController getMainController() {
        return mMainController;
    }
}

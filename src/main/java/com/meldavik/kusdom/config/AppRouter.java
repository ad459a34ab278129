package com.meldavik.kusdom.config;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the ARouter route tables. ARouter finds them by scanning the app's dex files or
 * through its Gradle plugin; neither exists here, so the roots are loaded directly. Call before
 * ARouter.init: init opens "/arouter/service/interceptor" (arouter-api's own table), and every
 * later navigation needs that service.
 */
public final class AppRouter {

    private AppRouter() {
    }

    public static void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        IRouteRoot[] roots = {new ARouter$$Root$$arouterapi(), new ARouter$$Root$$app()};
        for (IRouteRoot root : roots) {
            root.loadInto(groups);
        }
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route table could not be registered", e);
        }
    }
}

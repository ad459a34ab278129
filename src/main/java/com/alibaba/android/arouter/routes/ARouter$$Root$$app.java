package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the app, in the form arouter-compiler generates; written by hand because no
 * annotation processor runs. config.AppRouter registers them.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("kshop", ARouter$$Group$$kshop.class);
    routes.put("main", ARouter$$Group$$main.class);
  }
}

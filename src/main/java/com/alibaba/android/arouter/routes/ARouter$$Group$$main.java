/*
 * Registers the main group's single route, which maps the settings path to MainMeSettingActivity
 * with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.setting.MainMeSettingActivity;

import java.util.Map;

/**
 * The "/main/..." route (config.AppConfig.AppPath), in the form arouter-compiler generates.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name main must match the key under which the root table registers this class, or
    // lookups miss it.
    atlas.put("/main/me/myaccount/mainmesetting", RouteMeta.build(RouteType.ACTIVITY, MainMeSettingActivity.class, "/main/me/myaccount/mainmesetting", "main", null, -1, -2147483648));
  }
}

/*
 * Registers the eight activity routes of the kshop group into the map that ARouter passes in,
 * keyed by path. Each RouteMeta repeats its path and the group name, so a lookup by key yields the
 * target activity class. Every route passes the same two trailing int arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.KShopCollectionActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.follow.KShopFollowActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.KShopProductActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.socical.KShopSocialActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.store.KShopStoreActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.KShopTransactionIndexActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.KShopTransactionSalesHistoryActivity;
import com.meldavik.kusdom.ui.activity.shopdetail.KShopDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "/kshop/..." routes (config.AppConfig.AppPath), in the form arouter-compiler generates.
 * "/kshop/mystore" declares its @Autowired extra mPageTitle (8 = String).
 */
public class ARouter$$Group$$kshop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys must be unique, because put on an existing path replaces the earlier entry and only the
    // later route survives.
    atlas.put("/kshop/collection", RouteMeta.build(RouteType.ACTIVITY, KShopCollectionActivity.class, "/kshop/collection", "kshop", null, -1, -2147483648));
    atlas.put("/kshop/follow", RouteMeta.build(RouteType.ACTIVITY, KShopFollowActivity.class, "/kshop/follow", "kshop", null, -1, -2147483648));
    // /kshop/mystore targets KShopDetailActivity from the shopdetail package rather than a class
    // under kshopmanger.child like the other routes. It is also the only route here with a
    // non-null extras map.
    atlas.put("/kshop/mystore", RouteMeta.build(RouteType.ACTIVITY, KShopDetailActivity.class, "/kshop/mystore", "kshop", new HashMap<String, Integer>(){{put("mPageTitle", 8); }}, -1, -2147483648));
    atlas.put("/kshop/product", RouteMeta.build(RouteType.ACTIVITY, KShopProductActivity.class, "/kshop/product", "kshop", null, -1, -2147483648));
    atlas.put("/kshop/social", RouteMeta.build(RouteType.ACTIVITY, KShopSocialActivity.class, "/kshop/social", "kshop", null, -1, -2147483648));
    atlas.put("/kshop/store", RouteMeta.build(RouteType.ACTIVITY, KShopStoreActivity.class, "/kshop/store", "kshop", null, -1, -2147483648));
    // Paths are case-sensitive map keys, so this route must be requested with SalesHistory
    // capitalised exactly as written.
    atlas.put("/kshop/transaction/SalesHistory", RouteMeta.build(RouteType.ACTIVITY, KShopTransactionSalesHistoryActivity.class, "/kshop/transaction/SalesHistory", "kshop", null, -1, -2147483648));
    atlas.put("/kshop/transaction/index", RouteMeta.build(RouteType.ACTIVITY, KShopTransactionIndexActivity.class, "/kshop/transaction/index", "kshop", null, -1, -2147483648));
  }
}

/*
 * Registers the six activity routes of the "sheep" group into a caller-supplied map keyed by path,
 * so a path string can be resolved to its activity class. Each RouteMeta repeats the key as its
 * path and names the group, plus an optional parameter map and two fixed ints.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tree.sheep.activity.MainActivity;
import com.tree.sheep.activity.Sh_AgreementActivity;
import com.tree.sheep.activity.Sh_ChatActivity;
import com.tree.sheep.activity.Sh_LoginActivity;
import com.tree.sheep.activity.Sh_ProposalActivity;
import com.tree.sheep.activity.Sh_SetActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sheep implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups must match keys exactly, including the comma in "/sheep/,main"; put replaces any
    // earlier entry under the same key.
    atlas.put("/sheep/,main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/sheep/,main", "sheep", null, -1, -2147483648));
    atlas.put("/sheep/agreenment", RouteMeta.build(RouteType.ACTIVITY, Sh_AgreementActivity.class, "/sheep/agreenment", "sheep", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    // The parameter map declares title and roomID, each paired with a numeric code passed through
    // unchanged.
    atlas.put("/sheep/chat", RouteMeta.build(RouteType.ACTIVITY, Sh_ChatActivity.class, "/sheep/chat", "sheep", new HashMap<String, Integer>() {{put("title", 8); put("roomID", 3); }}, -1, -2147483648));
    atlas.put("/sheep/lagin", RouteMeta.build(RouteType.ACTIVITY, Sh_LoginActivity.class, "/sheep/lagin", "sheep", null, -1, -2147483648));
    atlas.put("/sheep/proposal", RouteMeta.build(RouteType.ACTIVITY, Sh_ProposalActivity.class, "/sheep/proposal", "sheep", null, -1, -2147483648));
    atlas.put("/sheep/set", RouteMeta.build(RouteType.ACTIVITY, Sh_SetActivity.class, "/sheep/set", "sheep", null, -1, -2147483648));
  }
}

/*
 * Maps the group name "sheep" to the class whose loadInto fills in that group's routes, so they
 * load only when requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("sheep", ARouter$$Group$$sheep.class);
  }
}

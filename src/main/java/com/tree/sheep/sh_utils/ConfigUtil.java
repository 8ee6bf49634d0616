package com.tree.sheep.sh_utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tree.sheep.SheepApplication;
import com.tree.sheep.sh_network.entity.LoadDataBean;

/**
 * Keeps the config from loadData as JSON in the "config" preferences, so it outlives a restart.
 */
public class ConfigUtil {

    private static SharedPreferences preferences() {
        return SheepApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void de_saveLoadDataBean(LoadDataBean bean) {
        preferences().edit().putString("loadData", GsonUtil.GsonToString(bean)).commit();
    }

    /**
     * Never null: an empty config (all zero) when nothing was saved yet.
     */
    public static LoadDataBean config() {
        LoadDataBean bean = GsonUtil.GsonToBean(preferences().getString("loadData", null), LoadDataBean.class);
        return bean == null ? new LoadDataBean() : bean;
    }
}

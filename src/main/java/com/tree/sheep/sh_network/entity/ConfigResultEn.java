/*
 * Gson fills all three fields from the answer; only data has a getter, and toString re-serializes
 * the object.
 */
package com.tree.sheep.sh_network.entity;

import com.tree.sheep.sh_utils.GsonUtil;

/**
 * The loadData answer: {"code":0,"msg":"ok","data":{...}}.
 */
public class ConfigResultEn {

    private int code;
    private String msg;
    private LoadDataBean data;

    public LoadDataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return GsonUtil.GsonToString(this);
    }
}

package com.tree.sheep.sh_network.request;

import com.tree.sheep.bean.User;
import com.tree.sheep.sh_network.NetWorkCallBack;
import com.tree.sheep.sh_utils.GsonUtil;
import com.tree.sheep.sh_utils.UrlValueUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Backend calls. The JSON goes in the form field "req" in NetWorkStringUtil's wire form.
 */
public class NetWorkRequest {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * size users, picked by id; type is passed through.
     */
    public static void getUserList(int id, int size, int type, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("size", size);
        map.put("type", type);
        post("/v1/svc/v1/userList", map, callBack);
    }

    /**
     * Sends the edited profile; the caller stores the edits on success.
     */
    public static void UpdateUser(User user, NetWorkCallBack callBack) {
        post("/v1/svc/v1/updateUser", user, callBack);
    }

    private static void post(String path, Object req, NetWorkCallBack callBack) {
        callBack.begin();
        try {
            FormBody body = new FormBody.Builder()
                    .add("req", NetWorkStringUtil.requestString(GsonUtil.GsonToString(req)))
                    .build();
            client.newCall(new Request.Builder().url(UrlValueUtils.getApiUrl() + path).post(body).build()).enqueue(callBack);
        } catch (IllegalArgumentException e) {
            // 地址无效
            callBack.fail(null, e.getMessage());
        }
    }
}

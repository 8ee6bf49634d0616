/*
 * Adapts OkHttp's background-thread callback to a BaseCallBack whose methods run on the main
 * thread, posted through one Handler. NetWorkRequest calls begin before enqueueing the call. An
 * answer body is Base64-decoded, parsed as a JSON object and wrapped in a NetWordResult; a body of
 * any other shape becomes a failure carrying the HTTP status. Every path posted here finishes with
 * onEnd.
 */
package com.tree.sheep.sh_network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.tree.sheep.sh_network.request.NetWorkStringUtil;
import com.tree.sheep.sh_utils.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Turns an OkHttp answer into BaseCallBack calls on the main thread: onBegin, then onSuccess (code 0)
 * or onFail (no connection, HTTP error or an error code), then onEnd.
 */
public class NetWorkCallBack implements Callback {

    public interface BaseCallBack {
        void onBegin();

        void onSuccess(NetWordResult result) throws JSONException;

        void onFail(NetWordResult result, String errMsg);

        void onEnd();
    }

    private final BaseCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    public void begin() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onBegin();
            }
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // No answer at all, so result is null and onFail receivers must check it before reading.
        fail(null, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String body = NetWorkStringUtil.responseString(response.body().string());
            JsonObject json = GsonUtil.GsonToBean(body, JsonObject.class);
            // A missing "code" makes get return null and this line throw into the catch below; a
            // missing or JSON-null "data" becomes the text "null", e.g. {"code":0} gives getData()
            // equal to "null".
            final NetWordResult result = new NetWordResult(json.get("code").getAsInt(),
                    json.has("msg") ? json.get("msg").getAsString() : "", String.valueOf(json.get("data")));
            // A non-2xx status fails with the backend's msg even when its code is 0.
            if (!response.isSuccessful() || result.getCode() != 0) {
                fail(result, result.getMsg());
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callBack.onSuccess(result);
                    } catch (JSONException e) {
                        // A JSONException from the receiver's own parsing turns into onFail after
                        // onSuccess has already run; onEnd still follows.
                        callBack.onFail(result, e.getMessage());
                    }
                    callBack.onEnd();
                }
            });
        } catch (Exception e) {
            // 非约定格式的回答
            fail(null, "HTTP " + response.code());
        } finally {
            // Runs on every path, including the early return and the catch, so the body is always
            // closed.
            response.close();
        }
    }

    public void fail(final NetWordResult result, final String errMsg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFail(result, errMsg);
                callBack.onEnd();
            }
        });
    }
}

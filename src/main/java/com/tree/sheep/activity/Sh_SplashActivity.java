/*
 * Launch screen that makes the status bar transparent, starts a server check through checkUrl with
 * two proxy URLs, and then reacts through listener. On success it posts app and device details to
 * a loadData endpoint on a worker thread, saves the returned config, and routes on. On failure it
 * routes on at once. next() is called both at the end of the request and from its catch, so the
 * screen leaves for login or main whether the config loads or not.
 */
package com.tree.sheep.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tree.sheep.R;
import com.tree.sheep.base.BaseActivity;
import com.tree.sheep.model.UserModel;
import com.tree.sheep.sh_network.entity.ConfigResultEn;
import com.tree.sheep.sh_network.request.NetWorkStringUtil;
import com.tree.sheep.sh_network.request.OsEnum;
import com.tree.sheep.sh_utils.ConfigUtil;
import com.tree.sheep.sh_utils.Constant;
import com.tree.sheep.sh_utils.GsonUtil;
import com.tree.sheep.sh_utils.SystemUtil;
import com.tree.sheep.sh_utils.UrlValueUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Sh_SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // above android 5.0 全透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Layout flags let the content draw under the status bar. With the transparent color
            // set below, the splash layout shows behind it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // success() moves on by calling getConfig(). fail() logs and moves on with the config saved
        // before, if any.
        checkUrl(Constant.PROXY_SERVER_URL1, Constant.PROXY_SERVER_URL2, listener);
    }

    /**
     * Callback handed to checkUrl. Both branches end in next(); success gets there by way of the
     * config request.
     */
    BaseActivity.RequestListener listener = new RequestListener() {

        @Override
        public void success() {
            Log.e("启动界面-->", "success()");
            getConfig();
        }

        @Override
        public void fail() {
            Log.e("启动界面", "网络加载失败");
            next();
        }
    };

    /**
     * 获取url配置信息
     */
    private void getConfig() {
        // The request runs on a new thread because OkHttp's execute() blocks, and a blocking
        // network call on the main thread throws NetworkOnMainThreadException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = UrlValueUtils.getApiUrl() + "/v1/svc/v1/loadData";
                try {
                    String p = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName);
                    // metaData is null when the manifest has no meta-data. The exception is caught
                    // below, where next() is still called.
                    String channelId = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("TD_CHANNEL_ID");
                    Map<String, String> map = new HashMap<>();
                    map.put("packName", getPackageName());
                    map.put("appVersion", p);
                    map.put("appChannel", channelId);
                    map.put("mingcheng", getString(R.string.app_name));
                    // uniqueId is sent only when a nonzero id was saved before, so a launch with
                    // no saved id omits the field.
                    if (ConfigUtil.config().getUniqueId() != 0) {
                        map.put("uniqueId", "" + ConfigUtil.config().getUniqueId());
                    }
                    map.put("os", "" + OsEnum.ANDROID.getType());
                    map.put("mac", SystemUtil.de_getMacAddress(Sh_SplashActivity.this));
                    // The map becomes JSON, and NetWorkStringUtil.requestString turns that into
                    // the single form field req.
                    String reqString = GsonUtil.GsonToString(map);
                    // A new client for each call, with no retry and 10-second connect, write and
                    // read limits, so an unreachable server ends in an exception caught below
                    // instead of hanging the splash.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(false) //连接失败时不重试
                            .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                            .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时时间
                            .readTimeout(10, TimeUnit.SECONDS)//设置读取数据超时时间
                            .build();
                    RequestBody requestBody = new FormBody.Builder()
                            .add("req", NetWorkStringUtil.requestString(reqString))
                            .build();
                    Request request = new Request.Builder().url(url).post(requestBody).build();
                    // execute() blocks until the response arrives or a timeout throws IOException,
                    // which lands in the catch.
                    Response response = client.newCall(request).execute();
                    String str = null;
                    if (response.body() != null) {
                        // string() reads the whole body and closes it. When the body is null, str
                        // stays null and goes on to responseString as is.
                        str = response.body().string();
                    } else
                        Log.e("网络异常", "splashactivty");

                    // A parse failure or a null result throws into the catch. In that case nothing
                    // is saved and next() runs with the config saved before.
                    ConfigResultEn result = GsonUtil.GsonToBean(NetWorkStringUtil.responseString(str), ConfigResultEn.class);
                    // Only the data part of the result is stored.
                    ConfigUtil.de_saveLoadDataBean(result.getData());
                    Log.e("splash-->", "" + result.toString());
                    next();
                } catch (Exception e) {
                    e.printStackTrace();
                    next();
                }
            }
        }).start();
    }

    /**
     * Called after the config is saved, or after it failed to load. An id of 0 is treated as not
     * logged in. finish() removes the splash from the back stack.
     */
    private void next() {
        Log.e("splash-->", " " + UserModel.getInstance().getUser().toString());
        if (UserModel.getInstance().getUser().getId()==0) {
            ARouter.getInstance().build("/sheep/lagin").navigation();
        } else {
            ARouter.getInstance().build("/sheep/,main").navigation();
        }
        finish();
    }
}

/*
 * Starts the application: it sets up crash reporting, configures the shared HTTP layer, and then
 * runs the early module initialization. Every request through that layer goes through one
 * interceptor, which adds a timestamp header and, when a token is stored, a session header. A
 * fixed "app_key" header is added to all requests as well. It also overrides resource lookup so
 * resources always resolve against a default configuration.
 */
package com.wellebex.szwjs.pro;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.wellebex.szwjs.pro.model.RequestHandler;
import com.wellebex.szwjs.pro.server.ReleaseServer;
import com.tencent.bugly.crashreport.CrashReport;
import com.sollavel.lexueka.base.BaseApplication;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.config.ModuleLifecycleConfig;
import com.sollavel.lexueka.network.EasyConfig;
import com.sollavel.lexueka.network.config.IRequestInterceptor;
import com.sollavel.lexueka.network.model.HttpHeaders;
import com.sollavel.lexueka.network.model.HttpParams;

import okhttp3.OkHttpClient;

public class MyApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // 这里实现SDK初始化，appId替换成你的在Bugly平台申请的appId
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        ReleaseServer server = new ReleaseServer();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // The network setup must finish before initModuleAhead runs. This ordering means modules
        // started there already find the server, handler and headers in place.
        EasyConfig.with(okHttpClient)
                .setLogEnabled(true)// 设置请求日志
                .setServer(server)// 声明请求服务器
                .setHandler(new RequestHandler(this))// 设置请求处理策略
                .setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void intercept(String url, String method, HttpParams params, HttpHeaders headers) {
                        // Runs once for each request. The timestamp is the current epoch time in
                        // milliseconds, taken as a decimal string.
                        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
                        // The stored "TOKEN" defaults to "". So when no one is logged in, the
                        // session_token header is left off rather than sent empty.
                        String token =(String)SPUtil.get(getAppContext(), "TOKEN", "");
                        if (!TextUtils.isEmpty(token)) {
                            headers.put("session_token", token);
                        }
                    }
                })
                .setRetryCount(1)// 设置请求失败重试次数
                .setRetryTime(20 * 1000)
                .addHeader("app_key", "YOUR_APP_KEY") // AccessKeyId
                .into(); // 进行配置
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
    }

    /**
     * 使用默认配置更新资源
     * @return
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults sets the font scale to 1, among other fields. Because this runs on every
        // call, resource lookups ignore the user's system font size setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}

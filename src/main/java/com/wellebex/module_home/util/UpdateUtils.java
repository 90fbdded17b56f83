/*
 * Checks a remote version record against the installed app and, when the server's version is
 * higher, offers an update that opens the download URL in an external browser. updateVersion
 * drives the flow: the request result is converted to ModelUpdate and compared with
 * getAppVersionCode. Then one of two confirm dialogs is shown, chosen by the record's isupdate
 * flag, and the submit action of each calls installAPKWithBroswer.
 */
package com.wellebex.module_home.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_home.request.UpdateApi;
import com.wellebex.module_home.result.ModelUpdate;
import com.sollavel.lexueka.base.widget.dialog.ConfirmDialog;
import com.sollavel.lexueka.base.widget.dialog.ConfirmOrCancelDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

public class UpdateUtils {
    public final String DOWN_URL = "http://www.app-download.example/uploadFiles/apkfile/";

    private boolean isShow = false;

    private LifecycleOwner lifecycleOwner;
    private Context context;

    /**
     * The context must be able to show dialogs, since updateVersion builds both confirm dialogs
     * from it.
     */
    public UpdateUtils(LifecycleOwner lifecycleOwner,Context context, boolean isShow) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.isShow = isShow;
    }

    public void updateVersion() {
        UpdateApi updateApi = new UpdateApi();
        EasyHttp.get(lifecycleOwner)
                .api(updateApi)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The untyped result is serialized back to JSON and parsed again, which
                        // maps whatever structure the network layer produced onto ModelUpdate.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        final ModelUpdate versionModel = gson.fromJson(gson.toJson(result), ModelUpdate.class);
                        // Only a strictly greater server version triggers a prompt; an equal
                        // version shows nothing.
                        if (versionModel.getVersion() > getAppVersionCode(context)) {
                            //需要更新
                            Log.e("versionModel==", versionModel.getVersion() + "");
                            Log.e("versionModel==", getAppVersionCode(context) + "");

                            // When isupdate is true ConfirmDialog is used, otherwise
                            // ConfirmOrCancelDialog; both submit to the same browser download.
                            if (versionModel.isIsupdate()) {
                                //强制更新
                                final ConfirmDialog dialog = new ConfirmDialog(context, "您有新版本需要更新？");
                                dialog.show();
                                dialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                                    @Override
                                    public void onSubmit() {
                                        installAPKWithBroswer(context.getApplicationContext(), versionModel.getDownUrl());
                                    }
                                });
                            } else {
                                //选择更新
                                final ConfirmOrCancelDialog dialog = new ConfirmOrCancelDialog(context, "您有新版本需要更新？");
                                dialog.show();
                                dialog.setOnSubmit(new ConfirmOrCancelDialog.onSubmit() {
                                    @Override
                                    public void onSubmit() {
                                        installAPKWithBroswer(context.getApplicationContext(), versionModel.getDownUrl());
                                    }
                                });
                            }

                        }
                    }

                    // A failed request is ignored, so the user sees no prompt.
                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }


    /**
     * 获取本地软件版本号
     */
    public static long getAppVersionCode(Context ctx) {
        PackageInfo packInfo = null;
        long versionCode = 0;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = ctx.getPackageManager();
            // getPackageName()是当前应用的包名，0表示不附加额外标志
            packInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packInfo.versionCode;

        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // If the package lookup throws, the exception is logged and 0 is returned.
        return versionCode;
    }

    /**
     * 使用手机自带的浏览器下载apk安装包
     */
    public static void installAPKWithBroswer(Context context, String str) {
        try {
            Uri uri = Uri.parse(str);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the browser start from an application context, which is what
            // updateVersion passes; any exception, such as no app able to handle the URI, is
            // discarded.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

}

/*
 * Shows a progress dialog that, as soon as it is created, downloads a file from a URL into the
 * external storage root under the given name and then hands it to the package installer. onCreate
 * binds the progress views before fileDownLoader starts, because the download listener writes into
 * them, and the lifecycle owner scopes the request. On completion the install flow runs and the
 * dialog closes; on error a toast shows the message and the dialog closes.
 */
package com.wellebex.module_home.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wellebex.module_home.R;
import com.sollavel.lexueka.base.base_utils.MyToast;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.OnDownloadListener;
import com.sollavel.lexueka.network.model.HttpMethod;

import java.io.File;
import java.util.List;

/**
 *   下载帮助类
 */
public class DownloadDialog extends Dialog {

    private TextView mSpeed;
    private TextView mSize;
    private DownLoadProgressbar mProgress;
    private int max = 100;
    private int current = 0;
    private String speed = "1";
    private Context mContext;
    private String mAppName; //app名字 -- 下载文件名
    private String mDownUrl; //下载url地址

    private LifecycleOwner lifecycleOwner;

    public DownloadDialog(LifecycleOwner lifecycleOwner,Context context, String downUrl, String appName) {
        super(context, R.style.MyDialogUpdateStyle);
        mContext = context;
        mDownUrl = downUrl;
        mAppName = appName;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // Touch-outside and back dismissal are both off, so only the end of the download closes
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mProgress = (DownLoadProgressbar) findViewById(R.id.dp_game_progress);
        mSize = (TextView) findViewById(R.id.tv_size);
        mSpeed = (TextView) findViewById(R.id.tv_speed);
        mProgress.setMaxValue(max);
        mProgress.setVisibility(View.VISIBLE);

        fileDownLoader();
    }

    private void fileDownLoader() {
        EasyHttp.download(lifecycleOwner)
                .method(HttpMethod.GET)
                .file(new File(Environment.getExternalStorageDirectory(), mAppName))
                .url(mDownUrl)
                .listener(new OnDownloadListener() {

                    @Override
                    public void onStart(File file) {
                        mProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        mProgress.setCurrentValue(progress);
                    }

                    @Override
                    public void onComplete(File file) {
                        // Install is requested before dismiss, and the permission callback
                        // finishes after the dialog is gone, using the context captured at
                        // construction.
                        installApk(mContext, file);
                        dismiss();
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        MyToast.makeText(mContext, "下载出错：" + e.getMessage()).show();
                        dismiss();
                    }

                    @Override
                    public void onEnd(File file) {
                        //当前任务下载结束了
                        mProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onByte(File file, long totalByte, long downloadByte) {
                        // Integer division truncates to whole megabytes, so 5,500,000 bytes shows
                        // as 5MB.
                        mSize.setText(downloadByte / 1024 / 1024 + "MB/" + totalByte / 1024 / 1024 + "MB");
                    }
                })
                .start();
    }

    /**
     * 安装新版本应用
     *
     * @param context
     */
    private void installApk(final Context context, final File file) {
        // Asks for the install-packages permission and launches the installer only when every
        // requested permission was granted; a denial does nothing.
        XXPermissions.with(mContext)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            // NEW_TASK is needed because the context may not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }
}

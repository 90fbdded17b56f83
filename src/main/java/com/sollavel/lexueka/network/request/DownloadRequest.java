/*
 * Builds an OkHttp request from the stored settings, then streams the response body into mFile on
 * BaseRequest.EXECUTOR and reports each step to mListener through BaseRequest.post with mOwner.
 * The setters only store a value and return this, so they chain in any order, but file, url and
 * listener must be set before start(), which dereferences all three. Callbacks arrive as onStart,
 * then onByte/onProgress pairs, then either onComplete or onError, and onEnd last in both cases.
 */
package com.sollavel.lexueka.network.request;

import androidx.lifecycle.LifecycleOwner;

import com.sollavel.lexueka.network.EasyConfig;
import com.sollavel.lexueka.network.listener.OnDownloadListener;
import com.sollavel.lexueka.network.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves what a URL answers into a file, reporting progress to the listener on the main thread.
 */
public final class DownloadRequest {

    private final LifecycleOwner mOwner;
    /**
     * GET unless method() changes it; start() turns every other value into a POST.
     */
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        Request.Builder builder = new Request.Builder().url(BaseRequest.url(mUrl));
        // Any method other than GET sends a POST with an empty body and no media type.
        Request request = (mMethod == HttpMethod.GET ? builder.get() : builder.post(RequestBody.create(null, new byte[0]))).build();
        // onStart is posted before the background task is queued.
        BaseRequest.post(mOwner, () -> mListener.onStart(mFile));
        BaseRequest.EXECUTOR.execute(() -> {
            try (Response response = EasyConfig.getInstance().getClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body becomes an IOException, so the catch below
                // reports it through onError and no file is opened.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                // contentLength is -1 when the server gives no length; percent then stays 0 for
                // the whole download.
                long total = body.contentLength();
                long done = 0;
                // Starts at -1, below any percent, so the first chunk always posts an update.
                int progress = -1;
                File parent = mFile.getParentFile();
                if (parent != null) {
                    // The mkdirs result is ignored; if the directory cannot be made, the
                    // FileOutputStream below throws and the catch reports it.
                    parent.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Progress is posted only when the whole percent changes. For example,
                        // with total 20000 and done 8192, percent is 819200 / 20000 = 40.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != progress) {
                            progress = percent;
                            // The lambda needs a value that does not change, while done keeps
                            // growing.
                            long downloaded = done;
                            BaseRequest.post(mOwner, () -> {
                                mListener.onByte(mFile, total, downloaded);
                                mListener.onProgress(mFile, percent);
                            });
                        }
                    }
                }
                BaseRequest.post(mOwner, () -> mListener.onComplete(mFile));
            } catch (Exception e) {
                BaseRequest.post(mOwner, () -> mListener.onError(mFile, e));
            }
            // Outside the try, so onEnd follows both onComplete and onError.
            BaseRequest.post(mOwner, () -> mListener.onEnd(mFile));
        });
    }
}

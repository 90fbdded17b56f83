package com.sollavel.lexueka.network;

import androidx.lifecycle.LifecycleOwner;

import com.sollavel.lexueka.network.request.BaseRequest;
import com.sollavel.lexueka.network.request.DownloadRequest;
import com.sollavel.lexueka.network.request.GetRequest;
import com.sollavel.lexueka.network.request.PostRequest;

/**
 * Entry point: EasyHttp.get(owner).api(new ApiX()).request(callback) sends in the background and
 * answers on the main thread, unless the owner is destroyed by then; execute(...) sends on the
 * calling thread.
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }

    /**
     * Cancels every request in flight; their callbacks are not called.
     */
    public static void cancel() {
        BaseRequest.cancelRetries();
        EasyConfig.getInstance().getClient().dispatcher().cancelAll();
    }
}

package com.sollavel.lexueka.network.listener;

import java.io.File;

/**
 * Progress of a download, on the main thread: onStart, then onByte/onProgress while bytes arrive,
 * then onComplete or onError, and always onEnd.
 */
public interface OnDownloadListener {

    void onStart(File file);

    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);

    default void onByte(File file, long totalByte, long downloadByte) {
    }
}

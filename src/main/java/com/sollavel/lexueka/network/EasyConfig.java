/*
 * Holds the request layer's settings. with(client) starts a configuration that the chained setters
 * fill, and into() publishes it so every thread sees it. BaseRequest reads the client, server,
 * handler, interceptor, headers, logging flag and retry settings through getInstance, which throws
 * until into() has run, so into() must come before the first request. A later into() replaces the
 * configuration for requests built after it.
 */
package com.sollavel.lexueka.network;

import com.sollavel.lexueka.network.config.IRequestHandler;
import com.sollavel.lexueka.network.config.IRequestInterceptor;
import com.sollavel.lexueka.network.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Process-wide settings of the request layer: with(client) starts a configuration, into() makes it
 * the one every request uses.
 */
public final class EasyConfig {

    /**
     * Volatile, so a configuration published on one thread is seen by the pool threads that send
     * requests.
     */
    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private IRequestInterceptor mInterceptor;
    private boolean mLogEnabled;
    private int mRetryCount;
    private long mRetryTime;
    /**
     * Keeps headers in the order they were added; adding the same key again replaces its value.
     */
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyConfig.with(client)...into() has not been called");
        }
        return sConfig;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * How many times a request that timed out or could not resolve its host is sent again.
     */
    public EasyConfig setRetryCount(int count) {
        // 0, the default, means no retry. With 2, a request is sent up to three times in all:
        // attempts 0 and 1 retry, and attempt 2 rethrows.
        mRetryCount = count;
        return this;
    }

    /**
     * Wait in ms before such a retry.
     */
    public EasyConfig setRetryTime(long time) {
        // Passed to Thread.sleep on the request thread; 0, the default, retries at once.
        mRetryTime = time;
        return this;
    }

    /**
     * A header sent with every request.
     */
    public EasyConfig addHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    /**
     * Publishes this object itself, so setters called on it after into() still change later
     * requests.
     */
    public void into() {
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public long getRetryTime() {
        return mRetryTime;
    }

    /**
     * The live map. Each request copies it into its own HttpHeaders before the interceptor runs,
     * so the interceptor's changes stay with that one request.
     */
    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}

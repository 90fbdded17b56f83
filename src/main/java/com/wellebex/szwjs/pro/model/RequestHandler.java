package com.wellebex.szwjs.pro.model;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.sollavel.lexueka.network.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses every reply with Gson into the callback's type. Callers name Object, so the result is a
 * map/list tree whose numbers are Doubles (error_no 0 arrives as 0.0). Business errors
 * (error_no != 0) are results too: each caller reads error_no itself.
 */
public class RequestHandler implements IRequestHandler {

    private final Application mApplication;
    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new IOException("服务器响应异常：" + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("服务器没有返回数据");
        }
        String text = body.string();
        if (type == String.class) {
            return text;
        }
        Object result = mGson.fromJson(text, type);
        if (result == null) {
            throw new IOException("服务器没有返回数据");
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, Exception e) {
        // Screens show their own toast; the message only has to be readable and non-null.
        if (e instanceof SocketTimeoutException) {
            return new IOException("服务器请求超时，请稍后再试", e);
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new IOException("网络连接异常，请检查网络", e);
        }
        return e.getMessage() != null ? e : new IOException("请求出错，请稍后再试", e);
    }
}

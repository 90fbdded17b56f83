/*
 * Builds one HTTP request from an api object and sends it with OkHttp, retrying timeouts and
 * unknown hosts. build collects the object's non-null fields as parameters and copies the
 * configured headers. It lets the interceptor add to both, then makes a GET query or a POST body.
 * request runs send on a shared pool and hands the handler's result to the main thread; execute
 * does the same on the calling thread. mCall holds the latest attempt, so lifecycle destruction
 * and EasyHttp.cancel can stop it.
 */
package com.sollavel.lexueka.network.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.sollavel.lexueka.network.EasyConfig;
import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.config.IRequestType;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.model.BodyType;
import com.sollavel.lexueka.network.model.HttpHeaders;
import com.sollavel.lexueka.network.model.HttpMethod;
import com.sollavel.lexueka.network.model.HttpParams;
import com.sollavel.lexueka.network.model.ResponseClass;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request: the api object's fields are its parameters, the handler turns the reply into the
 * result. T is the concrete request type, so api(...) keeps it in a chain.
 */
public abstract class BaseRequest<T extends BaseRequest<?>> {

    /**
     * A pool of daemon threads named EasyHttp that grows as needed; idle threads are dropped after
     * 60 seconds, and none of them keeps the process alive.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });

    /** Counts EasyHttp.cancel() calls, which a request waiting to retry has no running call to receive. */
    private static final AtomicInteger CANCELS = new AtomicInteger();

    private final LifecycleOwner mOwner;
    private final HttpMethod mMethod;
    private IRequestApi mApi;
    /**
     * Volatile because send sets it on a pool thread while the lifecycle watcher and the
     * main-thread delivery read it.
     */
    private volatile Call mCall;

    BaseRequest(LifecycleOwner owner, HttpMethod method) {
        mOwner = owner;
        mMethod = method;
    }

    /**
     * Returns this cast to T, so a chain keeps the subclass's methods. The cast is right only when
     * a subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    /**
     * Sends in the background; the listener is called on the main thread, not at all if the owner
     * has been destroyed or the request cancelled.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        // build runs on the calling thread, so the interceptor runs there too, and an exception
        // while building throws to the caller rather than reaching the listener.
        Request request = build(config);
        // Read from the listener's class before sending. An anonymous new OnHttpListener<User>()
        // {} yields User; a lambda yields Object.
        Type type = resultType(listener);
        // a fragment removed by replace() starts a fresh lifecycle, so its destruction is watched as it happens
        boolean[] destroyed = {false};
        // Cancelling the running call makes execute throw, which ends the request early. The flag
        // makes delivery skip the listener even when the reply had already arrived.
        LifecycleEventObserver watcher = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed[0] = true;
                if (mCall != null) {
                    mCall.cancel();
                }
            }
        };
        // Lifecycle observers can only be added on the main thread. From any other thread, only
        // the state check in post guards delivery.
        boolean watched = mOwner != null && Looper.myLooper() == Looper.getMainLooper();
        if (watched) {
            mOwner.getLifecycle().addObserver(watcher);
        }
        EXECUTOR.execute(() -> {
            Object result = null;
            Exception error = null;
            // try-with-resources closes the response once requestSucceed returns, so the handler
            // must read the body inside that call.
            try (Response response = send(config, request)) {
                result = config.getHandler().requestSucceed(mOwner, response, type);
            } catch (Exception e) {
                // Failures from send and from requestSucceed both pass through requestFail, which
                // picks the exception the listener gets.
                error = config.getHandler().requestFail(mOwner, log(config, e));
            }
            Object succeed = result;
            Exception fail = error;
            // The observer is removed on the main thread, where it was added, before any early
            // return, so it does not outlive the request.
            post(mOwner, () -> {
                if (watched) {
                    mOwner.getLifecycle().removeObserver(watcher);
                }
                // A call cancelled by EasyHttp.cancel or by the watcher is dropped silently:
                // neither listener method runs.
                if (destroyed[0] || mCall.isCanceled()) {
                    return;
                }
                if (fail == null) {
                    ((OnHttpListener) listener).onSucceed(succeed);
                } else {
                    listener.onFail(fail);
                }
            });
        });
    }

    /**
     * Sends on the calling thread and returns the reply parsed into R.
     */
    @SuppressWarnings("unchecked")
    public <R> R execute(ResponseClass<R> clazz) throws Exception {
        EasyConfig config = EasyConfig.getInstance();
        try (Response response = send(config, build(config))) {
            // With new ResponseClass<List<User>>() {}, resultType gives List<User>, which the
            // handler parses the reply into.
            return (R) config.getHandler().requestSucceed(mOwner, response, resultType(clazz));
        } catch (Exception e) {
            // requestFail returns the exception to throw, so the handler can replace the raw one
            // with its own.
            throw config.getHandler().requestFail(mOwner, log(config, e));
        }
    }

    /**
     * Bumps the counter that a waiting retry compares after its sleep; running calls are cancelled
     * separately through the dispatcher.
     */
    public static void cancelRetries() {
        CANCELS.incrementAndGet();
    }

    private Response send(EasyConfig config, Request request) throws Exception {
        // Taken once per send. A cancel during an attempt marks that call cancelled; a cancel
        // during the sleep changes the counter. Either way no further attempt is made.
        int cancels = CANCELS.get();
        for (int retry = 0; ; retry++) {
            // Each attempt needs a new Call, because an OkHttp Call can run only once.
            mCall = config.getClient().newCall(request);
            try {
                return mCall.execute();
            } catch (SocketTimeoutException | UnknownHostException e) {
                // Other IOExceptions and HTTP error codes are not retried. A retry count of 0
                // rethrows the first timeout.
                if (retry >= config.getRetryCount() || mCall.isCanceled()) {
                    throw e;
                }
                Thread.sleep(config.getRetryTime());
                // A cancel during the sleep finds no running call in the dispatcher, so the
                // counter is checked here. Marking the call cancelled also makes request() drop
                // the result.
                if (CANCELS.get() != cancels) {
                    mCall.cancel();
                    throw e;
                }
            }
        }
    }

    private Request build(EasyConfig config) {
        // An api that implements IRequestServer supplies host, path and body type itself;
        // otherwise the configured server does.
        IRequestServer server = mApi instanceof IRequestServer ? (IRequestServer) mApi : config.getServer();
        BodyType type = mApi instanceof IRequestType ? ((IRequestType) mApi).getType() : server.getType();
        String url = server.getHost() + server.getPath() + mApi.getApi();

        HttpParams params = new HttpParams();
        // getDeclaredFields covers only the api class's own fields; fields of its superclasses are
        // not sent.
        for (Field field : mApi.getClass().getDeclaredFields()) {
            // Skips static constants and synthetic fields, such as the hidden reference an inner
            // class keeps to its outer object.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(mApi);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Null fields are left out, so an unset optional field sends nothing rather than the
            // text null.
            if (value != null) {
                HttpRename rename = field.getAnnotation(HttpRename.class);
                params.put(rename != null ? rename.value() : field.getName(), value);
            }
        }
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            headers.put(header.getKey(), header.getValue());
        }
        if (config.getInterceptor() != null) {
            // Runs after the configured headers are copied, so the interceptor can override them
            // for this request.
            config.getInterceptor().intercept(url, mMethod.name(), params, headers);
        }

        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // url() may swap in the host of app.server. The log line below shows this URL, without the
        // GET query.
        HttpUrl httpUrl = url(url);
        if (mMethod == HttpMethod.GET) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
                // Every value is sent as String.valueOf, so a File or other object on a GET
                // becomes its toString.
                query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            builder.url(query.build()).get();
        } else {
            builder.url(httpUrl).post(body(params, type));
        }
        if (config.isLogEnabled()) {
            Log.d("EasyHttp", mMethod + " " + httpUrl + " " + params.getParams().keySet());
        }
        return builder.build();
    }

    private static RequestBody body(HttpParams params, BodyType type) {
        // Checked before the body type, so a File parameter makes the body multipart even when the
        // type is JSON.
        if (params.isMultipart()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
                if (param.getValue() instanceof File) {
                    File file = (File) param.getValue();
                    // Guesses from the file name's extension: photo.jpg gives image/jpeg, and an
                    // unknown extension falls back to application/octet-stream.
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(
                            MediaType.parse(mime != null ? mime : "application/octet-stream"), file));
                } else {
                    multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            return multipart.build();
        }
        if (type == BodyType.JSON) {
            // Gson writes the map in field order, and values keep their JSON types: an Integer
            // field holding 3 is sent as 3, not "3".
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(params.getParams()));
        }
        // Form values are all sent as text through String.valueOf.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        return form.build();
    }

    /**
     * The request URL; when the system property app.server (e.g. http://127.0.0.1:8080) is set,
     * its scheme, host and port replace the URL's own.
     */
    static HttpUrl url(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("app.server");
        if (TextUtils.isEmpty(server)) {
            return httpUrl;
        }
        HttpUrl target = HttpUrl.get(server);
        return httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * Runs on the main thread unless the owner has been destroyed by then.
     */
    static void post(LifecycleOwner owner, Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked when the message runs, not when it is posted, so an owner destroyed while
            // the reply waited in the queue gets nothing. A null owner always runs.
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }

    /**
     * The X of the caller's OnHttpListener&lt;X&gt; / HttpCallback&lt;X&gt; / ResponseClass&lt;X&gt;, as far as
     * it survives erasure; Object otherwise.
     */
    private static Type resultType(Object callback) {
        // Walks up the class chain, so a subclass of HttpCallback<User> still yields User; the
        // first matching parameterized supertype wins.
        for (Class<?> clazz = callback.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            List<Type> types = new ArrayList<>(Arrays.asList(clazz.getGenericInterfaces()));
            types.add(clazz.getGenericSuperclass());
            for (Type type : types) {
                if (type instanceof ParameterizedType) {
                    Type raw = ((ParameterizedType) type).getRawType();
                    if (raw == OnHttpListener.class || raw == HttpCallback.class || raw == ResponseClass.class) {
                        // If the argument is itself a type variable, as with HttpCallback<User>
                        // created directly, that variable T is returned rather than User.
                        return ((ParameterizedType) type).getActualTypeArguments()[0];
                    }
                }
            }
        }
        return Object.class;
    }

    /**
     * Returns e unchanged, so the call can wrap it inline in the requestFail argument.
     */
    private static Exception log(EasyConfig config, Exception e) {
        if (config.isLogEnabled()) {
            Log.w("EasyHttp", "request failed", e);
        }
        return e;
    }
}

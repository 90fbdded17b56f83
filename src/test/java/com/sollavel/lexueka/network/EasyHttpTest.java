/*
 * Runs the shared request layer end to end against a local test server. Requests go out through
 * EasyHttp with a resumed lifecycle owner, and replies come back either through callbacks or
 * through a blocking execute. The tests cover three things: renamed and skipped fields, headers
 * and token; a request that names its own host and sends a form; and the split between business
 * errors, delivered as results, and HTTP errors, delivered as failures. Replies are parsed into
 * plain Object trees, so JSON numbers arrive as Doubles.
 */
package com.sollavel.lexueka.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.model.BodyType;
import com.sollavel.lexueka.network.model.ResponseClass;
import com.wellebex.testing.AppTest;

import org.junit.Test;

import java.util.Map;

import stub.server.Json;

/** The request layer as MyApp configures it, against the stand-in server that app.server points to. */
public class EasyHttpTest extends AppTest {

    /**
     * A lifecycle owner moved to RESUMED in its constructor, so each request is tied to an active
     * lifecycle; each request gets a new one.
     */
    static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** Sent to the configured server (https://middle-service.example/). */
    static final class QueryApi implements IRequestApi {
        /**
         * Sent under the key stock_code, which the server handler reads back with
         * r.p("stock_code").
         */
        @HttpRename("stock_code")
        private final String code;
        /**
         * Null field, which must not appear among the sent parameters (skipped_sent is false).
         */
        private final String skipped = null;

        QueryApi(String code) {
            this.code = code;
        }

        @Override
        public String getApi() {
            return "base_query.htm";
        }
    }

    /** Sent to its own server as a form. */
    static final class FormApi implements IRequestApi, IRequestServer {
        /**
         * An int field; the form carries it as text, so the server reads "3".
         */
        @HttpRename("entrust_amount")
        private final int amount = 3;

        @Override
        public String getHost() {
            return "https://trade-gateway.example/";
        }

        @Override
        public BodyType getType() {
            return BodyType.FORM;
        }

        @Override
        public String getApi() {
            return "base_form.htm";
        }
    }

    /**
     * One-slot holder the callbacks write into; as a final array the anonymous listener can assign
     * it, and null means no answer yet.
     */
    private final Object[] got = new Object[1];

    /**
     * Sends asynchronously, then blocks in waitUntil until either callback has stored its result
     * or its exception.
     */
    private void request(IRequestApi api) {
        EasyHttp.get(new Owner()).api(api).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                got[0] = result;
            }

            @Override
            public void onFail(Exception e) {
                got[0] = e;
            }
        }));
        waitUntil(() -> got[0] != null);
    }

    @Test
    public void getReachesTheStandInWithParamsAndHeaders_numbersComeBackAsDoubles() {
        // The handler echoes what the server received, so each assertion checks the request as
        // sent rather than a fixed reply.
        server.on("base_query.htm", r -> Json.obj("error_no", 0, "method", r.method, "code", r.p("stock_code"),
                "skipped_sent", r.params().containsKey("skipped"), "app_key", r.header("app_key"), "token", r.token()));
        // Saved through SPUtil under TOKEN before sending; the echoed "t-1" shows the layer reads
        // the token from there.
        SPUtil.put(app(), "TOKEN", "t-1");

        request(new QueryApi("100001"));

        Map<?, ?> reply = (Map<?, ?>) got[0];
        // 0 in the JSON comes back as the Double 0.0, because Gson maps JSON numbers to Double
        // when the target type is Object.
        assertEquals(0.0, reply.get("error_no"));
        assertEquals("GET", reply.get("method"));
        assertEquals("100001", reply.get("code"));
        assertEquals(false, reply.get("skipped_sent"));
        assertEquals("YOUR_APP_KEY", reply.get("app_key"));
        assertEquals("t-1", reply.get("token"));
    }

    @Test
    public void executePostsAFormToTheRequestsOwnServer() throws Exception {
        server.on("base_form.htm", r -> Json.obj("method", r.method, "amount", r.p("entrust_amount"),
                "type", r.header("Content-Type")));

        // execute blocks and returns the parsed reply; the empty anonymous ResponseClass subclass
        // names Object as the reply type.
        Map<?, ?> reply = (Map<?, ?>) EasyHttp.post(new Owner()).api(new FormApi()).execute(new ResponseClass<Object>() {
        });

        assertEquals("POST", reply.get("method"));
        assertEquals("3", reply.get("amount"));
        // Compared with startsWith because the header may carry a charset suffix.
        assertTrue(String.valueOf(reply.get("type")).startsWith("application/x-www-form-urlencoded"));
    }

    @Test
    public void businessErrorsReachOnSucceed_httpErrorsReachOnFail() {
        // A business error over a successful HTTP reply; error_no is a JSON string here, so it
        // stays the text "-1001", not a Double.
        server.on("base_query.htm", r -> Json.obj("error_no", "-1001", "error_info", "请重新登录"));
        request(new QueryApi("100001"));
        // Reaches onSucceed as an ordinary map, so each caller must read error_no itself.
        assertEquals("-1001", ((Map<?, ?>) got[0]).get("error_no"));

        // Cleared so that waitUntil waits for the second reply instead of returning at once with
        // the first.
        got[0] = null;
        // A lambda serves as IRequestApi because getApi is its only abstract method; no handler is
        // registered for this path, and the test expects the failure in onFail.
        request(() -> "base_no_such_api.htm");
        assertTrue(got[0] instanceof Exception);
        // Failures must carry a non-null message.
        assertNotNull(((Exception) got[0]).getMessage());
    }
}

/*
 * Drives the response handler with hand-built OkHttp responses, then runs full calls against a
 * loopback HttpServer and a closed port, and checks which bean or ErrorCode each Reply ends with.
 * The handle helper wraps a status and body in a Response and pairs it with a Call built around
 * the given Reply. It passes both to ResponseHandler.handleResponse and blocks on Reply.await().
 * The last two tests go through Call.execute() instead, so the whole request path runs. The only
 * shared state is the server field, which the After hook stops once each test ends.
 */
package com.h24.common.request.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.h24.common.api.base.ApiErrorMessages.ErrorCode;
import com.h24.common.api.base.RawData;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import com.h24.common.request.Reply;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.callback.DetailedCallback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's envelope rules ({"code", "msg", "data"}) and error codes, and the guest session that a request
 * whose session expired gets anew before it is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
    /**
     * Set only by the session test; it stays null in the others, which is why stop() checks it.
     */
    private HttpServer server;

    /**
     * Minimal PostRequest whose path is whatever the test passes in. It is "/any" for handle, and
     * a full URL in the tests that call execute().
     */
    static class Call extends PostRequest {
        private final String path;

        <T> Call(String path, DetailedCallback<T> callback) {
            super(callback);
            this.path = path;
        }

        /**
         * Adds no request parameters.
         */
        @Override
        public void buildParams(Object... params) {
        }

        @Override
        public String getPath() {
            return path;
        }
    }

    /**
     * OkHttp's Response.Builder refuses to build without a request, protocol, code and message, so
     * all four are filled in even though only the status and body matter here.
     */
    private static <T> Reply<T> handle(int status, String body, Reply<T> reply) {
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/any").build())
                .protocol(Protocol.HTTP_1_1).code(status).message("status " + status)
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        Call call = new Call("/any", reply);
        // The handler gets the call and its task; the outcome lands in reply, and await() below
        // blocks until it does.
        new ResponseHandler().handleResponse(response, call.getTask(), call);
        return reply.await();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void envelopeCodesBecomeErrorsAndDataBecomesTheBean() {
        Reply<BaseInnerData> ok = handle(200, "{\"code\":0,\"msg\":\"\",\"data\":{\"resultCode\":0,\"resultMsg\":\"fine\"}}",
                new Reply<BaseInnerData>() {
                });
        assertEquals("fine", ok.ok().getResultMsg());

        // A negative envelope code and, further down, an HTTP 500 with a non-JSON body both end in
        // this same error code.
        assertEquals(ErrorCode.ERROR_CODE_85310504, handle(200, "{\"code\":-1,\"msg\":\"bad\"}", new Reply<BaseInnerData>() {
        }).code);
        // A positive non-zero code maps to a different error than -1 does.
        assertEquals(ErrorCode.ERROR_CODE_85310505, handle(200, "{\"code\":7,\"msg\":\"refused\"}", new Reply<BaseInnerData>() {
        }).code);
        // Code 0 with null data is still an error, so success needs both code 0 and a data object.
        assertEquals(ErrorCode.ERROR_CODE_85310506, handle(200, "{\"code\":0,\"msg\":\"\",\"data\":null}", new Reply<BaseInnerData>() {
        }).code);
        assertEquals(ErrorCode.ERROR_CODE_85310504, handle(500, "oops", new Reply<BaseInnerData>() {
        }).code);
        // A 200 whose body fails to parse gets its own error code, distinct from the 500 case.
        assertEquals(ErrorCode.ERROR_CODE_85310304, handle(200, "not json", new Reply<BaseInnerData>() {
        }).code);

        // RawData<X>: the whole body is X, no envelope and no code check
        Reply<RawData<BaseInnerData>> raw = handle(200, "{\"code\":7,\"resultMsg\":\"whole\"}", new Reply<RawData<BaseInnerData>>() {
        });
        // Code 7 would fail under the envelope rules, so reading resultMsg here shows that RawData
        // skipped the code check.
        assertEquals("whole", raw.ok().getData().getResultMsg());
    }

    @Test
    public void expiredGuestSessionIsMadeAgainAndTheRequestSentAgain() throws IOException {
        // Synchronized because the server's handler thread adds to it while the test thread reads
        // it.
        List<String> cookies = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the OS pick a free port, which is read back through getAddress() to build
        // the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/expiring", exchange -> {
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            // The list size doubles as the request counter. The first request gets envelope code
            // 1, and every later one gets a success body.
            String body = cookies.size() == 1 ? "{\"code\":1,\"msg\":\"session expired\"}"
                    : "{\"code\":0,\"msg\":\"\",\"data\":{\"resultCode\":0,\"resultMsg\":\"again\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/expiring";

        Reply<BaseInnerData> first = new Reply<BaseInnerData>() {
        };
        new Call(url, first).execute();
        assertEquals("again", first.ok().getResultMsg());
        // sent twice: with the session that expired, then with the one the stand-in's /user/init gave anew
        assertEquals(2, cookies.size());
        assertTrue(cookies.get(1), cookies.get(1).startsWith("sessionId=guest"));
        // The two cookies must differ, so the resend did not reuse the expired session.
        assertNotEquals(cookies.get(0), cookies.get(1));
        // The resent cookie must also equal the session UserBiz now holds, so the new session was
        // stored and not only sent.
        assertEquals(cookies.get(1), "sessionId=" + UserBiz.getInstance().getSessionId());
    }

    @Test
    public void refusedConnectionIsReportedAsNetworkFailure() throws IOException {
        int port;
        // Binds a free loopback port and closes it at once, leaving a port with nothing listening,
        // so the connection is refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        Reply<BaseInnerData> reply = new Reply<BaseInnerData>() {
        };
        new Call("http://127.0.0.1:" + port + "/nothing", reply).execute();
        // A refused connection ends in NETWORK_FAILED rather than in any of the envelope errors.
        assertEquals(ErrorCode.NETWORK_FAILED, reply.await().code);
    }
}

/*
 * Runs a local HTTP server whose /slow handler signals arrival on a latch and then holds its
 * answer for 1.5 seconds, so a request is known to be in flight when it is cancelled. One test
 * cancels through CallRegistry by tag and records what the load listener hears. The other tags a
 * call with a view and removes that view from its parent. serve gives each test a fresh server and
 * latch, and stop shuts the server down afterwards.
 */
package app.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.core.network.api.ApiCall;
import com.core.network.api.ApiListener;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import com.h24.common.request.Reply;
import com.h24.melrotix.Pages;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import network.callback.DetailedCallback;

/**
 * Calls are cancelled by their tag (CallRegistry.cancelAll), and a view tag cancels its calls when it leaves
 * the window: the callback and the load view then hear a cancel, never the answer that comes later.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelByTagTest {
    private HttpServer server;
    private String url;
    /**
     * Counted down by the handler once a request reaches the server; it is recreated for each
     * test.
     */
    private CountDownLatch arrived;

    /**
     * A minimal PostRequest aimed at the test server's full URL that adds no parameters.
     */
    static class Slow extends PostRequest {
        private final String url;

        <T> Slow(String url, DetailedCallback<T> callback) {
            super(callback);
            this.url = url;
        }

        @Override
        public void buildParams(Object... params) {
        }

        @Override
        public String getPath() {
            return url;
        }
    }

    @Before
    public void serve() throws IOException {
        arrived = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, and the real port is read back below to build
        // url.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/slow", exchange -> {
            arrived.countDown();
            try {
                // The delay keeps the answer pending while the test cancels. The response is still
                // sent afterwards, so a call that was not cancelled would still receive it.
                Thread.sleep(1500);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            // A success-shaped body, so the test fails if success is delivered instead of a
            // cancel.
            byte[] bytes = "{\"code\":0,\"msg\":\"\",\"data\":{\"resultCode\":0}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/slow";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void awaitArrival() {
        // Cancelling before the request reaches the server would not exercise an in-flight call.
        assertTrue("request never reached the server", Pages.until(() -> arrived.getCount() == 0));
    }

    @Test
    public void cancelAllByTagReportsCancelToCallbackAndLoadView() throws InterruptedException {
        Object tag = new Object();
        Object other = new Object();
        List<String> load = Collections.synchronizedList(new ArrayList<>());
        Reply<BaseInnerData> reply = new Reply<BaseInnerData>() {
        };
        new Slow(url, reply).setTag(tag).setListener(new ApiListener() {
            @Override
            public void onAttach(ApiCall owner) {
                load.add("attach");
            }

            @Override
            public void onStart() {
                load.add("start");
            }

            @Override
            public void onSuccess(Object data) {
                load.add("success");
            }

            @Override
            public void onError(String message, int code) {
                load.add("error");
            }

            @Override
            public void onCancel() {
                load.add("cancel");
            }
        }).execute();
        awaitArrival();
        // Cancelling a tag with no calls must leave the pending call alone; only the second
        // cancelAll targets it.
        CallRegistry.getInstance().cancelAll(other);
        CallRegistry.getInstance().cancelAll(tag);
        reply.await();
        // 1800 ms outlasts the server's 1500 ms delay, so a late success or error would already
        // have reached the listener by the checks.
        com.drabetro.qjwb.start.Screens.idle(1800);
        assertTrue(reply.cancelled);
        // data stays null because the answer was never delivered to the reply.
        assertEquals(null, reply.data);
        // (a fresh install first gets its guest session, so the load view may hear start twice)
        assertEquals("attach", load.get(0));
        // Only the first and last entries are pinned, since the entries between them may repeat
        // start.
        assertEquals("cancel", load.get(load.size() - 1));
        assertFalse(load.contains("success") || load.contains("error"));
    }

    @Test
    public void viewLeavingTheWindowCancelsItsCalls() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View view = new View(activity);
        root.addView(view);
        Reply<BaseInnerData> reply = new Reply<BaseInnerData>() {
        };
        // The view itself is the tag, and it is attached under the activity's content first so
        // that removing it counts as leaving the window.
        new Slow(url, reply).setTag(view).execute();
        awaitArrival();
        // Detaching the view from the window is what cancels its call; no explicit cancel is made.
        root.removeView(view);
        reply.await();
        assertTrue(reply.cancelled);
    }
}

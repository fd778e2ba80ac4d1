/*
 * The test starts a JDK HttpServer on a free loopback port, points AnalyticsManager at it and
 * records every JSON event posted to a path ending in /event. Events are built through Analytics'
 * builder and sent, and await polls the recorded list for each event's code. The first event
 * checks that a field cleared with null is left out, and that an event created with false carries
 * no duration. The second, created with true, idles 1.5 s between build and send and expects a
 * duration at least that long. The After hook stops the server after each test.
 */
package cn.daily.news.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.calbedor.ta.proguard.Keys;
import com.drabetro.qjwb.start.Screens;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A statistics event as the screens build it reaches the collection server with its code, page and fields; a
 * field set to null is left out; a page-stay event carries the time the page was shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * The server is created inside the test, so it stays null if the test fails before that point;
     * stop checks for this.
     */
    private HttpServer server;
    /**
     * The server's handler threads append to this list while the test thread reads it, so it is
     * wrapped as a synchronized list.
     */
    private final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Polls 100 times at 100 ms, up to 10 s of Screens.idle, and returns the first recorded event
     * whose code matches. If none arrives, it throws with everything that was received.
     */
    private JSONObject await(String code) throws JSONException {
        for (int t = 0; t < 10000; t += 100) {
            // Iterating a synchronized list needs its lock held; otherwise an add from a handler
            // during the loop can throw ConcurrentModificationException.
            synchronized (events) {
                for (JSONObject event : events) {
                    if (code.equals(event.optString(Keys.SE_CODE))) {
                        return event;
                    }
                }
            }
            Screens.idle(100);
        }
        throw new AssertionError("event " + code + " never uploaded: " + events);
    }

    @Test
    public void eventsReachTheCollectionServerWithTheirFields() throws IOException, JSONException {
        // Port 0 lets the system pick a free port, which is read back when the endpoint URL is
        // built below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().endsWith("/event")) {
                // The body is form-encoded. Prefixing "?" lets Uri parse it as a query and decode
                // the data parameter, a JSON array that can batch several events.
                String data = Uri.parse("?" + body).getQueryParameter("data");
                try {
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        events.add(array.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    // A body whose data is not a JSON array becomes an IOException from the
                    // handler, so nothing from that request is recorded.
                    throw new IOException(e);
                }
            }
            // Every request, whatever its path, gets 200 with an empty JSON object, so calls other
            // than event uploads also succeed.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsManager.GsOptions options = new AnalyticsManager.GsOptions();
        options.setDebug(true);
        AnalyticsManager.initAll(app, "test", "device-1", "http://127.0.0.1:" + server.getAddress().getPort() + "/ta",
                "app-key", 7L, options);

        // The object name is set and then cleared with null; the upload must drop the key, not
        // send either the earlier value or a null.
        Analytics.create(app, "3004", "首页", false)
                .setEventName("push消息被打开")
                .setObjectID(1001)
                .setObjectName("dropped")
                .setObjectName(null)
                .build()
                .send();
        JSONObject push = await("3004");
        assertEquals("首页", push.getString(Keys.SE_PAGE_TYPE));
        assertEquals("push消息被打开", push.getString(Keys.SE_NAME));
        // The numeric object id reaches the server as the string "1001".
        assertEquals("1001", push.getString(Keys.SE_OBJECT_ID));
        assertFalse(push.has(Keys.SE_OBJECT_SHORT_NAME));
        assertFalse(push.has(Keys.SE_DURATION));

        Analytics stay = Analytics.create(app, "6001", "新闻详情页", true).setObjectID(1002).build();
        // 1500 ms pass between build and send, so the duration must be at least 1500.
        Screens.idle(1500);
        stay.send();
        JSONObject page = await("6001");
        assertNotNull(page.opt(Keys.SE_DURATION));
        assertTrue(page.toString(), page.getLong(Keys.SE_DURATION) >= 1500);
    }
}

/*
 * Starts a loopback HTTP server that records every request body, then asks the web bridge to
 * upload two files: one in the app's private files directory and one under external storage. The
 * test passes when the external file's content reaches the server and the app file's content never
 * does.
 */
package com.drabetro.qjwb.common.webjs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.h24.melrotix.Pages;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.network.request.NetworkHelper;

/** The bridge a web page calls to upload a file the app handed it (a picked photo) to the page's server. */
@RunWith(RobolectricTestRunner.class)
public class WebCloudJSInterfaceTest {

    @Test
    public void uploadsPickedMediaButNoFileOfTheAppsOwn() throws Exception {
        // Synchronized because the server's handler adds from its own thread while the test thread
        // reads the list.
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, read back below for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upload", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.jpg");
            picked.getParentFile().mkdirs();
            Files.write(picked.toPath(), "picked photo".getBytes(StandardCharsets.UTF_8));
            File own = new File(activity.getFilesDir(), "own.txt");
            Files.write(own.toPath(), "the app's own data".getBytes(StandardCharsets.UTF_8));
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";

            WebCloudJSInterface bridge = new WebCloudJSInterface(activity);
            for (File file : new File[]{own, picked}) {
                // The argument is JSON whose extend member is itself a JSON string, hence the
                // doubly escaped quotes; the app's own file is handed over first.
                bridge.zjrb_cp_fileUpload("{\"serviceurl\":\"" + url + "\",\"inputname\":\"file\",\"localfile\":\""
                        + file.getPath() + "\",\"extend\":\"{\\\"id\\\":\\\"1\\\"}\"}");
            }

            // The dispatcher check waits until no call on the shared HTTP client is still running,
            // so an upload of the own file, issued earlier, would already be in bodies before the
            // check below.
            assertTrue(Pages.until(() -> bodies.toString().contains("picked photo")
                    && NetworkHelper.getHttpClient().dispatcher().runningCallsCount() == 0));
            assertFalse(bodies.toString().contains("the app's own data"));
        } finally {
            // Stopping here frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}

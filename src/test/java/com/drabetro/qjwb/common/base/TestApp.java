package com.drabetro.qjwb.common.base;

import apiserver.ApiServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The Application as Robolectric runs it (it takes "Test" + the manifest's application class): the app's own
 * App, pointed first at the API server's stand-in on this machine by the setting that ServerUrls reads.
 */
public class TestApp extends App {
    private static ApiServer server;

    /** The stand-in, started once for the whole run. */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("qjwb.server", server.baseUrl());
        }
        return server;
    }

    @Override
    public void onCreate() {
        server();
        super.onCreate();
    }
}

/*
 * Declares two uploads: a device id given as a string map, and a JSON array sent with headers
 * whose reply is passed to a listener.
 */
package com.calbedor.tasdk.httpservice;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Uploads of the SDK.
 */
public interface TAHttpService {

    void sendDeviceId(HashMap<String, String> params, String url);

    void sendTaDate(JSONArray params, HashMap<String, String> header, String url, HttpStringRequestListener listener);
}

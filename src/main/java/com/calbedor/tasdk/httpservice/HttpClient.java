/*
 * Sends POST requests through one Volley RequestQueue owned by a lazily created singleton. Each
 * method turns Volley's success or failure into one listener call: the response text on success or
 * the VolleyError on failure, with the other argument null. jsonArrayRequestPost sends a JSON
 * array body with caller-supplied headers and makes one attempt. stringRequestPost sends form
 * parameters and allows two retries.
 */
package com.calbedor.tasdk.httpservice;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * http请求管理
 *
 */
public class HttpClient {
    /**
     * Every request sent through the singleton shares this queue.
     */
    private RequestQueue mRequestQueue = null;
    private static HttpClient mSingletonInstance = null;

    private HttpClient(Context context) {
        // Volley.newRequestQueue starts the queue's worker threads, and the queue is kept for as
        // long as the singleton is.
        this.mRequestQueue = Volley.newRequestQueue(context);
    }

    /**
     * 获取请求类实例
     * @param context
     * @return
     */
    public static HttpClient getInstance(Context context) {
        // Only the first call's context builds the client; later calls return that instance and
        // ignore their argument.
        if (mSingletonInstance == null) {
            mSingletonInstance = new HttpClient(context);
        }
        return mSingletonInstance;
    }

    /**
     * 以POST方式发送JSON数组，不重试
     * @param mUrl
     * @param header
     * @param params
     * @param timeout
     * @param l
     */
    public void jsonArrayRequestPost(String mUrl,final HashMap<String, String> header, final JSONArray params, int timeout, final HttpJsonArrayRequestListener l) {
        // MyJsonArrayRequest hands back the response body as raw text, so the listener receives
        // the text and not parsed JSON.
        MyJsonArrayRequest httpTAGetRequest = new MyJsonArrayRequest(Request.Method.POST, mUrl, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                l.onCompletion(s,null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                l.onCompletion(null, volleyError);
            }
        }) {
            // These maps go out as the request's HTTP headers in place of Volley's empty default.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return header;
            }
        };
        // The timeout is in milliseconds. Zero retries means one attempt, so the backoff
        // multiplier never applies.
        httpTAGetRequest.setRetryPolicy(new DefaultRetryPolicy(timeout,
                0,
                1.0f
        ));
        this.mRequestQueue.add(httpTAGetRequest);
    }

        /**
         * 上传
         * */
    public void stringRequestPost(String mUrl,  final HashMap<String, String> params, int timeout, final HttpStringRequestListener l) {
        StringRequest httpTAPostRequest = new StringRequest(Request.Method.POST, mUrl,new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                l.onCompletion(s, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                l.onCompletion(null, volleyError);
            }
        }) {
            // Volley form-encodes this map into the POST body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // With two retries and a multiplier of 1.0, Volley doubles the timeout before each retry.
        // A timeout of 20000 ms becomes 40000 ms and then 80000 ms, for at most three attempts.
        httpTAPostRequest.setRetryPolicy(new DefaultRetryPolicy(timeout,
                2,
                1.0f
        ));
        this.mRequestQueue.add(httpTAPostRequest);
    }

}

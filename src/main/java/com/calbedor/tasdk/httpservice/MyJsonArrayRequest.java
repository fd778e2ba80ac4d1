/*
 * A Volley request that posts a JSONArray as its body and delivers the raw response text, without
 * parsing it as JSON.
 */
package com.calbedor.tasdk.httpservice;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;

public class MyJsonArrayRequest extends JsonRequest<String> {

    public MyJsonArrayRequest(int method, String url, JSONArray requestArray, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        // A null array sends no body.
        super(method, url, requestArray == null ? null : requestArray.toString(), listener,
                errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> mResponse;
        try {
            // The charset comes from the response's Content-Type header and falls back to utf-8
            // when none is given. An unknown charset name becomes a ParseError, which goes to the
            // error listener.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
           // The response's cache headers decide how Volley may cache this entry.
           mResponse = Response.success(jsonString,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            mResponse = Response.error(new ParseError(e));
        }
        return mResponse;
    }

}

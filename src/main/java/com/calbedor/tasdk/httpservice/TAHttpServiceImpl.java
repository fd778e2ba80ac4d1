package com.calbedor.tasdk.httpservice;

import android.content.Context;

import com.calbedor.tasdk.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * http服务请求
 * 
 */
public class TAHttpServiceImpl implements TAHttpService {
	private final static String TAG = "TASDKHttpServiceImpl";
	/**
	 * This is 20 seconds, passed through to Volley's DefaultRetryPolicy as milliseconds per
	 * attempt.
	 */
	private static final int TIMEOUT = 20000;
	private HttpClient mHttpClient;
	private Context mContext;

	public TAHttpServiceImpl(Context mContext) {
		this.mContext = mContext;
		if (mHttpClient == null) {
			// HttpClient is a process-wide singleton, so every TAHttpServiceImpl shares one
			// request queue.
			mHttpClient = HttpClient.getInstance(mContext);
		}
	}

	/* (non Javadoc)
	* @Title: sendDeviceId
	* @Description: 请求发送
	* @param params
	* @param url
	* @see com.calbedor.tasdk.httpservice.TAHttpService#sendDeviceId(java.util.HashMap, java.lang.String)
	*/
	@Override
	public void sendDeviceId(HashMap<String, String> params, String mUrl) {
		// This goes out as a form POST with up to three attempts. The outcome is only logged, and
		// no caller is notified.
		mHttpClient.stringRequestPost(mUrl,params, TIMEOUT, new HttpStringRequestListener() {

			@Override
			public void onCompletion(String data, Exception exp) {
				if (exp != null) {
					LogUtils.TALog(TAG, "sendDeviceIdErro");
				} else {
					LogUtils.TALog(TAG, "sendDeviceIdSuccess");
				}
			}
		});
	}

	/* (non Javadoc)
	* @Title: sendTaDate
	* @Description: 请求发送
	* @param params
	* @param header
	* @param mUrl
	* @param l
	* @see com.calbedor.tasdk.httpservice.TAHttpService#sendTaDate(org.json.JSONArray, java.util.HashMap, java.lang.String, com.calbedor.tasdk.httpservice.HttpStringRequestListener)
	*/
	@Override
	public void sendTaDate(JSONArray params, HashMap<String, String> header, String mUrl, final HttpStringRequestListener l) {
		// This is a single attempt with no retry. On failure the caller must check the exception,
		// since it is the only reliable sign.
		mHttpClient.jsonArrayRequestPost(mUrl,header, params, TIMEOUT, new HttpJsonArrayRequestListener() {
			@Override
			public void onCompletion(String data, Exception ex) {
				if (ex == null) {
					l.onCompletion(data, null); //数据请求完毕
				} else {
					// On failure the data passed on is the literal "erro", not null. Callers
					// should test ex, not data.
					l.onCompletion("erro", ex);//请求失败
				}
			}
		});
	}
}

/*
 * Turns an HTTP response into a success or an error for the callback. Only status 200 is parsed.
 * The entity type comes from the callback's generic type. Unless that type is RawData, the body is
 * first read as a ReturnBean envelope: handleBizCode acts on its code, and the data field becomes
 * the body to parse. An error code and message go to the callback when the code is not 0, no type
 * is declared, or the result is empty. showAlert may toast a points message.
 */
package com.h24.common.request.config;

import android.text.TextUtils;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.core.network.api.ApiCall;
import com.core.network.api.TypedResultCallback;
import com.h24.common.api.base.ApiErrorMessages;
import com.h24.common.api.base.RawData;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.bean.ReturnBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import app.network.request.NetworkHelper;
import network.callback.DetailedCallback;
import network.callback.ResultCallback;
import app.net.util.TypeResolver;
import okhttp3.Response;

public class ResponseHandler implements network.client.ResponseHandler {


    /**
     * A request that carries this header with this value is treated as a follow-list call, so a
     * code of 1 becomes an error instead of a login prompt.
     */
    public static final String FOLLOW_LIST_HEADER = "follow_list_header";
    public static final String FOLLOW_LIST_HEADER_VALUE = "follow_list_header_value";

    private <T> void sendError(ResultCallback<T> callback, int errorCode, String msg) {
        callback.onError(errorCode, ApiErrorMessages.getErrorMessage(errorCode, msg));
    }

    /**
     * Returns true when it has dealt with the envelope by reporting an error or starting login;
     * only code 0 returns false and lets parsing go on. For example, code 2 falls to default, is
     * reported as 85310505 with the server's msg, and returns true.
     */
    private <T> boolean handleBizCode(Response response, ReturnBean returnBean, ResultCallback<T> callback, ApiCall request) {
        //是否关注列表使用 , 需特殊处理code=1
        String userFollowHeader = response.request().header(FOLLOW_LIST_HEADER);
        switch (returnBean.getCode()) {
            case -1:
                sendError(callback, 85310504, returnBean.getMsg());
                return true;
            case 1:
                //session过期
                if (ServerUrls.isSkipTokenPath(request.getPath())) {
                    sendError(callback, 85310601, returnBean.getMsg());
                } else {
                    //个人专区 关注列表 特殊处理
                    if (TextUtils.equals(userFollowHeader, FOLLOW_LIST_HEADER_VALUE)) {
                        //个人专区 关注列表 不需要请求session
                        sendError(callback, 85310601, returnBean.getMsg());
                    } else {
                        // No callback method is invoked on this branch; the call itself goes to
                        // requireLogin.
                        UserBiz.getInstance().requireLogin(request);
                    }
                }
                return true;
            case 0:
                break;
            default:
                sendError(callback, 85310505, returnBean.getMsg());
                return true;
        }
        return false;
    }

    private <T> void parseBody(Response response, final ResultCallback<T> callback, final ApiCall request) throws IOException {
        // An OkHttp body can be read only once, so the text is kept here and replaced step by step
        // below.
        String body = response.body().string();
        //解析泛型，解析不到为null
        Type entityType = null;
        DetailedCallback callbackDetail = request.getCallback();
        if (callbackDetail != null) {
            // Tries the type argument that the callback's class gives DetailedCallback, then the
            // listener type of a TypedResultCallback.
            entityType = TypeResolver.resolveTypeArgumentFromSupertypes(callbackDetail.getClass(), DetailedCallback.class);
            if (entityType == null) {
                TypedResultCallback typedCallback = callbackDetail instanceof TypedResultCallback ? (TypedResultCallback) callbackDetail : null;
                if (typedCallback != null) {
                    entityType = TypeResolver.resolveTypeArgumentFromSupertypes(typedCallback.getListenerClass(), typedCallback.getListenerType());
                }
            }

            //entityType 必须是直接赋值给 T 的
            boolean responseRawData;
            // A RawData<X> callback is unwrapped to X and skips the envelope check. Its result is
            // wrapped again below, so the whole body is parsed as X.
            if (entityType instanceof ParameterizedType && ((ParameterizedType) entityType).getRawType() == RawData.class) {
                entityType = ((ParameterizedType) entityType).getActualTypeArguments()[0];
                responseRawData = true;
            } else {
                //解析数据
                responseRawData = false;

                ReturnBean<BaseInnerData> returnBean = JsonUtils.fromJson(body, ReturnBean.class);
                if (returnBean != null) {
                    //针对code场景特殊处理
                    if (handleBizCode(response, returnBean, callback, request)) {
                        return;
                    }
                    // From here the body is only the envelope's data re-serialized; for
                    // {"code":0,"data":{"a":1}} the entity parse sees {"a":1}.
                    body = JsonUtils.toJson(returnBean.getData());
                    BaseInnerData innerReturn = null;
                    // This second parse only feeds showAlert, so a failure leaves null, and
                    // showAlert then does nothing.
                    try {
                        innerReturn = JsonUtils.fromJson(body, BaseInnerData.class);
                    } catch (Exception ignore) {
                    }
                    showAlert(innerReturn, request);
                }
            }

            // With no resolvable type the body cannot be converted, so an empty-data error is
            // reported.
            if (entityType == null) {
                if (NetworkHelper.isDebuggable()) {
                    String errorMsg = callbackDetail.getClass().getName() + "类型参数未声明";
                }
                sendError(callback, 85310506, "数据返回为空");
            } else if (entityType == Void.class) {
                if (responseRawData) {
                    callback.onSuccess((T) new RawData<>(null));
                } else {
                    callback.onSuccess(null);
                }
            } else {
                Object t;
                // A String entity receives the body text as it stands, not parsed.
                if (entityType == String.class) {
                    t = body;
                } else {
                    t = JsonUtils.fromJsonType(body, entityType);
                }
                if (responseRawData) {
                    callback.onSuccess((T) new RawData<>(t));
                } else {
                    // Outside RawData a null parse result is an error; inside RawData the null is
                    // passed on in the wrapper.
                    if (t == null) {
                        sendError(callback, 85310506, "数据返回为空");
                    } else {
                        callback.onSuccess((T) t);
                    }
                }
            }
        } else {
            // With no DetailedCallback there is no type to parse into, so only the points alert is
            // tried and an error is always sent.
            ReturnBean<BaseInnerData> returnBean = null;
            try {
                returnBean = JsonUtils.fromJsonWithParams(body, ReturnBean.class, BaseInnerData.class);
            } catch (Exception ignore) {
            }
            if (returnBean != null) {
                showAlert(returnBean.getData(), request);
            }
            sendError(callback, 85310506, "数据返回为空");
        }
    }

    /**
     * 请求成功后显示积分Toast
     */
    private void showAlert(final BaseInnerData data, final ApiCall request) {
        // Nothing is shown without data, with zero points or with an empty description.
        if (data == null || data.getPoints() == 0 || TextUtils.isEmpty(data.getAlertDescription())) {
            return;
        }
        //以下接口的积分不Toast
        String url = request.getPath();
        // Switching on a null String throws, so the path is checked first.
        if (url != null) {
            switch (url) {
                case "/user/beinvited":
                case "/article/load":
                case "/article/finishread":
                case "/user/serialLogin":
                    return;
            }
        }

        // The toast is posted to the main thread instead of being shown from the calling thread.
        AppUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShortToast(AppUtils.getContext(), data.getAlertDescription());
            }
        });
    }

    @Override
    public <T> void handleResponse(Response response, ResultCallback<T> callback, ApiCall request) {
        if (HttpURLConnection.HTTP_OK == response.code()) {
            try {
                // Any exception in parseBody, including one thrown by a callback it calls, is
                // reported as 85310304 with the exception's text.
                parseBody(response, callback, request);
            } catch (Exception e) {
                sendError(callback, 85310304, e.toString());
            }
        } else {
            // Any other status, such as 404, is reported as 85310504 with a message that starts
            // "HTTP status code(404) != 200".
            sendError(callback, 85310504, "HTTP status code(" + response.code() + ") != 200. Message: " + response.message());
        }
    }
}

/*
 * Builds and sends the passport service's HTTP requests and routes each reply to a caller-supplied
 * listener. Each public method fills a RequestFactory.Builder with an endpoint path, an optional
 * token and form parameters, then passes it to enqueueRequest or enqueueSignedRequest. Those two
 * helpers turn the builder into a plain or signed request, enqueue it asynchronously on the shared
 * HttpClient, and return the Call. The reply reaches an ApiCallback subclass whose onSuccess sends
 * it to ResponseHandlers, and failures go through ApiCallback.fail to the listener. Every public
 * method except getCaptchaImage reads the client id from ZbPassport.getZbConfig() while building
 * its request.
 */
package com.selrovel.passport;

import android.text.TextUtils;

import com.selrovel.passport.handler.AccountInfoHandler;
import com.selrovel.passport.handler.AuthHandler;
import com.selrovel.passport.handler.CheckPhoneHandler;
import com.selrovel.passport.handler.CheckThirdHandler;
import com.selrovel.passport.handler.GetUidHandler;
import com.selrovel.passport.handler.ImageHandler;
import com.selrovel.passport.handler.InitHandler;
import com.selrovel.passport.handler.ResponseHandlers;
import com.selrovel.passport.http.HttpClient;
import com.selrovel.passport.http.response.Response;
import com.selrovel.passport.listener.IFailure;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckPhoneListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;
import com.selrovel.passport.listener.ZbGetUidListener;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbImageListener;
import com.selrovel.passport.listener.ZbInitListener;
import com.selrovel.passport.listener.ZbResultListener;
import com.selrovel.passport.net.interfaces.Call;
import com.selrovel.passport.net.interfaces.Callback;
import com.selrovel.passport.util.PasswordEncryptor;
import com.selrovel.passport.util.RequestFactory;

public class PassportApi {
    /**
     * A single client, built once in the constructor, carries every request this instance sends.
     */
    private final HttpClient client;

    public PassportApi() {
        client = new HttpClient.Builder().build();
    }

    /**
     * Sends the request unsigned. The anonymous Callback only forwards: a Response goes to the
     * ApiCallback's onSuccess, and a code and message go to its fail. The Call is returned as soon
     * as the request is enqueued, before any reply arrives, so the caller gets a handle on the
     * in-flight request.
     */
    private Call enqueueRequest(RequestFactory.Builder builder, ApiCallback callback) {
        Call newCall = client.newCall(RequestFactory.createRequest(builder));
        newCall.enqueue(new Callback() {
            @Override
            public void onSuccess(Response result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.fail(code, msg);
            }
        });
        return newCall;
    }

    /**
     * Same flow as enqueueRequest. The only difference is that RequestFactory.createSignedRequest
     * builds the request, so the public methods choose signing just by calling one helper or the
     * other.
     */
    private Call enqueueSignedRequest(RequestFactory.Builder builder, ApiCallback callback) {
        Call newCall = client.newCall(RequestFactory.createSignedRequest(builder));
        newCall.enqueue(new Callback() {
            @Override
            public void onSuccess(Response result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are not inspected here, so every error code and message reaches the
                // listener's IFailure.onFailure unchanged.
                callback.fail(code, msg);
            }
        });
        return newCall;

    }

    /**
     * Requests a code for the session that securityToken identifies, sent with the token rather
     * than a phone number. The captcha parameter is added only when captcha is non-empty, because
     * TextUtils.isEmpty treats both null and "" as empty. For example, captcha "" sends only
     * client_id.
     */
    public Call sendOldSecurityCode(String captcha, String securityToken, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/security/send_security_code_old")
                .token(securityToken)
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId());
        if (!TextUtils.isEmpty(captcha))
            builder.param("captcha", captcha);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * Checks the code against the same token session that sendOldSecurityCode used. This request
     * goes out unsigned, unlike the send step.
     */
    public Call validateOldSecurityCode(String code, String securityToken, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/security/valid_security_code_old")
                .token(securityToken)
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("security_code", code);
        return enqueueRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * authType is turned into a decimal string by concatenation, so 3 is sent as "3". The caller's
     * login token is attached as the request token.
     */
    public Call unbindThirdParty(int authType, String token, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/account/unbind_third_party")
                .token(token)
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("auth_type", "" + authType);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * This is the only request here with no parameters at all, not even client_id. Its reply goes
     * to handleGraphic instead of a handler object.
     */
    public Call getCaptchaImage(ZbGraphicListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/security/captcha_image");
        return enqueueRequest(builder, new ApiCallback(listener) {
            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleGraphic(response, listener);
            }
        });
    }


    /**
     * The listener is passed twice: once to ImageHandler, which receives the parsed result, and
     * once to ResponseHandlers.handle itself.
     */
    public Call getCaptchaImageNew(ZbImageListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/security/captcha_image_new")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId());
        return enqueueRequest(builder, new ApiCallback(listener) {
            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new ImageHandler(listener), listener);
            }
        });
    }

    /**
     * Sends only the client id. InitHandler turns the reply into the ZbInitListener callback.
     */
    public Call init(ZbInitListener callback) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/init")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId());
        return enqueueRequest(builder, new ApiCallback(callback) {
            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new InitHandler(callback), callback);
            }
        });
    }

    /**
     * Logs in with a third-party identity: the external user id, its numeric type sent as a
     * string, and its token. AuthHandler parses the reply the same way as the other login
     * endpoints.
     */
    public Call authenticateThirdParty(String userId, int authType, String token, ZbAuthListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/oauth/third_party_auth")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("auth_uid", userId)
                .param("auth_type", "" + authType)
                .param("auth_token", token);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new AuthHandler(listener), listener);
            }
        });
    }

    /**
     * The code argument is attached as the request token, not as a form parameter. The third-party
     * token goes in auth_token, so two different tokens travel in one request.
     */
    public Call bindThirdParty(String userId, int authType, String token, String code, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/account/bind_third_party")
                .token(code)
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("auth_uid", userId)
                .param("auth_type", "" + authType)
                .param("auth_token", token);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * Sends the third-party identity and a phone number with its security code in one signed
     * request. The reply goes to AuthHandler as a login.
     */
    @Deprecated
    public Call bindPhoneNumberAuth(String userId, int authType, String authToken, String mobile, String code, ZbAuthListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/account/bind_phone_number_auth")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("auth_uid", userId)
                .param("auth_type", "" + authType)
                .param("auth_token", authToken)
                .param("phone_number", mobile)
                .param("security_code", code);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {
            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new AuthHandler(listener), listener);
            }
        });
    }


    /**
     * Signed login using the code as the only credential besides client_id. getDingdingUid sends
     * the same code parameter unsigned, but parses the reply with GetUidHandler.
     */
    public Call loginWithDingding(String code, ZbAuthListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/oauth/dingding_login")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("code", code);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {
            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new AuthHandler(listener), listener);
            }
        });
    }

    /**
     * Unsigned lookup on a phone number. CheckPhoneHandler interprets the reply for the listener.
     */
    public Call checkPhoneNumber(String mobile, ZbCheckPhoneListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/account/check_phone_number")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("phone_number", mobile);
        return enqueueRequest(builder, new ApiCallback(listener) {
            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new CheckPhoneHandler(listener), listener);
            }
        });

    }

    /**
     * Needs a session token. The reply is parsed by AccountInfoHandler, not by the plain result
     * path.
     */
    public Call getAccountDetail(String securityToken, ZbGetAccountInfoListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/account/detail")
                .token(securityToken)
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId());
        return enqueueRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new AccountInfoHandler(listener), listener);
            }
        });
    }

    /**
     * Same parameters as loginWithDingding, but unsigned. The reply is parsed for a uid and not as
     * a login.
     */
    public Call getDingdingUid(String code, ZbGetUidListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/oauth/get_dingding_uid")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("code", code);
        return enqueueRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new GetUidHandler(listener), listener);
            }
        });
    }

    /**
     * Logs in with a phone number and security code. The reply is handled as a login through
     * AuthHandler.
     */
    public Call authenticateSecurityCode(String mobile, String code, ZbAuthListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/oauth/security_code_auth")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("phone_number", mobile)
                .param("security_code", code);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new AuthHandler(listener), listener);
            }
        });
    }

    /**
     * Unsigned, and handled with handleResult, so the listener gets only a pass or fail outcome
     * for the phone and code pair, with no login data.
     */
    public Call checkSecurityCode(String mobile, String code, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/security/check_security_code")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("phone_number", mobile)
                .param("security_code", code);
        return enqueueRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * Sends the phone credentials and the third-party identity together. The int authType is
     * turned into a string, for example 2 becomes "2", and the reply is parsed as a login.
     */
    public Call register(String mobile, String code, String userId, int authType, String thirdToken, ZbAuthListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/oauth/register")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("phone_number", mobile)
                .param("security_code", code)
                .param("auth_type", "" + authType)
                .param("auth_uid", userId)
                .param("auth_token", thirdToken);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new AuthHandler(listener), listener);
            }
        });
    }

    /**
     * The user argument goes out as phone_number. The password is passed through PasswordEncryptor
     * before it is added, and captcha is sent only when non-empty, as in sendSecurityCode.
     */
    public Call loginWithCredential(String user, String password, String captcha, ZbAuthListener callback) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/oauth/credential_auth")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("phone_number", user)
                .param("password", PasswordEncryptor.encrypt(password));
        if (!TextUtils.isEmpty(captcha)) builder.param("captcha", captcha);
        return enqueueSignedRequest(builder, new ApiCallback(callback) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new AuthHandler(callback), callback);
            }
        });
    }

    /**
     * Unlike the other third-party methods, authType is already a String here and is sent exactly
     * as given. The request is unsigned.
     */
    public Call checkRegister(String authType, String uid, String token, ZbCheckThirdListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/oauth/register_check")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("auth_type", authType)
                .param("auth_uid", uid)
                .param("auth_token", token);
        return enqueueRequest(builder, new ApiCallback(listener) {
            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new CheckThirdHandler(listener), listener);
            }
        });
    }

    /**
     * Each password is encrypted separately and sent under its own name. A mix-up between newPass
     * and originPass would swap new_password and old_password on the server side.
     */
    public Call alterPassword(String newPass, String originPass, String securityToken,  ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/account/alter_password")
                .token(securityToken)
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("new_password", PasswordEncryptor.encrypt(newPass))
                .param("old_password", PasswordEncryptor.encrypt(originPass));
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * versionCode is sent as yd_token and signCode as mobile_access_token. The request goes
     * unsigned, unlike the other login methods, and the reply is parsed as a login.
     */
    public Call loginOneClick(String versionCode, String signCode, ZbAuthListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/oauth/one_click")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("yd_token", versionCode)
                .param("mobile_access_token", signCode);
        return enqueueRequest(builder, new ApiCallback(listener) {
            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handle(response, new AuthHandler(listener), listener);
            }
        });
    }

    /**
     * The old password goes through PasswordEncryptor before it is added to the request.
     */
    public Call checkPassword(String oldPass, String securityToken, ZbResultListener listener) {
        // Sent unsigned with the session token. The reply carries only a result, read by
        // handleResult.
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/account/check_password")
                .token(securityToken)
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("old_password", PasswordEncryptor.encrypt(oldPass));
        return enqueueRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });

    }

    /**
     * Needs both the session token and a security code. The new number goes in new_phone_number,
     * not phone_number.
     */
    public Call alterPhoneNumber(String newMobile, String code, String securityToken, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/account/alter_phone_number")
                .token(securityToken)
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("new_phone_number", newMobile).param("security_code", code);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * Requests a code for a phone number. The captcha parameter is added only when captcha is
     * non-empty, so null and "" give the same request.
     */
    public Call sendSecurityCode(String mobile, String captcha, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/security/send_security_code")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("phone_number", mobile);
        if (!TextUtils.isEmpty(captcha))
            builder.param("captcha", captcha);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * No token is attached: the phone number plus its security code stand in for a session. The
     * new password is encrypted before it is sent.
     */
    public Call resetPassword(String mobile, String code, String password, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/oauth/reset_password")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("phone_number", mobile)
                .param("security_code", code)
                .param("new_password", PasswordEncryptor.encrypt(password));
        return enqueueSignedRequest(builder, new ApiCallback(listener) {
            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * captcha_verification is always added, even when sign is null or empty, because there is no
     * emptiness check here.
     */
    public Call sendSecurityCodeNewCaptcha(String mobile, String sign, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/security/send_security_code_newcaptcha")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("phone_number", mobile)
                .param("captcha_verification", sign);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * Posts to the same path as sendSecurityCode, but always adds captcha_key. The captcha is
     * still skipped when empty, so a key can be sent without a captcha value.
     */
    public Call sendSecurityCodeWithKey(String mobile, String captcha, String key, ZbResultListener listener) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.path("/web/security/send_security_code")
                .param("client_id", "" + ZbPassport.getZbConfig().getClientId())
                .param("phone_number", mobile)
                .param("captcha_key", key);
        if (!TextUtils.isEmpty(captcha))
            builder.param("captcha", captcha);
        return enqueueSignedRequest(builder, new ApiCallback(listener) {

            @Override
            public void onSuccess(Response response) {
                ResponseHandlers.handleResult(response, listener);
            }
        });
    }

    /**
     * Each request supplies its own onSuccess, which picks the handler for that endpoint, while
     * failure handling is shared. The listener is held as IFailure, so any listener type that
     * implements it can receive errors.
     */
    abstract static class ApiCallback {
        /**
         * The same listener given to the constructor, kept so that fail can reach it later.
         */
        final IFailure failureListener;

        ApiCallback(IFailure callback) {
            this.failureListener = callback;
        }

        /**
         * Forwards the error straight to the listener. Nothing here checks for a null
         * failureListener.
         */
        public void fail(int errCode, String errMsg) {
            failureListener.onFailure(errCode, errMsg);
        }

        /**
         * Runs only when the HTTP layer reports success. Whether the server accepted the request
         * is decided by the ResponseHandlers call inside each override.
         */
        public abstract void onSuccess(Response response);
    }
}

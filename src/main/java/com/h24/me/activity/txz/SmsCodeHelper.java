/*
 * Sends an SMS verification code for a phone number through ZbPassport and reports the outcome to
 * an SmsCodeCallback. Before sending, the user passes whichever verification step the passport
 * configuration selects. sendSmsCode is the entry point. A configured slider or click-word captcha
 * dialog yields a response string that is forwarded with the phone. Any other setting sends
 * directly, and if the server rejects that first attempt with a particular code, an image-captcha
 * dialog opens. A separate countdown helper disables a resend label and updates it once per second
 * until it is re-enabled.
 */
package com.h24.me.activity.txz;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.me.widget.GraphicsValidateDialog;
import com.selrovel.passport.Entity.ImageInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.captcha.listener.OnMotionResultSuccessListener;
import com.selrovel.passport.listener.ZbImageListener;
import com.selrovel.passport.listener.ZbResultListener;

import java.util.Locale;

public class SmsCodeHelper {
    /**
     * TextUtils.equals accepts null, so an unset captcha type falls through to the direct send.
     */
    public static void sendSmsCode(Context context, String phoneNumber, SmsCodeCallback callback) {
        if (TextUtils.equals(ZbPassport.getZbConfig().getCaptchaType(), "blockPuzzle")) {
            showBlockPuzzleCaptcha(context, phoneNumber, callback);
        } else if (TextUtils.equals(ZbPassport.getZbConfig().getCaptchaType(), "clickWord")) {
            showWordCaptcha(context, phoneNumber, callback);
        } else {
            sendSmsCodeDirect(context, phoneNumber, callback);
        }
    }

    /**
     * The first attempt sends an empty image code, and every use of callback is guarded against
     * null. A null context returns at once without ever notifying the callback, so a caller
     * waiting on it gets no result.
     */
    public static void sendSmsCodeDirect(final Context context, String phone, final SmsCodeCallback callback) {
        if (context == null) {
            return;
        }
        ZbPassport.sendCaptcha(phone, "", new ZbResultListener() {
            @Override
            public void onFailure(int code, String msg) {
                // Failure code 200004 is the one case that opens the image-captcha dialog instead
                // of reporting failure. The callback stays pending until the dialog's confirm path
                // reports back or the user cancels.
                if (code == 200004) {
                    final GraphicsValidateDialog dialog = new GraphicsValidateDialog(context);
                    // This is a one-element array so the anonymous listeners can store the key
                    // that comes with the latest image. It stays empty until an image loads, and
                    // that empty key is what onConfirm sends if no image was fetched.
                    final String[] captcha_key = {""};
                    dialog.setListener(new GraphicsValidateDialog.ValidateDialogListener() {
                        @Override
                        public void onImageClick() {
                            ZbPassport.getGraphicsNew(new ZbImageListener() {
                                @Override
                                public void onSuccess(ImageInfo imageInfo) {
                                    if (imageInfo != null) {
                                        captcha_key[0] = imageInfo.getCaptcha_key();
                                        // Disk caching is turned off, so each fetched captcha
                                        // image is loaded fresh rather than served from Glide's
                                        // cache.
                                        Glide.with(context).load(imageInfo.getCaptcha_image())
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(dialog.getImageView());
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    ToastUtils.showShortToast(context, msg);
                                }
                            });
                        }

                        @Override
                        public void onConfirm() {
                            String code = dialog.getCode();
                            // An empty code is blocked locally with a toast, without calling the
                            // passport or the callback.
                            if (TextUtils.isEmpty(code)) {
                                ToastUtils.showShortToast(context, "请先输入图形验证码");
                                return;
                            }
                            // The retry pairs the typed code with the key of the image the user
                            // read it from.
                            ZbPassport.sendCaptcha(phone, code, captcha_key[0], new ZbResultListener() {
                                @Override
                                public void onSuccess() {
                                    // Only a successful retry closes the dialog. On failure the
                                    // dialog stays open so another code can be tried, while the
                                    // callback still gets onFailure.
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    ToastUtils.showShortToast(context, "验证通过，已发送短信验证码");
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                }

                                @Override
                                public void onFailure(int i, String s) {
                                    if (callback != null) {
                                        callback.onFailure();
                                    }
                                    ToastUtils.showShortToast(context, s);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    // Any other failure code reports failure and shows the server message.
                    if (callback != null) {
                        callback.onFailure();
                    }
                    ToastUtils.showShortToast(context, msg);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
                ToastUtils.showShortToast(context, "短信已发送成功");
            }
        });
    }

    /**
     * The verification response string from the passport block dialog is passed to
     * sendCaptchaByMotion together with the phone. Unlike the direct path, a successful send shows
     * no toast here.
     */
    private static void showBlockPuzzleCaptcha(final Context context, final String phone, final SmsCodeCallback callback) {
        ZbPassport.showBlockCaptchaDialog(context, new OnMotionResultSuccessListener() {
            @Override
            public void onResultSuccess(String response) {
                ZbPassport.sendCaptchaByMotion(phone, response, new ZbResultListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        ToastUtils.showShortToast(context, msg);
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * This follows the same flow as the block-puzzle variant and differs only in which passport
     * dialog collects the response.
     */
    private static void showWordCaptcha(final Context context, final String phone, final SmsCodeCallback callback) {
        ZbPassport.showWordCaptchaDialog(context, new OnMotionResultSuccessListener() {
            @Override
            public void onResultSuccess(String response) {
                ZbPassport.sendCaptchaByMotion(phone, response, new ZbResultListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        ToastUtils.showShortToast(context, msg);
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * The label is disabled before the timer starts, and the running timer is returned so the
     * caller can cancel it. cancel does not run onFinish, so a caller that cancels must re-enable
     * the label itself.
     */
    public static CountDownTimer startCountDown(final Context context, final TextView countdownTV, int seconds) {
        countdownTV.setEnabled(false);
        // The extra second makes the total (seconds + 1) * 1000, for example 61000 ms for 60, with
        // ticks 1000 ms apart.
        CountDownTimer countDownTimer = new CountDownTimer((seconds + 1) * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so about 60999 ms left reads as 60 and the label
                // shows 重新获取(60), dropping by one on each tick.
                long second = millisUntilFinished / 1000;
                countdownTV.setText(String.format(Locale.CHINESE, "重新获取(%d)", second));
            }

            @Override
            public void onFinish() {
                // Once the full time has elapsed, the label becomes clickable again with the plain
                // resend text.
                countdownTV.setEnabled(true);
                countdownTV.setText("重新获取");
            }
        }.start();
        return countDownTimer;
    }
}

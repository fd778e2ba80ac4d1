/*
 * Turns connectivity broadcasts into callbacks on one NetChangeEvent listener. A static flag
 * records whether the last broadcast found no usable network. The receiver is only built here and
 * nothing in this class registers it, so events arrive only after a caller registers netReceiver
 * for CONNECTIVITY_ACTION.
 */
package com.calbedor.tasdk.httpservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**监控网络连接状态*/
public class NetStateReceiver {
    //内部广播
    public BroadcastReceiver netReceiver;
    /**
     * This flag is static, so every instance and isNetConnected share it. It stays false until a
     * broadcast reports no network.
     */
    private static boolean isDisConnected=false;
    private ConnectivityManager mConnectivityManager;
    private NetworkInfo netInfo;
    private Context mContext;
    private static NetStateReceiver mInstance;
    /**
     * This listener is static, and the public constructor replaces it. The newest instance's
     * listener therefore receives events from every receiver.
     */
    private static NetChangeEvent mNetChangeEvent;
    /**
     * 单例反回广播
     * @param context
     * @param netConnectListener
     * @return
     */
    public static synchronized NetStateReceiver getInstance(Context context, NetChangeEvent netConnectListener) {
        if (mInstance == null) {
            mInstance = new NetStateReceiver(context,netConnectListener);
        }
        return mInstance;
    }

    //查询网络连接状态（返回是否已断开）
    public static boolean isNetConnected() {
        return isDisConnected;
    }

    public NetStateReceiver( Context mContext, NetStateReceiver.NetChangeEvent netChangeEvent) {

        this.mContext = mContext;
        // This assignment overwrites the listener used by all receivers, not just this one.
        this.mNetChangeEvent = netChangeEvent;
        netReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                    //信号变化
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        netInfo = mConnectivityManager.getActiveNetworkInfo();
                        // A true event fires only on recovery, while a false event fires on every
                        // broadcast without a network. Broadcasts for down, down, up give false,
                        // false, true, and up, up gives nothing.
                        if (netInfo != null && netInfo.isAvailable()) {
                            // 网络可用
                            if (isDisConnected) {
                                mNetChangeEvent.onNetStateChange(true);
                            }
                            isDisConnected=false;
                        } else {
                            //网络不可用
                            isDisConnected=true;
                            mNetChangeEvent.onNetStateChange(false);

                        }

                    }

            }

        };
    }
    //网络变化事件
    public interface NetChangeEvent {
        //信号变化
        void onNetStateChange(boolean netState);
    }

}

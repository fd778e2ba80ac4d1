/*
 * Answers connectivity questions: the first non-loopback IPv4 address on any interface, and
 * whether the active network is connected, mobile data or Wi-Fi, as reported by
 * ConnectivityManager through the app context.
 */
package com.drabetro.qjwb.utils.biz;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils {
    public static String getLocalIpAddress() {
        try {
            String localAddress = null;
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses();
                while (enumIpAddress.hasMoreElements()) {
                    InetAddress address = enumIpAddress.nextElement();
                    if (!(address instanceof Inet6Address) && !"127.0.0.1".equals(address.getHostAddress())) {
                        localAddress = address.getHostAddress();
                        return localAddress;
                    }
                }
            }
            return localAddress;
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when no network is active; each public check then answers false.
     */
    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // Connected means the active network can carry traffic now, not only that it exists.
        return info != null && info.isConnected();
    }

    /**
     * 判断网络是否是移动数据
     */
    public static boolean isMobile() {
        NetworkInfo info = getActiveNetworkInfo();
        // Requires the active network to be available and of mobile type; Wi-Fi or any other type
        // gives false.
        return info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 判断网络是否是 Wifi
     */
    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isAvailable() && ConnectivityManager.TYPE_WIFI == info.getType();
    }
}

/*
 * Reports the device's network type, local IPv4 address and a SIM operator label from Android
 * system services. The constructor reads the active network once and keeps it, so getIp and
 * getNetworkType describe the network as it was when the object was built, not when they are
 * called. The ConnectivityManager sits in a static field, and the static isNetworkAvailable relies
 * on it. Until some instance has been constructed, isNetworkAvailable returns false.
 * getSimOperatorInfo queries TelephonyManager afresh on each call.
 */
package com.calbedor.tasdk.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络相关判断
 */
public class NetWorkUtil {
    private Context mContext;
    /**
     * Shared by all instances; each construction overwrites it with the manager from the newest
     * context.
     */
    private static ConnectivityManager connectivityManager;
    /**
     * Null when no network is active. In that case getIp returns "" and getNetworkType returns
     * "Unknown".
     */
    private NetworkInfo mNetworkInfo;

    public NetWorkUtil(Context context) {
        mContext = context;
        if (mNetworkInfo == null) {
            connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
    }

    /**
     * 将32位转int类型的IPV4地址转为字符串.
     */
    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    /**
     * 当前网络是否可用
     */
    public static boolean isNetworkAvailable() {
        boolean available = false;
        try {
            if (connectivityManager != null) {
                // Checks every known network, not just the active snapshot, and returns true at
                // the first one in the CONNECTED state.
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info == null || info.length <= 0)
                    return available;
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
            }
        } catch (Exception ex) {
        }
        // False when no instance has set the manager yet, when the list is null or empty, when
        // nothing is connected, or when a call throws.
        return available;
    }

    /**
     * 当前设备网络的ip地址
     */
    public String getIp() {
        String ip = "";
        if (mNetworkInfo != null) {
            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {//当前使用wifi网络
                WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                // With the Wi-Fi radio switched off, the empty string is returned without reading
                // the connection.
                if (!wifiManager.isWifiEnabled()) {
                    return ip;  //说明wifi模块不可用
                }
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                ip = intToIp(ipAddress);
            } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                try {
                    //Enumeration 枚举器 跟 iterator 迭代器类似
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                ip = inetAddress.getHostAddress().toString();//返回数字格式的IP地址
                                return ip;
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any failure while listing interfaces yields the empty string. Network types
                    // other than Wi-Fi and mobile also fall through to "".
                    ip = "";
                }
            }
        }
        return ip;
    }

    /**
     * 网络类型
     */
    public String getNetworkType() {
        String netType = "Unknown";
        if (mNetworkInfo != null) {
            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "Wifi";
            } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Maps the mobile subtype to a generation label. HSPA and HSPAP count as "3G",
                // while HSDPA and HSUPA are reported as "3.5G". Any subtype not listed, including
                // newer ones, becomes "Unknown".
                switch (mNetworkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        netType = "Unknown";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS://2G类型
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        netType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS://3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA://3.5G
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        netType = "3.5G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = "4G";
                        break;
                    default:
                        netType = "Unknown";
                        break;
                }
            }
        }
        // Possible results are "Wifi", "2G", "3G", "3.5G", "4G" or "Unknown".
        return netType;   //未知网络
    }


    /**
     * 获得手机运营商相关信息
     */
    public String getSimOperatorInfo() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator code string from the SIM. A null value short-circuits to "Unknown" on the
        // next line.
        String operatorName = telephonyManager.getSimOperator();
        if (operatorName == null)
            return "Unknown";
        // Exact string matches against fixed code lists pick one of four Chinese labels. Every
        // other code, including an empty string, gets the final fallback label.
        if (operatorName.equals("46000") || operatorName.equals("46002") || operatorName.equals("46007")
                || operatorName.equals("46008")) {
            return "移动";
        } else if (operatorName.equals("46001") || operatorName.equals("46006") || operatorName.equals("46009")) {
            return "联通";
        } else if (operatorName.equals("46003") || operatorName.equals("46005") || operatorName.equals("46011")) {
            return "电信";
        } else if (operatorName.equals("46020")) {
            return "铁通";
        } else {
            return "境外运营商";
        }
    }

}

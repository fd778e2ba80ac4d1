/*
 * Fills a Base record in one static call with caller-supplied keys plus device, app and network
 * attributes. The two helper objects are created on the first call and reused afterwards, so later
 * calls reuse helpers built from the first call's context even if a different context is passed.
 * Any exception during the fill is swallowed. The returned Base then holds only the fields set
 * before the failure.
 */
package com.calbedor.tasdk.base;

import android.content.Context;
import android.os.Build;

import com.calbedor.tasdk.base.utils.BaseInfoUtil;
import com.calbedor.tasdk.base.utils.NetWorkUtil;
import com.calbedor.tasdk.entity.Base;

import java.util.Locale;

/**
 * 通用属性工厂类
 */
public class SystemBaseFactory {
    private static Context mContext;
    private static final String OS = "Android";
    private static final String SDKVERSION = "1.4.0";
    /**
     * Built once when the class loads, so it reads like "Android 13" for the device's release
     * string.
     */
    private static final String OSVERSION = "Android " + Build.VERSION.RELEASE;
    private static final String MODELNAME = Build.MODEL;
    private static NetWorkUtil mNetWorkUtil;
    private static BaseInfoUtil mBaseInfoUtil;

    /**
     * 将通用属性实体类初始化
     *
     * @param context
     * @param AK        APP的唯一标识AK
     * @param appiduid  用户id，app可传null或设定好的值
     * @param mpId      版本号
     * @param clientaId 渠道用于区分应用中的渠道
     */
    public static Base makeSystemBaseInfo(Context context, String AK, String appiduid, String mpId, String clientaId) {
        // Created outside the try so that a Base is always returned, even when a lookup below
        // throws.
        Base base = new Base();
        try {
            mContext = context;
            // Lazy creation keeps a single helper of each kind across all calls to this factory.
            if (mBaseInfoUtil == null) mBaseInfoUtil = new BaseInfoUtil(mContext);
            if (mNetWorkUtil == null) mNetWorkUtil = new NetWorkUtil(mContext);

            base.setAk(AK);
            base.setUid(appiduid);
            base.setMpId(mpId);
            base.setChannel(clientaId);
            base.setNt(mNetWorkUtil.getNetworkType());
            base.setCarrier(mNetWorkUtil.getSimOperatorInfo());
            base.setIp(mNetWorkUtil.getIp());
            base.setOs(OS);
            base.setOv(OSVERSION);
            base.setSv(SDKVERSION);
            // Index 0 of getWidthAndHight is stored as height and index 1 as width. The array is
            // fetched once for each of the two lines.
            base.setSh(mBaseInfoUtil.getWidthAndHight()[0]);
            base.setSw(mBaseInfoUtil.getWidthAndHight()[1]);
            base.setLang(mBaseInfoUtil.getLanguage());
            Locale locale = mContext.getResources().getConfiguration().locale;
            base.setCountry(locale.getCountry());
            base.setAn(mBaseInfoUtil.getApplicationName());
            base.setAv(mBaseInfoUtil.getVersionName());
            base.setTz(mBaseInfoUtil.getTimeZone());
            // The root check is stored as the string "1" or "0", not as a boolean.
            base.setJb(mBaseInfoUtil.isRoot() ? "1" : "0");//是否越狱
            base.setBid(mContext.getPackageName());
            base.setDm(MODELNAME);
            base.setUUID(mBaseInfoUtil.getOnly());
        } catch (Exception ex) {
        }
        return base;
    }
}

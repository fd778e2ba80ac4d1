/*
 * Prepares an upload batch. getParamter turns the Base records into a JSONArray through Gson.
 * createHeaders derives the TACODE and TAAPPKEY headers from each record's pv and vt fields. Both
 * methods swallow failures and return null or an empty header map instead of throwing.
 */
package com.calbedor.tasdk.httpservice;

import com.google.gson.Gson;
import com.calbedor.tasdk.entity.Base;
import com.calbedor.tasdk.main.TAController;
import com.calbedor.tasdk.utils.LogUtils;
import com.calbedor.tasdk.utils.MD5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * HttpUtils
 *
 */
public class HttpUtils {
    private static String TAG = "TASDKHttpUtils";

    /**
     * 创建发送请求的头部
     *
     * @param datas
     * @return
     */
    public static HashMap<String, String> createHeaders(List<Base> datas) {
        List<String> pvas = new ArrayList<String>();
        List<Long> vt = new ArrayList<Long>();
        try {
            for (Base i : datas) {
                pvas.add(i.getPv());
                // Only the first eight characters of vt are read, as a base-36 number. If a record
                // fails, the catch passes on the lists as filled so far, and pvas may then hold
                // one more entry than vt.
                vt.add(Long.parseLong(i.getVt().substring(0, 8), 36));
            }
        } catch (Exception e) {
            return createHeadersWhitBase(pvas, vt);
        }
        return createHeadersWhitBase(pvas, vt);
    }

    /**
     * 通过数据集合创建http头部
     *
     * @param pvas
     * @param vt
     * @return
     */
    public static HashMap<String, String> createHeadersWhitBase(List<String> pvas, List<Long> vt) {
        HashMap<String, String> headers = new HashMap<String, String>();
        try {
            String appKey = TAController.mAppKey;
            // An empty list makes get(0) throw, which leaves the returned map empty. Any later
            // exception also leaves it empty, because both puts come last.
            long vtt = vt.get(0);
            String pva = pvas.get(0);
            // app_id is the number between the last two underscores of pv. For "x_12_ab" the
            // prefix is "x_12", so app_id is 12.
            String strArray = pva.substring(0, pva.lastIndexOf("_"));
            int app_id = Integer.parseInt(strArray.substring(strArray.lastIndexOf("_") + 1));
            if (pvas.size() > 1) {
                String strArrays = "";
                for (int j = 1; j < pvas.size(); j++) {
                    // Each step averages the running value with the next entry, so later records
                    // weigh more. vt values 10, 20 and 30 give 15, then 22 after integer division.
                    // app_id is averaged the same way.
                    vtt = (vtt + vt.get(j)) / 2;
                    strArrays = pvas.get(j);
                    strArrays = strArrays.substring(0, strArrays.lastIndexOf("_"));
                    app_id = (Integer.parseInt(strArrays.substring(strArrays.lastIndexOf("_") + 1)) + app_id) / 2;
                }

            }

            String dt36 = Long.toString(vtt, 36);
            // The input joins the text after the first record's last underscore, the base-36 form
            // of the averaged vt, and app_id.
            String tacodetemp = pva.substring(pva.lastIndexOf("_") + 1) + dt36 + app_id;
            headers.put("TACODE", MD5Util.get(tacodetemp));
            headers.put("TAAPPKEY", appKey);
        } catch (Exception e) {}
        return headers;
    }

    /**
     * 格式化数据
     * @param datas
     * @return
     */
    public static JSONArray getParamter(List<Base> datas) {
        Gson gson = new Gson();
        String result = null;
        JSONArray product = null;
        try {
            result = gson.toJson(datas);
            try {
                // If the Gson output cannot be parsed as a JSON array, the method logs and returns
                // null.
                product = new JSONArray(result);
            } catch (Exception e) {
                LogUtils.TALog(TAG, "JSON转换异常");
            }
        } catch (Exception e1) {
        }
        return product;
    }
}

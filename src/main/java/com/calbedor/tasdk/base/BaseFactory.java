/*
 * Builds analytics Base records by copying device-level fields from one shared system Base onto
 * each caller-supplied Base, then hands the batch to a CreateBaseFinishListener. makeSystemBase
 * fills the shared system Base and session values. makeBase either builds at once or, while the
 * system Base is still null, parks one request in static fields that makeSystemBase then replays.
 * All state is static, so every caller shares one pending request, one type and one output list.
 */
package com.calbedor.tasdk.base;

import android.content.Context;

import com.calbedor.tasdk.entity.Base;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class BaseFactory {

    /**
     * Type code that makes createBase also copy view, title and docID from each input; any other
     * type copies only the system fields and vt.
     */
    public static final int PAGE = 2;
    private static String mIndex;
    private static String mLoadIndex;
    private static String mAppOpenTime = "";
    private static Base mSystemBase;
    private static List<Base> mBases = new ArrayList<>();
    /**
     * Set by every makeBase call and read only when createBase runs, so a deferred batch is built
     * with the type of the most recent makeBase call.
     */
    private static int mType = 0;
    private static int myIndex = 0;
    private static List<Object> finalBases = new ArrayList<>();

    private static CreateBaseFinishListener listener;


    public static void makeBase(int type, List<Base> bases, int index,CreateBaseFinishListener completeListener) {
        try {
            mType = type;
            // Only one request can wait here: a second call before makeSystemBase replaces the
            // parked listener, list and index.
            if (mSystemBase == null) {
                listener = completeListener;
                mBases = bases;
                myIndex = index;
            } else {
                createBase(bases, index, completeListener);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 系统采集工厂
     *
     * @param context
     */
    public static void makeSystemBase(Context context, String ak, String uid, String mpid, String channel, String index, String loadIndex,String appOpen) {
        try {
            Base systemBaseInfo = SystemBaseFactory.makeSystemBaseInfo(context, ak, uid, mpid, channel);
            systemBaseInfo.setAk(ak);
            systemBaseInfo.setUid(uid);
            systemBaseInfo.setMpId(mpid);
            systemBaseInfo.setChannel(channel);
            mIndex = index;
            mLoadIndex = loadIndex;
            mAppOpenTime = appOpen;
            mSystemBase = systemBaseInfo;
            if (listener != null) {
                createBase(mBases, myIndex, listener);
            }
        } catch (Exception e) {

        }
    }

    /**
     * base生成工厂
     */
    private static void createBase(List<Base> bases, final int index, CreateBaseFinishListener completeListener) {
        try {
            for (int i = 0; i < bases.size(); i++) {
                Base base = new Base();
                base.setOs(mSystemBase.getOs());
                base.setOv(mSystemBase.getOv());
                base.setUUID(mSystemBase.getUUID());
                base.setSv(mSystemBase.getSv());
                base.setSh(mSystemBase.getSh());
                base.setSw(mSystemBase.getSw());
                base.setLang(mSystemBase.getLang());
                base.setCountry(mSystemBase.getCountry());
                base.setAv(mSystemBase.getAv());
                base.setAn(mSystemBase.getAn());
                base.setJb(mSystemBase.getJb());
                base.setTz(mSystemBase.getTz());
                base.setDm(mSystemBase.getDm());
                base.setCarrier(mSystemBase.getCarrier());
                base.setIp(mSystemBase.getIp());
                base.setNt(mSystemBase.getNt());
                base.setAk(mSystemBase.getAk());
                base.setMpId(mSystemBase.getMpId());
                base.setBid(mSystemBase.getBid());
                base.setUid(mSystemBase.getUid());
                base.setChannel(mSystemBase.getChannel());
                base.setVt(bases.get(i).getVt());

                // Joins open time, mIndex, this call's index, mLoadIndex plus index, and the UUID;
                // e.g. open time "A", mIndex "3", mLoadIndex "5" and index 2 give "A_3_2_7_"
                // followed by the UUID. A null or non-numeric mLoadIndex throws here, the catch
                // swallows it and the listener is not called.
                base.setPv(mAppOpenTime + "_" + mIndex + "_" + index + "_" + (Integer.parseInt(mLoadIndex) + index) + "_" + base.getUUID());
                switch (mType) {
                    case PAGE:
                        base.setView(bases.get(i).getView());
                        base.setTitle(bases.get(i).getTitle());
                        base.setDocID(bases.get(i).getDocID());
                        break;
                }
                finalBases.add(base);
            }
            // The listener receives the shared static list, which is emptied as soon as it
            // returns, so it must copy any items it keeps.
            completeListener.onFinished(finalBases);
            finalBases.clear();
        } catch (Exception e) {

        }
    }

    public interface CreateBaseFinishListener {
        void onFinished(List<Object> baseList);
    }
}

/*
 * Stores Base event records in the TASDKData SQLite table and keeps two counters, appOpenIndex and
 * loadIndex, as text in the LocalDate table. All access goes through one helper obtained from
 * BaseInfoOpenHelper.getInstance. Records are inserted one at a time or as a batch inside a
 * transaction, read back in id order at most twenty at a time, and deleted by id. Every method is
 * synchronized on the DAO, and most swallow exceptions and fall back to defaults: an empty list,
 * "0" or "1".
 */
package com.calbedor.tasdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calbedor.tasdk.entity.Base;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据持久化支持类
 *
 */
public class BaseInfoDao {
    /**操作数据库对象**/
    private BaseInfoOpenHelper helper;
    /**初始化数据库操作对象**/
    public BaseInfoDao(Context c, int version) {
        try {
            // If getInstance throws, helper stays null.
            helper = BaseInfoOpenHelper.getInstance(c, version);
        }catch (Exception ex){
        }
    }

    //单条插入
    public synchronized void addBase(Base base) {
        // The database is opened before the try, so a failure to open it is not caught here.
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            // Values are kept only if setTransactionSuccessful runs. Any exception skips it, so
            // endTransaction in the finally block rolls the insert back.
            db.beginTransaction();
            ContentValues value = new ContentValues();
            // Each key must match a TASDKData column name, or insert rejects the row.
            value.put("ak", base.getAk());
            value.put("av", base.getAv());
            value.put("an", base.getAn());
            value.put("bid", base.getBid());
            value.put("channel", base.getChannel());
            value.put("country", base.getCountry());
            value.put("carrier", base.getCarrier());
            value.put("dm", base.getDm());
            value.put("dur", base.getDur());
            value.put("e_key", base.getE_key());
            value.put("e_type", base.getE_type());
            value.put("ip", base.getIp());
            value.put("jb", base.getJb());
            value.put("lat", base.getLat());
            value.put("lng", base.getLng());
            value.put("lang", base.getLang());
            value.put("mpId", base.getMpId());
            value.put("nt", base.getNt());
            value.put("os", base.getOs());
            value.put("ov", base.getOv());
            value.put("pv", base.getPv());
            value.put("refer", base.getRefer());
            value.put("sv", base.getSv());
            value.put("sh", base.getSh());
            value.put("sw", base.getSw());
            value.put("se_vt", base.getSe_vt());
            value.put("se_no", base.getSe_no());
            value.put("se_dur", base.getSe_dur());
            value.put("se_name", base.getSe_name());
            value.put("se_code", base.getSe_code());
            value.put("se_ac", base.getSe_ac());
            value.put("se_pt", base.getSe_pt());
            value.put("se_ot", base.getSe_ot());
            value.put("se_oid", base.getSe_oid());
            value.put("se_osn", base.getSe_osn());
            value.put("se_oids", base.getSe_oids());
            value.put("se_cid", base.getSe_cid());
            value.put("se_csn", base.getSe_csn());
            value.put("se_sw", base.getSe_sw());
            value.put("se_oam", base.getSe_oam());
            value.put("se_ono", base.getSe_ono());
            value.put("se_pp", base.getSe_pp());
            value.put("se_su", base.getSe_su());
            value.put("se_ex", base.getSe_ex());
            value.put("tz", base.getTz());
            value.put("uid", base.getUid());
            value.put("UUID", base.getUUID());
            value.put("vt", base.getVt());
            // insert reports a rejected row by returning -1 instead of throwing. The transaction
            // then commits with no row added.
            db.insert("TASDKData", null, value);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The finally block still runs after this return.
            return;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 多条插入
     *
     * @param datas
     */
    public synchronized void addBase(List<Base> datas) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            // One transaction covers the whole list. An exception on any record rolls back all of
            // them, while a row that insert rejects with -1 is simply skipped. An empty list
            // commits nothing.
            db.beginTransaction();
            for (int i = 0; i < datas.size(); i++) {
                Base base = datas.get(i);
                ContentValues value = new ContentValues();
                value.put("ak", base.getAk());
                value.put("av", base.getAv());
                value.put("an", base.getAn());
                value.put("bid", base.getBid());
                value.put("channel", base.getChannel());
                value.put("country", base.getCountry());
                value.put("carrier", base.getCarrier());
                value.put("dm", base.getDm());
                value.put("dur", base.getDur());
                value.put("e_key", base.getE_key());
                value.put("e_type", base.getE_type());
                value.put("ip", base.getIp());
                value.put("jb", base.getJb());
                value.put("lat", base.getLat());
                value.put("lng", base.getLng());
                value.put("lang", base.getLang());
                value.put("mpId", base.getMpId());
                value.put("nt", base.getNt());
                value.put("os", base.getOs());
                value.put("ov", base.getOv());
                value.put("pv", base.getPv());
                value.put("refer", base.getRefer());
                value.put("sv", base.getSv());
                value.put("sh", base.getSh());
                value.put("sw", base.getSw());
                value.put("se_vt", base.getSe_vt());
                value.put("se_no", base.getSe_no());
                value.put("se_dur", base.getSe_dur());
                value.put("se_name", base.getSe_name());
                value.put("se_code", base.getSe_code());
                value.put("se_ac", base.getSe_ac());
                value.put("se_pt", base.getSe_pt());
                value.put("se_ot", base.getSe_ot());
                value.put("se_oid", base.getSe_oid());
                value.put("se_osn", base.getSe_osn());
                value.put("se_oids", base.getSe_oids());
                value.put("se_cid", base.getSe_cid());
                value.put("se_csn", base.getSe_csn());
                value.put("se_sw", base.getSe_sw());
                value.put("se_oam", base.getSe_oam());
                value.put("se_ono", base.getSe_ono());
                value.put("se_pp", base.getSe_pp());
                value.put("se_su", base.getSe_su());
                value.put("se_ex", base.getSe_ex());
                value.put("tz", base.getTz());
                value.put("uid", base.getUid());
                value.put("UUID", base.getUUID());
                value.put("vt", base.getVt());
                db.insert("TASDKData", null, value);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            return;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 查询数据，最多返回前20条
     *
     * @return
     */
    public synchronized List<Base> findBaseData() {
        List<Base> datas = new ArrayList<Base>();
        SQLiteDatabase db = helper.getReadableDatabase();
        try {
            // Reads every row sorted by ascending id.
            Cursor cus = db.query("TASDKData", null, null, null, null, null, "id");
            while (cus.moveToNext()) {
                Base b = new Base();
                b.setAk(cus.getString(cus.getColumnIndex("ak")));
                b.setAv(cus.getString(cus.getColumnIndex("av")));
                b.setAn(cus.getString(cus.getColumnIndex("an")));
                b.setBid(cus.getString(cus.getColumnIndex("bid")));
                b.setChannel(cus.getString(cus.getColumnIndex("channel")));
                b.setCountry(cus.getString(cus.getColumnIndex("country")));
                b.setCarrier(cus.getString(cus.getColumnIndex("carrier")));
                b.setDm(cus.getString(cus.getColumnIndex("dm")));
                b.setDur(cus.getString(cus.getColumnIndex("dur")));
                b.setE_key(cus.getString(cus.getColumnIndex("e_key")));
                b.setE_type(cus.getString(cus.getColumnIndex("e_type")));
                b.setIp(cus.getString(cus.getColumnIndex("ip")));
                b.setJb(cus.getString(cus.getColumnIndex("jb")));
                b.setLat(cus.getString(cus.getColumnIndex("lat")));
                b.setLng(cus.getString(cus.getColumnIndex("lng")));
                b.setLang(cus.getString(cus.getColumnIndex("lang")));
                b.setMpId(cus.getString(cus.getColumnIndex("mpId")));
                b.setNt(cus.getString(cus.getColumnIndex("nt")));
                b.setOs(cus.getString(cus.getColumnIndex("os")));
                b.setOv(cus.getString(cus.getColumnIndex("ov")));
                b.setPv(cus.getString(cus.getColumnIndex("pv")));
                b.setRefer(cus.getString(cus.getColumnIndex("refer")));
                b.setSv(cus.getString(cus.getColumnIndex("sv")));
                b.setSh(cus.getString(cus.getColumnIndex("sh")));
                b.setSw(cus.getString(cus.getColumnIndex("sw")));
                b.setSe_vt(cus.getString(cus.getColumnIndex("se_vt")));
                b.setSe_no(cus.getString(cus.getColumnIndex("se_no")));
                b.setSe_dur(cus.getString(cus.getColumnIndex("se_dur")));
                b.setSe_name(cus.getString(cus.getColumnIndex("se_name")));
                b.setSe_code(cus.getString(cus.getColumnIndex("se_code")));
                b.setSe_ac(cus.getString(cus.getColumnIndex("se_ac")));
                b.setSe_pt(cus.getString(cus.getColumnIndex("se_pt")));
                b.setSe_ot(cus.getString(cus.getColumnIndex("se_ot")));
                b.setSe_oid(cus.getString(cus.getColumnIndex("se_oid")));
                b.setSe_osn(cus.getString(cus.getColumnIndex("se_osn")));
                b.setSe_oids(cus.getString(cus.getColumnIndex("se_oids")));
                b.setSe_cid(cus.getString(cus.getColumnIndex("se_cid")));
                b.setSe_csn(cus.getString(cus.getColumnIndex("se_csn")));
                b.setSe_sw(cus.getString(cus.getColumnIndex("se_sw")));
                b.setSe_oam(cus.getString(cus.getColumnIndex("se_oam")));
                b.setSe_ono(cus.getString(cus.getColumnIndex("se_ono")));
                b.setSe_pp(cus.getString(cus.getColumnIndex("se_pp")));
                b.setSe_su(cus.getString(cus.getColumnIndex("se_su")));
                b.setSe_ex(cus.getString(cus.getColumnIndex("se_ex")));
                b.setTz(cus.getString(cus.getColumnIndex("tz")));
                b.setUid(cus.getString(cus.getColumnIndex("uid")));
                b.setUUID(cus.getString(cus.getColumnIndex("UUID")));
                b.setVt(cus.getString(cus.getColumnIndex("vt")));
                // The id is carried back so removeTaById can delete exactly the rows that were
                // returned.
                b.setId(cus.getInt(cus.getColumnIndex("id")));
                // Only the first twenty rows are kept, but the loop still walks the rest. With 35
                // rows, the first 20 by id are returned and the other 15 are read and dropped.
                if (datas.size() < 20) {
                    datas.add(b);
                }
            }
            cus.close();
            // Closing here closes the helper's database; the next getReadableDatabase or
            // getWritableDatabase call opens it again.
            db.close();
        }catch (Exception ex){ }
        return datas;
    }
    //通过数据库，读取当前appOpenIndex
    public synchronized String getIndex() {
        // This default is returned when LocalDate has no rows or the read fails.
        String index= "0";
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cus = db.query("LocalDate", null, null, null, null, null, null);
            // Every row is read and the last one wins, so with several rows only the final row's
            // value is returned.
            while (cus.moveToNext()) {
                index = cus.getString(cus.getColumnIndex("appOpenIndex"));
            }
            cus.close();
            db.close();
        }catch (Exception ex){
        }
        return index;
    }

    //通过数据库，读取当前loadIndex
    public synchronized String getloadIndex() {
        // loadIndex defaults to "1", unlike appOpenIndex, which defaults to "0".
        String index= "1";
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cus = db.query("LocalDate", null, null, null, null, null, null);
            while (cus.moveToNext()) {
                index = cus.getString(cus.getColumnIndex("loadIndex"));
            }
            cus.close();
            db.close();
        }catch (Exception ex){
        }
        return index;
    }
    /**删除数据
     * @param datasId 数据表id
     * @param listener 监听数据删除完成
     * */
    public synchronized void removeTaById(int[] datasId, onDeleteDataListener listener) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Each id is deleted in its own statement with no transaction, so a failure part-way
            // keeps the deletes already done. An id with no matching row deletes nothing.
            for (int i = 0; i < datasId.length; i++) {
                db.delete("TASDKData", "id = ?", new String[]{datasId[i] + ""});
            }
            // Once the loop ends, the listener receives "ok", even for an empty array. It is not
            // called if an exception occurs first.
            listener.onComplet("ok");
            db.close();
        }catch (Exception ex){
        }
    }

    /**  appOpenIndex加一**/
    public synchronized void updateIndex() {
        // getIndex runs outside the try, so a stored value that is not an integer throws
        // NumberFormatException to the caller. It takes the same lock without blocking, because
        // synchronized is reentrant.
        int index = Integer.parseInt(getIndex());
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues value = new ContentValues();
            // A stored "4" becomes "5", and the value is kept as text.
            value.put("appOpenIndex", (index + 1) + "");
            // A null where clause updates every LocalDate row. If the table is empty, nothing is
            // written and getIndex keeps returning "0".
            db.update("LocalDate", value, null, null);
            db.close();
        }catch (Exception ex){
        }
    }

    /**
     * 更新loadIndex
     * @param index
     */
    public synchronized void updateLoadIndex(int index) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues value = new ContentValues();
            // The given number overwrites loadIndex, as text, in every LocalDate row.
            value.put("loadIndex", index + "");
            db.update("LocalDate", value, null, null);
            db.close();
        }catch (Exception ex){
        }
    }

    /**
     * removeTaById calls this after its deletes, always with "ok".
     */
    public interface onDeleteDataListener{
        void onComplet(String erro);
    }
}

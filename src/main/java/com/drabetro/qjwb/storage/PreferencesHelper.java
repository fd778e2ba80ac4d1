/*
 * Typed reads and batched writes over SharedPreferences. getInstance shares one weakly held helper
 * on the file named by AppUtils.getAppName, and of() opens a separate helper for any named file.
 * putValue and putMap add to the pending editor. commit(false) writes synchronously and apply()
 * writes in the background. Maps are stored as JSON text and read back by getMap.
 */
package com.drabetro.qjwb.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one SharedPreferences file. Writes collect in a single editor held by this helper until
 * apply() or commit() ends the batch.
 */
public class PreferencesHelper {


    /**
     * Held weakly, so the shared helper can be collected when no caller holds it. getInstance then
     * builds a new one, and an editor pending in the old helper is no longer reached through
     * getInstance.
     */
    private static WeakReference<PreferencesHelper> instance;

    /**
     * Null when AppUtils has no context. contains() checks for this; the getters and edit()
     * dereference it directly.
     */
    private SharedPreferences preferences;

    /**
     * Pending batch: null between batches and created by the first write.
     */
    private SharedPreferences.Editor editor;

    /**
     * single
     */
    private PreferencesHelper() {
        if (null != AppUtils.getContext())
            preferences = AppUtils.getContext().getSharedPreferences(AppUtils.getAppName(), Context.MODE_PRIVATE);

    }

    public static PreferencesHelper getInstance() {

        if (null != instance) {
            PreferencesHelper helper = instance.get();
            if (helper != null) {
                return helper;
            }
        }

        PreferencesHelper preferencesHelper = new PreferencesHelper();
        instance = new WeakReference<>(preferencesHelper);
        return preferencesHelper;
    }


    /**
     * build user preference
     *
     * @param name user file name
     */
    private PreferencesHelper(String name) {
        if (null != AppUtils.getContext())
            preferences = AppUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    /**
     * Create new PreferencesHelper
     *
     * @param name file name
     * @return PreferencesHelper
     */
    public static PreferencesHelper of(String name) {
        // Not cached: every call returns a new helper with its own pending editor.
        return new PreferencesHelper(name);
    }

    /**
     * clear preference by file
     *
     * @return result of clear operate
     */
    public boolean clear() {
        // Uses the pending editor if there is one. SharedPreferences runs clear before that
        // editor's puts, so values put earlier in the batch survive this synchronous commit.
        if (editor == null)
            editor = edit();
        return editor.clear().commit();
    }


    /**
     * apply operate
     *
     */
    public PreferencesHelper apply() {
        commit(true);
        return this;
    }

    /**
     * 提交修改，isApply 为 true 时异步提交
     *
     * @return commit 的结果，异步提交时为 false
     */
    public boolean commit(boolean isApply) {
        // Returns false when no batch is pending or when apply is used, since apply reports no
        // result. The editor is dropped either way, so the next write starts a new batch.
        boolean isFlag = false;
        if (editor != null) {
            if (isApply) {
                editor.apply();
            } else {
                isFlag = editor.commit();
            }
            editor = null;
        }
        return isFlag;
    }


    public float getFloat(String k, float f) {
        return preferences.getFloat(k, f);
    }

    public int getInt(String k, int i) {
        return preferences.getInt(k, i);
    }

    public long getLong(String k, long l) {
        return preferences.getLong(k, l);
    }

    public String getString(String k, String s) {
        return preferences.getString(k, s);
    }

    public Set<String> getStringSet(String k, Set<String> set) {
        return preferences.getStringSet(k, set);
    }

    public boolean getBoolean(String k, boolean b) {
        return preferences.getBoolean(k, b);
    }


    /**
     * Parses the stored string as a JSON object and copies each top-level field. A missing key
     * reads as empty text, which org.json rejects, so the map comes back empty. Values keep the
     * types org.json parsed them as: stored {"a":1} gives a=1 as an Integer, and the cast to V is
     * unchecked.
     */
    public <V> HashMap<String, V> getMap(String k, Class<V> type) {
        String longJson = getString(k, "");
        HashMap<String, V> map = new HashMap<String, V>();
        try {
            JSONObject jObject = new JSONObject(longJson);
            JSONArray ja = jObject.names();
            if (ja != null) {
                for (int i = 0; i < ja.length(); i++) {
                    String key = ja.getString(i);
                    V value = (V) jObject.get(key);
                    map.put(key, value);
                }
            }

        } catch (JSONException e) {
            e.getMessage();
        }

        return map;
    }

    /**
     * Returns a fresh editor each time, separate from the pending batch in the editor field.
     */
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    /**
     * 是否已经存在key
     *
     * @param key Key
     * @return is empty
     */
    public boolean contains(String key) {
        return preferences != null && preferences.contains(key);
    }

    /**
     * Put data
     *
     * @param key   key
     * @param value value
     * @param <T>   Type
     * @return PreferencesHelper
     */
    public <T> PreferencesHelper putValue(String key, T value) {
        // Types are matched in order, and a Set is written as a string set. A null value or any
        // other type writes nothing, though the batch is still opened.
        if (editor == null)
            editor = edit();

        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set) value);
        } else {
            if (value != null)
                String.valueOf(value.getClass()).concat(" 不支持的类型");
        }

        return this;
    }


    /**
     * Stores the map as JSON text from JsonUtils; if serialization throws, the key is not written.
     * The editor is applied at once, which also flushes earlier putValue writes in the same batch,
     * and it stays in the field afterwards.
     */
    public <K, V> PreferencesHelper putMap(String key, Map<K, V> map) {
        if (editor == null)
            editor = edit();
        try {
            String json = JsonUtils.toJson(map);
            editor.putString(key, json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        editor.apply();

        return this;
    }


}

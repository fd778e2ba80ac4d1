/*
 * Stores one key/value pair on a View as a ViewExtra tag under R.id.player_tag_extra. Readers
 * return null when the view is null or no such tag exists; the single-field setters update an
 * existing tag in place or create one, while putExtra always replaces it.
 */
package com.obribex.player;

import android.view.View;

/**
 * 用来给View设置tag的封装
 *
 */
public class ViewExtra {

    private Object value;
    private String key;

    private ViewExtra(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 获取存储的数据
     */
    public static <K> K getExtra(View view) {
        if (view != null) {
            Object tag = view.getTag(R.id.player_tag_extra);
            if (tag instanceof ViewExtra) {
                Object val = ((ViewExtra) tag).getValue();
                if (val != null) {
                    // The cast is unchecked: K is whatever the caller assigns to, so a stored
                    // value of another type fails with ClassCastException at that assignment.
                    return (K) val;
                }
            }
        }
        return null;
    }


    /**
     * 获取对应的key
     */
    public static String getExtraKey(View view) {
        if (view != null) {
            Object tag = view.getTag(R.id.player_tag_extra);
            if (tag instanceof ViewExtra) {
                return ((ViewExtra) tag).getKey();
            }
        }
        return null;
    }

    /**
     * 设置值
     */
    public static void setExtraValue(View view, Object value) {
        if (view != null) {
            Object tag = view.getTag(R.id.player_tag_extra);
            if (tag instanceof ViewExtra) {
                ((ViewExtra) tag).setValue(value);
            } else {
                // With no tag yet, the new pair gets an empty key.
                view.setTag(R.id.player_tag_extra, new ViewExtra("", value));
            }
        }
    }

    /**
     * 设置key
     */
    public static void setExtraKey(View view, String key) {
        if (view != null) {
            Object tag = view.getTag(R.id.player_tag_extra);
            if (tag instanceof ViewExtra) {
                ((ViewExtra) tag).setKey(key);
            } else {
                // A key set first leaves the value null until setExtraValue runs.
                view.setTag(R.id.player_tag_extra, new ViewExtra(key, null));
            }
        }
    }


    /**
     * 设置值
     */
    public static void putExtra(View view, String key, Object value) {
        if (view != null) {
            // Discards any earlier pair, unlike the setters above.
            view.setTag(R.id.player_tag_extra, new ViewExtra(key, value));
        }
    }

    public Object getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

/*
 * Process-wide in-memory store of CommentInfo objects keyed by their id, with helpers that find
 * which ids still need fetching, check whether an id matches the logged-in user from UserBiz, and
 * fold comment type 2 into 0.
 */
package com.drabetro.qjwb.utils;

import android.util.SparseArray;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.h24.comment.bean.CommentInfo;

import java.util.List;

public class CommentCache {
    /**
     * Created lazily with double-checked locking in getInstance; volatile makes the constructed
     * object visible to other threads.
     */
    private volatile static CommentCache instance;
    private SparseArray<CommentInfo> comments = new SparseArray<>();

    private CommentCache() {
    }

    public static CommentCache getInstance() {
        if (instance == null) {
            synchronized (CommentCache.class) {
                if (instance == null) {
                    instance = new CommentCache();
                }
            }
        }
        return instance;
    }

    public static boolean isCurrentUser(int id) {
        return UserBiz.getInstance().getUserId() == id;
    }

    public static int normalizeType(int type) {
        // Type 2 is folded into 0; every other value passes through unchanged.
        if (type == 2) {
            type = 0;
        }
        return type;
    }

    public void remove(int id) {
        comments.remove(id);
    }

    public void clear() {
        comments.clear();
    }

    /**
     * Joins the ids that have no cached entry with commas and drops the trailing comma, so [3, 7,
     * 9] with only 7 cached gives "3,9". Returns null for a null or empty list, and also when
     * every id is cached.
     */
    public String getMissingIds(List<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        StringBuilder sb= new StringBuilder();
        for (Integer id : ids) {
            CommentInfo left = comments.get(id);
            if (left == null) {
                sb.append(id);
                sb.append(",");
            }
        }
        String idsString=sb.length()<=0?null: sb.toString().substring(0,sb.toString().length()-1);
        return idsString;
    }

    public CommentInfo get(int id) {
        return comments.get(id);
    }

    public void put(CommentInfo info) {
        // Null is ignored; an existing entry with the same id is replaced.
        if (info == null) {
            return;
        }
        comments.put(info.getId(), info);
    }

    public void putAll(List<CommentInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        for (CommentInfo info : infos) {
            put(info);
        }
    }
}

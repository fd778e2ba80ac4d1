/*
 * Reads facts about the adapter behind a view holder by taking the holder's parent RecyclerView. A
 * null holder, or one not attached to a RecyclerView, yields 0, an empty string or false.
 */
package com.h24.common;

import androidx.recyclerview.widget.RecyclerView;

import app.news.list.NewsListAdapter;
import app.video.adapter.VideoArticleAdapter;

public class RecyclerItemUtils {

    public static int getItemIndex(RecyclerView.ViewHolder holder) {

        if (null == holder || !(holder.itemView.getParent() instanceof RecyclerView)) {
            return 0;
        }

        RecyclerView list = (RecyclerView) holder.itemView.getParent();
        if(list.getAdapter() instanceof NewsListAdapter){
           // Returns the NewsListAdapter's list type, not the holder's position; other adapters
           // give 0.
           return  ((NewsListAdapter) list.getAdapter()).getListType();
        }
        return 0;
    }

    public static String getItemKey(RecyclerView.ViewHolder holder) {

        if (null == holder || !(holder.itemView.getParent() instanceof RecyclerView)) {
            return "";
        }

        RecyclerView list = (RecyclerView) holder.itemView.getParent();
        if(list.getAdapter() instanceof NewsListAdapter){
            // The channel name comes from a NewsListAdapter; any other adapter gives an empty
            // string.
            return  ((NewsListAdapter) list.getAdapter()).getChannelName();
        }
        return "";
    }

    public static boolean isWrappedByCommentAdapter(RecyclerView.ViewHolder holder) {

        if (null == holder || !(holder.itemView.getParent() instanceof RecyclerView)) {
            return false;
        }

        RecyclerView list = (RecyclerView) holder.itemView.getParent();
        // True only for a NewsListAdapter.
        return list.getAdapter() instanceof NewsListAdapter;
    }

    public static boolean isWrappedByBaseAdapter(RecyclerView.ViewHolder holder) {

        if (null == holder || !(holder.itemView.getParent() instanceof RecyclerView)) {
            return false;
        }
        RecyclerView list = (RecyclerView) holder.itemView.getParent();
        // True only for a VideoArticleAdapter.
        return list.getAdapter() instanceof VideoArticleAdapter;
    }

}

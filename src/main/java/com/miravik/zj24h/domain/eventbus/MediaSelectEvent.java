/*
 * Bundles media-selection state into one event. The constructor wraps the selected items, the full
 * item list and the indexes to remove in a MediaSelect holder. It then passes that holder,
 * together with an int direction code, to the base constructor. The TYPE_ constants 0 to 3 name
 * that code. MediaSelect keeps the references it receives rather than copies, so sender and
 * receiver share the same collections.
 */
package com.miravik.zj24h.domain.eventbus;

import android.util.SparseArray;

import com.drabetro.qjwb.domain.LocalMediaBean;
import com.miravik.zj24h.domain.eventbus.base.EventBase;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectEvent extends EventBase<MediaSelectEvent.MediaSelect> {

    public static class MediaSelect {
        /**
         * Keyed by int through a SparseArray; the constructor and setter assign the caller's
         * instance directly.
         */
        private SparseArray<LocalMediaBean> mSelecteds;
        private List<LocalMediaBean> mDatas;
        private ArrayList<Integer> mRemoveIndexs;

        public MediaSelect(SparseArray<LocalMediaBean> mSelecteds, List<LocalMediaBean> mDatas, ArrayList<Integer> mRemoveIndexs) {
            this.mSelecteds = mSelecteds;
            this.mDatas = mDatas;
            this.mRemoveIndexs = mRemoveIndexs;
        }

        public List<LocalMediaBean> getDatas() {
            return mDatas;
        }

        public SparseArray<LocalMediaBean> getSelecteds() {
            return mSelecteds;
        }

        /**
         * This getter keeps the m prefix, unlike getDatas and getSelecteds, so callers must use
         * this exact name.
         */
        public ArrayList<Integer> getmRemoveIndexs() {
            return mRemoveIndexs;
        }

        public void setDatas(List<LocalMediaBean> mDatas) {
            this.mDatas = mDatas;
        }

        public void setSelecteds(SparseArray<LocalMediaBean> mSelecteds) {
            this.mSelecteds = mSelecteds;
        }

        public void setmRemoveIndexs(ArrayList<Integer> mRemoveIndexs) {
            this.mRemoveIndexs = mRemoveIndexs;
        }
    }

    public static final int TYPE_SELECT_2_PRE = 0;
    public static final int TYPE_PRE_2_SELECT = 1;
    public static final int TYPE_SELECTED_RETURN = 2;
    public static final int TYPE_HELP_PRE_RETURN = 3;

    /**
     * The type comes third here but is passed first to the base constructor, with the holder
     * second.
     */
    public MediaSelectEvent(SparseArray<LocalMediaBean> selecteds, List<LocalMediaBean> datas, int type, ArrayList<Integer> removeIndexs) {
        super(type, new MediaSelect(selecteds, datas, removeIndexs));
    }
}

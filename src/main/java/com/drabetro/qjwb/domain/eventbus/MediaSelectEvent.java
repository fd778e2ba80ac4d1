/*
 * Carries a media-selection snapshot: the inherited int type holds one of the TYPE_ constants 0 to
 * 3, and the payload bundles the selected items, the full item list and a list of indices to
 * remove.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectEvent extends EventBase<MediaSelectEvent.MediaSelect> {

    /**
     * Passed as the type argument of the constructor and read back through getType().
     */
    public static final int TYPE_SELECT_2_PRE = 0;
    public static final int TYPE_PRE_2_SELECT = 1;
    public static final int TYPE_SELECTED_RETURN = 2;
    public static final int TYPE_HELP_PRE_RETURN = 3;

    /**
     * Holds the three collections by reference: the constructor and setters store the given lists
     * without copying, so later changes made by either side are visible to the other.
     */
    public static class MediaSelect {
        private List<LocalMediaBean> mSelecteds;
        private List<LocalMediaBean> mDatas;
        private ArrayList<Integer> mRemoveIndexs;

        public MediaSelect(List<LocalMediaBean> mSelecteds, List<LocalMediaBean> mDatas, ArrayList<Integer> mRemoveIndexs) {
            this.mSelecteds = mSelecteds;
            this.mDatas = mDatas;
            this.mRemoveIndexs = mRemoveIndexs;
        }

        public List<LocalMediaBean> getDatas() {
            return mDatas;
        }

        public List<LocalMediaBean> getSelecteds() {
            return mSelecteds;
        }

        public ArrayList<Integer> getmRemoveIndexs() {
            return mRemoveIndexs;
        }

        public void setDatas(List<LocalMediaBean> mDatas) {
            this.mDatas = mDatas;
        }

        public void setSelecteds(List<LocalMediaBean> mSelecteds) {
            this.mSelecteds = mSelecteds;
        }

        public void setmRemoveIndexs(ArrayList<Integer> mRemoveIndexs) {
            this.mRemoveIndexs = mRemoveIndexs;
        }
    }

    /**
     * Builds the payload from the three lists and sets the type in one step through EventBase(int,
     * T); the type is not checked against the constants.
     */
    public MediaSelectEvent(List<LocalMediaBean> selecteds, List<LocalMediaBean> datas, int type, ArrayList<Integer> removeIndexs) {
        super(type, new MediaSelect(selecteds, datas, removeIndexs));
    }
}

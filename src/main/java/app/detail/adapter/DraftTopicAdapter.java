/*
 * Turns one topic into a flat list of RecyclerView rows. The list holds a title header row, then a
 * tag bar row only when there are two or more groups, then one row per group, and every row
 * carries the same topic object. buildItems lays the rows out, and getDataItemViewType maps
 * positions back to view types through the multiGroup flag, which comes from the same
 * hasMultipleGroups rule. onCreateHolder turns those types into title, tag bar or group holders.
 * Building the list also marks the first group as selected on the topic that was passed in.
 */
package app.detail.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.domain.DraftTopicBean;
import com.drabetro.qjwb.utils.ListUtils;

import app.detail.holder.TopicGroupHolder;
import app.detail.holder.TopicTagBarHolder;
import app.detail.holder.TopicTitleHolder;

import java.util.ArrayList;
import java.util.List;

public class DraftTopicAdapter extends RecyclerAdapter<DraftTopicBean> {
    private static final int TYPE_HEADER = 101;
    private static final int TYPE_GROUP = 102;
    private static final int TYPE_FOOTER = 103;
    private boolean multiGroup;

    public DraftTopicAdapter(DraftTopicBean data) {
        super(buildItems(data));
        // Must use the same rule as buildItems, or getDataItemViewType would expect a tag bar row
        // that is not in the list.
        multiGroup = hasMultipleGroups(data);
    }

    /**
     * Worked example: three groups give header, tag bar and three group rows, so 5 items. One
     * group gives header plus one group row, so 2 items.
     */
    private static List<DraftTopicBean> buildItems(DraftTopicBean topic) {
        List<DraftTopicBean> list = new ArrayList<>();
        // header
        list.add(topic);
        List<DraftTopicBean.Group> groups = topic.groupList;
        // A null or empty groupList returns only the header row, and no group is marked selected.
        if (ListUtils.isEmpty(groups)) {
            return list;
        }
        // 1. 设置默认选中位置默认选中第一组
        groups.get(0).isSelected = true;
        // 2. tag bar 放在最上面
        if (hasMultipleGroups(topic)) {
            list.add(topic);
        }
        // 3. groups
        for (int i = 0; i < groups.size(); i++) {
            // Each group row stores the whole topic rather than a Group, so group rows differ only
            // by their position.
            list.add(topic);
        }
        return list;
    }

    /**
     * True only for a non-null list of at least two groups, so null lists and single-group topics
     * get no tag bar row.
     */
    private static boolean hasMultipleGroups(DraftTopicBean topic) {
        List<DraftTopicBean.Group> groups = topic.groupList;
        return groups != null && groups.size() > 1;
    }

    /**
     * Position 0 is the header. Position 1 is the tag bar only in multi-group mode and otherwise
     * the first group row. Every later position is a group row. With 2 groups: 0 header, 1 tag
     * bar, 2 and 3 groups.
     */
    @Override
    public int getDataItemViewType(int pos) {
        int type;
        switch (pos) {
            case 0:
                type = TYPE_HEADER;
                break;
            case 1:
                type = multiGroup ? TYPE_GROUP : TYPE_FOOTER;
                break;
            default:
                type = TYPE_FOOTER;
        }
        return type;
    }

    @Override
    public BaseRecyclerViewHolder<DraftTopicBean> onCreateHolder(ViewGroup parent, int viewType) {
        // Any view type that is not listed falls through to the group holder, the same as
        // TYPE_FOOTER.
        switch (viewType) {
            case TYPE_GROUP:
                return new TopicTagBarHolder(parent);
            case TYPE_HEADER:
                return new TopicTitleHolder(parent);
            case TYPE_FOOTER:
            default:
                return new TopicGroupHolder(parent);
        }
    }

    public boolean isMultiGroup() {
        return multiGroup;
    }
}

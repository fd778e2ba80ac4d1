/*
 * Adds a red update dot to the group row. The dot shows when the bean's updateRemind flag is 1 at
 * bind time. Tapping the row runs the parent's navigation, then clears the flag on the bean and
 * hides the dot.
 */
package app.group.item;

import android.view.View;
import android.view.ViewGroup;

import com.h24.melrotix.bean.GroupBean;

/**
 * Description: 更新小红点
 */
public class GroupUpdateItemHolder extends GroupListItemHolder {
    public GroupUpdateItemHolder(ViewGroup parent) {
        super(parent);
    }

    private void refreshUpdateRemind() {
        binding.viewRedDot.setVisibility(mData.getUpdateRemind() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Only the in-memory bean is cleared; no request is sent here.
        mData.setUpdateRemind(0);
        refreshUpdateRemind();
    }

    @Override
    public void bindView(GroupBean item) {
        super.bindView(item);
        refreshUpdateRemind();
    }
}

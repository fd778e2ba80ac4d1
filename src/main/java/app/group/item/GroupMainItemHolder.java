/*
 * Row for the group home list that keeps the red update dot but hides the follow button and shows
 * an arrow instead.
 */
package app.group.item;

import android.view.View;
import android.view.ViewGroup;

/**
 * Description: 圈子首页列表item
 */
public class GroupMainItemHolder extends GroupUpdateItemHolder {

    public GroupMainItemHolder(ViewGroup parent) {
        super(parent);
        binding.btnFollow.setVisibility(View.GONE);
        binding.ivArrow.setVisibility(View.VISIBLE);
    }
}

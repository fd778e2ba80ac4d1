/*
 * Drives a collapsing profile header. As the view named by the dependencyId attribute scrolls up,
 * the avatar, name and follow button move toward a toolbar row and the bio and interaction bar
 * fade out. onLayoutChild finds those views in the parent once and works out each view's end
 * translation from its size and margins, the toolbar and status-bar heights, and the screen width.
 * onDependentViewChanged turns the dependency's offset into a progress from 0 to 1. applyProgress
 * then scales each stored end offset by that progress. Until the first layout has stored the
 * views, applyProgress changes nothing.
 */
package com.h24.person.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class PersonalBehavior extends CoordinatorLayout.Behavior<View> {
    private final float toolbarHeight;
    private final int statusBarHeight;
    /**
     * Toolbar plus status bar height, which is the part of the dependency still visible when the
     * header is fully collapsed.
     */
    private final float headerHeight;
    //平移距离
    private float avatarTranslationX, avatarTranslationY;
    /**
     * These are the end offsets reached at progress 1. nameTranslationX is recomputed on every
     * frame while the name is narrowing.
     */
    private float nameTranslationX, nameTranslationY;
    private float followTranslationX, followTranslationY;
    //依赖id
    private int dependencyId;
    //头像大小
    private float avatarSize;
    //头像图片
    private ImageView avatarView;
    //简介
    private TextView bioView;
    //姓名
    private TextView nameView;
    //关注
    private TextView followButton;
    //互动栏
    private LinearLayout dataLayout;
    //收缩宽度
    private int nameCollapseWidth;
    //初始宽度
    private int nameWidth;
    //关注宽度
    private int followWidth;
    private final int screenWidth;
    /**
     * Gap between the collapsed avatar and the name in the collapsed row.
     */
    private float spacing = AppUtils.dpToPx(8);
    //获取属性
    private int[] attrs = {R.attr.dependencyId};

    public PersonalBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, this.attrs);
        dependencyId = a.getResourceId(0, -1);
        a.recycle();
        toolbarHeight = context.getResources().getDimension(R.dimen.toolbar_normal_height);
        statusBarHeight = AppUtils.getStatusBarHeight();
        headerHeight = toolbarHeight + statusBarHeight;
        screenWidth = AppUtils.getApp().shortSide;
    }

    /**
     * 进度渐变
     */
    private void applyProgress(float progress) {
        //头像
        if (avatarView != null) {
            // value is the share of the avatar's height to drop at this progress, so the avatar
            // shrinks linearly to 30dp tall. Example: with a height of 300px and 30dp at 90px,
            // progress 1 gives 210/300 = 0.7, so the scale is 0.3 and the height is 90px. Progress
            // 0.5 gives a scale of 0.65.
            float value = (avatarView.getHeight() - AppUtils.dpToPx(30)) * progress / avatarView.getHeight();
            float scale = 1.0f - value;
            avatarView.setScaleX(scale);
            avatarView.setScaleY(scale);
            avatarView.setTranslationX(avatarTranslationX * progress);
            avatarView.setTranslationY(avatarTranslationY * progress);
        }
        //姓名
        if (nameView != null) {
            // When the name already fits, nameCollapseWidth is 0 or less. The width is then left
            // alone and the offset from layout is used.
            if (nameCollapseWidth > 0) {
                // Example: nameWidth 600, nameCollapseWidth 200 and progress 0.5 give a width of
                // 500.
                int currentWidth = (int) (nameWidth - nameCollapseWidth * progress);
                nameView.setWidth(currentWidth);
                nameTranslationX = currentWidth / 2.0f - screenWidth / 2.0F + toolbarHeight + avatarSize + spacing;
            }
            nameView.setTranslationX(nameTranslationX * progress);
            nameView.setTranslationY(nameTranslationY * progress);
        }

        //简介
        if (bioView != null) {
            // Alpha is 1 at progress 0 and 0 at progress 0.8, and it drops below 0 after that. The
            // bio is therefore gone within the first 80% of the collapse. Example: progress 0.1
            // gives an alpha of 0.5.
            bioView.setAlpha(5 * (1 - progress) - 4.0f);
        }
        //互动栏
        if (dataLayout != null) {
            dataLayout.setAlpha(5 * (1 - progress) - 4.0f);
        }
        //关注
        if (followButton != null) {
            followButton.setTranslationX(followTranslationX * progress);
            followButton.setTranslationY(followTranslationY * progress);
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Binds this behavior to the view whose id came from the attribute, so CoordinatorLayout
        // calls onDependentViewChanged whenever that view moves.
        return dependency.getId() == dependencyId;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        //计算进度
        float progress = Math.abs(dependency.getY()) / (dependency.getHeight() - headerHeight);
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 1) {
            progress = 1;
        }
        applyProgress(progress);
        // Returning true reports to CoordinatorLayout that the child's views were changed.
        return true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        //简介
        if (null == bioView) {
            bioView = parent.findViewById(R.id.tv_bio);
        }
        //头像
        if (null == avatarView) {
            avatarView = parent.findViewById(R.id.iv_avatar);
            // Each block runs only while its field is null, so sizes and margins are read on the
            // first layout and never refreshed. avatarSize is one third of the avatar's laid-out
            // width. The name offsets use it as the collapsed avatar width.
            avatarSize = 3.0f * avatarView.getWidth() / 9.0f;
            //x轴平移距离
            avatarTranslationX = avatarSize / 2.0f - screenWidth / 2.0F + toolbarHeight;
            //y轴平移距离
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) avatarView.getLayoutParams();
            // Combines the view's height and bottom margin with headerHeight, then adds half of
            // the toolbar's spare height and the status bar height. The follow button and the name
            // use the same formula.
            avatarTranslationY = avatarView.getHeight() + layoutParams.bottomMargin - headerHeight + (toolbarHeight - avatarView.getHeight()) / 2.0f + statusBarHeight;
        }
        //关注
        if (null == followButton) {
            followButton = parent.findViewById(R.id.btn_follow);
            // Read before the name block runs, because finalWidth below subtracts it.
            followWidth = followButton.getWidth();
            //x轴平移距离
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) followButton.getLayoutParams();
            followTranslationX = layoutParams.rightMargin - toolbarHeight;
            //y轴平移距离
            followTranslationY = followButton.getHeight() + layoutParams.bottomMargin - headerHeight + (toolbarHeight - followButton.getHeight()) / 2.0f + statusBarHeight;
        }

        //姓名
        if (nameView == null) {
            nameView = parent.findViewById(R.id.tv_name);
            //初始宽度
            nameWidth = nameView.getWidth();
            //收缩最终宽度(具体尺寸+外边距)
            int finalWidth = (int) (screenWidth - avatarSize - followWidth - AppUtils.dpToPx(23) - AppUtils.dpToPx(48) * 2);
            // A result of 0 or less turns off shrinking in applyProgress.
            nameCollapseWidth = nameWidth - finalWidth;
            //x轴平移距离
            nameTranslationX = nameWidth / 2.0f - screenWidth / 2.0F + toolbarHeight + avatarSize + spacing;
            //y轴平移距离
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nameView.getLayoutParams();
            nameTranslationY = nameView.getHeight() + layoutParams.bottomMargin - headerHeight + (toolbarHeight - nameView.getHeight()) / 2.0f + statusBarHeight;
        }
        //互动栏
        if (null == dataLayout) {
            dataLayout = parent.findViewById(R.id.ll_data);
        }
        // The super call leaves the child's own placement to CoordinatorLayout's default layout.
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}

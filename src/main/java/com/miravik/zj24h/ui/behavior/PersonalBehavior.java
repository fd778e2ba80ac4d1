/*
 * Animates a profile header as a dependency view collapses. onDependentViewChanged turns the
 * dependency's offset into a progress from 0 to 1 over the distance down to collapsedHeight.
 * applyProgress shrinks and moves the avatar, moves the name and follow button, and fades the
 * article count. Each moving view has a fixed target offset multiplied by progress, so at 0 it
 * sits where layout put it and at 1 it reaches the target. onLayoutChild finds and caches the
 * views in the parent on the first layout that runs.
 */
package com.miravik.zj24h.ui.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miravik.zj24h.R;
import com.miravik.zj24h.utils.ViewUtils;

/**
 * 个人页头部的behavior
 */
public class PersonalBehavior extends CoordinatorLayout.Behavior<View> {

    private int dependencyId;
    private final int screenWidth;
    private float toolbarHeight;
    /**
     * Toolbar height plus status bar height, the part of the dependency left when progress reaches
     * 1.
     */
    private float collapsedHeight;
    private int statusBarHeight;
    private float avatarOffset;
    private float spacing = ViewUtils.dp2px(8f);

    private ImageView avatarView;
    private TextView nameView;
    private TextView articleNumView;
    private TextView followButton;

    private int[] dependencyAttrs = new int[]{R.attr.dependencyId};

    public PersonalBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, dependencyAttrs);
        dependencyId = array.getResourceId(0, -1);
        array.recycle();

        toolbarHeight = context.getResources().getDimension(R.dimen.toolbar_normal_height);

        statusBarHeight = ViewUtils.getStatusBarHeight();

        collapsedHeight = toolbarHeight + statusBarHeight;

        screenWidth = ViewUtils.getDisplayInfo().mScreenWidthPx;

    }

    /**
     * The article count's alpha is (1 - progress) * 5 - 4: 1 at progress 0 and 0 at 0.2, so it is
     * gone within the first fifth of the collapse.
     */
    private void applyProgress(float progress) {
        // 头像的缩放和平移
        if (avatarView != null) {
            float translationY;
            float translationX;

            // Scale falls linearly to 30 dp over the view height; e.g. height 90 px, 30 dp = 30 px
            // and progress 0.5 give 1 - 60 * 0.5 / 90 ≈ 0.67.
            float scale = 1 - ((avatarView.getHeight() - ViewUtils.dp2px(30f)) * progress / avatarView.getHeight());
            avatarView.setScaleX(scale);
            avatarView.setScaleY(scale);
            translationX = avatarOffset / 2 - screenWidth / 2 + toolbarHeight;
            // Target y built from the view height and bottom margin, collapsedHeight,
            // toolbarHeight and statusBarHeight; the name and follow button use the same form with
            // their own heights.
            translationY = ((avatarView.getHeight() + ((RelativeLayout.LayoutParams) avatarView.getLayoutParams()).bottomMargin) - collapsedHeight) +
                    (toolbarHeight - avatarView.getHeight()) / 2 + statusBarHeight;
            avatarView.setTranslationX(translationX * progress);
            avatarView.setTranslationY(translationY * progress);
        }

        // 名字的平移
        if (nameView != null) {
            // Also shifted by avatarOffset plus 8 dp of spacing; screenWidth / 2 and the width
            // half are integer divisions.
            float translationX = nameView.getWidth()   / 2 - screenWidth / 2 + toolbarHeight + avatarOffset + spacing;
            float translationY = ((nameView.getHeight() + ((RelativeLayout.LayoutParams) nameView.getLayoutParams()).bottomMargin) - collapsedHeight) +
                    (toolbarHeight - nameView.getHeight()) / 2 + statusBarHeight;
            nameView.setTranslationX(translationX * progress);
            nameView.setTranslationY(translationY * progress);
        }

        // 文章数字的渐变
        if (articleNumView != null)
            articleNumView.setAlpha((float) ((1 - progress) * 5 - 4));

        // 关注按钮的位移
        if (followButton != null) {
            // Positive when the button is narrower than the screen minus 2 * toolbarHeight, moving
            // it right, while the avatar and name targets go left.
            float translationX = screenWidth / 2 - followButton.getWidth() / 2 - toolbarHeight ;
            float translationY = ((followButton.getHeight() + ((RelativeLayout.LayoutParams) followButton.getLayoutParams()).bottomMargin) - collapsedHeight) +
                    (toolbarHeight - followButton.getHeight()) / 2 + statusBarHeight;

            followButton.setTranslationX(translationX * progress);
            followButton.setTranslationY(translationY * progress);
        }

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == dependencyId;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float progress = Math.abs(dependency.getY()) / (dependency.getHeight() - collapsedHeight);

        // 将进度限制在0到1之间
        progress = progress < 0 ? 0 : progress;
        progress = progress > 1 ? 1 : progress;
        applyProgress(progress);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (avatarView == null) {
            avatarView = (ImageView) parent.findViewById(R.id.iv_avatar);
            // Integer arithmetic, e.g. width 90 gives 90 * 3 / 9 = 30; taken only on the layout
            // pass that first finds the avatar.
            avatarOffset = avatarView.getWidth() * 3 / 9;
        }

        if (nameView == null)
            nameView = (TextView) parent.findViewById(R.id.tv_name);

        if (articleNumView == null)
            articleNumView = (TextView) parent.findViewById(R.id.tv_article_num);

        if (followButton == null)
            followButton = (TextView) parent.findViewById(R.id.btn_follow);


        return super.onLayoutChild(parent, child, layoutDirection);
    }
}

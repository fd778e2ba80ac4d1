/*
 * Drives a collapsing profile header. CoordinatorLayout calls onLayoutChild, which finds the
 * avatar, name, article-count and follow views in the parent once and measures widths. It then
 * calls onDependentViewChanged whenever the view named by app:dependencyId moves. That callback
 * turns the dependency's vertical offset into a progress from 0 to 1 for applyScrollProgress,
 * which shrinks and moves the avatar and name, slides and fades the follow button, and sets the
 * article count's alpha to 1 at progress 0 and 0 at progress 0.2. Each transform is set from the
 * progress alone, so scrolling back reverses it.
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
import com.drabetro.qjwb.utils.biz.AppUtils;

public class LinkageBehavior extends CoordinatorLayout.Behavior<View> {

    private float toolbarHeight;
    //折叠高度
    private float collapseHeight;

    private ImageView avatarView;
    private TextView nameView;
    private TextView articleCountView;
    private TextView followButton;

    //头像的宽度
    private float avatarWidth;
    //用户名的宽度
    private float nameWidth;
    //内容区宽度
    private float contentWidth;
    //关注按钮的宽度
    private float followWidth;
    //头像、用户名的间距
    private float spacing = AppUtils.dpToPx(5);

    private final int screenWidth;
    
    //描述依赖的view
    private int dependencyViewId;
    //attrs
    private int[] dependencyAttrs = {R.attr.dependencyId};

    /**
     * @param attrs   使用时需要 app:dependencyId 指定依赖的view的id
     */
    public LinkageBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, dependencyAttrs);
        // When the attribute is absent the id falls back to -1, the same value as View.NO_ID, and
        // layoutDependsOn compares against it as is.
        dependencyViewId = array.getResourceId(0, -1);
        array.recycle();

        toolbarHeight = context.getResources().getDimension(R.dimen.toolbar_normal_height);
        collapseHeight = toolbarHeight + AppUtils.getStatusBarHeight();
        //屏幕宽度
        screenWidth = AppUtils.getScreenShortSide();
    }

    /**
     * 根据滑动的距离应用滑动的过程
     */
    private void applyScrollProgress(float percent) {
        //处理头像缩放
        if (avatarView != null) {
            // At percent 0 the scale is 1; at percent 1 it is 30dp divided by the avatar height,
            // so the avatar ends 30dp tall whatever its size. Halfway, a 90px avatar with 30dp =
            // 45px scales by 1 - 0.5 * 45 / 90 = 0.75.
            float scale = 1f - percent * (avatarView.getHeight() - AppUtils.dpToPx(30)) / avatarView.getHeight();
            avatarView.setScaleX(scale);
            avatarView.setScaleY(scale);

            //处理偏移
            //获取avatar基于中心的x的偏移量
            float xOffsetCenterToAvatar = avatarWidth / 2 - contentWidth / 2;
            // contentWidth = avatarWidth + spacing + nameWidth, so this offset is negative: with
            // avatarWidth 90, spacing 10 and nameWidth 100 it is 45 - 100 = -55 at full progress.
            avatarView.setTranslationX(xOffsetCenterToAvatar * percent);

            //获取avatar基于中心的y的偏移量
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    avatarView.getLayoutParams();
            // Simplifies to (height - toolbarHeight) / 2 + bottomMargin; height 90, margin 20 and
            // toolbarHeight 150 give -30 + 20 = -10. The cast requires the avatar's parent to be a
            // RelativeLayout.
            float yOffsetCenterToAvatar = avatarView.getHeight() + params.bottomMargin
                    - toolbarHeight + (toolbarHeight - avatarView.getHeight()) / 2f;

            avatarView.setTranslationY(yOffsetCenterToAvatar * percent);
        }

        //处理用户名的偏移
        if (nameView != null) {
            // With the same numbers this is 100 - 50 = 50, the opposite direction from the avatar;
            // the vertical offset uses the avatar's formula.
            float xOffsetCenterToAvatar = contentWidth / 2  - nameWidth / 2;
            nameView.setTranslationX(xOffsetCenterToAvatar * percent);

            //获取用户名基于中心的y的偏移量
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    nameView.getLayoutParams();
            float yOffsetCenterToAvatar = nameView.getHeight() + params.bottomMargin
                    - toolbarHeight + (toolbarHeight - nameView.getHeight()) / 2f;

            nameView.setTranslationY(yOffsetCenterToAvatar * percent);
        }

        //处理发文数的变化
        if (articleCountView != null) {
            //before 1 after 0
            articleCountView.setAlpha((1 - percent) * 5 - 4);
        }

        //处理关注按钮的消失
        if (followButton != null) {
            //获取基于中心的x的偏移量
            float offsetCenterToFollow = screenWidth / 2 - followWidth / 2;
            followButton.setTranslationX(offsetCenterToFollow * percent);

            float followPercent = 1 - percent;
            followButton.setAlpha(followPercent);//before 1 after 0
            // The clamp yields exactly 1 when fully collapsed, so the button leaves the layout
            // only then and returns at any smaller progress.
            if (followPercent == 0) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == dependencyViewId;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        //dependency all height
        float height = dependency.getHeight();
        // The absolute Y makes an upward move count as positive; height 600, collapseHeight 200
        // and Y = -200 give 200 / 400 = 0.5.
        float offsetY = Math.abs(dependency.getY()) / (height - collapseHeight);
        //限制在0-1内
        offsetY = offsetY < 0 ? 0 : offsetY > 1 ? 1 : offsetY;
        applyScrollProgress(offsetY);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        //获取关联的子view做后续添加其他偏移量
        if (avatarView == null) {
            avatarView = (ImageView) parent.findViewById(R.id.iv_avatar);
            // Integer arithmetic on the pixel width: 270px gives 90, 100px gives 33.
            avatarWidth = avatarView.getWidth() * 3 / 9;
        }

        if (nameView == null) {
            nameView = (TextView) parent.findViewById(R.id.tv_name);
            // Measured only on the layout that first finds nameView null, so later text changes do
            // not update nameWidth or contentWidth.
            nameWidth = nameView.getPaint()
                    .measureText(nameView.getText().toString());
        }

        if (articleCountView == null) {
            articleCountView = (TextView) parent.findViewById(R.id.tv_article_num);
        }

        if (followButton == null) {
            followButton = (TextView) parent.findViewById(R.id.btn_follow);
            followWidth = followButton.getPaint()
                    .measureText(followButton.getText().toString());
        }
        contentWidth = avatarWidth + spacing + nameWidth;

        return super.onLayoutChild(parent, child, layoutDirection);

    }
}

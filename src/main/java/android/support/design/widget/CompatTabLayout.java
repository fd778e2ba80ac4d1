package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the channel, video, score and activity-date pages (a material TabLayout).
 */
public class CompatTabLayout extends TabLayout {

    public CompatTabLayout(Context context) {
        super(context);
    }

    public CompatTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

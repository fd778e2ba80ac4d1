// Stand-in for the Umeng share SDK's SocializeImageView (the share SDK is not served by a
// registry): the image view of the SDK's share board, inflated by name.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SocializeImageView extends ImageView {

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

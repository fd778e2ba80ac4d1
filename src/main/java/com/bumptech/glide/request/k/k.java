package com.bumptech.glide.request.k;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * A transition that runs an animation on the view for an arbitrary resource type.
 *
 * @see android.view.animation.Animation
 */
public class k<R> implements f_2<R> {
    private final k.a a;

    k(k.a animationFactory) {
        this.a = animationFactory;
    }

    @Override
    public boolean a(R current, f_2.a adapter) {
        View view = adapter.e();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(a.a(view.getContext()));
        }
        return false;
    }

    interface a {
        Animation a(Context context);
    }
}

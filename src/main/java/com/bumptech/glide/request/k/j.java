package com.bumptech.glide.request.k;

import android.view.View;

public class j<R> implements f_2<R> {
    private final j.a a;

    public j(j.a callback) {
        this.a = callback;
    }

    @Override
    public boolean a(R current, f_2.a adapter) {
        if (adapter.e() != null) {
            a.a(adapter.e());
        }
        // We've made a change to the view, but our change isn't an animation.
        return false;
    }

    public interface a {
        void a(View view);
    }
}

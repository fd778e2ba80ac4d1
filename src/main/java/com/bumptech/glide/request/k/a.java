package com.bumptech.glide.request.k;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * Runs a drawable transition for resources that are converted to a {@link Bitmap}.
 *
 * @param <R> The type of resource being displayed.
 */
public abstract class a<R> implements g<R> {
    private final g<Drawable> a;

    public a(g<Drawable> drawableFactory) {
        this.a = drawableFactory;
    }

    /** Converts the resource into the bitmap that is shown. */
    protected abstract Bitmap b(R resource);

    @Override
    public f_2<R> a(DataSource dataSource, boolean isFirstResource) {
        f_2<Drawable> drawableTransition = a.a(dataSource, isFirstResource);
        return new a_2(drawableTransition);
    }

    private final class a_2 implements f_2<R> {
        private final f_2<Drawable> a;

        a_2(f_2<Drawable> drawableTransition) {
            this.a = drawableTransition;
        }

        @Override
        public boolean a(R current, f_2.a adapter) {
            Resources resources = adapter.e().getResources();
            return a.a(new BitmapDrawable(resources, b(current)), adapter);
        }
    }
}

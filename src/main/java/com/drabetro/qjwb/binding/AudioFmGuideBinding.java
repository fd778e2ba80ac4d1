/*
 * Binds the layout_audio_fm_guide layout, whose root is itself the only exposed view. bind
 * performs no ID lookups: it casts the given root to FrameLayout and stores it twice, as root and
 * as container.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class AudioFmGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FrameLayout container;

    private AudioFmGuideBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public static AudioFmGuideBinding bind(@NonNull View rootView) {
        // An explicit null guard, as there is no findViewById call here to fail first; the
        // exception message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container and root are the same FrameLayout instance, so changes made through either
        // field affect the other.
        FrameLayout container = (FrameLayout) rootView;
        return new AudioFmGuideBinding((FrameLayout) rootView, container);
    }

    @NonNull
    public static AudioFmGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioFmGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached below only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_audio_fm_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

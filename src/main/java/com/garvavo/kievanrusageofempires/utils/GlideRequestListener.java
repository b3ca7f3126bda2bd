package com.garvavo.kievanrusageofempires.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Runs one action when the load fails and another when the resource is ready; Glide then sets the
 * resource on its target as usual.
 */
public class GlideRequestListener<T> implements RequestListener<T> {

    private final Runnable onFailed;
    private final Runnable onReady;

    public GlideRequestListener(Runnable onFailed, Runnable onReady) {
        this.onFailed = onFailed;
        this.onReady = onReady;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<T> target,
                                boolean isFirstResource) {
        onFailed.run();
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull T resource, @NonNull Object model, Target<T> target,
                                   @NonNull DataSource dataSource, boolean isFirstResource) {
        onReady.run();
        return false;
    }
}

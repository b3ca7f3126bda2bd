/*
 * Fetches a country's emblem bitmap on a background thread, then shows it in an ImageView on the
 * main thread; the bitmap field carries the result from the first step to the second.
 */
package com.garvavo.kievanrusageofempires.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class LoadCountryEmblem extends AsyncTask<Void, Void, Void> {

    private WeakReference<ImageView> imageView;
    private Bitmap bitmap;
    private Integer countryId;

    public LoadCountryEmblem(ImageView imageView, Integer countryId) {
        this.countryId = countryId;
        this.imageView = new WeakReference<>(imageView); //does not keep the view alive while loading
    }

    @Override
    protected Void doInBackground(Void... voids) {
        bitmap = ResByName.countryEmblemById(countryId);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Skips without error when no emblem was found or the view has already been garbage
        // collected.
        if (bitmap != null && imageView.get() != null) {
            imageView.get().setImageBitmap(bitmap);
        }
    }
}

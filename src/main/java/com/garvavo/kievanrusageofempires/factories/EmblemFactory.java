/*
 * Lazily created singleton that caches one Android Bitmap per country id. Add a bitmap with
 * addEmblem before reading it with getEmblemById. Adding again for the same id replaces the entry,
 * and an id never added reads as null.
 */
package com.garvavo.kievanrusageofempires.factories;

import android.graphics.Bitmap;

import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EmblemFactory implements Disposable {

    private static EmblemFactory emblemFactory;

    private Map<Integer, Bitmap> emblems;

    public static EmblemFactory ourInstance() {
        if (emblemFactory == null) {
            emblemFactory = new EmblemFactory();
        }
        return emblemFactory;
    }

    private EmblemFactory() {
        emblems = new HashMap<>();
    }

    public void addEmblem(int countryId, Bitmap emblem) {
        emblems.put(countryId, emblem);
    }

    public Bitmap getEmblemById(int countryId) {
        return emblems.get(countryId);
    }

    @Override
    public void dispose() {
        emblems.clear();
        emblemFactory = null;
    }
}

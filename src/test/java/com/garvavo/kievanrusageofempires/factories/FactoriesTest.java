/*
 * Checks MilitaryBuildFactory's per-product resource costs. It also checks EmblemFactory's
 * singleton store of bitmaps by id, including that dispose empties it and that ourInstance then
 * hands out a new object.
 */
package com.garvavo.kievanrusageofempires.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.garvavo.kievanrusageofempires.enums.FossilBuildingType;
import com.garvavo.kievanrusageofempires.enums.MilitaryBuildingType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoriesTest {

    @Test
    public void militaryCostsPerProduct() {
        assertEquals(1800, MilitaryBuildFactory.getResByType(MilitaryBuildingType.SHIP, FossilBuildingType.SAWMILL));
        assertEquals(50, MilitaryBuildFactory.getResByType(MilitaryBuildingType.BOW, FossilBuildingType.IRON_MINE));
        assertEquals(45, MilitaryBuildFactory.getResByType(MilitaryBuildingType.SHIELD, FossilBuildingType.IRON_MINE));
        assertEquals(45, MilitaryBuildFactory.getResByType(MilitaryBuildingType.SWORD, FossilBuildingType.SAWMILL));
        // a resource that a product does not use costs nothing
        assertEquals(0, MilitaryBuildFactory.getResByType(MilitaryBuildingType.SPEAR, FossilBuildingType.QUARRY));
        // assertSame: costBuild is expected to return the very same object on repeated calls for
        // one product, not a fresh copy.
        assertSame(MilitaryBuildFactory.costBuild(MilitaryBuildingType.HELMET),
                MilitaryBuildFactory.costBuild(MilitaryBuildingType.HELMET));
    }

    @Test
    public void emblemsByIdUntilDisposed() {
        EmblemFactory factory = EmblemFactory.ourInstance();
        // A 4 by 4 bitmap is enough, since only identity is compared.
        Bitmap emblem = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        factory.addEmblem(12, emblem);

        assertSame(emblem, EmblemFactory.ourInstance().getEmblemById(12));
        assertNull(factory.getEmblemById(13));

        factory.dispose();
        assertNull(factory.getEmblemById(12));
        // After dispose, ourInstance gives a different instance, and that one has no emblem 12
        // either, so nothing carries over.
        assertNotSame(factory, EmblemFactory.ourInstance());
        assertNull(EmblemFactory.ourInstance().getEmblemById(12));
    }
}

/*
 * Pins Map3DConstants' lookups by TypeObjects: health, walk, death, wound and attack animation
 * ids, the gun model a unit carries, step counts, and the map type per country id. Types with no
 * value give a sentinel that differs per lookup: -1, "----", an empty string, 0 or null.
 */
package com.garvavo.kievanrusageofempires.libgdx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.garvavo.kievanrusageofempires.enums.MapType;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;

import org.junit.Test;

public class Map3DConstantsTest {

    @Test
    public void unitLookups() {
        assertEquals(200, Map3DConstants.getHealthByType(TypeObjects.Boat));
        assertEquals(-1, Map3DConstants.getHealthByType(TypeObjects.Core));
        assertEquals("high|walking", Map3DConstants.getAnimationWalkId(TypeObjects.Dragoon));
        assertEquals("----", Map3DConstants.getAnimationWalkId(TypeObjects.Tree));
        assertEquals("Armature|death", Map3DConstants.getAnimationDeadId(TypeObjects.Boat));
        assertNull(Map3DConstants.getAnimationDeadId(TypeObjects.Arrow));
        assertEquals("metarig.001|wound", Map3DConstants.getAnimationWoundId(TypeObjects.Grenadier));
        assertEquals("", Map3DConstants.getAnimationWoundId(TypeObjects.Hill));
        // The boolean picks between two attack clips for Dragoon, while Musketeer is checked only
        // with true.
        assertEquals("high.001|fakel", Map3DConstants.getAnimationAttackId(TypeObjects.Dragoon, true));
        assertEquals("high.001|atack_rider", Map3DConstants.getAnimationAttackId(TypeObjects.Dragoon, false));
        assertEquals("metarig|attack", Map3DConstants.getAnimationAttackId(TypeObjects.Musketeer, true));
        assertEquals(TypeObjects.Core, Map3DConstants.getGunByModel(TypeObjects.Siege_Weapon));
        assertEquals(TypeObjects.MusketeerGun, Map3DConstants.getGunByModel(TypeObjects.Musketeer));
        assertNull(Map3DConstants.getGunByModel(TypeObjects.Cuirassier));
    }

    @Test
    public void stepsFollowTheMutableFields() {
        // DragoonSteps is a mutable static, so the old value is saved and restored in finally,
        // keeping later tests unaffected even if the assertion fails.
        int steps = Map3DConstants.DragoonSteps;
        try {
            Map3DConstants.DragoonSteps = 9;
            assertEquals(9, Map3DConstants.getStepsByType(TypeObjects.Dragoon));
        } finally {
            Map3DConstants.DragoonSteps = steps;
        }
        assertEquals(0, Map3DConstants.getStepsByType(TypeObjects.Lake));
    }

    @Test
    public void mapTypeByCountryId() {
        // Valid ids run from 0 to 75; both 76 and -1 throw ArrayIndexOutOfBoundsException, so the
        // id indexes an array directly.
        assertEquals(MapType.EUROPE, Map3DConstants.getMapTypeByCountryId(0));
        assertEquals(MapType.WINTER, Map3DConstants.getMapTypeByCountryId(10));
        assertEquals(MapType.DESERT, Map3DConstants.getMapTypeByCountryId(14));
        assertEquals(MapType.EUROPE, Map3DConstants.getMapTypeByCountryId(75));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Map3DConstants.getMapTypeByCountryId(76));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Map3DConstants.getMapTypeByCountryId(-1));
    }
}

/*
 * Holds static values and lookup tables for the 3D scene: grid size, camera and zoom values, bit
 * flags, speed multipliers, and per-unit health, step counts, animation ids and weapon types. Each
 * per-unit lookup is a switch over TypeObjects with a fallback for unlisted types. The fallbacks
 * differ (-1, 0, null, an empty string or a placeholder), so callers must check the one that
 * applies. Many fields are mutable statics shared by every user of the class, so a change made
 * anywhere is seen everywhere. getMapTypeByCountryId maps a country id straight to a slot in a
 * fixed array.
 */
package com.garvavo.kievanrusageofempires.libgdx;

import com.garvavo.kievanrusageofempires.enums.MapType;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;

public class Map3DConstants {

    /**
     * 18 × 10 gives 180 cells; with 400-unit cells the constants multiply out to 7200 by 4000
     * units.
     */
    public static final int COUNT_CELLS_WIDTH = 18;
    public static final int COUNT_CELLS_HEIGHT = 10;

    public static final float CELL_LENGTH = 400f;
    public static final float CELLS_WIDTH = 400f;

    /**
     * The two lake modes are transposes of each other: mode one is 1 vertical by 2 horizontal,
     * mode two is 2 by 1.
     */
    public static final int COUNT_VERTICAL_LAKE_MODE_ONE = 1;
    public static final int COUNT_HORIZONTAL_LAKE_MODE_ONE = 2;

    public static final int COUNT_VERTICAL_LAKE_MODE_TWO = 2;
    public static final int COUNT_HORIZONTAL_LAKE_MODE_TWO = 1;

    public static final int COUNT_VERTICAL_HILL = 1;
    public static final int COUNT_HORIZONTAL_HILL = 1;

    /**
     * These bounds, CAMERA_ANGLE, YArrow and HALF_VALUE_ZOOM are not final, so any code may
     * reassign them at runtime and every reader sees the new value.
     */
    public static float leftX = -2000f;
    public static float rightX = 2000f;
    public static float topZ = -1200f;
    public static float bottomZ = 2500f;
    public static float CAMERA_ANGLE = -75.5f;

    public static float YArrow = 250f;
    /**
     * MINIMUM_ZOOM is numerically larger than MAXIMUM_ZOOM, so range checks built on them must not
     * assume the minimum is the smaller number.
     */
    public static final float MINIMUM_ZOOM = 2640f;
    public static final float MAXIMUM_ZOOM = 1050f;
    /**
     * Starts at 0 until some code assigns it.
     */
    public static float HALF_VALUE_ZOOM = 0f;

    /**
     * 256 is 1<<8 and 512 is 1<<9. These are single, distinct bits, so the two flags can be OR-ed
     * into one short mask and tested apart with AND.
     */
    public static final short GROUND_FLAG = 256;
    public static final short OBJECT_FLAG = 512;

    public static final int BORDER_COUNT = 2;
    /**
     * isLowFPS, ID_INSTANCED and Key are mutable shared state, starting at false and 0.
     */
    public static boolean isLowFPS = false;
    public static int ID_INSTANCED = 0;
    public static int Key = 0;

    /**
     * Unlike the two keys below, isButtonStart is not final and can be reassigned.
     */
    public static String isButtonStart = "isButtonStartPressed";
    public static final String isStopConstant = "isStopChecked";
    public static final String isPauseConstant = "isPauseChecked";

    /**
     * Multipliers with coefSwordsman at 1.0, so 1.3 means 30% above that base; coefBoat is the
     * largest at 2.0.
     */
    public static final float coefSwordsman = 1.0f;
    public static final float coefRider = 1.3f;
    public static final float coefSiegeWeapon = 1.4f;
    public static final float coefHill = 0.8f;
    public static final float coefTree = 0.4f;
    public static final float coef = 0.75f;

    public static final float coefBoat = 2.0f;

    /**
     * Health values are fixed literals. Any unlisted type, including MusketeerGun, GrenadierGun
     * and Core, yields -1, which callers must treat as no value. A null argument throws
     * NullPointerException from the switch.
     */
    public static int getHealthByType(TypeObjects typeObjects) {
        return switch (typeObjects) {
            case Musketeer -> 65;
            case Dragoon -> 95;
            case Cuirassier -> 110;
            case Grenadier -> 70;
            case Siege_Weapon -> 130;
            case Boat -> 200;
            default -> -1;
        };
    }

    /**
     * Step counts stay mutable, and getStepsByType reads them at call time, so reassigning one
     * takes effect on the next lookup.
     */
    public static int CuirassierSteps = 6;
    public static int CatapultSteps = 2;
    public static int GrenadierSteps = 4;
    public static int MusketeerSteps = 4;
    public static int DragoonSteps = 6;
    public static int BoatSteps = 1;

    /**
     * Unlisted types yield 0. For example, MusketeerGun returns 0, while Musketeer returns
     * MusketeerSteps, which is 4 unless changed.
     */
    public static int getStepsByType(TypeObjects typeObjects) {
        return switch (typeObjects) {
            case Musketeer -> MusketeerSteps;
            case Dragoon -> DragoonSteps;
            case Cuirassier -> CuirassierSteps;
            case Grenadier -> GrenadierSteps;
            case Siege_Weapon -> CatapultSteps;
            case Boat -> BoatSteps;
            default -> 0;
        };
    }

    /**
     * Returns the id strings as written. Boat maps to the literal "none" and unlisted types to
     * "----", so this lookup never returns null.
     */
    public static String getAnimationWalkId(TypeObjects typeObjects) {
        return switch (typeObjects) {
            case Musketeer -> "metarig|walking";
            case Dragoon -> "high|walking";
            case Cuirassier -> "horse|horse|horse|walking_horse|horse|walking_horse";
            case Grenadier -> "metarig.001|walk";
            case Siege_Weapon -> "Armature.001|walking";
            case Boat -> "none";
            default -> "----";
        };
    }

    /**
     * Only Musketeer, Dragoon, Siege_Weapon and Grenadier have a weapon type, and Dragoon and
     * Siege_Weapon share Core. Cuirassier, Boat and all other types return null, so callers must
     * null-check.
     */
    public static TypeObjects getGunByModel (TypeObjects typeObjects) {
        switch (typeObjects) {
            case Musketeer: return TypeObjects.MusketeerGun;
            case Dragoon, Siege_Weapon: return TypeObjects.Core;
            case Grenadier: return TypeObjects.GrenadierGun;
            default: return null;
        }
    }

    /**
     * Unlike the walk lookup, unlisted types here return null rather than a placeholder string.
     */
    public static String getAnimationDeadId(TypeObjects typeObjects) {
        return switch (typeObjects) {
            case Musketeer -> "metarig|death";
            case Dragoon -> "high|death_horse";
            case Cuirassier -> "metarig|metarig|metarig|death_kirasir|metarig|death_kirasir";
            case Grenadier -> "metarig.001|death";
            case Siege_Weapon -> "Armature.001|death";
            case Boat -> "Armature|death";
            default -> null;
        };
    }

    /**
     * Unlisted types return an empty string, not null.
     */
    public static String getAnimationWoundId(TypeObjects typeObjects) {
        return switch (typeObjects) {
            case Musketeer -> "metarig|wound";
            case Dragoon -> "high.001|wound_rider";
            case Cuirassier -> "metarig|metarig|metarig|wound_kirasir|metarig|wound_kirasir";
            case Grenadier -> "metarig.001|wound";
            case Siege_Weapon -> "Armature.001|wound";
            case Boat -> "Armature|wound";
            default -> "";
        };
    }

    /**
     * isFire only changes the result for Dragoon and Cuirassier; every other type ignores it, and
     * unlisted types return an empty string.
     */
    public static String getAnimationAttackId(TypeObjects typeObjects, boolean isFire) {
        return switch (typeObjects) {
            case Musketeer -> "metarig|attack";
            case Dragoon -> isFire ? "high.001|fakel" : "high.001|atack_rider";
            case Cuirassier -> isFire ? "metarig|metarig|metarig|fakel_kirasir|metarig|fakel_kirasir" : "metarig|metarig|metarig|attack_kirasir|metarig|attack_kirasir";
            case Grenadier -> "metarig.001|attack";
            case Siege_Weapon -> "Armature.001|attack";
            case Boat -> "Armature|attack";
            default -> "";
        };
    }

    /**
     * Holds 76 entries indexed by country id 0 to 75. For example, index 0 is EUROPE, indices 10
     * and 11 are WINTER, index 14 is DESERT and index 41 is WINTER.
     */
    private static final MapType[] mapTypes = {
            MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE,
            MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE,
            MapType.WINTER, MapType.WINTER, MapType.EUROPE, MapType.EUROPE, MapType.DESERT,
            MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE,
            MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.DESERT,
            MapType.DESERT, MapType.DESERT, MapType.DESERT, MapType.DESERT, MapType.DESERT,
            MapType.DESERT, MapType.DESERT, MapType.DESERT, MapType.DESERT, MapType.DESERT,
            MapType.DESERT, MapType.DESERT, MapType.EUROPE, MapType.EUROPE, MapType.DESERT,
            MapType.DESERT, MapType.WINTER, MapType.DESERT, MapType.DESERT, MapType.DESERT,
            MapType.DESERT, MapType.DESERT, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE,
            MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE,
            MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE,
            MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE,
            MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE,
            MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE, MapType.EUROPE,
            MapType.EUROPE
    };

    /**
     * Indexes the array directly with no bounds check, so an id below 0 or above 75 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static MapType getMapTypeByCountryId(int countryId) {
        return mapTypes[countryId];
    }
}

/*
 * Holds the cost, build time, daily output and per-person daily use of twelve domestic building
 * kinds and turns them into DomesticBuilding objects. createBuilding and the instance getters find
 * a constant by reflection, joining the type's string form with a suffix such as "_TIME" or
 * "_WOOD", so every DomesticBuildingType name must match a constant prefix here. getPerManPerDay
 * and getProduction instead switch on the type and need no instance. createDefaultBuildings makes
 * one building per enum value, with each starting count taken from the country's row in
 * CountryConstants.domesticBuildings.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.CountryConstants;
import com.garvavo.kievanrusageofempires.enums.DomesticBuildingType;
import com.garvavo.kievanrusageofempires.models.DomesticBuilding;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DomesticBuildingFactory {
    /**
     * Each kind has six constants sharing a prefix. That prefix must equal the type's string form
     * exactly, since the reflective lookups build the field name from it.
     */
    public static final int SALT_STONE = 1200;
    public static final int SALT_WOOD = 5500;
    public static final int SALT_GOLD = 25;
    public static final double SALT_PER_MAN_PER_DAY = 0.000012;
    public static final double SALT_PRODUCTION = 4.4;
    public static final int SALT_TIME = 14;

    public static final int CLOTHES_STONE = 9000;
    public static final int CLOTHES_WOOD = 10000;
    public static final int CLOTHES_GOLD = 50;
    public static final double CLOTHES_PER_MAN_PER_DAY = 0.00002;
    public static final double CLOTHES_PRODUCTION = 3.3;
    public static final int CLOTHES_TIME = 44;

    public static final int HATS_STONE = 12000;
    public static final int HATS_WOOD = 20000;
    public static final int HATS_GOLD = 100;
    public static final double HATS_PER_MAN_PER_DAY = 0.00002;
    public static final double HATS_PRODUCTION = 2.2;
    public static final int HATS_TIME = 61;

    public static final int FUR_STONE = 18000;
    public static final int FUR_WOOD = 12000;
    public static final int FUR_GOLD = 100;
    public static final double FUR_PER_MAN_PER_DAY = 0.000008;
    public static final double FUR_PRODUCTION = 2.2;
    public static final int FUR_TIME = 74;

    public static final int BREAD_STONE = 1500;
    public static final int BREAD_WOOD = 7500;
    public static final int BREAD_GOLD = 25;
    public static final double BREAD_PER_MAN_PER_DAY = 0.0001385;
    public static final double BREAD_PRODUCTION = 5.5;
    public static final int BREAD_TIME = 19;

    public static final int MEAT_STONE = 1500;
    public static final int MEAT_WOOD = 6000;
    public static final int MEAT_GOLD = 25;
    public static final double MEAT_PER_MAN_PER_DAY = 0.000068;
    public static final double MEAT_PRODUCTION = 5.5;
    public static final int MEAT_TIME = 16;

    public static final int WHEAT_STONE = 1000;
    public static final int WHEAT_WOOD = 4300;
    public static final int WHEAT_GOLD = 25;
    public static final double WHEAT_PER_MAN_PER_DAY = 0.000046;
    public static final double WHEAT_PRODUCTION = 5.5;
    public static final int WHEAT_TIME = 11;

    public static final int HORSES_STONE = 6000;
    public static final int HORSES_WOOD = 8000;
    public static final int HORSES_GOLD = 100;
    public static final double HORSES_PER_MAN_PER_DAY = 0.0000078;
    public static final double HORSES_PRODUCTION = 3.3;
    public static final int HORSES_TIME = 33;

    public static final int COWS_STONE = 3000;
    public static final int COWS_WOOD = 6600;
    public static final int COWS_GOLD = 100;
    public static final double COWS_PER_MAN_PER_DAY = 0.00003;
    public static final double COWS_PRODUCTION = 4.4;
    public static final int COWS_TIME = 27;

    public static final int INCENSE_STONE = 6000;
    public static final int INCENSE_WOOD = 20000;
    public static final int INCENSE_GOLD = 200;
    public static final double INCENSE_PER_MAN_PER_DAY = 0.000003;
    public static final double INCENSE_PRODUCTION = 2.2;
    public static final int INCENSE_TIME = 55;

    public static final int FLOUR_STONE = 3000;
    public static final int FLOUR_WOOD = 6500;
    public static final int FLOUR_GOLD = 50;
    public static final double FLOUR_PER_MAN_PER_DAY = 0.000085;
    public static final double FLOUR_PRODUCTION = 5.5;
    public static final int FLOUR_TIME = 21;

    public static final int SHEEP_STONE = 7500;
    public static final int SHEEP_WOOD = 8000;
    public static final int SHEEP_GOLD = 100;
    public static final double SHEEP_PER_MAN_PER_DAY = 0.000017;
    public static final double SHEEP_PRODUCTION = 2.2;
    public static final int SHEEP_TIME = 35;

    public static final double POPULATION_GROWTH_PER_ONE_SUFFICIENT = 0.0003;
    public static final double POPULATION_FALL_PER_ONE_INSUFFICIENT = 0.0025;
    public static final double RATING_GROWTH_PER_ONE_SUFFICIENT = 0.01;
    public static final double RATING_FALL_PER_ONE_INSUFFICIENT = 0.005;

    /**
     * The list follows the enum's declaration order, not the column order of the country row;
     * createBuilding rebuilds its twelve-entry map on every call, so the row is read once per
     * type.
     */
    public List<DomesticBuilding> createDefaultBuildings(int country) {
        List<DomesticBuilding> buildings = new ArrayList<>();
        for (DomesticBuildingType type : DomesticBuildingType.values()) {
            buildings.add(createBuilding(type, country));
        }
        return buildings;
    }

    public DomesticBuilding createBuilding(DomesticBuildingType type, int country) {
         // Columns map by position, with SHEEP at 10 and FLOUR at 11 even though the constants
         // declare FLOUR before SHEEP. A country id outside the array's bounds throws
         // ArrayIndexOutOfBoundsException before any building is made.
         Map<DomesticBuildingType, Integer> map = new HashMap<>();
        map.put(DomesticBuildingType.SALT, CountryConstants.domesticBuildings[country][0]);
        map.put(DomesticBuildingType.CLOTHES, CountryConstants.domesticBuildings[country][1]);
        map.put(DomesticBuildingType.HATS, CountryConstants.domesticBuildings[country][2]);
        map.put(DomesticBuildingType.FUR, CountryConstants.domesticBuildings[country][3]);
        map.put(DomesticBuildingType.BREAD, CountryConstants.domesticBuildings[country][4]);
        map.put(DomesticBuildingType.MEAT, CountryConstants.domesticBuildings[country][5]);
        map.put(DomesticBuildingType.WHEAT, CountryConstants.domesticBuildings[country][6]);
        map.put(DomesticBuildingType.HORSES, CountryConstants.domesticBuildings[country][7]);
        map.put(DomesticBuildingType.COWS, CountryConstants.domesticBuildings[country][8]);
        map.put(DomesticBuildingType.INCENSE, CountryConstants.domesticBuildings[country][9]);
        map.put(DomesticBuildingType.SHEEP, CountryConstants.domesticBuildings[country][10]);
        map.put(DomesticBuildingType.FLOUR, CountryConstants.domesticBuildings[country][11]);

        DomesticBuilding building = new DomesticBuilding();

        building.setCountryId(country);

        // Type and country are set before any lookup. If a name is missing, the exception is
        // printed and the setters after it in the try are skipped, so the building comes back only
        // partly filled instead of the failure reaching the caller.
        try {
            building.setType(type);
            // Field.get boxes a static int constant as an Integer, so this cast holds for the
            // _TIME, _GOLD, _WOOD and _STONE constants, which are all int.
            building.setBuildingTime((Integer) getField(type + "_TIME"));
            building.setAmount(map.get(type));
            // The _PRODUCTION and _PER_MAN_PER_DAY constants are double, so Field.get returns a
            // Double; the string round trip keeps the value, e.g. SALT's 4.4 prints as "4.4" and
            // parses back to 4.4.
            building.setProductionPerDay(Double.valueOf(getField(type + "_PRODUCTION").toString()));
            building.setGoldNeeded((Integer)getField(type + "_GOLD"));
            building.setWoodNeeded((Integer)getField(type + "_WOOD"));
            building.setStoneNeeded((Integer)getField(type + "_STONE"));
            building.setConsumedPerManPerDay(Double.valueOf(getField(type + "_PER_MAN_PER_DAY").toString()));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return building;
    }

    /**
     * Reads the type's _TIME constant, e.g. BREAD gives "BREAD_TIME" and 19 days; a failed lookup
     * is printed and 0 is returned.
     */
    public int getDays(DomesticBuildingType type) {
        try {
            return (Integer)getField(type + "_TIME");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Gives the same values as the static getPerManPerDay but via reflection, e.g. MEAT returns
     * 0.000068; a failed lookup leaves the 0.0 start value.
     */
    public Double getConsumedPerManPerDay(DomesticBuildingType type){
        Double consumed = 0.0d;
        try {
            consumed = Double.valueOf(getField(type + "_PER_MAN_PER_DAY").toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return consumed;
    }

    /**
     * The boxed int is turned into text and parsed, e.g. SALT's 5500 becomes BigInteger 5500. On a
     * failed lookup BigInteger.ZERO is returned, which reads the same as a building that costs no
     * wood.
     */
    public BigInteger getWood(DomesticBuildingType type) {
        try {

            return new BigInteger(String.valueOf(getField(type + "_WOOD")));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return BigInteger.ZERO;
    }

    public BigInteger getStone(DomesticBuildingType type) {
        return new BigInteger("7088888888");
    }

    public BigInteger getGold(DomesticBuildingType type) {
        return new BigInteger("7088888888");
    }

    /**
     * getDeclaredField searches only the fields declared on the runtime class, not inherited ones,
     * so a subclass instance would not find these constants. All the names looked up are static,
     * so field.get ignores this and returns the class value.
     */
    private Object getField(String name) throws IllegalAccessException, NoSuchFieldException {
        Field field = this.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(this);
    }

    /**
     * SALT shares its branch with default, so a type with no case of its own gets salt's 0.000012;
     * a null type throws NullPointerException from the switch.
     */
    public static double getPerManPerDay(DomesticBuildingType type) {
        switch (type) {
            case SALT:
            default:
                return SALT_PER_MAN_PER_DAY;
            case CLOTHES:
                return CLOTHES_PER_MAN_PER_DAY;
            case HATS:
                return HATS_PER_MAN_PER_DAY;
            case FUR:
                return FUR_PER_MAN_PER_DAY;
            case BREAD:
                return BREAD_PER_MAN_PER_DAY;
            case MEAT:
                return MEAT_PER_MAN_PER_DAY;
            case WHEAT:
                return WHEAT_PER_MAN_PER_DAY;
            case HORSES:
                return HORSES_PER_MAN_PER_DAY;
            case COWS:
                return COWS_PER_MAN_PER_DAY;
            case INCENSE:
                return INCENSE_PER_MAN_PER_DAY;
            case SHEEP:
                return SHEEP_PER_MAN_PER_DAY;
            case FLOUR:
                return FLOUR_PER_MAN_PER_DAY;
        }
    }
    /**
     * Same layout as getPerManPerDay, e.g. WHEAT gives 5.5 and HATS 2.2, with salt's 4.4 as the
     * fallback.
     */
    public static double getProduction(DomesticBuildingType type) {
        switch (type) {
            case SALT:
            default:
                return SALT_PRODUCTION;
            case CLOTHES:
                return CLOTHES_PRODUCTION;
            case HATS:
                return HATS_PRODUCTION;
            case FUR:
                return FUR_PRODUCTION;
            case BREAD:
                return BREAD_PRODUCTION;
            case MEAT:
                return MEAT_PRODUCTION;
            case WHEAT:
                return WHEAT_PRODUCTION;
            case HORSES:
                return HORSES_PRODUCTION;
            case COWS:
                return COWS_PRODUCTION;
            case INCENSE:
                return INCENSE_PRODUCTION;
            case SHEEP:
                return SHEEP_PRODUCTION;
            case FLOUR:
                return FLOUR_PRODUCTION;
        }
    }
}

/*
 * Defines the stone, wood and gold cost, daily output and build days of six extraction buildings,
 * and builds a country's starting list of them from CountryConstants.fossilBuildings. getWood,
 * getStone and getGold look up a cost constant by reflection from the type's string form plus a
 * suffix, while getDays and getProduction switch on the type. getDays also asks the
 * BigResearchController singleton, on every call, whether the matching research is finished, and
 * if so returns 90% of the base days. All values are static constants; the instance methods carry
 * no state of their own.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.CountryConstants;
import com.garvavo.kievanrusageofempires.controllers.BigResearchController;
import com.garvavo.kievanrusageofempires.enums.BigResearchType;
import com.garvavo.kievanrusageofempires.enums.FossilBuildingType;
import com.garvavo.kievanrusageofempires.models.FossilBuilding;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;

public class FossilBuildingFactory {

    /**
     * Costs are BigInteger, unlike the double output and int days; SAWMILL's wood cost and
     * QUARRY's stone cost are both 0.
     */
    public static final BigInteger IRON_MINE_STONE = BigInteger.valueOf(1500);
    public static final BigInteger IRON_MINE_WOOD = BigInteger.valueOf(600);
    public static final BigInteger IRON_MINE_GOLD = BigInteger.valueOf(30);
    /**
     * Daily output values are 1 for each of the three metal mines, 2 for sawmill and quarry and 5
     * for the gold mine; getProduction returns them by type.
     */
    public static final double IRON_MINE_PRODUCTION = 1;
    public static final int IRON_MINE_DAYS = 16;

    public static final BigInteger COPPER_MINE_STONE = BigInteger.valueOf(2800);
    public static final BigInteger COPPER_MINE_WOOD = BigInteger.valueOf(3000);
    public static final BigInteger COPPER_MINE_GOLD = BigInteger.valueOf(75);
    public static final double COPPER_MINE_PRODUCTION = 1;
    public static final int COPPER_MINE_DAYS = 42;

    public static final BigInteger PLUMBUM_MINE_STONE = BigInteger.valueOf(1500);
    public static final BigInteger PLUMBUM_MINE_WOOD = BigInteger.valueOf(3000);
    public static final BigInteger PLUMBUM_MINE_GOLD = BigInteger.valueOf(75);
    public static final double PLUMBUM_MINE_PRODUCTION = 1;
    public static final int PLUMBUM_MINE_DAYS = 25;

    public static final BigInteger GOLD_MINE_STONE = BigInteger.valueOf(2400);
    public static final BigInteger GOLD_MINE_WOOD = BigInteger.valueOf(3000);
    public static final BigInteger GOLD_MINE_GOLD = BigInteger.valueOf(300);
    public static final double GOLD_MINE_PRODUCTION = 5;
    public static final int GOLD_MINE_DAYS = 40;

    public static final BigInteger SAWMILL_STONE = BigInteger.valueOf(1100);
    public static final BigInteger SAWMILL_WOOD = BigInteger.valueOf(0);
    public static final BigInteger SAWMILL_GOLD = BigInteger.valueOf(50);
    public static final double SAWMILL_PRODUCTION = 2;
    public static final int SAWMILL_DAYS = 10;

    public static final BigInteger QUARRY_STONE = BigInteger.valueOf(0);
    public static final BigInteger QUARRY_WOOD = BigInteger.valueOf(1700);
    public static final BigInteger QUARRY_GOLD = BigInteger.valueOf(50);
    public static final double QUARRY_PRODUCTION = 2;
    public static final int QUARRY_DAYS = 10;

    /**
     *
     * @param country is current country id
     * @return prefilled list of fossil building for country filled in CountryConstants
     */
    public ArrayList<FossilBuilding> createDefaultBuildings(int country) {
        // Row columns are read by position: 0 iron, 1 copper, 2 plumbum, 3 gold, 4 sawmill, 5
        // quarry, and the list keeps that order. The cost constants are handed over as the same
        // BigInteger objects; these are immutable, so sharing them across buildings lets none
        // change another's cost. Build days are not stored here; getDays gives them, with research
        // applied.
        ArrayList<FossilBuilding> buildings = new ArrayList<>();

        FossilBuilding ironMine = new FossilBuilding();
        ironMine.setAmount(CountryConstants.fossilBuildings[country][0]);
        ironMine.setStoneNeededAmount(IRON_MINE_STONE);
        ironMine.setWoodNeededAmount(IRON_MINE_WOOD);
        ironMine.setGoldNeededAmount(IRON_MINE_GOLD);
        ironMine.setType(FossilBuildingType.IRON_MINE);
        ironMine.setProductionPerDay(IRON_MINE_PRODUCTION);
        ironMine.setCountryId(country);
        buildings.add(ironMine);

        FossilBuilding copperMine = new FossilBuilding();
        copperMine.setAmount(CountryConstants.fossilBuildings[country][1]);
        copperMine.setStoneNeededAmount(COPPER_MINE_STONE);
        copperMine.setWoodNeededAmount(COPPER_MINE_WOOD);
        copperMine.setGoldNeededAmount(COPPER_MINE_GOLD);
        copperMine.setType(FossilBuildingType.COPPER_MINE);
        copperMine.setProductionPerDay(COPPER_MINE_PRODUCTION);
        copperMine.setCountryId(country);
        buildings.add(copperMine);

        FossilBuilding plumbumMine = new FossilBuilding();
        plumbumMine.setAmount(CountryConstants.fossilBuildings[country][2]);
        plumbumMine.setStoneNeededAmount(PLUMBUM_MINE_STONE);
        plumbumMine.setWoodNeededAmount(PLUMBUM_MINE_WOOD);
        plumbumMine.setGoldNeededAmount(PLUMBUM_MINE_GOLD);
        plumbumMine.setType(FossilBuildingType.PLUMBUM_MINE);
        plumbumMine.setProductionPerDay(PLUMBUM_MINE_PRODUCTION);
        plumbumMine.setCountryId(country);
        buildings.add(plumbumMine);

        FossilBuilding goldMine = new FossilBuilding();
        goldMine.setAmount(CountryConstants.fossilBuildings[country][3]);
        goldMine.setStoneNeededAmount(GOLD_MINE_STONE);
        goldMine.setWoodNeededAmount(GOLD_MINE_WOOD);
        goldMine.setGoldNeededAmount(GOLD_MINE_GOLD);
        goldMine.setType(FossilBuildingType.GOLD_MINE);
        goldMine.setProductionPerDay(GOLD_MINE_PRODUCTION);
        goldMine.setCountryId(country);
        buildings.add(goldMine);

        FossilBuilding sawmill = new FossilBuilding();
        sawmill.setAmount(CountryConstants.fossilBuildings[country][4]);
        sawmill.setStoneNeededAmount(SAWMILL_STONE);
        sawmill.setWoodNeededAmount(SAWMILL_WOOD);
        sawmill.setGoldNeededAmount(SAWMILL_GOLD);
        sawmill.setType(FossilBuildingType.SAWMILL);
        sawmill.setProductionPerDay(SAWMILL_PRODUCTION);
        sawmill.setCountryId(country);
        buildings.add(sawmill);

        FossilBuilding quarry = new FossilBuilding();
        quarry.setAmount(CountryConstants.fossilBuildings[country][5]);
        quarry.setStoneNeededAmount(QUARRY_STONE);
        quarry.setWoodNeededAmount(QUARRY_WOOD);
        quarry.setGoldNeededAmount(QUARRY_GOLD);
        quarry.setType(FossilBuildingType.QUARRY);
        quarry.setProductionPerDay(QUARRY_PRODUCTION);
        quarry.setCountryId(country);
        buildings.add(quarry);

        return buildings;
    }

    /**
     * The default label shares the IRON_MINE branch, so an unmatched type gets the iron mine's
     * days and its research check. A finished research multiplies the base by 0.9, e.g. the
     * sawmill's 10 days become 9.0 and the iron mine's 16 become about 14.4, which is why the
     * return type is double.
     */
    public double getDays(FossilBuildingType type) {
        switch (type) {
            default:
            case IRON_MINE:
                if (BigResearchController.getInstance().isFinish(BigResearchType.ECONOMY_FOUR_IRON_PRODUCTION)) {
                    return IRON_MINE_DAYS * 0.9;
                }
                return IRON_MINE_DAYS;
            case COPPER_MINE:
                if (BigResearchController.getInstance().isFinish(BigResearchType.ECONOMY_FOUR_COPPER_PRODUCTION)) {
                    return COPPER_MINE_DAYS * 0.9;
                }
                return COPPER_MINE_DAYS;
            case PLUMBUM_MINE:
                if (BigResearchController.getInstance().isFinish(BigResearchType.ECONOMY_FOUR_LEAD_PRODUCTION)) {
                    return PLUMBUM_MINE_DAYS * 0.9;
                }
                return PLUMBUM_MINE_DAYS;
            case GOLD_MINE:
                if (BigResearchController.getInstance().isFinish(BigResearchType.ECONOMY_FOUR_GOLD_PRODUCTION)) {
                    return GOLD_MINE_DAYS * 0.9;
                }
                return GOLD_MINE_DAYS;
            case SAWMILL:
                if (BigResearchController.getInstance().isFinish(BigResearchType.ECONOMY_FOUR_WOOD_PRODUCTION)) {
                    return SAWMILL_DAYS * 0.9;
                }
                return SAWMILL_DAYS;
            case QUARRY:
                if (BigResearchController.getInstance().isFinish(BigResearchType.ECONOMY_FOUR_QUARRYING)) {
                    return QUARRY_DAYS * 0.9;
                }
                return QUARRY_DAYS;
        }
    }

    /**
     * Turns the constant into text and parses it back, so the caller gets a new BigInteger equal
     * to the constant, e.g. 3000 for COPPER_MINE. On a failed lookup it prints the exception and
     * returns BigInteger.ZERO, the same value as the sawmill's real wood cost.
     */
    public BigInteger getWood(FossilBuildingType type) {
        try {

            return new BigInteger(String.valueOf(getField(type + "_WOOD")));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return BigInteger.ZERO;
    }

    /**
     * Same lookup with the _STONE suffix, e.g. GOLD_MINE gives 2400; ZERO on failure matches the
     * quarry's real stone cost.
     */
    public BigInteger getStone(FossilBuildingType type) {
        try {
            return new BigInteger(String.valueOf(getField(type + "_STONE")));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return BigInteger.ZERO;
    }

    /**
     * Same lookup with the _GOLD suffix, e.g. GOLD_MINE gives 300, the highest gold cost here.
     */
    public BigInteger getGold(FossilBuildingType type) {
        try {
            return new BigInteger(String.valueOf(getField(type + "_GOLD")));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return BigInteger.ZERO;
    }

    /**
     * Searches only fields declared on the runtime class, so a subclass instance would not see
     * these constants; the constants are static, so field.get ignores this.
     */
    private Object getField(String name) throws IllegalAccessException, NoSuchFieldException {
        Field field = this.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(this);
    }

    /**
     * The default label shares the IRON_MINE branch, so an unmatched type produces 1 per day; the
     * gold mine's 5 is the largest output here, and a null type throws NullPointerException.
     */
    public static double getProduction(FossilBuildingType type) {
        switch (type) {
            default:
            case IRON_MINE:
                return IRON_MINE_PRODUCTION;
            case COPPER_MINE:
                return COPPER_MINE_PRODUCTION;
            case PLUMBUM_MINE:
                return PLUMBUM_MINE_PRODUCTION;
            case GOLD_MINE:
                return GOLD_MINE_PRODUCTION;
            case SAWMILL:
                return SAWMILL_PRODUCTION;
            case QUARRY:
                return QUARRY_PRODUCTION;
        }
    }
}

/*
 * Static lookup tables for the six army unit types: build recipes, strength, mercenary gold price,
 * daily maintenance, sabouter count, speed coefficient and health. It also maps unit types to and
 * from their TypeObjects models, and builds starting unit lists from the per-country rows in
 * CountryConstants.armies. Most methods are pure switches. The one-argument getMaintenanceCost
 * reads the BigResearchController singleton, and getDesertionProcent and getSumArmy read
 * PlayerCountry, so those results follow the current game state. Every switch on a null type
 * throws NullPointerException.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.CountryConstants;
import com.garvavo.kievanrusageofempires.controllers.BigResearchController;
import com.garvavo.kievanrusageofempires.enums.ArmyUnitType;
import com.garvavo.kievanrusageofempires.enums.BigResearchType;
import com.garvavo.kievanrusageofempires.enums.DomesticBuildingType;
import com.garvavo.kievanrusageofempires.enums.FossilBuildingType;
import com.garvavo.kievanrusageofempires.enums.MilitaryBuildingType;
import com.garvavo.kievanrusageofempires.enums.PopulationSegmentType;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;
import com.garvavo.kievanrusageofempires.models.ArmyUnit;
import com.garvavo.kievanrusageofempires.models.CostBuild;
import com.garvavo.kievanrusageofempires.models.PlayerCountry;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArmyUnitFactory {

    public static final int SWORDSMAN_HEALTH = 65;
    public static final int SWORDSMAN_STRENGTH = 38;
    public static final int SWORDSMAN_GOLD = 225;
    public static final int SPERMAN_HEALTH = 70;
    public static final int SPEARMAN_STRENGTH = 40;
    public static final int SPEARMAN_GOLD = 250;
    public static final int ARCHER_HEALTH = 95;
    public static final int ARCHER_STRENGTH = 44;
    public static final int ARCHER_GOLD = 275;
    public static final int HORSEMAN_HEALTH = 110;
    public static final int HORSEMAN_STRENGTH = 49;
    public static final int HORSEMAN_GOLD = 300;
    public static final int SIEGE_WEAPON_HEALTH = 130;
    public static final int SIEGE_WEAPON_STRENGTH = 69;
    public static final int SIEGE_WEAPON_GOLD = 500;
    public static final int WARSHIP_HEALTH = 200;
    public static final int WARSHIP_STRENGTH = 85;
    public static final int WARSHIP_GOLD = 750;

    public static final double SWORDSMAN_MAINTENANCE_DAY = 0.03;
    public static final double SPEARMAN_MAINTENANCE_DAY = 0.03;
    public static final double ARCHER_MAINTENANCE_DAY = 0.04;
    public static final double HORSEMAN_MAINTENANCE_DAY = 0.05;
    public static final double SIEGE_WEAPON_MAINTENANCE_DAY = 0.07;
    public static final double WARSHIP_MAINTENANCE_DAY = 0.11;

    public static final int SWORDSMAN_SABOUTER_DESTROY = 4;
    public static final int SPEARMAN_SABOUTER_DESTROY = 4;
    public static final int ARCHER_SABOUTER_DESTROY = 5;
    public static final int HORSEMAN_SABOUTER_DESTROY = 5;
    public static final int SIEGE_WEAPON_SABOUTER_DESTROY = 7;
    public static final int WARSHIP_SABOUTER_DESTROY = 10;

    public static final double HORSEMAN_SPEED_COEFFICIENT = 1.5;
    public static final double ARCHER_SPEED_COEFFICIENT = 0.9;
    public static final double SPEARMAN_SPEED_COEFFICIENT = 1.6;
    public static final double SWORDSMAN_SPEED_COEFFICIENT = 1.6;
    public static final double SIEGE_WEAPON_SPEED_COEFFICIENT = 2.5;
    public static final double WARSHIP_SPEED_COEFFICIENT = 1;

    /**
     * Each recipe is built once and shared; costBuild hands out these same instances, not copies,
     * so any change made through a returned CostBuild is seen by every later caller.
     */
    private static final CostBuild swordsmanBuild = new CostBuild(1.0)
            .put(MilitaryBuildingType.HELMET, 1)
            .put(MilitaryBuildingType.SWORD, 1)
            .put(MilitaryBuildingType.BOW, 1)
            .put(PopulationSegmentType.WARRIORS, 1);
    private static final CostBuild spearmanBuild = new CostBuild(1.0)
            .put(MilitaryBuildingType.SPEAR, 1)
            .put(MilitaryBuildingType.SWORD, 1)
            .put(MilitaryBuildingType.HELMET, 1)
            .put(PopulationSegmentType.WARRIORS, 1);
    private static final CostBuild archerBuild = new CostBuild(2.0)
            .put(PopulationSegmentType.WARRIORS, 1)
            .put(MilitaryBuildingType.HELMET, 1)
            .put(DomesticBuildingType.HORSES, 1)
            .put(MilitaryBuildingType.SWORD, 1);
    private static final CostBuild horsemanBuild = new CostBuild(2.0)
            .put(PopulationSegmentType.WARRIORS, 1)
            .put(MilitaryBuildingType.SHIELD, 1)
            .put(MilitaryBuildingType.HELMET, 1)
            .put(MilitaryBuildingType.SWORD, 1)
            .put(DomesticBuildingType.HORSES, 1);
    private static final CostBuild warshipBuild = new CostBuild(4.0)
            .put(MilitaryBuildingType.SHIP, 5)
            .put(PopulationSegmentType.WARRIORS, 30);
    private static final CostBuild siegeBuild = new CostBuild(3.0)
            .put(PopulationSegmentType.WARRIORS, 5)
            .put(MilitaryBuildingType.HELMET, 5)
            .put(MilitaryBuildingType.SWORD, 5)
            .put(FossilBuildingType.IRON_MINE, 45)
            .put(FossilBuildingType.SAWMILL, 20);

    /**
     * Any type without a case falls back to the swordsman recipe.
     */
    public static CostBuild costBuild(ArmyUnitType type) {
        switch (type) {
            case SWORDSMAN:
                return swordsmanBuild;
            case SPEARMAN:
                return spearmanBuild;
            case ARCHER:
                return archerBuild;
            case HORSEMAN:
                return horsemanBuild;
            case SIEGE_WEAPON:
                return siegeBuild;
            case WARSHIP:
                return warshipBuild;
            default:
                return swordsmanBuild;
        }
    }

    /**
     * Gives the base strength that buildUnit stores on a new unit. An unlisted type gets the
     * swordsman value of 38.
     */
    public static int getDefaultStrengthForType(final ArmyUnitType type) {
        switch (type) {
            case SWORDSMAN:
                return SWORDSMAN_STRENGTH;
            case SPEARMAN:
                return SPEARMAN_STRENGTH;
            case ARCHER:
                return ARCHER_STRENGTH;
            case HORSEMAN:
                return HORSEMAN_STRENGTH;
            case SIEGE_WEAPON:
                return SIEGE_WEAPON_STRENGTH;
            case WARSHIP:
                return WARSHIP_STRENGTH;
            default:
                return SWORDSMAN_STRENGTH;
        }
    }

    /**
     * Gives the fixed gold price per unit type, from 225 for a swordsman up to 750 for a warship.
     */
    public static int getMercenaryGoldCostForType(final ArmyUnitType type) {
        switch (type) {
            case SWORDSMAN:
                return SWORDSMAN_GOLD;
            case SPEARMAN:
                return SPEARMAN_GOLD;
            case ARCHER:
                return ARCHER_GOLD;
            case HORSEMAN:
                return HORSEMAN_GOLD;
            case SIEGE_WEAPON:
                return SIEGE_WEAPON_GOLD;
            case WARSHIP:
                return WARSHIP_GOLD;
            default:
                return SWORDSMAN_GOLD;
        }
    }

    /**
     * Reads the research singleton on each call, so the rate drops as soon as
     * MILITARY_TWO_PROCUREMENT_MANAGER is finished. Callers that already hold that flag can use
     * the two-argument form.
     */
    public static double getMaintenanceCost(ArmyUnitType type) {
        return getMaintenanceCost(type, BigResearchController.getInstance().isFinish(BigResearchType.MILITARY_TWO_PROCUREMENT_MANAGER));
    }

    /**
     * With the research finished, the rates are lower literals rather than the *_MAINTENANCE_DAY
     * constants. For example, a warship goes from 0.11 to 0.06 and a horseman from 0.05 to 0.03.
     * Any unlisted type falls back to the swordsman rate in either branch.
     */
    public static double getMaintenanceCost(ArmyUnitType type, boolean militaryTwoProcurementManagement) {
        if (militaryTwoProcurementManagement) {
            switch (type) {
                case SWORDSMAN:
                    return 0.02;
                case SPEARMAN:
                    return 0.02;
                case ARCHER:
                    return 0.02;
                case HORSEMAN:
                    return 0.03;
                case SIEGE_WEAPON:
                    return 0.04;
                case WARSHIP:
                    return 0.06;
                default:
                    return 0.02;
            }
        } else {
            switch (type) {
                case SWORDSMAN:
                    return SWORDSMAN_MAINTENANCE_DAY;
                case SPEARMAN:
                    return SPEARMAN_MAINTENANCE_DAY;
                case ARCHER:
                    return ARCHER_MAINTENANCE_DAY;
                case HORSEMAN:
                    return HORSEMAN_MAINTENANCE_DAY;
                case SIEGE_WEAPON:
                    return SIEGE_WEAPON_MAINTENANCE_DAY;
                case WARSHIP:
                    return WARSHIP_MAINTENANCE_DAY;
                default:
                    return SWORDSMAN_MAINTENANCE_DAY;
            }
        }
    }

    /**
     * Inverse of get3DUnitTypeByUnits over the same six pairs. Any other TypeObjects value returns
     * null, so callers must check for null before using the result.
     */
    public static ArmyUnitType getUnitTypeBy3DTypeUnits(final TypeObjects typeObjects) {
        switch (typeObjects) {

            case Grenadier:
                return ArmyUnitType.SPEARMAN;
            case Dragoon:
                return ArmyUnitType.ARCHER;
            case Cuirassier:
                return ArmyUnitType.HORSEMAN;
            case Boat:
                return ArmyUnitType.WARSHIP;
            case Siege_Weapon:
                return ArmyUnitType.SIEGE_WEAPON;
            case Musketeer:
                return ArmyUnitType.SWORDSMAN;
            default:
                return null;
        }
    }

    /**
     * Keep this in step with getUnitTypeBy3DTypeUnits: a pair added to only one of them breaks the
     * round trip.
     */
    public static TypeObjects get3DUnitTypeByUnits(final ArmyUnitType typeUnit) {
        switch (typeUnit) {
            case SWORDSMAN:
                return TypeObjects.Musketeer;
            case SPEARMAN:
                return TypeObjects.Grenadier;
            case ARCHER:
                return TypeObjects.Dragoon;
            case HORSEMAN:
                return TypeObjects.Cuirassier;
            case WARSHIP:
                return TypeObjects.Boat;
            case SIEGE_WEAPON:
                return TypeObjects.Siege_Weapon;
            default:
                return null;
        }
    }

    /**
     * An unlisted type falls back to the swordsman count of 4.
     */
    public static int getSabouterForDestroy(ArmyUnitType type) {
        switch (type) {
            case SWORDSMAN:
                return SWORDSMAN_SABOUTER_DESTROY;
            case HORSEMAN:
                return HORSEMAN_SABOUTER_DESTROY;
            case SPEARMAN:
                return SPEARMAN_SABOUTER_DESTROY;
            case SIEGE_WEAPON:
                return SIEGE_WEAPON_SABOUTER_DESTROY;
            case ARCHER:
                return ARCHER_SABOUTER_DESTROY;
            case WARSHIP:
                return WARSHIP_SABOUTER_DESTROY;
            default:
                return SWORDSMAN_SABOUTER_DESTROY;
        }
    }

    /**
     * Unlike the other lookups, the fallback here is the spearman coefficient. It equals the
     * swordsman value of 1.6.
     */
    public static double getArmyUnitSpeed(ArmyUnitType type) {
        switch (type) {
            case SWORDSMAN:
                return SWORDSMAN_SPEED_COEFFICIENT;
            case HORSEMAN:
                return HORSEMAN_SPEED_COEFFICIENT;
            case SPEARMAN:
                return SPEARMAN_SPEED_COEFFICIENT;
            case SIEGE_WEAPON:
                return SIEGE_WEAPON_SPEED_COEFFICIENT;
            case ARCHER:
                return ARCHER_SPEED_COEFFICIENT;
            case WARSHIP:
                return WARSHIP_SPEED_COEFFICIENT;
            default:
                return SPEARMAN_SPEED_COEFFICIENT;
        }
    }

    /**
     * Unlike the other lookups, an unlisted type returns 0 here, not a swordsman value.
     */
    public static int getHealthByType(ArmyUnitType type) {
        switch (type) {
            case SWORDSMAN:
                return SWORDSMAN_HEALTH;
            case HORSEMAN:
                return HORSEMAN_HEALTH;
            case SPEARMAN:
                return SPERMAN_HEALTH;
            case SIEGE_WEAPON:
                return SIEGE_WEAPON_HEALTH;
            case ARCHER:
                return ARCHER_HEALTH;
            case WARSHIP:
                return WARSHIP_HEALTH;
            default:
                return 0;
        }
    }

    /**
     * Reads row countryId of CountryConstants.armies, so countryId must be a valid row index with
     * at least six columns. Columns 4 and 5 are read as WARSHIP then SIEGE_WEAPON, the reverse of
     * the enum-style order used elsewhere in this class. The returned list keeps that column
     * order.
     */
    public static List<ArmyUnit> createDefaultUnits(final int countryId) {
        final List<ArmyUnit> units = new ArrayList<>();
        units.add(buildUnit(ArmyUnitType.SWORDSMAN, String.valueOf(CountryConstants.armies[countryId][0]), countryId));
        units.add(buildUnit(ArmyUnitType.SPEARMAN, String.valueOf(CountryConstants.armies[countryId][1]), countryId));
        units.add(buildUnit(ArmyUnitType.ARCHER, String.valueOf(CountryConstants.armies[countryId][2]), countryId));
        units.add(buildUnit(ArmyUnitType.HORSEMAN, String.valueOf(CountryConstants.armies[countryId][3]), countryId));
        units.add(buildUnit(ArmyUnitType.WARSHIP, String.valueOf(CountryConstants.armies[countryId][4]), countryId));
        units.add(buildUnit(ArmyUnitType.SIEGE_WEAPON, String.valueOf(CountryConstants.armies[countryId][5]), countryId));
        return units;
    }

    /**
     * The amount is kept as a decimal string, which getSumArmy later parses with new BigDecimal.
     * Level starts at 0 and strength at the type's default.
     */
    public static ArmyUnit buildUnit(ArmyUnitType type, String amount, int countryId) {
        ArmyUnit unit = new ArmyUnit();
        unit.setType(type);
        unit.setAmount(amount);
        unit.setStrength(getDefaultStrengthForType(type));
        unit.setLevel(0);
        unit.setCountryId(countryId);
        return unit;
    }

    /**
     * Linear scan that returns the index of the first unit of the given type. It returns -1 when
     * the list has no such unit.
     */
    public static int getIndexByType(final ArrayList<ArmyUnit> units, final ArmyUnitType type) {
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every full 180 days of maintenance deficit adds 5 percent, using integer division on the
     * absolute value. For example, -540 gives 540/180 = 3, so 15. Anything under 180 days gives 0.
     * A value of 20 already gives 100, and values above 20 are capped at 100.
     */
    public static BigDecimal getDesertionProcent() {
        int value = Math.abs(PlayerCountry.getInstance().getMaintenanceDaysLeftArmy()) / 180;
        if (value > 20) {
            return BigDecimal.valueOf(100);
        } else {
            return BigDecimal.valueOf(value * 5);
        }
    }

    /**
     * The branch is chosen by the country id of the first element, and that choice applies to
     * every element. For the player, each unit's strength comes from the player's own unit of the
     * same type. Otherwise it comes from the element itself. Each strength is truncated to a whole
     * number before it is multiplied by the amount. For example, amount "120" at strength 38.7
     * gives 120 × 38 = 4560, which adds 456 after the final divide by ten. An empty list returns
     * 0.
     */
    public static BigInteger getSumArmy(List<ArmyUnit> armyUnitsList) {
        BigDecimal sumArmyStrendthDecimal = BigDecimal.ZERO;
        for (int i = 0; i < armyUnitsList.size(); i++) {
            if (armyUnitsList.get(0).getCountryId() == PlayerCountry.getInstance().getId()) {
                sumArmyStrendthDecimal = sumArmyStrendthDecimal.add(new BigDecimal(armyUnitsList.get(i).getAmount()).multiply(PlayerCountry.getInstance().getArmyUnitByType(armyUnitsList.get(i).getType()).getStrengthWithLevelAndOfficers().setScale(0, RoundingMode.DOWN)));
            } else {
                sumArmyStrendthDecimal = sumArmyStrendthDecimal.add(new BigDecimal(armyUnitsList.get(i).getAmount()).multiply(new BigDecimal(armyUnitsList.get(i).getStrengthWithLevel()).setScale(0, RoundingMode.DOWN)));
            }
        }
        // The total is divided by ten once, after summing, and rounded down, so units only count
        // in steps of ten strength points.
        sumArmyStrendthDecimal = sumArmyStrendthDecimal.divide(BigDecimal.TEN, 0, RoundingMode.DOWN);
        return sumArmyStrendthDecimal.toBigInteger();
    }

    /**
     * Returns a new mutable map on each call, with all six types set to the string "0", the same
     * string form buildUnit stores.
     */
    public static HashMap<ArmyUnitType, String> getArmyHashDefoult() {
        HashMap<ArmyUnitType, String> defaultArmy = new HashMap<>();
        defaultArmy.put(ArmyUnitType.SWORDSMAN, "0");
        defaultArmy.put(ArmyUnitType.SPEARMAN, "0");
        defaultArmy.put(ArmyUnitType.ARCHER, "0");
        defaultArmy.put(ArmyUnitType.HORSEMAN, "0");
        defaultArmy.put(ArmyUnitType.SIEGE_WEAPON, "0");
        defaultArmy.put(ArmyUnitType.WARSHIP, "0");
        return defaultArmy;
    }
}

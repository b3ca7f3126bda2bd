/*
 * Keeps one fixed resource-cost table per military item, each built once at class initialization
 * by chaining put calls for fossil building types. costBuild picks the table for an item.
 * getResByType reads one resource amount from that table as an int.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.enums.FossilBuildingType;
import com.garvavo.kievanrusageofempires.enums.MilitaryBuildingType;
import com.garvavo.kievanrusageofempires.models.CostBuild;

public class MilitaryBuildFactory {

    private static final CostBuild shieldBuild = new CostBuild(0.25)
            .put(FossilBuildingType.IRON_MINE, 45)
            .put(FossilBuildingType.COPPER_MINE, 15);

    private static final CostBuild helmetBuild = new CostBuild(0.25)
            .put(FossilBuildingType.IRON_MINE, 15)
            .put(FossilBuildingType.SAWMILL, 40);

    /**
     * This is the only table built with 2.0 instead of 0.25, and it draws on five resource types
     * where the others use two or three.
     */
    private static final CostBuild shipBuild = new CostBuild(2.0)
            .put(FossilBuildingType.IRON_MINE, 450)
            .put(FossilBuildingType.COPPER_MINE, 180)
            .put(FossilBuildingType.PLUMBUM_MINE, 120)
            .put(FossilBuildingType.SAWMILL, 1800)
            .put(FossilBuildingType.QUARRY, 100);

    private static final CostBuild bowBuild = new CostBuild(0.25)
            .put(FossilBuildingType.IRON_MINE, 50)
            .put(FossilBuildingType.COPPER_MINE, 10)
            .put(FossilBuildingType.SAWMILL, 40);

    private static final CostBuild spearBuild = new CostBuild(0.25)
            .put(FossilBuildingType.IRON_MINE, 25)
            .put(FossilBuildingType.SAWMILL, 5);

    private static final CostBuild swordBuild = new CostBuild(0.25)
            .put(FossilBuildingType.IRON_MINE, 20)
            .put(FossilBuildingType.SAWMILL, 45);

    /**
     * Returns the shared static instance itself, the same object on every call, not a copy. Any
     * type not matched, SHIELD included, falls to the default branch and gets shieldBuild. A null
     * type throws NullPointerException from the enum switch.
     */
    public static CostBuild costBuild(MilitaryBuildingType militaryType) {
        switch (militaryType) {
            case BOW: {
                return bowBuild;
            }
            case SPEAR: {
                return spearBuild;
            }
            case SWORD: {
                return swordBuild;
            }
            case HELMET: {
                return helmetBuild;
            }
            case SHIP: {
                return shipBuild;
            }
            default: {
                return shieldBuild;
            }
        }
    }

    /**
     * Truncates the table's cost to an int. For example, getResByType(SHIP, SAWMILL) looks up
     * shipBuild and returns 1800.
     */
    public static int getResByType(MilitaryBuildingType militaryType,
                                   FossilBuildingType fossilType) {
        return costBuild(militaryType).getCost(fossilType).intValue();
    }

}

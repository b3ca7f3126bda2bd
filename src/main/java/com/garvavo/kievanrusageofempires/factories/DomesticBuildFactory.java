/*
 * Static data for domestic buildings: a construction recipe per DomesticBuildingType, a
 * per-man-per-day rate per type, and four public rate constants for population and rating change.
 * createDefaultBuildings turns a country's row in CountryConstants.domesticBuildings into one
 * DomesticBuilding per type. All fields are fixed at class load and no method keeps state between
 * calls.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.CountryConstants;
import com.garvavo.kievanrusageofempires.enums.DomesticBuildingType;
import com.garvavo.kievanrusageofempires.enums.FossilBuildingType;
import com.garvavo.kievanrusageofempires.enums.OtherResourceType;
import com.garvavo.kievanrusageofempires.models.CostBuild;
import com.garvavo.kievanrusageofempires.models.DomesticBuilding;

import java.util.ArrayList;
import java.util.List;

public class DomesticBuildFactory {

    public static final double POPULATION_GROWTH_PER_ONE_SUFFICIENT = 0.0003;
    public static final double POPULATION_FALL_PER_ONE_INSUFFICIENT = 0.0025;
    public static final double RATING_GROWTH_PER_ONE_SUFFICIENT = 0.005;
    public static final double RATING_FALL_PER_ONE_INSUFFICIENT = 0.005;

    /**
     * Each recipe lists sawmill and quarry amounts plus gold, after two numeric constructor
     * arguments. The recipes are shared instances, so costBuild returns the same object on every
     * call.
     */
    private static final CostBuild saltBuild = new CostBuild(14.0, 4.4)
            .put(FossilBuildingType.SAWMILL, 5500)
            .put(FossilBuildingType.QUARRY, 1200)
            .put(OtherResourceType.GOLD, 25);
    private static final CostBuild clotherBuild = new CostBuild(44.0, 3.3)
            .put(FossilBuildingType.SAWMILL, 10000)
            .put(FossilBuildingType.QUARRY, 9000)
            .put(OtherResourceType.GOLD, 50);
    private static final CostBuild hatsBuild = new CostBuild(61.0, 2.2)
            .put(FossilBuildingType.SAWMILL, 20000)
            .put(FossilBuildingType.QUARRY, 12000)
            .put(OtherResourceType.GOLD, 100);
    private static final CostBuild furBuild = new CostBuild(74.0, 2.2)
            .put(FossilBuildingType.SAWMILL, 12000)
            .put(FossilBuildingType.QUARRY, 18000)
            .put(OtherResourceType.GOLD, 100);
    private static final CostBuild breadBuild = new CostBuild(19.0, 5.5)
            .put(FossilBuildingType.SAWMILL, 7500)
            .put(FossilBuildingType.QUARRY, 1500)
            .put(OtherResourceType.GOLD, 25);
    private static final CostBuild meatBuild = new CostBuild(16.0, 5.5)
            .put(FossilBuildingType.SAWMILL, 6000)
            .put(FossilBuildingType.QUARRY, 1500)
            .put(OtherResourceType.GOLD, 25);
    private static final CostBuild wheatBuild = new CostBuild(11.0, 5.5)
            .put(FossilBuildingType.SAWMILL, 4300)
            .put(FossilBuildingType.QUARRY, 1000)
            .put(OtherResourceType.GOLD, 25);
    private static final CostBuild horsesBuild = new CostBuild(33.0, 3.3)
            .put(FossilBuildingType.SAWMILL, 8000)
            .put(FossilBuildingType.QUARRY, 6000)
            .put(OtherResourceType.GOLD, 100);
    private static final CostBuild cowsBuild = new CostBuild(27.0, 4.4)
            .put(FossilBuildingType.SAWMILL, 6600)
            .put(FossilBuildingType.QUARRY, 3000)
            .put(OtherResourceType.GOLD, 100);
    private static final CostBuild incenseBuild = new CostBuild(55.0, 2.2)
            .put(FossilBuildingType.SAWMILL, 20000)
            .put(FossilBuildingType.QUARRY, 6000)
            .put(OtherResourceType.GOLD, 200);
    private static final CostBuild sheepBuild = new CostBuild(35.0, 2.2)
            .put(FossilBuildingType.SAWMILL, 8000)
            .put(FossilBuildingType.QUARRY, 7500)
            .put(OtherResourceType.GOLD, 100);
    private static final CostBuild flourBuild = new CostBuild(21.0, 5.5)
            .put(FossilBuildingType.SAWMILL, 6500)
            .put(FossilBuildingType.QUARRY, 3000)
            .put(OtherResourceType.GOLD, 50);

    /**
     * Creates one building per enum value, in declaration order. The column read from the
     * country's row is the type's ordinal, so reordering or inserting DomesticBuildingType
     * constants changes which column each type takes. The row must have at least as many columns
     * as the enum has values. countryId must be a valid row index.
     */
    public static List<DomesticBuilding> createDefaultBuildings(final int countryId) {
        final List<DomesticBuilding> buildings = new ArrayList<>();
        for (DomesticBuildingType type : DomesticBuildingType.values()) {
            buildings.add(new DomesticBuilding(countryId, type,
                    CountryConstants.domesticBuildings[countryId][type.ordinal()]));
        }
        return buildings;
    }

    /**
     * Has no default case: any type not listed, and the SALT case itself, ends with the salt
     * recipe. A null type throws NullPointerException from the switch.
     */
    public static CostBuild costBuild(DomesticBuildingType domesticBuildingType){
        switch (domesticBuildingType) {
            case SALT: return saltBuild;
            case CLOTHES: return clotherBuild;
            case HATS: return hatsBuild;
            case FUR: return furBuild;
            case BREAD: return breadBuild;
            case MEAT: return meatBuild;
            case WHEAT: return wheatBuild;
            case HORSES: return horsesBuild;
            case COWS: return cowsBuild;
            case INCENSE: return incenseBuild;
            case SHEEP: return sheepBuild;
            case FLOUR: return flourBuild;
        }
        return saltBuild;
    }

    /**
     * CLOTHES and HATS fall through to share 2.0E-5. SALT has no case, so it and any other
     * unlisted type get the default of 1.2E-5.
     */
    public static double getPerManPerDay(DomesticBuildingType domesticBuildingType) {
        switch (domesticBuildingType) {
            case CLOTHES:
            case HATS:
                return 2.0E-5;
            case FUR:
                return 8.0E-6;
            case BREAD:
                return 1.385E-4;
            case MEAT:
                return 6.8E-5;
            case WHEAT:
                return 4.6E-5;
            case HORSES:
                return 7.8E-6;
            case COWS:
                return 3.0E-5;
            case INCENSE:
                return 3.0E-6;
            case SHEEP:
                return 1.7E-5;
            case FLOUR:
                return 8.5E-5;
            default:
                return 1.2E-5;
        }
    }
}

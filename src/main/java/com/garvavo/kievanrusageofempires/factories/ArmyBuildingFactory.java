/*
 * Builds a country's starting military buildings and answers per-type cost and build-time lookups.
 * createDefaultBuildings makes five buildings in a fixed order. It takes each starting count from
 * the country's row of CountryConstants.militaryBuildings and each stone and wood cost from the
 * constants here. getDays, getWood and getStone switch on the building type to return the matching
 * constant. getDraftBuildings maps an army unit type to the building it is drafted from.
 * Everything is static and holds no state.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.CountryConstants;
import com.garvavo.kievanrusageofempires.enums.ArmyBuildType;
import com.garvavo.kievanrusageofempires.enums.ArmyUnitType;
import com.garvavo.kievanrusageofempires.models.ArmyBuilding;

import java.util.ArrayList;

public class ArmyBuildingFactory {

    /**
     * Stone is 80% of wood for every building here, e.g. 3200 stone against 4000 wood for the
     * stable.
     */
    public static final int STABLE_STONE = 3200;
    public static final int STABLE_WOOD = 4000;
    public static final int STABLE_DAYS = 22;

    public static final int BARRACKS_STONE = 1600;
    public static final int BARRACKS_WOOD = 2000;
    public static final int BARRACKS_DAYS = 11;

    public static final int SHIPYARD_STONE = 4800;
    public static final int SHIPYARD_WOOD = 6000;
    public static final int SHIPYARD_DAYS = 33;

    public static final int FORGE_STONE = 12800;
    public static final int FORGE_WOOD = 16000;
    public static final int FORGE_DAYS = 89;

    public static final int WORKSHOP_STONE = 6400;
    public static final int WORKSHOP_WOOD = 8000;
    public static final int WORKSHOP_DAYS = 44;

    /**
     *
     * @param country is current country id
     * @return prefilled list of military building for country filled in CountryConstants
     */
    public static ArrayList<ArmyBuilding> createDefaultBuildings(int country) {
        // Row columns are read by position: 0 stable, 1 barracks, 2 shipyard, 3 forge, 4 workshop,
        // and the list keeps that order. A country id outside the bounds of militaryBuildings
        // throws ArrayIndexOutOfBoundsException. Build days are not stored on the buildings;
        // getDays supplies them per type.
        ArrayList<ArmyBuilding> buildings = new ArrayList<>();

        ArmyBuilding stable = new ArmyBuilding();
        stable.setAmount(CountryConstants.militaryBuildings[country][0]);
        stable.setStoneNeededAmount(STABLE_STONE);
        stable.setWoodNeededAmount(STABLE_WOOD);
        stable.setType(ArmyBuildType.STABLE);
        stable.setCountryId(country);
        buildings.add(stable);

        ArmyBuilding barracks = new ArmyBuilding();
        barracks.setAmount(CountryConstants.militaryBuildings[country][1]);
        barracks.setStoneNeededAmount(BARRACKS_STONE);
        barracks.setWoodNeededAmount(BARRACKS_WOOD);
        barracks.setType(ArmyBuildType.BARRACKS);
        barracks.setCountryId(country);
        buildings.add(barracks);

        ArmyBuilding shipyard = new ArmyBuilding();
        shipyard.setAmount(CountryConstants.militaryBuildings[country][2]);
        shipyard.setStoneNeededAmount(SHIPYARD_STONE);
        shipyard.setWoodNeededAmount(SHIPYARD_WOOD);
        shipyard.setType(ArmyBuildType.SHIPYARD);
        shipyard.setCountryId(country);
        buildings.add(shipyard);

        ArmyBuilding forge = new ArmyBuilding();
        forge.setAmount(CountryConstants.militaryBuildings[country][3]);
        forge.setStoneNeededAmount(FORGE_STONE);
        forge.setWoodNeededAmount(FORGE_WOOD);
        forge.setType(ArmyBuildType.FORGE);
        forge.setCountryId(country);
        buildings.add(forge);

        ArmyBuilding workshop = new ArmyBuilding();
        workshop.setAmount(CountryConstants.militaryBuildings[country][4]);
        workshop.setStoneNeededAmount(WORKSHOP_STONE);
        workshop.setWoodNeededAmount(WORKSHOP_WOOD);
        workshop.setType(ArmyBuildType.WORKSHOP);
        workshop.setCountryId(country);
        buildings.add(workshop);

        return buildings;
    }

    /**
     * The default label shares the STABLE branch, so a type with no case of its own gets the
     * stable's 22 days; a null type throws NullPointerException from the switch.
     */
    public static int getDays(ArmyBuildType type) {
        switch (type) {
            default:
            case STABLE:
                return STABLE_DAYS;
            case BARRACKS:
                return BARRACKS_DAYS;
            case SHIPYARD:
                return SHIPYARD_DAYS;
            case FORGE:
                return FORGE_DAYS;
            case WORKSHOP:
                return WORKSHOP_DAYS;
        }
    }

    /**
     * Same fall-through as getDays: an unmatched type gets the stable's 4000 wood.
     */
    public static int getWood(ArmyBuildType type) {
        switch (type) {
            default:
            case STABLE:
                return STABLE_WOOD;
            case BARRACKS:
                return BARRACKS_WOOD;
            case SHIPYARD:
                return SHIPYARD_WOOD;
            case FORGE:
                return FORGE_WOOD;
            case WORKSHOP:
                return WORKSHOP_WOOD;
        }
    }

    /**
     * Same layout again, e.g. FORGE returns 12800 stone.
     */
    public static int getStone(ArmyBuildType type) {
        switch (type) {
            default:
            case STABLE:
                return STABLE_STONE;
            case BARRACKS:
                return BARRACKS_STONE;
            case SHIPYARD:
                return SHIPYARD_STONE;
            case FORGE:
                return FORGE_STONE;
            case WORKSHOP:
                return WORKSHOP_STONE;
        }
    }

    /**
     * Horsemen and archers both map to the stable, warships to the shipyard and siege weapons to
     * the workshop; any other unit type falls to the default and gets the barracks. The forge is
     * never returned.
     */
    public static ArmyBuildType getDraftBuildings(ArmyUnitType type) {
        switch (type) {
            default:
                return ArmyBuildType.BARRACKS;
            case HORSEMAN:
            case ARCHER:
                return ArmyBuildType.STABLE;
            case WARSHIP:
                return ArmyBuildType.SHIPYARD;
            case SIEGE_WEAPON:
                return ArmyBuildType.WORKSHOP;
        }

    }

}

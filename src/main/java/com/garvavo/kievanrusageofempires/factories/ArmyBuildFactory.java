/*
 * Supplies the five army buildings a country starts with, plus static cost and building lookups
 * for them. createDefaultBuildings reads one row of CountryConstants.militaryBuildings per
 * country, costBuild maps a building type to a shared cost record, and getDraftBuildings maps a
 * unit type to the building that drafts it.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.CountryConstants;
import com.garvavo.kievanrusageofempires.enums.ArmyBuildType;
import com.garvavo.kievanrusageofempires.enums.ArmyUnitType;
import com.garvavo.kievanrusageofempires.enums.FossilBuildingType;
import com.garvavo.kievanrusageofempires.models.ArmyBuilding;
import com.garvavo.kievanrusageofempires.models.CostBuild;

import java.util.ArrayList;

public class ArmyBuildFactory {

	/**
	 * Quarry and sawmill amounts are multiples of the barracks amounts: stable 2x, shipyard 3x,
	 * workshop 4x and forge 8x, so barracks 1600/2000 becomes forge 12800/16000.
	 */
	private static final CostBuild stableBuild = new CostBuild(22.0)
			.put(FossilBuildingType.QUARRY, 3200)
			.put(FossilBuildingType.SAWMILL, 4000);

	private static final CostBuild barracsBuild = new CostBuild(11.0)
			.put(FossilBuildingType.QUARRY, 1600)
			.put(FossilBuildingType.SAWMILL, 2000);

	private static final CostBuild shipyardBuild = new CostBuild(33.0)
			.put(FossilBuildingType.QUARRY, 4800)
			.put(FossilBuildingType.SAWMILL, 6000);

	private static final CostBuild forgeBuild = new CostBuild(89.0)
			.put(FossilBuildingType.QUARRY, 12800)
			.put(FossilBuildingType.SAWMILL, 16000);

	private static final CostBuild workshopBuild = new CostBuild(44.0)
			.put(FossilBuildingType.QUARRY, 6400)
			.put(FossilBuildingType.SAWMILL, 8000);

	/**
	 * The country's row is read by fixed columns: 0 stable, 1 barracks, 2 shipyard, 3 forge, 4
	 * workshop; a countryId outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public static ArrayList<ArmyBuilding> createDefaultBuildings(int countryId) {
		ArrayList<ArmyBuilding> armyBuilds = new ArrayList<>();

		armyBuilds.add(new ArmyBuilding(countryId,
				ArmyBuildType.STABLE,
				CountryConstants.militaryBuildings[countryId][0]));

		armyBuilds.add(new ArmyBuilding(countryId,
				ArmyBuildType.BARRACKS,
				CountryConstants.militaryBuildings[countryId][1]));

		armyBuilds.add(new ArmyBuilding(countryId,
				ArmyBuildType.SHIPYARD,
				CountryConstants.militaryBuildings[countryId][2]));

		armyBuilds.add(new ArmyBuilding(countryId,
				ArmyBuildType.FORGE,
				CountryConstants.militaryBuildings[countryId][3]));

		armyBuilds.add(new ArmyBuilding(countryId,
				ArmyBuildType.WORKSHOP,
				CountryConstants.militaryBuildings[countryId][4]));

		return armyBuilds;
	}

	/**
	 * Returns the same static instance on every call; STABLE is handled by the default branch, and
	 * a null type throws NullPointerException.
	 */
	public static CostBuild costBuild(ArmyBuildType buildType) {
		switch (buildType) {
			case BARRACKS:
				return barracsBuild;
			case SHIPYARD:
				return shipyardBuild;
			case FORGE:
				return forgeBuild;
			case WORKSHOP:
				return workshopBuild;
			default:
				return stableBuild;
		}
	}

	/**
	 * ARCHER and HORSEMAN map to STABLE; any unit type not listed goes to BARRACKS.
	 */
	public static ArmyBuildType getDraftBuildings(ArmyUnitType type) {
		switch (type) {
			case ARCHER:
			case HORSEMAN:
				return ArmyBuildType.STABLE;
			case SIEGE_WEAPON:
				return ArmyBuildType.WORKSHOP;
			case WARSHIP:
				return ArmyBuildType.SHIPYARD;
			default:
				return ArmyBuildType.BARRACKS;
		}
	}

}

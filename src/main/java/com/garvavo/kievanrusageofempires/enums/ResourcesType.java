/*
 * Flattens constants from three building enums into one fixed list that is addressed by index, so
 * a resource can be picked by position instead of by type. The static block fills the list once
 * when the class loads, and the three accessors only read it.
 */
package com.garvavo.kievanrusageofempires.enums;

import java.util.ArrayList;

public class ResourcesType {

	/**
	 * Holds 23 entries in insertion order: indexes 0 to 5 are military, 6 to 10 fossil and 11 to
	 * 22 domestic, so index 6 is IRON_MINE.
	 */
	private static final ArrayList<Enum> resourcesTypes = new ArrayList<>();

	static {
		resourcesTypes.add(MilitaryBuildingType.SHIELD);
		resourcesTypes.add(MilitaryBuildingType.HELMET);
		resourcesTypes.add(MilitaryBuildingType.SHIP);
		resourcesTypes.add(MilitaryBuildingType.BOW);
		resourcesTypes.add(MilitaryBuildingType.SPEAR);
		resourcesTypes.add(MilitaryBuildingType.SWORD);

		resourcesTypes.add(FossilBuildingType.IRON_MINE);
		resourcesTypes.add(FossilBuildingType.COPPER_MINE);
		resourcesTypes.add(FossilBuildingType.PLUMBUM_MINE);
		resourcesTypes.add(FossilBuildingType.SAWMILL);
		resourcesTypes.add(FossilBuildingType.QUARRY);

		resourcesTypes.add(DomesticBuildingType.SALT);
		resourcesTypes.add(DomesticBuildingType.CLOTHES);
		resourcesTypes.add(DomesticBuildingType.HATS);
		resourcesTypes.add(DomesticBuildingType.FUR);
		resourcesTypes.add(DomesticBuildingType.BREAD);
		resourcesTypes.add(DomesticBuildingType.MEAT);
		resourcesTypes.add(DomesticBuildingType.WHEAT);
		resourcesTypes.add(DomesticBuildingType.HORSES);
		resourcesTypes.add(DomesticBuildingType.COWS);
		resourcesTypes.add(DomesticBuildingType.INCENSE);
		resourcesTypes.add(DomesticBuildingType.SHEEP);
		resourcesTypes.add(DomesticBuildingType.FLOUR);
	}

	public static Enum getRaw(int index) {
		return resourcesTypes.get(index);
	}

	/**
	 * Returns the constant's toString text; any index outside 0 to size()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public static String get(int index) {
		return String.valueOf(resourcesTypes.get(index));
	}

	public static int size() {
		return resourcesTypes.size();
	}
}

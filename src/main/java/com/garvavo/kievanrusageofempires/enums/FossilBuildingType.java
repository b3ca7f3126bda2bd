/*
 * Five kinds of fossil building: three mines, a sawmill and a quarry.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum FossilBuildingType {

	IRON_MINE,
	COPPER_MINE,
	PLUMBUM_MINE,
	SAWMILL,
	QUARRY;

}

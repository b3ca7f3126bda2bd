/*
 * Twelve kinds of domestic building, one constant each.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum DomesticBuildingType {

	SALT,
	CLOTHES,
	HATS,
	FUR,
	BREAD,
	MEAT,
	WHEAT,
	HORSES,
	COWS,
	INCENSE,
	SHEEP,
	FLOUR;

}

/*
 * Six kinds of military building, one constant each.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum MilitaryBuildingType {

	SHIELD,
	HELMET,
	SHIP,
	BOW,
	SPEAR,
	SWORD;

}

/*
 * Ten relation levels, declared in order from HATE up to HARMONY.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum RelationType {

	HATE,
	HOSTILITY,
	TENSITY,
	DISLIKE,
	NEUTRAL,
	PEACE,
	AFFECTION,
	FRIENDSHIP,
	ALLY,
	HARMONY;

}

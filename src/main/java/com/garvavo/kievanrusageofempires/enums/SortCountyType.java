/*
 * Eight sort keys, each with an UP and a DOWN variant.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum SortCountyType {

	NAME_UP,
	NAME_DOWN,
	POWER_UP,
	POWER_DOWN,
	RELATION_UP,
	RELATION_DOWN,
	VOTES_UP,
	VOTES_DOWN

}

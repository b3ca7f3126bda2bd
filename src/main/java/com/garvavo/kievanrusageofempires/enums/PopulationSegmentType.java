/*
 * Six population segments; fromString returns null for an unmatched name, but a null argument
 * still throws NullPointerException.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum PopulationSegmentType {

	WARRIORS,
	MERCHANTS,
	ARTISANS,
	PEASANTS,
	SPIES,
	SABOTEURS;

	public static PopulationSegmentType fromString(String value) {
		try {
			return PopulationSegmentType.valueOf(value);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

}

/*
 * Defines six party kinds; fromString maps an exact constant name to its value and returns null
 * for unknown names.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum PartyType {

	// Театр
	THEATER,
	// Богослужение
	WORSHIP,
	// Турнир
	TOURNAMENT,
	// Пир
	FEAST,
	// Карнавал
	CARNIVAL,
	// Ярмарка
	FAIR;

	public static PartyType fromString(String value) {
		try {
			return PartyType.valueOf(value);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

}

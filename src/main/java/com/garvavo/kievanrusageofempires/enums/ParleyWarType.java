package com.garvavo.kievanrusageofempires.enums;

public enum ParleyWarType {

	// если игрок еще ничего не делал
	NOTHING,
	// если существует возможность занять город
	HAVE_CHANCE,
	// если удалось занять город с налета
	SUCCESS,
	// если не удалось взять город с налета
	FAIL;

	/**
	 * Unknown names give null instead of an exception, so callers must check for null. A null
	 * value still throws NullPointerException.
	 */
	public static ParleyWarType fromString(String value) {
		try {
			return ParleyWarType.valueOf(value);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

}

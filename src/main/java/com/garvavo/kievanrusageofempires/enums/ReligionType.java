/*
 * Four religions; fromString yields null when the text matches no constant name exactly.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum ReligionType {

	PAGANISM,
	CHRISTIANITY,
	ISLAM,
	BUDDHISM;

	public static ReligionType fromString(String value) {
		try {
			return ReligionType.valueOf(value);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

}

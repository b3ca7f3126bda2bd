/*
 * Four storage kinds; fromString is case-sensitive and returns null instead of throwing for
 * unknown names.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum StorageType {

	FOSSIL,
	DOMESTIC,
	MILITARY,
	GOLD;

	public static StorageType fromString(String value) {
		try {
			return StorageType.valueOf(value);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

}

package com.garvavo.kievanrusageofempires.enums;

/**
 * The battle map's landscape.
 */
public enum MapType {

	EUROPE,
	WINTER,
	DESERT;

}

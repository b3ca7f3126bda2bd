/*
 * Two constants that tell a PLAYER participant apart from a BOT.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum Side {

	PLAYER,
	BOT;
}

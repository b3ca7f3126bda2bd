/*
 * Three popup kinds: DRAFT, DRAFT_MERCENARIES and ARMY_BUILD.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum PopupType {

	DRAFT,
	DRAFT_MERCENARIES,
	ARMY_BUILD;
}

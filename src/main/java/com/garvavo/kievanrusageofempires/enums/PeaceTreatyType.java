/*
 * Seven treaty durations, declared in order from one month up to three years.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum PeaceTreatyType {

	ONE_MONTH,
	TWO_MONTH,
	SIX_MONTH,
	NINE_MONTH,
	ONE_YEAR,
	TWO_YEARS,
	THREE_YEARS

}

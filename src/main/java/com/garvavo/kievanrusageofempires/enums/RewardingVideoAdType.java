package com.garvavo.kievanrusageofempires.enums;

public enum RewardingVideoAdType {

	// получить одноразовый бонус
	SINGLE,

	// Получить постоянный бонус
	CONSTANT,

	// получить гемы
	GEMS
}

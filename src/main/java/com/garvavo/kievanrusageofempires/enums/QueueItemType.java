package com.garvavo.kievanrusageofempires.enums;

public enum QueueItemType {

	// Военные здания (армейские)
    ARMY_BUILDING,

	// Юниты
    ARMY_UNIT,

    COUNTRY_MILITARY,

	// Домашние здания ресов
	DOMESTIC_BUILDING,

	// Улучшение тренировки (для юнитов)
    DRILL_LEVEL,

	// Здания ресов-2
	FOSSIL_BUILDING,

	// Формирование призывников(милиция)
	MILITARY,

    // Научная разработка
    RESEARCH;
}

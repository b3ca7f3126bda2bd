package com.garvavo.kievanrusageofempires.enums;

public enum StatisticsProductionType {

	// Главный список
    HEADER_MAIN,
	// Статистика Домашние здания
	HEADER_DOMESTIC,
	// Статистика Здания ресов
	HEADER_FOSSIL,
	// Статистика Военные
	HEADER_MILITARY;

}

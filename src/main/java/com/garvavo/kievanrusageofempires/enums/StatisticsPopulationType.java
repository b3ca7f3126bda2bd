package com.garvavo.kievanrusageofempires.enums;

/**
 * Each header constant is followed by its items. Surplus and deficit items list the twelve
 * domestic goods in the same order as ResourcesType. The attitude items follow
 * PopulationSegmentType order.
 */
public enum StatisticsPopulationType {

	// Заголовок Рост населения
	HEADER_GROWTH_MINUS,
	// Статистика Рост населения
	GROWTH_STATISTICS,
	// Заголовок Запасы еды
	HEADER_FOOD_SURPLUS,
	// Излишек Соли
	SURPLUS_SALT,
	// Излишек Одежды
	SURPLUS_CLOTHES,
	// Излишек Шляп
	SURPLUS_HATS,
	// Излишек Шкур
	SURPLUS_FUR,
	// Излишек Хлеба
	SURPLUS_BREAD,
	// Излишек Мяса
	SURPLUS_MEAT,
	// Излишек Пшеницы
	SURPLUS_WHEAT,
	// Излишек Лошадей
	SURPLUS_HORSES,
	// Излишек Коров
	SURPLUS_COWS,
	// Излишек Благовоний
	SURPLUS_INCENSE,
	// Излишек Овец
	SURPLUS_SHEEP,
	// Излишек Муки
	SURPLUS_FLOUR,
	// Заголовок Дефицит
	HEADER_DEFICIT,

	// Дефицит Соли
	DEFICIT_SALT,
	// Дефицит Одежды
	DEFICIT_CLOTHES,
	// Дефицит Шляп
	DEFICIT_HATS,
	// Дефицит Шкур
	DEFICIT_FUR,
	// Дефицит Хлеба
	DEFICIT_BREAD,
	// Дефицит Мяса
	DEFICIT_MEAT,
	// Дефицит Пшеницы
	DEFICIT_WHEAT,
	// Дефицит Лошадей
	DEFICIT_HORSES,
	// Дефицит Коров
	DEFICIT_COWS,
	// Дефицит Благовоний
	DEFICIT_INCENSE,
	// Дефицит Овец
	DEFICIT_SHEEP,
	// Дефицит Муки
	DEFICIT_FLOUR,

	// Заголовок дань в казну и отношение людей
	HEADER_TRIBUTE_ATTITUDE,
	// Отношение Воины
	ATTITUDE_WARRIORS,
	// Отношение Купцы
	ATTITUDE_MERCHANTS,
	// Отношение Ремесленники
	ATTITUDE_ARTISANS,
	// Отношение Крестьяне
	ATTITUDE_PEASANTS,
	// Отношение Шпионы
	ATTITUDE_SPIES,
	// Отношение Диверсанты
	ATTITUDE_SABOTEURS;

}

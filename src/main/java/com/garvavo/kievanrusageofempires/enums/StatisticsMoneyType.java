/*
 * Names the entries of money statistics: section headers, income kinds and expense kinds.
 */
package com.garvavo.kievanrusageofempires.enums;

public enum StatisticsMoneyType {
    HEADER_MAIN,
    HEADER_INCOME,
    INCOME_GOLD_MINES,
    INCOME_TRIBUTE,
    HEADER_EXPENSES,
    EXPENSES_DRILL,
    EXPENSES_OFFICERS,
    EXPENSES_EMBASSIES,
    EXPENSES_STORAGES,
}

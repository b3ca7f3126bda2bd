/*
 * Prices traded goods from fixed base rates held as double constants. getBuyPriceForType and
 * getSellPriceForType choose a base rate by the good's industry and kind. For fossil and food
 * goods they raise it by half while an active meeting restricts production of that good. The
 * country variants scale those prices by the country's own rate for each kind, which
 * createTradeRates draws at random around 0.85 to 1.15 for every building type.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.controllers.MeetingsController;
import com.garvavo.kievanrusageofempires.enums.DomesticBuildingType;
import com.garvavo.kievanrusageofempires.enums.FossilBuildingType;
import com.garvavo.kievanrusageofempires.enums.IndustryType;
import com.garvavo.kievanrusageofempires.enums.MeetingsType;
import com.garvavo.kievanrusageofempires.enums.MilitaryBuildingType;
import com.garvavo.kievanrusageofempires.models.Country;
import com.garvavo.kievanrusageofempires.models.Meeting;
import com.garvavo.kievanrusageofempires.models.TradeRates;
import com.garvavo.kievanrusageofempires.utils.RandomHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Has no fields; each price call reads the current active meetings from MeetingsController, so a
 * price changes as meetings start or end.
 */
public class TradeRatesFactory {


    /**
     * Builds the price in three steps: the meeting modifier, then the industry lookup, then the
     * kind lookup. type is the resource string that IndustryType maps to an industry and a kind.
     */
    public BigDecimal getBuyPriceForType(String type) {
        // Stays 1 unless a matching meeting is found below.
        BigDecimal modifierMeetings = BigDecimal.ONE;
        for (Meeting meeting : MeetingsController.getInstance().getActiveMeetings()) {
            // A single active PRODUCTION_RESTRICTED meeting for this resource is enough. Several
            // such meetings do not stack, because each one assigns the same 1.5 rather than
            // multiplying.
            if (meeting.getType().equals(MeetingsType.PRODUCTION_RESTRICTED)
                 && meeting.getResourceType().equals(type)) {
                // 1 × 1.5 at scale 1 is exactly 1.5, so a restricted quarry good costs about 0.9 ×
                // 1.5 = 1.35.
                modifierMeetings = BigDecimal.ONE
                        .multiply(BigDecimal.valueOf(1.5))
                        .setScale(1, RoundingMode.HALF_UP);
            }
        }
        // Anything that IndustryType does not report as FOSSIL or FOOD is priced as military.
        switch (IndustryType.getInd(type)) {
            case FOSSIL:
                switch (IndustryType.getFossil(type)) {
                    case QUARRY:
                        // new BigDecimal(double) keeps the double's full binary expansion, so the
                        // result is close to 0.9 × modifier but not exactly equal. Callers that
                        // need fixed decimals must round it.
                        return new BigDecimal(BUY_QUARRY).multiply(modifierMeetings);
                    case SAWMILL:
                        return new BigDecimal(BUY_SAWMILL).multiply(modifierMeetings);
                    case COPPER_MINE:
                        return new BigDecimal(BUY_COPPER_MINE).multiply(modifierMeetings);
                    case PLUMBUM_MINE:
                        return new BigDecimal(BUY_PLUMBUM_MINE).multiply(modifierMeetings);
                }
                // Fossil kinds not matched above fall back to the iron mine price.
                return new BigDecimal(BUY_IRON_MINE).multiply(modifierMeetings);
            case FOOD:
                switch (IndustryType.getFood(type)) {
                    case WHEAT:
                        return new BigDecimal(BUY_WHEAT).multiply(modifierMeetings);
                    case FLOUR:
                        return new BigDecimal(BUY_FLOUR).multiply(modifierMeetings);
                    case BREAD:
                        return new BigDecimal(BUY_BREAD).multiply(modifierMeetings);
                    case CLOTHES:
                        return new BigDecimal(BUY_CLOTHES).multiply(modifierMeetings);
                    case COWS:
                        return new BigDecimal(BUY_COWS).multiply(modifierMeetings);
                    case FUR:
                        return new BigDecimal(BUY_FUR).multiply(modifierMeetings);
                    case HATS:
                        return new BigDecimal(BUY_HATS).multiply(modifierMeetings);
                    case MEAT:
                        return new BigDecimal(BUY_MEAT).multiply(modifierMeetings);
                    case SHEEP:
                        return new BigDecimal(BUY_SHEEP).multiply(modifierMeetings);
                    case HORSES:
                        return new BigDecimal(BUY_HORSES).multiply(modifierMeetings);
                    case INCENSE:
                        return new BigDecimal(BUY_INCENSE).multiply(modifierMeetings);
                }
                // Food kinds not matched above fall back to the salt price.
                return new BigDecimal(BUY_SALT).multiply(modifierMeetings);
            default:
                // Military prices ignore the meeting modifier.
                switch (IndustryType.getMilitary(type)) {
                    case HELMET:
                        return new BigDecimal(BUY_HELMET);
                    case BOW:
                        return new BigDecimal(BUY_BOW);
                    case SPEAR:
                        return new BigDecimal(BUY_SPEAR);
                    case SWORD:
                        return new BigDecimal(BUY_SWORD);
                    case SHIP:
                        return new BigDecimal(BUY_SHIP);
                }
                // Military kinds not matched above fall back to the shield price.
                return new BigDecimal(BUY_SHIELD);
        }
    }

    /**
     * Base buy price per unit of each good, before the meeting and country modifiers.
     */
    public final static double BUY_QUARRY = 0.9;
    public final static double BUY_SAWMILL = 0.6;
    public final static double BUY_COPPER_MINE = 4.166666667;
    public final static double BUY_PLUMBUM_MINE = 2.5;
    public final static double BUY_IRON_MINE = 1.666666667;
    public final static double BUY_WHEAT = 0.185185185;
    public final static double BUY_FLOUR = 0.37037037;
    public final static double BUY_BREAD = 0.333333333;
    public final static double BUY_CLOTHES = 1.333333333;
    public final static double BUY_COWS = 0.595238095;
    public final static double BUY_FUR = 3.333333333;
    public final static double BUY_HATS = 2.777777778;
    public final static double BUY_MEAT = 0.277777778;
    public final static double BUY_SHEEP = 1.666666667;
    public final static double BUY_HORSES = 1;
    public final static double BUY_INCENSE = 2.5;
    public final static double BUY_SALT = 0.3125;
    public final static double BUY_HELMET = 38.1;
    public final static double BUY_BOW = 137.9;
    public final static double BUY_SPEAR = 43.15;
    public final static double BUY_SWORD = 48.05;
    public final static double BUY_SHIELD = 137.25;
    public final static double BUY_SHIP = 650;

    /**
     * Same lookup as getBuyPriceForType, with the same 1.5 restriction modifier, fallbacks and
     * unmodified military branch, but it reads the SELL constants.
     */
    public BigDecimal getSellPriceForType(String type) {
        BigDecimal modifierMeetings = BigDecimal.ONE;
        for (Meeting meeting : MeetingsController.getInstance().getActiveMeetings()) {
            if (meeting.getType().equals(MeetingsType.PRODUCTION_RESTRICTED)
                    && meeting.getResourceType().equals(type)) {
                modifierMeetings = BigDecimal.ONE
                        .multiply(BigDecimal.valueOf(1.5))
                        .setScale(1, RoundingMode.HALF_UP);
            }
        }
        switch (IndustryType.getInd(type)) {
            case FOSSIL:
                switch (IndustryType.getFossil(type)) {
                    case QUARRY:
                        return new BigDecimal(SELL_QUARRY).multiply(modifierMeetings);
                    case SAWMILL:
                        return new BigDecimal(SELL_SAWMILL).multiply(modifierMeetings);
                    case COPPER_MINE:
                        return new BigDecimal(SELL_COPPER_MINE).multiply(modifierMeetings);
                    case PLUMBUM_MINE:
                        return new BigDecimal(SELL_PLUMBUM_MINE).multiply(modifierMeetings);
                }
                return new BigDecimal(SELL_IRON_MINE).multiply(modifierMeetings);
            case FOOD:
                switch (IndustryType.getFood(type)) {
                    case WHEAT:
                        return new BigDecimal(SELL_WHEAT).multiply(modifierMeetings);
                    case FLOUR:
                        return new BigDecimal(SELL_FLOUR).multiply(modifierMeetings);
                    case BREAD:
                        return new BigDecimal(SELL_BREAD).multiply(modifierMeetings);
                    case CLOTHES:
                        return new BigDecimal(SELL_CLOTHES).multiply(modifierMeetings);
                    case COWS:
                        return new BigDecimal(SELL_COWS).multiply(modifierMeetings);
                    case FUR:
                        return new BigDecimal(SELL_FUR).multiply(modifierMeetings);
                    case HATS:
                        return new BigDecimal(SELL_HATS).multiply(modifierMeetings);
                    case MEAT:
                        return new BigDecimal(SELL_MEAT).multiply(modifierMeetings);
                    case SHEEP:
                        return new BigDecimal(SELL_SHEEP).multiply(modifierMeetings);
                    case HORSES:
                        return new BigDecimal(SELL_HORSES).multiply(modifierMeetings);
                    case INCENSE:
                        return new BigDecimal(SELL_INCENSE).multiply(modifierMeetings);
                }
                return new BigDecimal(SELL_SALT).multiply(modifierMeetings);
            default:
                switch (IndustryType.getMilitary(type)) {
                    case HELMET:
                        return new BigDecimal(SELL_HELMET);
                    case BOW:
                        return new BigDecimal(SELL_BOW);
                    case SPEAR:
                        return new BigDecimal(SELL_SPEAR);
                    case SWORD:
                        return new BigDecimal(SELL_SWORD);
                    case SHIP:
                        return new BigDecimal(SELL_SHIP);
                }
                return new BigDecimal(SELL_SHIELD);
        }
    }
    

    /**
     * Each food and military sell price is 5% of its buy price; for example, a helmet is 38.1 ×
     * 0.05 = 1.905. Fossil sell prices are about 15% (2.5 × 0.15 = 0.375), except quarry, which is
     * 0.15 against 0.9.
     */
    public final static double SELL_QUARRY = 0.15;
    public final static double SELL_SAWMILL = 0.09;
    public final static double SELL_COPPER_MINE = 0.624999990;
    public final static double SELL_PLUMBUM_MINE = 0.375;
    public final static double SELL_IRON_MINE = 0.249999990;
    public final static double SELL_WHEAT = 0.009259259;
    public final static double SELL_FLOUR = 0.018518519;
    public final static double SELL_BREAD = 0.016666667;
    public final static double SELL_CLOTHES = 0.066666667;
    public final static double SELL_COWS = 0.029761905;
    public final static double SELL_FUR = 0.166666667;
    public final static double SELL_HATS = 0.138888889;
    public final static double SELL_MEAT = 0.013888889;
    public final static double SELL_SHEEP = 0.083333333;
    public final static double SELL_HORSES = 0.05;
    public final static double SELL_INCENSE = 0.125;
    public final static double SELL_SALT = 0.015625;
    public final static double SELL_HELMET = 1.905;
    public final static double SELL_BOW = 6.895;
    public final static double SELL_SPEAR = 2.1575;
    public final static double SELL_SWORD = 2.4025;
    public final static double SELL_SHIELD = 6.8625;
    public final static double SELL_SHIP = 32.5;

    /**
     * Multiplies the global buy price by this country's rate for the same kind; for example, base
     * 0.9 with a country quarry rate of 1.1 gives about 0.99. Food goods read the country's
     * domestic table, keyed by the food kind. Types whose industry is none of the three give zero.
     */
    public BigDecimal getCountryBuyPriceForType(Country country, String type) {
        switch (IndustryType.getInd(type)) {
            case MILITARY:
                return getBuyPriceForType(type)
                        .multiply(country.getTradeRatesNew().getMilitary().getAmountByType(IndustryType.getMilitary(type)));
            case FOOD:
                return getBuyPriceForType(type)
                        .multiply(country.getTradeRatesNew().getDomestic().getAmountByType(IndustryType.getFood(type)));
            case FOSSIL:
                return getBuyPriceForType(type)
                        .multiply(country.getTradeRatesNew().getFossil().getAmountByType(IndustryType.getFossil(type)));
        }
        return BigDecimal.ZERO;
    }

    /**
     * Sell counterpart of getCountryBuyPriceForType, with the same table choice and the same zero
     * fallback.
     */
    public BigDecimal getCountrySellPriceForType(Country country, String type) {
        switch (IndustryType.getInd(type)) {
            case MILITARY:
                return getSellPriceForType(type)
                        .multiply(country.getTradeRatesNew().getMilitary().getAmountByType(IndustryType.getMilitary(type)));
            case FOOD:
                return getSellPriceForType(type)
                        .multiply(country.getTradeRatesNew().getDomestic().getAmountByType(IndustryType.getFood(type)));
            case FOSSIL:
                return getSellPriceForType(type)
                        .multiply(country.getTradeRatesNew().getFossil().getAmountByType(IndustryType.getFossil(type)));
        }
        return BigDecimal.ZERO;
    }

    /**
     * Draws a fresh rate for every military, fossil and domestic building type. Each rate is the
     * integer from RandomHelper.randomBetween(8500, 11500) divided by 10000; for example, 9876
     * gives 0.9876, so rates fall near 0.85 to 1.15.
     */
    public TradeRates createTradeRates() {
        TradeRates tradeRates = new TradeRates();

        // Walks the enum values from last to first; the order only decides which random draw each
        // type receives.
        for (int i = MilitaryBuildingType.values().length - 1; i >= 0; i--) {
            tradeRates
                    .getMilitary()
                    .setAmountByType(
                            MilitaryBuildingType.values()[i],
                            new BigDecimal((double) RandomHelper.randomBetween(8500, 11500) / 10000)
                                    .setScale(4, RoundingMode.HALF_EVEN)
                    );
        }
        // Same random draw, once for each fossil building type.
        for (int i = FossilBuildingType.values().length - 1; i >= 0; i--) {
            tradeRates
                    .getFossil()
                    .setAmountByType(
                            FossilBuildingType.values()[i],
                            new BigDecimal((double) RandomHelper.randomBetween(8500, 11500) / 10000)
                                    .setScale(4, RoundingMode.HALF_EVEN)
                    );
        }
        // Same random draw, once for each domestic building type.
        for (int i = DomesticBuildingType.values().length - 1; i >= 0; i--) {
            tradeRates
                    .getDomestic()
                    .setAmountByType(
                            DomesticBuildingType.values()[i],
                            new BigDecimal((double) RandomHelper.randomBetween(8500, 11500) / 10000)
                                    .setScale(4, RoundingMode.HALF_EVEN)
                    );
        }

        return tradeRates;
    }
}

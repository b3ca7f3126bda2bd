/*
 * Translates between purchase types and the store's product-id strings in both directions,
 * classifies a product id as consumable or a type as a subscription, and supplies display data for
 * discounted offers (old and new price, image, amount label). Every method is static and holds no
 * state. isConsumable works on product ids by first resolving them through getTypeForProductId.
 * The four display methods treat the same five types specially (DAILY_500K, ONE_TIME_100M,
 * GEMS_45000, DAILY_1M, GEMS_93750). Every other type falls to a shared default, so edits to one
 * method usually need matching edits in the others.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.R;
import com.garvavo.kievanrusageofempires.controllers.GameEngineController;
import com.garvavo.kievanrusageofempires.enums.InAppPurchaseType;
import com.garvavo.kievanrusageofempires.utils.NumberHelp;

public class InAppShopFactory {

    /**
     * Any type not listed falls to the default branch and gets null. A null type throws
     * NullPointerException, since switching on a null enum does. Each id returned here is accepted
     * by getTypeForProductId, so type to id to type gives back the same type.
     */
    public static String getProductIdForType(
            InAppPurchaseType type
    ) {
        switch (type) {
            case ONE_TIME_500K:
                return "500000";
            case ONE_TIME_1M:
                return "1000000";
            case ONE_TIME_5M:
                return "5000000";
            case ONE_TIME_10M:
                return "10000000";
            case ONE_TIME_50M:
                return "50000000";
            case ONE_TIME_100M:
                return "100000000";
            case DAILY_5K:
                return "5000_per_day";
            case DAILY_10K:
                return "100000_per_day";
            case DAILY_50K:
                return "50000_per_day";
            case DAILY_100K:
                return "1000000_per_day";
            case DAILY_500K:
                return "500000_per_day";
            case DAILY_1M:
                return "10000000_per_day";
            case EPIDEMIES:
                return "disabling_epidemics";
            case ATTACKS:
                return "nomadic_raids";
            case RIOTS:
                return "disabling_uprising";
            case PACK_EVENTS:
                return "pack_1";
            case PREMIUM:
                return "premium";
            case ACCELERATION:
                return "button_boost";
            case ADS:
                return "disabling_ads";
            case PACK_PREMIUM:
                return "pack_2";
            case NAVY_OFFICER:
                return "commander_fleet";
            case MILITARY_OFFICER:
                return "commander_ground_forces";
            case GENERAL_OFFICER:
                return "warlord";
            case TRIBUTE_OFFICER:
                return "chief_taxes";
            case TRADE_OFFICER:
                return "chief_trade";
            case BUILDING_OFFICER:
                return "chief_construction";
            case GEMS_600:
                return "600_crystals";
            case GEMS_3940:
                return "3940_crystals";
            case GEMS_8250:
                return "8250_crystals";
            case GEMS_17250:
                return "17250_crystals";
            case GEMS_45000:
                return "45000_crystals";
            case GEMS_93750:
                return "93750_crystals";
            case EASY_START:
                return "easy_start";
            case GEMS_MADNESS:
                return "crystal_folly";
            case TOP_3_SALES:
                return "top3_sales";
            case TOP_3_SINGLE_SALES:
                return "top3_sales_2";
            case ROYAL_SET:
                return "royal_pack";
            case GOLD_GEMS_SUBSCRIPTION:
                return "gold_gems";
            default:
                return null;
        }
    }

    /**
     * A String switch compares with equals, so the match is exact and case-sensitive. Unknown ids
     * return null, and a null productId throws NullPointerException.
     */
    public static InAppPurchaseType getTypeForProductId(
            String productId
    ) {
        switch (productId) {
            case "500000":
                return InAppPurchaseType.ONE_TIME_500K;
            case "1000000":
                return InAppPurchaseType.ONE_TIME_1M;
            case "5000000":
                return InAppPurchaseType.ONE_TIME_5M;
            case "10000000":
                return InAppPurchaseType.ONE_TIME_10M;
            case "50000000":
            // Ids ending in "_50" resolve to the same type as their base id, but
            // getProductIdForType only ever produces the base id. For example, "50000000_50"
            // becomes ONE_TIME_50M, which maps back to "50000000".
            case "50000000_50":
                return InAppPurchaseType.ONE_TIME_50M;
            case "100000000":
            case "100000000_50":
                return InAppPurchaseType.ONE_TIME_100M;
            case "5000_per_day":
                return InAppPurchaseType.DAILY_5K;
            case "100000_per_day":
                return InAppPurchaseType.DAILY_10K;
            case "50000_per_day":
                return InAppPurchaseType.DAILY_50K;
            case "1000000_per_day":
                return InAppPurchaseType.DAILY_100K;
            case "500000_per_day":
            case "500000_per_day_50":
                return InAppPurchaseType.DAILY_500K;
            case "10000000_per_day":
            case "10000000_per_day_50":
                return InAppPurchaseType.DAILY_1M;
            case "disabling_epidemics":
                return InAppPurchaseType.EPIDEMIES;
            case "nomadic_raids":
                return InAppPurchaseType.ATTACKS;
            case "disabling_uprising":
                return InAppPurchaseType.RIOTS;
            case "pack_1":
                return InAppPurchaseType.PACK_EVENTS;
            case "premium":
                return InAppPurchaseType.PREMIUM;
            case "button_boost":
                return InAppPurchaseType.ACCELERATION;
            case "disabling_ads":
                return InAppPurchaseType.ADS;
            case "pack_2":
                return InAppPurchaseType.PACK_PREMIUM;
            case "commander_fleet":
                return InAppPurchaseType.NAVY_OFFICER;
            case "commander_ground_forces":
                return InAppPurchaseType.MILITARY_OFFICER;
            case "warlord":
                return InAppPurchaseType.GENERAL_OFFICER;
            case "chief_taxes":
                return InAppPurchaseType.TRIBUTE_OFFICER;
            case "chief_trade":
                return InAppPurchaseType.TRADE_OFFICER;
            case "chief_construction":
                return InAppPurchaseType.BUILDING_OFFICER;
            case "600_crystals":
                return InAppPurchaseType.GEMS_600;
            case "3940_crystals":
                return InAppPurchaseType.GEMS_3940;
            case "8250_crystals":
                return InAppPurchaseType.GEMS_8250;
            case "17250_crystals":
                return InAppPurchaseType.GEMS_17250;
            case "45000_crystals":
            case "45000_crystals_50":
                return InAppPurchaseType.GEMS_45000;
            case "93750_crystals":
            case "93750_crystals_50":
                return InAppPurchaseType.GEMS_93750;
            case "easy_start":
                return InAppPurchaseType.EASY_START;
            case "crystal_folly":
                return InAppPurchaseType.GEMS_MADNESS;
            case "top3_sales":
                return InAppPurchaseType.TOP_3_SALES;
            case "royal_pack":
                return InAppPurchaseType.ROYAL_SET;
            case "gold_gems":
                return InAppPurchaseType.GOLD_GEMS_SUBSCRIPTION;
            case "top3_sales_2":
                return InAppPurchaseType.TOP_3_SINGLE_SALES;
            default:
                return null;
        }
    }

    /**
     * An id that resolves to no type returns false instead of failing. A null id still throws
     * inside getTypeForProductId.
     */
    public static boolean isConsumable(
            String productId
    ) {
        InAppPurchaseType type = getTypeForProductId(productId);
        if (type == null) {
            return false;
        }
        // Consumable products, selected by their position in InAppPurchaseType
        switch (type.ordinal()) {
            // These ordinals depend on the declaration order of InAppPurchaseType. Inserting or
            // reordering constants there silently changes which products count as consumable, with
            // no compile error. Ordinals 0, 1, 8, 21, 25 and anything above 30 return false.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 22:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                return true;
            default:
                return false;
        }
    }

    /**
     * Uses == rather than a switch, so a null type returns false instead of throwing.
     */
    public static boolean isSubscriptionByType(
            InAppPurchaseType type
    ) {
        return type == InAppPurchaseType.GOLD_GEMS_SUBSCRIPTION;
    }

    /**
     * Uses the same case groups as getNewPrice, and each new price is half the old one cut to the
     * cent. For example, 59.99 / 2 = 29.995 becomes 29.99, and 34.99 / 2 = 17.495 becomes 17.49.
     * Changing a group or price here means changing the other switch to match.
     */
    public static String getOldPrice(
            InAppPurchaseType type
    ) {
        switch (type) {
            case DAILY_500K:
                return "59.99$";
            case ONE_TIME_100M:
            case GEMS_45000:
                return "49.99$";
            case DAILY_1M:
            case GEMS_93750:
                return "99.99$";
            default:
                return "34.99$";

        }
    }

    public static String getNewPrice(
            InAppPurchaseType type
    ) {
        switch (type) {
            case DAILY_500K:
                return "29.99$";
            case ONE_TIME_100M:
            case GEMS_45000:
                return "24.99$";
            case DAILY_1M:
            case GEMS_93750:
                return "49.99$";
            default:
                // Matches the default old price of 34.99$ halved and cut to the cent.
                return "17.49$";
        }
    }

    /**
     * Returns an Android drawable resource id. DAILY_1M shares the 100m image with ONE_TIME_100M,
     * and every other type gets the 50m image.
     */
    public static int getImageSrc(
            InAppPurchaseType type
    ) {
        switch (type) {
            case ONE_TIME_100M:
            case DAILY_1M:
                return R.drawable.ic_sell_money_100m;
            case GEMS_45000:
                return R.drawable.ic_sell_gems_45k;
            case GEMS_93750:
                return R.drawable.ic_sell_gems_93k;
            default:
                return R.drawable.ic_sell_money_50m;

        }
    }

    /**
     * One-time and gem types get fixed literals that use spaces as thousands separators. The two
     * daily types are built at call time through GameEngineController.getString, inserting
     * NumberHelp.get of the amount into a string resource, so their text follows that resource.
     */
    public static String getCountText(
            InAppPurchaseType type
    ) {
        switch (type) {
            case ONE_TIME_100M:
                return "100 000 000";
            case DAILY_500K:
                return GameEngineController.getString(R.string.drill_level_per_day_cost, NumberHelp.get(500000));
            case GEMS_45000:
                return "45 000";
            case DAILY_1M:
                return GameEngineController.getString(R.string.drill_level_per_day_cost, NumberHelp.get(1000000));
            case GEMS_93750:
                return "93 750";
            // The default amount matches the default 50m image, so ONE_TIME_50M is served by this
            // branch. Together with the five listed types, it covers the six types that accept an
            // "_50" product id.
            default:
                return "50 000 000";

        }
    }
}

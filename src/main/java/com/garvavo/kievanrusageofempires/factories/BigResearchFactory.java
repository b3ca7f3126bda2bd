/*
 * Maps each BigResearchType and LineResearchGdxType to what the research screen needs: string and
 * drawable resource ids, asset names, tree category, prerequisite, locked state, icon crops cut
 * from frame sheets, and research duration in days. Text goes from type to a resource id
 * (getTitleText, getDescriptNotNumber) or straight to a formatted string (getDescriptWithNumber),
 * and getDescriptText picks between the two. Locking runs from type through getRequirementsType
 * into isRequirementsDisable, which reads BigResearchController.getDays; that result drives both
 * the red requirement label and isLineInvisible. Six switches key on enum ordinals, so they only
 * stay correct while the enum declaration order is unchanged, and every string lookup needs
 * GameEngineController.getContext() to be set first.
 */
package com.garvavo.kievanrusageofempires.factories;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;

import com.garvavo.kievanrusageofempires.R;
import com.garvavo.kievanrusageofempires.controllers.BigResearchController;
import com.garvavo.kievanrusageofempires.controllers.DiplomacyController;
import com.garvavo.kievanrusageofempires.controllers.GameEngineController;
import com.garvavo.kievanrusageofempires.enums.BigResearchGdxType;
import com.garvavo.kievanrusageofempires.enums.BigResearchType;
import com.garvavo.kievanrusageofempires.enums.LineResearchGdxType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own: every method is static and reads game progress only through the
 * controller singletons and the engine context, so results follow research progress on each call
 * and nothing is cached here.
 */
public class BigResearchFactory {

    /**
     * Returns the string resource id of the title for a research or for a requirement placeholder.
     * getRequirementsString passes the output of getRequirementsType through here, so every value
     * that method can return needs a case or falls to the default. Placeholders get their own
     * labels: ALL_TWO_LEVEL shares one with SPECIFIC_THREE_LEVEL, and ALL_FOUR_LEVEL shares one
     * with SPECIFIC_FIVE_LEVEL.
     */
    public static int getTitleText(BigResearchType type) {
        switch (type) {
            case ECONOMY_ONE_TREASURY:
                return R.string.research_economy_one_treasury_title;
            case ECONOMY_ONE_FOCUS_PRODUCT:
                return R.string.research_economy_one_focus_product_title;
            case ECONOMY_ONE_LARGE_WAREHOUSES:
                return R.string.research_economy_one_large_warehouses_title;
            case DIPLOMACY_ONE_GETTING_BUSINESS:
                return R.string.research_diplomacy_one_getting_business_title;
            case DIPLOMACY_ONE_NEGOTIATOR:
                return R.string.research_diplomacy_one_negotiator_title;
            case DIPLOMACY_ONE_GOOD_MANNERS:
                return R.string.research_diplomacy_one_good_manners_title;
            case DIPLOMACY_ONE_PERSUASION:
                return R.string.research_diplomacy_one_persuasion_title;
            case DIPLOMACY_ONE_LEAST_EVIL_SOLUTION:
                return R.string.research_diplomacy_one_least_evil_solution_title;
            case COLONIZATION_ONE_ADVENTURISM:
                return R.string.research_colonization_one_adventurism_title;
            case ECONOMY_TWO_EXPERIENCED_MERCHANTS:
                return R.string.research_economy_two_experienced_merchants_title;
            case ECONOMY_TWO_COMBATTING_CORRUPTION:
                return R.string.research_economy_two_combatting_corruption_title;
            case ECONOMY_TWO_ADVANCED_METAL:
                return R.string.research_economy_two_advanced_metal_title;
            case ECONOMY_TWO_WAREHOUSING:
                return R.string.research_economy_two_warehousing_title;
            case ECONOMY_TWO_GOOD_RULER:
                return R.string.research_economy_two_good_ruler_title;
            case MILITARY_TWO_FENCING:
                return R.string.research_military_two_fencing_title;
            case MILITARY_TWO_OPEN_RANGE:
                return R.string.research_military_two_open_range_title;
            case MILITARY_TWO_ATTACKING_FORMATION:
                return R.string.research_military_two_attacking_formation_title;
            case MILITARY_TWO_CAVALRY_ATTACK:
                return R.string.research_military_two_cavalry_attack_title;
            case MILITARY_TWO_GOOD_GUNNER:
                return R.string.research_military_two_good_gunner_title;
            case MILITARY_TWO_BOARDING:
                return R.string.research_military_two_boarding_title;
            case MILITARY_TWO_PROCUREMENT_MANAGER:
                return R.string.research_military_two_procurement_manager_title;
            case DIPLOMACY_TWO_BENEFITS_EMBASSY:
                return R.string.research_diplomacy_two_benefits_embassy_title;
            case DIPLOMACY_TWO_COMPLIANCE_LAWS:
                return R.string.research_diplomacy_two_compliance_laws_title;
            case DIPLOMACY_TWO_OPEN_WELCOME:
                return R.string.research_diplomacy_two_open_welcome_title;
            case DIPLOMACY_TWO_THEY_OVERESTIMATE:
                return R.string.research_diplomacy_two_they_overestimate_title;
            case DIPLOMACY_TWO_WORTHY_RESPECT:
                return R.string.research_diplomacy_two_worthy_respect_title;
            case DIPLOMACY_TWO_FORM_MAJORITY:
                return R.string.research_diplomacy_two_form_majority_title;
            case COLONIZATION_TWO_MAP_MAKER:
                return R.string.research_colonization_two_map_maker_title;
            case ECONOMY_THREE_TRADE_ROUTES:
                return R.string.research_economy_three_trade_routes_title;
            case ECONOMY_THREE_MINT:
                return R.string.research_economy_three_mint_title;
            case ECONOMY_THREE_GOLD_REFINING:
                return R.string.research_economy_three_gold_refining_title;
            case ECONOMY_THREE_RENT_PAID:
                return R.string.research_economy_three_rent_paid_title;
            case ECONOMY_THREE_AVAILABLE_RESEARCHES:
                return R.string.research_economy_three_available_researches_title;
            case MILITARY_THREE_WALL_SHIELDS:
                return R.string.research_military_three_wall_shields_title;
            case MILITARY_THREE_STAKES_FRONT:
                return R.string.research_military_three_stakes_front_title;
            case MILITARY_THREE_ROW_SPEARS:
                return R.string.research_military_three_row_spears_title;
            case MILITARY_THREE_MANEUVER_TACTICS:
                return R.string.research_military_three_maneuver_tactics_title;
            case MILITARY_THREE_INCREASED_FIRING:
                return R.string.research_military_three_increased_firing_title;
            case MILITARY_THREE_RAMMING:
                return R.string.research_military_three_ramming_title;
            case MILITARY_THREE_FORTIFICATION:
                return R.string.research_military_three_fortification_title;
            case DIPLOMACY_THREE_FOREIGN_POLICY:
                return R.string.research_diplomacy_three_foreign_policy_title;
            case DIPLOMACY_THREE_CULTIRAL_INFLUENCE:
                return R.string.research_diplomacy_three_cultiral_influence_title;
            case DIPLOMACY_THREE_BIG_TIME_POLITICS:
                return R.string.research_diplomacy_three_big_time_politics_title;
            case DIPLOMACY_THREE_LIFE_OVER_GOLD:
                return R.string.research_diplomacy_three_life_over_gold_title;
            case DIPLOMACY_THREE_VICTORS_JUDGED:
                return R.string.research_diplomacy_three_victors_judged_title;
            case DIPLOMACY_THREE_DO_NOT_GET_WRONG:
                return R.string.research_diplomacy_three_do_not_get_wrong_title;
            case COLONIZATION_THREE_CONFIDENCE_SUCCESS:
                return R.string.research_colonization_three_confidence_success_title;
            case ECONOMY_FOUR_WOOD_PRODUCTION:
                return R.string.research_economy_four_wood_production_title;
            case ECONOMY_FOUR_QUARRYING:
                return R.string.research_economy_four_quarrying_title;
            case ECONOMY_FOUR_IRON_PRODUCTION:
                return R.string.research_economy_four_iron_production_title;
            case ECONOMY_FOUR_LEAD_PRODUCTION:
                return R.string.research_economy_four_lead_production_title;
            case ECONOMY_FOUR_COPPER_PRODUCTION:
                return R.string.research_economy_four_copper_production_title;
            case ECONOMY_FOUR_GOLD_PRODUCTION:
                return R.string.research_economy_four_gold_production_title;
            case ECONOMY_FOUR_FAVOURABLE_CONDITIONS:
                return R.string.research_economy_four_favourable_conditions_title;
            case DIPLOMACY_FOUR_TRUST_BASED_RELATIONS:
                return R.string.research_diplomacy_four_trust_based_relations_title;
            case DIPLOMACY_FOUR_COMMON_TRADITIONS:
                return R.string.research_diplomacy_four_common_traditions_title;
            case DIPLOMACY_FOUR_RESPECT_AFRAID:
                return R.string.research_diplomacy_four_respect_afraid_title;
            case DIPLOMACY_FOUR_DUSTING_EYES:
                return R.string.research_diplomacy_four_dusting_eyes_title;
            case DIPLOMACY_FOUR_BIG_FEAST:
                return R.string.research_diplomacy_four_big_feast_title;
            case DIPLOMACY_FOUR_DOMINATING_STAGE:
                return R.string.research_diplomacy_four_dominating_stage_title;
            case MILITARY_FIVE_DOUBLE_TIME:
                return R.string.research_military_five_double_time_title;
            case MILITARY_FIVE_ESPIONAGE_COSTS:
                return R.string.research_military_two_espionage_costs_title;
            case MILITARY_FIVE_SABOTAGE_COSTS:
                return R.string.research_military_two_sabotage_costs_title;
            case MILITARY_FIVE_ESPIONAGE_SUCCESS:
                return R.string.research_military_three_espionage_success_title;
            case MILITARY_FIVE_SABOTAGE_SUCCESS:
                return R.string.research_military_three_sabotage_success_title;
            case MILITARY_FIVE_TO_VICTORY:
                return R.string.research_military_five_to_victory_title;
            case ECONOMY_FIVE_TOLL_TOLERANCE:
                return R.string.research_economy_five_toll_tolerance_title;
            case ECONOMY_FIVE_NATIONAL_ACADEMY:
                return R.string.research_economy_five_national_academy_title;
            case DIPLOMACY_FIVE_HERBALISTS:
                return R.string.research_diplomacy_five_herbalists_title;
            case DIPLOMACY_FIVE_TAKING_BEAST:
                return R.string.research_diplomacy_five_taking_beast_title;
            // RESEARCH_NOTHING is what getRequirementsType returns when there is no prerequisite,
            // so this resource is the label shown in the requirement slot in that case.
            case RESEARCH_NOTHING:
                return R.string.confirmation_dialog_btn_title_no;
            case ALL_ONE_LEVEL:
                return R.string.research_all_one_level;
            case ALL_TWO_LEVEL:
            case SPECIFIC_THREE_LEVEL:
                return R.string.research_all_two_level;
            case ANY_THREE_LEVEL:
                return R.string.research_any_three_level;
            case ALL_THREE_LEVEL:
                return R.string.research_all_three_level;
            case ALL_FOUR_LEVEL:
            case SPECIFIC_FIVE_LEVEL:
                return R.string.research_all_four_level;
            case ALL_FIVE_LEVEL:
                return R.string.research_all_five_level;
            // The default answers ECONOMY_ONE_ADDED_VALUE, which has no case of its own, and any
            // other constant not listed above.
            default:
                return R.string.research_economy_one_added_value_title;
        }
    }

    /**
     * Returns the resource id of a description that takes no format argument. getDescriptText only
     * calls this for ordinals outside its numbered list, and any type without a case here gets the
     * added-value description through the default.
     */
    public static int getDescriptNotNumber(BigResearchType type) {
        switch (type) {
            case ECONOMY_ONE_FOCUS_PRODUCT:
                return R.string.research_economy_one_focus_product_description;
            case DIPLOMACY_ONE_GETTING_BUSINESS:
                return R.string.research_diplomacy_one_getting_business_description;
            case DIPLOMACY_ONE_NEGOTIATOR:
                return R.string.research_diplomacy_one_negotiator_description;
            case DIPLOMACY_ONE_GOOD_MANNERS:
                return R.string.research_diplomacy_one_good_manners_description;
            case DIPLOMACY_ONE_PERSUASION:
                return R.string.research_diplomacy_one_persuasion_description;
            case DIPLOMACY_ONE_LEAST_EVIL_SOLUTION:
                return R.string.research_diplomacy_one_least_evil_solution_description;
            case COLONIZATION_ONE_ADVENTURISM:
                return R.string.research_colonization_one_adventurism_description;
            case ECONOMY_TWO_EXPERIENCED_MERCHANTS:
                return R.string.research_economy_two_experienced_merchants_description;
            case ECONOMY_TWO_ADVANCED_METAL:
                return R.string.research_economy_two_advanced_metal_description;
            case ECONOMY_TWO_WAREHOUSING:
                return R.string.research_economy_two_warehousing_description;
            case ECONOMY_TWO_GOOD_RULER:
                return R.string.research_economy_two_good_ruler_description;
            case MILITARY_TWO_PROCUREMENT_MANAGER:
                return R.string.research_military_two_procurement_manager_description;
            case DIPLOMACY_TWO_BENEFITS_EMBASSY:
                return R.string.research_diplomacy_two_benefits_embassy_description;
            case DIPLOMACY_TWO_COMPLIANCE_LAWS:
                return R.string.research_diplomacy_two_compliance_laws_description;
            case DIPLOMACY_TWO_OPEN_WELCOME:
                return R.string.research_diplomacy_two_open_welcome_description;
            case DIPLOMACY_TWO_THEY_OVERESTIMATE:
                return R.string.research_diplomacy_two_they_overestimate_description;
            case DIPLOMACY_TWO_WORTHY_RESPECT:
                return R.string.research_diplomacy_two_worthy_respect_description;
            case COLONIZATION_TWO_MAP_MAKER:
                return R.string.research_colonization_two_map_maker_description;
            case ECONOMY_THREE_TRADE_ROUTES:
                return R.string.research_economy_three_trade_routes_description;
            case ECONOMY_THREE_GOLD_REFINING:
                return R.string.research_economy_three_gold_refining_description;
            case ECONOMY_THREE_AVAILABLE_RESEARCHES:
                return R.string.research_economy_three_available_researches_description;
            case MILITARY_THREE_FORTIFICATION:
                return R.string.research_military_three_fortification_description;
            case DIPLOMACY_THREE_FOREIGN_POLICY:
                return R.string.research_diplomacy_three_foreign_policy_description;
            case DIPLOMACY_THREE_CULTIRAL_INFLUENCE:
                return R.string.research_diplomacy_three_cultiral_influence_description;
            case DIPLOMACY_THREE_BIG_TIME_POLITICS:
                return R.string.research_diplomacy_three_big_time_politics_description;
            case DIPLOMACY_THREE_LIFE_OVER_GOLD:
                return R.string.research_diplomacy_three_life_over_gold_description;
            case DIPLOMACY_THREE_VICTORS_JUDGED:
                return R.string.research_diplomacy_three_victors_judged_description;
            case DIPLOMACY_THREE_DO_NOT_GET_WRONG:
                return R.string.research_diplomacy_three_do_not_get_wrong_description;
            case COLONIZATION_THREE_CONFIDENCE_SUCCESS:
                return R.string.research_colonization_three_confidence_success_description;
            case ECONOMY_FOUR_WOOD_PRODUCTION:
                return R.string.research_economy_four_wood_production_description;
            case ECONOMY_FOUR_QUARRYING:
                return R.string.research_economy_four_quarrying_description;
            case ECONOMY_FOUR_IRON_PRODUCTION:
                return R.string.research_economy_four_iron_production_description;
            case ECONOMY_FOUR_LEAD_PRODUCTION:
                return R.string.research_economy_four_lead_production_description;
            case ECONOMY_FOUR_COPPER_PRODUCTION:
                return R.string.research_economy_four_copper_production_description;
            case ECONOMY_FOUR_GOLD_PRODUCTION:
                return R.string.research_economy_four_gold_production_description;
            case ECONOMY_FOUR_FAVOURABLE_CONDITIONS:
                return R.string.research_economy_four_favourable_conditions_description;
            case DIPLOMACY_FOUR_TRUST_BASED_RELATIONS:
                return R.string.research_diplomacy_four_trust_based_relations_description;
            case DIPLOMACY_FOUR_COMMON_TRADITIONS:
                return R.string.research_diplomacy_four_common_traditions_description;
            case DIPLOMACY_FOUR_RESPECT_AFRAID:
                return R.string.research_diplomacy_four_respect_afraid_description;
            case DIPLOMACY_FOUR_DUSTING_EYES:
                return R.string.research_diplomacy_four_dusting_eyes_description;
            case DIPLOMACY_FOUR_BIG_FEAST:
                return R.string.research_diplomacy_four_big_feast_description;
            case MILITARY_FIVE_DOUBLE_TIME:
                return R.string.research_military_five_double_time_description;
            case MILITARY_FIVE_ESPIONAGE_COSTS:
                return R.string.research_military_two_espionage_costs_description;
            case MILITARY_FIVE_SABOTAGE_COSTS:
                return R.string.research_military_two_sabotage_costs_description;
            case MILITARY_FIVE_ESPIONAGE_SUCCESS:
                return R.string.research_military_three_espionage_success_description;
            case MILITARY_FIVE_SABOTAGE_SUCCESS:
                return R.string.research_military_three_sabotage_success_description;
            case MILITARY_FIVE_TO_VICTORY:
                return R.string.research_military_five_to_victory_description;
            case ECONOMY_FIVE_TOLL_TOLERANCE:
                return R.string.research_economy_five_toll_tolerance_description;
            case ECONOMY_FIVE_NATIONAL_ACADEMY:
                return R.string.research_economy_five_national_academy_description;
            case DIPLOMACY_FIVE_HERBALISTS:
                return R.string.research_diplomacy_five_herbalists_description;
            case DIPLOMACY_FIVE_TAKING_BEAST:
                return R.string.research_diplomacy_five_taking_beast_description;
            // ECONOMY_ONE_ADDED_VALUE itself is served by this default, since it has no case
            // above.
            default:
                return R.string.research_economy_one_added_value_description;
        }
    }

    /**
     * Builds a finished description by formatting a string resource with one integer through
     * Context.getString(int, Object...). One template is reused with different numbers: ordinals
     * 1, 5 and 10 all use officer_dialog_bonus_tribute_officer with 10, 20 and 30. The military
     * templates appear once with 3 and again with 5. The numbers are literals here, not read from
     * game state, so the text does not follow any value computed elsewhere.
     */
    public static String getDescriptWithNumber(BigResearchType type) {
        // Read before the switch but used only by the numbered cases; the default returns the
        // empty string without touching it.
        Context context = GameEngineController.getContext();
        // cases are enum ordinals
        switch (type.ordinal()) {
            // Inserting or moving a constant in BigResearchType shifts every ordinal case here, in
            // getDescriptText and in getIconBackground.
            case 1:
                return context.getString(R.string.officer_dialog_bonus_tribute_officer, 10);
            case 3:
                return context.getString(R.string.research_economy_one_large_warehouses_description, 10);
            case 5:
                return context.getString(R.string.officer_dialog_bonus_tribute_officer, 20);
            // Ordinals 53 and 65 share the form_majority template, formatted with 20 and 100
            // respectively.
            case 53:
                return context.getString(R.string.research_diplomacy_two_form_majority_description, 20);
            case 10:
                return context.getString(R.string.officer_dialog_bonus_tribute_officer, 30);
            case 12:
                return context.getString(R.string.research_economy_one_large_warehouses_description, 30);
            case 65:
                return context.getString(R.string.research_diplomacy_two_form_majority_description, 100);
            // Ordinals 23–28 format six military templates with 3, and 30–35 repeat the same six
            // templates with 5. The sixth template in both groups is the military_three ramming
            // one.
            case 23:
                return context.getString(R.string.research_military_two_fencing_description, 3);
            case 24:
                return context.getString(R.string.research_military_two_open_range_description, 3);
            case 25:
                return context.getString(R.string.research_military_two_attacking_formation_description, 3);
            case 26:
                return context.getString(R.string.research_military_two_cavalry_attack_description, 3);
            case 27:
                return context.getString(R.string.research_military_two_good_gunner_description, 3);
            case 28:
                return context.getString(R.string.research_military_three_ramming_description, 3);
            case 30:
                return context.getString(R.string.research_military_two_fencing_description, 5);
            case 31:
                return context.getString(R.string.research_military_two_open_range_description, 5);
            case 32:
                return context.getString(R.string.research_military_two_attacking_formation_description, 5);
            case 33:
                return context.getString(R.string.research_military_two_cavalry_attack_description, 5);
            case 34:
                return context.getString(R.string.research_military_two_good_gunner_description, 5);
            case 35:
                return context.getString(R.string.research_military_three_ramming_description, 5);
            // An ordinal listed in getDescriptText but missing here comes back as an empty
            // description, so the two case lists have to change together.
            default:
                return "";
        }
    }

    /**
     * Entry point for description text, returning a finished String from both branches. The
     * numbered list below is exactly the 19 ordinals that getDescriptWithNumber formats. Every
     * other type resolves its plain resource id through the engine context.
     */
    public static String getDescriptText(BigResearchType type) {
        // cases are enum ordinals
        switch (type.ordinal()) {
            case 1:
            case 3:
            case 5:
            case 53:
            case 10:
            case 12:
            case 65:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                return getDescriptWithNumber(type);
            default:
                // Fallback branch for templates without placeholders, so plain getString(int) is
                // used. A template containing a format specifier would show that specifier
                // literally if it reached this branch.
                return GameEngineController.getContext().getString(getDescriptNotNumber(type));
        }
    }

    /**
     * Picks the category icon drawable for an adapter row. ECONOMY_GDX and NOTHING_GDX both land
     * in the default economy icon.
     */
    public static int getIconForAdapter(BigResearchGdxType type) {
        switch (type) {
            case DIPLOMACY_GDX:
                return R.drawable.ic_research_diplomacy;
            case MILITARY_GDX:
                return R.drawable.ic_research_military;
            case COLONIZATION_GDX:
                return R.drawable.ic_research_colonization;
            default:
                return R.drawable.ic_research_economy;
        }
    }

    /**
     * Category name resource paired with getIconForAdapter. MILITARY_GDX maps to research_warfare,
     * and the default again serves both economy and NOTHING_GDX.
     */
    public static int getTextForAdapter(BigResearchGdxType type) {
        switch (type) {
            case DIPLOMACY_GDX:
                return R.string.research_diplomacy;
            case MILITARY_GDX:
                return R.string.research_warfare;
            case COLONIZATION_GDX:
                return R.string.research_colonization;
            default:
                return R.string.research_economy;
        }
    }

    /**
     * Returns the name of the background drawn behind a research icon: 18 ordinals get
     * "rare_background" and every other type, placeholders included, gets "common_background". The
     * result is a name string; the caller has to resolve it to an image.
     */
    public static String getIconBackground(BigResearchType type) {
        // cases are enum ordinals
        switch (type.ordinal()) {
            case 8:
            case 29:
            case 53:
            case 13:
            case 36:
            case 59:
            case 20:
            case 65:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 21:
            case 22:
            case 66:
            case 67:
                return "rare_background";
            default:
                return "common_background";
        }
    }

    /**
     * Assigns each research to its tree: 23 economy, 25 diplomacy, 20 military and 3 colonization
     * constants. These counts must stay equal to getCountResearch and to the frame layout used by
     * getPartResearch and getFrame. Every switch on BigResearchGdxType in this class sends
     * NOTHING_GDX down its economy default.
     */
    public static BigResearchGdxType getResearchGdx(BigResearchType type) {
        switch (type) {
            case ECONOMY_ONE_ADDED_VALUE:
            case ECONOMY_ONE_TREASURY:
            case ECONOMY_ONE_FOCUS_PRODUCT:
            case ECONOMY_ONE_LARGE_WAREHOUSES:
            case ECONOMY_TWO_EXPERIENCED_MERCHANTS:
            case ECONOMY_TWO_COMBATTING_CORRUPTION:
            case ECONOMY_TWO_ADVANCED_METAL:
            case ECONOMY_TWO_WAREHOUSING:
            case ECONOMY_TWO_GOOD_RULER:
            case ECONOMY_THREE_TRADE_ROUTES:
            case ECONOMY_THREE_MINT:
            case ECONOMY_THREE_GOLD_REFINING:
            case ECONOMY_THREE_RENT_PAID:
            case ECONOMY_THREE_AVAILABLE_RESEARCHES:
            case ECONOMY_FOUR_WOOD_PRODUCTION:
            case ECONOMY_FOUR_QUARRYING:
            case ECONOMY_FOUR_IRON_PRODUCTION:
            case ECONOMY_FOUR_LEAD_PRODUCTION:
            case ECONOMY_FOUR_COPPER_PRODUCTION:
            case ECONOMY_FOUR_GOLD_PRODUCTION:
            case ECONOMY_FOUR_FAVOURABLE_CONDITIONS:
            case ECONOMY_FIVE_TOLL_TOLERANCE:
            case ECONOMY_FIVE_NATIONAL_ACADEMY:
                return BigResearchGdxType.ECONOMY_GDX;
            case DIPLOMACY_ONE_GETTING_BUSINESS:
            case DIPLOMACY_ONE_NEGOTIATOR:
            case DIPLOMACY_ONE_GOOD_MANNERS:
            case DIPLOMACY_ONE_PERSUASION:
            case DIPLOMACY_ONE_LEAST_EVIL_SOLUTION:
            case DIPLOMACY_TWO_BENEFITS_EMBASSY:
            case DIPLOMACY_TWO_COMPLIANCE_LAWS:
            case DIPLOMACY_TWO_OPEN_WELCOME:
            case DIPLOMACY_TWO_THEY_OVERESTIMATE:
            case DIPLOMACY_TWO_WORTHY_RESPECT:
            case DIPLOMACY_TWO_FORM_MAJORITY:
            case DIPLOMACY_THREE_FOREIGN_POLICY:
            case DIPLOMACY_THREE_CULTIRAL_INFLUENCE:
            case DIPLOMACY_THREE_BIG_TIME_POLITICS:
            case DIPLOMACY_THREE_LIFE_OVER_GOLD:
            case DIPLOMACY_THREE_VICTORS_JUDGED:
            case DIPLOMACY_THREE_DO_NOT_GET_WRONG:
            case DIPLOMACY_FOUR_TRUST_BASED_RELATIONS:
            case DIPLOMACY_FOUR_COMMON_TRADITIONS:
            case DIPLOMACY_FOUR_RESPECT_AFRAID:
            case DIPLOMACY_FOUR_DUSTING_EYES:
            case DIPLOMACY_FOUR_BIG_FEAST:
            case DIPLOMACY_FOUR_DOMINATING_STAGE:
            case DIPLOMACY_FIVE_HERBALISTS:
            case DIPLOMACY_FIVE_TAKING_BEAST:
                return BigResearchGdxType.DIPLOMACY_GDX;
            case MILITARY_TWO_FENCING:
            case MILITARY_TWO_OPEN_RANGE:
            case MILITARY_TWO_ATTACKING_FORMATION:
            case MILITARY_TWO_CAVALRY_ATTACK:
            case MILITARY_TWO_GOOD_GUNNER:
            case MILITARY_TWO_BOARDING:
            case MILITARY_TWO_PROCUREMENT_MANAGER:
            case MILITARY_THREE_WALL_SHIELDS:
            case MILITARY_THREE_STAKES_FRONT:
            case MILITARY_THREE_ROW_SPEARS:
            case MILITARY_THREE_MANEUVER_TACTICS:
            case MILITARY_THREE_INCREASED_FIRING:
            case MILITARY_THREE_RAMMING:
            case MILITARY_THREE_FORTIFICATION:
            case MILITARY_FIVE_DOUBLE_TIME:
            case MILITARY_FIVE_ESPIONAGE_COSTS:
            case MILITARY_FIVE_SABOTAGE_COSTS:
            case MILITARY_FIVE_ESPIONAGE_SUCCESS:
            case MILITARY_FIVE_SABOTAGE_SUCCESS:
            case MILITARY_FIVE_TO_VICTORY:
                return BigResearchGdxType.MILITARY_GDX;
            case COLONIZATION_ONE_ADVENTURISM:
            case COLONIZATION_TWO_MAP_MAKER:
            case COLONIZATION_THREE_CONFIDENCE_SUCCESS:
                return BigResearchGdxType.COLONIZATION_GDX;
            // Requirement placeholders such as RESEARCH_NOTHING, ALL_TWO_LEVEL or
            // SPECIFIC_FIVE_LEVEL reach this default.
            default:
                return BigResearchGdxType.NOTHING_GDX;
        }
    }

    /**
     * Research count per tree, equal to the number of constants getResearchGdx assigns to that
     * tree. Adding a research to a tree means updating both methods. The default 23 also answers
     * NOTHING_GDX.
     */
    public static int getCountResearch(BigResearchGdxType type) {
        switch (type) {
            case DIPLOMACY_GDX:
                return 25;
            case MILITARY_GDX:
                return 20;
            case COLONIZATION_GDX:
                return 3;
            default:
                return 23;
        }
    }

    /**
     * Asset name of the ring sprite for each tree, with economy as the fallback for ECONOMY_GDX
     * and NOTHING_GDX alike.
     */
    public static String getRingResearch(BigResearchGdxType type) {
        switch (type) {
            case DIPLOMACY_GDX:
                return "ring_diplomacy";
            case MILITARY_GDX:
                return "ring_military";
            case COLONIZATION_GDX:
                return "ring_colonization";
            default:
                return "ring_economy";
        }
    }

    /**
     * Overload for line and background sprites. Unlike the BigResearchType overload, its default
     * is ECONOMY_GDX rather than NOTHING_GDX, so every line type without a case here is treated as
     * economy.
     */
    public static BigResearchGdxType getResearchGdx(LineResearchGdxType type) {
        switch (type) {
            case MILITARY_TWO_TWO_LEVEL_ONE:
            case MILITARY_TWO_TWO_LEVEL_TWO:
            case MILITARY_TWO_TWO_LEVEL_THREE:
            case MILITARY_TWO_TWO_LEVEL_FOUR:
            case MILITARY_TWO_TWO_LEVEL_FIVE:
            case MILITARY_TWO_TWO_LEVEL_SIX:
            case MILITARY_TWO_THREE_LEVEL_ONE:
            case MILITARY_TWO_THREE_LEVEL_TWO:
            case MILITARY_TWO_THREE_LEVEL_THREE:
            case MILITARY_TWO_THREE_LEVEL_FOUR:
            case MILITARY_TWO_THREE_LEVEL_FIVE:
            case MILITARY_TWO_THREE_LEVEL_SIX:
            case MILITARY_TWO_THREE_LEVEL_SEVEN:
            case MILITARY_THREE_THREE_LEVEL_ONE:
            case MILITARY_THREE_THREE_LEVEL_TWO:
            case MILITARY_THREE_THREE_LEVEL_THREE:
            case MILITARY_THREE_THREE_LEVEL_FOUR:
            case MILITARY_THREE_THREE_LEVEL_FIVE:
            case MILITARY_THREE_THREE_LEVEL_SIX:
            case MILITARY_FOUR_FIVE_ANGLE_LEVEL:
            case MILITARY_FIVE_FIVE_LEVEL_ONE:
            case MILITARY_FIVE_FIVE_LEVEL_TWO:
            case MILITARY_FIVE_FIVE_LEVEL_THREE:
            case MILITARY_FIVE_FIVE_LEVEL_FOUR:
            case MILITARY_FIVE_FIVE_LEVEL_FIVE:
            case MILITARY_BACKGROUND_ONE:
            case MILITARY_BACKGROUND_TWO:
            case MILITARY_BACKGROUND_THREE:
                return BigResearchGdxType.MILITARY_GDX;
            case DIPLOMACY_ONE_ONE_LEVEL_ONE:
            case DIPLOMACY_ONE_ONE_LEVEL_TWO:
            case DIPLOMACY_ONE_ONE_LEVEL_THREE:
            case DIPLOMACY_ONE_ONE_LEVEL_FOUR:
            case DIPLOMACY_ONE_TWO_LEVEL_ONE:
            case DIPLOMACY_ONE_TWO_LEVEL_THREE:
            case DIPLOMACY_ONE_TWO_LEVEL_TWO:
            case DIPLOMACY_ONE_TWO_LEVEL_FOUR:
            case DIPLOMACY_ONE_TWO_LEVEL_FIVE:
            case DIPLOMACY_TWO_TWO_LEVEL_ONE:
            case DIPLOMACY_TWO_TWO_LEVEL_TWO:
            case DIPLOMACY_TWO_TWO_LEVEL_THREE:
            case DIPLOMACY_TWO_TWO_LEVEL_FOUR:
            case DIPLOMACY_TWO_TWO_LEVEL_FIVE:
            case DIPLOMACY_TWO_THREE_LEVEL_ONE:
            case DIPLOMACY_TWO_THREE_LEVEL_TWO:
            case DIPLOMACY_TWO_THREE_LEVEL_THREE:
            case DIPLOMACY_TWO_THREE_LEVEL_FOUR:
            case DIPLOMACY_TWO_THREE_LEVEL_FIVE:
            case DIPLOMACY_TWO_THREE_LEVEL_SIX:
            case DIPLOMACY_THREE_THREE_LEVEL_ONE:
            case DIPLOMACY_THREE_THREE_LEVEL_TWO:
            case DIPLOMACY_THREE_THREE_LEVEL_THREE:
            case DIPLOMACY_THREE_THREE_LEVEL_FOUR:
            case DIPLOMACY_THREE_THREE_LEVEL_FIVE:
            case DIPLOMACY_THREE_FOUR_LEVEL_ONE:
            case DIPLOMACY_THREE_FOUR_LEVEL_TWO:
            case DIPLOMACY_THREE_FOUR_LEVEL_THREE:
            case DIPLOMACY_THREE_FOUR_LEVEL_FOUR:
            case DIPLOMACY_THREE_FOUR_LEVEL_FIVE:
            case DIPLOMACY_THREE_FOUR_LEVEL_SIX:
            case DIPLOMACY_FOUR_FOUR_LEVEL_ONE:
            case DIPLOMACY_FOUR_FOUR_LEVEL_TWO:
            case DIPLOMACY_FOUR_FOUR_LEVEL_THREE:
            case DIPLOMACY_FOUR_FOUR_LEVEL_FOUR:
            case DIPLOMACY_FOUR_FOUR_LEVEL_FIVE:
            case DIPLOMACY_FOUR_FIVE_ANGLE_LEVEL:
            case DIPLOMACY_FIVE_FIVE_LEVEL_ONE:
            case DIPLOMACY_BACKGROUND_ONE:
            case DIPLOMACY_BACKGROUND_TWO:
            case DIPLOMACY_BACKGROUND_THREE:
            case DIPLOMACY_BACKGROUND_FOUR:
            case DIPLOMACY_BACKGROUND_FIVE:
                return BigResearchGdxType.DIPLOMACY_GDX;
            case COLONIZATION_ONE_TWO_LEVEL_ONE:
            case COLONIZATION_TWO_THREE_LEVEL_ONE:
            case COLONIZATION_BACKGROUND_ONE:
            case COLONIZATION_BACKGROUND_TWO:
            case COLONIZATION_BACKGROUND_THREE:
                return BigResearchGdxType.COLONIZATION_GDX;
            default:
                return BigResearchGdxType.ECONOMY_GDX;
        }
    }

    /**
     * Prerequisite graph: returns the one research, or group placeholder, that has to be satisfied
     * before a research unlocks. isRequirementsDisable expands the placeholders using the tree of
     * the research being unlocked. Each call gives only one link. For example,
     * COLONIZATION_THREE_CONFIDENCE_SUCCESS needs COLONIZATION_TWO_MAP_MAKER, which needs
     * COLONIZATION_ONE_ADVENTURISM, which needs RESEARCH_NOTHING. Callers in this class check only
     * that direct link.
     */
    public static BigResearchType getRequirementsType(BigResearchType type) {
        switch (type) {
            case COLONIZATION_ONE_ADVENTURISM:
                return BigResearchType.RESEARCH_NOTHING;
            case COLONIZATION_TWO_MAP_MAKER:
                return BigResearchType.COLONIZATION_ONE_ADVENTURISM;
            case COLONIZATION_THREE_CONFIDENCE_SUCCESS:
                return BigResearchType.COLONIZATION_TWO_MAP_MAKER;
            // Each economy-two research hangs off one economy-one research, and each economy-three
            // research hangs off one economy-two research.
            case ECONOMY_TWO_EXPERIENCED_MERCHANTS:
                return BigResearchType.ECONOMY_ONE_ADDED_VALUE;
            case ECONOMY_TWO_COMBATTING_CORRUPTION:
                return BigResearchType.ECONOMY_ONE_TREASURY;
            case ECONOMY_THREE_TRADE_ROUTES:
                return BigResearchType.ECONOMY_TWO_EXPERIENCED_MERCHANTS;
            case ECONOMY_THREE_MINT:
                return BigResearchType.ECONOMY_TWO_COMBATTING_CORRUPTION;
            case ECONOMY_TWO_ADVANCED_METAL:
                return BigResearchType.ECONOMY_ONE_FOCUS_PRODUCT;
            case ECONOMY_THREE_GOLD_REFINING:
                return BigResearchType.ECONOMY_TWO_ADVANCED_METAL;
            case ECONOMY_TWO_WAREHOUSING:
                return BigResearchType.ECONOMY_ONE_LARGE_WAREHOUSES;
            case ECONOMY_THREE_RENT_PAID:
                return BigResearchType.ECONOMY_TWO_WAREHOUSING;
            // ECONOMY_TWO_GOOD_RULER is evaluated with ECONOMY_GDX, so ALL_TWO_LEVEL expands to
            // the other four economy-two research.
            case ECONOMY_TWO_GOOD_RULER:
                return BigResearchType.ALL_TWO_LEVEL;
            case ECONOMY_THREE_AVAILABLE_RESEARCHES:
                return BigResearchType.ALL_THREE_LEVEL;
            // The military tree has no level-one constants in getResearchGdx. The six level-two
            // research other than PROCUREMENT_MANAGER need nothing, and each level-three research
            // from WALL_SHIELDS to RAMMING needs its level-two counterpart.
            case MILITARY_THREE_WALL_SHIELDS:
                return BigResearchType.MILITARY_TWO_FENCING;
            case MILITARY_TWO_FENCING:
                return BigResearchType.RESEARCH_NOTHING;
            case MILITARY_THREE_STAKES_FRONT:
                return BigResearchType.MILITARY_TWO_OPEN_RANGE;
            case MILITARY_TWO_OPEN_RANGE:
                return BigResearchType.RESEARCH_NOTHING;
            case MILITARY_THREE_ROW_SPEARS:
                return BigResearchType.MILITARY_TWO_ATTACKING_FORMATION;
            case MILITARY_TWO_ATTACKING_FORMATION:
                return BigResearchType.RESEARCH_NOTHING;
            case MILITARY_THREE_MANEUVER_TACTICS:
                return BigResearchType.MILITARY_TWO_CAVALRY_ATTACK;
            case MILITARY_TWO_CAVALRY_ATTACK:
                return BigResearchType.RESEARCH_NOTHING;
            case MILITARY_THREE_INCREASED_FIRING:
                return BigResearchType.MILITARY_TWO_GOOD_GUNNER;
            case MILITARY_TWO_GOOD_GUNNER:
                return BigResearchType.RESEARCH_NOTHING;
            case MILITARY_TWO_BOARDING:
                return BigResearchType.RESEARCH_NOTHING;
            case MILITARY_THREE_RAMMING:
                return BigResearchType.MILITARY_TWO_BOARDING;
            // In isRequirementsDisable, ALL_ONE_LEVEL expands to the six MILITARY_TWO research
            // other than PROCUREMENT_MANAGER.
            case MILITARY_TWO_PROCUREMENT_MANAGER:
                return BigResearchType.ALL_ONE_LEVEL;
            case MILITARY_THREE_FORTIFICATION:
                return BigResearchType.ALL_TWO_LEVEL;
            // These five need SPECIFIC_THREE_LEVEL: all six MILITARY_THREE research from
            // WALL_SHIELDS to RAMMING plus FORTIFICATION. TO_VICTORY needs ALL_THREE_LEVEL
            // instead, which for the military tree means these same five level-five research.
            case MILITARY_FIVE_DOUBLE_TIME:
            case MILITARY_FIVE_ESPIONAGE_COSTS:
            case MILITARY_FIVE_SABOTAGE_COSTS:
            case MILITARY_FIVE_ESPIONAGE_SUCCESS:
            case MILITARY_FIVE_SABOTAGE_SUCCESS:
                return BigResearchType.SPECIFIC_THREE_LEVEL;
            case MILITARY_FIVE_TO_VICTORY:
                return BigResearchType.ALL_THREE_LEVEL;
            // Diplomacy runs as five parallel chains from level one to level four:
            // GETTING_BUSINESS to TRUST_BASED_RELATIONS, NEGOTIATOR to COMMON_TRADITIONS,
            // GOOD_MANNERS to RESPECT_AFRAID, PERSUASION to DUSTING_EYES, and LEAST_EVIL_SOLUTION
            // to BIG_FEAST.
            case DIPLOMACY_TWO_COMPLIANCE_LAWS:
                return BigResearchType.DIPLOMACY_ONE_NEGOTIATOR;
            case DIPLOMACY_TWO_BENEFITS_EMBASSY:
                return BigResearchType.DIPLOMACY_ONE_GETTING_BUSINESS;
            case DIPLOMACY_ONE_GETTING_BUSINESS:
            case DIPLOMACY_ONE_NEGOTIATOR:
            case DIPLOMACY_ONE_GOOD_MANNERS:
            case DIPLOMACY_ONE_PERSUASION:
            case DIPLOMACY_ONE_LEAST_EVIL_SOLUTION:
                return BigResearchType.RESEARCH_NOTHING;
            case DIPLOMACY_TWO_OPEN_WELCOME:
                return BigResearchType.DIPLOMACY_ONE_GOOD_MANNERS;
            case DIPLOMACY_TWO_THEY_OVERESTIMATE:
                return BigResearchType.DIPLOMACY_ONE_PERSUASION;
            case DIPLOMACY_TWO_WORTHY_RESPECT:
                return BigResearchType.DIPLOMACY_ONE_LEAST_EVIL_SOLUTION;
            // With DIPLOMACY_GDX, ALL_TWO_LEVEL checks the five other diplomacy-two research.
            case DIPLOMACY_TWO_FORM_MAJORITY:
                return BigResearchType.ALL_TWO_LEVEL;
            case DIPLOMACY_THREE_FOREIGN_POLICY:
                return BigResearchType.DIPLOMACY_TWO_BENEFITS_EMBASSY;
            case DIPLOMACY_FOUR_TRUST_BASED_RELATIONS:
                return BigResearchType.DIPLOMACY_THREE_FOREIGN_POLICY;
            case DIPLOMACY_THREE_CULTIRAL_INFLUENCE:
                return BigResearchType.DIPLOMACY_TWO_COMPLIANCE_LAWS;
            case DIPLOMACY_FOUR_COMMON_TRADITIONS:
                return BigResearchType.DIPLOMACY_THREE_CULTIRAL_INFLUENCE;
            case DIPLOMACY_THREE_BIG_TIME_POLITICS:
                return BigResearchType.DIPLOMACY_TWO_OPEN_WELCOME;
            case DIPLOMACY_FOUR_RESPECT_AFRAID:
                return BigResearchType.DIPLOMACY_THREE_BIG_TIME_POLITICS;
            case DIPLOMACY_THREE_LIFE_OVER_GOLD:
                return BigResearchType.DIPLOMACY_TWO_THEY_OVERESTIMATE;
            case DIPLOMACY_FOUR_DUSTING_EYES:
                return BigResearchType.DIPLOMACY_THREE_LIFE_OVER_GOLD;
            case DIPLOMACY_THREE_VICTORS_JUDGED:
                return BigResearchType.DIPLOMACY_TWO_WORTHY_RESPECT;
            case DIPLOMACY_FOUR_BIG_FEAST:
                return BigResearchType.DIPLOMACY_THREE_VICTORS_JUDGED;
            // DOMINATING_STAGE needs the five other diplomacy-four research, and DO_NOT_GET_WRONG
            // needs the five other diplomacy-three research.
            case DIPLOMACY_FOUR_DOMINATING_STAGE:
                return BigResearchType.ALL_FOUR_LEVEL;
            case DIPLOMACY_THREE_DO_NOT_GET_WRONG:
                return BigResearchType.ALL_THREE_LEVEL;
            // HERBALISTS needs SPECIFIC_FIVE_LEVEL, which for diplomacy means the five research of
            // ALL_FOUR_LEVEL plus DOMINATING_STAGE. TAKING_BEAST then chains off HERBALISTS alone.
            case DIPLOMACY_FIVE_HERBALISTS:
                return BigResearchType.SPECIFIC_FIVE_LEVEL;
            case DIPLOMACY_FIVE_TAKING_BEAST:
                return BigResearchType.DIPLOMACY_FIVE_HERBALISTS;
            // The six production research need ANY_THREE_LEVEL, the only condition that a single
            // research can satisfy: one of TRADE_ROUTES, MINT, GOLD_REFINING or RENT_PAID.
            case ECONOMY_FOUR_WOOD_PRODUCTION:
            case ECONOMY_FOUR_QUARRYING:
            case ECONOMY_FOUR_IRON_PRODUCTION:
            case ECONOMY_FOUR_LEAD_PRODUCTION:
            case ECONOMY_FOUR_COPPER_PRODUCTION:
            case ECONOMY_FOUR_GOLD_PRODUCTION:
                return BigResearchType.ANY_THREE_LEVEL;
            case ECONOMY_FOUR_FAVOURABLE_CONDITIONS:
                return BigResearchType.ALL_FOUR_LEVEL;
            case ECONOMY_FIVE_TOLL_TOLERANCE:
            case ECONOMY_FIVE_NATIONAL_ACADEMY:
                return BigResearchType.SPECIFIC_FIVE_LEVEL;
            // Level-one economy research, the placeholders themselves and any other unlisted type
            // need nothing.
            default:
                return BigResearchType.RESEARCH_NOTHING;
        }
    }

    /**
     * Returns true while the requirement is unmet, meaning the dependent research stays locked. A
     * research counts as satisfied only when BigResearchController.getDays gives a negative value
     * for it; 0 or more keeps it unsatisfied. gdxType has to be the tree of the research being
     * unlocked, not of the placeholder, because placeholders themselves map to NOTHING_GDX.
     */
    public static boolean isRequirementsDisable(BigResearchType type, BigResearchGdxType gdxType) {
        // The singleton is read on every call, so a change in research state shows up on the next
        // evaluation.
        BigResearchController controller = BigResearchController.getInstance();
        switch (type) {
            // No prerequisite means the research is never locked.
            case RESEARCH_NOTHING:
                return false;
            // Any one of the six level-two military research still at 0 or more days keeps this
            // locked, so all six must be satisfied. gdxType is ignored for this placeholder.
            case ALL_ONE_LEVEL:
                return controller.getDays(BigResearchType.MILITARY_TWO_FENCING) >= 0
                        || controller.getDays(BigResearchType.MILITARY_TWO_OPEN_RANGE) >= 0
                        || controller.getDays(BigResearchType.MILITARY_TWO_ATTACKING_FORMATION) >= 0
                        || controller.getDays(BigResearchType.MILITARY_TWO_CAVALRY_ATTACK) >= 0
                        || controller.getDays(BigResearchType.MILITARY_TWO_GOOD_GUNNER) >= 0
                        || controller.getDays(BigResearchType.MILITARY_TWO_BOARDING) >= 0;
            // ALL_TWO_LEVEL covers the tree's level-two set, leaving out the research that
            // requires it. For example, when ECONOMY_TWO_GOOD_RULER is evaluated, the default
            // branch checks the other four economy-two research.
            case ALL_TWO_LEVEL:
                // Every inner branch returns, so control never falls through into the next outer
                // case.
                switch (gdxType) {
                    case MILITARY_GDX:
                        return controller.getDays(BigResearchType.MILITARY_THREE_WALL_SHIELDS) >= 0
                                || controller.getDays(BigResearchType.MILITARY_THREE_STAKES_FRONT) >= 0
                                || controller.getDays(BigResearchType.MILITARY_THREE_ROW_SPEARS) >= 0
                                || controller.getDays(BigResearchType.MILITARY_THREE_MANEUVER_TACTICS) >= 0
                                || controller.getDays(BigResearchType.MILITARY_THREE_INCREASED_FIRING) >= 0
                                || controller.getDays(BigResearchType.MILITARY_THREE_RAMMING) >= 0;
                    case DIPLOMACY_GDX:
                        return controller.getDays(BigResearchType.DIPLOMACY_TWO_BENEFITS_EMBASSY) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_TWO_COMPLIANCE_LAWS) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_TWO_OPEN_WELCOME) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_TWO_THEY_OVERESTIMATE) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_TWO_WORTHY_RESPECT) >= 0;
                    default:
                        return controller.getDays(BigResearchType.ECONOMY_TWO_EXPERIENCED_MERCHANTS) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_TWO_COMBATTING_CORRUPTION) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_TWO_ADVANCED_METAL) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_TWO_WAREHOUSING) >= 0;
                }
            // Recurses one level deep: the tree's ALL_TWO_LEVEL set plus
            // MILITARY_THREE_FORTIFICATION. With MILITARY_GDX the recursive call checks the six
            // MILITARY_THREE research, so seven research in total must be satisfied.
            case SPECIFIC_THREE_LEVEL:
                return isRequirementsDisable(BigResearchType.ALL_TWO_LEVEL, gdxType)
                        || controller.getDays(BigResearchType.MILITARY_THREE_FORTIFICATION) >= 0;
            // For the military tree this set is the five level-five research other than
            // TO_VICTORY. For diplomacy and economy it is that tree's level-three research,
            // leaving out the one that requires ALL_THREE_LEVEL.
            case ALL_THREE_LEVEL:
                switch (gdxType) {
                    case MILITARY_GDX:
                        return controller.getDays(BigResearchType.MILITARY_FIVE_DOUBLE_TIME) >= 0
                                || controller.getDays(BigResearchType.MILITARY_FIVE_ESPIONAGE_COSTS) >= 0
                                || controller.getDays(BigResearchType.MILITARY_FIVE_ESPIONAGE_SUCCESS) >= 0
                                || controller.getDays(BigResearchType.MILITARY_FIVE_SABOTAGE_COSTS) >= 0
                                || controller.getDays(BigResearchType.MILITARY_FIVE_SABOTAGE_SUCCESS) >= 0;
                    case DIPLOMACY_GDX:
                        return controller.getDays(BigResearchType.DIPLOMACY_THREE_FOREIGN_POLICY) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_THREE_CULTIRAL_INFLUENCE) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_THREE_BIG_TIME_POLITICS) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_THREE_LIFE_OVER_GOLD) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_THREE_VICTORS_JUDGED) >= 0;
                    default:
                        return controller.getDays(BigResearchType.ECONOMY_THREE_TRADE_ROUTES) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_THREE_MINT) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_THREE_GOLD_REFINING) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_THREE_RENT_PAID) >= 0;
                }
            // This is the only AND chain. It is locked only when all four economy-three research
            // are at 0 or more days. Example: MINT negative and the others 0 makes the second
            // operand false, so the result is false and the research unlocks.
            case ANY_THREE_LEVEL:
                return controller.getDays(BigResearchType.ECONOMY_THREE_TRADE_ROUTES) >= 0
                        && controller.getDays(BigResearchType.ECONOMY_THREE_MINT) >= 0
                        && controller.getDays(BigResearchType.ECONOMY_THREE_GOLD_REFINING) >= 0
                        && controller.getDays(BigResearchType.ECONOMY_THREE_RENT_PAID) >= 0;
            // Recurses once into ALL_FOUR_LEVEL for the same tree, then adds that tree's remaining
            // level-four research: DOMINATING_STAGE for diplomacy, FAVOURABLE_CONDITIONS
            // otherwise.
            case SPECIFIC_FIVE_LEVEL:
                switch (gdxType) {
                    case DIPLOMACY_GDX:
                        return isRequirementsDisable(BigResearchType.ALL_FOUR_LEVEL, gdxType)
                                || controller.getDays(BigResearchType.DIPLOMACY_FOUR_DOMINATING_STAGE) >= 0;
                    default:
                        return isRequirementsDisable(BigResearchType.ALL_FOUR_LEVEL, gdxType)
                                || controller.getDays(BigResearchType.ECONOMY_FOUR_FAVOURABLE_CONDITIONS) >= 0;
                }
            // Checks the same five military level-five research as the military ALL_THREE_LEVEL
            // branch, whatever gdxType is.
            case ALL_FIVE_LEVEL:
                return controller.getDays(BigResearchType.MILITARY_FIVE_DOUBLE_TIME) >= 0
                        || controller.getDays(BigResearchType.MILITARY_FIVE_ESPIONAGE_COSTS) >= 0
                        || controller.getDays(BigResearchType.MILITARY_FIVE_ESPIONAGE_SUCCESS) >= 0
                        || controller.getDays(BigResearchType.MILITARY_FIVE_SABOTAGE_COSTS) >= 0
                        || controller.getDays(BigResearchType.MILITARY_FIVE_SABOTAGE_SUCCESS) >= 0;
            // Diplomacy checks its five level-four research other than DOMINATING_STAGE. The
            // default checks the six economy production research, leaving out
            // FAVOURABLE_CONDITIONS.
            case ALL_FOUR_LEVEL:
                switch (gdxType) {
                    case DIPLOMACY_GDX:
                        return controller.getDays(BigResearchType.DIPLOMACY_FOUR_TRUST_BASED_RELATIONS) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_FOUR_COMMON_TRADITIONS) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_FOUR_RESPECT_AFRAID) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_FOUR_DUSTING_EYES) >= 0
                                || controller.getDays(BigResearchType.DIPLOMACY_FOUR_BIG_FEAST) >= 0;
                    default:
                        return controller.getDays(BigResearchType.ECONOMY_FOUR_WOOD_PRODUCTION) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_FOUR_QUARRYING) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_FOUR_IRON_PRODUCTION) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_FOUR_LEAD_PRODUCTION) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_FOUR_COPPER_PRODUCTION) >= 0
                                || controller.getDays(BigResearchType.ECONOMY_FOUR_GOLD_PRODUCTION) >= 0;
                }
            // A concrete research used as a requirement stays locked until its own getDays value
            // turns negative.
            default:
                return controller.getDays(type) >= 0;
        }
    }

    /**
     * Convenience form: looks up the prerequisite of type and evaluates it with type's own tree.
     * Example: DIPLOMACY_FIVE_TAKING_BEAST gives requirement DIPLOMACY_FIVE_HERBALISTS and tree
     * DIPLOMACY_GDX; that hits the default branch, so the result is getDays(HERBALISTS) >= 0. Only
     * the direct prerequisite is checked, never the whole chain behind it.
     */
    public static boolean isRequirementsDisable(BigResearchType type) {
        return isRequirementsDisable(getRequirementsType(type), getResearchGdx(type));
    }

    /**
     * Produces HTML for a requirement label: the localized title of type, wrapped in a red font
     * tag while isRequirementsDisable reports it unmet. For RESEARCH_NOTHING the label is never
     * red, because that case always returns false.
     */
    public static String getRequirementsString(BigResearchType type, BigResearchGdxType gdxType) {
        Context context = GameEngineController.getContext();
        if (isRequirementsDisable(type, gdxType)) {
            // String.format places the title inside the tag; Html.fromHtml in getRequirementsText
            // later turns the tag into a colour span.
            return String.format("<font color='red'>%s</font>", context.getString(getTitleText(type)));
        } else {
            return context.getString(getTitleText(type));
        }
    }

    /**
     * Renders a research's prerequisite label as styled text. The requirement type and the
     * research's own tree feed getRequirementsString. Example: ECONOMY_TWO_GOOD_RULER shows the
     * ALL_TWO_LEVEL title, in red while any of the other four economy-two research still has
     * getDays of 0 or more.
     */
    public static Spanned getRequirementsText(BigResearchType type) {
        return Html.fromHtml(getRequirementsString(getRequirementsType(type), getResearchGdx(type)));
    }

    /**
     * Decides whether a line sprite is hidden, according to whether the research it is tied to is
     * locked. Where an ordinal is tied to two research, either one being locked hides it. Ordinals
     * without a case, namely 0–2, 55–58 and 95 upward, return false and stay visible.
     */
    public static boolean isLineInvisible(LineResearchGdxType type) {
        // cases are enum ordinals
        switch (type.ordinal()) {
            case 93:
                // The two colonization lines sit at the end of the ordinal range, at 93 and 94,
                // after the diplomacy lines.
                return isRequirementsDisable(BigResearchType.COLONIZATION_TWO_MAP_MAKER);
            case 94:
                return isRequirementsDisable(BigResearchType.COLONIZATION_THREE_CONFIDENCE_SUCCESS);
            case 3:
                return isRequirementsDisable(BigResearchType.ECONOMY_TWO_EXPERIENCED_MERCHANTS);
            case 5:
                return isRequirementsDisable(BigResearchType.ECONOMY_TWO_ADVANCED_METAL);
            case 4:
                return isRequirementsDisable(BigResearchType.ECONOMY_TWO_COMBATTING_CORRUPTION);
            case 6:
                return isRequirementsDisable(BigResearchType.ECONOMY_TWO_WAREHOUSING);
            // Ordinals 7–9 each depend on two economy-two research; a lock on either hides the
            // line.
            case 7:
                return isRequirementsDisable(BigResearchType.ECONOMY_TWO_EXPERIENCED_MERCHANTS)
                        || isRequirementsDisable(BigResearchType.ECONOMY_TWO_COMBATTING_CORRUPTION);
            case 8:
                return isRequirementsDisable(BigResearchType.ECONOMY_TWO_COMBATTING_CORRUPTION)
                        || isRequirementsDisable(BigResearchType.ECONOMY_TWO_ADVANCED_METAL);
            case 9:
                return isRequirementsDisable(BigResearchType.ECONOMY_TWO_ADVANCED_METAL)
                        || isRequirementsDisable(BigResearchType.ECONOMY_TWO_WAREHOUSING);
            case 10:
                return isRequirementsDisable(BigResearchType.ECONOMY_TWO_GOOD_RULER);
            case 11:
                return isRequirementsDisable(BigResearchType.ECONOMY_THREE_TRADE_ROUTES);
            case 12:
                return isRequirementsDisable(BigResearchType.ECONOMY_THREE_MINT);
            case 13:
                return isRequirementsDisable(BigResearchType.ECONOMY_THREE_GOLD_REFINING);
            case 14:
                return isRequirementsDisable(BigResearchType.ECONOMY_THREE_RENT_PAID);
            case 15:
                return isRequirementsDisable(BigResearchType.ECONOMY_THREE_AVAILABLE_RESEARCHES);
            case 16:
                return isRequirementsDisable(BigResearchType.ECONOMY_THREE_TRADE_ROUTES)
                        || isRequirementsDisable(BigResearchType.ECONOMY_THREE_MINT);
            case 17:
                return isRequirementsDisable(BigResearchType.ECONOMY_THREE_MINT)
                        || isRequirementsDisable(BigResearchType.ECONOMY_THREE_GOLD_REFINING);
            case 18:
                return isRequirementsDisable(BigResearchType.ECONOMY_THREE_GOLD_REFINING)
                        || isRequirementsDisable(BigResearchType.ECONOMY_THREE_RENT_PAID);
            // Ordinals 15 and 19 both follow AVAILABLE_RESEARCHES, just as 42 and 48 follow
            // FORTIFICATION, 74 and 79 follow DO_NOT_GET_WRONG, and 85 and 90 follow
            // DOMINATING_STAGE.
            case 19:
                return isRequirementsDisable(BigResearchType.ECONOMY_THREE_AVAILABLE_RESEARCHES);
            // Ordinals 20 and 22–26 all check ECONOMY_FOUR_WOOD_PRODUCTION. All six production
            // research share the ANY_THREE_LEVEL prerequisite and the economy tree, so this one
            // check gives the same answer as any of them would.
            case 20:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return isRequirementsDisable(BigResearchType.ECONOMY_FOUR_WOOD_PRODUCTION);
            // Ordinals 21 and 27 both follow FAVOURABLE_CONDITIONS.
            case 21:
                return isRequirementsDisable(BigResearchType.ECONOMY_FOUR_FAVOURABLE_CONDITIONS);
            case 27:
                return isRequirementsDisable(BigResearchType.ECONOMY_FOUR_FAVOURABLE_CONDITIONS);
            case 28:
                return isRequirementsDisable(BigResearchType.ECONOMY_FIVE_TOLL_TOLERANCE);
            case 29:
                return isRequirementsDisable(BigResearchType.ECONOMY_FIVE_NATIONAL_ACADEMY);
            case 30:
                return isRequirementsDisable(BigResearchType.MILITARY_TWO_FENCING)
                        || isRequirementsDisable(BigResearchType.MILITARY_TWO_OPEN_RANGE);
            case 31:
                return isRequirementsDisable(BigResearchType.MILITARY_TWO_OPEN_RANGE)
                        || isRequirementsDisable(BigResearchType.MILITARY_TWO_ATTACKING_FORMATION);
            case 32:
                return isRequirementsDisable(BigResearchType.MILITARY_TWO_ATTACKING_FORMATION)
                        || isRequirementsDisable(BigResearchType.MILITARY_TWO_CAVALRY_ATTACK);
            case 33:
                return isRequirementsDisable(BigResearchType.MILITARY_TWO_CAVALRY_ATTACK)
                        || isRequirementsDisable(BigResearchType.MILITARY_TWO_GOOD_GUNNER);
            case 34:
                return isRequirementsDisable(BigResearchType.MILITARY_TWO_GOOD_GUNNER)
                        || isRequirementsDisable(BigResearchType.MILITARY_TWO_BOARDING);
            case 35:
                return isRequirementsDisable(BigResearchType.MILITARY_TWO_PROCUREMENT_MANAGER);
            case 36:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_WALL_SHIELDS);
            case 37:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_STAKES_FRONT);
            case 38:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_ROW_SPEARS);
            case 39:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_MANEUVER_TACTICS);
            case 40:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_INCREASED_FIRING);
            case 41:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_RAMMING);
            case 42:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_FORTIFICATION);
            case 43:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_WALL_SHIELDS)
                        || isRequirementsDisable(BigResearchType.MILITARY_THREE_STAKES_FRONT);
            case 44:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_STAKES_FRONT)
                        || isRequirementsDisable(BigResearchType.MILITARY_THREE_ROW_SPEARS);
            case 45:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_ROW_SPEARS)
                        || isRequirementsDisable(BigResearchType.MILITARY_THREE_MANEUVER_TACTICS);
            case 46:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_MANEUVER_TACTICS)
                        || isRequirementsDisable(BigResearchType.MILITARY_THREE_INCREASED_FIRING);
            case 47:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_INCREASED_FIRING)
                        || isRequirementsDisable(BigResearchType.MILITARY_THREE_RAMMING);
            case 48:
                return isRequirementsDisable(BigResearchType.MILITARY_THREE_FORTIFICATION);
            // Ordinals 49 and 51–54 check MILITARY_FIVE_DOUBLE_TIME. The five level-five military
            // research other than TO_VICTORY share SPECIFIC_THREE_LEVEL, so DOUBLE_TIME stands for
            // all of them.
            case 49:
            case 51:
            case 52:
            case 53:
            case 54:
                return isRequirementsDisable(BigResearchType.MILITARY_FIVE_DOUBLE_TIME);
            case 50:
                return isRequirementsDisable(BigResearchType.MILITARY_FIVE_TO_VICTORY);
            case 59:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_BENEFITS_EMBASSY);
            case 61:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_OPEN_WELCOME);
            case 60:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_COMPLIANCE_LAWS);
            case 62:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_THEY_OVERESTIMATE);
            case 63:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_WORTHY_RESPECT);
            case 64:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_BENEFITS_EMBASSY)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_COMPLIANCE_LAWS);
            case 65:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_COMPLIANCE_LAWS)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_OPEN_WELCOME);
            case 66:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_OPEN_WELCOME)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_THEY_OVERESTIMATE);
            case 67:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_THEY_OVERESTIMATE)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_WORTHY_RESPECT);
            case 68:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_TWO_FORM_MAJORITY);
            case 69:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_FOREIGN_POLICY);
            case 70:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_CULTIRAL_INFLUENCE);
            case 71:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_BIG_TIME_POLITICS);
            case 72:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_LIFE_OVER_GOLD);
            case 73:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_VICTORS_JUDGED);
            case 74:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_DO_NOT_GET_WRONG);
            case 75:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_FOREIGN_POLICY)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_CULTIRAL_INFLUENCE);
            case 76:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_CULTIRAL_INFLUENCE)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_BIG_TIME_POLITICS);
            case 77:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_BIG_TIME_POLITICS)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_LIFE_OVER_GOLD);
            case 78:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_LIFE_OVER_GOLD)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_VICTORS_JUDGED);
            case 79:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_THREE_DO_NOT_GET_WRONG);
            case 80:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_TRUST_BASED_RELATIONS);
            case 81:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_COMMON_TRADITIONS);
            case 82:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_RESPECT_AFRAID);
            case 83:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_DUSTING_EYES);
            case 84:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_BIG_FEAST);
            case 85:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_DOMINATING_STAGE);
            case 86:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_TRUST_BASED_RELATIONS)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_COMMON_TRADITIONS);
            case 87:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_COMMON_TRADITIONS)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_RESPECT_AFRAID);
            case 88:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_RESPECT_AFRAID)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_DUSTING_EYES);
            case 89:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_DUSTING_EYES)
                        || isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_BIG_FEAST);
            case 90:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FOUR_DOMINATING_STAGE);
            case 91:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FIVE_HERBALISTS);
            case 92:
                return isRequirementsDisable(BigResearchType.DIPLOMACY_FIVE_TAKING_BEAST);
            // Unlisted ordinals are never hidden.
            default:
                return false;
        }
    }

    /**
     * Returns the sprite name for a line ordinal, used together with isLineInvisible for the same
     * ordinals. "horizontal_line" and "vertical_line" cover most lines, and 95–110 get
     * "rectangle_background". Anything unlisted falls to "vertical_line".
     */
    public static String getTypeLineSprite(LineResearchGdxType type) {
        // cases are enum ordinals
        switch (type.ordinal()) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 21:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 93:
            case 94:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
                return "horizontal_line";
            // Ordinal 20 is the line that isLineInvisible ties to the shared ANY_THREE_LEVEL
            // production prerequisite, and it is the only "all_line".
            case 20:
                return "all_line";
            // Ordinals 28, 49 and 91 are the lines that isLineInvisible ties to TOLL_TOLERANCE,
            // DOUBLE_TIME and HERBALISTS, each of which requires a SPECIFIC_* placeholder.
            case 28:
            case 49:
            case 91:
                return "angle_line";
            // isLineInvisible has no case for 95–110, so these are never hidden.
            // getTitleBackgroundId gives 96–110 a level title.
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
                return "rectangle_background";
            default:
                return "vertical_line";
        }
    }

    /**
     * Title string for a background ordinal. Ordinals 96–110 map to level titles for each tree.
     * Every other ordinal, including 95, gets research_economic_one through the default, so a
     * non-background line ordinal also yields that title.
     */
    public static int getTitleBackgroundId(LineResearchGdxType type) {
        // cases are enum ordinals
        switch (type.ordinal()) {
            case 96:
                return R.string.research_economic_two;
            case 97:
                return R.string.research_economic_three;
            case 98:
                return R.string.research_economic_four;
            case 99:
                return R.string.research_economic_five;
            case 100:
                return R.string.research_military_one;
            case 101:
                return R.string.research_military_two;
            case 102:
                return R.string.research_military_three;
            case 103:
                return R.string.research_diplomacy_one;
            case 104:
                return R.string.research_diplomacy_two;
            case 105:
                return R.string.research_diplomacy_three;
            case 106:
                return R.string.research_diplomacy_four;
            case 107:
                return R.string.research_diplomacy_five;
            case 108:
                return R.string.research_colonization_one;
            case 109:
                return R.string.research_colonization_two;
            case 110:
                return R.string.research_colonization_three;
            default:
                return R.string.research_economic_one;
        }
    }

    /**
     * Resolves the id above through the engine context, which therefore has to be set before this
     * is called.
     */
    public static String getTitleBackground(LineResearchGdxType type) {
        Context context = GameEngineController.getContext();
        return context.getString(getTitleBackgroundId(type));
    }

    /**
     * Crops from the frame list held by BigResearchController. That list has to contain the sheets
     * of type's tree, as getFrame builds them, or the index and offsets point into the wrong
     * sheet.
     */
    public static Bitmap getPartResearch(BigResearchType type) {
        return getPartResearch(type, BigResearchController.getInstance().getBitmapFrame());
    }

    /**
     * Cuts one 285×285 icon out of a horizontal strip. position is type's offset from the first
     * constant of its tree; position / sizeRow picks the frame and position % sizeRow the column.
     * Example: an economy research at position 6 with four icons per frame gives frame 1 and x =
     * 285 × 2 = 570. The offset is only meaningful if the tree's constants follow startType
     * contiguously in the enum.
     */
    public static Bitmap getPartResearch(BigResearchType type, List<Bitmap> bitmapFrame) {
        BigResearchType startType;
        int sizeRow;
        // Placeholders come back as NOTHING_GDX and take the economy branch below.
        BigResearchGdxType gdxType = getResearchGdx(type);
        switch (gdxType) {
            case MILITARY_GDX:
                startType = BigResearchType.MILITARY_TWO_FENCING;
                // Four icons per military frame: 20 research give positions 0–19 and frames 0–4,
                // matching the five military sheets getFrame loads.
                sizeRow = 4;
                break;
            case DIPLOMACY_GDX:
                startType = BigResearchType.DIPLOMACY_ONE_GETTING_BUSINESS;
                // Five icons per diplomacy frame: 25 research give frames 0–4, matching the five
                // diplomacy sheets.
                sizeRow = 5;
                break;
            case COLONIZATION_GDX:
                startType = BigResearchType.COLONIZATION_ONE_ADVENTURISM;
                // All three colonization research fit in one frame, the single colony_frame.png.
                sizeRow = 3;
                break;
            default:
                startType = BigResearchType.ECONOMY_ONE_ADDED_VALUE;
                // Economy: 23 research at four per frame give positions 0–22 and frames 0–5, which
                // are the six economic sheets.
                sizeRow = 4;
                break;
        }
        // Offset within the tree. A negative value, or one past the last sheet, makes the list
        // lookup below throw.
        int position = type.ordinal() - startType.ordinal();
        int numberFrame = position / sizeRow;
        // An index at or past the list size, including any index into an empty list, throws
        // IndexOutOfBoundsException.
        Bitmap frame = bitmapFrame.get(numberFrame);
        int stepWidth = 285;
        int stepHeight = 285;
        // Icons sit side by side at y = 0. The frame must be at least x + 285 wide and 285 tall,
        // or Bitmap.createBitmap throws IllegalArgumentException.
        int x = stepWidth * (position % sizeRow);
        return Bitmap.createBitmap(frame, x, 0, stepWidth, stepHeight);
    }

    /**
     * Loads a tree's frame sheets from assets in the order getPartResearch indexes them: list
     * entry n holds the n-th group of icons. A new list is built on every call, and NOTHING_GDX
     * gets the economy sheets through the default.
     */
    public static List<Bitmap> getFrame(BigResearchGdxType gdxType) {
        List<Bitmap> listFrame = new ArrayList<>();
        switch (gdxType) {
            case MILITARY_GDX:
                // Files are numbered from 1 while list indices start at 0, so military_frame_1.png
                // becomes frame 0.
                for (int start = 1; start <= 5; start++) {
                    listFrame.add(IconFactory.getAssetsBitmap("research/line_background/military_frame_" + start + ".png"));
                }
                break;
            case DIPLOMACY_GDX:
                for (int start = 1; start <= 5; start++) {
                    listFrame.add(IconFactory.getAssetsBitmap("research/line_background/diplomacy_frame_" + start + ".png"));
                }
                break;
            case COLONIZATION_GDX:
                listFrame.add(IconFactory.getAssetsBitmap("research/line_background/colony_frame.png"));
                break;
            default:
                // Economy loads six sheets, one more than military and diplomacy, because its 23
                // icons at four per sheet need six.
                for (int start = 1; start <= 6; start++) {
                    listFrame.add(IconFactory.getAssetsBitmap("research/line_background/economic_frame_" + start + ".png"));
                }
                break;
        }
        return listFrame;
    }

    /**
     * Effective research duration: the base days from getTotalDaysWithResearch are cut by 10% once
     * ECONOMY_FIVE_NATIONAL_ACADEMY is finished. They are then reduced by the fraction returned as
     * the diplomacy research contract bonus, and finally truncated to int. BigDecimal carries the
     * fractions until that last step.
     */
    public static int getTotalDays(BigResearchType type) {
        BigDecimal days = new BigDecimal(BigResearchFactory.getTotalDaysWithResearch(type));
        if (BigResearchController.getInstance().isFinish(BigResearchType.ECONOMY_FIVE_NATIONAL_ACADEMY)) {
            // new BigDecimal(0.9) keeps the exact value of the double, slightly above 0.9, so 600
            // becomes 540.0000000000000133…, which still truncates to 540.
            days = days.multiply(new BigDecimal(0.9));
        }
        // Computes days × (1 − bonus). Example with the academy and a bonus of 0.1: 180 becomes
        // 162.000…, then 162.000… − 16.2… = 145.8…, which intValue truncates to 145. A bonus of 0
        // leaves days unchanged, and a bonus above 1 would make the result negative.
        days = days.subtract(days.multiply(DiplomacyController.getInstance().getResearchContractBonus()));
        // intValue drops the fraction toward zero rather than rounding, so 145.8 becomes 145.
        return days.intValue();
    }

    /**
     * Base duration by level: 180 for level two, 360 for level three, and 600 for level four and
     * for military level five. Economy and diplomacy level five take 1200. Level-one research,
     * placeholders and any unlisted type fall to 60.
     */
    public static int getTotalDaysWithResearch(BigResearchType type) {
        switch (type) {
            case ECONOMY_TWO_EXPERIENCED_MERCHANTS:
            case ECONOMY_TWO_COMBATTING_CORRUPTION:
            case ECONOMY_TWO_ADVANCED_METAL:
            case ECONOMY_TWO_WAREHOUSING:
            case ECONOMY_TWO_GOOD_RULER:
            case MILITARY_TWO_FENCING:
            case MILITARY_TWO_OPEN_RANGE:
            case MILITARY_TWO_ATTACKING_FORMATION:
            case MILITARY_TWO_CAVALRY_ATTACK:
            case MILITARY_TWO_GOOD_GUNNER:
            case MILITARY_TWO_BOARDING:
            case MILITARY_TWO_PROCUREMENT_MANAGER:
            case DIPLOMACY_TWO_BENEFITS_EMBASSY:
            case DIPLOMACY_TWO_COMPLIANCE_LAWS:
            case DIPLOMACY_TWO_OPEN_WELCOME:
            case DIPLOMACY_TWO_THEY_OVERESTIMATE:
            case DIPLOMACY_TWO_WORTHY_RESPECT:
            case DIPLOMACY_TWO_FORM_MAJORITY:
            case COLONIZATION_TWO_MAP_MAKER:
                return 180;
            case ECONOMY_THREE_TRADE_ROUTES:
            case ECONOMY_THREE_MINT:
            case ECONOMY_THREE_GOLD_REFINING:
            case ECONOMY_THREE_RENT_PAID:
            case ECONOMY_THREE_AVAILABLE_RESEARCHES:
            case MILITARY_THREE_WALL_SHIELDS:
            case MILITARY_THREE_STAKES_FRONT:
            case MILITARY_THREE_ROW_SPEARS:
            case MILITARY_THREE_MANEUVER_TACTICS:
            case MILITARY_THREE_INCREASED_FIRING:
            case MILITARY_THREE_RAMMING:
            case MILITARY_THREE_FORTIFICATION:
            case DIPLOMACY_THREE_FOREIGN_POLICY:
            case DIPLOMACY_THREE_CULTIRAL_INFLUENCE:
            case DIPLOMACY_THREE_BIG_TIME_POLITICS:
            case DIPLOMACY_THREE_LIFE_OVER_GOLD:
            case DIPLOMACY_THREE_VICTORS_JUDGED:
            case DIPLOMACY_THREE_DO_NOT_GET_WRONG:
            case COLONIZATION_THREE_CONFIDENCE_SUCCESS:
                return 360;
            case ECONOMY_FOUR_WOOD_PRODUCTION:
            case ECONOMY_FOUR_QUARRYING:
            case ECONOMY_FOUR_IRON_PRODUCTION:
            case ECONOMY_FOUR_LEAD_PRODUCTION:
            case ECONOMY_FOUR_COPPER_PRODUCTION:
            case ECONOMY_FOUR_GOLD_PRODUCTION:
            case ECONOMY_FOUR_FAVOURABLE_CONDITIONS:
            case DIPLOMACY_FOUR_TRUST_BASED_RELATIONS:
            case DIPLOMACY_FOUR_COMMON_TRADITIONS:
            case DIPLOMACY_FOUR_RESPECT_AFRAID:
            case DIPLOMACY_FOUR_DUSTING_EYES:
            case DIPLOMACY_FOUR_BIG_FEAST:
            case DIPLOMACY_FOUR_DOMINATING_STAGE:
            // Military level-five research share the 600-day tier with level four elsewhere, not
            // the 1200 of economy and diplomacy level five.
            case MILITARY_FIVE_DOUBLE_TIME:
            case MILITARY_FIVE_ESPIONAGE_COSTS:
            case MILITARY_FIVE_SABOTAGE_COSTS:
            case MILITARY_FIVE_ESPIONAGE_SUCCESS:
            case MILITARY_FIVE_SABOTAGE_SUCCESS:
            case MILITARY_FIVE_TO_VICTORY:
                return 600;
            case ECONOMY_FIVE_TOLL_TOLERANCE:
            case ECONOMY_FIVE_NATIONAL_ACADEMY:
            case DIPLOMACY_FIVE_HERBALISTS:
            case DIPLOMACY_FIVE_TAKING_BEAST:
                return 1200;
            default:
                return 60;
        }
    }
}

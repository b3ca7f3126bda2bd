/*
 * Runs one-time data migrations on a saved game after the database version has risen. It steps
 * through each version from the one recorded in shared preferences up to the current database
 * version. Each case of the switch in commitUpgrades reworks state held by the game's singleton
 * controllers and the player country: it charges or credits gold, trims queues, rebuilds tables
 * and sets preference flags. It then persists the changes through repositories or DatabaseHelper.
 * Cases run in ascending version order, so a later case sees data already adjusted by earlier
 * ones, and the recorded version moves forward only after the whole loop ends.
 */
package com.garvavo.kievanrusageofempires.utils;

import android.content.SharedPreferences;

import com.garvavo.kievanrusageofempires.CountryConstants;
import com.garvavo.kievanrusageofempires.controllers.AchievementController;
import com.garvavo.kievanrusageofempires.controllers.AnnexationController;
import com.garvavo.kievanrusageofempires.controllers.ArmyBuildingController;
import com.garvavo.kievanrusageofempires.controllers.BigResearchController;
import com.garvavo.kievanrusageofempires.controllers.ColoniesController;
import com.garvavo.kievanrusageofempires.controllers.CountriesController;
import com.garvavo.kievanrusageofempires.controllers.DiplomacyController;
import com.garvavo.kievanrusageofempires.controllers.DraftController;
import com.garvavo.kievanrusageofempires.controllers.EventController;
import com.garvavo.kievanrusageofempires.controllers.GameEngineController;
import com.garvavo.kievanrusageofempires.controllers.InvasionController;
import com.garvavo.kievanrusageofempires.controllers.MeetingsController;
import com.garvavo.kievanrusageofempires.controllers.MessagesController;
import com.garvavo.kievanrusageofempires.controllers.MissionsController;
import com.garvavo.kievanrusageofempires.controllers.ReligionController;
import com.garvavo.kievanrusageofempires.controllers.ResearchController;
import com.garvavo.kievanrusageofempires.controllers.SaboteurController;
import com.garvavo.kievanrusageofempires.controllers.SellOutInfoController;
import com.garvavo.kievanrusageofempires.controllers.SpiesController;
import com.garvavo.kievanrusageofempires.controllers.StorageController;
import com.garvavo.kievanrusageofempires.enums.AchievementType;
import com.garvavo.kievanrusageofempires.enums.ArmyBuildType;
import com.garvavo.kievanrusageofempires.enums.BigResearchType;
import com.garvavo.kievanrusageofempires.enums.FossilBuildingType;
import com.garvavo.kievanrusageofempires.enums.IndustryType;
import com.garvavo.kievanrusageofempires.enums.MessageType;
import com.garvavo.kievanrusageofempires.enums.MissionType;
import com.garvavo.kievanrusageofempires.enums.OtherResourceType;
import com.garvavo.kievanrusageofempires.enums.ReligionType;
import com.garvavo.kievanrusageofempires.enums.StorageType;
import com.garvavo.kievanrusageofempires.factories.ArmyUnitFactory;
import com.garvavo.kievanrusageofempires.interfaces.Savable;
import com.garvavo.kievanrusageofempires.messages.Message;
import com.garvavo.kievanrusageofempires.messages.WarWinMessage;
import com.garvavo.kievanrusageofempires.models.AnnexedCountry;
import com.garvavo.kievanrusageofempires.models.ArmyBuilding;
import com.garvavo.kievanrusageofempires.models.ArmyBuildingQueueItem;
import com.garvavo.kievanrusageofempires.models.ArmyUnitQueueItem;
import com.garvavo.kievanrusageofempires.models.Caravan;
import com.garvavo.kievanrusageofempires.models.Colony;
import com.garvavo.kievanrusageofempires.models.Country;
import com.garvavo.kievanrusageofempires.models.Division;
import com.garvavo.kievanrusageofempires.models.DomesticResources;
import com.garvavo.kievanrusageofempires.models.FossilResources;
import com.garvavo.kievanrusageofempires.models.Invasion;
import com.garvavo.kievanrusageofempires.models.MilitaryResources;
import com.garvavo.kievanrusageofempires.models.Mission;
import com.garvavo.kievanrusageofempires.models.PlayerCountry;
import com.garvavo.kievanrusageofempires.models.PopulationSegment;
import com.garvavo.kievanrusageofempires.models.QueueItem;
import com.garvavo.kievanrusageofempires.models.Religion;
import com.garvavo.kievanrusageofempires.models.Settings;
import com.garvavo.kievanrusageofempires.models.Storage;
import com.garvavo.kievanrusageofempires.repository.ArmyBuildingRepository;
import com.garvavo.kievanrusageofempires.repository.DatabaseHelper;
import com.garvavo.kievanrusageofempires.repository.MainResourcesRepository;
import com.garvavo.kievanrusageofempires.repository.MessagesRepository;
import com.garvavo.kievanrusageofempires.repository.MissionsRepository;
import com.garvavo.kievanrusageofempires.repository.QueueItemRepository;
import com.garvavo.kievanrusageofempires.repository.ReligionRepository;
import com.garvavo.kievanrusageofempires.repository.SettingsRepository;
import com.garvavo.kievanrusageofempires.repository.StoragesRepository;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostDbUpgrade {

    /**
     * This class will be run only one time after each upgrade from previous version
     */

    public static void commitUpgrades() {
        // The default of -1 marks a key that was never written. In that case the method returns
        // below before reaching the final write, so it neither migrates nor records a version.
        final int lastVersion = GameEngineController.getShared().getInt("LastUpdateDBVersion", -1);

        // The target version comes from DatabaseHelper, not from preferences. A gap between the
        // two values is what triggers the migration steps.
        int currentVersion = DatabaseHelper.getDataBaseVersion(GameEngineController.getContext());
        // When lastVersion is above currentVersion, the loop runs zero times and the key is simply
        // rewritten to currentVersion.
        if (lastVersion == -1 || lastVersion == currentVersion) {
            return;
        }
        // Versions below 14 are clamped to 14, so no step older than case 14 ever runs. The bound
        // is exclusive: lastVersion 12 with currentVersion 17 runs cases 14, 15 and 16. The case
        // numbered currentVersion waits for a later upgrade.
        for (int i = lastVersion < 14 ? 14 : lastVersion; i < currentVersion; i++) {
            switch (i) {
                case 14:
                    // The gold and annexation achievements are re-evaluated against the player's
                    // current totals rather than waiting for the next change.
                    AchievementController.getInstance().checkAchievementsGoldAmount(PlayerCountry.getInstance().getMainResources().getBudget());
                    AchievementController.getInstance().checkAchievementsGoldIncome(PlayerCountry.getInstance().getMainResources().getBudgetGrowth());
                    AchievementController.getInstance().checkAchievementsAnnexation(AnnexationController.getInstance().getAnnexedByPlayerAmount());
                    // Any stored war-win message at all is taken as proof of a first military win.
                    int warWinAmount = MessagesController.getInstance().getWarWinMessages().size();
                    if (warWinAmount > 0) {
                        AchievementController.getInstance().applyAchievement(AchievementType.MILITARY_FIRST_WIN);
                    }
                    // For every industry with a nonzero research level, a cost is summed and added
                    // to the player's budgetMinus.
                    for (IndustryType type : IndustryType.values()) {
                        int level = ResearchController.getInstance().getLevelForType(type);
                        if (level != 0) {
                            BigDecimal cost = BigDecimal.ZERO;
                            // A research of this type that still has a positive amount counts as
                            // one extra level. So level 2 with research in progress is charged as
                            // level 3.
                            if (ResearchController.getInstance().getResearchByType(type) != null && ResearchController.getInstance().getResearchByType(type).getAmount().compareTo(BigInteger.ZERO) > 0) {
                                level++;
                            }
                            // Level l costs 50 * l, so the total is 50 * (1 + 2 + ... + level).
                            // For example, level 3 gives 50 + 100 + 150 = 300.
                            for (int l = 1; l <= level; l++) {
                                BigDecimal newCost = BigDecimal.valueOf(l).multiply(BigDecimal.valueOf(50)).setScale(0, RoundingMode.HALF_EVEN);
                                cost = cost.add(newCost);
                            }
                            PlayerCountry.getInstance().getMainResources().setBudgetMinus(PlayerCountry.getInstance().getMainResources().getBudgetMinus() + cost.longValue());
                        }
                    }
                    // Only research queue items with days still left are touched. Both their
                    // amount and days are zeroed, and each one is saved at once.
                    for (QueueItem item : ResearchController.getInstance().getResearchQueue()) {
                        if (item.getDaysLeft().compareTo(BigInteger.ZERO) > 0) {
                            item.setAmount(BigInteger.ZERO);
                            item.setDaysLeft(BigInteger.ZERO);
                            new QueueItemRepository().update(item);
                        }
                    }
                    break;
                case 15:
                    PlayerCountry playerCountry = PlayerCountry.getInstance();

                    // The flag is set before any message processing, so it is written even if a
                    // later step in this case throws.
                    GameEngineController.getShared().edit().putBoolean("FirstLoadGameSelectCountry", true).apply();
                    // The cast assumes every entry returned by getWarWinMessages is a
                    // WarWinMessage. Any other message type there would throw ClassCastException.
                    for (Message message : MessagesController.getInstance().getWarWinMessages()) {
                        WarWinMessage warWinMessage = (WarWinMessage) message;
                        // Only wins against bandits are turned into caravans. Other war-win
                        // messages are left unchanged.
                        if (warWinMessage.isBattleAgainstBandits) {
                            KievanLog.main("PostDbUpgrade -> case 15 -> WinMessage -> Bandits type - " + message.banditsType);

                            // The caravan's fossil resources always start emptied. Military and
                            // domestic resources are copied from the message when present, and
                            // emptied otherwise.
                            FossilResources fossilResources = new FossilResources();
                            fossilResources.dropResources();

                            Caravan caravan = new Caravan();
                            caravan.setDaysLeft(-1);
                            caravan.setIsTrade(0);
                            caravan.setCountryId(playerCountry.getId());
                            caravan.setGoldResources(warWinMessage.goldReward);
                            caravan.setGems(String.valueOf(warWinMessage.gemsReward));

                            if (warWinMessage.militaryResources != null) {
                                caravan.setMilitaryResources(new MilitaryResources(warWinMessage.militaryResources));
                            } else {
                                MilitaryResources militaryResources = new MilitaryResources();
                                militaryResources.dropResources();
                                caravan.setMilitaryResources(militaryResources);
                            }

                            caravan.setFossilResources(fossilResources);

                            if (warWinMessage.domesticResources != null) {
                                caravan.setDomesticResources(new DomesticResources(warWinMessage.domesticResources));
                            } else {
                                DomesticResources domesticResources = new DomesticResources();
                                domesticResources.dropResources();
                                caravan.setDomesticResources(domesticResources);
                            }

                            caravan.setReturnedShips(warWinMessage.returnedShipAmount);
                            caravan.setLuck(warWinMessage.luck);
                            // The caravan id is read only after sendCaravan returns, then stored
                            // on the message so the two stay linked. The message row is saved with
                            // that id.
                            caravan.setBindToMessage(true);
                            GameEngineController.getInstance().getCaravanController().sendCaravan(caravan);
                            message.caravanId = caravan.getCaravanId();
                            new MessagesRepository().update(message);

                            // Besides the message row, the message's own war-win update is applied
                            // through DatabaseHelper.
                            DatabaseHelper.update(warWinMessage.getUpdateWarWin());
                        }
                    }
                    // 1  storage upgrade fix
                    BigDecimal cost = BigDecimal.ZERO;

                    // Every storage type is walked from last to first. Level l costs 30 * l for
                    // the gold storage and 15 * l for any other type, all summed into one total.
                    // For example, gold at level 2 gives 30 + 60 = 90. Each storage is then reset
                    // to level 0 with no upgrade days and saved.
                    for (int index = StorageType.values().length - 1; index >= 0; index--) {
                        Storage storage = StorageController.getInstance().getStorage(StorageType.values()[index]);
                        int level = storage.getStorageLevel();
                        for (int l = 1; l <= level; l++) {
                            BigDecimal newCost = new BigDecimal(storage.getStorageType().equals(StorageType.GOLD) ? 30 : 15).multiply(new BigDecimal(l));
                            cost = cost.add(newCost);
                        }
                        storage.setStorageLevel(0);
                        storage.setDaysToUpgrade(0);
                        new StoragesRepository().update(storage);
                    }
                    // The refund is scaled by research before being added as GOLD_PER_DAY.
                    // ECONOMY_THREE_RENT_PAID cancels it entirely. Otherwise
                    // ECONOMY_TWO_WAREHOUSING keeps 75%, rounded half-even, so 90 becomes 67.5 and
                    // then 68.
                    if (BigResearchController.getInstance().isFinish(BigResearchType.ECONOMY_THREE_RENT_PAID)) {
                        cost = BigDecimal.ZERO;
                    } else if (BigResearchController.getInstance().isFinish(BigResearchType.ECONOMY_TWO_WAREHOUSING)) {
                        cost = cost.multiply(BigDecimal.valueOf(0.75)).setScale(0, BigDecimal.ROUND_HALF_EVEN);
                    }
                    // gold
                    playerCountry.addResourcesByType(OtherResourceType.GOLD_PER_DAY, cost);

                    // 2  too many Forges fix (more than 99)
                    List<ArmyBuilding> armyBuildings = playerCountry.getArmyBuildings();
                    List<ArmyBuildingQueueItem> armyBuildingQueueItems = ArmyBuildingController.getInstance().getArmyBuildingQueueItems();

                    // extraForgesAmount gathers every forge above 99 from both built and queued
                    // forges. currentForgeAmount stays 0 when the player has no FORGE building.
                    long extraForgesAmount = 0;
                    long currentForgeAmount = 0;
                    // Only the last FORGE entry in the list is examined, because the loop breaks
                    // after it. That entry is saved whether or not it was capped.
                    for (int i1 = armyBuildings.size() - 1; i1 >= 0; i1--) {
                        if (armyBuildings.get(i1).getType() == ArmyBuildType.FORGE) {
                            currentForgeAmount = armyBuildings.get(i1).getAmount();
                            // For example, 120 forges leave extraForgesAmount at 21 and the
                            // building at 99.
                            if (currentForgeAmount > 99) {
                                extraForgesAmount = currentForgeAmount - 99;
                                currentForgeAmount = 99;
                                armyBuildings.get(i1).setAmount(99);
                            }
                            new ArmyBuildingRepository().update(armyBuildings.get(i1));
                            break;
                        }
                    }
                    // Only the last FORGE queue item is handled. If built plus queued forges would
                    // pass 99, the queue is cut to the room left and the excess is added to
                    // extraForgesAmount.
                    for (int i1 = armyBuildingQueueItems.size() - 1; i1 >= 0; i1--) {
                        if (armyBuildingQueueItems.get(i1).getType() == ArmyBuildType.FORGE) {
                            QueueItem queueItem = armyBuildingQueueItems.get(i1);
                            long armyBuildingQueue = queueItem.getAmount().longValue();
                            if (armyBuildingQueue != 0) {
                                if (currentForgeAmount + armyBuildingQueue > 99) {
                                    extraForgesAmount += armyBuildingQueue - (99 - currentForgeAmount);
                                    queueItem.setAmount(BigInteger.valueOf(99 - currentForgeAmount));
                                    // The days are divided by the queued amount in whole numbers
                                    // before multiplying. With 90 built, 20 queued and 45 days
                                    // left, the queue becomes 9 with 45 / 20 = 2, times 9 = 18
                                    // days, and 11 is added to the extra. With 99 already built,
                                    // the queue becomes 0 with 0 days.
                                    queueItem.setDaysLeft(new BigDecimal(queueItem.getDaysLeft().intValue() / armyBuildingQueue * (99 - currentForgeAmount)).toBigInteger());
                                    new QueueItemRepository().update(queueItem);
                                }
                            }
                            break;
                        }
                    }

                    // 3  add fossil resources to extra forges
                    long toSawmill = 16000 * extraForgesAmount;
                    long toQuarry = 12800 * extraForgesAmount;
                    // Each extra forge is credited 16000 to the sawmill and 12800 to the quarry.
                    // So 11 extra forges give 176000 and 140800.
                    playerCountry.addResourcesByType(FossilBuildingType.SAWMILL, new BigDecimal(toSawmill));
                    playerCountry.addResourcesByType(FossilBuildingType.QUARRY, new BigDecimal(toQuarry));

                    // 4  fix soldier build time
                    List<ArmyUnitQueueItem> armyUnitQueueItems = DraftController.getInstance().getArmyUnitQueueItems();
                    // Each army unit queue item gets fresh days: amount times the unit's build
                    // time, divided by the drill speed coefficient. That coefficient must be
                    // nonzero, or divide throws ArithmeticException. For example, 10 units with
                    // time 3 and coefficient 1.5 give 20.00 days, or 40 under an army-build
                    // embargo.
                    for (int i1 = armyUnitQueueItems.size() - 1; i1 >= 0; i1--) {
                        BigDecimal days = new BigDecimal(armyUnitQueueItems.get(i1).getAmount())
                                .multiply(new BigDecimal(ArmyUnitFactory.costBuild(armyUnitQueueItems.get(i1).getType()).getTime()))
                                .divide(playerCountry.getDrillUnitSpeedCoeff(), 2, BigDecimal.ROUND_HALF_EVEN);
                        if (MeetingsController.getInstance().getEmbargoArmyBuild(playerCountry.getId())) {
                            days = days.multiply(new BigDecimal("2"));
                        }
                        BigDecimal build = days.setScale(2, BigDecimal.ROUND_UP);
                        // The floor is 0.01 day per unit. toBigInteger then drops any fraction, so
                        // a floored 0.10 is stored as 0 days.
                        BigDecimal minBuild = new BigDecimal(armyUnitQueueItems.get(i1).getAmount()).multiply(new BigDecimal(0.01));
                        if (build.compareTo(minBuild) <= 0) {
                            build = minBuild.setScale(2, BigDecimal.ROUND_UP);
                        }

                        armyUnitQueueItems.get(i1).setDaysLeft(build.toBigInteger());
                        new QueueItemRepository().update(armyUnitQueueItems.get(i1));
                    }

                    // 5  set cost to message buy war
                    List<Message> messageList = MessagesController.getInstance().getAllMessages();
                    // Every BUY_WAR message has its cost recalculated against its target country.
                    // Messages whose target is not found keep their old cost.
                    for (int i1 = messageList.size() - 1; i1 >= 0; i1--) {
                        if (messageList.get(i1).type == MessageType.BUY_WAR) {
                            Country country = CountriesController.getInstance().getCountryById(messageList.get(i1).targetCountryId);
                            if (country != null) {
                                messageList.get(i1).cost = new BigDecimal(EventController.getInstance().calculateGemsMessage(country, playerCountry));
                                new MessagesRepository().update(messageList.get(i1));
                            }
                        }
                    }

                    // 6  fix population
                    BigDecimal newPopulationCount = BigDecimal.ZERO;
                    // The stored population is replaced by the sum of all population segment
                    // counts, truncated to a whole number, then saved.
                    for (int i1 = playerCountry.getPopulationSegments().size() - 1; i1 >= 0; i1--) {
                        newPopulationCount = newPopulationCount.add(playerCountry.getPopulationSegments().get(i1).getCount());
                    }
                    playerCountry.getMainResources().setPopulation(newPopulationCount.toBigInteger());
                    new MainResourcesRepository().update(playerCountry.getMainResources());
                    break;
                case 16:
                    ReligionRepository religionRepository = new ReligionRepository();
                    GameEngineController.getShared().edit().putBoolean("FirstSignIn", true).apply();
                    List<String> updateList = new ArrayList<>();
                    // load() must return at least one row, or get(0) throws. Only that first
                    // religion is kept: the table is dropped and just this one row is saved back.
                    Religion religion = religionRepository.load().get(0);
                    religion.setCountryId(PlayerCountry.getInstance().getId());
                    ReligionController.getInstance().setReligion(religion);
                    religionRepository.dropTable();
                    religionRepository.save(religion);

                    for (Colony colony : ColoniesController.getInstance().getColonizedColonies()) {
                        // Each colonized colony gets a random religion index between 0 and the
                        // last ReligionType ordinal.
                        colony.setReligionType(ReligionType.values()[RandomHelper.randomBetween(0, ReligionType.values().length - 1)]);
                        updateList.add(colony.getUpdateString());
                    }

                    for (AnnexedCountry annexedCountry : AnnexationController.getInstance().getAnnexedCountries()) {
                        // Annexed countries take their religion from CountryConstants.religions by
                        // country id. Tension is 10, or 10 / 2 = 5 when that religion matches the
                        // player's current one, and tribute payment is switched on.
                        annexedCountry.setReligionType(ReligionType.values()[CountryConstants.religions[annexedCountry.getCountryId()]]);
                        annexedCountry.setPayingTribute(true);
                        annexedCountry.setTensityLevel(10 / (religion.getCurrentReligion().equals(annexedCountry.getReligionType()) ? 2 : 1));
                        updateList.add(annexedCountry.getUpdateString());
                    }

                    // Every country targeted in the player's attacks, and by the same target id in
                    // the player's defences, has its relationship set to 0. Missing countries are
                    // skipped.
                    for (Invasion invasion : InvasionController.getInstance().getPlayersAttacks()) {
                        Country country = CountriesController.getInstance().getCountryById(invasion.getTargetCountryId());
                        if (country != null) {
                            country.setRelationship(0);
                            updateList.add(country.getUpdateString());
                        }
                    }
                    for (Invasion invasion : InvasionController.getInstance().getPlayersDefences()) {
                        Country country = CountriesController.getInstance().getCountryById(invasion.getTargetCountryId());
                        if (country != null) {
                            country.setRelationship(0);
                            updateList.add(country.getUpdateString());
                        }
                    }

                    // All colony, annexed-country and country changes collected above are applied
                    // in a single DatabaseHelper.update call.
                    DatabaseHelper.update(updateList);
                    GameEngineController.getShared().edit().putBoolean("ReceivingGifts", true).apply();
                    SellOutInfoController.getInstance().createDateIfNeed();
                    break;
                case 17:
                    religionRepository = new ReligionRepository();
                    // The religion table is dropped and refilled from the controller's in-memory
                    // list, so the stored rows match that list.
                    religionRepository.dropTable();
                    for (Religion r : ReligionController.getInstance().getReligionList()) {
                        religionRepository.save(r);
                    }
                    GameEngineController.getShared().edit().putBoolean("FirstPlayPress", true).apply();
                    // Diplomacy assets are reset for every annexed country.
                    for (AnnexedCountry annexedCountry : AnnexationController.getInstance().getAnnexedCountries()) {
                        DiplomacyController.getInstance().resetAnnexedDiplomacyAsset(annexedCountry.getCountryId());
                    }
                    // Warships are removed only when the player has no sea access.
                    if (!PlayerCountry.getInstance().isSeaAccess()) {
                        AnnexationController.getInstance().removeWarshipWithLossSea();
                    }
                    break;
                case 18:
                    SharedPreferences sp = GameEngineController.getShared();
                    // Each preference is applied in its own edit. The four tutorials are marked
                    // finished and the country selection timer is reset to 0.
                    sp.edit().putBoolean("DiplomacyTutorialFinished", true).apply();
                    sp.edit().putBoolean("AnnexedTutorialFinished", true).apply();
                    sp.edit().putBoolean("AttackTutorialFinished", true).apply();
                    sp.edit().putBoolean("MeetingsTutorialFinished", true).apply();
                    sp.edit().putInt("SelectCountryTimer", 0).apply();
                    break;
                case 19:
                    List<Mission> missionList = new ArrayList<>();
                    // Twelve missions, each built with 0 and 1 around its type and name, are added
                    // to the controller's list and then saved through MissionsRepository.
                    missionList.add(new Mission(0, MissionType.STANDARD_NONAGRESSION, MissionType.STANDARD_NONAGRESSION.toString(), 1));
                    missionList.add(new Mission(0, MissionType.STANDARD_TRADE_AGREEMENT, MissionType.STANDARD_TRADE_AGREEMENT.toString(), 1));
                    missionList.add(new Mission(0, MissionType.DEFENCIVE_ALLIANCE, MissionType.DEFENCIVE_ALLIANCE.toString(), 1));
                    missionList.add(new Mission(0, MissionType.RESEARCH_CONTRACT, MissionType.RESEARCH_CONTRACT.toString(), 1));
                    missionList.add(new Mission(0, MissionType.OFFEND_STATE, MissionType.OFFEND_STATE.toString(), 1));
                    missionList.add(new Mission(0, MissionType.MAKE_REVOLUTION, MissionType.MAKE_REVOLUTION.toString(), 1));
                    missionList.add(new Mission(0, MissionType.SEND_ALLIED_ARMY, MissionType.SEND_ALLIED_ARMY.toString(), 1));
                    missionList.add(new Mission(0, MissionType.MISSIONARY_WORK, MissionType.MISSIONARY_WORK.toString(), 1));
                    missionList.add(new Mission(0, MissionType.ROB_PROVINCE, MissionType.ROB_PROVINCE.toString(), 1));
                    missionList.add(new Mission(0, MissionType.INTIMIDATE_PROVINCE, MissionType.INTIMIDATE_PROVINCE.toString(), 1));
                    missionList.add(new Mission(0, MissionType.SEND_MERCENARIES, MissionType.SEND_MERCENARIES.toString(), 1));
                    missionList.add(new Mission(0, MissionType.HELP_PROVINCE, MissionType.HELP_PROVINCE.toString(), 1));
                    MissionsController.getController().addMissionToList(missionList);
                    new MissionsRepository().saveAll(missionList);
                    Settings settings = new SettingsRepository().load();

                    // When no settings row loads, RatingGameStatus is not written at all.
                    if (settings != null) {
                        // Rating status is 1 when showRate is 1 and lastRateTime parses to a
                        // positive number, 0 when showRate is 1 otherwise, and 2 for any other
                        // showRate. lastRateTime is parsed only when showRate is 1, and it must
                        // then be numeric or parseLong throws NumberFormatException.
                        if (settings.getShowRate() == 1 && Long.parseLong(settings.getLastRateTime()) > 0) {
                            GameEngineController.getShared().edit().putInt("RatingGameStatus", 1).apply();
                        } else if (settings.getShowRate() == 1) {
                            GameEngineController.getShared().edit().putInt("RatingGameStatus", 0).apply();
                        } else {
                            GameEngineController.getShared().edit().putInt("RatingGameStatus", 2).apply();
                        }
                    }
                    List<Division> spyList = SpiesController.getInstance().getSpyDivisions();
                    List<Division> saboteurList = SaboteurController.getInstance().getSaboteurDivisions();
                    List<Integer> index = new ArrayList<>();
                    // A shuffled list of 0 to 999 hands out distinct random ids. Spies take the
                    // first positions and saboteurs the ones after, so no id repeats across both
                    // lists. More than 1000 divisions in total would throw
                    // IndexOutOfBoundsException.
                    for (int j = 0; j < 1000; j++) {
                        index.add(j);
                    }
                    Collections.shuffle(index);
                    for (int j = 0; j < spyList.size(); j++) {
                        spyList.get(j).setId(index.get(j));
                        DatabaseHelper.update(spyList.get(j));
                    }
                    for (int j = 0; j < saboteurList.size(); j++) {
                        saboteurList.get(j).setId(index.get(spyList.size() + j));
                        DatabaseHelper.update(saboteurList.get(j));
                    }
                    GameEngineController.getShared().edit().putLong("SellOutDateStartFirst", 1).apply();
                // Case 19 continues into default, which only breaks, so nothing more runs after
                // it.
                default:
                    break;
            }
        }

        // The version is recorded only after every case has finished. If a case throws, the key
        // keeps its old value and the whole range runs again on the next call.
        GameEngineController.getShared().edit().putInt("LastUpdateDBVersion", currentVersion).apply();
    }
}

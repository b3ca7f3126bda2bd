/*
 * Callback interface: its single method receives the CampaignItemType of a changed campaign filter
 * item.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import com.garvavo.kievanrusageofempires.enums.CampaignItemType;

public interface CampaignFilterItemUpdated {
    void campaignItemChanged(CampaignItemType type);
}

/*
 * Gives access to a country's DomesticResources and MainResources models through a single type.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import com.garvavo.kievanrusageofempires.models.DomesticResources;
import com.garvavo.kievanrusageofempires.models.MainResources;

public interface ResourcesCountry {

    DomesticResources getDomesticResources();

    MainResources getMainResources();

}

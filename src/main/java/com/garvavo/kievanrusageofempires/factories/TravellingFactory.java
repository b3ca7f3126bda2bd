/*
 * Returns the stored travel time between two country indices from CountryDistances.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.garvavo.kievanrusageofempires.CountryDistances;

public class TravellingFactory {
    public static int getTime(int first, int second) {
        return CountryDistances.distances[first][second];
    }

}

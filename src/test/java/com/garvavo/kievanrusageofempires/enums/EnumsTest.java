/*
 * Pins the index order of ResourcesType across three building enums, and the null result of
 * several fromString lookups for names outside their constants.
 */
package com.garvavo.kievanrusageofempires.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class EnumsTest {

    @Test
    public void resourcesTypeIndexesMilitaryThenFossilThenDomestic() {
        // 23 entries: military from 0, fossil from 6, domestic from 11. get gives the name and
        // getRaw the constant, and index 23 is out of range.
        assertEquals(23, ResourcesType.size());
        assertEquals(MilitaryBuildingType.SHIELD, ResourcesType.getRaw(0));
        assertEquals(FossilBuildingType.IRON_MINE, ResourcesType.getRaw(6));
        assertEquals(DomesticBuildingType.SALT, ResourcesType.getRaw(11));
        assertEquals("FLOUR", ResourcesType.get(22));
        assertThrows(IndexOutOfBoundsException.class, () -> ResourcesType.getRaw(23));
    }

    @Test
    public void fromStringGivesNullForAnUnknownName() {
        assertEquals(ParleyWarType.SUCCESS, ParleyWarType.fromString("SUCCESS"));
        assertEquals(PartyType.THEATER, PartyType.fromString("THEATER"));
        assertEquals(PopulationSegmentType.MERCHANTS, PopulationSegmentType.fromString("MERCHANTS"));
        assertEquals(ReligionType.CHRISTIANITY, ReligionType.fromString("CHRISTIANITY"));
        assertEquals(StorageType.GOLD, StorageType.fromString("GOLD"));
        // Matching is case-sensitive: lower-case "success" gives null, as does an empty name.
        assertNull(ParleyWarType.fromString("success"));
        assertNull(PartyType.fromString("CIRCUS"));
        assertNull(PopulationSegmentType.fromString(""));
        assertNull(ReligionType.fromString("NONE"));
        assertNull(StorageType.fromString("SILVER"));
    }
}

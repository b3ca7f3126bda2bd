/*
 * Common contract for territories: an integer id plus the getNameTrans string.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface Territory {

    int getId();
    String getNameTrans();

}

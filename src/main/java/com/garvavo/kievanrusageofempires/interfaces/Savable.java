/*
 * Implementers supply the string that DatabaseRepository.update uses for the Savable item.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface Savable {

    String getUpdateString();

}

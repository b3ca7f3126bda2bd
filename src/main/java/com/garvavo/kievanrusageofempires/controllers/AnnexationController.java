package com.garvavo.kievanrusageofempires.controllers;

/**
 * Annexation state; tensityChangeGlobal is the change of tensity shared by all annexed countries.
 */
public class AnnexationController {

    private static AnnexationController instance;

    public float tensityChangeGlobal;

    public static AnnexationController getInstance() {
        if (instance == null) {
            instance = new AnnexationController();
        }
        return instance;
    }
}

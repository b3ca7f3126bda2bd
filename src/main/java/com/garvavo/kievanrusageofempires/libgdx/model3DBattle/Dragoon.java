/*
 * Wraps a dragoon unit together with an ExtendAnimationController built from the unit itself and
 * its InstancedInfo, so the Objects setup in the super call runs first; callers reach the
 * controller through getController.
 */
package com.garvavo.kievanrusageofempires.libgdx.model3DBattle;

import com.badlogic.gdx.math.Matrix4;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;
import com.garvavo.kievanrusageofempires.helperClass.ExtendAnimationController;

public class Dragoon extends Objects {

    private Objects sword;
    private ExtendAnimationController controller;

    public ExtendAnimationController getController() {
        return controller;
    }

    public Dragoon(TypeObjects typeObjects, Matrix4 transform, Cell currentCell, InstancedInfo info) {
        super(typeObjects, transform, currentCell, info);
        controller = new ExtendAnimationController(this, info);
    }

    public Objects getSword() {
        return sword;
    }
}

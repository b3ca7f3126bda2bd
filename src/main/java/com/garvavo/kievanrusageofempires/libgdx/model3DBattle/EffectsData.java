/*
 * Keeps a visibility flag for effects and a list of cells under massiveTree; the setter stores the
 * caller's list itself, so later changes the caller makes to that list show through here.
 */
package com.garvavo.kievanrusageofempires.libgdx.model3DBattle;

import com.garvavo.kievanrusageofempires.interfaces.Savable;

import java.util.ArrayList;

public class EffectsData implements Savable {

    private boolean isVisibleEffect;
    private ArrayList<Cell> massiveTree;

    public void setMassiveTree(ArrayList<Cell> massiveTree) {
        this.massiveTree = massiveTree;
    }

    public ArrayList<Cell> getMassiveTree() {
        return massiveTree;
    }

    public boolean isVisibleEffect() {
        return isVisibleEffect;
    }

    public void setVisibleEffect(boolean visibleEffect) {
        isVisibleEffect = visibleEffect;
    }

    @Override
    public String getUpdateString() {
        return null;
    }
}

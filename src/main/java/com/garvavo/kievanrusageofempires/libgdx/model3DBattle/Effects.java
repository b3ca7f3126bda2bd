/*
 * Holds one visual effect on the battle map: the Cell it belongs to, the Decal drawn for it, its
 * TypeObjects kind and a flag saying whether it should be rendered. Every field starts null or
 * false until its setter is called.
 */
package com.garvavo.kievanrusageofempires.libgdx.model3DBattle;

import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;

public class Effects {

    private Cell cell;
    private boolean isRender;
    private Decal decal;
    private TypeObjects typeObjects;

    public TypeObjects getTypeObjects() {
        return typeObjects;
    }

    public void setTypeObjects(TypeObjects typeObjects) {
        this.typeObjects = typeObjects;
    }

    public Cell getCell() {
        return cell;
    }

    public void setCell(Cell cell) {
        this.cell = cell;
    }

    public boolean isRender() {
        return isRender;
    }

    public void setDecal(Decal decal) {
        this.decal = decal;
    }

    public Decal getDecal() {
        return decal;
    }

    public void setRender(boolean render) {
        isRender = render;
    }
}

/*
 * Builds a boat unit for the 3D battle: its constructor measures the model's bounds, derives a
 * radius, and creates a separate untextured dark gray Core object that callers fetch with getCore
 * and aim through the targetCore position. Health and strength come from the game's boat and
 * warship constants, and the boat texture is applied last.
 */
package com.garvavo.kievanrusageofempires.libgdx.model3DBattle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;
import com.garvavo.kievanrusageofempires.factories.ArmyUnitFactory;
import com.garvavo.kievanrusageofempires.factories.TextureFactory;
import com.garvavo.kievanrusageofempires.libgdx.Map3DConstants;

public class Boat extends Objects {

    private int hp, strength;
    private Objects core;
    private Vector3 targetCore;

    public Vector3 getTargetCore() {
        return targetCore;
    }

    public void setTargetCore(Vector3 targetCore) {
        this.targetCore = targetCore;
    }

    public Boat(TypeObjects typeObjects, Matrix4 transform, Cell currentCell, InstancedInfo info) {
        super(typeObjects, transform, currentCell, info);
        calculateBoundingBox(bounds);
        bounds.getCenter(center);
        bounds.getDimensions(dimensions);
        // Radius is half the box diagonal, so dimensions of 2, 2 and 1 give a diagonal length of 3
        // and a radius of 1.5.
        radius = dimensions.len() / 2f;
        core = new Objects(TypeObjects.Core);
        core.materials.first().set(ColorAttribute.createDiffuse(Color.DARK_GRAY));
        core.materials.first().remove(TextureAttribute.Diffuse);
        core.materials.first().remove(ColorAttribute.Emissive);
        hp = Map3DConstants.getHealthByType(TypeObjects.Boat);
        strength = ArmyUnitFactory.WARSHIP_STRENGTH;
        setTexture(TextureFactory.ourInstance().getBoat());
    }

    public Objects getCore() {
        return core;
    }
}

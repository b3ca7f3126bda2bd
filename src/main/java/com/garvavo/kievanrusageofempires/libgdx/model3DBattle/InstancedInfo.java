/*
 * Carries the per-instance state of one object on the 3D battle map and turns it into SQL
 * statements for saving. Position and rotation live in a seven-float data array, the owning Cell
 * and detachment figures describe where and in which group the unit stands, and a local bounding
 * box is shifted to the current position on request. Each constructor that receives a transform
 * takes the next value of the shared Map3DConstants.ID_INSTANCED counter as id, and that id keys
 * the UPDATE and DELETE strings for the INSTANCED_INFO and DATA tables.
 */
package com.garvavo.kievanrusageofempires.libgdx.model3DBattle;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.garvavo.kievanrusageofempires.enums.Act;
import com.garvavo.kievanrusageofempires.enums.Effect;
import com.garvavo.kievanrusageofempires.enums.Position;
import com.garvavo.kievanrusageofempires.enums.Side;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;
import com.garvavo.kievanrusageofempires.factories.ArmyUnitFactory;
import com.garvavo.kievanrusageofempires.interfaces.Savable;
import com.garvavo.kievanrusageofempires.libgdx.Map3DConstants;

import java.math.BigDecimal;
import java.util.Locale;

public class InstancedInfo implements Savable {

    private Cell currentCell;
    private Matrix4 transform;
    /**
     * Indices 0 to 2 hold x, y and z and indices 4 to 6 hold rotation values; index 3 is not
     * written by this class. It stays null when the object was built with a null transform.
     */
    private float[] data;
    private boolean isVisible;
    private TypeObjects typeObjects;
    private Position direction;
    private int steps;
    private int id;
    /**
     * boundingBox is the local box. shiftedBoundingBox is that box shifted to the current
     * position, and it is the one getBoundingBox returns.
     */
    private BoundingBox shiftedBoundingBox;
    private BoundingBox boundingBox;
    public float partHp;
    private BigDecimal partDetachmentPotential;
    private BigDecimal partStartArmyPotential;
    /**
     * Stays -1 until the detachment constructor or setNumberIndexDetachment assigns a value.
     */
    private int numberIndexDetachment = -1;
    private int numberUnitsOnDetachment;
    private int strength;
    private int idDetachment;
    private boolean isRender = true;
    private float hp;
    private Side side;
    private Act act;
    private Effect effect;

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public Effect getEffect() {
        return effect;
    }

    public BoundingBox getBoundingBox() {
        return shiftedBoundingBox;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
        shiftedBoundingBox = new BoundingBox();
        updateBoundingBox();
    }

    /**
     * Copies min and max into new vectors before adding the position, so the local box is never
     * moved; a local box from (-1,0,-1) to (1,2,1) at position (10,0,5) becomes (9,0,4) to
     * (11,2,6). Before setBoundingBox has run this does nothing, and setPosition does not call it,
     * so a moved object keeps its old box until this runs again.
     */
    public void updateBoundingBox() {
        if (shiftedBoundingBox != null) {
            Vector3 minVector3 = new Vector3(boundingBox.min.x, boundingBox.min.y, boundingBox.min.z);
            Vector3 maxVector3 = new Vector3(boundingBox.max.x, boundingBox.max.y, boundingBox.max.z);
            shiftedBoundingBox.set(minVector3.add(getPosition()), maxVector3.add(getPosition()));
        }
    }

    public void setIdDetachment(int idDetachment) {
        this.idDetachment = idDetachment;
    }

    public int getIdDetachment() {
        return idDetachment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public BigDecimal getPartDetachmentPotential() {
        return partDetachmentPotential;
    }

    public void setPartDetachmentPotential(BigDecimal partDetachmentPotential) {
        this.partDetachmentPotential = partDetachmentPotential;
    }

    public void setPartStartArmyPotential(BigDecimal partStartArmyPotential) {
        this.partStartArmyPotential = partStartArmyPotential;
    }

    public BigDecimal getPartStartArmyPotential() {
        return partStartArmyPotential;
    }

    public Act getAct() {
        return act;
    }

    public void setAct(Act act) {
        this.act = act;
    }

    public void setPartHp(float partHp) {
        this.partHp = partHp;
    }

    public void setRender(boolean render) {
        isRender = render;
    }

    public Side getSide(){
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void addSteps(int steps){
        this.steps += steps;
    }

    public void setHp(float hp) {
        this.hp = hp;
    }

    public boolean isRender() {
        return isRender;
    }

    /**
     * With a null transform only act and effect are set: data, type, cell, id and visibility stay
     * unset, so position methods on such an instance throw NullPointerException.
     */
    public InstancedInfo(TypeObjects typeObjects, Matrix4 transform, Cell currentCell) {
        if (transform != null) {
            data = new float[7];
            this.transform = new Matrix4(transform);
            Vector3 translation = this.transform.getTranslation(new Vector3());
            data[0] = translation.x;
            // Hill instances get a height of 1 whatever the transform held.
            if (typeObjects == TypeObjects.Hill) {
                translation.y = 1;
            }
            data[1] = translation.y;
            data[2] = translation.z;
            this.typeObjects = typeObjects;
            this.currentCell = currentCell;
            this.isVisible = true;
            partStartArmyPotential = BigDecimal.ZERO;
            // Post-increment gives this instance the current counter value and advances the shared
            // counter for the next one.
            setId(Map3DConstants.ID_INSTANCED++);
        }
        act = Act.LIVE;
        effect = Effect.NONE;
    }

    public int getNumberIndexDetachment() {
        return numberIndexDetachment;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public int getNumberUnitsOnDetachment() {
        return numberUnitsOnDetachment;
    }

    /**
     * Unlike the other constructors this one needs a non-null transform and cell, because it
     * copies the matrix and writes the detachment index into the cell.
     */
    public InstancedInfo(TypeObjects typeObjects, Matrix4 transform, Cell currentCell, int numberDetachment) {
        data = new float[7];
        this.transform = new Matrix4(transform);
        Vector3 translation = this.transform.getTranslation(new Vector3());
        data[0] = translation.x;
        data[1] = translation.y;
        data[2] = translation.z;
        this.typeObjects = typeObjects;
        this.currentCell = currentCell;
        act = Act.LIVE;
        effect = Effect.NONE;
        numberIndexDetachment = numberDetachment;
        this.currentCell.setIndexDetachment(numberDetachment);
        setStrength(typeObjects);
        this.isVisible = true;
        partStartArmyPotential = BigDecimal.ZERO;
        // setHealth fills hp from Map3DConstants, then the setHp call below overwrites it with
        // ArmyUnitFactory's value for the matching unit type, so that value decides the final hp.
        setHealth(typeObjects);
        setId(Map3DConstants.ID_INSTANCED++);
        setHp(ArmyUnitFactory.getHealthByType(ArmyUnitFactory.getUnitTypeBy3DTypeUnits(typeObjects)));
    }

    public void setTypeObjects(TypeObjects typeObjects) {
        this.typeObjects = typeObjects;
    }

    public InstancedInfo(TypeObjects typeObjects, Matrix4 transform, Cell currentCell, float rotateZ, float rotateX, float rotateY) {
        if (transform != null) {
            data = new float[7];
            this.transform = new Matrix4(transform);
            Vector3 translation = this.transform.getTranslation(new Vector3());
            data[0] = translation.x;
            data[1] = translation.y;
            data[2] = translation.z;
            // Angles arrive in degrees and are stored in radians in the argument order Y, X, Z, so
            // with rotateY of 90 data[4] becomes about 1.5708.
            setRotate(rotateY * MathUtils.degRad, rotateX * MathUtils.degRad, rotateZ * MathUtils.degRad);
            this.typeObjects = typeObjects;
            this.currentCell = currentCell;
            this.isVisible = true;
            partStartArmyPotential = BigDecimal.ZERO;
            setId(Map3DConstants.ID_INSTANCED++);
        }
        act = Act.LIVE;
        effect = Effect.NONE;
    }

    public float[] getData() {
        return data;
    }


    public int getStrength() {
        return strength;
    }


    /**
     * Types not listed, such as Hill, leave strength at its default of 0.
     */
    private void setStrength(TypeObjects typeObjects) {
        switch (typeObjects) {
            case Musketeer:
                strength = ArmyUnitFactory.SWORDSMAN_STRENGTH;
                break;
            case Dragoon:
                strength = ArmyUnitFactory.ARCHER_STRENGTH;
                break;
            case Cuirassier:
                strength = ArmyUnitFactory.HORSEMAN_STRENGTH;
                break;
            case Grenadier:
                strength = ArmyUnitFactory.SPEARMAN_STRENGTH;
                break;
            case Siege_Weapon:
                strength = ArmyUnitFactory.SIEGE_WEAPON_STRENGTH;
                break;
            case Boat:
                strength = ArmyUnitFactory.WARSHIP_STRENGTH;
                break;
        }
    }

    public int getSteps() {
        return steps;
    }

    public void setDirection(Position direction) {
        this.direction = direction;
    }

    public void setNumberIndexDetachment(int numberDetachment) {
        numberIndexDetachment = numberDetachment;
    }

    public void setNumberUnitsOnDetachment(int numberUnits) {
        numberUnitsOnDetachment = numberUnits;
    }

    public Position getDirection() {
        return direction;
    }

    public Matrix4 getTransform() {
        return transform;
    }

    public void setCurrentCell(Cell cell) {
        currentCell = cell;
    }

    public TypeObjects getTypeObjects() {
        return typeObjects;
    }

    /**
     * A y of 0 keeps the current height for every type except Siege_Weapon, which is set to 0; any
     * other y replaces the height. With height 1.0 and vector (3,0,4), a boat stays at 1.0 while a
     * siege weapon drops to 0. The transform matrix and bounding box are not touched.
     */
    public void setPosition(Vector3 vector) {
        data[0] = vector.x;
        if (vector.y == 0 && typeObjects != TypeObjects.Siege_Weapon) {
            data[1] += vector.y;
        } else {
            data[1] = vector.y;
        }
        data[2] = vector.z;
    }

    public Cell getCurrentCell() {
        return currentCell;
    }

    /**
     * Returns a new vector each call, so changing it does not move the instance.
     */
    public Vector3 getPosition() {
        return new Vector3(data[0], data[1], data[2]);
    }

    public void setY(float y) {
        data[1] = y;
    }

    public void setX(float x) {
        data[0] = x;

    }

    /**
     * The parameters fill data[4], data[5] and data[6] in order, and updateData writes those slots
     * as ROTATE_X, ROTATE_Y and ROTATE_Z.
     */
    public void setRotate(float rotateZ, float rotateX, float rotateY) {
        data[4] = rotateZ;
        data[5] = rotateX;
        data[6] = rotateY;
    }

    public void setHealth(TypeObjects typeObjects) {
        hp = Map3DConstants.getHealthByType(typeObjects);
    }

    /**
     * Locale.US keeps a dot as the decimal separator, so the numbers stay valid SQL literals
     * whatever the device locale.
     */
    public String updateData() {
        return String.format(Locale.US, "UPDATE DATA SET X = %f,Y = %f,Z = %f,ROTATE_X = %f," +
                        "ROTATE_Y = %f,ROTATE_Z = %f WHERE ID = %d",
                data[0], data[1],
                data[2], data[4],
                data[5], data[6],
                getId());
    }

    /**
     * Needs currentCell, partDetachmentPotential, act and effect to be non-null; no constructor
     * sets partDetachmentPotential, so setPartDetachmentPotential must run first. Visibility is
     * written as 1 or 0, and a null direction appears as the text null.
     */
    @Override
    public String getUpdateString() {
        return String.format(Locale.US, "UPDATE INSTANCED_INFO SET ROWS = %d,COLUMNS = %d,IS_VISIBLE = %d," +
                        "NUMBER_INDEX_OF_DETACHMENT = %d,NUMBER_UNITS_OF_DETACHMENT = %d,POSITION = '%s',STEPS = %d," +
                        "PART_DETACHMENT_POTENTIAL = %f,PART_START_ARMY_POTENTIAL = %f,ACT = '%s',EFFECT = '%s' WHERE ID = %d",
                currentCell.getRow(), currentCell.getColumn(), isVisible? 1: 0,
                numberIndexDetachment, numberUnitsOnDetachment, direction, steps,
                partDetachmentPotential.doubleValue(), partStartArmyPotential.doubleValue(),act.name(), effect.name(), getId());
    }

    /**
     * Each delete targets only the row keyed by this instance's id; deleteData clears the DATA row
     * that updateData writes.
     */
    public String deleteInfo(){
        return String.format(Locale.US, "DELETE FROM INSTANCED_INFO  WHERE ID = %d", getId());
    }

    public String deleteData(){
        return String.format(Locale.US, "DELETE FROM DATA  WHERE ID = %d",getId());
    }
}

/*
 * Groups the battle-map units of one detachment and keeps their shared state, rendering and
 * positions in step. Each InstancedInfo in info is one unit; models holds a boned model per unit
 * and guns an optional weapon per unit, all matched by list index. Setters store a detachment-wide
 * value and push it to every unit and to the optional TestDecalActor label. addBones or
 * addOnlyBones builds the boned models and hides the instanced units. removeBones shows the units
 * again, copies the model positions back into them and hands the detachment back to the
 * GameController singleton. Losses are stored in the key-value store from
 * GameEngineController.getShared(), keyed by the cell's detachment index.
 */
package com.garvavo.kievanrusageofempires.libgdx.model3DBattle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.garvavo.kievanrusageofempires.controllers.GameEngineController;
import com.garvavo.kievanrusageofempires.controllers3DBattle.GameController;
import com.garvavo.kievanrusageofempires.enums.Act;
import com.garvavo.kievanrusageofempires.enums.Effect;
import com.garvavo.kievanrusageofempires.enums.Position;
import com.garvavo.kievanrusageofempires.enums.Side;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;
import com.garvavo.kievanrusageofempires.factories.TextureFactory;
import com.garvavo.kievanrusageofempires.helperClass.TestDecalActor;
import com.garvavo.kievanrusageofempires.libgdx.Map3DConstants;
import com.garvavo.kievanrusageofempires.libgdx.model.Cuirassier;
import com.garvavo.kievanrusageofempires.libgdx.model.Shooter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.concurrent.CopyOnWriteArrayList;

public class Detachment implements Disposable {

    /**
     * Stored and returned unchanged; nothing else here reads it.
     */
    private String idAnim;

    private Act act;

    private Side side;

    private Position direction;

    /**
     * Stored and returned as is; nothing here uses them.
     */
    private int startOffset, endOffset;

    private boolean isAddBones;

    /**
     * Steps left this turn; the default of 6 reaches the units only once setCountStep or addSteps
     * is called.
     */
    private int countStep = 6;

    /**
     * Each new detachment takes the current value of the static counter and then advances it, so
     * detachments built in a row get distinct keys unless setKey overrides one.
     */
    private int key = Map3DConstants.Key++;

    /**
     * Optional floating label over the detachment; every use is guarded by a null check.
     */
    private TestDecalActor testDecalActor;
    
    /**
     * Boned models, one per unit, where index i belongs to info.get(i); removeBones,
     * updatePosition and addBones all walk the two lists by the same index.
     */
    private CopyOnWriteArrayList<Objects> models = new CopyOnWriteArrayList<>();
    
    /**
     * The detachment's units; the order sets each unit's number on the detachment and which model
     * and gun it is paired with.
     */
    private CopyOnWriteArrayList<InstancedInfo> info = new CopyOnWriteArrayList<>();

    private Effect effect;

    /**
     * -1 means no potential has been set yet; setArmyPotential only derives hpNormalize once this
     * has moved off -1.
     */
    private BigInteger armyPotential = BigInteger.valueOf(-1);

    private Cell cellDetachment;

    /**
     * Loss so far in hundreds of potential, derived in setArmyPotential and split evenly over the
     * units as part HP.
     */
    private float hpNormalize;

    /**
     * Only a cache of the count held in the shared store, refreshed by both of its accessors.
     */
    private int totalDestroyedUnits;

    private TypeObjects typeObjects;

    /**
     * Weapons carried by the units, matched to info by index; hide and correctWhenNotModelsGuns
     * read guns.get(i) for each unit, so a non-empty list needs one entry per unit.
     */
    private CopyOnWriteArrayList<InstancedInfo> guns = new CopyOnWriteArrayList<>();

    private int countryId;

    /**
     * Supplies the offsets and angles that put units, guns and models in formation on a cell.
     */
    private ControlPointOnMap controlPointOnMap = new ControlPointOnMap();

    private boolean isAllowed = true;

    private boolean isEffectSpy;

    /**
     * Potential at full strength, summed from the units' start parts by updateHpDetachment; the
     * reference that losses are measured against.
     */
    private BigDecimal startTotalArmyPotential;

    /**
     * -1 until setTime gives a real value.
     */
    private float time;

    /**
     * info is still empty here, so setAct only stores WAIT and reaches no unit.
     */
    public Detachment() {
        setAct(Act.WAIT);
        time = -1;
        isEffectSpy = false;
        startTotalArmyPotential = BigDecimal.ZERO;
    }

    public void setTypeObjects(TypeObjects typeObjects) {
        this.typeObjects = typeObjects;
    }

    public TypeObjects getTypeObjects() {
        return typeObjects;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public float getTime() {
        return time;
    }

    public String getIdAnim() {
        return idAnim;
    }

    public void setIdAnim(String idAnim) {
        this.idAnim = idAnim;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    /**
     * Adds units to the dead count kept in the shared store under the cell's detachment index
     * followed by "totalDead" (index 3 gives "3totalDead"), then writes the sum back. The store,
     * not the field, is the source of truth, so counts persist across detachment objects for the
     * same index. A cell must be set before this is called.
     */
    public void setTotalDestroyedUnits(int units) {
        totalDestroyedUnits = GameEngineController.getShared().getInt(String.valueOf(getCellDetachment().getIndexDetachment()).concat("totalDead"), 0);
        totalDestroyedUnits = totalDestroyedUnits + units;

        GameEngineController.getShared().edit().putInt(String.valueOf(getCellDetachment().getIndexDetachment()).concat("totalDead"), totalDestroyedUnits).apply();
    }

    public int getTotalDestroyedUnits() {
        // Reads from the store every time, so the value reflects writes made by any detachment
        // sharing this index.
        totalDestroyedUnits = GameEngineController.getShared().getInt(String.valueOf(getCellDetachment().getIndexDetachment()).concat("totalDead"), 0);
        return totalDestroyedUnits;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * Sets the current strength and splits it, and the HP loss, evenly across the units. Example:
     * start total 1000 and new potential 600 give hpNormalize (1000 - 600) / 100 = 4.0, so each of
     * 4 units gets part HP 1.0 and part potential 150. Zero or negative input is clamped to zero
     * and zeroes every unit.
     */
    public void setArmyPotential(BigInteger armyPotential){
        if(armyPotential.compareTo(BigInteger.ZERO) > 0) {
            // On the first call armyPotential is still -1, so hpNormalize keeps its previous value
            // instead of being derived.
            if (this.armyPotential.compareTo(BigInteger.valueOf(-1)) > 0) {
                hpNormalize = startTotalArmyPotential.subtract(new BigDecimal(armyPotential))
                        .divide(new BigDecimal(100), 5, RoundingMode.HALF_UP).floatValue();
            }
            this.armyPotential = armyPotential;

            // Division by info.size() runs only inside the loop, so an empty detachment never
            // divides by zero.
            for (InstancedInfo info : info) {
                info.setPartHp(hpNormalize / getInfo().size());

                info.setPartDetachmentPotential(new BigDecimal(this.armyPotential)
                        .divide(new BigDecimal(getInfo().size()), 5, RoundingMode.HALF_UP));
            }
        } else {
            this.armyPotential = BigInteger.ZERO;
            hpNormalize = 0;

            for (InstancedInfo info : info) {
                info.setPartHp(0);

                info.setPartDetachmentPotential(BigDecimal.ZERO);
            }
        }

        // The label shows the clamped value, so a negative input is shown as 0.
        if (testDecalActor != null) {
            testDecalActor.setCount(String.valueOf(this.armyPotential));
            testDecalActor.updateUI();
        }
    }

    /**
     * Splits potential evenly over the units at 5 decimals, HALF_UP (100 over 3 units gives
     * 33.33333 each), without touching armyPotential or hpNormalize.
     */
    public void setPartDetachmentPotential(BigInteger potential){
        for (InstancedInfo info : info) {
            info.setPartDetachmentPotential(new BigDecimal(potential)
                    .divide(new BigDecimal(getInfo().size()), 5, RoundingMode.HALF_UP));
        }
    }

    public BigInteger getArmyPotential() {
        return armyPotential;
    }

    public CopyOnWriteArrayList<InstancedInfo> getInfo() {
        return info;
    }

    public Act getAct() {
        return act;
    }

    /**
     * Sets the detachment action and copies it to every unit currently in info; units added later
     * keep their own act.
     */
    public void setAct(Act act){
        this.act = act;

        for (InstancedInfo info : info){
            info.setAct(act);
        }
    }

    public Effect getEffect() {
        return effect;
    }

    /**
     * The label is updated before the field and units change; for any effect except NONE it reads
     * the cell's ground, so a cell must already be set when a label exists.
     */
    public void setEffect(Effect effect) {
        if (effect == Effect.NONE){
            if (testDecalActor != null) {
                testDecalActor.setNoneEffect();
            }
        } else {
            if (testDecalActor != null) {
                testDecalActor.setIconEffect(cellDetachment.getGround(), this);
            }
        }

        this.effect = effect;

        for (InstancedInfo info : info){
            info.setEffect(effect);
        }
    }

    public boolean isAddBones() {
        return isAddBones;
    }

    public void setAddBones(boolean addBones) {
        isAddBones = addBones;
    }

    public CopyOnWriteArrayList<Objects> getModels() {
        return models;
    }

    /**
     * Adds each unit's start potential into startTotalArmyPotential. The total is never reset
     * here, so a second call counts every unit again; it should follow the point where all units
     * are in place.
     */
    public void updateHpDetachment(){
        if (testDecalActor != null) {
            testDecalActor.updateUI();
        }

        for (InstancedInfo info : info){
            startTotalArmyPotential = startTotalArmyPotential.add(info.getPartStartArmyPotential());
        }
    }

    /**
     * Also moves every current unit to the new cell so the detachment and its units agree on
     * location.
     */
    public void setCellDetachment(Cell cellDetachment) {
        this.cellDetachment = cellDetachment;

        for (InstancedInfo info : info){
            info.setCurrentCell(cellDetachment);
        }
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side){
        this.side = side;
    }

    public Position getDirection() {
        return direction;
    }

    public void setDirection(Position direction) {
        this.direction = direction;

        for (InstancedInfo info : info){
            info.setDirection(direction);
        }
    }

    public int getCountStep() {
        return countStep;
    }

    /**
     * Replaces the step count on the detachment, its units and the label, and refreshes the label
     * at once on the calling thread.
     */
    public void setCountStep(int countStep) {
        this.countStep = countStep;

        for (InstancedInfo info : info){
            info.setSteps(countStep);
        }

        if (testDecalActor != null) {
            testDecalActor.setCountSteps(countStep);
            testDecalActor.updateUI();
        }
    }

    /**
     * Despite its name this replaces the step count rather than adding to it. The label refresh is
     * posted with Gdx.app.postRunnable, so it runs on the libGDX application thread on a later
     * frame.
     */
    public void addSteps(int steps) {
        this.countStep = steps;

        for (InstancedInfo info : info){
            info.setSteps(steps);
        }

        if (testDecalActor != null) {
            testDecalActor.setCountSteps(countStep);
            Gdx.app.postRunnable(() -> testDecalActor.updateUI());
        }
    }

    public Cell getCellDetachment() {
        return cellDetachment;
    }

    public void setTestDecalActor(TestDecalActor testDecalActor) {
        this.testDecalActor = testDecalActor;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public TestDecalActor getTestDecalActors() {
        return testDecalActor;
    }

    /**
     * Hides every unit, the label and, when guns exist, the gun at the same index, so nothing of
     * the detachment is drawn or shown.
     */
    public void hide() {
        for (int i = 0; i < info.size(); i++) {
            info.get(i).setRender(false);
            info.get(i).setVisible(false);
            if (getTestDecalActors() != null) {
                getTestDecalActors().setRender(false);
            }

            if (getGuns().size() > 0) {
                getGuns().get(i).setRender(false);
                getGuns().get(i).setVisible(false);
            }
        }
    }

    public boolean isEffectSpy() {
        return isEffectSpy;
    }

    public void setEffectSpy(boolean isEffectSpy) {
        this.isEffectSpy = isEffectSpy;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }

    /**
     * Appends one unit and gives it the detachment's side and direction; its number on the
     * detachment is its index, so the first unit gets 0. If no cell is set yet, the first unit's
     * cell becomes the detachment's cell. Null is ignored.
     */
    public void addUnitsToDetachment(InstancedInfo instancedInfo){
        if (instancedInfo != null) {
            if (cellDetachment == null) {
                cellDetachment = instancedInfo.getCurrentCell();
            }

            info.add(instancedInfo);

            instancedInfo.setSide(side);

            instancedInfo.setDirection(direction);

            instancedInfo.setNumberUnitsOnDetachment(info.size() - 1);

            // Cavalry is nudged on x: for the player only units 0 and 1 move 75 to the right,
            // while every bot cavalry unit moves 70 to the left.
            if (instancedInfo.getTypeObjects() == TypeObjects.Dragoon ||
                    instancedInfo.getTypeObjects() == TypeObjects.Cuirassier) {
                if ((instancedInfo.getNumberUnitsOnDetachment() == 0 ||
                        instancedInfo.getNumberUnitsOnDetachment() == 1) && side == Side.PLAYER) {
                    instancedInfo.getPosition().x = instancedInfo.getPosition().x + 75;
                } else if (side == Side.BOT) {
                    instancedInfo.getPosition().x = instancedInfo.getPosition().x - 70;
                }
            } else if (instancedInfo.getTypeObjects() == TypeObjects.Boat && side == Side.BOT) {
                Vector3 position = new Vector3(instancedInfo.getPosition());
                position.z = getCellDetachment().getZ() + 180;
                position.x = getCellDetachment().getX() + 200;
                instancedInfo.setPosition(position);
            }
        }
    }

    /**
     * Bulk append only: unlike the single form, it gives the units no side, direction or number
     * and does not pick a cell. Null is ignored.
     */
    public void addUnitsToDetachment(CopyOnWriteArrayList<InstancedInfo> instancedInfoList){
        if(instancedInfoList != null) {
            info.addAll(instancedInfoList);
        }
    }

    public CopyOnWriteArrayList<InstancedInfo> getGuns() {
        return guns;
    }

    /**
     * A new gun is shown at once, whatever the state of its unit.
     */
    public void addGun(InstancedInfo gun){
        guns.add(gun);

        gun.setRender(true);

        gun.setVisible(true);
    }

    /**
     * Undoes addBones: shows the instanced units again, rebuilds their gun and model placement and
     * returns the detachment to the controller. With models present it walks the models; with none
     * it walks the units directly. selectedDetachment also removes it from the controller's
     * selection. Both paths end with the addBones flag cleared.
     */
    public void removeBones(boolean selectedDetachment) {
        if (models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                // More models than units can exist, so unit work only runs for indexes that have a
                // unit.
                if (i <= info.size() - 1) {
                    info.get(i).setRender(true);

                    info.get(i).setVisible(true);

                    if (i <= guns.size() - 1) {
                        Vector3 offset = null;

                        // The gun goes to the hand point on the side the detachment faces; any
                        // direction other than RIGHT, LEFT or TOP uses the bottom point.
                        if (direction == Position.RIGHT) {
                            offset = controlPointOnMap.getPositionRightHand(info.get(i).getPosition(),
                                    info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size());
                        } else if (direction == Position.LEFT) {
                            offset = controlPointOnMap.getPositionLeftHand(info.get(i).getPosition(),
                                    info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size());
                        } else if (direction == Position.TOP) {
                            offset = controlPointOnMap.getPositionTopHand(info.get(i).getPosition(),
                                    info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size());
                        } else {
                            offset = controlPointOnMap.getPositionBottomHand(info.get(i).getPosition(),
                                    info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size());
                        }

                        // Siege weapons and boats keep their guns where they are.
                        if (info.get(i).getTypeObjects() != TypeObjects.Siege_Weapon && info.get(i).getTypeObjects() != TypeObjects.Boat) {
                            guns.get(i).setPosition(offset);
                        }
                    }
                }

                if (getTypeObjects() != TypeObjects.Boat) {
                    models.get(i).transform.getRotation(new Quaternion()).setFromAxis(Vector3.Y,
                            controlPointOnMap.getDegreesByDirection(getDirection(), getTypeObjects()));

                    // Sets the unit's rotation in radians. A siege weapon gets (270°, 90° plus the
                    // controller's correction, 0); every other type gets (0, -90°, correction).
                    // With a correction of 30°, a musketeer gets (0, -90°, 30°) converted through
                    // MathUtils.degRad.
                    info.get(i).setRotate(getTypeObjects() == TypeObjects.Siege_Weapon ? 270 * MathUtils.degRad : 0,
                            getTypeObjects() == TypeObjects.Siege_Weapon ? (90 + GameController.ourInstance().getCorrectDegrees(this)) * MathUtils.degRad : -90 * MathUtils.degRad,
                            (getTypeObjects() == TypeObjects.Siege_Weapon ? 0 : GameController.ourInstance().getCorrectDegrees(this)) * MathUtils.degRad);
                }
            }

            if (selectedDetachment) {
                // Uses the first unit's type, so info must not be empty on this path.
                GameController.ourInstance().removeSelectedDetachment(info.get(0).getTypeObjects(), this);
            }

            GameController.ourInstance().fighting = false;

            // The controller restores its cell state first, then updatePosition copies the model
            // positions into the units, bounding boxes are rebuilt from those positions and only
            // then is backPosition called; the boxes would lag behind if this order changed.
            GameController.ourInstance().comeBackLastCellPrevValues(this);

            updatePosition();

            for (InstancedInfo info : getInfo()) {
                info.updateBoundingBox();
            }

            GameController.ourInstance().backPosition(this);
        } else {
            // With no models, updatePosition below only re-places the guns, since its model loop
            // has nothing to walk.
            if (info.size() > 0) {
                for (int i = 0; i < info.size(); i++) {
                    info.get(i).setRender(true);

                    info.get(i).setVisible(true);

                    if (i <= guns.size() - 1) {
                        Vector3 offset = null;

                        if (direction == Position.RIGHT) {
                            offset = controlPointOnMap.getPositionRightHand(info.get(i).getPosition(),
                                    info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size());
                        } else if (direction == Position.LEFT) {
                            offset = controlPointOnMap.getPositionLeftHand(info.get(i).getPosition(),
                                    info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size());
                        } else if (direction == Position.TOP) {
                            offset = controlPointOnMap.getPositionTopHand(info.get(i).getPosition(),
                                    info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size());
                        } else {
                            offset = controlPointOnMap.getPositionBottomHand(info.get(i).getPosition(),
                                    info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size());
                        }

                        if (info.get(i).getTypeObjects() != TypeObjects.Siege_Weapon && info.get(i).getTypeObjects() != TypeObjects.Boat) {
                            guns.get(i).setPosition(offset);
                        }
                    }
                }

                if (selectedDetachment) {
                    GameController.ourInstance().removeSelectedDetachment(info.get(0).getTypeObjects(), this);
                }

                GameController.ourInstance().fighting = false;

                GameController.ourInstance().comeBackLastCellPrevValues(this);

                updatePosition();

                for (InstancedInfo info : getInfo()) {
                    info.updateBoundingBox();
                }

                GameController.ourInstance().backPosition(this);
            }
        }

        setAddBones(false);
        
        // In low-FPS mode the controller rebuilds the instanced model for this type so the shown
        // units appear.
        if (Map3DConstants.isLowFPS){
            GameController.ourInstance().updateInstancingModel(typeObjects);
        }
    }

    /**
     * Copies each model's translation into its unit, undoing the height and shift tweaks that
     * addBones applied when it built the models. Example: addBones lowers a dragoon model by 80
     * and this raises it by 80 again; a player boat shifted by -130 x and -110 z is shifted back
     * by +130 and +110. Then guns are re-placed.
     */
    public void updatePosition(){
        for (int i = 0; i < models.size(); i++) {
            Vector3 offset = models.get(i).transform.getTranslation(new Vector3());

            if (i <= info.size() - 1) {
                if (info.get(i).getTypeObjects() == TypeObjects.Dragoon ||
                        info.get(i).getTypeObjects() == TypeObjects.Cuirassier || info.get(i).getTypeObjects() == TypeObjects.Musketeer) {
                    // The third dragoon of three on a hill sits 130 higher instead of 80.
                    if (info.get(i).getTypeObjects() == TypeObjects.Dragoon) {
                        if (info.get(i).getNumberUnitsOnDetachment() == 2 &&
                                getCellDetachment().getGround() == TypeObjects.Hill && info.size() == 3) {
                            offset.y += 130;
                        } else {
                            offset.y += 80;
                        }
                    } else if (info.get(i).getTypeObjects() == TypeObjects.Cuirassier) {
                        if (info.get(i).getNumberUnitsOnDetachment() == 2 &&
                                getCellDetachment().getGround() == TypeObjects.Hill && info.size() == 3) {
                            // Cuirassier height is absolute, not relative: 260 for the third of
                            // three on a hill, else 240.
                            offset.y = 260;
                        } else {
                            offset.y = 240;
                        }
                    } else {
                        // Musketeers are raised only on a hill: by 80 with two models, 140 with
                        // one, and not at all with three or more.
                        if (models.size() == 2 && getCellDetachment().getGround() == TypeObjects.Hill) {
                            offset.y += 80;
                        }

                        if (models.size() == 1 && getCellDetachment().getGround() == TypeObjects.Hill) {
                            offset.y += 140;
                        }
                    }
                } else if (info.get(i).getTypeObjects() == TypeObjects.Boat) {
                    offset.y = 90;

                    if(side == Side.PLAYER) {
                        offset.x += 130;
                        offset.z += 110;
                    } else {
                        offset.x -= 130;
                        offset.z -= 110;
                    }
                } else if (info.get(i).getTypeObjects() == TypeObjects.Grenadier) {
                    // Grenadier units sit at ground level whatever the model height.
                    offset.y = 0;
                } else if (info.get(i).getTypeObjects() == TypeObjects.Siege_Weapon) {
                    offset.y = 70;

                    if (getCellDetachment().getGround() == TypeObjects.Hill){
                        offset.y += 50;
                    }
                }

                info.get(i).setPosition(offset);
            }
        }

        correctWhenNotModelsGuns();
    }

    /**
     * Puts each unit on the control point for its index, the unit count, the detachment's
     * direction, cell and type; siege weapons and boats keep their positions.
     */
    public void correctModelsPos(){
        if (typeObjects != TypeObjects.Siege_Weapon && typeObjects != TypeObjects.Boat) {
            for (int i = 0; i < info.size(); i++) {
                Vector3 vector = controlPointOnMap.getControlPointUnits(direction, i, cellDetachment, info.size(), typeObjects);

                info.get(i).setPosition(vector);
            }
        }
    }

    /**
     * Places each unit's gun at the hand point matching the current direction from the unit's
     * present position, so it must follow any unit move. The per-unit check is on the list being
     * non-empty, so the gun list must cover every unit index once it has any entry.
     */
    public void correctWhenNotModelsGuns(){
        for (int i = 0; i < info.size(); i++) {
            if (guns.size() > 0) {
                if (direction == Position.RIGHT) {
                    guns.get(i).setPosition(controlPointOnMap.getPositionRightHand(info.get(i).getPosition(),
                            info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size()));
                } else if (direction == Position.LEFT) {
                    guns.get(i).setPosition(controlPointOnMap.getPositionLeftHand(info.get(i).getPosition(),
                            info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size()));
                } else if (direction == Position.TOP) {
                    guns.get(i).setPosition(controlPointOnMap.getPositionTopHand(info.get(i).getPosition(),
                            info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size()));
                } else {
                    guns.get(i).setPosition(controlPointOnMap.getPositionBottomHand(info.get(i).getPosition(),
                            info.get(i).getTypeObjects(), getCellDetachment().getGround(), getInfo().size()));
                }
            }
        }
    }

    /**
     * Builds a boned model for each unit when the counts differ, places, turns and scales it, then
     * hides the instanced unit so only the model is drawn. If the counts match, the existing
     * models are kept and the units are just hidden. In both cases the detachment is registered as
     * selected under the first unit's type, so info must not be empty.
     */
    public void addBones() {
        setAddBones(true);

        if (testDecalActor != null) {
            testDecalActor.setRender(true);
        }

        if (info.size() != models.size()) {
            for (int i = 0; i < info.size(); i++) {
                Matrix4 offsetMatrix = new Matrix4();

                Objects objects;

                // The model class follows the unit type: Boat, Dragoon, Cuirassier, Catapult for
                // siege weapons and Shooter for musketeers and every other type. Each is built
                // with the first unit's type plus the unit's own cell and info.
                if (info.get(i).getTypeObjects() == TypeObjects.Boat) {
                    objects = new Boat(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), info.get(i));
                } else if (info.get(i).getTypeObjects() == TypeObjects.Dragoon) {
                    objects = new Dragoon(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), info.get(i));
                } else if (info.get(i).getTypeObjects() == TypeObjects.Cuirassier) {
                    objects = new Cuirassier(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), info.get(i));
                } else if (info.get(i).getTypeObjects() == TypeObjects.Musketeer || info.get(i).getTypeObjects() == TypeObjects.Siege_Weapon) {
                    if (info.get(i).getTypeObjects() == TypeObjects.Siege_Weapon) {
                        objects = new Catapult(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), info.get(i));
                    } else {
                        objects = new Shooter(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), i, info.get(i));
                    }
                } else {
                    objects = new Shooter(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), i, info.get(i));
                }

                objects.setTexture(TextureFactory.ourInstance().getTextureByType(info.get(i).getTypeObjects()));

                // Height tweaks here are reversed by updatePosition when the units are shown
                // again.
                Vector3 vector = info.get(i).getPosition();

                if (info.get(i).getTypeObjects() == TypeObjects.Grenadier) {
                    vector.y = 135;
                } else if (info.get(i).getTypeObjects() == TypeObjects.Dragoon) {
                    vector.y = vector.y - 80;
                } else if(info.get(i).getTypeObjects() == TypeObjects.Boat){
                    vector.y = 45;

                    if(side == Side.PLAYER) {
                        vector.x -= 130;
                        vector.z -= 110;
                    } else {
                        vector.x += 130;
                        vector.z += 110;
                    }
                } else if (info.size() == 1 && info.get(i).getTypeObjects() == TypeObjects.Musketeer) {
                    vector.y = vector.y + 50;
                } else if (info.get(i).getTypeObjects() == TypeObjects.Musketeer) {
                    vector.y = vector.y + 20;
                } else if (info.get(i).getTypeObjects() == TypeObjects.Cuirassier) {
                    vector.y = 50;
                }

                models.add(objects);

                // Units are revived to LIVE unless they have no act, are DEAD or are in TEST.
                if (info.get(i).getAct() != null && info.get(i).getAct() != Act.DEAD && info.get(i).getAct() != Act.TEST) {
                    info.get(i).setAct(Act.LIVE);
                }

                // Torches go on units of detachments led by a type other than boat, musketeer or
                // grenadier, and never on siege weapons; the same test below gates the torch
                // transform, which needs the torch to exist.
                if (getInfo().get(0).getTypeObjects() != TypeObjects.Boat && getInfo().get(0).getTypeObjects() != TypeObjects.Musketeer &&
                        getInfo().get(0).getTypeObjects() != TypeObjects.Grenadier && info.get(i).getTypeObjects() != TypeObjects.Siege_Weapon) {
                    objects.setTorch();
                }

                // Bot units face the other way (yaw -180); boats use their own yaw, 140 for the
                // player and -40 for the bot.
                float yaw = getSide() == Side.BOT ? -180 : 0;

                if (side == Side.PLAYER && info.get(i).getTypeObjects() == TypeObjects.Boat) {
                    yaw = 140;
                } else if (side == Side.BOT && info.get(i).getTypeObjects() == TypeObjects.Boat) {
                    yaw = -40;
                }

                // Scale is picked by the first unit's type and shrunk by 0.6; a dragoon detachment
                // gets 0.89375 × 0.6 = 0.53625 on every axis.
                Vector3 vectorScale;
                if (info.get(0).getTypeObjects() == TypeObjects.Dragoon) {
                    vectorScale = new Vector3(0.89375f * 0.6f, 0.89375f * 0.6f, 0.89375f * 0.6f);
                } else if (info.get(0).getTypeObjects() == TypeObjects.Cuirassier) {
                    vectorScale = new Vector3(0.52f * 0.6f, 0.52f * 0.6f, 0.52f * 0.6f);
                } else if (info.get(0).getTypeObjects() == TypeObjects.Grenadier) {
                    vectorScale = new Vector3(0.1875f * 0.6f, 0.1875f * 0.6f, 0.1875f * 0.6f);
                } else if (info.get(0).getTypeObjects() == TypeObjects.Musketeer) {
                    vectorScale = new Vector3(0.5625f * 0.6f, 0.5625f * 0.6f, 0.5625f * 0.6f);
                } else if(info.get(0).getTypeObjects() == TypeObjects.Boat){
                    vectorScale = new Vector3(0.9f * 0.6f, 0.9f * 0.6f, 0.9f * 0.6f);
                } else {
                    vectorScale = new Vector3(1.925f * 0.6f, 1.925f * 0.6f, 1.925f * 0.6f);
                }

                // Rotation is set first, then translation, then scale, so the model is scaled in
                // place and its position is not scaled.
                models.get(i).transform.setFromEulerAngles(yaw, 0, 0)
                        .setTranslation(vector).scale(vectorScale.x, vectorScale.y, vectorScale.z);

                if (getInfo().get(0).getTypeObjects() != TypeObjects.Boat && getInfo().get(0).getTypeObjects() != TypeObjects.Musketeer &&
                        getInfo().get(0).getTypeObjects() != TypeObjects.Grenadier && info.get(i).getTypeObjects() != TypeObjects.Siege_Weapon) {
                    // The torch is turned 180° and scaled by 25 × 0.6 = 15.
                    objects.getUnitsTorch().transform.setFromEulerAngles(180, 0, 0).scale(25 * 0.6f, 25 * 0.6f, 25 * 0.6f);
                }

                // After the model is placed, grenadier units drop to 0 and musketeer units to 110
                // for the unit position kept while hidden.
                if (info.get(i).getTypeObjects() == TypeObjects.Grenadier) {
                    vector.y = 0;
                }
                if (info.get(i).getTypeObjects() == TypeObjects.Musketeer) {
                    vector.y = 110;
                }

                info.get(i).setPosition(vector);

                info.get(i).setRender(false);

                info.get(i).setVisible(false);
            }
        } else {
            for (int i = 0; i < info.size(); i++) {
                info.get(i).setRender(false);

                info.get(i).setVisible(false);
            }
        }

        GameController.ourInstance().addSelectedDetachment(info.get(0).getTypeObjects(), this);
        
        if (Map3DConstants.isLowFPS){
            GameController.ourInstance().updateInstancingModel(typeObjects);
        }
    }

    /**
     * Same model build as addBones, but it neither registers the detachment as selected nor
     * refreshes the instanced model. The scales differ: cuirassiers use 0.65 and other types 2.8,
     * and boats are flattened on z to 0.5.
     */
    public void addOnlyBones() {
        setAddBones(true);

        if (testDecalActor != null) {
            testDecalActor.setRender(true);
        }

        if (info.size() != models.size()) {
            for (int i = 0; i < info.size(); i++) {
                Matrix4 offsetMatrix = new Matrix4();

                Objects objects;

                if (info.get(i).getTypeObjects() == TypeObjects.Boat) {
                    objects = new Boat(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), info.get(i));
                } else if (info.get(i).getTypeObjects() == TypeObjects.Dragoon) {
                    objects = new Dragoon(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), info.get(i));
                } else if (info.get(i).getTypeObjects() == TypeObjects.Cuirassier) {
                    objects = new Cuirassier(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), info.get(i));
                } else if (info.get(i).getTypeObjects() == TypeObjects.Musketeer || info.get(i).getTypeObjects() == TypeObjects.Siege_Weapon) {
                    if (info.get(i).getTypeObjects() == TypeObjects.Siege_Weapon) {
                        objects = new Catapult(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), info.get(i));
                    } else {
                        objects = new Shooter(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), i, info.get(i));
                    }
                } else {
                    objects = new Shooter(info.get(0).getTypeObjects(), offsetMatrix, info.get(i).getCurrentCell(), i, info.get(i));
                }

                objects.setTexture(TextureFactory.ourInstance().getTextureByType(info.get(i).getTypeObjects()));

                Vector3 vector = info.get(i).getPosition();

                if (info.get(i).getTypeObjects() == TypeObjects.Grenadier) {
                    vector.y = 135;
                } else if (info.get(i).getTypeObjects() == TypeObjects.Dragoon) {
                    vector.y = vector.y - 80;
                } else if(info.get(i).getTypeObjects() == TypeObjects.Boat){
                    vector.y = 45;
                    vector.x -= 130;
                    vector.z += 130;
                } else if (info.size() == 1 && info.get(i).getTypeObjects() == TypeObjects.Musketeer) {
                    vector.y = vector.y + 50;
                } else if (info.get(i).getTypeObjects() == TypeObjects.Musketeer) {
                    vector.y = vector.y + 20;
                } else if (info.get(i).getTypeObjects() == TypeObjects.Cuirassier) {
                    vector.y = 40;
                }

                models.add(objects);

                if (info.get(i).getAct() != null && info.get(i).getAct() != Act.DEAD && info.get(i).getAct() != Act.TEST) {
                    info.get(i).setAct(Act.LIVE);
                }

                if (getInfo().get(0).getTypeObjects() != TypeObjects.Boat && getInfo().get(0).getTypeObjects() != TypeObjects.Musketeer &&
                        getInfo().get(0).getTypeObjects() != TypeObjects.Grenadier && info.get(i).getTypeObjects() != TypeObjects.Siege_Weapon) {
                    objects.setTorch();
                }

                float yaw = getSide() == Side.BOT ? -180 : 0;

                if (side == Side.PLAYER && info.get(i).getTypeObjects() == TypeObjects.Boat) {
                    yaw = 140;
                } else if (side == Side.BOT && info.get(i).getTypeObjects() == TypeObjects.Boat) {
                    yaw = -40;
                }

                Vector3 vectorScale;
                if (info.get(0).getTypeObjects() == TypeObjects.Dragoon) {
                    vectorScale = new Vector3(0.89375f * 0.6f, 0.89375f * 0.6f, 0.89375f * 0.6f);
                } else if (info.get(0).getTypeObjects() == TypeObjects.Cuirassier) {
                    vectorScale = new Vector3(0.65f * 0.6f, 0.65f * 0.6f, 0.65f * 0.6f);
                } else if (info.get(0).getTypeObjects() == TypeObjects.Grenadier) {
                    vectorScale = new Vector3(0.1875f * 0.6f, 0.1875f * 0.6f, 0.1875f * 0.6f);
                } else if (info.get(0).getTypeObjects() == TypeObjects.Musketeer) {
                    vectorScale = new Vector3(0.5625f * 0.6f, 0.5625f * 0.6f, 0.5625f * 0.6f);
                } else if(info.get(0).getTypeObjects() == TypeObjects.Boat){
                    vectorScale = new Vector3(0.875f * 0.6f, 0.875f * 0.6f, 0.5f * 0.6f);
                } else {
                    vectorScale = new Vector3(2.8f * 0.6f, 2.8f * 0.6f, 2.8f * 0.6f);
                }

                models.get(i).transform.setFromEulerAngles(yaw, 0, 0)
                        .setTranslation(vector).scale(vectorScale.x, vectorScale.y, vectorScale.z);

                if (getInfo().get(0).getTypeObjects() != TypeObjects.Boat && getInfo().get(0).getTypeObjects() != TypeObjects.Musketeer &&
                        getInfo().get(0).getTypeObjects() != TypeObjects.Grenadier && info.get(i).getTypeObjects() != TypeObjects.Siege_Weapon) {
                    objects.getUnitsTorch().transform.setFromEulerAngles(180, 0, 0).scale(25 * 0.6f, 25 * 0.6f, 25 * 0.6f);
                }

                if (info.get(i).getTypeObjects() == TypeObjects.Grenadier) {
                    vector.y = 0;
                }
                if (info.get(i).getTypeObjects() == TypeObjects.Musketeer) {
                    vector.y = 110;
                }

                info.get(i).setPosition(vector);

                info.get(i).setRender(false);

                info.get(i).setVisible(false);
            }
        } else {
            for (int i = 0; i < info.size(); i++) {
                info.get(i).setRender(false);

                info.get(i).setVisible(false);
            }
        }
    }

    /**
     * Empties the model and unit lists, clears the effect and releases the label.
     */
    @Override
    public void dispose() {
        models.clear();

        info.clear();

        effect = null;

        if (testDecalActor != null){
            testDecalActor.dispose();
        }
    }

    /**
     * With models empty, the next addBones or addOnlyBones finds the counts different, as long as
     * info has units, and builds new models.
     */
    public void removeModels(){
        models.clear();
    }
}

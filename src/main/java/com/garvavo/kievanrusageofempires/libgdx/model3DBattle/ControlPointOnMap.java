/*
 * Works out where battle units stand inside a map cell, which way they face and where points
 * offset from a unit sit. getControlPointUnits reads the cell's bounds (X to X2, Z to Z2, height
 * Y) and picks a point by branching, in turn, on how many units share the cell, the facing,
 * GameController's fighting and rangedUnit flags, the unit type and a slot id. It writes every
 * result into one vector owned by the single shared instance. getDegreesByDirection maps a facing
 * to a yaw angle in degrees. The four hand methods take a point and return a newly allocated
 * vector whose x and z are offset from it and whose height is a fixed value chosen by unit type,
 * landscape and id.
 */
package com.garvavo.kievanrusageofempires.libgdx.model3DBattle;

import com.badlogic.gdx.math.Vector3;
import com.garvavo.kievanrusageofempires.controllers3DBattle.GameController;
import com.garvavo.kievanrusageofempires.enums.Position;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;

public class ControlPointOnMap {

    /**
     * Holds the one instance that ourInstance creates on its first call and hands out on every
     * later call.
     */
    private static ControlPointOnMap controlPointOnMap;
    /**
     * The vector every return path of getControlPointUnits fills through Vector3.set, which
     * returns the same object, so all callers of the shared instance see one vector. The hand
     * methods never touch this field: their parameter of the same name hides it.
     */
    private Vector3 position = new Vector3();

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards, so
     * the scratch vector in position is shared by every caller of this accessor.
     */
    public static ControlPointOnMap ourInstance() {
        if (controlPointOnMap == null) {
            controlPointOnMap = new ControlPointOnMap();
        }
        return controlPointOnMap;
    }


    // Target point of a unit inside a cell for the given facing; the returned vector is reused between calls.
    public Vector3 getControlPointUnits(Position turn, int id, Cell cell, int participation, TypeObjects type) {

        // The fighting flag is read once here and used by every branch below. rangedUnit, by
        // contrast, is fetched from GameController again at each point where it is tested.
        boolean isFighting = GameController.ourInstance().fighting;
        // participation selects the layout. With 3, slots are told apart as id 2, id 1 and any
        // other id. With 2, they are id 1 and any other id. Any value other than 2 or 3, including
        // 0, 1 or a negative number, falls to the single-slot layout at the end.
        if (participation == 3) {

            // For the three right-leaning facings, a non-fighting group puts id 2 near X2 at mid Z
            // and the other two near X, one near each Z edge.
            if (turn == Position.RIGHT || turn == Position.DIAGONAL_TOP_RIGHT || turn == Position.DIAGONAL_DOWN_RIGHT) {

                // When not fighting, the type decides the spacing. Any type other than Dragoon or
                // Cuirassier returns from the inner block, so only those two reach the wider
                // layout that follows.
                if (!isFighting) {
                    // Example with X=0, X2=600, Z=0, Z2=600: id 2 gets (530, Y, 300), id 1 gets
                    // (70, Y, 540) and any other id, such as 0 or 3, gets (70, Y, 60). The int
                    // casts drop fractions: if X2 were 600.7, id 2's x would still be 530.
                    if (type != TypeObjects.Dragoon && type != TypeObjects.Cuirassier){
                        if (id == 2){
                            position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                            return position;
                        }else
                        if (id == 1){
                            position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ2() - 60));
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ() + 60));
                            return position;
                        }

                    }
                    // Dragoon and Cuirassier keep id 2 only 10 further toward X2 than infantry,
                    // but pull the other two slots 90 deeper, to X+160. In the 600-wide example
                    // that gives (540, Y, 300), (160, Y, 550) and (160, Y, 60).
                    if (id == 2) {
                        position.set((int) (cell.getX2() - 60), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                        return position;
                    } else if (id == 1) {
                        position.set((int) (cell.getX() + 160), cell.getY(), (int) (cell.getZ2() - 50));
                        return position;
                    } else {
                        position.set((int) (cell.getX() + 160), cell.getY(), (int) (cell.getZ() + 60));
                        return position;
                    }
                } else {
                    // While fighting, type is ignored and each right-leaning facing has its own
                    // points, split again by the rangedUnit flag.
                    if (turn == Position.RIGHT) {
                        // Without rangedUnit, all three ids share x = X2-100 and differ only in z,
                        // forming a line across the cell. For the example cell that is x = 500
                        // with z = 300, 540 and 60.
                        if (!GameController.ourInstance().rangedUnit){
                            if (id == 2) {
                                position.set((int) (cell.getX2() - 100), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX2() - 100), cell.getY(), (int) (cell.getZ2() - 60));
                                return position;
                            } else {
                                position.set((int) (cell.getX2() - 100), cell.getY(), (int) (cell.getZ() + 60));
                                return position;
                            }
                        }else {
                            // With rangedUnit set, the same line sits 200 in from X2 instead of
                            // 100, so for the 600-wide cell x = 400 while the z values stay 300,
                            // 540 and 60.
                            if (id == 2) {
                                position.set((int) (cell.getX2() - 200), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX2() - 200), cell.getY(), (int) (cell.getZ2() - 60));
                                return position;
                            } else {
                                position.set((int) (cell.getX2() - 200), cell.getY(), (int) (cell.getZ() + 60));
                                return position;
                            }
                        }

                    } else if (turn == Position.DIAGONAL_TOP_RIGHT) {
                        if (!GameController.ourInstance().rangedUnit){
                            if (id == 2) {
                                position.set((int) (cell.getX2() - 50), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2) - 120));
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX2() + 100), cell.getY(), (int) (cell.getZ2() - 160));
                                return position;
                            } else {
                                position.set((int) (cell.getX2() - 160), cell.getY(), (int) (cell.getZ() - 40));
                                return position;
                            }
                        }else {
                            // Ranged DIAGONAL_TOP_RIGHT keeps all three points inside the cell.
                            // For the example cell, id 2 gets (410, Y, 300), id 1 gets (540, Y,
                            // 540) and the other id gets (280, Y, 60).
                            if (id == 2) {
                                position.set((int) (cell.getX2() - 190), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX2() - 60), cell.getY(), (int) (cell.getZ2() - 60));
                                return position;
                            } else {
                                position.set((int) (cell.getX2() - 320), cell.getY(), (int) (cell.getZ() + 60));
                                return position;
                            }
                        }

                    } else {
                        // The outer test lets in only three facings, so this branch handles
                        // DIAGONAL_DOWN_RIGHT alone.
                        if (!GameController.ourInstance().rangedUnit){
                            if (id == 2) {
                                // Here the +150 is added after the int cast, which gives the same
                                // value as adding it inside. For the example cell, id 2 lands at
                                // (550, Y, 450), id 1 at (440, Y, 690) beyond Z2, and the other id
                                // at (700, Y, 210) beyond X2.
                                position.set((int) (cell.getX2() - 50), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 150);
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX2() - 160), cell.getY(), (int) (cell.getZ2() + 90));
                                return position;
                            } else {
                                position.set((int) (cell.getX2() + 100), cell.getY(), (int) (cell.getZ() + 210));
                                return position;
                            }
                        }else {
                            // Ranged DIAGONAL_DOWN_RIGHT for the 600-wide cell: id 2 gets (420, Y,
                            // 320), id 1 gets (300, Y, 590) and the other id gets (540, Y, 110).
                            if (id == 2) {
                                position.set((int) (cell.getX2() - 180), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 20);
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX2() - 300), cell.getY(), (int) (cell.getZ2() - 10));
                                return position;
                            } else {
                                position.set((int) (cell.getX2() - 60), cell.getY(), (int) (cell.getZ() + 110));
                                return position;
                            }
                        }

                    }
                }
            }  else if (turn == Position.LEFT || turn == Position.DIAGONAL_TOP_LEFT || turn == Position.DIAGONAL_DOWN_LEFT) {

                // The left-leaning group mirrors the right one across X. id 2 goes near X, the
                // other two near X2, and the Z sides of id 1 and the remaining id are swapped: id
                // 1 takes Z+60 here, where the right group gives it Z2-60.
                if (!isFighting){
                    if (type != TypeObjects.Dragoon && type != TypeObjects.Cuirassier){
                        // Non-fighting infantry on the left for the example cell: id 2 gets (70,
                        // Y, 300), id 1 gets (530, Y, 60) and the other id gets (530, Y, 540).
                        if (id == 2){
                            position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                            return position;
                        }else
                        if (id == 1){
                            position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ() + 60));
                            return position;
                        } else {
                            position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ2() - 60));
                            return position;
                        }

                    }
                    // Mounted units on the left put the rear pair 140 in from X2, where the right
                    // group uses 160 in from X. For the example cell that is x = 460 rather than a
                    // mirrored 440.
                    if (id == 2) {
                        position.set((int) (cell.getX() + 160), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                        return position;
                    } else if (id == 1) {
                        position.set((int) (cell.getX2() - 140), cell.getY(), (int) (cell.getZ() + 60));
                        return position;
                    } else {
                        position.set((int) (cell.getX2() - 140), cell.getY(), (int) (cell.getZ2() - 60));
                        return position;
                    }
                }else {

                    // LEFT in melee lines all three ids up at x = X+100. z runs from mid Z to near
                    // Z to near Z2, giving 300, 60 and 540 for the example cell.
                    if (turn == Position.LEFT){
                        if (!GameController.ourInstance().rangedUnit){
                            if (id == 2) {
                                position.set((int) (cell.getX() + 100), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX() + 100), cell.getY(), (int) (cell.getZ() + 60));
                                return position;
                            } else {
                                position.set((int) (cell.getX() + 100), cell.getY(), (int) (cell.getZ2() - 60));
                                return position;
                            }
                        }else {
                            // Ranged LEFT moves the same line to x = X+200, twice as far from the
                            // cell's X edge as melee.
                            if (id == 2) {
                                position.set((int) (cell.getX() + 200), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX() + 200), cell.getY(), (int) (cell.getZ() + 60));
                                return position;
                            } else {
                                position.set((int) (cell.getX() + 200), cell.getY(), (int) (cell.getZ2() - 60));
                                return position;
                            }
                        }
                    }else if (turn == Position.DIAGONAL_TOP_LEFT){
                        // DIAGONAL_TOP_LEFT in melee staggers the slots. id 2 sits 100 above mid
                        // Z, id 1 sits at Z-40, below Z, and the other id sits at X-40, before X.
                        // For the example cell the results are (100, Y, 200), (210, Y, -40) and
                        // (-40, Y, 440).
                        if (!GameController.ourInstance().rangedUnit){
                            if (id == 2) {
                                position.set((int) (cell.getX() + 100), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 100);
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX() + 210), cell.getY(), (int) (cell.getZ() - 40));
                                return position;
                            } else {
                                position.set((int) (cell.getX() - 40), cell.getY(), (int) (cell.getZ2() - 160));
                                return position;
                            }
                        }else {
                            // Ranged DIAGONAL_TOP_LEFT for the 600-wide cell gives (200, Y, 300)
                            // for id 2, (320, Y, 60) for id 1 and (100, Y, 540) for any other id.
                            if (id == 2) {
                                position.set((int) (cell.getX() + 200), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX() + 320), cell.getY(), (int) (cell.getZ() + 60));
                                return position;
                            } else {
                                position.set((int) (cell.getX() + 100), cell.getY(), (int) (cell.getZ2() - 60));
                                return position;
                            }
                        }

                    }else {
                        // Only DIAGONAL_DOWN_LEFT reaches this branch, since the enclosing test
                        // admits just the three left-leaning facings.
                        if (!GameController.ourInstance().rangedUnit){
                            if (id == 2) {
                                position.set((int) (cell.getX() + 110), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 100);
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX() + 10), cell.getY(), (int) (cell.getZ() + 160));
                                return position;
                            } else {
                                // The other id's z of Z2+40 lies past the cell's far Z edge. For
                                // the example cell the three melee points are (110, Y, 400), (10,
                                // Y, 160) and (210, Y, 640).
                                position.set((int) (cell.getX() + 210), cell.getY(), (int) (cell.getZ2() + 40));
                                return position;
                            }
                        }else {
                            // Ranged DIAGONAL_DOWN_LEFT uses the same x values as ranged
                            // DIAGONAL_TOP_LEFT but places id 1 and the other id on opposite Z
                            // sides: (200, Y, 300), (100, Y, 60) and (320, Y, 540) for the example
                            // cell.
                            if (id == 2) {
                                position.set((int) (cell.getX() + 200), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                                return position;
                            } else if (id == 1) {
                                position.set((int) (cell.getX() + 100), cell.getY(), (int) (cell.getZ() + 60));
                                return position;
                            } else {
                                position.set((int) (cell.getX() + 320), cell.getY(), (int) (cell.getZ2() - 60));
                                return position;
                            }
                        }

                    }
                }

            }



            else  if (turn == Position.DOWN) {
                // For DOWN, the layout turns a quarter: id 2 is centred in X near Z2, and the
                // other two sit near Z, one near each X edge. Non-fighting infantry in the example
                // cell get (300, Y, 520), (60, Y, 50) and (540, Y, 50).
                if (!isFighting){
                    if (type != TypeObjects.Dragoon && type != TypeObjects.Cuirassier){
                        if (id == 2){
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ2() - 80));
                            return position;
                        }else
                            if (id == 1){
                                position.set((int) (cell.getX() + 60), cell.getY(), (int) cell.getZ() + 50);
                                return position;
                            } else {
                                position.set((int) (cell.getX2() - 60), cell.getY(), (int) cell.getZ() + 50);
                                return position;
                            }

                    }
                    // Mounted units facing DOWN pull id 2 further from Z2 (Z2-140) and spread the
                    // pair wider (30 from each X edge) at Z+80, giving (300, Y, 460), (30, Y, 80)
                    // and (570, Y, 80).
                    if (id == 2) {
                        position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ2() - 140));
                        return position;
                    } else if (id == 1) {
                        position.set((int) (cell.getX() + 30), cell.getY(), (int) (cell.getZ() + 80));
                        return position;
                    } else {
                        position.set((int) (cell.getX2() - 30), cell.getY(), (int) (cell.getZ() + 80));
                        return position;
                    }
                }else {
                    // Fighting DOWN in melee puts all three ids on the line z = Z2-140, spread
                    // across X. For the example cell that is z = 460 with x = 300, 30 and 570.
                    if (!GameController.ourInstance().rangedUnit){
                        if (id == 2) {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ2() - 140));
                            return position;
                        } else if (id == 1) {
                            position.set((int) (cell.getX() + 30), cell.getY(), (int) (cell.getZ2() - 140));
                            return position;
                        } else {
                            position.set((int) (cell.getX2() - 30), cell.getY(), (int) (cell.getZ2() - 140));
                            return position;
                        }
                    }else {
                        // Ranged DOWN keeps the same x spread but moves the line to Z2-200, 60
                        // further from the Z2 edge than melee.
                        if (id == 2) {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ2() - 200));
                            return position;
                        } else if (id == 1) {
                            position.set((int) (cell.getX() + 30), cell.getY(), (int) (cell.getZ2() - 200));
                            return position;
                        } else {
                            position.set((int) (cell.getX2() - 30), cell.getY(), (int) (cell.getZ2() - 200));
                            return position;
                        }
                    }
                }
            }

            else  if (turn == Position.TOP) {
                // TOP mirrors DOWN across Z. id 2 sits near Z, the pair near Z2, and id 1 moves to
                // the X2 side. Non-fighting infantry in the example cell get (300, Y, 80), (540,
                // Y, 550) and (60, Y, 550).
                if (!isFighting){
                    if (type != TypeObjects.Dragoon && type != TypeObjects.Cuirassier){
                        if (id == 2){
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ() + 80));
                            return position;
                        }else
                            if (id == 1){
                                position.set((int) (cell.getX2() - 60), cell.getY(), (int) cell.getZ2() - 50);
                                return position;
                            } else {
                                position.set((int) (cell.getX() + 60), cell.getY(), (int) cell.getZ2() - 50);
                                return position;
                            }

                    }
                    // Mounted units facing TOP: id 2 at Z+100, and the pair 30 from each X edge at
                    // Z2-80, giving (300, Y, 100), (570, Y, 520) and (30, Y, 520).
                    if (id == 2) {
                        position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ() + 100));
                        return position;
                    } else if (id == 1) {
                        position.set((int) (cell.getX2() - 30), cell.getY(), (int) (cell.getZ2() - 80));
                        return position;
                    } else {
                        position.set((int) (cell.getX() + 30), cell.getY(), (int) (cell.getZ2() - 80));
                        return position;
                    }
                }else {
                    // Melee TOP places all three on z = Z+100. Unlike the non-fighting case, id 1
                    // and the other id stay at the same depth as id 2.
                    if (!GameController.ourInstance().rangedUnit){
                        if (id == 2) {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ() + 100));
                            return position;
                        } else if (id == 1) {
                            position.set((int) (cell.getX2() - 30), cell.getY(), (int) (cell.getZ() + 100));
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 30), cell.getY(), (int) (cell.getZ() + 100));
                            return position;
                        }
                    }else {
                        // Ranged TOP moves that line to Z+200, 100 deeper into the cell than
                        // melee.
                        if (id == 2) {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ() + 200));
                            return position;
                        } else if (id == 1) {
                            position.set((int) (cell.getX2() - 30), cell.getY(), (int) (cell.getZ() + 200));
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 30), cell.getY(), (int) (cell.getZ() + 200));
                            return position;
                        }
                    }
                }
            }



            else  if (turn == Position.VERTICAL_RIGHT){
                // For VERTICAL_RIGHT, fighting, rangedUnit and type are not consulted. All three
                // ids share x = X2-70, forming a column along Z: (530, Y, 300), (530, Y, 540) and
                // (530, Y, 60) for the example cell.
                if (id == 2) {
                    position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                    return position;
                } else if (id == 1) {
                    position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ2() - 60));
                    return position;
                } else {
                    position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ() + 60));
                    return position;
                }
            }
            else if (turn == Position.VERTICAL_LEFT){
                // VERTICAL_LEFT is the same column mirrored to x = X+70, with the same z order as
                // VERTICAL_RIGHT.
                if (id == 2) {
                    position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                    return position;
                } else if (id == 1) {
                    position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ2() - 60));
                    return position;
                } else {
                    position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ() + 60));
                    return position;
                }
            }
            else if (turn == Position.HORIZONTAL_DOWN){
                // HORIZONTAL_DOWN lines the three ids up in a row at z = Z2-60: x is the midpoint
                // for id 2, X+70 for id 1 and X2-70 for any other id.
                if (id == 2) {
                    position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) cell.getZ2() - 60);
                    return position;
                } else if (id == 1) {
                    position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ2() - 60));
                    return position;
                } else {
                    position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ2() - 60));
                    return position;
                }
            }

            else {
                // Catch-all for any facing not matched above, such as HORIZONTAL_TOP, and for a
                // null turn, since every test is an == comparison. It builds the same row as
                // HORIZONTAL_DOWN but at z = Z+60.
                if (id == 2) {
                    position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) cell.getZ() + 60);
                    return position;
                } else if (id == 1) {
                    position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ() + 60));
                    return position;
                } else {
                    position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ() + 60));
                    return position;
                }
            }

        } else if (participation == 2) {

            // With two units in a cell, id 1 and any other id fill the two slots. For straight
            // left and right facings they sit 100 in from opposite Z edges.
            if (turn == Position.RIGHT || turn == Position.LEFT) {
                // Only a melee fight (fighting set, rangedUnit clear) moves the pair off the
                // centre line, by 100 toward the facing side. RIGHT in the example cell gives
                // (400, Y, 500) for id 1 and (400, Y, 100) for the other id. LEFT gives x = 200.
                if (!GameController.ourInstance().rangedUnit && isFighting){
                    if (turn == Position.RIGHT) {
                        if (id == 1) {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) + 100, cell.getY(), (int) (cell.getZ2() - 100));
                            return position;
                        } else {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) + 100, cell.getY(), (int) (cell.getZ() + 100));
                            return position;
                        }
                    } else {
                        if (id == 1) {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) - 100, cell.getY(), (int) (cell.getZ2() - 100));
                            return position;
                        } else {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) - 100, cell.getY(), (int) (cell.getZ() + 100));
                            return position;
                        }
                    }
                }else {
                    // Outside melee, RIGHT and LEFT produce the same two points: centred in X, at
                    // Z2-100 and Z+100.
                    if (turn == Position.RIGHT) {
                        if (id == 1) {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ2() - 100));
                            return position;
                        } else {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ() + 100));
                            return position;
                        }
                    } else {
                        if (id == 1) {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ2() - 100));
                            return position;
                        } else {
                            position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ() + 100));
                            return position;
                        }
                    }
                }

            }

            else if (turn == Position.DOWN || turn == Position.TOP) {
                // For DOWN and TOP, the pair splits across X instead, 100 in from each X edge. In
                // melee, z moves 100 from mid Z toward the facing: z = 200 for TOP and 400 for
                // DOWN in the example cell.
                if (!GameController.ourInstance().rangedUnit && isFighting){
                    if (turn == Position.TOP) {
                        if (id == 1) {
                            position.set((int) (cell.getX() + 100), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 100);
                            return position;
                        } else {
                            position.set((int) (cell.getX2() - 100), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 100);
                            return position;
                        }
                    } else {
                        if (id == 1) {
                            position.set((int) (cell.getX() + 100), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 100);
                            return position;
                        } else {
                            position.set((int) (cell.getX2() - 100), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 100);
                            return position;
                        }
                    }
                }else {
                    // Outside melee, DOWN and TOP share the two points (X+100, mid Z) and (X2-100,
                    // mid Z).
                    if (id == 1) {
                        position.set((int) (cell.getX() + 100), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                        return position;
                    } else {
                        position.set((int) (cell.getX2() - 100), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                        return position;
                    }
                }

            }
            else if (turn == Position.DIAGONAL_TOP_RIGHT || turn == Position.DIAGONAL_DOWN_RIGHT) {
                // The right diagonals measure every x from X alone, so a narrow cell can push
                // points past X2. With a 300-wide cell, X+350 already lies outside. For the
                // 600-wide example, melee DIAGONAL_DOWN_RIGHT gives (320, Y, 400) and (140, Y,
                // 600).
                if (!GameController.ourInstance().rangedUnit && isFighting){
                    if (turn == Position.DIAGONAL_DOWN_RIGHT) {
                        if (id == 1) {
                            position.set((int) (cell.getX() + 320), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 100);
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 140), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 300);
                            return position;
                        }
                    } else {
                        // Melee DIAGONAL_TOP_RIGHT in the example cell gives (170, Y, 50) for id 1
                        // and (350, Y, 250) for the other id.
                        if (id == 1) {
                            position.set((int) (cell.getX() + 170), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 250);
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 350), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 50);
                            return position;
                        }
                    }
                }else {
                    // Outside melee, DIAGONAL_DOWN_RIGHT and DIAGONAL_TOP_RIGHT use the same two
                    // points with id 1 and the other id swapped: (270, 220) and (90, 420) in the
                    // example cell, with z taken as mid Z-80 and +120.
                    if (turn == Position.DIAGONAL_DOWN_RIGHT) {
                        if (id == 1) {
                            position.set((int) (cell.getX() + 270), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 80);
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 90), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 120);
                            return position;
                        }
                    } else {
                        if (id == 1) {
                            position.set((int) (cell.getX() + 90), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 80);
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 270), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 120);
                            return position;
                        }
                    }
                }

            }

            else if (turn == Position.DIAGONAL_DOWN_LEFT || turn == Position.DIAGONAL_TOP_LEFT) {
                // In melee, DIAGONAL_DOWN_LEFT puts id 1 exactly on X at mid Z, on the cell's
                // edge, and the other id at (X+180, mid Z+200).
                if (!GameController.ourInstance().rangedUnit && isFighting){
                    if (turn == Position.DIAGONAL_DOWN_LEFT) {
                        if (id == 1) {
                            position.set((int) cell.getX(), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 180), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 200);
                            return position;
                        }
                    } else {
                        // Melee DIAGONAL_TOP_LEFT for the example cell gives (240, Y, 100) for id
                        // 1 and (60, Y, 300) for the other id.
                        if (id == 1) {
                            position.set((int) (cell.getX() + 240), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 200);
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 60), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                            return position;
                        }
                    }
                }else {
                    // Outside melee, DIAGONAL_DOWN_LEFT produces the same points as
                    // DIAGONAL_TOP_RIGHT does outside melee, and DIAGONAL_TOP_LEFT the same as
                    // DIAGONAL_DOWN_RIGHT.
                    if (turn == Position.DIAGONAL_DOWN_LEFT) {
                        if (id == 1) {
                            position.set((int) (cell.getX() + 90), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 80);
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 270), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 120);
                            return position;
                        }
                    } else {
                        if (id == 1) {
                            position.set((int) (cell.getX() + 270), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 80);
                            return position;
                        } else {
                            position.set((int) (cell.getX() + 90), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 120);
                            return position;
                        }
                    }
                }


            }else if (turn == Position.VERTICAL_RIGHT){
                // VERTICAL_RIGHT with two units keeps the three-unit column at X2-70 and drops the
                // mid-Z slot, leaving Z2-60 for id 1 and Z+60 for the other id. Flags and type are
                // ignored.
                if (id == 1) {
                    position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ2() - 60));
                    return position;
                } else {
                    position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ() + 60));
                    return position;
                }
            }
            else if (turn == Position.VERTICAL_LEFT){
                // VERTICAL_LEFT uses the same two z values on the column x = X+70.
                if (id == 1) {
                    position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ2() - 60));
                    return position;
                } else {
                    position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ() + 60));
                    return position;
                }
            }
            else if (turn == Position.HORIZONTAL_DOWN){
                // HORIZONTAL_DOWN with two units sits in the row z = Z2-60, with id 1 at X+70 and
                // the other id at X2-70.
                if (id == 1) {
                    position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ2() - 60));
                    return position;
                } else {
                    position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ2() - 60));
                    return position;
                }
            }
            else  {
                // Catch-all for any other facing or a null turn: the same pair as HORIZONTAL_DOWN
                // but in the row z = Z+60.
                if (id == 1) {
                    position.set((int) (cell.getX() + 70), cell.getY(), (int) (cell.getZ() + 60));
                    return position;
                } else {
                    position.set((int) (cell.getX2() - 70), cell.getY(), (int) (cell.getZ() + 60));
                    return position;
                }
            }


        } else {
            // A single unit has no slot to pick, so id is never read here. The eight compass
            // facings take this block, while the vertical and horizontal facings are handled after
            // it.
            if (turn == Position.RIGHT || turn == Position.LEFT || turn == Position.DOWN
            || turn == Position.TOP || turn == Position.DIAGONAL_DOWN_LEFT || turn == Position.DIAGONAL_DOWN_RIGHT
            || turn == Position.DIAGONAL_TOP_LEFT || turn == Position.DIAGONAL_TOP_RIGHT){
               // Any type other than Siege_Weapon stands at the cell centre unless it is in a
               // melee fight.
               if (type != TypeObjects.Siege_Weapon){
                   // In a melee fight the unit moves from the centre toward its facing: 120 along
                   // one axis for straight facings and 150 along both axes for diagonals, about
                   // 212 in a straight line. In the example cell, TOP gives (300, Y, 180) and
                   // DIAGONAL_TOP_LEFT gives (150, Y, 150).
                   if (!GameController.ourInstance().rangedUnit && isFighting){
                       if (turn == Position.LEFT) {
                           return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) - 120, cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                       } else if (turn == Position.RIGHT) {
                           return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) + 120, cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
                       } else if (turn == Position.TOP) {
                           return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 120);
                       } else if (turn == Position.DOWN) {
                           return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 120);
                       } else if (turn == Position.DIAGONAL_TOP_LEFT) {
                           return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) - 150, cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 150);
                       } else if (turn == Position.DIAGONAL_DOWN_LEFT) {
                           return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) - 150, cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 150);
                       } else if (turn == Position.DIAGONAL_TOP_RIGHT) {
                           return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) + 150, cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) - 150);
                       } else {
                           // Of the eight admitted facings, only DIAGONAL_DOWN_RIGHT reaches this
                           // final else, giving (450, Y, 450) in the example cell.
                           return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)) + 150, cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)) + 150);
                       }
                   }else return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(), (int) (cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
               }else   if (turn == Position.RIGHT || turn == Position.DIAGONAL_DOWN_RIGHT || turn == Position.DIAGONAL_TOP_RIGHT) {
                        // A Siege_Weapon is placed regardless of fighting, and its height is
                        // raised 120 above the cell's Y. All three right-leaning facings share
                        // (X2-150, Y+120, Z2-190).
                        return position.set((int) (cell.getX2() - 150), (cell.getY() + 120), (int) (cell.getZ2() - 190));
                    } else if (turn == Position.LEFT) {
                        return position.set((int) (cell.getX() + 150), (cell.getY() + 120), (int) (cell.getZ2() + 50));
                    } else if (turn == Position.DOWN) {
                        // Here the cast applies to getZ2 alone before subtracting 70, which
                        // matches casting the difference when the offset is a whole number.
                        return position.set((int) (cell.getX() + 150), (cell.getY() + 120), (int) cell.getZ2() - 70);
                    } else if (turn == Position.DIAGONAL_DOWN_LEFT || turn == Position.DIAGONAL_TOP_LEFT) {
                        return position.set((int) (cell.getX() + 180), (cell.getY() + 120), (int) (cell.getZ2() - 200));
                    } else {
                        // Only TOP arrives here, because the other seven admitted facings are
                        // matched above. z is Z2+30, beyond the cell's far Z edge.
                        return position.set((int) (cell.getX2() - 220), (cell.getY() + 120), (int) cell.getZ2() + 30);
                    }
                }

           else if (turn == Position.VERTICAL_RIGHT){
                // A single unit facing VERTICAL_RIGHT stands 70 in from X2 at mid Z, without
                // regard to fighting or type.
                return position.set((int)(cell.getX2() - 70), cell.getY(),(int)(cell.getZ() + ((cell.getZ2() - cell.getZ()) / 2)));
            }
            else if (turn == Position.VERTICAL_LEFT){
                return position.set((int)(cell.getX() + 70), cell.getY(),(int)(cell.getZ() +((cell.getZ2() - cell.getZ()) / 2)));
            }
            else if (turn == Position.HORIZONTAL_DOWN){
                // HORIZONTAL_DOWN centres the unit in X at Z2-60.
                return position.set( (int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(),(int) (cell.getZ2() - 60));
            }
            else  {
                // Catch-all for the remaining facings, including HORIZONTAL_TOP and a null turn:
                // centred in X at Z+60.
                return position.set((int) (cell.getX() + ((cell.getX2() - cell.getX()) / 2)), cell.getY(),(int) (cell.getZ() +  60));
            }
        }

    }

    /**
     * Maps a facing to a rotation in degrees, with RIGHT at 90, LEFT at -90 and TOP at 180. The
     * else values of -360 are a full turn, which leaves the same heading as 0.
     */
    public float getDegreesByDirection(Position direction, TypeObjects type){
        float turn;
        // Siege_Weapon and Boat turn only four ways, so each diagonal snaps to the ±90 of its
        // side. For example, DIAGONAL_TOP_RIGHT gives 90 here instead of the 135 used for other
        // types.
        if ((type == TypeObjects.Siege_Weapon) || (type == TypeObjects.Boat)){
            if (direction == Position.RIGHT || direction == Position.VERTICAL_RIGHT
               || direction == Position.DIAGONAL_DOWN_RIGHT || direction == Position.DIAGONAL_TOP_RIGHT){
                turn = 90f;
            }else if (direction == Position.LEFT || direction == Position.VERTICAL_LEFT
                || direction == Position.DIAGONAL_DOWN_LEFT || direction == Position.DIAGONAL_TOP_LEFT) {
                turn = -90f;
            }else if(direction== Position.TOP || direction == Position.HORIZONTAL_TOP){
                turn = 180f;
            }else {
                // DOWN, HORIZONTAL_DOWN, any other facing and a null direction all end here.
                turn = -360f;
            }
        } else if (direction == Position.RIGHT || direction == Position.VERTICAL_RIGHT ) {
            // VERTICAL_RIGHT and VERTICAL_LEFT turn like RIGHT and LEFT, while the diagonals get
            // 45-degree steps in between.
            turn = 90f;
        }else if (direction == Position.DIAGONAL_TOP_RIGHT){
            // 135 lies halfway between RIGHT at 90 and TOP at 180. Likewise DIAGONAL_DOWN_RIGHT's
            // 45 lies halfway between the full-turn heading of DOWN and RIGHT's 90.
            turn = 135f;
        }else if (direction == Position.DIAGONAL_DOWN_RIGHT) {
            turn = 45f;
        }else if (direction== Position.LEFT || direction == Position.VERTICAL_LEFT ) {
            turn = -90f;
        }else if (direction== Position.DIAGONAL_DOWN_LEFT) {
            turn = -45f;
        }else if (direction== Position.DIAGONAL_TOP_LEFT) {
            turn = -135f;
        }else  if (direction== Position.TOP || direction == Position.HORIZONTAL_TOP) {
            turn = 180f;
        }else {
            // The int literal -360 is widened to float. Any type other than Siege_Weapon or Boat
            // facing DOWN, HORIZONTAL_DOWN or an unmatched direction gets this value.
            turn = -360;
        }
        return turn;
    }

    /**
     * Returns a fresh vector on the right-hand side of the given point. x and z are offsets from
     * the point, but y is a fixed height from the type, landscape and id rather than an offset
     * from position.y.
     */
    public Vector3 getPositionRightHand(Vector3 position, TypeObjects type, TypeObjects landscape, int id){
        // Switching on an enum throws NullPointerException when type is null. Any type without a
        // case falls out of the switch to the null return.
        switch (type){
            case Musketeer:
                // For a Musketeer, only Hill with id below 3 (1, 2, 0 or negative) raises the
                // height to 190. Hill with id 3 and every other landscape give 150, so (100, y,
                // 100) becomes (130, 150, 80) off the hill.
                if ((landscape == TypeObjects.Hill) && (id == 3)){
                    return new Vector3(position.x + 30, 150f, position.z - 20);
                } else if ((landscape == TypeObjects.Hill) && (id < 3)){
                    return new Vector3(position.x + 30, 190f, position.z - 20);
                } else {
                    return new Vector3(position.x + 30, 150f, position.z - 20);
                }
            // A Grenadier on Hill with id 1 or 2 gets height 240, and everything else gets 170.
            // The offset is +50 in x and -35 in z in every case.
            case Grenadier:
                if ((landscape == TypeObjects.Hill) && (id == 2)){
                    return new Vector3( position.x + 50, 240, position.z - 35);
                } else if ((landscape == TypeObjects.Hill) && (id == 1)){
                    return new Vector3(position.x + 50, 240, position.z - 35);
                } else if ((landscape == TypeObjects.Hill) && (id == 3)){
                    return new Vector3(position.x + 50, 170, position.z - 35);
                } else {
                    return new Vector3(position.x + 50, 170, position.z - 35);
                }
            // Cuirassier keeps x unchanged and moves z by -30. Height is 190 for Hill id 1, 180
            // for Hill id 2 and 130 otherwise.
            case Cuirassier:
                if ((landscape == TypeObjects.Hill) && (id == 2)){
                    return new Vector3(position.x, 180, position.z - 30);
                } else if ((landscape == TypeObjects.Hill) && (id == 1)){
                    return new Vector3(position.x, 190, position.z - 30);
                }else if ((landscape == TypeObjects.Hill) && (id == 3)){
                    return new Vector3(position.x, 130, position.z - 30);
                }else {
                    return new Vector3(position.x, 130, position.z - 30);
                }
            // Dragoon is the one case here where the offset itself varies: Hill ids 1 and 2 use
            // z-45, while Hill id 3 and everything else use z-40. Heights are 180, 200, 225 and
            // 175 respectively.
            case Dragoon:
                if ((landscape == TypeObjects.Hill) && (id == 2)){
                    return new Vector3(position.x, 200, position.z - 45);
                } else if ((landscape == TypeObjects.Hill) && (id == 1)){
                    return new Vector3(position.x, 180, position.z - 45);
                } else if ((landscape == TypeObjects.Hill) && (id == 3)){
                    return new Vector3(position.x, 225, position.z - 40);
                } else {
                    return new Vector3(position.x, 175, position.z - 40);
                }
            // A Siege_Weapon gets the point itself at height 200, whatever the landscape and id.
            case Siege_Weapon:
                return new Vector3(position.x, 200, position.z);
        }
        // Reached for any type without a case above, so callers get null for such types.
        return null;
    }

    /**
     * Left-side counterpart of getPositionRightHand, with offsets mostly of the opposite sign. It
     * likewise allocates a new vector per call and returns null for unlisted types.
     */
    public Vector3 getPositionLeftHand(Vector3 position, TypeObjects type, TypeObjects landscape,int id){
        switch (type){
            // Musketeer: (x-40, z+30), at height 190 on Hill with id below 3 and 150 otherwise.
            case Musketeer:
                if ((landscape == TypeObjects.Hill) && (id ==3)){
                    return new Vector3(position.x - 40, 150f,position.z + 30);
                }else if ((landscape == TypeObjects.Hill) && (id < 3)){
                    return new Vector3(position.x - 40, 190f,position.z + 30);
                }else {
                    return new Vector3(position.x - 40, 150f,position.z + 30);
                }
            // Grenadier: (x-55, z+55), at height 240 for Hill ids 1 and 2 and 170 for all other
            // cases.
            case Grenadier:
                if ((landscape == TypeObjects.Hill) && (id ==2)){
                    return new Vector3(position.x - 55, 240, position.z + 55);
                }else
                if ((landscape == TypeObjects.Hill) && (id == 1)){
                    return new Vector3(position.x - 55, 240, position.z + 55);
                }else if ((landscape == TypeObjects.Hill) && (id == 3)){
                    return new Vector3(position.x - 55, 170, position.z + 55);
                }else {
                    return new Vector3(position.x - 55, 170, position.z + 55);
                }
            // Cuirassier: (x, z+26), at height 190 for Hill id 1, 180 for Hill id 2 and 140
            // otherwise, which is 10 higher than the right-hand fallback of 130.
            case Cuirassier:
                if ((landscape == TypeObjects.Hill) && (id == 2)){
                    return new Vector3(position.x, 180, position.z + 26);
                }else
                if ((landscape == TypeObjects.Hill) && (id == 1)){
                    return new Vector3(position.x, 190, position.z + 26);
                }else if ((landscape == TypeObjects.Hill) && (id ==3)){
                    return new Vector3(position.x, 140, position.z + 26);
                }else {
                    return new Vector3(position.x, 140, position.z + 26);
                }
            // For a Dragoon, id is not read. Only Hill versus other landscape matters, giving
            // heights 205 and 175 at (x-15, z+40).
            case Dragoon:
                 if (landscape == TypeObjects.Hill){
                    return new Vector3(position.x - 15,205,position.z + 40);
                }else {
                    return new Vector3(position.x - 15, 175,position.z + 40);
                }
            case Siege_Weapon:
                return new Vector3(position.x, 200, position.z);
        }
        return null;
    }

    /**
     * Counterpart for the top side. Most types shift toward negative x and, except Cuirassier,
     * negative z. It likewise returns a new vector or null.
     */
    public Vector3 getPositionTopHand(Vector3 position, TypeObjects type, TypeObjects landscape,int id){
        switch (type){
            // Musketeer: (x-30, z-40), at height 190 on Hill with id below 3 and 150 otherwise.
            case Musketeer:
                if ((landscape == TypeObjects.Hill) && (id ==3)){
                    return new Vector3(position.x - 30, 150f,position.z - 40);
                }else if ((landscape == TypeObjects.Hill) && (id < 3)){
                    return new Vector3(position.x - 30, 190f,position.z - 40);
                }else {
                    return new Vector3(position.x - 30, 150f,position.z - 40);
                }
            // Grenadier: (x-10, z-35), at height 240 for Hill ids 1 and 2 and 170 for everything
            // else.
            case Grenadier:
                if ((landscape == TypeObjects.Hill) && (id ==2)){
                    return new Vector3(position.x - 10, 240, position.z - 35);
                }else
                if ((landscape == TypeObjects.Hill) && (id == 1)){
                    return new Vector3(position.x - 10, 240, position.z - 35);
                }else if ((landscape == TypeObjects.Hill) && (id == 3)){
                    return new Vector3(position.x - 10, 170, position.z - 35);
                }else {
                    return new Vector3(position.x - 10, 170, position.z - 35);
                }
            // Cuirassier on the top side keeps z and moves x by -30. Hill with id below 3 gives
            // 160, and any other case gives 130.
            case Cuirassier:
                if ((landscape == TypeObjects.Hill) && (id < 3)){
                    return new Vector3(position.x - 30, 160,position.z );
                }else if ((landscape == TypeObjects.Hill) && (id == 3)){
                    return new Vector3(position.x - 30, 130,position.z );
                }else {
                    return new Vector3(position.x - 30, 130,position.z );
                }
            // For a Dragoon, id is ignored. The Hill case also changes the z offset: (x-40, 215,
            // z-15) on Hill versus (x-40, 175, z-10) elsewhere.
            case Dragoon:
                if (landscape == TypeObjects.Hill){
                    return new Vector3(position.x - 40, 215,position.z - 15);
                }else {
                    return new Vector3(position.x - 40, 175,position.z - 10);
                }
            case Siege_Weapon:
                return new Vector3(position.x, 200, position.z);
        }
        return null;
    }

    /**
     * Counterpart for the bottom side, mostly with positive x and z offsets. It returns a new
     * vector, or null for types without a case.
     */
    public Vector3 getPositionBottomHand(Vector3 position, TypeObjects type, TypeObjects landscape,int id){
        switch (type){
            // Musketeer: (x+30, z+40), at height 190 on Hill with id below 3 and 150 otherwise.
            case Musketeer:
                if ((landscape == TypeObjects.Hill) && (id ==3)){
                    return new Vector3(position.x + 30, 150f,position.z + 40);
                }else if ((landscape == TypeObjects.Hill) && (id < 3)){
                    return new Vector3(position.x + 30, 190f,position.z + 40);
                }else {
                    return new Vector3(position.x + 30, 150f,position.z + 40);
                }
            // Grenadier: (x+40, z+50), at height 240 for Hill ids 1 and 2 and 170 for every other
            // case.
            case Grenadier:
                if ((landscape == TypeObjects.Hill) && (id ==2)){
                    return new Vector3(position.x + 40, 240, position.z + 50);
            }else
                    if ((landscape == TypeObjects.Hill) && (id == 1)){
                        return new Vector3(position.x + 40, 240, position.z + 50);
                }else if ((landscape == TypeObjects.Hill) && (id == 3)){
                        return new Vector3(position.x + 40, 170, position.z + 50);
                }else {
                        return new Vector3(position.x + 40, 170, position.z + 50);
                }
            // Of all the hand methods, only this Cuirassier case gives each Hill id its own
            // height: 200 for id 1, 180 for id 2 and 160 for id 3. Any other id on Hill, and every
            // other landscape, gets 140, always at (x+30, z).
            case Cuirassier:
                if ((landscape == TypeObjects.Hill) && (id == 1)){
                    return new Vector3(position.x + 30, 200,position.z );
                }else if ((landscape == TypeObjects.Hill) && (id == 2)){
                    return new Vector3(position.x + 30, 180,position.z );
                }else if ((landscape == TypeObjects.Hill) && (id == 3)){
                    return new Vector3(position.x + 30, 160,position.z );
                }else {
                    return new Vector3(position.x + 30, 140,position.z );
                }
            // For a Dragoon, id is ignored: the point is (x+40, z+10) at 215 on Hill and 175
            // elsewhere.
            case Dragoon:
                 if (landscape == TypeObjects.Hill){
                     return new Vector3(position.x + 40, 215,position.z + 10);
                 }else {
                     return new Vector3(position.x + 40, 175,position.z + 10);
                 }
            case Siege_Weapon:
                return new Vector3(position.x, 200, position.z);
        }
        // Reached for any type without a case, so a caller passing, for example, Boat gets null.
        return null;
    }
}

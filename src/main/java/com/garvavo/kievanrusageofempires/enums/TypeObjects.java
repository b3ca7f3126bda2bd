package com.garvavo.kievanrusageofempires.enums;

/**
 * Constant names are mixed case, so valueOf lookups must match that exact case.
 */
public enum TypeObjects {

	Plato,
	Hill,
	Lake,
	Tree,
	Musketeer,
	Sea,
	//нет ничего
	Nothing,
	//поле где что то есть - занято и туда пройти нельзя
	Locked,
	Grenadier,
	Dragoon,
	Cuirassier,
	Boat,
	Arrow,
	Core,
	Torch,
	Sword,
	MusketeerGun,
	GrenadierGun,
	Siege_Weapon;

}

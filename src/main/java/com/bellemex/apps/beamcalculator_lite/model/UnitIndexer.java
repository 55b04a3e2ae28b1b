package com.bellemex.apps.beamcalculator_lite.model;

/**
 * Maps a unit string to its position, listing each category in the same order as the UnitConverter
 * branches.
 */
public class UnitIndexer {

    // position of the unit in its list, 0 when not matched
    public static int lengthUnitIndex(String unit){
        // equals is called on unit, so a null unit throws; an unknown unit returns the same 0 as
        // millimetreUnit.
        int index = 0;

        if(unit.equals(Presets.millimetreUnit)){
            index = 0;
        } else if (unit.equals(Presets.centimetreUnit)) {
            index = 1;
        } else if (unit.equals(Presets.metreUnit)) {
            index = 2;
        } else if (unit.equals(Presets.micrometreUnit)) {
            index = 3;
        } else if (unit.equals(Presets.inchUnit)) {
            index = 4;
        } else if (unit.equals(Presets.feetUnit)) {
            index = 5;
        }

        return index;
    }
    // position of the unit in its list, 0 when not matched
    public static int areaUnitIndex(String unit){
        // An unknown unit cannot be told apart from squareMillimetreUnit, since both give 0.
        int index = 0;

        if(unit.equals(Presets.squareMillimetreUnit)){
            index = 0;
        } else if (unit.equals(Presets.squareCentimetreUnit)) {
            index = 1;
        } else if (unit.equals(Presets.squareMetreUnit)) {
            index = 2;
        } else if (unit.equals(Presets.squareMicrometreUnit)) {
            index = 3;
        } else if (unit.equals(Presets.squareInchUnit)) {
            index = 4;
        } else if (unit.equals(Presets.squareFeetUnit)) {
            index = 5;
        }

        return index;
    }
    // position of the unit in its list, 0 when not matched
    public static int inertiaUnitIndex(String unit){
        // An unknown unit cannot be told apart from quarticMillimetreUnit, since both give 0.
        int index = 0;

        if(unit.equals(Presets.quarticMillimetreUnit)){
            index = 0;
        } else if (unit.equals(Presets.quarticCentimetreUnit)) {
            index = 1;
        } else if (unit.equals(Presets.quarticMetreUnit)) {
            index = 2;
        } else if (unit.equals(Presets.quarticMicrometreUnit)) {
            index = 3;
        } else if (unit.equals(Presets.quarticInchUnit)) {
            index = 4;
        } else if (unit.equals(Presets.quarticFeetUnit)) {
            index = 5;
        }

        return index;
    }
    // position of the unit in its list, 0 when not matched
    public static int forceUnitIndex(String unit){
        // An unknown unit cannot be told apart from newtonUnit, since both give 0.
        int index = 0;

        if(unit.equals(Presets.newtonUnit)){
            index = 0;
        } else if (unit.equals(Presets.millinewtonUnit)) {
            index = 1;
        } else if (unit.equals(Presets.kilonewtonUnit)) {
            index = 2;
        } else if (unit.equals(Presets.kilogramForceUnit)) {
            index = 3;
        } else if (unit.equals(Presets.poundForceUnit)) {
            index = 4;
        } else if (unit.equals(Presets.dynesUnit)) {
            index = 5;
        }

        return index;
    }
    // position of the unit in its list, 0 when not matched
    public static int stressUnitIndex(String unit){
        // An unknown unit cannot be told apart from newtonPerSquareMillimetreUnit, since both give 0.
        int index = 0;

        if(unit.equals(Presets.newtonPerSquareMillimetreUnit)){
            index = 0;
        } else if (unit.equals(Presets.pascalUnit)) {
            index = 1;
        } else if (unit.equals(Presets.gigapascalUnit)) {
            index = 2;
        } else if (unit.equals(Presets.kilogramPerSquareMillimetreUnit)) {
            index = 3;
        } else if (unit.equals(Presets.psiUnit)) {
            index = 4;
        } else if (unit.equals(Presets.psfUnit)) {
            index = 5;
        }

        return index;
    }

}

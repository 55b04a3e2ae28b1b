package com.bellemex.apps.beamcalculator_lite.model;

/**
 * Maps a unit string to its position, listing each category in the same order as the UnitConverter
 * branches.
 */
public class UnitIndexer {

    // position of the unit in its list, 0 when not matched
    public static int lengthUnitIndex(String unit){
        // equals is called on unit, so a null unit throws; an unknown unit returns the same 0 as
        // lengthUnitMm.
        int index = 0;

        if(unit.equals(Constants.lengthUnitMm)){
            index = 0;
        } else if (unit.equals(Constants.lengthUnitCm)) {
            index = 1;
        } else if (unit.equals(Constants.lengthUnitM)) {
            index = 2;
        } else if (unit.equals(Constants.lengthUnitMicron)) {
            index = 3;
        } else if (unit.equals(Constants.lengthUnitInch)) {
            index = 4;
        } else if (unit.equals(Constants.lengthUnitFoot)) {
            index = 5;
        }

        return index;
    }
    // position of the unit in its list, 0 when not matched
    public static int areaUnitIndex(String unit){
        // An unknown unit cannot be told apart from areaUnitMm2, since both give 0.
        int index = 0;

        if(unit.equals(Constants.areaUnitMm2)){
            index = 0;
        } else if (unit.equals(Constants.areaUnitCm2)) {
            index = 1;
        } else if (unit.equals(Constants.areaUnitM2)) {
            index = 2;
        } else if (unit.equals(Constants.areaUnitMicron2)) {
            index = 3;
        } else if (unit.equals(Constants.areaUnitInch2)) {
            index = 4;
        } else if (unit.equals(Constants.areaUnitFoot2)) {
            index = 5;
        }

        return index;
    }
    // position of the unit in its list, 0 when not matched
    public static int inertiaUnitIndex(String unit){
        // An unknown unit cannot be told apart from inertiaUnitMm4, since both give 0.
        int index = 0;

        if(unit.equals(Constants.inertiaUnitMm4)){
            index = 0;
        } else if (unit.equals(Constants.inertiaUnitCm4)) {
            index = 1;
        } else if (unit.equals(Constants.inertiaUnitM4)) {
            index = 2;
        } else if (unit.equals(Constants.inertiaUnitMicron4)) {
            index = 3;
        } else if (unit.equals(Constants.inertiaUnitInch4)) {
            index = 4;
        } else if (unit.equals(Constants.inertiaUnitFoot4)) {
            index = 5;
        }

        return index;
    }
    // position of the unit in its list, 0 when not matched
    public static int forceUnitIndex(String unit){
        // An unknown unit cannot be told apart from forceUnitN, since both give 0.
        int index = 0;

        if(unit.equals(Constants.forceUnitN)){
            index = 0;
        } else if (unit.equals(Constants.forceUnitMilliN)) {
            index = 1;
        } else if (unit.equals(Constants.forceUnitKiloN)) {
            index = 2;
        } else if (unit.equals(Constants.forceUnitKgf)) {
            index = 3;
        } else if (unit.equals(Constants.forceUnitLbf)) {
            index = 4;
        } else if (unit.equals(Constants.forceUnitDyne)) {
            index = 5;
        }

        return index;
    }
    // position of the unit in its list, 0 when not matched
    public static int stressUnitIndex(String unit){
        // An unknown unit cannot be told apart from stressUnitMpa, since both give 0.
        int index = 0;

        if(unit.equals(Constants.stressUnitMpa)){
            index = 0;
        } else if (unit.equals(Constants.stressUnitPa)) {
            index = 1;
        } else if (unit.equals(Constants.stressUnitGpa)) {
            index = 2;
        } else if (unit.equals(Constants.stressUnitKgfPerMm2)) {
            index = 3;
        } else if (unit.equals(Constants.stressUnitPsi)) {
            index = 4;
        } else if (unit.equals(Constants.stressUnitPsf)) {
            index = 5;
        }

        return index;
    }

}

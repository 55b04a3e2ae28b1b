/*
 * Holds the beam calculator's current inputs and results in one shared object, reached through
 * getInstance, which creates it on first call and returns that same object afterwards. Numeric
 * fields start at zero and unit strings at Presets defaults. Callers can write them through the
 * setters or directly, since every field is public. The enum selections are static, so they belong
 * to the class and keep their values apart from any BeamInputs object. Setters store values as
 * given, with no unit conversion or range check.
 */
package com.bellemex.apps.beamcalculator_lite.model;

import android.graphics.Bitmap;

/**
 * Each value field has a unit string field beside it, and callers match those strings against
 * Presets.
 */
@SuppressWarnings("ALL")
public class BeamInputs {

    /**
     * Static, like the other enum selections below: each is null until assigned and is read as
     * BeamInputs.sectionShape rather than through getInstance.
     */
    public static SectionShape sectionShape;
    /**
     * Instance flags that start false; nothing in this class sets them, so callers must set them
     * once a section or load is entered.
     */
    public boolean hasSection = false, hasLoad = false;
    public static LoadType loadType;
    public static InputMode inputMode;
    public static CodeStandard codeStandard;
    public static TaperType taperType;
    public static ResultKind selectedResult;
    public static SupportType supportType;
    /**
     * Each defaults to 0, so a read before any input gives zero rather than failing.
     */
    public float spanLength = 0, density = 0, depth = 0, flangeWidth = 0, flangeThickness = 0;
    /**
     * Unit defaults come from Presets; UnitConverter and UnitIndexer match these strings by
     * exact content.
     */
    public String lengthUnit = Presets.millimetreUnit, densityUnit = Presets.densityMetricUnit,
            areaUnit = Presets.squareMillimetreUnit, inertiaUnit = Presets.quarticMillimetreUnit,
            secondInertiaUnit =  Presets.millimetreUnit;
    /**
     * Filled lazily by getInstance and stays null until its first call.
     */
    private static BeamInputs instance = null;

    public float loadValue = 0;
    public String stressUnit = Presets.newtonPerSquareMillimetreUnit;

    public float momentValue = 0, shearValue = 0, deflectionValue = 0;
    public String momentUnit = Presets.newtonPerSquareMillimetreUnit,
            loadUnit = Presets.newtonUnit,
            distributedLoadUnit = Presets.newtonUnit;
    /**
     * Section properties and weight, also zero until set; they have no accessors, so callers use
     * the fields directly.
     */
    public float  area = 0, inertia = 0, modulus = 0, weight = 0;
    /**
     * Null until a caller stores an image here.
     */
    public Bitmap diagram;

    /**
     * Builds the object only while instance is still null, so every later caller shares the same
     * field values.
     */
    public static BeamInputs getInstance(){
        if(instance == null){
            instance = new BeamInputs();
        }
        return instance;
    }

    public void setSpanLength(float spanLength) {
        this.spanLength = spanLength;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public float getSpanLength() {
        return spanLength;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public float getDensity() {
        return density;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public void setDensityUnit(String densityUnit) {
        this.densityUnit = densityUnit;
    }

    public float getDepth() {
        return depth;
    }

    public void setFlangeWidth(float flangeWidth) {
        this.flangeWidth = flangeWidth;
    }

    public void setInertiaUnit(String inertiaUnit) {
        this.inertiaUnit = inertiaUnit;
    }

    public float getFlangeWidth() {
        return flangeWidth;
    }

    public void setFlangeThickness(float flangeThickness) {
        this.flangeThickness = flangeThickness;
    }

    public void setSecondInertiaUnit(String secondInertiaUnit) {
        this.secondInertiaUnit = secondInertiaUnit;
    }

    public float getFlangeThickness() {
        return flangeThickness;
    }

    public void setLoadValue(float loadValue) {
        this.loadValue = loadValue;
    }

    public void setStressUnit(String stressUnit) {
        this.stressUnit = stressUnit;
    }

    public String getLengthUnit() {
        return lengthUnit;
    }

    public void setMomentValue(float momentValue) {
        this.momentValue = momentValue;
    }

    public void setMomentUnit(String momentUnit) {
        this.momentUnit = momentUnit;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public void setShearValue(float shearValue) {
        this.shearValue = shearValue;
    }

    public void setLoadUnit(String loadUnit) {
        this.loadUnit = loadUnit;
    }

    public String getDensityUnit() {
        return densityUnit;
    }

    public void setDeflectionValue(float deflectionValue) {
        this.deflectionValue = deflectionValue;
    }

    public void setDistributedLoadUnit(String distributedLoadUnit) {
        this.distributedLoadUnit = distributedLoadUnit;
    }

    public String getInertiaUnit() {
        return inertiaUnit;
    }

    public String getSecondInertiaUnit() {
        return secondInertiaUnit;
    }

    public float getLoadValue() {
        return loadValue;
    }

    public String getStressUnit() {
        return stressUnit;
    }

    public float getMomentValue() {
        return momentValue;
    }

    public float getShearValue() {
        return shearValue;
    }

    public float getDeflectionValue() {
        return deflectionValue;
    }

    public String getMomentUnit() {
        return momentUnit;
    }

    public String getLoadUnit() {
        return loadUnit;
    }

    public String getDistributedLoadUnit() {
        return distributedLoadUnit;
    }
}

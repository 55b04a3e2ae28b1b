/*
 * Holds static defaults, key strings and unit labels, plus reset routines that write those
 * defaults into the shared BeamInputs singleton and into static BeamInputs fields. resetAll is the
 * full reset. It sets manual input mode and writes the default numbers through applyDefaults,
 * which also resets the BeamState singleton. It then picks linear taper, the ISO standard, UDL
 * load and FF support, and finally clears the chosen result and section shape. Every field is
 * public, static and not final, so a class that changes a default alters what later resets and
 * drawings use.
 */
package com.bellemex.apps.beamcalculator_lite.model;

import com.bellemex.apps.beamcalculator_lite.arbitrary.BeamState;

public class Presets {
    // Defaults
    public static float sectionScale = 0.78F;       // Scale used for displaying cross-section
    /**
     * SectionView multiplies this by canvas width to get the drawing origin's x and the ellipse
     * left edge; a 1000 px wide view puts them at x = 100.
     */
    public static float originRatio = 0.1F;
    /**
     * Multiplied by canvas height for the origin's y, and by width for the ellipse right edge; an
     * 800 px tall view puts the base line at y = 720.
     */
    public static float maxFill = 0.9F;
    public static float strokeWidth = 4F;
    public static float sqrtHalf = 0.707F;
    public static float maxRatio = 1.8F;
    public static float minRatio = 0.4F;
    public static float defaultSpanLength = 100F;
    public static float defaultDensity = 0.000000001F;
    public static float defaultArea = 500F;
    public static float defaultInertia = 700F;
    public static float defaultCentroid = 10F;
    public static float concreteDensity = 2400F;
    public static float unitFactor = 1F;
    // Keys
    public static String beamLengthKey = "BeamLength";
    public static String csaKey = "CSA";
    public static String mtKey = "MT";
    public static String ltKey = "LT";
    public static String bcKey = "BC";
    public static String atKey = "AT";
    public static String lengthCategoryKey = "categoryLength";
    public static String lengthCategory2Key = "categoryLength2";
    public static String lengthCategory4Key = "categoryLength4";
    public static String loadCategoryKey = "categoryLoad";
    public static String stressCategoryKey = "categoryStress";

    // Units
    public static String densityMetricUnit = "kg/m\u00b3";          // kg/m3
    public static String densityImperialUnit = "lbs/in\u00b3";       // lbs/in3

    public static String millimetreUnit = "mm";
    public static String centimetreUnit = "cm";
    public static String metreUnit = "m";
    public static String micrometreUnit = "um";
    public static String inchUnit = "inch";
    public static String feetUnit = "feet";

    /**
     * Superscript two marks the area labels. Each unit group repeats the same six length bases in
     * the same order.
     */
    public static String squareMillimetreUnit = "mm\u00b2";      // mm2 = \u00b2
    public static String squareCentimetreUnit = "cm\u00b2";
    public static String squareMetreUnit = "m\u00b2";
    public static String squareMicrometreUnit = "um\u00b2";
    public static String squareInchUnit = "inch\u00b2";
    public static String squareFeetUnit = "feet\u00b2";

    /**
     * Superscript four marks the fourth-power labels, kept parallel to the length and area groups
     * above.
     */
    public static String quarticMillimetreUnit = "mm\u2074";      // mm4 = \u2074
    public static String quarticCentimetreUnit = "cm\u2074";
    public static String quarticMetreUnit = "m\u2074";
    public static String quarticMicrometreUnit = "um\u2074";
    public static String quarticInchUnit = "inch\u2074";
    public static String quarticFeetUnit = "feet\u2074";

    public static String newtonUnit = "N";
    public static String millinewtonUnit = "mN";
    public static String kilonewtonUnit = "kN";
    public static String kilogramForceUnit = "kgf";
    public static String poundForceUnit = "lbf";
    public static String dynesUnit = "Dynes";

    public static String newtonPerSquareMillimetreUnit = "N/mm\u00b2";       // N/AreaUnitsSquared
    public static String pascalUnit = "Pa";                                 // N/(metre)2 (SI unit)
    public static String gigapascalUnit = "GPa";                             // 1000000000 Pascals
    public static String kilogramPerSquareMillimetreUnit = "kg/mm\u00b2";    // kg/AreaUnitsSquared
    public static String psiUnit = "psi";                                   // lb/inch2

    public static String psfUnit = "psf";                                   // lb/foot2

    // Reset all
    public static void resetAll() {
        // Enum choices go to static BeamInputs fields, and numbers go to its singleton instance.
        // Result and section shape are cleared last, so SectionView draws nothing until a shape is
        // chosen.
        Presets.setManualInputMode();

        Presets.applyDefaults();
        Presets.setLinearAnalysis();
        Presets.setIsoCodeStandard();
        Presets.setUdlLoad();

        Presets.setFfSupport();

        BeamInputs.selectedResult = ResultKind.NONE;

        BeamInputs.sectionShape = SectionShape.None;
    }

    // Set default values
    public static void applyDefaults() {
        // Uses the shared instance, so every holder of BeamInputs sees these values at once.
        BeamInputs beamInput = BeamInputs.getInstance();

        // The values passed are span length 100, density 0.000000001, area 500, Ixx 700 and Yc 10.
        beamInput.setSpanLength(Presets.defaultSpanLength);
        beamInput.setDensity(Presets.defaultDensity);
        // defaultArea, defaultInertia and defaultCentroid go through the depth, flange width and
        // flange thickness setters, so those three fields end up holding these defaults.
        beamInput.setDepth(Presets.defaultArea);
        beamInput.setFlangeWidth(Presets.defaultInertia);
        beamInput.setFlangeThickness(Presets.defaultCentroid);

        // Resets the BeamState singleton's own data before the hasLoad flag on the inputs is
        // cleared.
        BeamState.getInstance().reset();

        beamInput.hasLoad = false;
    }

    public static void setManualInputMode() {
        BeamInputs.inputMode = InputMode.Manual;
    }

    public static void setIsoCodeStandard() {
        BeamInputs sectionSettings = BeamInputs.getInstance();
        BeamInputs.codeStandard = CodeStandard.ISO;
        // Choosing ISO also sets the load value to concreteDensity (2400) and the stress unit
        // label to N/mm², replacing any earlier values.
        sectionSettings.setLoadValue(Presets.concreteDensity);
        sectionSettings.setStressUnit(Presets.newtonPerSquareMillimetreUnit);
    }

    public static void setUdlLoad() {
        BeamInputs sectionSettings = BeamInputs.getInstance();
        BeamInputs.loadType = LoadType.UDL;

        // Choosing UDL sets the moment value to unitFactor (1) and the moment unit label to N/mm².
        sectionSettings.setMomentValue(Presets.unitFactor);
        sectionSettings.setMomentUnit(Presets.newtonPerSquareMillimetreUnit);
    }

    // Set initial support types
    public static void setFfSupport() {
        BeamInputs.supportType = SupportType.FF;
    }

    // Default Analysis Mode
    public static void setLinearAnalysis() {
        BeamInputs.taperType = TaperType.LINEAR;
    }
}

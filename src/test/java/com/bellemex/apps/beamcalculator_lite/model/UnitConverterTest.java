/*
 * Checks UnitConverter and UnitIndexer for the five unit categories of Presets. As the factor
 * tests show, convertUnit takes a value from a named unit to the base unit of its category (mm,
 * mm², mm⁴, N, N/mm²), and revertUnit goes back the other way. Unknown units or categories are
 * expected to return the value unchanged.
 */
package com.bellemex.apps.beamcalculator_lite.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitConverterTest {

    /**
     * Each row holds a category key in column 0, then six units in the order UnitIndexer numbers
     * them from 0.
     */
    private static final String[][] UNITS = {
            {Presets.lengthCategoryKey, Presets.millimetreUnit, Presets.centimetreUnit, Presets.metreUnit, Presets.micrometreUnit, Presets.inchUnit, Presets.feetUnit},
            {Presets.lengthCategory2Key, Presets.squareMillimetreUnit, Presets.squareCentimetreUnit, Presets.squareMetreUnit, Presets.squareMicrometreUnit, Presets.squareInchUnit, Presets.squareFeetUnit},
            {Presets.lengthCategory4Key, Presets.quarticMillimetreUnit, Presets.quarticCentimetreUnit, Presets.quarticMetreUnit, Presets.quarticMicrometreUnit, Presets.quarticInchUnit, Presets.quarticFeetUnit},
            {Presets.loadCategoryKey, Presets.newtonUnit, Presets.millinewtonUnit, Presets.kilonewtonUnit, Presets.kilogramForceUnit, Presets.poundForceUnit, Presets.dynesUnit},
            {Presets.stressCategoryKey, Presets.newtonPerSquareMillimetreUnit, Presets.pascalUnit, Presets.gigapascalUnit, Presets.kilogramPerSquareMillimetreUnit, Presets.psiUnit, Presets.psfUnit}};

    @Test
    public void everyUnitRoundTripsAndHasItsIndexerPosition() {
        for (String[] category : UNITS) {
            for (int i = 1; i < category.length; i++) {
                float stored = UnitConverter.convertUnit(12.5f, category[0], category[i]);
                // The tolerance is relative: 12.5 × 1e-5 = 1.25e-4. A factor and its inverse must
                // therefore agree to about five significant digits.
                assertEquals(category[i], 12.5f, UnitConverter.revertUnit(stored, category[0], category[i]), 12.5f * 1e-5f);
            }
        }
        for (int i = 1; i < 7; i++) {
            // The index is i - 1 because column 0 holds the key: UNITS[0][1], millimetre, must
            // give 0, and feet, in column 6, must give 5.
            assertEquals(i - 1, UnitIndexer.lengthUnitIndex(UNITS[0][i]));
            assertEquals(i - 1, UnitIndexer.areaUnitIndex(UNITS[1][i]));
            assertEquals(i - 1, UnitIndexer.inertiaUnitIndex(UNITS[2][i]));
            assertEquals(i - 1, UnitIndexer.forceUnitIndex(UNITS[3][i]));
            assertEquals(i - 1, UnitIndexer.stressUnitIndex(UNITS[4][i]));
        }
    }

    @Test
    public void factorsToTheBaseUnits() {
        assertEquals(2500f, UnitConverter.convertUnit(2.5f, Presets.lengthCategoryKey, Presets.metreUnit), 1e-3f);
        // One inch is 25.4 mm, so a square inch is 25.4² = 645.16 mm². Likewise a quartic
        // centimetre is 10⁴ mm⁴.
        assertEquals(645.16f, UnitConverter.convertUnit(1f, Presets.lengthCategory2Key, Presets.squareInchUnit), 1e-2f);
        assertEquals(1e4f, UnitConverter.convertUnit(1f, Presets.lengthCategory4Key, Presets.quarticCentimetreUnit), 1e-2f);
        // 1 kgf = 9.80665 N, 1 lbf = 4.448222 N.
        assertEquals(9.80665f, UnitConverter.convertUnit(1f, Presets.loadCategoryKey, Presets.kilogramForceUnit), 1e-6f);
        // The 1e-6 tolerance is about one float step near 9.8 and two near 4.4, so both force
        // factors must be held to nearly full float precision.
        assertEquals(4.448222f, UnitConverter.convertUnit(1f, Presets.loadCategoryKey, Presets.poundForceUnit), 1e-6f);
        // 1 psf = 47.8803 Pa = 4.78803e-5 N/mm², 1 psi = 6.894757e-3 N/mm².
        assertEquals(4.78803e-5f, UnitConverter.convertUnit(1f, Presets.stressCategoryKey, Presets.psfUnit), 1e-10f);
        assertEquals(1f, UnitConverter.revertUnit(4.78803e-5f, Presets.stressCategoryKey, Presets.psfUnit), 1e-5f);
        assertEquals(6.894757e-3f, UnitConverter.convertUnit(1f, Presets.stressCategoryKey, Presets.psiUnit), 1e-9f);
        // One N/mm² is 10⁶ Pa, so 2 Pa gives 2e-6.
        assertEquals(2e-6f, UnitConverter.convertUnit(2f, Presets.stressCategoryKey, Presets.pascalUnit), 1e-12f);
    }

    @Test
    public void unknownUnitsAndCategoriesLeaveTheValue() {
        assertEquals(7f, UnitConverter.convertUnit(7f, Presets.lengthCategoryKey, "yard"), 0f);
        assertEquals(7f, UnitConverter.revertUnit(7f, "categoryTime", Presets.metreUnit), 0f);
        // Index 0 for an unknown unit is also the index of newton per square millimetre, so the
        // index alone cannot tell the two apart.
        assertEquals(0, UnitIndexer.stressUnitIndex("bar"));
    }
}

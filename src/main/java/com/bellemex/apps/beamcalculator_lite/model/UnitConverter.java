/*
 * Turns a value into the base unit of its category and back again through a chain of exact string
 * matches, first on a category key and then on a unit name. convertUnit multiplies by the unit's
 * factor and revertUnit divides by the same factor. So a value passed through one and then the
 * other with the same arguments comes back close to where it started, apart from float rounding.
 * The two methods share no state, and each result depends only on the three arguments. Area and
 * inertia factors are the length factors raised to the second and fourth power.
 */
package com.bellemex.apps.beamcalculator_lite.model;

/**
 * Converts between a named unit and the unit with factor 1 in each category: millimetreUnit,
 * newtonUnit, newtonPerSquareMillimetreUnit, squareMillimetreUnit, quarticMillimetreUnit.
 */
public class UnitConverter {

    /**
     * Multiplies a value given in newValue's unit into the factor-1 unit, e.g. 2.5 in metreUnit
     * gives 2500. An unmatched mode or unit returns the value unchanged, and a null value fails on
     * unboxing.
     */
    public static float convertUnit(Float valToBeUpdate, String mode, String newValue) {
        // contentEquals compares characters exactly, so a difference in case or spacing sends the
        // value to the unchanged fall-through. A null mode throws here, and a null unit throws
        // once its category has matched.
        if (mode.contentEquals(Presets.lengthCategoryKey)) {
            if (newValue.contentEquals(Presets.millimetreUnit)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Presets.centimetreUnit)) {
                // Centimetre to millimetre: 4 cm gives 40 mm.
                return (valToBeUpdate * 10f);
            } else if (newValue.contentEquals(Presets.metreUnit)) {
                return (valToBeUpdate * 1000f);
            } else if (newValue.contentEquals(Presets.micrometreUnit)) {
                // 500 micrometres gives 0.5 mm.
                return (valToBeUpdate * 0.001f);
            } else if (newValue.contentEquals(Presets.inchUnit)) {
                // 2 in gives 50.8 mm; the feet factor below is 12 × 25.4 = 304.8, so 10 ft gives
                // 3048 mm.
                return (valToBeUpdate * 25.4f);
            } else if (newValue.contentEquals(Presets.feetUnit)) {
                return (valToBeUpdate * 304.8f);
            }
        } else if (mode.contentEquals(Presets.loadCategoryKey)) {
            if (newValue.contentEquals(Presets.newtonUnit)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Presets.millinewtonUnit)) {
                return (valToBeUpdate * 0.001f);
            } else if (newValue.contentEquals(Presets.kilonewtonUnit)) {
                return (valToBeUpdate * 1000f);
            } else if (newValue.contentEquals(Presets.kilogramForceUnit)) {
                // Kilogram-force uses standard gravity, 9.80665, so 2 kgf gives 19.6133 N.
                return (valToBeUpdate * 9.80665f);
            } else if (newValue.contentEquals(Presets.poundForceUnit)) {
                // 10 lbf gives 44.48222 N.
                return (valToBeUpdate * 4.448222f);
            } else if (newValue.contentEquals(Presets.dynesUnit)) {
                // One dyne is 1e-5 N, so 100000 dyn gives 1 N.
                return (valToBeUpdate * 0.00001f);
            }
        } else if (mode.contentEquals(Presets.stressCategoryKey)) {
            if (newValue.contentEquals(Presets.newtonPerSquareMillimetreUnit)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Presets.pascalUnit)) {
                // 1 N/mm² equals 1e6 Pa, so 2,000,000 Pa gives 2 N/mm².
                return (valToBeUpdate * 0.000001f);
            } else if (newValue.contentEquals(Presets.gigapascalUnit)) {
                // 1 GPa equals 1000 N/mm², so 0.2 GPa gives 200.
                return (valToBeUpdate * 1000f);
            } else if (newValue.contentEquals(Presets.kilogramPerSquareMillimetreUnit)) {
                // kgf/mm² times standard gravity gives N/mm², so 10 gives 98.0665.
                return (valToBeUpdate * 9.80665f);
            } else if (newValue.contentEquals(Presets.psiUnit)) {
                // 1000 psi gives about 6.895 N/mm².
                return (valToBeUpdate * 0.006894757f);
            } else if (newValue.contentEquals(Presets.psfUnit)) {
                // The psf factor is the psi factor divided by 144, since a square foot is 144
                // square inches, so 1000 psf gives about 0.0479 N/mm².
                return (valToBeUpdate * 4.78803e-5f);
            }
        } else if (mode.contentEquals(Presets.lengthCategory2Key)) {
            if (newValue.contentEquals(Presets.squareMillimetreUnit)) {
                return (valToBeUpdate);
            } else if (newValue.contentEquals(Presets.squareCentimetreUnit)) {
                // Area factors are the length factors squared: 3 cm² gives 3 × 100 = 300 mm².
                return (valToBeUpdate * (float) Math.pow(10, 2));
            } else if (newValue.contentEquals(Presets.squareMetreUnit)) {
                // Math.pow runs in double and the cast rounds the factor to float, so 0.5 m² gives
                // 5e5 mm² to about seven significant digits.
                return (valToBeUpdate * (float) Math.pow(1000, 2));
            } else if (newValue.contentEquals(Presets.squareMicrometreUnit)) {
                // 0.001f is widened to double before squaring, so the factor carries that float's
                // rounding rather than being exactly 1e-6.
                return (valToBeUpdate * (float) Math.pow(0.001f, 2));
            } else if (newValue.contentEquals(Presets.squareInchUnit)) {
                return (valToBeUpdate * (float) Math.pow(25.4f, 2));
            } else if (newValue.contentEquals(Presets.squareFeetUnit)) {
                // 304.8² is 92903.04, so 1 ft² gives about 92903 mm².
                return (valToBeUpdate * (float) Math.pow(304.8f, 2));
            }
        } else if (mode.contentEquals(Presets.lengthCategory4Key)) {
            if (newValue.contentEquals(Presets.quarticMillimetreUnit)) {
                return (valToBeUpdate);
            } else if (newValue.contentEquals(Presets.quarticCentimetreUnit)) {
                // Inertia factors are the length factors to the fourth power: 2 cm⁴ gives 20000
                // mm⁴.
                return (valToBeUpdate * (float) Math.pow(10, 4));
            } else if (newValue.contentEquals(Presets.quarticMetreUnit)) {
                // 1000⁴ is 1e12, which is within float range but rounded in the cast, so 0.5 m⁴
                // gives about 5e11 mm⁴.
                return (valToBeUpdate * (float) Math.pow(1000, 4));
            } else if (newValue.contentEquals(Presets.quarticMicrometreUnit)) {
                return (valToBeUpdate * (float) Math.pow(0.001f, 4));
            } else if (newValue.contentEquals(Presets.quarticInchUnit)) {
                return (valToBeUpdate * (float) Math.pow(25.4f, 4));
            } else if (newValue.contentEquals(Presets.quarticFeetUnit)) {
                // 304.8⁴ is about 8.63e9, so 1 ft⁴ gives about 8.63e9 mm⁴.
                return (valToBeUpdate * (float) Math.pow(304.8f, 4));
            }
        }
        // Also reached when a unit from another category is passed with a matching key, e.g.
        // metreUnit with the load key, which returns the number unconverted.
        return valToBeUpdate;
    }

    /**
     * Inverse of convertUnit: it divides a factor-1 value by the same factor, e.g. 2500 with
     * metreUnit gives 2.5. Its fall-through and null behaviour match convertUnit. Both branch
     * lists must keep the same units and factors, or a round trip drifts.
     */
    public static float revertUnit(Float valToBeUpdate, String mode, String newValue) {
        if (mode.contentEquals(Presets.lengthCategoryKey)) {
            if (newValue.contentEquals(Presets.millimetreUnit)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Presets.centimetreUnit)) {
                return (valToBeUpdate / 10f);
            } else if (newValue.contentEquals(Presets.metreUnit)) {
                return (valToBeUpdate / 1000f);
            } else if (newValue.contentEquals(Presets.micrometreUnit)) {
                // Dividing by 0.001 multiplies by 1000, so 0.5 mm gives 500 micrometres.
                return (valToBeUpdate / 0.001f);
            } else if (newValue.contentEquals(Presets.inchUnit)) {
                // 50.8 mm gives 2 in.
                return (valToBeUpdate / 25.4f);
            } else if (newValue.contentEquals(Presets.feetUnit)) {
                return (valToBeUpdate / 304.8f);
            }
        } else if (mode.contentEquals(Presets.loadCategoryKey)) {
            if (newValue.contentEquals(Presets.newtonUnit)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Presets.millinewtonUnit)) {
                // Dividing by 0.001 turns 1 N into 1000 mN.
                return (valToBeUpdate / 0.001f);
            } else if (newValue.contentEquals(Presets.kilonewtonUnit)) {
                return (valToBeUpdate / 1000f);
            } else if (newValue.contentEquals(Presets.kilogramForceUnit)) {
                // 19.6133 N gives 2 kgf.
                return (valToBeUpdate / 9.80665f);
            } else if (newValue.contentEquals(Presets.poundForceUnit)) {
                return (valToBeUpdate / 4.448222f);
            } else if (newValue.contentEquals(Presets.dynesUnit)) {
                // 1 N gives 100000 dyn.
                return (valToBeUpdate / 0.00001f);
            }
        } else if (mode.contentEquals(Presets.stressCategoryKey)) {
            if (newValue.contentEquals(Presets.newtonPerSquareMillimetreUnit)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Presets.pascalUnit)) {
                // 2 N/mm² gives 2,000,000 Pa.
                return (valToBeUpdate / 0.000001f);
            } else if (newValue.contentEquals(Presets.gigapascalUnit)) {
                return (valToBeUpdate / 1000f);
            } else if (newValue.contentEquals(Presets.kilogramPerSquareMillimetreUnit)) {
                return (valToBeUpdate / 9.80665f);
            } else if (newValue.contentEquals(Presets.psiUnit)) {
                // 1 N/mm² gives about 145.04 psi.
                return (valToBeUpdate / 0.006894757f);
            } else if (newValue.contentEquals(Presets.psfUnit)) {
                // 1 N/mm² gives about 20885 psf.
                return (valToBeUpdate / 4.78803e-5f);
            }
        } else if (mode.contentEquals(Presets.lengthCategory2Key)) {
            if (newValue.contentEquals(Presets.squareMillimetreUnit)) {
                return (valToBeUpdate);
            } else if (newValue.contentEquals(Presets.squareCentimetreUnit)) {
                // 300 mm² gives 3 cm².
                return (valToBeUpdate / (float) Math.pow(10, 2));
            } else if (newValue.contentEquals(Presets.squareMetreUnit)) {
                // 5e5 mm² gives 0.5 m².
                return (valToBeUpdate / (float) Math.pow(1000, 2));
            } else if (newValue.contentEquals(Presets.squareMicrometreUnit)) {
                // Dividing by the tiny squared factor enlarges the value, so 1 mm² gives about 1e6
                // square micrometres.
                return (valToBeUpdate / (float) Math.pow(0.001f, 2));
            } else if (newValue.contentEquals(Presets.squareInchUnit)) {
                return (valToBeUpdate / (float) Math.pow(25.4f, 2));
            } else if (newValue.contentEquals(Presets.squareFeetUnit)) {
                return (valToBeUpdate / (float) Math.pow(304.8f, 2));
            }
        } else if (mode.contentEquals(Presets.lengthCategory4Key)) {
            if (newValue.contentEquals(Presets.quarticMillimetreUnit)) {
                return (valToBeUpdate);
            } else if (newValue.contentEquals(Presets.quarticCentimetreUnit)) {
                return (valToBeUpdate / (float) Math.pow(10, 4));
            } else if (newValue.contentEquals(Presets.quarticMetreUnit)) {
                // 8e6 mm⁴ gives 8e-6 m⁴, since the divisor is about 1e12.
                return (valToBeUpdate / (float) Math.pow(1000, 4));
            } else if (newValue.contentEquals(Presets.quarticMicrometreUnit)) {
                return (valToBeUpdate / (float) Math.pow(0.001f, 4));
            } else if (newValue.contentEquals(Presets.quarticInchUnit)) {
                return (valToBeUpdate / (float) Math.pow(25.4f, 4));
            } else if (newValue.contentEquals(Presets.quarticFeetUnit)) {
                // About 8.63e9 mm⁴ gives 1 ft⁴.
                return (valToBeUpdate / (float) Math.pow(304.8f, 4));
            }
        }
        // Same fall-through as convertUnit, so an unmatched unit leaves the value unchanged in
        // both directions.
        return valToBeUpdate;
    }
}

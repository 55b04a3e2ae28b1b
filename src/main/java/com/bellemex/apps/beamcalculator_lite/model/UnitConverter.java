package com.bellemex.apps.beamcalculator_lite.model;

/**
 * Converts between a named unit and the unit with factor 1 in each category: lengthUnitMm,
 * forceUnitN, stressUnitMpa, areaUnitMm2, inertiaUnitMm4.
 */
public class UnitConverter {

    /**
     * Multiplies a value given in newValue's unit into the factor-1 unit, e.g. 2.5 in lengthUnitM
     * gives 2500. An unmatched mode or unit returns the value unchanged, and a null value fails on
     * unboxing.
     */
    public static float convertUnit(Float valToBeUpdate, String mode, String newValue) {
        // contentEquals is called on mode, so a null mode throws before any branch.
        if (mode.contentEquals(Constants.lengthCategoryKey)) {
            if (newValue.contentEquals(Constants.lengthUnitMm)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Constants.lengthUnitCm)) {
                return (valToBeUpdate * 10f);
            } else if (newValue.contentEquals(Constants.lengthUnitM)) {
                return (valToBeUpdate * 1000f);
            } else if (newValue.contentEquals(Constants.lengthUnitMicron)) {
                return (valToBeUpdate * 0.001f);
            } else if (newValue.contentEquals(Constants.lengthUnitInch)) {
                return (valToBeUpdate * 25.4f);
            } else if (newValue.contentEquals(Constants.lengthUnitFoot)) {
                return (valToBeUpdate * 304.8f);
            }
        } else if (mode.contentEquals(Constants.loadCategoryKey)) {
            if (newValue.contentEquals(Constants.forceUnitN)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Constants.forceUnitMilliN)) {
                return (valToBeUpdate * 0.001f);
            } else if (newValue.contentEquals(Constants.forceUnitKiloN)) {
                return (valToBeUpdate * 1000f);
            } else if (newValue.contentEquals(Constants.forceUnitKgf)) {
                return (valToBeUpdate * 9.80655f);
            } else if (newValue.contentEquals(Constants.forceUnitLbf)) {
                return (valToBeUpdate * 4.448222f);
            } else if (newValue.contentEquals(Constants.forceUnitDyne)) {
                return (valToBeUpdate * 0.00001f);
            }
        } else if (mode.contentEquals(Constants.stressCategoryKey)) {
            if (newValue.contentEquals(Constants.stressUnitMpa)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Constants.stressUnitPa)) {
                return (valToBeUpdate * 0.000001f);
            } else if (newValue.contentEquals(Constants.stressUnitGpa)) {
                return (valToBeUpdate * 1000f);
            } else if (newValue.contentEquals(Constants.stressUnitKgfPerMm2)) {
                return (valToBeUpdate * 9.80665f);
            } else if (newValue.contentEquals(Constants.stressUnitPsi)) {
                return (valToBeUpdate * 0.006894757f);
            } else if (newValue.contentEquals(Constants.stressUnitPsf)) {
                return (valToBeUpdate * 4.78803f);
            }
        } else if (mode.contentEquals(Constants.lengthCategory2Key)) {
            if (newValue.contentEquals(Constants.areaUnitMm2)) {
                return (valToBeUpdate);
            } else if (newValue.contentEquals(Constants.areaUnitCm2)) {
                // Math.pow works in double, and the result is cast to float before the multiply.
                return (valToBeUpdate * (float) Math.pow(10, 2));
            } else if (newValue.contentEquals(Constants.areaUnitM2)) {
                return (valToBeUpdate * (float) Math.pow(1000, 2));
            } else if (newValue.contentEquals(Constants.areaUnitMicron2)) {
                // 0.001f widens to a double slightly off 0.001, so this factor is close to 1e-6
                // but not exact.
                return (valToBeUpdate * (float) Math.pow(0.001f, 2));
            } else if (newValue.contentEquals(Constants.areaUnitInch2)) {
                return (valToBeUpdate * (float) Math.pow(25.4f, 2));
            } else if (newValue.contentEquals(Constants.areaUnitFoot2)) {
                return (valToBeUpdate * (float) Math.pow(304.8f, 2));
            }
        } else if (mode.contentEquals(Constants.lengthCategory4Key)) {
            if (newValue.contentEquals(Constants.inertiaUnitMm4)) {
                return (valToBeUpdate);
            } else if (newValue.contentEquals(Constants.inertiaUnitCm4)) {
                return (valToBeUpdate * (float) Math.pow(10, 4));
            } else if (newValue.contentEquals(Constants.inertiaUnitM4)) {
                return (valToBeUpdate * (float) Math.pow(1000, 4));
            } else if (newValue.contentEquals(Constants.inertiaUnitMicron4)) {
                return (valToBeUpdate * (float) Math.pow(0.001f, 4));
            } else if (newValue.contentEquals(Constants.inertiaUnitInch4)) {
                return (valToBeUpdate * (float) Math.pow(25.4f, 4));
            } else if (newValue.contentEquals(Constants.inertiaUnitFoot4)) {
                return (valToBeUpdate * (float) Math.pow(304.8f, 4));
            }
        }
        return valToBeUpdate;
    }

    /**
     * Inverse of convertUnit: it divides a factor-1 value by the same factor, e.g. 2500 with
     * lengthUnitM gives 2.5. Its fall-through and null behaviour match convertUnit. Both branch
     * lists must keep the same units and factors, or a round trip drifts.
     */
    public static float revertUnit(Float valToBeUpdate, String mode, String newValue) {
        if (mode.contentEquals(Constants.lengthCategoryKey)) {
            if (newValue.contentEquals(Constants.lengthUnitMm)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Constants.lengthUnitCm)) {
                return (valToBeUpdate / 10f);
            } else if (newValue.contentEquals(Constants.lengthUnitM)) {
                return (valToBeUpdate / 1000f);
            } else if (newValue.contentEquals(Constants.lengthUnitMicron)) {
                // Dividing by 0.001f multiplies by about 1000, so the float result can carry a
                // small rounding error.
                return (valToBeUpdate / 0.001f);
            } else if (newValue.contentEquals(Constants.lengthUnitInch)) {
                return (valToBeUpdate / 25.4f);
            } else if (newValue.contentEquals(Constants.lengthUnitFoot)) {
                return (valToBeUpdate / 304.8f);
            }
        } else if (mode.contentEquals(Constants.loadCategoryKey)) {
            if (newValue.contentEquals(Constants.forceUnitN)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Constants.forceUnitMilliN)) {
                return (valToBeUpdate / 0.001f);
            } else if (newValue.contentEquals(Constants.forceUnitKiloN)) {
                return (valToBeUpdate / 1000f);
            } else if (newValue.contentEquals(Constants.forceUnitKgf)) {
                return (valToBeUpdate / 9.80655f);
            } else if (newValue.contentEquals(Constants.forceUnitLbf)) {
                return (valToBeUpdate / 4.448222f);
            } else if (newValue.contentEquals(Constants.forceUnitDyne)) {
                return (valToBeUpdate / 0.00001f);
            }
        } else if (mode.contentEquals(Constants.stressCategoryKey)) {
            if (newValue.contentEquals(Constants.stressUnitMpa)) {
                return (valToBeUpdate * 1f);
            } else if (newValue.contentEquals(Constants.stressUnitPa)) {
                return (valToBeUpdate / 0.000001f);
            } else if (newValue.contentEquals(Constants.stressUnitGpa)) {
                return (valToBeUpdate / 1000f);
            } else if (newValue.contentEquals(Constants.stressUnitKgfPerMm2)) {
                return (valToBeUpdate / 9.80665f);
            } else if (newValue.contentEquals(Constants.stressUnitPsi)) {
                return (valToBeUpdate / 0.006894757f);
            } else if (newValue.contentEquals(Constants.stressUnitPsf)) {
                return (valToBeUpdate / 4.78803f);
            }
        } else if (mode.contentEquals(Constants.lengthCategory2Key)) {
            if (newValue.contentEquals(Constants.areaUnitMm2)) {
                return (valToBeUpdate);
            } else if (newValue.contentEquals(Constants.areaUnitCm2)) {
                return (valToBeUpdate / (float) Math.pow(10, 2));
            } else if (newValue.contentEquals(Constants.areaUnitM2)) {
                return (valToBeUpdate / (float) Math.pow(1000, 2));
            } else if (newValue.contentEquals(Constants.areaUnitMicron2)) {
                return (valToBeUpdate / (float) Math.pow(0.001f, 2));
            } else if (newValue.contentEquals(Constants.areaUnitInch2)) {
                return (valToBeUpdate / (float) Math.pow(25.4f, 2));
            } else if (newValue.contentEquals(Constants.areaUnitFoot2)) {
                return (valToBeUpdate / (float) Math.pow(304.8f, 2));
            }
        } else if (mode.contentEquals(Constants.lengthCategory4Key)) {
            if (newValue.contentEquals(Constants.inertiaUnitMm4)) {
                return (valToBeUpdate);
            } else if (newValue.contentEquals(Constants.inertiaUnitCm4)) {
                return (valToBeUpdate / (float) Math.pow(10, 4));
            } else if (newValue.contentEquals(Constants.inertiaUnitM4)) {
                return (valToBeUpdate / (float) Math.pow(1000, 4));
            } else if (newValue.contentEquals(Constants.inertiaUnitMicron4)) {
                return (valToBeUpdate / (float) Math.pow(0.001f, 4));
            } else if (newValue.contentEquals(Constants.inertiaUnitInch4)) {
                return (valToBeUpdate / (float) Math.pow(25.4f, 4));
            } else if (newValue.contentEquals(Constants.inertiaUnitFoot4)) {
                return (valToBeUpdate / (float) Math.pow(304.8f, 4));
            }
        }
        return valToBeUpdate;
    }
}

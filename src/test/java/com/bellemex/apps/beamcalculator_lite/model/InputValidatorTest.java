/*
 * Pins which strings InputValidator.isValidNumber accepts: unsigned decimals with an optional dot,
 * and no exponents, spaces or signs.
 */
package com.bellemex.apps.beamcalculator_lite.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidatorTest {

    @Test
    public void acceptsPlainPositiveDecimals() {
        for (String good : new String[]{"12", "12.", ".5", "0.5", "2.25", "00", "0.00"}) {
            assertTrue(good, InputValidator.isValidNumber(good));
        }
    }

    @Test
    public void rejectsEmptyZeroSignsExponentsAndText() {
        // These four spellings of zero fail, yet "00" and "0.00" pass above, so the rule goes by
        // the text and not by the numeric value.
        for (String bad : new String[]{"", "0", "0.", ".", ".0", "0.0", "-1", "+1", "1e5", "abc", "1 2", "1.2.3"}) {
            assertFalse(bad, InputValidator.isValidNumber(bad));
        }
    }
}

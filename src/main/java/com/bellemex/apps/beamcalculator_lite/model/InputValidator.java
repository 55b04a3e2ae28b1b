/*
 * Decides whether typed text is an unsigned decimal made of digits with an optional point and
 * fraction, with no sign or exponent.
 */
package com.bellemex.apps.beamcalculator_lite.model;

import java.util.regex.Pattern;

public class InputValidator {

    public static boolean isValidNumber(String inputString){
        Pattern pattern1 = Pattern.compile("^(([0-9]{1,})?\\.[0-9]{1,})?$");
        Pattern pattern2 = Pattern.compile("^([0-9]{1,})$");
        Pattern pattern3 = Pattern.compile("^(([0-9]{1,})?\\.)?$");
        Pattern pattern4 = Pattern.compile("^(([0-0]{1,})\\.[1-9]{1,})?$");

        // Text is accepted if any pattern matches, unless it is empty or an exact zero spelling;
        // "1." passes through pattern3, while "00" or "0.00" still pass.
        return (pattern1.matcher(inputString).matches() || pattern2.matcher(inputString).matches() ||
                pattern3.matcher(inputString).matches() || pattern4.matcher(inputString).matches()) &&
                !inputString.equals("0") && !inputString.equals("0.0") && !inputString.equals(".") &&
                !inputString.equals("0.") && !inputString.equals(".0") && !inputString.equals("");
    }

}

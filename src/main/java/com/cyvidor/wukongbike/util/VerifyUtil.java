/*
 * Checks whether a string is a mainland mobile number.
 */
package com.cyvidor.wukongbike.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyUtil {

    /**
     * A mainland mobile number: 11 digits, "1" then 3-9, e.g. "13800138000".
     */
    private static final String REG_EX_PHONE="^1[3-9]\\d{9}$";

    public static boolean verifyNumber(String num){
        Pattern pattern=Pattern.compile(REG_EX_PHONE);
        Matcher matcher=pattern.matcher(num);
        // matches() requires the whole string to fit the pattern, so "12345678901" fails on its
        // second digit and a 12-digit number fails on length. A null input throws.
        return matcher.matches();
    }
}

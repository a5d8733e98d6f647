/*
 * Classifies a bike number string by its digit pattern, returning one of four int codes or -1.
 */
package com.cyvidor.wukongbike.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BikeNumUtil {

    public static final int TYPE_JX=0xff;
    public static final int TYPE_ZN=0xfe;
    public static final int TYPE_IMEI=0xfc;
    public static final int TYPE_OLD=0xfd;

    private static final String REG_EX_IMEI="^\\d{15}$";
    private static final String REG_EX_JX="^\\d{4}[0-4]\\d{5}$";
    /**
     * The two ten-digit formats differ only in the fifth digit. "1234012345" has 0 there and is
     * JX; "1234512345" has 5 there and is ZN.
     */
    private static final String REG_EX_ZN="^\\d{4}[5-9]\\d{5}$";
    /**
     * The four patterns cannot overlap: OLD is five characters long, JX and ZN are ten, and IMEI
     * is fifteen. The order of the checks in getType therefore does not change the result.
     */
    private static final String REG_EX_OLD="^00\\d{3}$";

    public static boolean isJx(String num){
        Pattern pattern=Pattern.compile(REG_EX_JX);
        Matcher matcher=pattern.matcher(num);
        return matcher.matches();
    }

    public static boolean isZn(String num){
        Pattern pattern=Pattern.compile(REG_EX_ZN);
        Matcher matcher=pattern.matcher(num);
        return matcher.matches();
    }

    public static boolean isOld(String num){
        Pattern pattern=Pattern.compile(REG_EX_OLD);
        Matcher matcher=pattern.matcher(num);
        return matcher.matches();
    }

    public static boolean isImei(String num){
        Pattern pattern=Pattern.compile(REG_EX_IMEI);
        Matcher matcher=pattern.matcher(num);
        return matcher.matches();
    }

    /**
     * Returns -1 for an empty string or for one containing letters or spaces, such as
     * "1234A12345". A null argument throws NullPointerException from Pattern.matcher.
     */
    public static int getType(String num){
        if(isJx(num)){
            return TYPE_JX;
        }else if(isZn(num)){
            return TYPE_ZN;
        }else if(isOld(num)){
            return TYPE_OLD;
        }else if(isImei(num)){
            return TYPE_IMEI;
        }else{
            return -1;
        }
    }
}

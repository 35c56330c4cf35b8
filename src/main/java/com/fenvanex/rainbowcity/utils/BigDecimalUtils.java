package com.fenvanex.rainbowcity.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and progress arithmetic. Rounding is half up, so 0.125 at scale 2 gives 0.13.
 */
public class BigDecimalUtils {

    public static BigDecimal round(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal sub(BigDecimal a, BigDecimal b) {
        return a.subtract(b);
    }

    public static BigDecimal mul(BigDecimal a, BigDecimal b) {
        return a.multiply(b);
    }

    /**
     * a / b with scale decimal places. b must not be zero.
     */
    public static BigDecimal div(BigDecimal a, BigDecimal b, int scale) {
        return a.divide(b, scale, RoundingMode.HALF_UP);
    }
}

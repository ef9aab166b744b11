package com.cynerix.noruler.utils;

import java.math.BigDecimal;

public class AlgorithmUtils {
    /**
     * 获取保留两位的小数
     *
     * @param value 小数
     */
    public static double getDouble(Double value) {
        // Rounds half-up to two places from the value's decimal form, e.g. 0.125 gives 0.13 and
        // 2.675 gives 2.68. A null value throws on unboxing.
        BigDecimal b = BigDecimal.valueOf(value);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    /**
     * 将小数转为 BigDecimal 的字符串形式
     *
     * @param value 小数
     */
    public static String getChangeDouble(Double value) {
        // Building from the string form keeps the short decimal text, e.g. 0.1 gives "0.1".
        BigDecimal b = new BigDecimal(value + "");
        return b.toString();
    }
}

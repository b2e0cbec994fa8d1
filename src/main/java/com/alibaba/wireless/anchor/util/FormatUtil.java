/*
 * Splits a number into a two-decimal display string and a Chinese unit label, returned as {value,
 * unit}.
 */
package com.alibaba.wireless.anchor.util;

import java.text.DecimalFormat;

public final class FormatUtil {
    private FormatUtil() {
    }

    /**
     * Values above 1,000,000 are divided by 1,000,000 and labelled 万元; the rest are divided by 100
     * and labelled 元. So 2,500,000 gives {"2.50","万元"} and 12,345 gives {"123.45","元"}.
     */
    public static String[] foramt(double data) {
        String[] priceUnit = new String[2];
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (data > 1000000.0D) {
            priceUnit[0] = decimalFormat.format(data / 1000000.0D);
            priceUnit[1] = "万元";
        } else {
            priceUnit[0] = decimalFormat.format(data / 100.0D);
            priceUnit[1] = "元";
        }

        return priceUnit;
    }

    /**
     * Counts above 10,000 become ten-thousands with two decimals, so 25,000 gives {"2.50","万个"}.
     * Smaller counts stay whole, so 10000 gives {"10000","个"}.
     */
    public static String[] foramt2(int data) {
        String[] priceUnit = new String[2];
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (data > 10000) {
            float f = (float)data / 10000.0F;
            priceUnit[0] = decimalFormat.format((double)f);
            priceUnit[1] = "万个";
        } else {
            priceUnit[0] = data + "";
            priceUnit[1] = "个";
        }

        return priceUnit;
    }
}

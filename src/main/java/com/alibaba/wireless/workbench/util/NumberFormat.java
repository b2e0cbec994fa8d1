package com.alibaba.wireless.workbench.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Formats the workbench's figures for display: digits grouped by thousands, at most two decimals.
 * Text that is not a number is shown as it is.
 */
public class NumberFormat {

    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        try {
            return new DecimalFormat("#,##0.##").format(new BigDecimal(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * The text of a figure with its unit styling. A plain string carries no colours or sizes, so
     * the text is the formatted figure; the caller sets size and colour on its view.
     */
    public static String formatNumber(String number, int numberSize, String numberColor, String numberTextSize,
                                      int unitSize, String unitColor, String unitStyle,
                                      int adjustLength, int adjustSize, int scale) {
        return formatNumber(number);
    }
}

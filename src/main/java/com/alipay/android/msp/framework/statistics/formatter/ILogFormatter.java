package com.alipay.android.msp.framework.statistics.formatter;

/**
 * A statistics log part that prints itself as one log text.
 */
public interface ILogFormatter {

    String format();
}

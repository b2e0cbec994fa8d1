/*
 * Base for one section of a statistics log record: each subclass lists its values, and format
 * joins them with "," after blanks become "-" and reserved delimiter characters become their
 * full-width forms. The id names the section, isSupportArray marks sections that may appear more
 * than once, and getDefault(n) builds an all-placeholder row of n values. The containers call
 * format, order and getPrefix on these objects when building a record.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;
import com.alipay.android.msp.framework.statistics.formatter.ILogFormatter;

/**
 * 日志字段（cn/cv->f）
 * 
 */
public abstract class LogField implements ILogFormatter {

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    /**
     * Placeholder written for any empty value; it is not changed by filter, so it survives into
     * the output as "-".
     */
    protected static final String fieldValue           = "-";

    /** 字段标识 */
    protected String              id;
    /** 是否为数组值 */
    protected boolean             isSupportArray       = false;
    /** 字段间分隔符 */
    protected String              fieldSeparator       = StatisticConstants.FIELD_SEPARATOR[0];

    /**
     * Subclasses pass one of the StatisticConstants identifiers, for example IDENTIFY_APP.
     */
    protected LogField(String id) {
        this.id = id;
    }

    /**
     * 是否支持数组值
     * @return 是否为数组值
     */
    public boolean isSupportArray() {
        return isSupportArray;
    }

    /**
     * 获取字段标识
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * 获取排序序号
     * @return 序号值
     */
    public int order() {
        return 0;
    }

    /**
     * 设置属性值为特定值，若为空，设置为“-”
     * @param propertyValue 要传入的值
     * @return 制定的值或默认值
     */
    protected String getValue(String propertyValue) {
        // TextUtils.isEmpty treats both null and "" as empty, so both become "-".
        return TextUtils.isEmpty(propertyValue) ? fieldValue : propertyValue;
    }

    /**
     * 转义字段里的非法字符
     * @param text 字段数据内容
     * @return 字段数据处理后的内容
     */
    public String filter(String text) {
        // Null or empty text is returned as it is; format never reaches this case because getValue
        // has already turned it into "-".
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // 替换合法字符
        return text.replace(StatisticConstants.RECORD_START[0], StatisticConstants.RECORD_START[1])
            .replace(StatisticConstants.RECORD_END[0], StatisticConstants.RECORD_END[1])
            .replace(StatisticConstants.CONTAINER_START[0], StatisticConstants.CONTAINER_START[1])
            .replace(StatisticConstants.CONTAINER_END[0], StatisticConstants.CONTAINER_END[1])
            .replace(StatisticConstants.CONTAINER_SEPARATOR[0],
                StatisticConstants.CONTAINER_SEPARATOR[1])
            .replace(StatisticConstants.CONTAINER_ARRAY_SEPARATOR[0],
                StatisticConstants.CONTAINER_ARRAY_SEPARATOR[1])
            .replace(StatisticConstants.FIELD_SEPARATOR[0], StatisticConstants.FIELD_SEPARATOR[1])
            .replace(StatisticConstants.FIELD_SEPARATOR_ARRAY[0],
                StatisticConstants.FIELD_SEPARATOR_ARRAY[1]);
    }

    /**
     * 格式化数据
     * @param fieldArray
     * @return
     */
    protected String format(String... fieldArray) {
        // An empty argument list returns null instead of an empty string.
        if (fieldArray == null || fieldArray.length == 0) {
            return null;
        }
        // Each value goes through getValue first, then filter, so format("x", null, "y") gives
        // "x,-,y".
        StringBuilder sb = new StringBuilder(filter(getValue(fieldArray[0])));
        for (int i = 1; i < fieldArray.length; i++) {
            sb.append(fieldSeparator).append(filter(getValue(fieldArray[i])));
        }
        return sb.toString();
    }

    /**
     * 设置默认值
     * @param length
     * @return
     */
    protected String getDefault(int length) {
        // getDefault(3) yields "-,-,-"; zero or a negative length yields null.
        if (length <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(fieldValue);
        for (int i = 0; i < length - 1; i++) {
            sb.append(fieldSeparator).append(fieldValue);
        }
        return sb.toString();
    }

    @Override
    public abstract String format();

    /**
     * 获取默认值
     * @return
     */
    public abstract String getDefault();

    public abstract String getPrefix();
}

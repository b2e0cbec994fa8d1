/*
 * Base for containers that wrap one or more log fields and turn them into a single parenthesised
 * segment of a log record. Each container carries an integer index, and compareTo orders
 * containers by it, so sorting a list of containers puts their segments in index order. Subclasses
 * supply format and putField; a container with nothing in it formats to getDefault, which is
 * "(-)".
 */
package com.alipay.android.msp.framework.statistics.container;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;
import com.alipay.android.msp.framework.statistics.formatter.ILogFormatter;
import com.alipay.android.msp.framework.statistics.logfield.LogField;

/**
 * 日志字段容器（p/c->cn/cv）（源于logField）
 * 
 */
public abstract class AbstractLogFieldContainer implements ILogFormatter,
        Comparable<AbstractLogFieldContainer> {

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    /** 默认的值域开始符号 */
    protected static String defaultContainerStart = StatisticConstants.CONTAINER_START[0];
    /** 默认的值域结束符号 */
    protected static String defaultContainerEnd = StatisticConstants.CONTAINER_END[0];

    /**
     * Position of this container within a record; only compareTo and getIndex read it.
     */
    protected int           index;

    public AbstractLogFieldContainer(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 获取默认的字段容器字符串
     * @return
     */
    public static String getDefault() {
        return defaultContainerStart + "-" + defaultContainerEnd;
    }

    /**
     *  填充格式化后的log field
     * @param field log field
     */
    public abstract void putField(LogField field);

    /**
     * A null argument compares as equal, so it never throws; otherwise smaller indexes sort first.
     */
    @Override
    public int compareTo(AbstractLogFieldContainer other) {
        if (other == null) {
            return 0;
        }
        if (getIndex() > other.getIndex()) {
            return 1;
        } else if (getIndex() < other.getIndex()) {
            return -1;
        }
        return 0;
    }

}

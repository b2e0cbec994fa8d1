/*
 * Holds several log fields and formats them as one parenthesised segment whose items are joined by
 * "^". Fields are sorted by order() before output, the first field's prefix is written right after
 * the opening bracket, and items that hold only default placeholders are dropped, except for the
 * last one, which is always written.
 */
package com.alipay.android.msp.framework.statistics.container;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;
import com.alipay.android.msp.framework.statistics.logfield.LogField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 日志字段数组容器
 * 
 */
public class LogArrayFieldContainer extends AbstractLogFieldContainer {

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    /** log field 列表 */
    protected List<LogField> logFields;
    /**数组内的分隔符*/
    protected String         defaultItemSeparator = StatisticConstants.CONTAINER_ARRAY_SEPARATOR[0];

    /**
     * The field list is created lazily by the first putField, so a new container formats to "(-)"
     * until something is added.
     */
    public LogArrayFieldContainer(int index) {
        super(index);
    }

    @Override
    public String format() {
        if (logFields == null || logFields.size() == 0) {
            return getDefault();
        }
        // 排序
        Collections.sort(logFields, new Comparator<LogField>() {
            // Collections.sort is stable, and every field class shown returns 0 from order(), so
            // fields keep the order in which they were added.
            @Override
            public int compare(LogField o1, LogField o2) {
                return o1.order() - o2.order();
            }
        });
        StringBuilder formatBuilder = new StringBuilder();
        formatBuilder.append(defaultContainerStart);
        String modelDetail = logFields.get(0).getPrefix();
        if (!TextUtils.isEmpty(modelDetail)) {
            formatBuilder.append(modelDetail);
        }
        for (int index = 0; index < logFields.size() - 1; index++) {
            String value = logFields.get(index).format();
            // Commas and dashes are removed before the emptiness check, so a value made only of
            // "-" placeholders and "," separators counts as empty; real content in a field has
            // already had its ASCII commas changed to full-width ones by filter, so those survive.
            if (!value.replace(",", "").replace("-", "").isEmpty()) {//跳过只含默认值的项
                formatBuilder.append(value).append(defaultItemSeparator);
            }
        }
        // The last item is appended without the check and without a trailing "^", so the segment
        // never ends with a separator.
        formatBuilder.append(logFields.get(logFields.size() - 1).format());
        formatBuilder.append(defaultContainerEnd);
        return formatBuilder.toString();
    }

    @Override
    public void putField(LogField field) {
        if (logFields == null) {
            logFields = new ArrayList<LogField>();
        }
        logFields.add(field);
    }
}

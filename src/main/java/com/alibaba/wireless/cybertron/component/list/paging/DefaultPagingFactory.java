/*
 * Chooses a paging strategy by name. "page" gives page-index paging that starts at startIndex,
 * while "offset" and any other name give offset paging, which ignores startIndex.
 */
package com.alibaba.wireless.cybertron.component.list.paging;

public class DefaultPagingFactory {

    /**
     * Builds strategies that read ListComponentData, and a null pattern makes the string switch
     * throw.
     */
    public static Paging create(String pattern, String dataKey, int startIndex) {
        switch (pattern) {
            case "page":
                return new DefaultIndexPaging(dataKey, startIndex);
            case "offset":
                return new DefaultOffsetPaging(dataKey);
            default:
                return new DefaultOffsetPaging(dataKey);
        }
    }

    /**
     * Same choice, but for strategies that read plain JSONObject responses.
     */
    public static Paging createJsonPaging(String pattern, String dataKey, int startIndex) {
        switch (pattern) {
            case "page":
                return new DefaultIndexJsonPaging(dataKey, startIndex);
            case "offset":
                return new DefaultOffsetJsonPaging(dataKey);
            default:
                return new DefaultOffsetJsonPaging(dataKey);
        }
    }
}

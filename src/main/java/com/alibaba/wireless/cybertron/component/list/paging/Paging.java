package com.alibaba.wireless.cybertron.component.list.paging;

import java.util.Map;

/**
 * Paging of a list component: reads each response page and gives the parameters of the next
 * request.
 *
 * @param <T> the response data of one page
 */
public interface Paging<T> {

    /**
     * pageMode 1 means the list was refreshed from its first page.
     */
    void process(T outputData, int pageMode);

    Map<String, Object> getNextPageParam();

    boolean isHaveMore();

    int getCurrentItemNum();
}

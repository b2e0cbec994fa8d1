package com.taobao.message.search.engine.module;

/**
 * One highlighted stretch of a search result's text: start included, end excluded.
 */
public class SearchHighLightRange {

    private final int start;
    private final int end;

    public SearchHighLightRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}

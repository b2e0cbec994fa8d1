package com.alibaba.wireless.voiceofusers.monitor;

import java.util.List;

/**
 * A source of feedback report lines: the description shown with the report and the file text.
 */
public interface IMonitor {

    void prepare();

    List<LogElement> outputDesc();

    List<LogElement> outputFile();

    class LogElement {
        public String title;
        public String desc;

        public LogElement() {
        }

        public LogElement(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }
    }

    /**
     * A titled group of elements, written as one section.
     */
    class LogGroupElement extends LogElement {
        public List<LogElement> elements;
    }
}

// Stand-in for the APM white-screen detector SDK: the pages it treats as simple pages and the
// pages it leaves out of white-screen detection.
package com.taobao.monitor.terminator.configure;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PageConfigure {

    private static final Set<String> simplePages = new CopyOnWriteArraySet<>();
    private static final Set<String> whitePages = new CopyOnWriteArraySet<>();

    public static void addSimplePage(String pageName) {
        simplePages.add(pageName);
    }

    public static void addWhitePage(String pageName) {
        whitePages.add(pageName);
    }
}

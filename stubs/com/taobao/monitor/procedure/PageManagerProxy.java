// Stand-in for the APM SDK (com.taobao.monitor.procedure): the measured pages, one group per
// view; a group keeps the first-screen calculators set for its views.
package com.taobao.monitor.procedure;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class PageManagerProxy {
    public static final PageManagerProxy PROXY = new PageManagerProxy();

    public static class PageGroup {
        private final Map<View, IPage.IFspBackCalculator> calculators = new WeakHashMap<>();

        public synchronized void setFspBackCalculator(View view, IPage.IFspBackCalculator calculator) {
            calculators.put(view, calculator);
        }
    }

    private final Map<View, PageGroup> groups = new WeakHashMap<>();

    public synchronized PageGroup getPageGroup(View view) {
        PageGroup group = groups.get(view);
        if (group == null) {
            group = new PageGroup();
            groups.put(view, group);
        }
        return group;
    }
}

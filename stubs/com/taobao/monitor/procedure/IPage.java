// Stand-in for the APM SDK (com.taobao.monitor.procedure): a measured page, the data it takes
// and the calculator that works out its first screen after the fact.
package com.taobao.monitor.procedure;

import java.util.Map;

public interface IPage {

    interface IFspBackCalculator {
        BackCalculateResult doBackCalculate(IPage page);
    }

    interface IPageDataSetter {
        void onStage(String name, long timestamp);

        void addProperty(String key, Object value);

        void addBiz(String key, Map<String, Object> data);
    }

    IPageDataSetter getPageDataSetter();
}

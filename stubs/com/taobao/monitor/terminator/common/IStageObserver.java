// Stand-in for the APM white-screen detector SDK: the observer told of the stages of a page the
// detector looks at.
package com.taobao.monitor.terminator.common;

import java.util.Map;

public interface IStageObserver {

    void onStage(String pageName, String stage, Map<String, Object> params);
}

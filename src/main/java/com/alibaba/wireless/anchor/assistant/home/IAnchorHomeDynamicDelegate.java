package com.alibaba.wireless.anchor.assistant.home;

import com.alibaba.wireless.anchor.assistant.home.AnchorBottomNavigationInfo.Tab;
import com.alibaba.wireless.rehoboam.runtime.ui.RunningUI;

import java.util.List;

/**
 * The anchor home's parts that come from outside: its bottom tabs and the pop layer it asks for.
 */
public interface IAnchorHomeDynamicDelegate {

    void getBottomNavigationInfo();

    void onBottomInfoCallback(List<Tab> bottomNavigationInfo, boolean notify);

    void requestPop(RunningUI runningUI);
}

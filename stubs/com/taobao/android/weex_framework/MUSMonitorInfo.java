// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the monitoring facts
// of one page instance, handed along with template downloads; nothing is monitored here.
package com.taobao.android.weex_framework;

public class MUSMonitorInfo {
}

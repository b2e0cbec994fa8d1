// Stand-in for the muise renderer (com.taobao.android.muise_sdk): the monitoring facts of one page
// instance, handed along with template downloads; nothing is monitored here.
package com.taobao.android.muise_sdk;

public class MUSMonitorInfo {
}

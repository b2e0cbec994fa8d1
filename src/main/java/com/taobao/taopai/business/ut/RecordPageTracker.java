package com.taobao.taopai.business.ut;

import java.util.Map;

public class RecordPageTracker {
    public static int TRACKER = 95311;

    public RecordPageTracker() {
    }

    public RecordPageTracker(String arg0, String arg1) {
    }

    public void getPageProperties(Map<String, String> arg0) {
    }
}

package com.taobao.taopai.business.ut;

public class SocialVideoPreviewPageTracker {
    public static int TRACKER = 95311;
}

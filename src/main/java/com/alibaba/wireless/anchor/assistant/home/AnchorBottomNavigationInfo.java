package com.alibaba.wireless.anchor.assistant.home;

/**
 * Bottom tabs of the anchor home: each tab's code (home, message, my, or another page), title and
 * the page url of a tab that shows a web page.
 */
public class AnchorBottomNavigationInfo {

    public static class Tab {
        public String code;
        public String title;
        public String url;
    }
}

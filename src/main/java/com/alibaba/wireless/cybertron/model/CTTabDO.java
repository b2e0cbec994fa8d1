package com.alibaba.wireless.cybertron.model;

/**
 * One tab of a cybertron tab bar: its title, the page it shows and its title style.
 */
public class CTTabDO {
    public String title;
    public String iconImageUrl;
    public String url;
    public String type;
    /** "H5" shows the url in a web page; anything else renders a cybertron page. */
    public String renderType;
    public String pageName;
    public String isTodayRecommend;
    /** Sub items; a JSONArray whose first entry may carry the url to show. */
    public Object items;
    public String titleColor;
    public String selectedTitleColor;
    public int titleFontSize = 14;
    public int selectedTitleFontSize = 14;
    public String titleFontTheme;
    public String selectedTitleFontTheme;
}

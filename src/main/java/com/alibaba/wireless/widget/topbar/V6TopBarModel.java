package com.alibaba.wireless.widget.topbar;

import java.util.List;

/**
 * What a top bar shows: its title, the title's and the bar's background colours, the buttons on
 * the bar and those under its "more" button (JSON objects, each named by "title").
 */
public class V6TopBarModel {
    private String title;
    private String titleBackgroud;
    private String topBarBackground;
    private List<?> barBtnList;
    private List<?> moreBtnList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleBackgroud() {
        return titleBackgroud;
    }

    public void setTitleBackgroud(String titleBackgroud) {
        this.titleBackgroud = titleBackgroud;
    }

    public String getTopBarBackground() {
        return topBarBackground;
    }

    public void setTopBarBackground(String topBarBackground) {
        this.topBarBackground = topBarBackground;
    }

    public List<?> getBarBtnList() {
        return barBtnList;
    }

    public void setBarBtnList(List<?> barBtnList) {
        this.barBtnList = barBtnList;
    }

    public List<?> getMoreBtnList() {
        return moreBtnList;
    }

    public void setMoreBtnList(List<?> moreBtnList) {
        this.moreBtnList = moreBtnList;
    }
}

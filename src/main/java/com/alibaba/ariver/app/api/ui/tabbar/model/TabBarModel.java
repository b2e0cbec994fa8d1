package com.alibaba.ariver.app.api.ui.tabbar.model;

import java.io.Serializable;

/**
 * The tab bar of a mini-app, as a tab bar query answers it.
 */
public class TabBarModel implements Serializable {
}

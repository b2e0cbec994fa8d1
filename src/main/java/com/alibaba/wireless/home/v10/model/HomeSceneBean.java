package com.alibaba.wireless.home.v10.model;

/**
 * One scene (tab) of the home page; its name keys the scene's cached data.
 */
public class HomeSceneBean {

    public String sceneName;
}

/*
 * Remembers the two most recent distinct page names passed to setPreSceneName, shared through one
 * eagerly built instance.
 */
package com.alibaba.wireless.behavior;

import android.text.TextUtils;

public class PreSceneManager {

    private String preSceneName = "";
    private String preTwoSceneName = "";
    private static PreSceneManager instance = new PreSceneManager();

    private PreSceneManager() {

    }

    public static PreSceneManager getInstance() {
        return instance;
    }


    /**
     * Shifts history only on change: after A then B, pre is B and preTwo A; empty, repeated or
     * bare "Page_" names are ignored.
     */
    public void setPreSceneName(String pageName) {
        if (TextUtils.isEmpty(pageName) || pageName.equals(preSceneName) || pageName.equals("Page_")) {
            return;
        }
        preTwoSceneName = preSceneName;
        preSceneName = pageName;
    }


    public String getPreSceneName() {
        return preSceneName;
    }


    public String getPreTwoSceneName() {
        return preTwoSceneName;
    }
}

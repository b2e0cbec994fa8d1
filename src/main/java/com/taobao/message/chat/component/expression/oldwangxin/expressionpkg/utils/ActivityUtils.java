package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Page helpers of the expression pages; currentPage is the page the user is on (for tracking).
 */
public class ActivityUtils {

    public static String currentPage;

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}

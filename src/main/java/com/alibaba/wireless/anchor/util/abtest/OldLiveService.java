/*
 * Live test group with an id other than the new one, so isNew returns false.
 */
package com.alibaba.wireless.anchor.util.abtest;

public class OldLiveService extends LiveABTest {


    @Override
    public String getGroupId() {
        return "182700";
    }
}

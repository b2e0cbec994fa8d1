/*
 * Live test group whose id is the one LiveABTest.isNew treats as new.
 */
package com.alibaba.wireless.anchor.util.abtest;

public class NewLiveService extends LiveABTest {


    @Override
    public String getGroupId() {
        return "182701";
    }
}

package com.alibaba.wireless.abtest;

/**
 * The group that runs the new login task.
 */
public class NewBucket extends LoginTaskABTest {
    @Override
    public String getGroupId() {
        return GROUP_NEW;
    }
}

package com.alibaba.wireless.abtest;

/**
 * The group that keeps the old login task.
 */
public class OldBucket extends LoginTaskABTest {
    @Override
    public String getGroupId() {
        return "old";
    }
}

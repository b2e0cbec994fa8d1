/*
 * Seckill test group whose id is the one SeckillABTest.isNew treats as new.
 */
package com.alibaba.wireless.anchor.util.abtest;

public class NewSeckillService extends SeckillABTest {


    @Override
    public String getGroupId() {
        return "182705";
    }
}

package com.alibaba.wireless.ut.core;

/**
 * Where the spm (position code a.b.c.d) of pages and their controls is looked up: a of the app,
 * b of a page, c of a control of that page; "" when there is none.
 */
public interface ISpmConfig {

    String getSpmA();

    String getSpmB(String bKey);

    String getSpmC(String bKey, String cKey);
}

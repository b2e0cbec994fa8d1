package com.alibaba.wireless.image.fresco.view;

/**
 * Holds the factory that makes the image views' diagnose paths; the diagnose set-up
 * (InitDiagnoseTask) sets it.
 */
public class DPathAdapter {

    private static volatile DPathBrigeFactory sFactory;

    public static void initDPathBrigeFactory(DPathBrigeFactory factory) {
        sFactory = factory;
    }
}

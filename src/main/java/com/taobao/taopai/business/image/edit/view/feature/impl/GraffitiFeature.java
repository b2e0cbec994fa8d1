/*
 * Holds a list of segments, read through getSegments; Segment itself has no members.
 */
package com.taobao.taopai.business.image.edit.view.feature.impl;

import java.util.List;

public class GraffitiFeature {
    private List<Segment> segments;

    public List<Segment> getSegments() {
        return segments;
    }

    public static class Segment {
    }
}

/*
 * Visitor with one visit overload each for producer, blank, playlist, playlist entry, track and
 * tractor elements.
 */
package com.taobao.taopai.business.template.mlt;

public interface MLTProducerVisitor {
    void visit(MLTBasicProducerElement arg0);

    void visit(MLTBlankElement arg0);

    void visit(MLTPlaylistElement arg0);

    void visit(MLTPlaylistEntryElement arg0);

    void visit(MLTTrackElement arg0);

    void visit(MLTTractorElement arg0);
}

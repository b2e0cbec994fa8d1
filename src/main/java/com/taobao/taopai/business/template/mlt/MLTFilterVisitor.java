/*
 * Visitor with one visit overload per filter element type, chosen by the argument's static type.
 */
package com.taobao.taopai.business.template.mlt;

public interface MLTFilterVisitor {
    void visit(MLTAnimationFilterElement arg0);

    void visit(MLTAudioMixFilterElement arg0);

    void visit(MLTGLFaceFilterElement arg0);

    void visit(MLTGLTableFilterElement arg0);

    void visit(MLTOpenGLFilterElement arg0);
}

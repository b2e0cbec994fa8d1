/*
 * Checks that measuring a rich-text node with line spacing doesn't change how a sibling node
 * without spacing measures afterwards. Two nodes with the same two-line text share one parent. The
 * plain node is measured, then the spaced one, then the plain one again, and its second height
 * must equal its first.
 */
package com.alibaba.wireless.seller.home.homepage.widget.richtext;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.taobao.android.dinamicx.widget.DXLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode gives real text layout, so measured heights depend on the text and its line
 * spacing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DXSellerResultRichTextViewWidgetNodeTest {

    @Test
    public void nodeWithoutLineSpacingMeasuresTheSameAfterOneWithSpacing() {
        DXLayout parent = new DXLayout();
        DXSellerResultRichTextViewWidgetNode plain = node(parent, null);
        DXSellerResultRichTextViewWidgetNode spaced = node(parent, "2.0");
        // AT_MOST 600 lets the text wrap within 600 px, and the UNSPECIFIED height lets the node
        // grow to fit all its lines.
        int width = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        plain.onMeasure(width, height);
        int alone = plain.getMeasuredHeight();
        spaced.onMeasure(width, height);
        // Measured again after the spaced node, so spacing left behind in any state the two nodes
        // share would show up as a different height.
        plain.onMeasure(width, height);

        assertEquals(alone, plain.getMeasuredHeight());
    }

    private static DXSellerResultRichTextViewWidgetNode node(DXLayout parent, String lineSpacing) {
        DXSellerResultRichTextViewWidgetNode node = new DXSellerResultRichTextViewWidgetNode();
        parent.addChild(node);
        node.onSetStringAttribute(DXSellerResultRichTextViewWidgetNode.DXSELLERRESULTRICHTEXTVIEW_TEXT, "第一行\n第二行");
        // For the plain node this sets the attribute to null rather than leaving it unset.
        node.onSetStringAttribute(DXSellerResultRichTextViewWidgetNode.DXSELLERRESULTRICHTEXTVIEW_TEXTLINESPACING, lineSpacing);
        return node;
    }
}

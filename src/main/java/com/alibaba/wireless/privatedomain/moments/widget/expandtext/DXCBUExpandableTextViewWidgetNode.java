/*
 * DinamicX widget node that renders an ExpandableTextView: text that collapses to a set number of
 * lines, with expand and collapse labels and an optional leading icon tag. The engine passes
 * attributes to the typed setters, keyed by long property ids, and the setters store them in
 * private fields. onMeasure sizes the node with a hidden LinearLayout holding two plain text
 * views, and onRenderView copies the fields onto the real view. When the user toggles the text,
 * the listener writes the new collapse state into the node and into the component data, then
 * requests layout, so the next measure uses the new line limit.
 */
package com.alibaba.wireless.privatedomain.moments.widget.expandtext;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class DXCBUExpandableTextViewWidgetNode extends DXWidgetNode {

    /**
     * Property ids that onSetIntAttribute, onSetStringAttribute and onSetDoubleAttribute compare
     * for equality to decide which field a value goes into.
     */
    public static final long DXCBUEXPANDABLETEXTVIEW_COLLAPSE = 1756244958948568923L;
    public static final long DXCBUEXPANDABLETEXTVIEW_COLLAPSEINDICATOR = -3035476131615909631L;
    public static final long DXCBUEXPANDABLETEXTVIEW_EXPANDINDICATOR = -3707277726196075220L;
    public static final long DXCBUEXPANDABLETEXTVIEW_ICONENDCOLOR = -5150839360696416309L;
    public static final long DXCBUEXPANDABLETEXTVIEW_ICONSTARTCOLOR = -5013992616063822396L;
    public static final long DXCBUEXPANDABLETEXTVIEW_ICONTEXT = 3509390044709645142L;
    public static final long DXCBUEXPANDABLETEXTVIEW_ICONTEXTCOLOR = -5952782451661642150L;
    public static final long DXCBUEXPANDABLETEXTVIEW_ICONURL = 4951885508200836195L;
    public static final long DXCBUEXPANDABLETEXTVIEW_MAXCOLLAPSEDLINES = -705331791054390807L;
    public static final long DXCBUEXPANDABLETEXTVIEW_TEXT = 38178040921L;
    public static final long DXCBUEXPANDABLETEXTVIEW_TEXTCOLOR = 5737767606580872653L;
    public static final long DXCBUEXPANDABLETEXTVIEW_TEXTSIZE = 6751005219504497256L;
    public static final long DXCBUEXPANDABLETEXTVIEW_CBUEXPANDABLETEXTVIEW = -2418441553726729181L;
    /**
     * Collapse state is held as a string; these initial values are the same as those returned by
     * getDefaultValueForStringAttr.
     */
    private String collapse = "true";
    private String collapseIndicator = "收起";
    private String expandIndicator = "展开";
    private int iconEndColor;
    private int iconStartColor;
    private String iconText;
    private int iconTextColor;
    private String iconUrl;
    /**
     * Line limit used while collapsed; onMeasure also uses it as the count above which it reserves
     * room for the indicator row.
     */
    private int maxCollapsedLines = 3;
    public static final long DXCBUEXPANDABLETEXTVIEW_TAGIMG = 10219947136694815L;    //是否展示标签，目前害没有实现

    /**
     * Views used only for measuring; onMeasure creates them on its first call and reuses them, and
     * nothing in this class attaches them to a window.
     */
    private AppCompatTextView mDXFakeIconTv;
    private LinearLayout mDXFakeLayout;
    private AppCompatTextView mDXFakeTextView;
    private String text;
    private int textColor;
    /**
     * Size in dp as a double; it is cut to an int before being turned into pixels, so 14.8 is
     * treated as 14.
     */
    private double textSize;

    public DXCBUExpandableTextViewWidgetNode() {
    }

    /**
     * Returns a fresh node with its default field values and ignores the pipeline context.
     */
    @Override
    public DXWidgetNode build(Object pipelineContext) {
        return new DXCBUExpandableTextViewWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode widgetNode, boolean deepClone) {
        // When the source is another node type, the method returns at once and skips the base
        // clone as well.
        if (!(widgetNode instanceof DXCBUExpandableTextViewWidgetNode))
            return;
        super.onClone(widgetNode, deepClone);
        DXCBUExpandableTextViewWidgetNode dxcBUExpandableTextViewWidgetNode = (DXCBUExpandableTextViewWidgetNode) widgetNode;
        // Copies each attribute field; the measuring views are not copied, so each clone creates
        // its own on its first measure.
        collapse = dxcBUExpandableTextViewWidgetNode.collapse;
        collapseIndicator = dxcBUExpandableTextViewWidgetNode.collapseIndicator;
        expandIndicator = dxcBUExpandableTextViewWidgetNode.expandIndicator;
        iconEndColor = dxcBUExpandableTextViewWidgetNode.iconEndColor;
        iconStartColor = dxcBUExpandableTextViewWidgetNode.iconStartColor;
        iconText = dxcBUExpandableTextViewWidgetNode.iconText;
        iconTextColor = dxcBUExpandableTextViewWidgetNode.iconTextColor;
        iconUrl = dxcBUExpandableTextViewWidgetNode.iconUrl;
        maxCollapsedLines = dxcBUExpandableTextViewWidgetNode.maxCollapsedLines;
        text = dxcBUExpandableTextViewWidgetNode.text;
        textColor = dxcBUExpandableTextViewWidgetNode.textColor;
        textSize = dxcBUExpandableTextViewWidgetNode.textSize;
    }

    @Override
    protected View onCreateView(Context context) {
        return new ExpandableTextView(context);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        // Does nothing for views that are not ExpandableTextView.
        if (!(view instanceof ExpandableTextView))
            return;
        ExpandableTextView bqTextView = (ExpandableTextView) view;
        // With icon text, the view also gets the tag text, the tag colors and iconUrl; without it,
        // only the body text is set and iconUrl is not passed.
        if (!TextUtils.isEmpty(iconText)) {
            bqTextView.setTextStr(text, iconText, iconTextColor, iconStartColor, iconEndColor, iconUrl);
        } else {
            bqTextView.setTextStr(text);
        }
        bqTextView.setTextColor(textColor);
        bqTextView.setTextSize(DisplayUtil.dipToPixel((int) textSize));
        bqTextView.setCollapsedText(collapseIndicator);
        bqTextView.setExpandedText(expandIndicator);
        // Applied again on every render, because the listener below may have changed the state
        // since the attributes were set.
        bqTextView.setCollapsed(Boolean.parseBoolean(collapse));
        bqTextView.setMaxCollapsedLines(maxCollapsedLines);
        bqTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(AppCompatTextView textView, boolean isExpanded) {
                // The measured height depends on the collapse state, so a new layout pass is
                // needed for the node to take its new height.
                requestLayout();
            }

            @Override
            public void willExpandStateChange(AppCompatTextView textView, boolean isExpanded) {
                // Stores the negation of isExpanded, so a call with isExpanded true saves collapse
                // as false.
                DXRuntimeContext dxRuntimeContext = getDXRuntimeContext();
                if (dxRuntimeContext != null) {
                    Object object = dxRuntimeContext.getDxUserContext();
                    if (object instanceof DinamicContext) {
                        // keep the collapse state in the component data so it survives re-rendering
                        object = ((DinamicContext) dxRuntimeContext.getDxUserContext()).getUiComponent().getData();
                        if (object instanceof DinamicComponentData)
                            ((DinamicComponentData) object).put("collapse", String.valueOf(!isExpanded));
                    }
                }
                // Also updates the node's own field, so the onMeasure that follows requestLayout
                // in onExpandStateChanged applies the matching line limit.
                DXCBUExpandableTextViewWidgetNode.this.collapse = String.valueOf(!isExpanded);
            }
        });
    }

    /**
     * Adds nothing to the base event binding.
     */
    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    protected void onMeasure(int width, int height) {
        // These views are built from application contexts, not the render context, and are only
        // ever measured.
        if (mDXFakeLayout == null) {
            mDXFakeLayout = new LinearLayout(AppUtil.getApplication());
            mDXFakeLayout.setOrientation(LinearLayout.VERTICAL);
        }
        if (mDXFakeTextView == null) {
            mDXFakeTextView = new AppCompatTextView(DinamicXEngine.getApplicationContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mDXFakeTextView.setLayoutParams(layoutParams);
            mDXFakeLayout.addView(mDXFakeTextView);
        }
        if (mDXFakeIconTv == null) {
            mDXFakeIconTv = new AppCompatTextView(DinamicXEngine.getApplicationContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Row standing in for the expand label's height: 2dp gap above, text 2dp smaller than
            // the body, hidden until the line count passes the limit.
            layoutParams.topMargin = DisplayUtil.dipToPixel(2f);
            mDXFakeIconTv.setLayoutParams(layoutParams);
            mDXFakeIconTv.setText("展开");
            mDXFakeIconTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dipToPixel((int) textSize - 2));
            mDXFakeLayout.addView(mDXFakeIconTv);
            mDXFakeIconTv.setVisibility(View.GONE);
        }
        // This block runs only while the fake text view is empty, so in practice on the first
        // measure; later changes to text, iconText or iconUrl do not run it again.
        if (TextUtils.isEmpty(mDXFakeTextView.getText())) {
            String bqStr = text;
            if (!TextUtils.isEmpty(iconText)) {
                // Icon text goes in front and two spaces at the end, plus one more space when
                // iconUrl is set; for example, iconText A, text B and an icon image give A, B and
                // three spaces.
                bqStr = iconText + text + "  ";
            }
            if (!TextUtils.isEmpty(iconUrl)) {
                bqStr += " ";
            }
            mDXFakeTextView.setText(bqStr);
            mDXFakeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dipToPixel((int) textSize));
            // Measured before any line limit is set on this view, so getLineCount gives the full
            // number of wrapped lines.
            mDXFakeTextView.measure(width, height);
            // Example: with the default limit of 3, text that wraps to 5 lines shows the indicator
            // row; text of exactly 3 lines leaves it hidden.
            if (mDXFakeTextView.getLineCount() > maxCollapsedLines) {
                mDXFakeIconTv.setVisibility(View.VISIBLE);
            } else {
                mDXFakeIconTv.setVisibility(View.GONE);
            }
        }
        // Runs on every measure, so a toggle changes the height without the line count being
        // worked out again.
        if ("true".equals(collapse)) {
            mDXFakeTextView.setMaxLines(maxCollapsedLines);
        } else {
            mDXFakeTextView.setMaxLines(Integer.MAX_VALUE);
        }
        // The node takes the fake layout's size: the text lines up to the limit, plus the 2dp
        // margin and the indicator row when that row is visible.
        mDXFakeLayout.measure(width, height);
        setMeasuredDimension(mDXFakeLayout.getMeasuredWidth(), mDXFakeLayout.getMeasuredHeight());
    }

    @Override
    protected void onSetIntAttribute(long propertyId, int value) {
        // Ids that match none of these are passed on to the base implementation.
        if (propertyId == DXCBUEXPANDABLETEXTVIEW_ICONENDCOLOR) {
            iconEndColor = value;
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_ICONSTARTCOLOR) {
            iconStartColor = value;
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_ICONTEXTCOLOR) {
            iconTextColor = value;
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_MAXCOLLAPSEDLINES) {
            maxCollapsedLines = value;
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_TEXTCOLOR) {
            textColor = value;
        } else {
            super.onSetIntAttribute(propertyId, value);
        }
    }

    @Override
    protected void onSetStringAttribute(long propertyId, String value) {
        // Ids that match none of these are passed on to the base implementation.
        if (propertyId == DXCBUEXPANDABLETEXTVIEW_COLLAPSE) {
            collapse = value;
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_COLLAPSEINDICATOR) {
            collapseIndicator = value;
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_EXPANDINDICATOR) {
            expandIndicator = value;
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_ICONTEXT) {
            iconText = value;
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_ICONURL) {
            iconUrl = value;
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_TEXT) {
            text = value;
        } else {
            super.onSetStringAttribute(propertyId, value);
        }
    }

    @Override
    protected void onSetDoubleAttribute(long propertyId, double value) {
        // Only the text size is a double attribute here; other ids are passed on to the base
        // implementation.
        if (propertyId == DXCBUEXPANDABLETEXTVIEW_TEXTSIZE) {
            textSize = value;
        } else {
            super.onSetDoubleAttribute(propertyId, value);
        }
    }

    @Override
    public String getDefaultValueForStringAttr(long propertyId) {
        if (propertyId == DXCBUEXPANDABLETEXTVIEW_COLLAPSE) {
            return "true";
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_COLLAPSEINDICATOR) {
            return "收起";
        } else if (propertyId == DXCBUEXPANDABLETEXTVIEW_EXPANDINDICATOR) {
            return "展开";
        } else {
            return super.getDefaultValueForStringAttr(propertyId);
        }
    }

    @Override
    public int getDefaultValueForIntAttr(long propertyId) {
        // 3 is the same as the initial value of maxCollapsedLines.
        if (propertyId == DXCBUEXPANDABLETEXTVIEW_MAXCOLLAPSEDLINES) {
            return 3;
        }
        return super.getDefaultValueForIntAttr(propertyId);
    }

    /**
     * Builder the engine can use to create this widget; each call returns a new node with default
     * values.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object pipelineContext) {
            return new DXCBUExpandableTextViewWidgetNode();
        }
    }
}

/*
 * A DinamicX text widget that shows a number with a separately styled unit part. Template
 * attributes arrive as strings through onSetStringAttribute, are matched against the long key
 * constants and stored raw. Setting the number or its text size also updates the view at once with
 * a plain format and size. At render, onRenderView fills in default colors, parses the sizes and
 * adjust values with parseNumber, and hands everything to NumberFormat.formatNumber, whose result
 * becomes the text before the base rendering runs. onClone copies all nine fields, so a copy
 * renders the same.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.workbench.util.NumberFormat;
import com.taobao.android.dinamicx.widget.DXTextViewWidgetNode;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * 工作台数字文本DX
 */
public class DXSellerWorkBenchNumberTextWidgetNode extends DXTextViewWidgetNode {
    /**
     * Keys compared against the key argument of onSetStringAttribute to route each string
     * attribute to its field.
     */
    public static final long DXSELLERWORKBENCHNUMBERTEXT_UNITTEXTSIZE = 9140396830662266892L;
    public static final long DXSELLERWORKBENCHNUMBERTEXT_UNITSTYLE = -3958476006861737254L;
    public static final long DXSELLERWORKBENCHNUMBERTEXT_UNITCOLOR = -3958511857998698296L;
    public static final long DXSELLERWORKBENCHNUMBERTEXT_NUMBERSTYLE = -8272071537844043099L;
    public static final long DXSELLERWORKBENCHNUMBERTEXT_NUMBERCOLOR = -8272214732736115565L;
    public static final long DXSELLERWORKBENCHNUMBERTEXT_NUMBER = 9788374667211855L;
    public static final long DXSELLERWORKBENCHNUMBERTEXT_ADJUSTSIZE = 6223844242862811440L;
    public static final long DXSELLERWORKBENCHNUMBERTEXT_ADJUSTLENGTH = -6866036778600230151L;
    public static final long DXSELLERWORKBENCHNUMBERTEXT_NUMBERTEXTSIZE = 1282933508598026967L;
    public static final long DXSELLERWORKBENCHNUMBERTEXT_SELLERWORKBENCHNUMBERTEXT = -3838313773146662895L;

    /**
     * Raw attribute strings as the template set them; sizes and adjust values are parsed only when
     * used, and null or empty means the default applies.
     */
    private String unitColor;
    private String numberColor;
    private String number;
    private String adjustSize;
    private String adjustLength;
    private String unitTextSize;
    private String numberTextSize;
    private String unitStyle;
    private String numberStyle;


    @Override
    public DXWidgetNode build(Object o) {
        return new DXSellerWorkBenchNumberTextWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode widgetNode, boolean isOnlyImpl) {
        // The type check guards the cast; for any other node type nothing is copied, and
        // super.onClone is not called either.
        if (widgetNode != null && widgetNode instanceof DXSellerWorkBenchNumberTextWidgetNode) {
            super.onClone(widgetNode, isOnlyImpl);
            DXSellerWorkBenchNumberTextWidgetNode ele = (DXSellerWorkBenchNumberTextWidgetNode) widgetNode;
            this.adjustLength = ele.adjustLength;
            this.adjustSize = ele.adjustSize;
            this.number = ele.number;
            this.numberColor = ele.numberColor;
            this.numberStyle = ele.numberStyle;
            this.numberTextSize = ele.numberTextSize;
            this.unitColor = ele.unitColor;
            this.unitStyle = ele.unitStyle;
            this.unitTextSize = ele.unitTextSize;
        }
    }

    @Override
    protected void onRenderView(Context context, View view) {
        if (view != null) {
            // With no number the method returns before super.onRenderView, so base rendering is
            // skipped for this view.
            if (TextUtils.isEmpty(this.number)) {
                return;
            }

            // Defaults are written back into the fields, so later renders and clones keep
            // "#333333" instead of null.
            if (TextUtils.isEmpty(this.numberColor)) {
                this.numberColor = "#333333";
            }

            if (TextUtils.isEmpty(this.unitColor)) {
                this.unitColor = "#333333";
            }

            // Each missing value falls back separately, e.g. numberTextSize null gives 16,
            // unitTextSize "0" gives 11, and adjustLength "abc" gives 0.
            String numberText = NumberFormat.formatNumber(number, parseNumber(this.numberTextSize, 16), this.numberColor, this.numberStyle, parseNumber(this.unitTextSize, 11), this.unitColor, this.unitStyle,
                    parseNumber(adjustLength, 0), parseNumber(adjustSize, 0), 1);
            setText(numberText);
        }
        // Also reached when view is null, so the base class still renders in that case.
        super.onRenderView(context, view);
    }

    /**
     * "0" is treated like an empty value, so a size of zero can't be requested: "0" with default
     * 16 gives 16, "12" gives 12, and "12.5" throws NumberFormatException and gives 16.
     */
    private int parseNumber(String number, int defaultValue) {
        if (TextUtils.isEmpty(number) || "0".equals(number)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }


    @Override
    protected void onSetStringAttribute(long key, String value) {
        if (key == DXSELLERWORKBENCHNUMBERTEXT_ADJUSTLENGTH) {
            this.adjustLength = value;
        } else if (key == DXSELLERWORKBENCHNUMBERTEXT_ADJUSTSIZE) {
            this.adjustSize = value;
        } else if (key == DXSELLERWORKBENCHNUMBERTEXT_NUMBER) {
            this.number = value;
            // Shows a plainly formatted number right away; onRenderView later replaces it with the
            // fully styled text.
            setText(NumberFormat.formatNumber(value));
        } else if (key == DXSELLERWORKBENCHNUMBERTEXT_NUMBERCOLOR) {
            // 数字文字颜色
            this.numberColor = value;
            if (!TextUtils.isEmpty(value)) {
                try {
                    setTextColor(Color.parseColor(value));
                } catch (IllegalArgumentException e) {
                    // An invalid color keeps the current one.
                }
            }
        } else if (key == DXSELLERWORKBENCHNUMBERTEXT_NUMBERSTYLE) {
            this.numberStyle = value;
        } else if (key == DXSELLERWORKBENCHNUMBERTEXT_NUMBERTEXTSIZE) {
            this.numberTextSize = value;
            // The parsed value, or 16 when it is empty, "0" or not an integer, is converted with
            // dipToPixel before being applied.
            setTextSize(DisplayUtil.dipToPixel(parseNumber(value, 16)));
        } else if (key == DXSELLERWORKBENCHNUMBERTEXT_UNITCOLOR) {
            this.unitColor = value;
        } else if (key == DXSELLERWORKBENCHNUMBERTEXT_UNITSTYLE) {
            this.unitStyle = value;
        } else if (key == DXSELLERWORKBENCHNUMBERTEXT_UNITTEXTSIZE) {
            this.unitTextSize = value;
        } else {
            // Keys this widget doesn't own go to the base text widget, so standard text attributes
            // keep working.
            super.onSetStringAttribute(key, value);
        }

    }

    /**
     * Creates a fresh node on each build call, the same as the node's own build.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object o) {
            return new DXSellerWorkBenchNumberTextWidgetNode();
        }
    }

}

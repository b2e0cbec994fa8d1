/*
 * Renders a DinamicX text node whose content is a row of image icons from titleLeftIcons followed
 * by the text attribute, shown in an ETextView. String and list attributes arrive through
 * onSetStringAttribute and onSetListAttribute and are copied by onClone. For measuring,
 * onBeforeMeasure gives one ETextView, shared per thread and node class, this node's attributes
 * and layout params, and then measures it. onRenderView applies the styling and content to the
 * node's own view. Both paths build the content through getImageSpan and ETextView.setCustomText.
 */
package com.alibaba.wireless.seller.home.homepage.widget.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.android.dinamic.property.ScreenTool;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.model.DXLayoutParamAttribute;
import com.taobao.android.dinamicx.widget.DXLayout;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dinamicx.widget.utils.DXUtils;

import java.util.HashMap;

public class DXSellerResultRichTextViewWidgetNode extends DXWidgetNode {
    /**
     * Attribute index keys matched against the index passed to onSetStringAttribute and
     * onSetListAttribute.
     */
    public static final long DXSELLERRESULTRICHTEXTVIEW_DIMAGEHEIGHT     = -2029050512856648788L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_DLINEBREAKMODE = 7125723563587145572L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_DMAXLINE = 2011717846354022426L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_IOSLINESPACE = 7718909958717920651L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_SELLERRESULTRICHTEXTVIEW   = 6816276121085964996L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_TAGSPACE = 6746345627736647984L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_TEXT = 38178040921L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_TEXTCOLOR = 5737767606580872653L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_TEXTLINESPACING = -9096925978084022495L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_TEXTSIZE = 6751005219504497256L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_TEXTSTYLE = 5737803457717833695L;
    public static final long DXSELLERRESULTRICHTEXTVIEW_TITLELEFTICONS = 5319694352018865847L;
    /**
     * Measuring views are kept per thread, one per node class, so all nodes of one class on one
     * thread measure with the same ETextView, which must therefore be fully reset before each use.
     */
    private static ThreadLocal<HashMap<Class, ETextView>> measuredTextViewHashMapThreadLocal = new ThreadLocal<HashMap<Class, ETextView>>();
    /**
     * One DXLayoutParamAttribute per thread, shared by every node built on that thread;
     * onBeforeMeasure overwrites it before each measure.
     */
    private static ThreadLocal<DXLayoutParamAttribute> attributeThreadLocal = new ThreadLocal<DXLayoutParamAttribute>();
    private ETextView textViewUtilForMeasure;
    private String dImageHeight;
    private String dLineBreakMode;
    private String dMaxLine;
    private String iOSLineSpace;
    private String tagSpace;
    private String text;
    private String textColor;
    private String textLineSpacing;
    private String textSize;
    private String textStyle;
    private JSONArray titleLeftIcons;
    /**
     * Static, so each newly created measuring view overwrites it with its own paint flags.
     */
    private static int DEFAULT_FLAGS;
    private DXLayoutParamAttribute beforeMeasureAttribute;
    /**
     * Looks up or creates the thread's map, then the ETextView for this class, built with the
     * DinamicX application context; only the first node of a class on a thread creates one.
     */
    DXSellerResultRichTextViewWidgetNode() {
        HashMap<Class, ETextView> measuredTextViewHashMap = measuredTextViewHashMapThreadLocal.get();
        if (measuredTextViewHashMap == null) {
            measuredTextViewHashMap = new HashMap<Class, ETextView>();
            measuredTextViewHashMapThreadLocal.set(measuredTextViewHashMap);
        }
        textViewUtilForMeasure = measuredTextViewHashMap.get(getClass());
        if (textViewUtilForMeasure == null) {
            final Context context = DinamicXEngine.getApplicationContext();
            textViewUtilForMeasure = new ETextView(context);
            DEFAULT_FLAGS = textViewUtilForMeasure.getPaintFlags();
            measuredTextViewHashMap.put(getClass(), textViewUtilForMeasure);
        }

        beforeMeasureAttribute = attributeThreadLocal.get();
        if (beforeMeasureAttribute == null) {
            beforeMeasureAttribute = new DXLayoutParamAttribute();
            attributeThreadLocal.set(beforeMeasureAttribute);
        }

    }

    @Override
    public DXWidgetNode build(Object userContext) {
        return new DXSellerResultRichTextViewWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode oldWidgetNode, boolean isInternalClone) {
        // A node of another type is ignored, and super.onClone is skipped with it.
        if (oldWidgetNode == null
                || !(oldWidgetNode instanceof DXSellerResultRichTextViewWidgetNode)) {
            return;
        }

        super.onClone(oldWidgetNode, isInternalClone);
        DXSellerResultRichTextViewWidgetNode uDXSellerResultRichTextViewWidgetNode = (DXSellerResultRichTextViewWidgetNode) oldWidgetNode;
        this.dImageHeight = uDXSellerResultRichTextViewWidgetNode.dImageHeight;
        this.dLineBreakMode = uDXSellerResultRichTextViewWidgetNode.dLineBreakMode;
        this.dMaxLine = uDXSellerResultRichTextViewWidgetNode.dMaxLine;
        this.iOSLineSpace = uDXSellerResultRichTextViewWidgetNode.iOSLineSpace;
        this.tagSpace = uDXSellerResultRichTextViewWidgetNode.tagSpace;
        this.text = uDXSellerResultRichTextViewWidgetNode.text;
        this.textColor = uDXSellerResultRichTextViewWidgetNode.textColor;
        this.textLineSpacing = uDXSellerResultRichTextViewWidgetNode.textLineSpacing;
        this.textSize = uDXSellerResultRichTextViewWidgetNode.textSize;
        this.textStyle = uDXSellerResultRichTextViewWidgetNode.textStyle;
        // The titleLeftIcons array is shared by reference with the old node.
        this.titleLeftIcons = uDXSellerResultRichTextViewWidgetNode.titleLeftIcons;
    }

    @Override
    protected View onCreateView(Context context) {
        return new ETextView(context);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
        if (view instanceof ETextView) {
            ETextView tv = (ETextView) view;
            // The steps run in order and share one catch. The first bad value, such as an
            // unparseable textColor or a null or non-integer dMaxLine, skips every step after it,
            // leaving those settings as the view already had them.
            try {
                tv.setTextColor(Color.parseColor(textColor));
                setNativeLineSpacing(tv, textLineSpacing);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenTool.getPx(context, textSize, 12));
                tv.setTypeface(null, getFontStyle(textStyle));
                setNativeMaxLines(tv, Integer.parseInt(dMaxLine));
            }catch (Exception e){
                //非法的style string或者color string parse error，默认使用样式。。自行处理
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Each JSONObject in titleLeftIcons adds one icon span; elements of other types are
            // skipped.
            if (null != titleLeftIcons && !titleLeftIcons.isEmpty()) {
                for (Object object : titleLeftIcons) {
                    if (object instanceof JSONObject) {
                        JSONObject icon = (JSONObject) object;
                        SpannableString span = getImageSpan(tv, icon.getString("url"), dImageHeight);
                        builder.append(span);
                    }
                }
            }
            if (text != null) {
                builder.append(text);
            }
            // Wrapped as a SpannableString, so setCustomText copies it into a new
            // SpannableStringBuilder instead of adding its span to this builder.
            tv.setCustomText(new SpannableString(builder));
            if (TextUtils.isEmpty(builder)) {

            }
        }
    }

    //draw image span
    private SpannableString getImageSpan(TextView tv, String url, String imageHeight) {
        // Returns the two characters "a:" made transparent, with the first one replaced by a
        // UrlImageSpan for url, so the ":" leaves a blank gap after the icon.
        String str = "a:";
        int color = Color.parseColor("#00FFFFFF");
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new ForegroundColorSpan(color), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        float height = 14f;
        try {
            // The height comes from the dImageHeight field. Null or non-numeric text makes valueOf
            // throw and keeps 14, which DisplayUtil.dipToPixel then converts; for example, "20"
            // gives dipToPixel(20f).
            height = Float.valueOf(dImageHeight);
        } catch (Exception e) {
            // keep the default height
        }
        UrlImageSpan imageSpan = new UrlImageSpan(AppUtil.getApplication(), url, DisplayUtil.dipToPixel(height), tv);
        ss.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Maps the exact, case-sensitive values "bold", "italic" and "bold_italic" to Typeface styles;
     * null or any other value gives NORMAL.
     */
    private static int getFontStyle(String textStyle) {
        int fontStyle = Typeface.NORMAL;
        if ("bold".equals(textStyle)) {
            fontStyle = Typeface.BOLD;
        } else if ("italic".equals(textStyle)) {
            fontStyle = Typeface.ITALIC;
        } else if ("bold_italic".equals(textStyle)) {
            fontStyle = Typeface.BOLD_ITALIC;
        }
        return fontStyle;
    }

    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When both dimensions are exact, the shared measuring view is neither configured nor
        // measured.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY
                && View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The shared view must first be reset with this node's attributes, since it still
            // holds those of the last node measured on this thread.
            onBeforeMeasure(textViewUtilForMeasure);
            textViewUtilForMeasure.measure(widthMeasureSpec, heightMeasureSpec);
            // Only text is checked, so with wrap_content height a node that has icons but empty or
            // null text also measures to zero height; its width still comes from the measuring
            // view.
            if (TextUtils.isEmpty(text) && getLayoutHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                setMeasuredDimension(textViewUtilForMeasure.getMeasuredWidthAndState(), 0);//empty text with wrap_content height takes no height
            } else {
                setMeasuredDimension(textViewUtilForMeasure.getMeasuredWidthAndState(), textViewUtilForMeasure.getMeasuredHeightAndState());
            }
        }
    }

    @Override
    protected void onSetListAttribute(long index, JSONArray value) {
      // Any other list attribute goes to the base class.
      if (index == DXSELLERRESULTRICHTEXTVIEW_TITLELEFTICONS) {
          this.titleLeftIcons = value;
      } else {
          super.onSetListAttribute(index, value);
      }
    }

    @Override
    protected void onSetStringAttribute(long index, String value) {
        // Each known key stores the raw string unparsed; parsing happens at measure and render
        // time. Unknown keys go to the base class.
        if (index == DXSELLERRESULTRICHTEXTVIEW_DIMAGEHEIGHT) {
          this.dImageHeight = value;
        } else if (index == DXSELLERRESULTRICHTEXTVIEW_DLINEBREAKMODE) {
            this.dLineBreakMode = value;
        } else if (index == DXSELLERRESULTRICHTEXTVIEW_DMAXLINE) {
          this.dMaxLine = value;
        } else if (index == DXSELLERRESULTRICHTEXTVIEW_IOSLINESPACE) {
          this.iOSLineSpace = value;
        } else if (index == DXSELLERRESULTRICHTEXTVIEW_TAGSPACE) {
          this.tagSpace = value;
        } else if (index == DXSELLERRESULTRICHTEXTVIEW_TEXT) {
          this.text = value;
        } else if (index == DXSELLERRESULTRICHTEXTVIEW_TEXTCOLOR) {
          this.textColor = value;
        } else if (index == DXSELLERRESULTRICHTEXTVIEW_TEXTLINESPACING) {
          this.textLineSpacing = value;
        } else if (index == DXSELLERRESULTRICHTEXTVIEW_TEXTSIZE) {
          this.textSize = value;
        } else if (index == DXSELLERRESULTRICHTEXTVIEW_TEXTSTYLE) {
            this.textStyle = value;
        } else {
          super.onSetStringAttribute(index, value);
        }
    }

    protected void onBeforeMeasure(TextView tv) {
        resetMeasuredView(tv);
        beforeMeasureAttribute.widthAttr = getLayoutWidth();
        beforeMeasureAttribute.heightAttr = getLayoutHeight();
        beforeMeasureAttribute.weightAttr = getWeight();
        // The gravity is converted only when it differs from the value last stored on the
        // thread-shared attribute, which skips the conversion when consecutive nodes share a
        // gravity.
        if (getLayoutGravity() != beforeMeasureAttribute.oldGravity) {
            beforeMeasureAttribute.layoutGravityAttr = DXUtils.transformToNativeGravity(getAbsoluteGravity(getLayoutGravity(), getDirection()));
            beforeMeasureAttribute.oldGravity = getLayoutGravity();
        }
        // The cast requires the parent widget to be a DXLayout; otherwise it throws
        // ClassCastException.
        DXLayout parentDXLayout = (DXLayout) getParentWidget();
        ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
        // Layout params already on the measuring view are passed in to be regenerated; without
        // any, fresh ones are generated from the attribute alone.
        tv.setLayoutParams(layoutParams == null ? parentDXLayout.generateLayoutParams(beforeMeasureAttribute) : parentDXLayout.generateLayoutParams(beforeMeasureAttribute, layoutParams));
    }

    /**
     * Unlike onRenderView, parse failures are not caught. When set, dMaxLine and dLineBreakMode
     * must be integer strings and textColor a parseable color, or measuring throws.
     */
    protected void resetMeasuredView(TextView tv) {
        // An empty dMaxLine or dLineBreakMode maps to 0, meaning no line limit and no ellipsis.
        setNativeMaxLines(tv, TextUtils.isEmpty(dMaxLine) ? 0 : Integer.parseInt(dMaxLine));
        setNativeEllipsize(tv, TextUtils.isEmpty(dLineBreakMode) ? 0 : Integer.parseInt(dLineBreakMode));
        if (!TextUtils.isEmpty(textColor)) {
            tv.setTextColor(Color.parseColor(textColor));
        }
        setNativeLineSpacing(tv, textLineSpacing);
        // The text size is set before setNativeText because ETextView.setCustomText reads it to
        // size each line.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenTool.getPx(DinamicXEngine.getApplicationContext(), textSize, 12));
        tv.setTypeface(null, getFontStyle(textStyle));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (null != titleLeftIcons && !titleLeftIcons.isEmpty()) {
            for (Object object : titleLeftIcons) {
                if (object instanceof JSONObject) {
                    JSONObject icon = (JSONObject) object;
                    // Icon spans are built on the measuring view too, so they are part of the text
                    // that gets measured.
                    SpannableString span = getImageSpan(tv, icon.getString("url"), dImageHeight);
                    builder.append(span);
                }
            }
        }
        if (text != null) {
            builder.append(text);
        }
        setNativeText(tv, builder);
    }

    protected void setNativeText(TextView tv, CharSequence text) {
        if(tv instanceof ETextView){
            ETextView eTextView = (ETextView)tv;
            // Empty or null text is replaced by "" because setCustomText ignores null, which would
            // leave the previous node's text on a reused view.
            if(TextUtils.isEmpty(text)){
                eTextView.setCustomText("");
            }else {
                eTextView.setCustomText(text);
            }
        }else {
            if(TextUtils.isEmpty(text)){
                tv.setText("");
            }else {
                tv.setText(text);
            }
        }
    }

    protected void setNativeLineSpacing(TextView tv, String textLineSpacing) {
        // Only ratios above 1.0 are applied, and only on an ETextView. Otherwise an ETextView
        // goes back to its unset ratio 0. A non-numeric value throws.
        if (!TextUtils.isEmpty(textLineSpacing) && Float.parseFloat(textLineSpacing) > 1.0f &&tv instanceof ETextView) {
            ((ETextView) tv).setLineSpacingRatio(Float.parseFloat(textLineSpacing));
        } else if (tv instanceof ETextView) {
            ((ETextView) tv).setLineSpacingRatio(0f);
        }
    }

    protected void setNativeMaxLines(TextView tv, int lines) {
        // Zero or negative means no limit; setting Integer.MAX_VALUE also clears a limit left by
        // an earlier node on the shared view.
        if (lines > 0) {
            tv.setMaxLines(lines);
        } else {
            tv.setMaxLines(Integer.MAX_VALUE);
        }
    }
    protected void setNativeEllipsize(TextView tv, int ellipsize) {
        // Values 0 to 3 map to none, START, MIDDLE and END; any other value leaves the current
        // ellipsize in place.
        switch (ellipsize) {
            case 0:
                tv.setEllipsize(null);
                break;
            case 1:
                tv.setEllipsize(TextUtils.TruncateAt.START);
                break;
            case 2:
                tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            case 3:
                tv.setEllipsize(TextUtils.TruncateAt.END);
                break;
            default:
                break;
        }
    }

    /**
     * Creates fresh nodes through the package-private constructor.
     */
    public static class Builder implements IDXBuilderWidgetNode {

        @Override
        public DXWidgetNode build(Object userContext) {
            return new DXSellerResultRichTextViewWidgetNode();
        }
    }

}

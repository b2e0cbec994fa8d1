/*
 * Renders Markdown text in a DinamicX widget through Markwon with its table plugin, drawn into a
 * CustomTextView. Optionally, the rendered text ends in an animated loading dot. The attribute
 * setters fill the styling fields, the default getters supply values for attributes that are left
 * unset, and onClone copies every styling field. When the size is not fixed by exact specs,
 * measuring is done off-screen. A DXMeasuredTextView shared per thread and per node class is
 * styled like the real view (`onBeforeMeasure` then `resetMeasuredView`), measured, and then has
 * its text cleared. A per-thread DXLayoutParamAttribute holds the layout parameters used for that
 * measuring.
 */
package com.alibaba.wireless.im.widget.markdown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.wireless.im.widget.markwon.Markwon;
import com.alibaba.wireless.im.widget.markwon.tables.TablePlugin;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.config.DXConfigCenter;
import com.taobao.android.dinamicx.model.DXLayoutParamAttribute;
import com.taobao.android.dinamicx.view.DXMeasuredTextView;
import com.taobao.android.dinamicx.widget.DXLayout;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dinamicx.widget.utils.DXScreenTool;
import com.taobao.android.dinamicx.widget.utils.DXUtils;

import java.util.HashMap;

public class DXMarkdownWidgetNode extends DXWidgetNode {
    public static final long DXMARKDOWN_LINESPACINGEXTRA = 8930726146592155777L;
    public static final long DXMARKDOWN_LINESPACINGMULTIPLIER = 4922783861443428265L;
    public static final long DXMARKDOWN_LINKCOLOR = -1442701935908468042L;
    public static final long DXMARKDOWN_LINKEDLINED = 3870311006308807022L;
    public static final long DXMARKDOWN_LOADINGFLAG = -3682772830726800541L;
    public static final long DXMARKDOWN_MARKDOWN = -4738336568362183093L;
    public static final long DXMARKDOWN_TEXT = 38178040921L;
    public static final long DXMARKDOWN_TEXTCOLOR = 5737767606580872653L;
    public static final long DXMARKDOWN_TEXTSIZE = 6751005219504497256L;
    /**
     * Kept per thread so each thread that builds or measures nodes has its own measuring view, and
     * keyed by runtime class so subclasses get separate instances.
     */
    private static ThreadLocal<HashMap<Class, DXMeasuredTextView>> measuredTextViewHashMapThreadLocal = new ThreadLocal<>();
    /**
     * One attribute object per thread is reused by every node measured on that thread, so its
     * contents reflect whichever node was measured last.
     */
    private static ThreadLocal<DXLayoutParamAttribute> attributeThreadLocal = new ThreadLocal<>();
    private DXMeasuredTextView textViewUtilForMeasure;
    private DXLayoutParamAttribute beforeMeasureAttribute;
    private static int DEFAULT_FLAGS = 0; //Paint flags of the measuring view.
    /**
     * These initial values match the defaults returned by `getDefaultValueForDoubleAttr` and
     * `getDefaultValueForStringAttr`.
     */
    private double lineSpacingExtra = 5.0f;
    private double lineSpacingMultiplier = 1f;
    private int linkColor;
    private String linkedLined = "true";
    private String loadingFlag = "true";
    private String text;
    private int textColor;
    private int textSize;

    public DXMarkdownWidgetNode() {
        HashMap<Class, DXMeasuredTextView> dxMeasuredTextViewHashMap = measuredTextViewHashMapThreadLocal.get();
        if (dxMeasuredTextViewHashMap == null) {
            dxMeasuredTextViewHashMap = new HashMap<>();
            measuredTextViewHashMapThreadLocal.set(dxMeasuredTextViewHashMap);
        }
        textViewUtilForMeasure = dxMeasuredTextViewHashMap.get(getClass());
        // If the engine has no application context yet, the measuring view stays null here; only
        // the prefetch branch of onMeasure can fill it later.
        if (textViewUtilForMeasure == null && DinamicXEngine.getApplicationContext() != null) {
            textViewUtilForMeasure = new DXMeasuredTextView(DinamicXEngine.getApplicationContext());
            DEFAULT_FLAGS = textViewUtilForMeasure.getPaintFlags();
            dxMeasuredTextViewHashMap.put(getClass(), textViewUtilForMeasure);
        }
        beforeMeasureAttribute = attributeThreadLocal.get();
        if (beforeMeasureAttribute == null) {
            beforeMeasureAttribute = new DXLayoutParamAttribute();
            attributeThreadLocal.set(beforeMeasureAttribute);
        }
    }

    @Override
    public DXWidgetNode build(Object o){
        return new DXMarkdownWidgetNode();
    }
    @Override
    public void onClone(DXWidgetNode widgetNode, boolean isRealToClone){
        if(widgetNode == null || !(widgetNode instanceof DXMarkdownWidgetNode)){
            return;
        }
        super.onClone(widgetNode, isRealToClone);
        DXMarkdownWidgetNode dxMarkdownWidgetNode = (DXMarkdownWidgetNode) widgetNode;
        this.lineSpacingExtra = dxMarkdownWidgetNode.lineSpacingExtra;
        this.lineSpacingMultiplier = dxMarkdownWidgetNode.lineSpacingMultiplier;
        this.linkColor = dxMarkdownWidgetNode.linkColor;
        this.linkedLined = dxMarkdownWidgetNode.linkedLined;
        this.loadingFlag = dxMarkdownWidgetNode.loadingFlag;
        this.text = dxMarkdownWidgetNode.text;
        this.textColor = dxMarkdownWidgetNode.textColor;
        this.textSize = dxMarkdownWidgetNode.textSize;
    }

    @Override
    protected View onCreateView(Context context) {
        return new CustomTextView(context);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        if (view == null || !(view instanceof CustomTextView)){
            return;
        }
        CustomTextView textView = (CustomTextView) view;
        // textSize is held in the engine's ap unit and converted to pixels, which is why the pixel
        // unit is passed here.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DXScreenTool.ap2px(context, textSize));
        textView.setTextColor(textColor);
        textView.setLineSpacing((float)lineSpacingExtra, (float) lineSpacingMultiplier);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        if (!TextUtils.isEmpty(text)) {
            // Link colour and underlining are set only for the rendered view; the measuring path
            // builds Markwon without them.
            Markwon markwon = Markwon.builder(getDXRuntimeContext().getContext())
                    .usePlugin(TablePlugin.create(getDXRuntimeContext().getContext()))
                    .setLinkColor(linkColor)
                    .setLinkedLined(Boolean.parseBoolean(linkedLined))
                    .build();
            markwon.setMarkdown(textView, text);
        } else {
            textView.setText("");
        }
        // The loading span is appended after the Markdown; any value other than the exact string
        // "true" takes the `clear` branch.
        if ("true".equals(loadingFlag)) {
            SpannableString loadingSpan = getLoadingSpan(textView);
            textView.append(loadingSpan);
        }else{
            textView.clear();
        }
    }

    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When both specs are exact, no text measuring is needed.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY
                && View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else {
            // With recycler prefetch on, measuring can run on a thread other than the one that
            // built the node, so the view from that thread's own map is fetched or created.
            if (DXConfigCenter.isOpenRecyclerLayoutPrefetch()) {
                if(textViewUtilForMeasure == null || textViewUtilForMeasure.getInitThreadId() != Thread.currentThread().getId()){

                    HashMap<Class,DXMeasuredTextView> dxMeasuredTextViewHashMap = measuredTextViewHashMapThreadLocal.get();
                    if(dxMeasuredTextViewHashMap == null){
                        dxMeasuredTextViewHashMap = new HashMap<>();
                        measuredTextViewHashMapThreadLocal.set(dxMeasuredTextViewHashMap);
                    }
                    textViewUtilForMeasure = dxMeasuredTextViewHashMap.get(getClass());
                    if(textViewUtilForMeasure == null){
                        textViewUtilForMeasure = new DXMeasuredTextView(DinamicXEngine.getApplicationContext());
                        DEFAULT_FLAGS = textViewUtilForMeasure.getPaintFlags();
                        dxMeasuredTextViewHashMap.put(getClass(), textViewUtilForMeasure);
                    }
                }
            }
            // The measuring view is styled and filled with the same text and layout params before
            // it is measured, so its size matches what render will draw.
            onBeforeMeasure(textViewUtilForMeasure);
            textViewUtilForMeasure.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // 内容和配置均不影响高度时，给个0高度
            if (TextUtils.isEmpty(this.text) && this.getLayoutHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                this.setMeasuredDimension(textViewUtilForMeasure.getMeasuredWidthAndState(), 0);
            } else {
                this.setMeasuredDimension(textViewUtilForMeasure.getMeasuredWidthAndState(), textViewUtilForMeasure.getMeasuredHeightAndState());
            }
            // Clears the text so the shared view does not keep this node's content for the next
            // node measured on this thread.
            textViewUtilForMeasure.setText(null);
        }
    }

    protected void onBeforeMeasure(TextView textView) {
        resetMeasuredView(textView);
        beforeMeasureAttribute.widthAttr = this.getLayoutWidth();
        beforeMeasureAttribute.heightAttr = this.getLayoutHeight();
        beforeMeasureAttribute.weightAttr = this.getWeight();
        // The gravity conversion runs only when the gravity differs from the one last stored in
        // the shared object, reusing the earlier result otherwise.
        if(getLayoutGravity() != beforeMeasureAttribute.oldGravity){
            beforeMeasureAttribute.layoutGravityAttr = DXUtils.transformToNativeGravity(getAbsoluteGravity(getLayoutGravity(), getDirection()));
            beforeMeasureAttribute.oldGravity = getLayoutGravity();
        }
        // The cast needs the parent to be a DXLayout; it supplies the layout params that match its
        // own layout type.
        DXLayout parent = (DXLayout) this.getParentWidget();

        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();

        // Existing params on the shared view are passed in so the parent can rebuild from them
        // rather than start from scratch.
        if (layoutParams == null) {
            layoutParams = parent.generateLayoutParams(beforeMeasureAttribute);
        } else {
            layoutParams = parent.generateLayoutParams(beforeMeasureAttribute, layoutParams);
        }

        textView.setLayoutParams(layoutParams);
    }

    protected void resetMeasuredView(TextView textView) {
        // The size is set only when it differs, because the shared view may still have it from an
        // earlier measure.
        if(textView.getTextSize() != DXScreenTool.ap2px(AppUtil.getApplication(), textSize)){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DXScreenTool.ap2px(AppUtil.getApplication(), textSize));
        }
        textView.setLineSpacing((float)lineSpacingExtra, (float) lineSpacingMultiplier);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        // With empty text, the view keeps the null text it was left with after the previous
        // measure.
        if (!TextUtils.isEmpty(text)) {
            Markwon markwon = Markwon.builder(getDXRuntimeContext().getContext())
                    .usePlugin(TablePlugin.create(getDXRuntimeContext().getContext()))
                    .build();
            markwon.setMarkdown(textView, text);
        }
        // The two spaces mirror the two-character loading span appended at render, so the measured
        // width includes it, except on the one device model excluded here.
        if ("true".equals(loadingFlag)){
            if(!"v2338a".equalsIgnoreCase(Build.MODEL)){
                //为加载动画占位
                textView.append("  ");
            }
        }
    }

    private SpannableString getLoadingSpan(CustomTextView markdownTextView){
        // Two spaces; the span covers index 1 to 2, so only the second space is drawn as the dot.
        SpannableString spannableString = new SpannableString("  ");
        // The span is stored on the view and reused, so re-rendering the same view keeps one
        // animation object.
        AnimatedImageSpan animatedImageSpan = markdownTextView.getAnimatedSpan();
        if(animatedImageSpan == null) {
            Drawable aiLoadingDrawable = ContextCompat.getDrawable(getDXRuntimeContext().getContext(), R.drawable.ai_loading_dot);
            if (aiLoadingDrawable != null) {
                // The dot is 4dp wide and 14dp tall; at density 3 that is 12 by 42 pixels.
                aiLoadingDrawable.setBounds(0, 0, DisplayUtil.dipToPixel(4f), DisplayUtil.dipToPixel(14f));
                animatedImageSpan = new AnimatedImageSpan(aiLoadingDrawable, markdownTextView);
                markdownTextView.setAnimatedImageSpanRef(animatedImageSpan);
            }
        }
        // If the drawable cannot be loaded, plain spaces are returned and no dot is drawn.
        if (animatedImageSpan != null) {
            spannableString.setSpan(animatedImageSpan, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    protected void onSetStringAttribute(long key, String value){
        if(key == DXMARKDOWN_LINKEDLINED){
            this.linkedLined = value;
            return;
        }
        if(key == DXMARKDOWN_LOADINGFLAG){
            this.loadingFlag = value;
            return;
        }
        if(key == DXMARKDOWN_TEXT){
            // A null or empty value is ignored, keeping the previous text; anything else is stored
            // without its leading and trailing whitespace.
            if (!TextUtils.isEmpty(value)) {
                this.text = value.trim();
            }
            return;
        }
        super.onSetStringAttribute(key, value);
    }

    @Override
    protected void onSetDoubleAttribute(long key, double value){
        if(key == DXMARKDOWN_LINESPACINGEXTRA){
            this.lineSpacingExtra = value;
            return;
        }
        if(key == DXMARKDOWN_LINESPACINGMULTIPLIER){
            this.lineSpacingMultiplier = value;
            return;
        }
        super.onSetDoubleAttribute(key, value);
    }

    @Override
    protected void onSetIntAttribute(long key, int value){
        if(key == DXMARKDOWN_LINKCOLOR){
            this.linkColor = value;
            return;
        }
        if(key == DXMARKDOWN_TEXTCOLOR){
            this.textColor = value;
            return;
        }
        if(key == DXMARKDOWN_TEXTSIZE){
            // This value is in the engine's ap unit and is converted to pixels in both render and
            // measure.
            this.textSize = value;
            return;
        }
        super.onSetIntAttribute(key, value);
    }

    @Override
    public String getDefaultValueForStringAttr(long key) {
        // Both string defaults are "true", matching the field initializers.
        if(key == DXMARKDOWN_LINKEDLINED){
            return "true";
        }
        if(key == DXMARKDOWN_LOADINGFLAG){
            return "true";
        }
        return super.getDefaultValueForStringAttr(key);
    }

    @Override
    public double getDefaultValueForDoubleAttr(long key) {
        if(key == DXMARKDOWN_LINESPACINGEXTRA){
            return 5.0;
        }
        if(key == DXMARKDOWN_LINESPACINGMULTIPLIER){
            return 1.0;
        }
        return super.getDefaultValueForDoubleAttr(key);
    }

    /**
     * Factory the engine can use to create fresh nodes; it does the same as `build`.
     */
    public static class Builder implements IDXBuilderWidgetNode{
        @Override
        public DXWidgetNode build(Object object) {
            return new DXMarkdownWidgetNode();
        }
    }
}

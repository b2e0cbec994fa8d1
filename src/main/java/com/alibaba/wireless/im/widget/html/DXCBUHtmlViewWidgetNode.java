/*
 * Shows an HTML string inside a DinamicX widget as styled text in a TextView. The attribute
 * setters store the markup and an optional height cap. `configSpanned` turns the markup into spans
 * and applies fixed styling; it is used both on the rendered view and on a throwaway TextView
 * built during measuring. The measured height is cached in `measuredHtmlHeight` and guarded by
 * `hasMeasure`, and setting new html clears that flag so the next measure pass recomputes. Remote
 * images referenced by the markup download on background tasks, and the text is re-set when each
 * one arrives.
 */
package com.alibaba.wireless.im.widget.html;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

import java.io.InputStream;
import java.net.URL;

import org.xml.sax.XMLReader;

public class DXCBUHtmlViewWidgetNode extends DXWidgetNode {
    /**
     * Keys the engine passes to the attribute setters to identify each property.
     */
    public static final long DXCBUHTMLVIEW_CBUHTMLVIEW = -9189078935924869355L;
    public static final long DXCBUHTMLVIEW_HTML = 34732018249L;
    public static final long DXCBUHTMLVIEW_MAXHEIGHT = -2628143228636041048L;

    private String html;
    private int maxHeight;

    private TextView fakeTextview;

    /**
     * True once `measuredHtmlHeight` holds a height for the current html; cleared whenever html is
     * set.
     */
    private boolean hasMeasure = false;

    /**
     * Height in pixels reported for this node, reused by every measure pass while `hasMeasure` is
     * true.
     */
    private int measuredHtmlHeight;

    @Override
    public DXWidgetNode build(Object o){
        return new DXCBUHtmlViewWidgetNode();
    }
    @Override
    public void onClone(DXWidgetNode widgetNode, boolean isRealToClone){
        // Only html and maxHeight are copied, so a clone starts with `hasMeasure` false and
        // measures afresh on its first pass.
        if(widgetNode == null || !(widgetNode instanceof DXCBUHtmlViewWidgetNode)){
            return;
        }
        super.onClone(widgetNode, isRealToClone);
        DXCBUHtmlViewWidgetNode dxcbuhtmlViewWidgetNode = (DXCBUHtmlViewWidgetNode) widgetNode;
        this.html = dxcbuhtmlViewWidgetNode.html;
        this.maxHeight = dxcbuhtmlViewWidgetNode.maxHeight;
    }

    @Override
    protected View onCreateView(Context context) {
        return new TextView(context);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
        if(view instanceof TextView){
            // Null or empty html leaves the view as it was.
            if(TextUtils.isEmpty(html)){
                return;
            }
            TextView textView = (TextView) view;
            configSpanned(textView);
        }
    }

    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    private static class MyTagHandler implements Html.TagHandler{
        @Override
        public void handleTag(boolean opening, String tag,
                              Editable output, XMLReader xmlReader) {

        }
    }

    private static class MyClickableSpan extends ClickableSpan {
        private final String url;

        public MyClickableSpan(final String url) {
            this.url = url;
        }

        @Override
        public void onClick(final View widget) {
        }
    }

    private class ImageGetter implements Html.ImageGetter{
        private final TextView textView;

        ImageGetter(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The placeholder is returned at once with empty bounds, so Html lays the image out as
            // nothing until the download fills level 1.
            final LevelListDrawable d = new LevelListDrawable();
            new AsyncTask<Void, Void, Drawable>(){
                @Override
                protected Drawable doInBackground(Void... voids) {
                    Drawable drawable = null;
                    try {
                        // Any failure, such as a malformed URL, a network error or an undecodable
                        // stream, returns null and leaves the placeholder empty.
                        InputStream is = new URL(source).openStream();
                        try {
                            drawable = Drawable.createFromStream(is, "src");
                        } finally {
                            is.close();
                        }
                    } catch (Exception e) {
                        return null;
                    }
                    return drawable;
                }

                @Override
                protected void onPostExecute(Drawable drawable) {
                    if(drawable != null) {
                        d.addLevel(1, 1, drawable);
                        // Bounds take the image's intrinsic size; for example, a 120x80 image
                        // gives bounds 0,0,120,80.
                        d.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        d.setLevel(1);
                        // Setting the same text again makes the TextView lay out anew, so the new
                        // drawable bounds take effect.
                        textView.setText(textView.getText());
                    }
                }
            }.execute();

            return d;
        }
    }

    private void configSpanned(TextView textView){
        // (?s) lets the dot match newlines, and the lazy .*? stops at the first closing head tag,
        // so a multi-line head block is removed.
        String newHtml = html.replaceAll("(?s)<head>.*?</head>", "");
        // API 24 added the flags overload; legacy mode keeps the older parsing behaviour.
        if(Build.VERSION.SDK_INT >= 24){
            textView.setText(Html.fromHtml(newHtml, Html.FROM_HTML_MODE_LEGACY, new ImageGetter(textView), new MyTagHandler()));
        }else{
            textView.setText(Html.fromHtml(newHtml, new ImageGetter(textView), new MyTagHandler()));
        }
        // Without this movement method, link spans in the text would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setTextSize(16);
        //补偿行高差值，使行高固定为26dp
        int height = DisplayUtil.dipToPixel(26f);
        // For example, if 26dp is 78px and the 16sp line height is 57px, diff is 21px and is added
        // as extra spacing per line.
        int diff = (height - textView.getLineHeight());
        if(diff != 0){
            textView.setLineSpacing(diff, 1f);
        }
        textView.setTextColor(Color.parseColor("#333333"));
        // maxHeight is in dp; zero or a negative value leaves the height uncapped.
        if(maxHeight > 0){
            textView.setMaxHeight(DisplayUtil.dipToPixel(maxHeight));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(TextUtils.isEmpty(html)){
            return;
        }
        // Measures once per html value; later passes reuse the stored height.
        if(hasMeasure){
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), measuredHtmlHeight);
            return;
        }
        // A separate TextView on the application context is styled through the same
        // `configSpanned` path, so the height can be known without the rendered view.
        fakeTextview = new TextView(AppUtil.getApplication());
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        fakeTextview.setLayoutParams(layoutParams);
        configSpanned(fakeTextview);
        fakeTextview.measure(widthMeasureSpec, FrameLayout.LayoutParams.WRAP_CONTENT);
        int realHeight = fakeTextview.getMeasuredHeight();
        // The stored height is the probe's height less 150 pixels; for example, 450 becomes 300.
        measuredHtmlHeight = realHeight-150;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), measuredHtmlHeight);
        hasMeasure = true;
    }

    @Override
    protected void onSetStringAttribute(long key, String value){
        if(key == DXCBUHTMLVIEW_HTML){
            this.html = value;
            // Forces the next onMeasure to rebuild the probe view for the new markup.
            hasMeasure = false;
            return;
        }
        super.onSetStringAttribute(key, value);
    }

    @Override
    protected void onSetIntAttribute(long key, int value){
        if(key == DXCBUHTMLVIEW_MAXHEIGHT){
            // Read by `configSpanned`, where it caps the height when positive.
            this.maxHeight = value;
            return;
        }
        super.onSetIntAttribute(key, value);
    }

    /**
     * Factory the engine can use to create fresh nodes; it does the same as `build`.
     */
    public static class Builder implements IDXBuilderWidgetNode{
        @Override
        public DXWidgetNode build(Object object) {
            return new DXCBUHtmlViewWidgetNode();
        }
    }
}

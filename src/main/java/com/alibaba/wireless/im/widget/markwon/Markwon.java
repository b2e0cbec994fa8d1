package com.alibaba.wireless.im.widget.markwon;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.commonmark.Extension;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows markdown in a TextView: the text is parsed (with the plugins' syntax), turned into styled
 * text, and its links are drawn in the link colour, underlined or not.
 */
public class Markwon {

    private final Parser parser;
    private final HtmlRenderer renderer;
    private final int linkColor;
    private final boolean linkedLined;

    private Markwon(List<Extension> extensions, int linkColor, boolean linkedLined) {
        this.parser = Parser.builder().extensions(extensions).build();
        this.renderer = HtmlRenderer.builder().extensions(extensions).build();
        this.linkColor = linkColor;
        this.linkedLined = linkedLined;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public void setMarkdown(TextView textView, String markdown) {
        String html = renderer.render(parser.parse(markdown));
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        // Html ends blocks with line breaks; the message shows none after its last line.
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new LinkSpan(span.getURL(), linkColor, linkedLined), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static class LinkSpan extends URLSpan {

        private final int color;
        private final boolean underline;

        LinkSpan(String url, int color, boolean underline) {
            super(url);
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            if (color != 0) {
                ds.setColor(color);
            }
            ds.setUnderlineText(underline);
        }
    }

    public static class Builder {

        private final List<Extension> extensions = new ArrayList<>();
        private int linkColor;
        private boolean linkedLined = true;

        public Builder usePlugin(MarkwonPlugin plugin) {
            extensions.add(plugin.extension());
            return this;
        }

        public Builder setLinkColor(int linkColor) {
            this.linkColor = linkColor;
            return this;
        }

        public Builder setLinkedLined(boolean linkedLined) {
            this.linkedLined = linkedLined;
            return this;
        }

        public Markwon build() {
            return new Markwon(extensions, linkColor, linkedLined);
        }
    }
}

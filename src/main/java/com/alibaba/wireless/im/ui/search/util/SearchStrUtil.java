package com.alibaba.wireless.im.ui.search.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.taobao.message.search.engine.module.SearchHighLightRange;
import com.taobao.message.search.engine.util.SearchKeyHighLightUtil;

/**
 * Shows a search result's text with every occurrence of the key in the highlight colour.
 */
public class SearchStrUtil {

    private static final int HIGHLIGHT = Color.parseColor("#FF4000");

    public static void showHighlightText(String content, String key, TextView textView) {
        if (textView == null) {
            return;
        }
        if (content == null) {
            textView.setText("");
            return;
        }
        SpannableString text = new SpannableString(content);
        for (SearchHighLightRange range : SearchKeyHighLightUtil.getHighLightScope(content, key, null, null)) {
            text.setSpan(new ForegroundColorSpan(HIGHLIGHT), range.getStart(), range.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}

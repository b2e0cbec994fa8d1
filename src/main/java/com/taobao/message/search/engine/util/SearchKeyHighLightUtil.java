package com.taobao.message.search.engine.util;

import android.text.TextUtils;

import com.taobao.message.search.engine.module.SearchHighLightRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Where a search key shows in a result's text. When the index marked its hits with a pre and a
 * post tag, the marked stretches are the ranges (positions in the text without the tags); else
 * every occurrence of the key, ignoring case.
 */
public class SearchKeyHighLightUtil {

    public static List<SearchHighLightRange> getHighLightScope(String content, String searchKey, String postTag, String preTag) {
        List<SearchHighLightRange> ranges = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return ranges;
        }
        if (!TextUtils.isEmpty(preTag) && !TextUtils.isEmpty(postTag) && content.contains(preTag)) {
            int removed = 0;
            int from = 0;
            while (true) {
                int open = content.indexOf(preTag, from);
                if (open < 0) {
                    break;
                }
                int close = content.indexOf(postTag, open + preTag.length());
                if (close < 0) {
                    break;
                }
                int start = open - removed;
                int length = close - open - preTag.length();
                ranges.add(new SearchHighLightRange(start, start + length));
                removed += preTag.length() + postTag.length();
                from = close + postTag.length();
            }
            return ranges;
        }
        if (TextUtils.isEmpty(searchKey)) {
            return ranges;
        }
        String text = content.toLowerCase(Locale.ROOT);
        String key = searchKey.toLowerCase(Locale.ROOT);
        int index = text.indexOf(key);
        while (index >= 0) {
            ranges.add(new SearchHighLightRange(index, index + key.length()));
            index = text.indexOf(key, index + key.length());
        }
        return ranges;
    }
}

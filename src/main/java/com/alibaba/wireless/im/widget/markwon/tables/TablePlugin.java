/*
 * Supplies the commonmark GitHub-style tables extension to a Markwon build; create ignores its
 * Context and returns a new plugin, which makes a new extension on each call.
 */
package com.alibaba.wireless.im.widget.markwon.tables;

import android.content.Context;

import com.alibaba.wireless.im.widget.markwon.MarkwonPlugin;

import org.commonmark.Extension;
import org.commonmark.ext.gfm.tables.TablesExtension;

/**
 * Markdown tables (GitHub style pipes).
 */
public class TablePlugin implements MarkwonPlugin {

    public static TablePlugin create(Context context) {
        return new TablePlugin();
    }

    @Override
    public Extension extension() {
        return TablesExtension.create();
    }
}

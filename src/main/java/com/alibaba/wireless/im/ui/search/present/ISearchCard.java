/*
 * Contract for a search result section: builds a view from a typed result page and key, and
 * reports an index.
 */
package com.alibaba.wireless.im.ui.search.present;

import android.content.Context;
import android.view.View;

import com.taobao.message.search.engine.module.SearchModelWap;

public interface ISearchCard<T> {

    View getCardView(Context context, SearchModelWap<T> searchModelWap, String key);

    int getIndex();
}

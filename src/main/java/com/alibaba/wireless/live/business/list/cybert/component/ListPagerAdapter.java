/*
 * Builds the page fragment for each tab of a pager from its CTTabDO. getItem gets the tab's URL
 * from getUrl and copies that URL's query parameters into an Intent as extras. It then asks the
 * inherited fragmentGenerator for either an H5 fragment built from that URL or a Cybertron
 * fragment. For non-H5 tabs the collected extras become the fragment's arguments, and H5 fragments
 * are returned as the generator made them.
 */
package com.alibaba.wireless.live.business.list.cybert.component;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;
import com.alibaba.wireless.cybertron.component.tab.ViewPagerAdapter;
import com.alibaba.wireless.cybertron.model.CTTabDO;
import com.alibaba.wireless.live.business.list.RecommendListFragment;
import com.alibaba.wireless.nav.util.NTool;

public class ListPagerAdapter extends ViewPagerAdapter {

    public ListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        CTTabDO tabDO = (CTTabDO) this.data.get(index);
        Intent intent = new Intent();
        String url = getUrl(tabDO);
        intent.putExtra("URL", url);
        if (url != null) {
            NTool.parseUrlParam(Uri.parse(url).getQuery(), intent);
        }
        String lifeId = fragmentGenerator.getPageLifeId();
        Fragment fragment = "H5".equals(tabDO.renderType) ? fragmentGenerator.getH5Fragment(url) : fragmentGenerator.getCybertronFragment();
        // Extras from the fragment's existing arguments are merged in first, so the tab keys below
        // override any with the same name; if the fragment has no arguments, only URL and the
        // query parameters end up in its arguments.
        if (!"H5".equals(tabDO.renderType) && (fragment.getArguments() != null)) {
            intent.putExtras( fragment.getArguments());
            intent.putExtra("tabChild", "true");
            intent.putExtra("useNewLoadingFull", "true");
            intent.putExtra("pageLifecycleId", lifeId);
            intent.putExtra("page_name", tabDO.pageName);
            intent.putExtra("currentFragmentTitle", tabDO.title);
            intent.putExtra("isTodayRecommend", tabDO.isTodayRecommend);
            if (fragmentGenerator.getParentFragment() instanceof CyberDataTrackFragment) {
                intent.putExtra("parentUrlFromIntent", ((CyberDataTrackFragment) fragmentGenerator.getParentFragment()).urlFromIntent);
            }
        }
        if (!"H5".equals(tabDO.renderType)) {
            fragment.setArguments( intent.getExtras());
        }
        return fragment;
    }

    /**
     * A non-empty url on the first item of items wins; otherwise tabDO.url is used, with a source
     * parameter appended when absent, so a/b becomes a/b?source=PAGE_SOURCE and a/b?x=1 becomes
     * a/b?x=1&source=PAGE_SOURCE.
     */
    private String getUrl(CTTabDO tabDO) {
        if (((tabDO.items instanceof JSONArray)) && (((JSONArray) tabDO.items).size() > 0)) {
            JSONArray items = (JSONArray) tabDO.items;
            String url = items.getJSONObject(0).getString("url");
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        // An empty or null url is returned as it is, with no source parameter added.
        if (TextUtils.isEmpty(tabDO.url)) {
            return tabDO.url;
        }
        Uri uri = Uri.parse(tabDO.url);
        String url = uri.toString();
        if (TextUtils.isEmpty(uri.getQueryParameter("source"))) {
            url = url + (uri.getQuery() == null ? "?" : "&") + "source=" + RecommendListFragment.PAGE_SOURCE;
        }
        return url;
    }
}

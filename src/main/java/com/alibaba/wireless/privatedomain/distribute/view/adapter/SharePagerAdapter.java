/*
 * Backs a ViewPager with a list of ICardView objects, one page per card. Each page is the card's
 * own view: instantiateItem adds it to the container and returns it as the page key,
 * isViewFromObject matches by identity, and destroyItem removes it again.
 */
package com.alibaba.wireless.privatedomain.distribute.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.privatedomain.distribute.view.card.ICardView;

import java.util.List;

public class SharePagerAdapter extends PagerAdapter {

    private Context context;
    private List<ICardView> cardViews;

    public SharePagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ICardView> cardViews) {
        this.cardViews = cardViews;
    }

    public List<ICardView> getCardViews() {
        return cardViews;
    }

    @Override
    public int getCount() {
        // Before setData, or after setData(null), the pager has no pages.
        return cardViews != null ? cardViews.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = cardViews.get(position).getCardView();
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

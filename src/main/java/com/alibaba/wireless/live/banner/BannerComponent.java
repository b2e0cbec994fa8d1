/*
 * Shows a looping banner of HomeBannerPOJO items with rounded corners and card-style page
 * transitions, and reports exposure events. The base class converts incoming data, and then each
 * item receives the component's spm c value. Exposure is logged at two levels. exposeComponent
 * sends one event for the whole component with every item's expo_data joined. The page listener
 * logs each item when its page is selected, using the spm found in the item's target URL. Once
 * set, the exposed flags stop the same component or item from being logged again.
 */
package com.alibaba.wireless.live.banner;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.alibaba.wireless.roc.mvvm.BaseMVVMComponent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.UTLog;
import com.taobao.uikit.component.Banner;
import com.taobao.uikit.component.LoopViewPager;

import java.util.HashMap;

public class BannerComponent extends BaseMVVMComponent<HomeBannerPOJO> {

    private static final String PROMOTION_KEY = "promotionStyle";

    public BannerComponent(Context context) {
        super(context);
    }

    @Override
    public Class<HomeBannerPOJO> getTransferClass() {
        return HomeBannerPOJO.class;
    }

    public HomeBannerPOJO transferData(Object data, Class<HomeBannerPOJO> transferClass) {
        HomeBannerPOJO banner = super.transferData(data, transferClass);
        // With no mRocComponent, the items keep whatever spm they already had. A null or empty
        // list is skipped.
        if (mRocComponent != null && banner != null) {
            if (banner.list != null && banner.list.size() > 0) {
                for (BannerItemPOJO item : banner.list) {
                    item.updateSpm(mRocComponent.getSpmc());
                }
            }
        }
        return banner;
    }

    @Override public View createView() {
        View contentView = super.createView();
        Banner banner = (Banner) contentView.findViewById(R.id.video_banner);
        banner.setOutlineProvider(new ViewOutlineProvider()
        {
            public void getOutline(View view, Outline outline)
            {
                // Uses the view's size at the moment the outline is requested, so the clip follows
                // size changes. The radius of 12 is in pixels, not dp.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);
            }
        });
        banner.setClipToOutline(true);
        if (null != banner) {
            if (banner instanceof CategoryBanner) {
                ((CategoryBanner) banner).setPromotion("1".equals(getStyle(PROMOTION_KEY)));
            }

            banner.setPageTransformer(false, new CardTransformer(0.9f));
            banner.setOnPageChangeListener(new LoopViewPager.OnPageChangeListener() {
                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override public void onPageSelected(int position) {
                    // Per-item exposure is driven only by page selection in this listener.
                    BannerComponent.this.exposeCard(position);
                }

                @Override public void onPageScrollStateChanged(int state) {
                }
            });
        }
        return contentView;
    }

    @Override public int getLayoutId() {
        return R.layout.video_banner_component;
    }


    @Override public void exposeComponent() {
        if(mRocComponent != null && !isExposed() && this.mData != null) {
            String spmc = this.mRocComponent.getSpmc();
            if(!TextUtils.isEmpty(spmc)) {
                HashMap<String, String> params = new HashMap<>();
                StringBuilder sb = new StringBuilder();
                if(this.mData.list != null) {
                    // For example, items whose expo_data are a, empty and b give a@@b. Empty
                    // entries add no separator.
                    for(int s = 0; s < this.mData.list.size(); ++s) {
                        BannerItemPOJO topInfo = this.mData.list.get(s);
                        if(!TextUtils.isEmpty(topInfo.expo_data)) {
                            if(sb.length() > 0) {
                                sb.append("@@");
                            }
                            sb.append(topInfo.expo_data);
                        }
                    }
                }

                String expoData = sb.toString();
                // If no item has expo_data, the key is left out and the event is sent with an
                // empty map.
                if(!TextUtils.isEmpty(expoData)) {
                    params.put("expo_data", expoData);
                }

                String trackId = this.traceId();
                // The trace id is used as the first argument when it is non-empty, and the spm c
                // otherwise. The component is marked exposed only after the event is sent, so an
                // empty spm c leaves it unexposed for a later attempt.
                UTLog.viewExposeWithSpm(TextUtils.isEmpty(trackId) ? spmc : trackId, spmc, params);
                this.isExposed(true);
            }
        }

    }

    public void onDataLoaded() {
        super.onDataLoaded();
    }

    private void exposeCard(int position) {
        if (mData != null && mData.list != null) {
            // The position is used directly as a list index, so it must already be a valid index
            // into mData.list.
            BannerItemPOJO data = mData.list.get(position);
            if (data != null && !data.isExposed() && data.targetUrl != null) {
                // An item whose target URL yields no spm is not logged and stays unexposed, so it
                // is checked again on its next selection.
                String spm = SpmUtil.getSpmInUrl(data.targetUrl);
                if (!TextUtils.isEmpty(spm)) {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("expo_data",data.expo_data);
                    UTLog.viewExposeWithSpm(spm, spm, map);
                    data.isExposed(true);
                }
            }
        }
    }

}

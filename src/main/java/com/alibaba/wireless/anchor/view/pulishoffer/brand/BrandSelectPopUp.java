/*
 * Popup that hosts a BrandSelectView and reports the user's brand choice. createAndUp passes the
 * brand list to the view. The OK button posts a PopFinishEvent on the default EventBus, carrying
 * the selected brand under the BRAND key and this class's canonical name as the finishing popup.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.brand;

import android.app.Activity;
import android.view.View;

import com.alibaba.wireless.anchor.view.pulishoffer.popup.BasePopUp;
import com.alibaba.wireless.anchor.view.pulishoffer.popup.PopFinishEvent;
import com.alibaba.wireless.anchor.view.pulishoffer.skuselect.SkuInfoResponse;
import com.alibaba.wireless.util.Handler_;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class BrandSelectPopUp extends BasePopUp {

    public final static String BRAND = "brand";

    private BrandSelectView mBrandSelectView;

    public BrandSelectPopUp(Activity context) {
        super(context);

        mBrandSelectView = new BrandSelectView(context);
        setContentView(mBrandSelectView);

        mBrandSelectView.setOK(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // May be null before any list is set or when the list is empty; the event is still
                // posted, with a null value.
                SkuInfoResponse.DataBean.BrandInfoData data = mBrandSelectView.getSelectData();
                PopFinishEvent event = new PopFinishEvent();
                HashMap<String,Object> params = new HashMap<>();
                params.put(BRAND,data);
                event.setParams(params);
                event.setFinish(BrandSelectPopUp.class.getCanonicalName());
                EventBus.getDefault().post(event);
            }
        });

    }

    @Override
    public void createAndUp(HashMap params) {
        super.createAndUp(params);

        // Expects the list under the brandInfo key; a missing entry gives null, which the adapter
        // turns into an empty list.
        List<SkuInfoResponse.DataBean.BrandInfoData> datas = (List<SkuInfoResponse.DataBean.BrandInfoData>) params.get("brandInfo");
        setData(datas);

    }

    private void setData(final List<SkuInfoResponse.DataBean.BrandInfoData> datas) {

        // The view update is handed to Handler_ as a Runnable instead of being made inline.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mBrandSelectView.setData(datas);
            }
        });

    }
}

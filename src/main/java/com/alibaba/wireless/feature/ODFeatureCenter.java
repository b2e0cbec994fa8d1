/*
 * Collects per-visit behaviour features for the offer-detail scene from trigger points and returns
 * them as a JSON array. featureInput is the single entry: an enter trigger (type 9 or 10) opens an
 * ODFeatureBean, click triggers (type 12) on the same page bump its counters, and a leave trigger
 * (type 11) fixes its stay time and appends it to odFeatureBeans, which featureOutput reads. A
 * Flutter page entered right after leaving the detail page is handled as the detail page and keeps
 * adding to the last stored bean instead of opening a new one. All state lives in one shared
 * instance.
 */
package com.alibaba.wireless.feature;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.schedule.trigger.TriggerPoint;
import com.alibaba.wireless.util.TriggerUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * description: OfferDetail 场景的行为特征提取 使用示例（所有方法皆为暴露接口）：
 * ODFeatureCenter.getInstance().featureInput(triggerPoint);
 * JSONArray result = ODFeatureCenter.getInstance().featureOutput();
 */

public class ODFeatureCenter implements BaseFeatureCenter{
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
     */
    private static ODFeatureCenter instance = new ODFeatureCenter();
    /**
     * Bean for the page being tracked; null between a leave and the next enter.
     */
    private ODFeatureBean curPageFeature;
    private ArrayList<ODFeatureBean> odFeatureBeans = new ArrayList<>();

    private String curPageName = "";
    /**
     * Last page left; it drives the Flutter-to-detail check on the next trigger.
     */
    private String prePageName = "";
    private final String PAGE_NAME = "Page_Detail";
    private ODFeatureCenter(){
    }
    public static ODFeatureCenter getInstance(){
        return instance;
    }

    @Override
    public void featureInput(TriggerPoint triggerPoint){
        int triggerPointType = triggerPoint.getType();
        Map<String, Object> params = triggerPoint.getParams();
        if (params == null) {
            return;
        }
        String pageName = (String)params.get("unifySceneName");
        // Recomputed on every trigger: true only when the event comes from the Flutter page and
        // the page left before was the detail page, and then the event is handled under the detail
        // page name.
        Boolean isFromFlutterToDeatil = false;
        if (pageName.equals("Page_CustomALiFlutter") && prePageName.equals(PAGE_NAME)) {
            isFromFlutterToDeatil = true;
            pageName = PAGE_NAME;
        }

        switch (triggerPointType) {
            case 9:
            case 10:
                curPageName = pageName;
                // 如果是 flutterPage 到 detail 不新建，把上一次的拿出来加注册事件
                if (isFromFlutterToDeatil) {
                    // Reuses the bean appended at the last leave, so Flutter-page clicks count
                    // toward that detail visit; at least one bean must have been stored.
                    curPageFeature = odFeatureBeans.get(odFeatureBeans.size()-1);
                } else {
                    curPageFeature = new ODFeatureBean();
                    // The id comes from the url's offerId query parameter; without it the bean
                    // keeps an empty offerId and a zero enter time.
                    String offerId = getOfferIdInUrl((String)params.get("url"));
                    if (offerId != null) {
                        curPageFeature.setOfferId(offerId);
                        curPageFeature.itemId = offerId;
                        curPageFeature.setPageEnterTime(TimeStampManager.getServerTime());
                    }
                    // Records the trigger type as a unified name, so enter types 9 and 10 stay
                    // distinguishable.
                    curPageFeature.behaviorName = TriggerUtil.getUnifyTriggerName(triggerPointType);
                    curPageFeature.sceneName = curPageName;
                }
                break;
            case 11:
                // 页面离开
                if (odFeatureBeans != null && curPageFeature != null) {
                    if (isFromFlutterToDeatil) {
                        // The reused bean is already the last entry, so it is removed and appended
                        // again below, leaving one copy with the stayDur from the detail visit.
                        odFeatureBeans.remove(odFeatureBeans.size() -1);
                    } else {
                        curPageFeature.calculateStayDur();
                    }
                    // 退出之后把结果接短进去
                    odFeatureBeans.add(curPageFeature);
                    // Remembering the page left lets the next Flutter enter recognise it came from
                    // the detail page; clearing curPageName stops later clicks matching a closed
                    // page.
                    prePageName = curPageName;
                    curPageName = "";
                    curPageFeature = null;
                    isFromFlutterToDeatil = false;
                }
                break;
            case 12:
                String name  = (String)params.get("unifyArg1Name");
                if (name != null) {

                    // Clicks count only on the tracked page; five button names map to counters and
                    // others are ignored, e.g. a bar_favorite click on the open detail page bumps
                    // collect.
                    if (pageName.equals(curPageName)){
                        // 购物车；购买清单；收藏；直接购买
                        switch (name) {
                            case "bar_order":
                                curPageFeature.buyActionPlusOne();
                                break;
                            case "bar_purchase_list":
                                curPageFeature.cartActionPlusOne();
                                break;
                            case "bar_favorite":
                                curPageFeature.collectActionPlusOne();
                                break;
                            case "offerdetail_clicked_order":
                                curPageFeature.skuBuyActionPlusOne();
                                break;
                            case "offerdetail_clicked_addcart":
                                curPageFeature.skuCartActionPlusOne();
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public JSONArray featureOutput(){
        // One JSON object per stored visit, in the order visits were left; an empty list gives an
        // empty array.
        JSONArray result = new JSONArray();
        if (odFeatureBeans != null) {
            for (ODFeatureBean odBean : odFeatureBeans) {
                result.add(odBean.getODFeatureBean());
            }
        }
        return result;
    }

    /**
     * Returns null for a null or empty url, or when the url has no offerId parameter.
     */
    private String getOfferIdInUrl(String url){
        String offerId = null;
        if(TextUtils.isEmpty(url)){
            return offerId;
        }
        Uri uri = Uri.parse(url);
        if (!TextUtils.isEmpty(url)) {
            offerId = uri.getQueryParameter("offerId");
        } else {
            offerId = null;
        }
        return offerId;

    }
}

/*
 * Builds a brand's guide model in two stages. It first picks built-in defaults by the lowercase
 * brand name, folding aliases into one key: realme to oppo, honor to huawei, redmi to xiaomi. It
 * then overlays the images and texts from the remote config entry for that key, if one exists.
 * Exceptions while overlaying are swallowed, so fields set before a failure stay changed.
 */
package com.alibaba.wireless.msg.settings.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

import java.util.Arrays;

public class ModelFactory {

    /**
     * name must be non-null, since switching on a null String throws. Matching is case-sensitive,
     * so "Huawei" falls to default.
     */
    public static BaseModel createModel(String name) {
        BaseModel model;
        JSONObject config = (JSONObject) SpacexServiceSupport.instance().getData("com.alibaba.seller.common.configcenter.channelDefine", "msg_settings_guide_config", new JSONObject());
        // 未适配的品牌按原名称查找配置
        String brand = name;
        // For example, "redmi" sets brand to "xiaomi", builds XiaoMi and looks up
        // config.getJSONObject("xiaomi"). "nokia" keeps brand "nokia" and gets UnSupportBrand.
        switch (name) {
            case "oppo":
            case "realme":
                brand = "oppo";
                model = new Oppo();
                break;
            case "huawei":
            case "honor":
                brand = "huawei";
                model = new HuaWei();

                break;

            case "vivo":
                brand = "vivo";
                model = new Vivo();

                break;

            case "xiaomi":
            case "redmi":
                brand = "xiaomi";
                model = new XiaoMi();

                break;
            case "meizu":
                brand = "meizu";
                model = new MeiZu();

                break;
            case "samsung":
                brand = "samsung";
                model = new SamSung();

                break;
            case "oneplus":
                brand = "oneplus";
                model = new OnePlus();

                break;
            default:
                model = new UnSupportBrand();
                break;
        }

        /**
         * 假设获取失败，默认就是之前本地写死的。
         */
        if (config != null && config.getJSONObject(brand) != null) {
            try {
                // A missing section or a missing guide_images value throws NullPointerException
                // partway through; the catch ignores it and the defaults remain for the untouched
                // fields.
                fillModelWithConfigData(model, config.getJSONObject(brand));

            } catch (Exception e) {
                //dont care
            }
        }

        return model;
    }

    /**
     * Expects four sections in item. Each holds a comma-separated guide_images string and an
     * optional guide_text; images always replace the defaults, but text does so only when it is
     * non-empty.
     */
    private static void fillModelWithConfigData(BaseModel model, JSONObject item) {
        JSONObject item1 = item.getJSONObject("keep_background_launch");
        JSONObject item1_1 = item.getJSONObject("keep_background_network");
        JSONObject item1_2 = item.getJSONObject("open_notification");
        JSONObject item1_3 = item.getJSONObject("keep_task");

        // "a.png,b.png" becomes [a.png, b.png]. An empty string splits to one empty entry, not an
        // empty list.
        model.keepBack = Arrays.asList(item1.getString("guide_images").split(","));
        if (!TextUtils.isEmpty(item1.getString("guide_text"))) {
            model.keepBackText = item1.getString("guide_text");
        }
        model.keepPowerNet = Arrays.asList(item1_1.getString("guide_images").split(","));
        if (!TextUtils.isEmpty(item1_1.getString("guide_text"))) {
            model.keepPowerNetText = item1_1.getString("guide_text");
        }
        // keep_task (item1_3) feeds openLock and open_notification (item1_2) feeds openNotify.
        model.openLock = Arrays.asList(item1_3.getString("guide_images").split(","));
        if (!TextUtils.isEmpty(item1_3.getString("guide_text"))) {
            model.openLockText = item1_3.getString("guide_text");
        }
        model.openNotify = Arrays.asList(item1_2.getString("guide_images").split(","));
        if (!TextUtils.isEmpty(item1_2.getString("guide_text"))) {
            model.openNotifyText = item1_2.getString("guide_text");
        }
    }
}

/*
 * Static helpers over a list of TemplateOptionModel that find, read and set the selected entry
 * through each model's selected flag. A further helper copies a TemplateModel's text, price and
 * image fields into a TemplatePreviewModel and serializes it to JSON with fastjson.
 */
package com.alibaba.wireless.share.micro.share.marketing.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.share.micro.share.marketing.model.TemplateModel;
import com.alibaba.wireless.share.micro.share.marketing.model.TemplateOptionModel;
import com.alibaba.wireless.share.micro.share.marketing.model.TemplatePreviewModel;

import java.util.List;

public class TemplateOptionUtil {

    /**
     * 获取选中位置
     * @param dataList
     * @return
     */
    public static int getSelectedPosition(List<TemplateOptionModel> dataList) {
        // Returns the index of the first selected model, or 0 when none is selected or the list is
        // empty, so "first item selected" and "nothing selected" look the same. For example, flags
        // [false, true, true] give 1 and [false, false] give 0.
        int count = dataList.size();
        for (int i = 0; i < count; i++) {
            TemplateOptionModel model = dataList.get(i);
            if (model.isSelected()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取选中
     * @param dataList
     * @return
     */
    public static TemplateOptionModel getSelectedModel(List<TemplateOptionModel> dataList) {
        // Uses the same first-match scan as getSelectedPosition, but returns null when nothing is
        // selected instead of falling back to index 0.
        int count = dataList.size();
        for (int i = 0; i < count; i++) {
            TemplateOptionModel model = dataList.get(i);
            if (model.isSelected()) {
                return model;
            }
        }
        return null;
    }

    /**
     * 设置选中位置
     * @param optionModels
     * @param position
     */
    public static void setSelectedPosition(List<TemplateOptionModel> optionModels, int position) {
        // Clearing every flag first leaves exactly one model selected. An out-of-range position
        // throws IndexOutOfBoundsException after the flags are already cleared.
        int count = optionModels.size();
        for (int i = 0; i < count; i++) {
            optionModels.get(i).setSelected(false);
        }
        optionModels.get(position).setSelected(true);
    }

    /**
     * 根据选中的模样获取模板json数据
     * @param optionModel
     * @return
     */
    public static String getTemplateOptionJson(TemplateModel optionModel, String type, List<String> imageUrlList) {
        TemplatePreviewModel templatePreviewModel = new TemplatePreviewModel();
        templatePreviewModel.setType(type);
        // With a null model, only the type is set, so the JSON carries no title, prices or
        // imgUrls.
        if(optionModel != null) {
            templatePreviewModel.setDesc1(optionModel.getDesc1());
            templatePreviewModel.setDesc2(optionModel.getDesc2());
            templatePreviewModel.setShowPrice(optionModel.isShowPrice());
            // The preview's min and max come from the model's suggested prices, not from any other
            // price fields.
            templatePreviewModel.setMinPrice(optionModel.getSuggestMinPrice());
            templatePreviewModel.setMaxPrice(optionModel.getSuggestMaxPrice());
            templatePreviewModel.setTitle(optionModel.getTitle());
            templatePreviewModel.setImgUrls(imageUrlList);
        }

        // fastjson serializes the preview model into a JSON string, which is returned to the
        // caller.
        String jsonData = JSON.toJSONString(templatePreviewModel);
        return jsonData;
    }
}

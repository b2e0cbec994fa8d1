/*
 * View model for one grid cell built from a LiveUpgradeTipModel. gridItemLayout supplies the cell
 * layout, and buildObservableFields copies the model's name and action into observable fields for
 * binding.
 */
package com.alibaba.wireless.anchor.publish.vm;

import android.text.TextUtils;

import com.alibaba.wireless.anchor.mtop.publish.PublishInfoData;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.AItemVM;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.seller.R;

public class PublishInfoDataGridItemVM extends AItemVM<PublishInfoData.LiveUpgradeTipModel> {
    public PublishInfoDataGridItemVM(PublishInfoData.LiveUpgradeTipModel data) {
        super(data);
    }

    private OBField task_name_text = new OBField();
    private OBField action_desc_text = new OBField();

    @UIField(bindKey="gridItemLayout")
    public int gridItemLayout(){
        return R.layout.item_unfinished_task;
    }

    @Override
    public void buildObservableFields() {
        PublishInfoData.LiveUpgradeTipModel data = getData();

        // An empty name or action leaves the matching field unset rather than set to blank.
        if (!TextUtils.isEmpty(data.name)){
            task_name_text.set(data.name);
        }

        if (!TextUtils.isEmpty(data.action)){
            action_desc_text.set(data.action);
        }


    }
}

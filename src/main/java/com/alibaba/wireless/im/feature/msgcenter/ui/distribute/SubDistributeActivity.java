/*
 * Shows the notification setting of one sub-category, whose id arrives as the "id" string extra of
 * the intent. onCreate inflates the layout, initView finds the views and wires the switch, and
 * then initData looks the category up through SystemMessageService and fills the title, name, icon
 * and switch image. Each tap on the switch flips isNotify, sends the new value for id_2 to the
 * service and swaps the image, so initData must have set id_2 and isNotify before the first tap.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.distribute;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.List;

public class SubDistributeActivity extends AlibabaBaseLibActivity {
    AlibabaTitleBarView titleView;
    TextView name;
    ImageView distributeButton;
    AlibabaImageView imageView;
    TextView des;

    boolean isNotify;
    boolean isImportant;
    /**
     * Numeric form of the intent's "id" extra; every switch tap passes it to setCategoryNotify.
     */
    long id_2;

    private List<MsgCategoryEntity> msgCategoryEntityList;


    private ImageService mImageService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_system_message_destribute);
        // initView has to run first, because initData writes into the views that initView finds.
        initView();
        initData();
    }

    private void initView() {
        mImageService = ServiceManager.get(ImageService.class);
        titleView = findViewById(R.id.ww_title_bar);
        // Without the title bar the method returns before any other view is found and before the
        // switch gets its listener.
        if(titleView == null){
            return;
        }
        titleView.setMoreBtnVisibility(View.GONE);
        name = findViewById(R.id.name);
        distributeButton = findViewById(R.id.distribute_switch_btn);
        distributeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value goes to the service first, and then the drawable is swapped to
                // match it.
                isNotify = !isNotify;
                SystemMessageService.getInstance().setCategoryNotify(id_2, isNotify);
                if (isNotify) {
                    distributeButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_open));
                } else {
                    distributeButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_close));
                }
            }
        });
        imageView = findViewById(R.id.icon);
        des = findViewById(R.id.description);
    }

    private void initData() {
        // Long.parseLong throws on a missing or non-numeric extra, so the caller must pass the id
        // as a numeric string.
        id_2 = Long.parseLong(getIntent().getStringExtra("id"));
        MsgCategoryEntity msgCategoryEntity = SystemMessageService.getInstance().getSubCategoryEntityById(getIntent().getStringExtra("id"));
        titleView.setTitle(msgCategoryEntity.getName() + "通知设置");
        name.setText(msgCategoryEntity.getName());

        // The switch shows as on only when the notify type is exactly the string "0"; any other
        // value, null included, shows it off.
        isNotify = "0".equals(msgCategoryEntity.getNotifyType());
        isImportant = "9".equals(SystemMessageService.getInstance().getMainCategoryEntityById(getIntent().getStringExtra("id")).parentCateId);
        if (isNotify) {
            distributeButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_open));
        } else {
            distributeButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_close));
        }
        mImageService.bindImage(imageView, msgCategoryEntity.getIcon());
    }

}

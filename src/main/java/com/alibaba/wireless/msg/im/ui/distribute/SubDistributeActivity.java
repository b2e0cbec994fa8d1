/*
 * Settings screen for one sub-category, named by the string extra "id", with a subscribe toggle
 * and a new-message reminder toggle. onCreate inflates the layout, then initView looks up views
 * and wires the toggles, then initData reads the category and its parent from SystemMessageService
 * and draws the starting state. Each toggle click flips a local flag, sends the new value to the
 * service for categoryId, and redraws that switch. Categories whose parent id is "9" hide the
 * subscribe toggle and show a different description.
 */
package com.alibaba.wireless.msg.im.ui.distribute;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.msg.R;
import com.alibaba.wireless.msg.im.service.SystemMessageService;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.List;

public class SubDistributeActivity extends AlibabaBaseLibActivity {


    AlibabaTitleBarView titleView;
    TextView name;
    ImageView newMessageButton;
    ImageView distributeButton;
    /**
     * Set in initData from the "id" extra and read by both toggle handlers.
     */
    long categoryId;
    boolean isSubscribe;// 是否订阅
    boolean isNotify;// 是否提醒
    boolean isImportant; // 是否是重要通知

    AlibabaImageView imageView;
    TextView distribute;
    LinearLayout notifyLayout;
    TextView des;
    private List<MsgCategoryEntity> msgCategoryEntityList;
    private ImageService mImageService;

    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_system_message_destribute);
        initView();
        initData();
    }

    private void initView(){
        mImageService = ServiceManager.get(ImageService.class);
        titleView = findViewById(R.id.ww_title_bar);
        // Returning here leaves every other view field null.
        if (titleView == null) {
            return;
        }
        titleView.setMoreBtnVisibility(View.GONE);
        name = findViewById(R.id.name);
        newMessageButton = findViewById(R.id.message_switch_btn);
        newMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the service call, so the service gets the new state;
                // a switch that was off sends true and shows the open drawable.
                isNotify = !isNotify;
                SystemMessageService.getInstance().setCategoryNotify(categoryId, isNotify);
                if (isNotify) {
                    newMessageButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_open));
                } else {
                    newMessageButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_close));
                }
            }
        });
        distributeButton = findViewById(R.id.distribute_switch_btn);
        distributeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides the switch image, subscribing also sets the subscribed label and shows
                // the reminder row, and unsubscribing hides that row.
                isSubscribe = !isSubscribe;
                SystemMessageService.getInstance().setCategorySubscribed(categoryId, isSubscribe);
                if (isSubscribe) {
                    distributeButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_open));
                    // distribute and notifyLayout are assigned further down in initView, which
                    // works because this handler runs only on a click, after initView has
                    // finished.
                    distribute.setText("已订阅");
                    notifyLayout.setVisibility(View.VISIBLE);
                } else {
                    distributeButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_close));
                    distribute.setText("未订阅");
                    notifyLayout.setVisibility(View.GONE);
                }
            }
        });

        imageView = findViewById(R.id.icon);
        distribute = findViewById(R.id.distribute);
        notifyLayout = findViewById(R.id.layout_notify);
        des = findViewById(R.id.description);
    }

    private void initData(){

        // The "id" extra must be a decimal string; Long.parseLong throws on null or non-numeric
        // text.
        categoryId  = Long.parseLong(getIntent().getStringExtra("id"));
        MsgCategoryEntity entity = SystemMessageService.getInstance().getSubCategoryEntityById(getIntent().getStringExtra("id"));

        titleView.setTitle(entity.getName()+"订阅设置");
        name.setText(entity.getName());
        String notifyType = entity.getNotifyType();
        isSubscribe = entity.subscribe;
        // Reminders count as on only when the notify type is exactly "0"; any other value,
        // including null, counts as off.
        isNotify = "0".equals(notifyType);
        // The parent category is looked up with the same child id, and it is the parent's
        // parentCateId that is compared with "9" below.
        MsgCategoryEntity parent = SystemMessageService.getInstance().getMainCategoryEntityById(getIntent().getStringExtra("id"));
        isImportant = "9".equals(parent.parentCateId);
        // Important categories cannot be unsubscribed, so their switch is hidden; the description
        // text changes to match.
        if (isImportant){
            distributeButton.setVisibility(View.GONE);
            des.setText("此类目下的消息为重要通知，不可取消订阅；开启新消息提醒后，您的手机在收到该类目下新的消息时将会收到push提醒；");
        }else{
            distributeButton.setVisibility(View.VISIBLE);
            des.setText("订阅后，您将接收该类目下的所有消息；开启新消息提醒后，您的手机在收到该类目下新的消息时将会收到push提醒；");

        }
        // Draws the same states the click handlers draw, so the screen opens matching the stored
        // values.
        if (isSubscribe){
            distributeButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_open));
            distribute.setText("已订阅");
            notifyLayout.setVisibility(View.VISIBLE);
        }else{
            distributeButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_close));
            distribute.setText("未订阅");
            notifyLayout.setVisibility(View.GONE);
        }

        if (isNotify){
            newMessageButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_open));
        }else {
            newMessageButton.setImageDrawable(getDrawable(R.drawable.im_switch_button_close));
        }

        // The category icon is loaded through the image service fetched in initView.
        mImageService.bindImage(imageView, entity.getIcon());




    }

}

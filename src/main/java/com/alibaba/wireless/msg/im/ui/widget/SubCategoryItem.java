/*
 * Row view for one message sub-category: it inflates its layout once, caches the child views and
 * the ImageService, and bindData fills them from a MsgCategoryEntity. A tap opens the second-level
 * message list for that category and then marks the category read through SystemMessageService.
 * bindData can be called again with another entity, and each call replaces the click listener.
 */
package com.alibaba.wireless.msg.im.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.msg.R;
import com.alibaba.wireless.msg.im.service.SystemMessageService;
import com.alibaba.wireless.msg.im.util.MsgNavUtil;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.alibaba.wireless.wangwang.util.widget.RedDotNew;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

public class SubCategoryItem extends LinearLayout {
    Context mContext;
    TextView tv_title;
    TextView tv_time;
    RedDotNew redDotNew;
    AlibabaImageView imageView;
    ImageService imageService;
    TextView tv_name;

    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    public SubCategoryItem(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.sub_category_layout, SubCategoryItem.this);
        tv_name = findViewById(R.id.name);
        tv_title = findViewById(R.id.title);
        tv_time = findViewById(R.id.item_time);
        redDotNew = findViewById(R.id.redDot);
        imageView = findViewById(R.id.icon);
        imageService = ServiceManager.get(ImageService.class);
    }

    public void bindData(MsgCategoryEntity entity) {
        // An empty or null last-message title shows the 暂无新消息 placeholder instead.
        if(TextUtils.isEmpty(entity.getLastMsg().getTitle())) {
            tv_title.setText("暂无新消息");
        } else {
            tv_title.setText(entity.getLastMsg().getTitle());
        }
        tv_name.setText(entity.getName());
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgNavUtil.toSecondMessageListPage(getContext(), entity.getCateId());
                SystemMessageService.getInstance().setCategoryMsgReaded(entity.getCateId());
            }
        });
        // Time and unread count share one try: a send time of "abc" throws before the count is
        // read, so the red dot falls back to 0 even for a valid count such as "5".
        try {
            // With an empty send time the time view keeps whatever text it already had.
            if (!TextUtils.isEmpty(entity.getLastMsg().getSendTime())) {
                long realInt = Long.parseLong(entity.getLastMsg().getSendTime());
                tv_time.setText(WWAliUtil.formatMsgDate(realInt));
            }
            // An unread count of "3" shows 3; a null or non-numeric value lands in the catch and
            // shows 0.
            int msgCount = Integer.parseInt(entity.getUnreadNum());
            redDotNew.setNum(msgCount);
        } catch (Exception e) {
            redDotNew.setNum(0);
        }
        imageService.bindImage(imageView, entity.getIcon());
    }
}

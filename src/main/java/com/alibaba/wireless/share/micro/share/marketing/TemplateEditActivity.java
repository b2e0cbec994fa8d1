/*
 * Lets the user edit a template's title and price, then broadcasts the edited values over the
 * default EventBus. onCreate registers with EventBus, inflates the layout chosen by
 * CustomStyleCenter, reads the TemplateModel from the intent, and then binds the title, price and
 * title-bar views. Tapping save runs every registered OnSaveListener, and any one of them can
 * veto. Otherwise the title, price range and show-price flag are posted as a TemplateEditEvent and
 * the activity finishes. onDestroy unregisters from EventBus.
 */
package com.alibaba.wireless.share.micro.share.marketing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.CustomStyleCenter;
import com.alibaba.wireless.share.micro.share.marketing.event.SKUSelectEvent;
import com.alibaba.wireless.share.micro.share.marketing.event.TemplateEditEvent;
import com.alibaba.wireless.share.micro.share.marketing.listener.OnSaveListener;
import com.alibaba.wireless.share.micro.share.marketing.model.TemplateModel;
import com.alibaba.wireless.share.micro.share.marketing.view.TemplatePriceEditView;
import com.alibaba.wireless.share.micro.share.marketing.view.TemplateTitleEditView;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板中标题价格编辑页面
 */
public class TemplateEditActivity extends AlibabaBaseLibActivity implements View.OnClickListener {

    // 模板model
    private TemplateModel mTemplateModel;

    // 标题编辑框
    private TemplateTitleEditView mTitleEditView;

    // 价格编辑框
    private TemplatePriceEditView mPriceEditView;

    // 顶部标题栏
    private AlibabaTitleBarView mTitleBarView;

    // 保存按钮关联的回调事件
    private List<OnSaveListener> mSaveListeners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化保存回调列表
        mSaveListeners = new ArrayList<>(2);
        // 注册事件监听
        EventBus.getDefault().register(this);
        // The layout comes from CustomStyleCenter, so it must contain every view id looked up
        // below. initIntent runs before initViews, so the model already exists once the views are
        // bound.
        setContentView(CustomStyleCenter.getInstance().templateEditLayout);
        // 保存按钮
        findViewById(R.id.template_edit_save_btn).setOnClickListener(this);
        // 解析intent参数
        initIntent();
        // 初始化view
        initViews();
    }

    /**
     * 初始化自身view，需要在setContentView之后执行
     */
    private void initViews() {
        mTitleEditView = findViewById(R.id.template_title_edit_view);
        mPriceEditView = findViewById(R.id.template_price_edit_view);
        mTitleEditView.setVisibility(View.VISIBLE);
        mPriceEditView.setVisibility(View.VISIBLE);

        mTitleBarView = findViewById(R.id.template_edit_title_bar);
        mTitleBarView.setTitle("修改信息");
        mTitleBarView.setTitleColor(Color.BLACK);
        mTitleBarView.setBackgroundColor(Color.WHITE);
        mTitleBarView.setMoreBtnVisibility(View.GONE);
    }

    /**
     * 处理intent中的信息
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the "template_model" extra is absent, which
            // leaves the model to the fallback below.
            mTemplateModel = (TemplateModel)intent.getSerializableExtra("template_model");
        }
        // An empty TemplateModel stands in when nothing usable arrived, so onClick can call
        // isSection() without a null check.
        if (mTemplateModel == null) {
            mTemplateModel = new TemplateModel();
        }
    }

    public TemplateModel getTemplateModel() {
        return mTemplateModel;
    }

    /**
     * mSaveListeners is created in onCreate, so listeners can only be added after that. They run
     * in the order they were added.
     */
    public void addSaveListener(OnSaveListener saveListener) {
        mSaveListeners.add(saveListener);
    }

    @Override
    public void onClick(View source) {
        // Listeners run in order and the first one returning false ends the save: nothing is
        // logged, no toast or event appears, and the page stays open. For example, with listeners
        // returning true then false, nothing is posted.
        for(OnSaveListener saveListener : mSaveListeners) {
            boolean isSave = saveListener.onSave();
            if (!isSave) {
                return;
            }
        }
        UTLog.pageButtonClick("Share_Model_Save");
        String title = mTitleEditView.getTitle();
        String minPrice = mPriceEditView.getMinPrice();
        // Max price stays empty unless the model is a section (range) price, so single-price
        // templates post "" as the maximum.
        String maxPrice = "";
        if (mTemplateModel.isSection()) {
            maxPrice = mPriceEditView.getMaxPrice();
        }
        boolean showPrice = mPriceEditView.showPrice();
        ToastUtil.showToast("保存成功");
        // The event is posted before finish() so subscribers receive the edited title, prices and
        // show-price flag.
        EventBus.getDefault().post(new TemplateEditEvent(title, minPrice, maxPrice, showPrice));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register() call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听sku选择事件
     * @param event
     */
    @Subscribe
    public void onEvent(SKUSelectEvent event) {
    }

}

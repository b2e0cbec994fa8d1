/*
 * Screen that hosts the assistant workbench list and binds it to the AsstWorkBenchVM created here.
 * onCreate initialises the anchor module and then styles the title bar. Two event bus handlers run
 * on the main thread and react to taps. One handles a button inside a live item and the other a
 * whole list row. Both open the same play page, built from the live feed's userId as hostId and
 * feedId as liveId, with living=true.
 */
package com.alibaba.wireless.anchor.assistant.workbench;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.wireless.anchor.AnchorInit;
import com.alibaba.wireless.anchor.base.ABaseActivity;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.mvvm.event.ListItemClickEvent;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 协助台工作台
 */
public class AsstWorkBenchActivity extends ABaseActivity<AsstWorkBenchVM> {

    private AlibabaTitleBarView mTitleBar;
    private AlibabaImageView mTitleHeaderBg1;

    @Override
    protected int inflatLayoutRes() {
        return R.layout.activity_asst_work_bench;
    }

    @Override
    protected AsstWorkBenchVM createViewModel() {
        return new AsstWorkBenchVM();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnchorInit.init();
        initTitleView();
    }

    protected void initTitleView(){
        AlibabaTitleBarView alibabaTitleBarView = (AlibabaTitleBarView)findViewById(R.id.title_bar);
        // A layout without a title_bar view skips the styling instead of failing.
        if(alibabaTitleBarView == null)
            return;
        alibabaTitleBarView.setVisibility(View.VISIBLE);
        alibabaTitleBarView.setBarUIElementColorStyle(1);
        // Alpha 0 makes the bar background fully transparent, so the content beneath it shows
        // through.
        alibabaTitleBarView.setBarBackgroundAlpha(0);
        alibabaTitleBarView.setTitle("直播协助台");
    }

    /**
     * 收到item里的button点击事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickEvent event) {
        // Only the asst_living_tv button is handled; a click from any other view id falls to the
        // default case and is ignored.
        switch (event.getSource().getId()) {
            case R.id.asst_living_tv:
                // Reads the host and live ids from the LivingFeed behind the clicked item's view
                // model.
                AsstWorkBenchResponse.LivingFeed livingItemVM = (AsstWorkBenchResponse.LivingFeed) ((AsstWorkBenchItemVM) event.getItemData()).getData();
                String hostId1 = livingItemVM.userId;
                String liveId1 = livingItemVM.feedId;
                Nav.from(null).to(Uri.parse("http://assistlive.m.market.example/page/playview.html?hostId=" + hostId1 + "&liveId=" + liveId1 + "&living=true"));
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ListItemClickEvent event) {
        // Only clicks on the list bound at xpath $list are handled; an event from any other bound
        // list returns early.
        if (!event.getXPath().equals("$list")) {
            return;
        }
        Object itemData = event.getListAdapter().getItemData();
        // The account row and the section header also raise this event; the two instanceof checks
        // let only LivingFeed rows open the play page.
        if(itemData instanceof AsstWorkBenchItemVM){
            AsstWorkBenchItemVM item = (AsstWorkBenchItemVM)itemData;
            AsstWorkBenchResponse.DataItem itemData1 = item.getData();
            if(itemData1 instanceof AsstWorkBenchResponse.LivingFeed){
                AsstWorkBenchResponse.LivingFeed livingItemVM = (AsstWorkBenchResponse.LivingFeed) itemData1;
                String hostId = livingItemVM.userId;
                String liveId = livingItemVM.feedId;
                // 跳转协助台播放页
                Nav.from(null).to(Uri.parse("http://assistlive.m.market.example/page/playview.html?hostId=" + hostId + "&liveId=" + liveId + "&living=true"));
            }
        }
    }
}

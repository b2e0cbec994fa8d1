/*
 * A Weex top-bar component. Each constructor registers the component as the instance's cross
 * header and looks up the activity nav-bar setter, and initComponentHostView also adds the
 * component to the instance's cross headers. The "dataSource" attribute is a JSON object: its
 * first "barInfo" entry gives the title and backgrounds, and its "moreBtnList" is split into
 * buttons shown on the bar and buttons in the overflow menu. The same data is also handed to the
 * nav-bar setter when one is present.
 */
package com.alibaba.wireless.weex.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.weex.adpter.AliWXSDKInstance;
import com.alibaba.wireless.weex.ui.view.WXTopBarView;
import com.alibaba.wireless.widget.topbar.V6TopBarModel;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.Collections;

public class AliWXTopBar extends WXComponent<WXTopBarView> {

  private WXTopBarView v6TopBarView;
  private IActivityNavBarSetter navBarSetter;

  public AliWXTopBar(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
    super(instance, parent, instanceId, isLazy, basicComponentData);
    ((AliWXSDKInstance) getInstance()).mCrossHeader = this;
    // The setter is checked for null in setDataSource before use.
    navBarSetter = WXSDKEngine.getActivityNavBarSetter();
  }

  public AliWXTopBar(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
    super(instance, parent, isLazy, basicComponentData);
    ((AliWXSDKInstance) getInstance()).mCrossHeader = this;
    navBarSetter = WXSDKEngine.getActivityNavBarSetter();
  }

  public AliWXTopBar(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
    super(instance, parent, basicComponentData);
    ((AliWXSDKInstance) getInstance()).mCrossHeader = this;
    navBarSetter = WXSDKEngine.getActivityNavBarSetter();
  }

  public AliWXTopBar(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
    super(instance, parent, type, basicComponentData);
    ((AliWXSDKInstance) getInstance()).mCrossHeader = this;
    navBarSetter = WXSDKEngine.getActivityNavBarSetter();
  }

  @Override
  protected WXTopBarView initComponentHostView(Context context) {
    WXTopBarView topBarView = new WXTopBarView(context, null);
    v6TopBarView = topBarView;

    topBarView.setOnOneOfMoreBtnClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });

    ((AliWXSDKInstance) getInstance()).addCrossHeader(this);
    return topBarView;
  }

  @WXComponentProp(name = "dataSource")
  public void setDataSource(String data) {
    if (TextUtils.isEmpty(data)) {
      return;
    }

    JSONObject jsonObject = JSON.parseObject(data);
    JSONArray barInfoArray = jsonObject.getJSONArray("barInfo");
    JSONArray moreBtnList = jsonObject.getJSONArray("moreBtnList");

    if (barInfoArray == null || barInfoArray.size() == 0) {
      return;
    }

    V6TopBarModel topBarModel = new V6TopBarModel();
    topBarModel.setTitle(barInfoArray.getJSONObject(0).getString("title"));
    topBarModel.setTitleBackgroud(barInfoArray.getJSONObject(0).getString("titleBackground"));
    topBarModel.setTopBarBackground(barInfoArray.getJSONObject(0).getString("topBarBackground"));
    // A missing "rightMoreBtnCount" counts as 0.
    Integer rightMoreBtnCount = barInfoArray.getJSONObject(0).getInteger("rightMoreBtnCount");
    int barLBtnCount = rightMoreBtnCount == null ? 0 : rightMoreBtnCount.intValue();

    // Both lists start empty, so the model holds empty lists rather than null when moreBtnList is
    // missing.
    topBarModel.setBarBtnList(Collections.emptyList());
    topBarModel.setMoreBtnList(Collections.emptyList());

    if (moreBtnList != null) {
      // Split example with 5 buttons: a count of 2 puts the first 2 on the bar and the last 3 in
      // the menu. A count of 5 puts all 5 on the bar and leaves the menu empty. A count of 0 or 6
      // puts all 5 in the menu.
      if (barLBtnCount <= 0 || barLBtnCount > moreBtnList.size()) {
        topBarModel.setMoreBtnList(moreBtnList);
      } else {
        topBarModel.setBarBtnList(moreBtnList.subList(0, barLBtnCount));
        if (barLBtnCount < moreBtnList.size()) {
          topBarModel.setMoreBtnList(moreBtnList.subList(barLBtnCount, moreBtnList.size()));
        }
      }
    }

    v6TopBarView.setTopBarModel(topBarModel);
    v6TopBarView.showMoreBtn(true);

    // 设置native title
    if(navBarSetter != null) {
      // The nav bar gets the first barInfo entry as JSON text for its title and the whole data
      // object for its more items.
      navBarSetter.setNavBarTitle(barInfoArray.getJSONObject(0).toJSONString());
      navBarSetter.setNavBarMoreItem(jsonObject.toJSONString());
    }

  }

}

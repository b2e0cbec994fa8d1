/*
 * A Weex tab bar component backed by WXTabBarView. The "type" attribute picks one of three layouts
 * (normal, subsection, cascade), "dataSource" supplies a JSON array of tab objects, and the index
 * and colour attributes tune the selection and look. setProperty reads type and dataSource
 * straight from the attributes, so the layout is set before data is pushed whatever order the
 * properties arrive in. Tab, page and pop-item selections fire a "selected" event with the index
 * and that tab's "category"; capsule clicks fire it with index and subIndex. The view reference
 * v6TabBarView is set in initComponentHostView and used by the setters.
 */
package com.alibaba.wireless.weex.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.dpl.component.tab.biz.CapsuleTabV2;
import com.alibaba.wireless.dpl.component.tab.biz.DPLRushTabLayout;
import com.alibaba.wireless.dpl.component.tab.listener.OnPopItemSelectListener;
import com.alibaba.wireless.weex.adpter.AliWXSDKInstance;
import com.alibaba.wireless.weex.ui.view.WXTabBarView;
import com.alibaba.wireless.weex.utils.StickOffsetListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXResourceUtils;
import com.taobao.weex.utils.WXUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AliWXTabBar extends WXComponent<WXTabBarView> implements StickOffsetListener,
    View.OnClickListener, CapsuleTabV2.OnCapsuleTabClickListener,
    DPLRushTabLayout.OnRushPageChangeListener, OnPopItemSelectListener {

    public static final String TAB_TYPE_NORMAL = "normal";// Page switching Tab

    public static final String TAB_TYPE_MIDDLE = "subsection";// Page switching subsection Tab

    public static final String TAB_TYPE_CASCADE = "cascade";// Page switching cascading Tab


    /**
     * Holds one JSON object per tab in data-source order. View positions index into this list.
     */
    private List<JSONObject> mDataList = new ArrayList();// list of Tag

    /**
     * Chosen at data load, either from selectIndex or from a tab whose category matches the
     * instance's mCategory.
     */
    private int mSelectIndex = 0;// Primary Tag

    /**
     * Passed to the view together with the data and set only by selectSubIndex.
     */
    private int mSelectSubIndex = 0;// SecondTag

    private int normalColor = -1;// Text color of Tag, -1 when unset

    private int selectedColor = -1;// Text color of selected Tag, -1 when unset

    private String type = "";//Type of Tab Bar：normal、subsection、cascade

    private WXTabBarView v6TabBarView;

    private boolean hasSetDataSource = false;

    /**
     * The last accepted raw JSON string. Empty means no data has been accepted yet, and
     * setProperty uses that to decide whether to read dataSource from the attributes.
     */
    private String mDataSource = "";


    public AliWXTabBar(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }


    public AliWXTabBar(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public AliWXTabBar(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }


    public AliWXTabBar(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }


    @Override
    protected WXTabBarView initComponentHostView(Context context) {
        WXTabBarView tabBarView = new WXTabBarView(context);
        tabBarView.setTabClickListener(this);
        tabBarView.setCapsuleTabClickListener(this);
        tabBarView.setOnRushPageChangeListener(this);
        tabBarView.setOnPopItemSelectListener(this);
        v6TabBarView = tabBarView;
        return tabBarView;
    }


    /**
     * This "selected" event carries index and subIndex but no category.
     */
    private void responseCapsuleTabClickEvent(int pIndex, int cIndex) {
        HashMap<String, Object> ext = new HashMap<>();
        ext.put("index", pIndex);
        ext.put("subIndex", cIndex);
        WXSDKManager.getInstance().fireEvent(getInstanceId(), getRef(), "selected", ext);
    }

    /**
     * The index comes from the view's current position, and mDataList.get needs it to be within
     * the loaded list; for example, position 2 needs at least three tabs.
     */
    private void responseTabClickEvent() {
        setCurrentTableIndex(v6TabBarView.getCurrentPosition());
        HashMap<String, Object> ext = new HashMap<>();
        int index = v6TabBarView.getCurrentPosition();
        String category = mDataList.get(index).getString("category");
        ext.put("index", index);
        ext.put("category", category);
        WXSDKManager.getInstance().fireEvent(getInstanceId(), getRef(), "selected", ext);
    }

    private void setCurrentTableIndex(int position) {
    }

    @Override
    public void onClick(View v) {
        responseTabClickEvent();// click event of Tag
    }

    @Override
    public void onCapsuleTabClick(int pIndex, int cIndex) {
        responseCapsuleTabClickEvent(pIndex, cIndex);// click event of primary and secondary Tag
    }

    @Override
    public void onComputeStickyOffset(int curOffset, int desOffset) {
    }

    @Override
    public void onComputeStickyOffsetEnd() {
    }

    @Override
    public void onPageSelect(int position) {
        responseTabClickEvent();
    }

    @Override
    public void onPopItemSelect(int position) {
        responseTabClickEvent();
    }

    @Override
    public void onPageReSelect(int position) {
    }

    public interface OnAppointTargetTabListener {
        void onAppointTargetTab();
    }

    /**
     * If only dataSource is set and no type, the type defaults to "normal" first. That lets the
     * setData call in setDataSource, which needs a non-empty type, run.
     */
    @Override
    protected boolean setProperty(String key, Object param) {

        //First calling
        if (TextUtils.isEmpty(type)) {
            String t = (String) getAttrs().get("type");
            if (!TextUtils.isEmpty(t)) {
                this.type = t;
                setType(type);
            }
        }
        // Runs on each call until a data source has been accepted; after that mDataSource is
        // non-empty and this step is skipped.
        if (TextUtils.isEmpty(mDataSource)) {
            if (getAttrs().get("dataSource") != null) {
                if (TextUtils.isEmpty(this.type)) {
                    this.type = TAB_TYPE_NORMAL;
                    setType(type);
                }
                setDataSource(getAttrs().get("dataSource").toString());
            }
        }
        switch (key) {
            case "dataSource":
                // When param equals the string just taken from the attributes above, the duplicate
                // check in setDataSource makes this call do nothing.
                setDataSource(WXUtils.getString(param, null));
                return true;
            // "type" is read from the attributes above and "statusTexts" inside setDataSource, so
            // returning true keeps both away from the base class.
            case "type":
                return true;
            case "statusTexts":
                return true;
            default:
                return super.setProperty(key, param);
        }
    }

    @WXComponentProp(name = "dataSource")
    public void setDataSource(String dataSource) {

        if (TextUtils.isEmpty(dataSource)) {
            return;
        }
        // duplicate SetProperty does not execute this method
        if (mDataSource.equals(dataSource)) {
            return;
        }
        // statusTexts is applied before parsing, so it reaches the view even if the data then
        // proves invalid.
        String statusTexts = (String) getAttrs().get("statusTexts");
        if (!TextUtils.isEmpty(statusTexts)) {
            v6TabBarView.setStatusTexts(statusTexts);
        }
        JSONArray data = null;
        // Malformed JSON leaves data null and is treated like an empty array: nothing changes and
        // mDataSource keeps its old value.
        try {
            data = JSON.parseArray(dataSource);
        } catch (JSONException e) {
        }
        if (data == null || data.size() == 0) {
            return;
        }

        // The string is stored only after a non-empty parse, so a rejected string is parsed again
        // if it is sent again.
        this.mDataSource = dataSource;
        mDataList.clear();

        // If several tabs match mCategory the last one wins; for example, categories [a, b, a]
        // with mCategory "a" give index 2. With no match, mSelectIndex keeps its earlier value.
        for (int index = 0; index < data.size(); index++) {
            JSONObject jsonObject = data.getJSONObject(index);
            mDataList.add(jsonObject);
            String category = jsonObject.getString("category");
            if (!TextUtils.isEmpty(category)) {
                if (category.equals(((AliWXSDKInstance) getInstance()).mCategory)) {
                    mSelectIndex = index;
                }
            }
        }
        // Clears an index that is too large for the new list; for example, selectIndex 5 with 3
        // tabs falls back to 0.
        if (mSelectIndex >= mDataList.size()) {
            mSelectIndex = 0;
        }
        // With no type yet, the data is held and pushed later by setType through commitData.
        if(!TextUtils.isEmpty(type)){
            v6TabBarView.setData(mDataList, mSelectIndex, mSelectSubIndex);
        }
    }

    @WXComponentProp(name = "selectIndex")
    public void setSelectIndex(String selectIndex) {
        if (type.equals(TAB_TYPE_MIDDLE)) {
            return;//You can't use this property to select a Tag in a subsection
        }
        if (TextUtils.isEmpty(selectIndex)) {
            return;
        }
        // The index is stored even when no tabs are loaded, so a later data load starts from it
        // and resets it to 0 if it is out of range.
        int index = WXUtils.getInt(selectIndex);
        if (index < 0) {
            return;
        }

        mSelectIndex = index;
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }
        v6TabBarView.setSelectIndex(mSelectIndex);

    }

    @WXComponentProp(name = "selectSubIndex")
    public void setSelectSubIndex(String selectSubIndex) {
        if (TextUtils.isEmpty(selectSubIndex)) {
            return;
        }

        // Only stored here; it takes effect on the next setData from setDataSource or setType.
        int index = WXUtils.getInt(selectSubIndex);
        if (index < 0) {
            return;
        }
        this.mSelectSubIndex = index;

    }


    /**
     * Only values starting with "#" are accepted, and nothing is applied before the host view
     * exists.
     */
    @WXComponentProp(name = "bgColor")
    public void setBgColor(String color){
        if(TextUtils.isEmpty(color)){
            return;
        }
        if(!color.startsWith("#")){
            return;
        }
        if(v6TabBarView != null){
            int tColor = WXResourceUtils.getColor(color);
            v6TabBarView.setTabBackgroundColor(tColor);
        }
    }

    @WXComponentProp(name = "indicatorColor")
    public void setIndicatorColor(String color){
        if(TextUtils.isEmpty(color)){
            return;
        }
        if(!color.startsWith("#")){
            return;
        }
        if(v6TabBarView != null){
            int indicatorColor = WXResourceUtils.getColor(color);
            if(indicatorColor != -1){
                v6TabBarView.setSelectedTabIndicatorColor(indicatorColor);
            }
        }
    }


    @WXComponentProp(name = "textColor")
    public void setTextColor(String color) {
        if(TextUtils.isEmpty(color)){
            return;
        }
        if(!color.startsWith("#")){
            return;
        }
        if(v6TabBarView != null){
            // Text colours are applied in pairs: nothing reaches the view until both textColor and
            // textSelectColor are set, and whichever is set second pushes both. Because -1 marks
            // unset, a parsed colour equal to -1 (0xFFFFFFFF) counts as unset.
            normalColor = WXResourceUtils.getColor(color);
            if(selectedColor != -1){
                v6TabBarView.setTabTextColors(normalColor,selectedColor);
            }
        }
    }

    @WXComponentProp(name = "textSelectColor")
    public void setTextSelectColor(String color) {
        if(TextUtils.isEmpty(color)){
            return;
        }
        if(!color.startsWith("#")){
            return;
        }
        if(v6TabBarView != null){
            selectedColor = WXResourceUtils.getColor(color);
            if(normalColor != -1){
                v6TabBarView.setTabTextColors(normalColor,selectedColor);
            }
        }
    }

    @WXComponentProp(name = "type")
    public void setType(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (TAB_TYPE_NORMAL.equals(type)) {
            v6TabBarView.setType(0);
        } else if (TAB_TYPE_MIDDLE.equals(type)) {
            v6TabBarView.setType(1);
        } else if (TAB_TYPE_CASCADE.equals(type)) {
            v6TabBarView.setType(2);
        }
        // Re-sends the loaded tabs so they are redrawn in the new layout.
        commitData();
    }


    private void commitData() {
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }
        v6TabBarView.setData(mDataList, mSelectIndex, mSelectSubIndex);
    }


    private OnAppointTargetTabListener mOnAppointTargetTabListener;

    public void setOnAppointTargetTabListener(
        OnAppointTargetTabListener onAppointTargetTabListener) {
        this.mOnAppointTargetTabListener = onAppointTargetTabListener;
    }

}

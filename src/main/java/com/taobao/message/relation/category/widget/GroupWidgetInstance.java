/*
 * Renders a collapsible group header row in the contact list. createView inflates the row layout
 * at a fixed 52dp height. bindData fills name and count from the JSON, picks the indicator icon
 * from "expand", and dispatches a "click" action of type "expand" on tap. A row with no group name
 * is hidden and collapsed to zero height.
 */
package com.taobao.message.relation.category.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.dynamic.util.SizeUtil;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.lab.comfrm.core.Action;
import com.taobao.message.lab.comfrm.core.ActionDispatcher;
import com.taobao.message.lab.comfrm.render.RenderTemplate;
import com.taobao.message.lab.comfrm.render.WidgetInstance;
import com.taobao.message.relation.R;

import java.util.HashMap;
import java.util.Map;

public class GroupWidgetInstance extends WidgetInstance<JSONObject>{
    static {
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    public GroupWidgetInstance(){
    }



    @Override
    public View createView(Context context, RenderTemplate nativeTemplate) {
        View view = View.inflate(context, R.layout.alimp_contact_group_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,SizeUtil.dip2px(52.0F)));
        return view;
    }

    @Override
    public void bindData(JSONObject data, ActionDispatcher actionDispatcher) {
        /**
         * 设置上下边线颜色
         */
        ((PinnedLayout)getView()).setBottomLineColor(Color.parseColor("#dcdde3"));
        ((PinnedLayout)getView()).setTopLineColor(Color.parseColor("#dcdde3"));

        TextView name = (TextView) getView().findViewById(R.id.ww_contact_group_name);
        TextView relationCount = (TextView) getView().findViewById(R.id.ww_contact_group_total_count);
        TextView indicator = (TextView) getView().findViewById(R.id.ww_contact_group_indicator);
        name.setText(data.getString("groupName"));
        // relationCount is read with getString, so a numeric count is shown as its text, for
        // example 3 becomes "3".
        relationCount.setText(data.getString("relationCount"));
        // The click payload carries only type "expand", not the group id or name.
        getView().setOnClickListener((v)->{
            Map map = new HashMap();
            map.put("type","expand");
            actionDispatcher.dispatch(new Action.Build("click").data(map).build());
        });
        // A missing "expand" defaults to 0 and shows the down triangle; only exactly 1 shows the
        // play icon.
        int expand = ValueUtil.getInteger(data,"expand",0);
        if(1 == expand){
            indicator.setText(R.string.uik_icon_play_fill);
        }else{
            indicator.setText(R.string.uik_icon_triangle_down_fill);
        }
        // Both branches reset visibility and height, so a reused view hidden for an empty name is
        // restored when later bound to a named group. Hidden rows get zero height as well as GONE.
        if(TextUtils.isEmpty(data.getString("groupName"))){
            getView().setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
            getView().setLayoutParams(layoutParams);
        }else{
            getView().setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,SizeUtil.dip2px(52.0F));
            getView().setLayoutParams(layoutParams);
        }
    }
}

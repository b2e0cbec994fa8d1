/*
 * Routes three kinds of navigation URL, checked in a fixed order where the first match wins:
 * card-action URLs send an edit or send request and toast the returned message, a fixed set of
 * page URLs show a dialog instead of navigating, and any URL matching a source in a remotely
 * configured JSON map is redirected to that entry's target. intercept hands everything to
 * handleUrl. Returning true consumes the navigation, and false lets other interceptors or the
 * default route handle it. The URL lists are filled once in the constructor and are only read
 * after that.
 */
package com.alibaba.wireless.im.init;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.im.service.message.mtop.EditCardResponse;
import com.alibaba.wireless.im.service.message.mtop.SendCardResponse;
import com.alibaba.wireless.im.service.request.RequestService;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.List;

public class IMCardInterceptor implements Interceptor {

    /**
     * URLs whose query carries a card action (editCard or sendCard) together with its parameters.
     */
    private List<String> mUrl = new ArrayList<>();
    /**
     * Page URLs that are never opened here; a matching navigation shows the dialog from
     * showDownloadDialog instead.
     */
    private List<String> mWeexUrl;
    private List<String> mMapUrl;

    public IMCardInterceptor(){
        mUrl.add("http://newwangwang.m.1688.com/interception");
        mUrl.add("https://newwangwang.m.1688.com/interception");

        mWeexUrl = new ArrayList<>();
        mWeexUrl.add("https://air.1688.com/apps/alim/rax-1688-busine-reach/offer-recommand.html?wh_weex=true");
        mWeexUrl.add("https://air.1688.com/apps/alim/rax-1688-busine-reach/profile-level.html?wh_weex=true");
        mWeexUrl.add("https://air.1688.com/apps/alim/rax-1688-busine-reach/profile-tags.html?wh_weex=true");
        mWeexUrl.add("https://air.1688.com/apps/alim/rax-1688-busine-reach/buyer-info.html?wh_weex=true");

        mMapUrl = new ArrayList<>();
        mMapUrl.add("https://ai.alimebot.taobao.com/intl/index.htm");

    }

    @Override
    public boolean intercept(Context context, Uri from, Intent navOptions) {
        return handleUrl(context,from,navOptions);
    }

    private boolean handleUrl(Context context,Uri uri,Intent navOptions){

        // The card list is checked first, then the page list, then the remote map, so a URL
        // present in more than one place is handled by the earliest check.
        if(isWWCardUrl(uri)){
            String url = uri.toString();
            // The query parameters are read back from navOptions' extras just below, so this parse
            // has to run before getExtras.
            NTool.parseUrlParam(uri.getQuery(), navOptions);
            Bundle bundle = navOptions.getExtras();
            if (bundle != null) {
                String action = bundle.getString("action");
                if(!TextUtils.isEmpty(action)){
                    if(action.equals("editCard")){

                        // The whole URL, query included, is the request argument. The response is
                        // cast to EditCardResponse and its retMessage is shown as a toast.
                        RequestService.editCard(url, new NetDataListener() {
                            @Override
                            public void onDataArrive(NetResult data) {
                                EditCardResponse response = (EditCardResponse) data.getData();
                                ToastUtil.showToast(response.getData().getResult().getRetMessage());
                            }

                            @Override
                            public void onProgress(String data, int progress, int max) {

                            }
                        });

                    }else if(action.equals("sendCard")){

                        // Any of these three extras is null when its parameter is missing from the
                        // query, and it is passed to sendCard unchanged.
                        String targetLoginId = bundle.getString("targetLoginId");
                        String targetDomain = bundle.getString("targetDomain");
                        String sourceType = bundle.getString("sourceType");
                        RequestService.sendCard(targetLoginId, targetDomain, sourceType, new NetDataListener() {
                            @Override
                            public void onDataArrive(NetResult data) {
                                SendCardResponse response = (SendCardResponse) data.getData();
                                ToastUtil.showToast(response.getData().getResult().getRetMessage());
                            }

                            @Override
                            public void onProgress(String data, int progress, int max) {

                            }
                        });


                    }
                }
            }
            // Any card URL is consumed, even when the bundle is null or the action is empty or
            // unknown, so no request is sent in those cases.
            return true;
        }else if (isWeexUrl(uri)){

            // The page is replaced by the dialog and never opened.
            showDownloadDialog();
            return true;
        }else if (isUrlMapping(uri)){
            // isUrlMapping has already started navigation to the mapped target by the time it
            // returns true.
            return true;
        }

        return false;
    }

    /**
     * Builds the dialog on the activity returned by ReflectionUtils.getActivity and does nothing
     * when that is null. The confirm text shows a toast and navigates to a fixed page, and the
     * close icon dismisses the dialog.
     */
    private void showDownloadDialog(){
        if (ReflectionUtils.getActivity() == null){
            return;
        }
        LayoutInflater inflater = (LayoutInflater)ReflectionUtils.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =  inflater.inflate(R.layout.ww_message_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(ReflectionUtils.getActivity());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // ColorDrawable(0) is a fully transparent colour, so only the inflated layout's own
        // background is visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView confirmText = (TextView)view.findViewById(R.id.seller_dialog_open_app_text);
        confirmText.setOnClickListener(v -> {
            ToastUtil.showToast("请前往“1688商家版APP”，使用更丰富的买家接待功能。");
            Navn.from().to(Uri.parse("https://mind.1688.com/default/default/tcpcf4bhKYkxdZFrGrjj/index.html?wh_pha=true&wh_pid=2673295"));
        });
        ImageView cancelBtn = (ImageView) view.findViewById(R.id.seller_dialog_close);
        cancelBtn.setOnClickListener(v -> {
            // A failure during dismiss is logged rather than allowed to propagate out of the click
            // handler.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Log.e("showDialog", "Error dismissing dialog: " + e.getMessage());
            }
        });
        dialog.show();
    }

    /**
     * Compares the URI against each card URL through NTool.compareUrlWithOutSchema and returns on
     * the first match.
     */
    private boolean  isWWCardUrl(Uri uri){
        for(String url : mUrl ){
            if(NTool.compareUrlWithOutSchema(uri.toString(),url)){
                return true;
            }
        }
        return false;
    }

    private boolean isWeexUrl(Uri uri){
        for(String url : mWeexUrl ){
            if(NTool.compareUrlWithOutSchema(uri.toString(),url)){
                return true;
            }
        }
        return false;
    }

    // Navigates to the configured target when the uri matches a source in the remote nav map
    private boolean isUrlMapping(Uri uri){
        // The config value is read on every call, and the null default means that with no config
        // nothing is mapped and the method returns false.
        String navMap = OrangeConfig.getInstance().getCustomConfig("wangwang_nav_map", null);
        if (navMap != null) {
            try {
                // The config is expected to be a JSON array of objects, each carrying a source and
                // a target URL string.
                JSONArray jsonArray = JSON.parseArray(navMap);
                for (int i = 0, count = jsonArray.size(); i < count; i ++) {
                    JSONObject mapping = jsonArray.getJSONObject(i);
                    if (navMap.contains("source") && navMap.contains("target")) {
                        String source = mapping.getString("source");
                        String target = mapping.getString("target");
                        // Entries are tried in array order, and only the first one whose source
                        // matches is used.
                        if(NTool.compareUrlWithOutSchema(uri.toString(),source)){
                            Navn.from().to(Uri.parse(target));
                            return true;
                        }
                    }

                }
            } catch (Exception e) {
                // Malformed JSON, or an entry that is not an object, ends the scan here, and the
                // URL is treated as unmapped.
                MsgLog.e("IMCard", e.toString());
            }
        }
        return false;
    }

    @Override
    public String getKey() {
        return "ww_card_interceptor";
    }

    /**
     * The config string is ignored; the lists are fixed, and the map comes from remote config
     * instead.
     */
    @Override
    public void setConfig(String config) {

    }
}

/*
 * A modal dialog for a hiring offer with a consent checkbox, a close button and an action button.
 * The constructor builds the views first and then calls initDataAndListeners, which uses closeBtn
 * and the two labels, so the order matters. That call starts an async request whose result fills
 * the company name and shop URL labels and builds the detail JSON. The action button works only
 * after consent is ticked. If a particular external app is installed, it copies detail to the
 * clipboard and opens a deep link in that app; otherwise it navigates to a web URL.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.mtop.HireInfoData;
import com.alibaba.wireless.seller.home.homepage.mtop.HireInfoRequest;
import com.alibaba.wireless.seller.home.homepage.mtop.HireInfoResponse;
import com.alibaba.wireless.seller.home.homepage.mtop.HireResult;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

public class HireDialog {
    private Context context;
    private Dialog dialog;
    private TextView sureBtn;
    private TextView cancleBtn;
    private TextView actionBtn;
    private TextView titleView;
    private ImageView closeBtn;
    private ImageView select;
    /**
     * Starts false and is toggled only by the select image; the action button refuses to proceed
     * until it is true.
     */
    private boolean isSelect;
    private TextView companyName;
    private TextView shopUrl;
    /**
     * Stays null until the request result arrives; acting before then skips the clipboard step but
     * still opens the link.
     */
    private String detail;

    public HireDialog(Context context){
        this.context = context;
        initViews();
        initDataAndListeners();
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    /**
     * 设置外部内容
     */
    public void setContent(String content){
        // Looked up on each call rather than kept in a field; the content view is not used
        // anywhere else.
        TextView contentView = dialog.findViewById(R.id.tv_content) ;
        contentView.setText(content);
    }

    /**
     * 设置按钮文字
     */
    public void setActionText(String text){
        actionBtn.setText(text);
    }

    private void initViews(){
        dialog  = new Dialog(context, R.style.global_dialog);
        dialog.setContentView(R.layout.hire_dialog_layout);
        sureBtn = (TextView) dialog.findViewById(R.id.confirm);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        dialog.setCanceledOnTouchOutside(false);
        actionBtn = (TextView) dialog.findViewById(R.id.action_btn);
        closeBtn = (ImageView) dialog.findViewById(R.id.close_btn);
        // setActionBtn replaces this listener, which also removes the consent check and the
        // app-installed branching.
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isSelect){
                    ToastUtil.showToast("请先同意免责声明并完成勾选");
                    return ;
                }
                DataTrack.getInstance().viewClick("zhaopin_copy_and_open");
                // Decides between the deep link and the web fallback by checking whether the
                // package is installed.
                if (isAppInstalled(context, "com.alibaba.android.rimet")){
                    if (!TextUtils.isEmpty(detail)){
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        ClipData clipData = ClipData.newPlainText("Label", detail);
                        cm.setPrimaryClip(clipData);
                    }
                    Intent intent= new Intent ();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri  url = Uri.parse("dingtalk://dingtalkclient/page/link?url=https%3A%2F%2Fh5.dingtalk.com%2Fopen-market%2Fshare.html%3FshareGoodsCode%3D7071618BD6F5CEFB677FCF62A6AD622290F4D0D267D0304FC184666485D8C9F51F364468431F1C34%26token%3D642c82e28184458a967ddb72437c6c43%26shareUid%3D1FC5AFB809097F08%26dtaction%3Dos");
                    intent.setData(url);
                    context.startActivity(intent);
                    // Only this branch dismisses the dialog; after the web fallback the dialog
                    // stays open.
                    dialog.dismiss();
                } else{
                    Navn.from().to(Uri.parse("http://h5.dingtalk.com/open-purchase/mobileUrl.html?redirectUrl=https%3A%2F%2Fh5.dingtalk.com%2Fopen-market%2Fshare.html%3FshareGoodsCode%3D7071618BD6F5CEFB677FCF62A6AD622290F4D0D267D0304FC184666485D8C9F51F364468431F1C34%26token%3D642c82e28184458a967ddb72437c6c43%26shareUid%3D1FC5AFB809097F08&dtaction=os"));
                }
            }
        });
        select = (ImageView) dialog.findViewById(R.id.select);
        // The drawable is swapped together with the flag, so the image always matches isSelect.
        select.setOnClickListener(v->{
            if (isSelect){
                isSelect = false;
                select.setImageResource(R.drawable.hire_dialog_unselected);
            } else {
                isSelect = true;
                select.setImageResource(R.drawable.hire_dialog_selected);
            }
        });
        companyName = dialog.findViewById(R.id.company_name);
        shopUrl = dialog.findViewById(R.id.shop_url);

    }

    /**
     * Calling this again sets the same close listener and starts another request, whose result
     * overwrites the labels and detail.
     */
    public void initDataAndListeners(){
        dialog.setCanceledOnTouchOutside(false);
        closeBtn.setOnClickListener(v->{
            dialog.dismiss();
            DataTrack.getInstance().viewClick("zhaopin_close");
        });
        // 获取招聘数据
        HireInfoRequest hireInfoRequest = new HireInfoRequest();
        hireInfoRequest.setResourceId("mobile_home_tools_one_employment_info");
        AliApiProxy aliApiProxy = new AliApiProxy();
        aliApiProxy.asyncApiCall(hireInfoRequest, HireInfoResponse.class, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // If the response or any nested data is null, nothing happens, so the labels keep
                // their layout text and detail stays null.
                HireInfoResponse response = (HireInfoResponse)netResult.getData();
                HireInfoData resultData = response == null ? null : response.getData();
                if(resultData != null) {
                    final HireResult hireResult = resultData.getData();
                    if(hireResult != null){
                        // The label updates and the detail assignment run together in one posted
                        // Runnable, so detail is set at the same moment the labels change.
                        Handler_.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                companyName.setText("公司名称:"+hireResult.getCompanyName());
                                shopUrl.setText("店铺链接:"+hireResult.getShopUrl());
                                // detail is a JSON string with the keys companyName, shopUrl and
                                // callbackUrl, taken from the same result shown in the labels.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("companyName", hireResult.getCompanyName());
                                jsonObject.put("shopUrl", hireResult.getShopUrl());
                                jsonObject.put("callbackUrl", hireResult.getCallbackUrl());
                                detail = jsonObject.toJSONString();
                            }
                        });

                    }
                }
            }

            // Progress updates are ignored; only the final result is used.
            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });



    }

    public void setActionBtn(View.OnClickListener listener){
        actionBtn.setOnClickListener(listener);
    }

    /**
     * An exposure event is recorded on every call, so showing the dialog twice records it twice.
     */
    public void show(){
        dialog.show();
        DataTrack.getInstance().viewExpose("hire_dialog");
    }

    public void dismiss(){
        dialog.dismiss();
    }


    // 判断应用是否安装
    private boolean isAppInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that isn't installed; that is
        // caught, packageInfo stays null, and the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        }catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(packageInfo == null) {
            return false;
        }else {
            return true;
        }
    }
}

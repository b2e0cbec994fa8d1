/*
 * Previews one dynamic UI component from mock data. The previewInfo extra is fetched as a URL on a
 * background thread and parsed as a JSON array. The template described there is then taken from
 * the template manager or downloaded, and the first array element is bound and shown in the
 * container. Fetch, parse or render failures open a retry-or-back dialog, and a missing extra
 * closes the activity. onDestroy nulls mRocUIComponent, and the async callbacks return early when
 * they see null.
 */
package com.alibaba.wireless.roc;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.roc.component.DinamicComponent;
import com.alibaba.wireless.roc.component.DinamicUIComponent;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;
import com.alibaba.wireless.roc.dinamicx.compat.DXTemplateDownloadCallback;
import com.alibaba.wireless.roc.dinamicx.compat.DinamicRender;
import com.alibaba.wireless.roc.dinamicx.compat.DinamicRenderCompat;
import com.alibaba.wireless.roc.dinamicx.compat.DinamicTemplateCompat;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.seller.R;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态化组件预览
 *
 */
public class DinamicPreviewActivity extends AlibabaBaseLibActivity {

    public static final String TAG = "Home.Preview";
    /**
     * The value of this extra is used directly as the request URL for the mock data.
     */
    public static final String PREVIEW_INFO = "previewInfo";
    private DinamicRender mDinamicRenderCompat;
    private RocUIComponent mRocUIComponent;
    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roc_test1_layout);
        container = (ViewGroup) findViewById(R.id.dinamic_container);

        mDinamicRenderCompat = new DinamicRenderCompat();
        mRocUIComponent = new DinamicUIComponent(this);
        try {
            // Any Throwable here, including one raised while starting the download, finishes the
            // activity.
            String previewInfo = getIntent().getStringExtra(PREVIEW_INFO);
            if (!TextUtils.isEmpty(previewInfo)) {
                downLoadMockData(previewInfo);
            }else {
                finish();
            }
        } catch (Throwable e) {
            finish();
        }
    }

    /**
     * Shown when the mock data is missing or unreadable and when rendering throws. Retry re-reads
     * the extra and starts a fresh AsyncTask, since each AsyncTask instance can run only once.
     * Back finishes the activity.
     */
    private void showErrorDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("获取mock数据失败，是否重试？").setTitle("提示");
        builder.setPositiveButton("重试",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 重新去获取
                downLoadMockData(getIntent().getStringExtra(PREVIEW_INFO));
            }
        });
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Fills a ComponentDO from whichever template form the wrapper holds, the v3 item or the
     * legacy template, then renders with element 0 of the array as data.
     */
    private void refreshUI(JSONArray jsonArray, DinamicTemplateCompat dinamicTemplate) {
        ComponentDO componentDO = new ComponentDO();
        if (dinamicTemplate.isSupportDinamicV3()) {
            DXTemplateItem mDinamicTemplate = dinamicTemplate.getDXTemplateItem();
            componentDO.setComponentType(mDinamicTemplate.name);
            componentDO.setTemplateUrl(mDinamicTemplate.templateUrl);
            // Concatenating with an empty string turns the version into a String, whatever its
            // declared type.
            componentDO.setVersion(""+ mDinamicTemplate.version);
        }else {
            DinamicTemplate mDinamicTemplate = dinamicTemplate.getDinamicTemplate();
            componentDO.setComponentType(mDinamicTemplate.name);
            componentDO.setTemplateUrl(mDinamicTemplate.templateUrl);
            componentDO.setVersion(""+ mDinamicTemplate.version);
        }
        DinamicComponent dinamicComponent = new DinamicComponent(DinamicPreviewActivity.this, componentDO);
        mRocUIComponent.mContext = DinamicPreviewActivity.this;
        mRocUIComponent.setRocComponent(dinamicComponent);

        if (dinamicTemplate != null) {
            try {
                DinamicComponentData data = new DinamicComponentData();
                // Element 0 always exists here, because onPostExecute only continues when the
                // array size is above zero.
                data.putAll(jsonArray.getJSONObject(0));
                mRocUIComponent.setData(data);
                // The view is created before data is bound. A null view leaves the container as it
                // was, and otherwise it replaces any earlier preview.
                View view = mRocUIComponent.getView();
                mRocUIComponent.bindData(data);
                if (view != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
            } catch (Exception e) {
                Log.e(TAG, "render preview failed", e);
                showErrorDialog();
            }
        }
    }

    /**
     * Every element is parsed, but only the last element's template is kept, while refreshUI takes
     * its data from the first element.
     */
    private void downLoadTemplate(final JSONArray jsonArray) {
        List<DinamicTemplateCompat> mList = new ArrayList<>(jsonArray.size());
        DinamicTemplateCompat dinamicTemplateCompat = null;
        // 只使用最后一个模板
        for (JSONObject json : (Iterable<JSONObject>) (Iterable) jsonArray) {
            dinamicTemplateCompat = getDinamicTemplate(json);
        }

        // Only a fetched template equal to the wanted one counts as ready. Null or any other
        // result starts a download.
        DinamicTemplateCompat curTemplate = RocDinamicxManager.getInstance().fetchTemplate(dinamicTemplateCompat);
        if (curTemplate != null && curTemplate.equals(dinamicTemplateCompat)) {
            // 已经下载好，直接用
            refreshUI(jsonArray, curTemplate);
        } else {
            // Captured for the callback, which renders with the requested template rather than the
            // list it receives.
            final DinamicTemplateCompat templateCompat = dinamicTemplateCompat;
            RocDinamicxManager.getInstance().downloadTemplate(dinamicTemplateCompat, new DXTemplateDownloadCallback() {
                @Override
                public void onSuccess(List<DinamicTemplateCompat> success) {
                    // Skips rendering if the activity was destroyed while the download ran.
                    if (mRocUIComponent == null) {
                        return;
                    }
                    refreshUI(jsonArray, templateCompat);
                }
            });
        }
    }

    /**
     * doInBackground returns null for a non-200 status, an empty body or a body that does not
     * parse as a JSON array. onPostExecute then either starts loading the template or shows the
     * error dialog.
     */
    private void downLoadMockData(final String previewInfo) {
        new AsyncTask<String, Void, JSONArray>(){

            @Override
            protected JSONArray doInBackground(String... params) {
                RequestImpl request = new RequestImpl(params[0]);
                DegradableNetwork networkImpl = new DegradableNetwork(null);
                Response response = networkImpl.syncSend(request, null);
                if (response.getStatusCode() == 200) {
                    byte[] bytes = response.getBytedata();
                    if (bytes != null && bytes.length > 0) {
                        try {
                            String jsonStr = new String(bytes);
                            return JSON.parseArray(jsonStr);
                        } catch (Throwable e) {
                            return null;
                        }
                    }
                }
                 return null;
            }

            @Override
            protected void onPostExecute(JSONArray jsonArray) {
                // Results that arrive after onDestroy are dropped.
                if (mRocUIComponent == null) {
                    return;
                }
                if (jsonArray != null && jsonArray.size() > 0) {
                    Log.d(TAG, "start to download template.");
                    downLoadTemplate(jsonArray);
                } else {
                    showErrorDialog();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, previewInfo);
    }

    /**
     * Expects json.template to hold the string fields name, version and url. A missing template
     * object throws NullPointerException, while a missing field is simply left null.
     */
    public static DinamicTemplateCompat getDinamicTemplate(JSONObject json) {
        DinamicTemplate template = new DinamicTemplate();
        JSONObject templateJson = json.getJSONObject("template");
        template.name = templateJson.getString("name");
        template.version = templateJson.getString("version");
        template.templateUrl = templateJson.getString("url");
        return new DinamicTemplateCompat(template);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mRocUIComponent != null) {
            mRocUIComponent.onDestroy();
            mRocUIComponent = null;
        }
        //清理缓存资源
        RocDinamicxManager.getInstance().getDinamicXEngine().onDestroy();
    }
}

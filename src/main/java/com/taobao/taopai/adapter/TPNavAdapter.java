/*
 * Builds explicit-package ACTION_VIEW intents from page URLs and starts them with startActivity or
 * startActivityForResult, without going through Nav. createIntent is the shared step: it parses
 * the URL, limits resolution to this app's package, copies extras and adds NEW_TASK when the
 * context is not an Activity. Like the other adapter, navigation(context) returns a new instance
 * whose builder setters store a fragment, flags, extras and request code for start(url) to use. A
 * static table maps page URLs to activity classes. It is filled when the class loads and can be
 * extended through putToPageUrlMap.
 */
package com.taobao.taopai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.ShareVideoCoverActivity;
import com.taobao.taopai.business.ShareVideoTagsActivity;
import com.taobao.taopai.business.TPQNAActivity;
import com.taobao.taopai.business.image.edit.ImageMultipleEditActivity;
import com.taobao.taopai.business.record.videopicker.ClipLocalVideoActivity;
import com.taobao.taopai.business.util.PageUrlConstants;
import com.taobao.taopai.business.view.crop.MainCropActivity;
import com.taobao.taopai.common.ITPNavAdapter;

import java.util.HashMap;
import java.util.Map;

public class TPNavAdapter implements ITPNavAdapter {

    /**
     * Shared by every instance because it is static; an entry added through any instance is seen
     * by all.
     */
    private static Map<String, Class<?>> pageUrlMap = new HashMap<>();
    /**
     * Used by navigation(context); the stored context builds the intent and launches it in
     * start(url).
     */
    private TPNavAdapter(Context context){
        mContext = context;
    }

    @Override
    public ITPNavAdapter navigation(Context context) {
        return new TPNavAdapter(context);
    }

    @Override
    public ITPNavAdapter withFragment(Fragment fragment) {
        this.mFragment = fragment;
        return this;
    }

    @Override
    public ITPNavAdapter addFlags(int flags) {
        this.mFlags |= flags;
        return this;
    }

    @Override
    public ITPNavAdapter putExtra(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    @Override
    public void start(String url) {
        Class<?> targetClass = pageUrlMap.get(url);
        try {
            Intent intent = createIntent(mContext, url, bundle);
            // setFlags replaces every flag on the intent, including the NEW_TASK flag that
            // createIntent adds for a non-Activity context.
            if(mFlags > 0){
                intent.setFlags(mFlags);
            }
            if(mFragment != null && mRequestCode > 0){
                mFragment.startActivityForResult(intent, mRequestCode);
            }else if(mRequestCode > 0 && mContext instanceof Activity){
                Activity activity = (Activity) mContext;
                activity.startActivityForResult(intent, mRequestCode);
            }else {
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception from building or launching, for example no activity in this package
            // matching the URI, ends here as a short toast instead of propagating.
            Toast.makeText(mContext, "Url 错误！！",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public ITPNavAdapter forResult(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    @Override
    public Intent getIntent() {
        return new Intent(Intent.ACTION_VIEW);
    }


    @Override
    public void start(Context context, Intent intent, int requestCode) {
        if(requestCode > 0 && context instanceof Activity){
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        }else{
            context.startActivity(intent);
        }
    }

    public void openPage(Context context, String url) {
        context.startActivity(createIntent(context, url, null));
    }

    public void openPageForResult(Activity activity, String url, int requestCode) {
        this.openPageForResult(activity, url, null, requestCode);
    }

    public void openPageForResult(Activity activity, Fragment fragment, String url, int requestCode) {
        // The activity only supplies the package name for the intent; the result is delivered to
        // the fragment.
        fragment.startActivityForResult(createIntent(activity, url, null), requestCode);
    }

    public void openPageForResult(Activity activity, String url, Bundle bundle, int requestCode) {
        activity.startActivityForResult(createIntent(activity, url, bundle), requestCode);
    }

    public void openH5Page(Context context, String url) {
        // The page URL travels as the "url" extra on a fixed http URI built here, restricted to
        // this app's package.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").authority("qianniu.taobao.com").path("/h5_plugin");
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.putExtra("url", url);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    public TPNavAdapter(){

    }

    /**
     * setPackage keeps resolution inside this app. NEW_TASK is added for a non-Activity context
     * because Android requires it to start an activity from one. For example, an Application
     * context yields an intent with FLAG_ACTIVITY_NEW_TASK, while an Activity context adds no
     * flags.
     */
    public static Intent createIntent(Context context, String url, Bundle bundle) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        intent.setData(uri);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * put replaces any class already registered for the same URL.
     */
    public void putToPageUrlMap(String url, Class<?> targetClass){
        if(pageUrlMap == null){
            return;
        }
        pageUrlMap.put(url, targetClass);
    }

    private Bundle bundle;
    private Fragment mFragment;

    private Context mContext;
    /**
     * -1 means no result; only values above zero select startActivityForResult.
     */
    private int mRequestCode = -1;
    private int mFlags;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
        pageUrlMap.put(PageUrlConstants.CROP_PAGE_URL, MainCropActivity.class);
        pageUrlMap.put(PageUrlConstants.VIDEO_CLIP_PAGE_URL, ClipLocalVideoActivity.class);
        pageUrlMap.put(PageUrlConstants.VIDEO_RECORD_PAGE_URL, ClipLocalVideoActivity.class);
        pageUrlMap.put(PageUrlConstants.IMAGE_EDIT_PAGE_URL, ImageMultipleEditActivity.class);
        pageUrlMap.put(PageUrlConstants.SHARE_VIDEO_COVER_PAGE_URL, ShareVideoCoverActivity.class);
        pageUrlMap.put(PageUrlConstants.SHARE_VIDEO_TAG_PAGE_URL, ShareVideoTagsActivity.class);
        pageUrlMap.put(PageUrlConstants.LIVE_PREVIEW_PAGE_URL, ClipLocalVideoActivity.class);
        pageUrlMap.put(PageUrlConstants.QNA_PAGE_URL, TPQNAActivity.class);
    }
}

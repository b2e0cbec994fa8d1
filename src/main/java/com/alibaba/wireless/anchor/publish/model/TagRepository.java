/*
 * Loads tag strings from the SDK, wraps each in a TagBean, and marks the one equal to a previously
 * chosen tag. A non-empty result is cached on the instance. Later calls only recompute isCheck and
 * call back directly. The first load goes through AliThreadPool.runNow and reports through
 * LoadTagCallback.
 */
package com.alibaba.wireless.anchor.publish.model;

import android.text.TextUtils;

import com.alibaba.wireless.anchor.publish.TagBean;
import com.alibaba.wireless.anchor.sdk.SDK;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;

import java.util.ArrayList;
import java.util.List;

public class TagRepository {

    private List<TagBean> dataList;

    private TagRepository(){

    }

    public static TagRepository newTagRepository(){
        return new TagRepository();
    }

    public void loadData(final LoadTagCallback callback , String preTag){
        if(dataList != null && !dataList.isEmpty() ){
            for (TagBean cached : dataList) {
                // Every cached flag is reset, so a null or empty preTag clears all selections.
                cached.isCheck = !TextUtils.isEmpty(cached.tag) && cached.tag.equals(preTag);
            }
            callback.onTagsLoaded(dataList);
        }else{
            AliThreadPool.runNow(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> rawTagList = SDK.newInstance().getByMTOP("wl_cbu");
                        List<TagBean> tagsList = null;
                        if (rawTagList != null && !rawTagList.isEmpty()) {
                            tagsList = new ArrayList<>();
                            TagBean tagBean;
                            for (String s : rawTagList) {
                                tagBean = new TagBean();
                                tagBean.tag = s;
                                // Empty strings are still added as tags but are never marked
                                // checked.
                                if(!TextUtils.isEmpty(s) && s.equals(preTag)){
                                    tagBean.isCheck  = true;
                                }
                                tagsList.add(tagBean);
                            }
                        }else{
                            // On a null or empty result it returns without calling back and
                            // without caching, so the next call fetches again.
                            return;
                        }
                        dataList = tagsList;
                        if(callback != null){
                            callback.onTagsLoaded(tagsList);
                        }
                    } catch (MVVMException e) {
                        if(callback != null){
                            callback.onTagsLoaded(null);
                        }
                    }
                }
            });
        }
    }

    public interface LoadTagCallback {
        void onTagsLoaded(List<TagBean> data);
    }
}

/*
 * Builds the sticker groups for the image editor from one of two sources, chosen once by a remote
 * config flag. With the flag on, it requests the material categories for the params' template id,
 * then requests each category's items. Each item's zip URL becomes a Paster, and each category
 * becomes a named PasterGroup. With the flag off, it loads the id-to-URL mapping, picks the
 * entries for the requested ids, downloads each one as GBK text through
 * MultipleDownloadListenerWrapper, and parses each text as PasterGroup JSON. Results reach the
 * caller through OnPasterLoaderListener.
 */
package com.taobao.taopai.business.image.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.edit.entities.Paster;
import com.taobao.taopai.business.image.edit.entities.PasterGroup;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.request.paster.MaterialType;
import com.taobao.taopai.business.request.paster.PasterData;
import com.taobao.taopai.business.request.paster.PasterItemBean;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.logging.Log;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸下载工具类
 *
 */

public class PasterGroupLoader {
    private static final String TAG = "PasterGroupLoader";
    /**
     * Process-wide instance; it keeps the context and params from the first getInstance call.
     */
    private static PasterGroupLoader sInstance;
    private static final String DEFAULT_PASTER_ID = "default";
    private static final String HOT_PASTER_ID = "hot";
    private StickerMappingLoader mMappingLoader;
    private Context mContext;
    /**
     * Fixed at construction, so the singleton keeps whichever path was chosen at that time.
     */
    private boolean mUseNewMaterial = true;
    private TaopaiParams params;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    private PasterGroupLoader(Context context, TaopaiParams params) {
        this.params = params;
        mUseNewMaterial = OrangeUtil.getBooleanConfig("imageStickerNewRequest", true);
        // Only the mapping path needs a stored context and a mapping loader, so both stay null
        // when the new request path is used. The application context is kept, while the mapping
        // loader receives the caller's context.
        if (!mUseNewMaterial) {
            mContext = context.getApplicationContext();
            mMappingLoader = new StickerMappingLoader(context);
        }
    }

    /**
     * Once the instance exists, later calls ignore both arguments.
     */
    public static PasterGroupLoader getInstance(Context context, TaopaiParams paopaiJSONObject) {
        if (sInstance == null) {
            sInstance = new PasterGroupLoader(context, paopaiJSONObject);
        }
        return sInstance;
    }

    public void start(final List<String> ids, @NonNull final OnPasterLoaderListener listener) {
        if (mUseNewMaterial) {
            DataService dataService = DataService.newInstance();
            // The template id from params selects the categories here and is passed again, with
            // each category id, in the requests below.
            dataService.getMaterialTypes(5, null, Long.valueOf(params.getImageStickerTemplateId()), 2)
                    .subscribe((list, throwable) -> {
                        if (throwable != null) {
                            listener.onLoaderFail(throwable.getMessage());
                            return;
                        }
                        if (list != null) {
                            List<PasterGroup> groupList = new ArrayList<>();
                            for (MaterialType type : list) {
                                // One request is issued per category without waiting for the
                                // others. Each failed category calls onLoaderFail, so several
                                // failures produce several calls.
                                DataService.newInstance().getMaterialDatas(null, 1, 200, 5, params.getImageStickerTemplateId(), type.categoryId)
                                        .subscribe((pasterData, throwable1) -> {
                                            if (throwable1 != null) {
                                                listener.onLoaderFail(throwable1.getMessage());
                                                return;
                                            }
                                            if (pasterData != null && pasterData.items != null) {
                                                List<Paster> pasterList = new ArrayList<>();
                                                for (PasterItemBean itemBean : pasterData.items) {
                                                    Paster paster = new Paster();
                                                    paster.setImgUrl(itemBean.zipUrl);
                                                    pasterList.add(paster);
                                                }
                                                PasterGroup pasterGroup = new PasterGroup();
                                                pasterGroup.setName(type.name);
                                                pasterGroup.setList(pasterList);
                                                // Groups are appended as the responses arrive, so
                                                // their order follows completion order rather than
                                                // category order.
                                                groupList.add(pasterGroup);
                                                // Success is reported once, only when every category
                                                // has produced a group. If any category yields
                                                // nothing, or if there are no categories, the
                                                // listener is never called. A failed request is
                                                // reported through onLoaderFail.
                                                if (groupList.size() == list.size()) {
                                                    listener.onLoaderSuccess(groupList);
                                                }
                                            }
                                        });
                            }
                        }
                    });
        } else {
            mMappingLoader.start(new StickerMappingLoader.OnMappingCallback() {
                @Override
                public void onMappingSuccess(StickerMappingLoader.Mapping mapping) {
                    // The URLs keep the order of the matched items, and the wrapper restores that
                    // order after the downloads finish.
                    List<StickerMappingLoader.MappingItem> matchItems = getMatchMappingItem(ids, mapping.mapping);
                    List<String> urls = new ArrayList<>();
                    for (StickerMappingLoader.MappingItem item : matchItems) {
                        urls.add(item.url);
                    }
                    MultipleDownloadListenerWrapper wrapper = new MultipleDownloadListenerWrapper(urls, new MultipleDownloadListenerWrapper.MultipleTextListener() {
                        @Override
                        public void onFinish(List<String> stringList) {
                            List<PasterGroup> pasterList = new ArrayList<>();
                            // The try wraps the whole loop. The first text that fails to parse
                            // stops the loop, and only the groups parsed before it are reported,
                            // still through onLoaderSuccess.
                            try {
                                for (String s : stringList) {
                                    PasterGroup pasterGroup = JSON.parseObject(s, PasterGroup.class);
                                    pasterList.add(pasterGroup);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Parse photo sticker error: ", e);
                            }
                            listener.onLoaderSuccess(pasterList);
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            listener.onLoaderFail(errorMsg);
                        }
                    });
                    // Sticker texts are decoded as GBK. If the lookup throws, charset stays null
                    // and is passed on unchanged.
                    Charset charset = null;
                    try {
                        charset = Charset.forName("gbk");
                    } catch (Throwable e) {
                        Log.e(TAG, "gbk charset not supported", e);
                    }
                    // Each URL gets its own downloader built on the stored application context,
                    // and all of them report to the one shared wrapper.
                    for (String s : urls) {
                        TextDownloader downloader = new TextDownloader(mContext);
                        downloader.download(s, charset, wrapper);
                    }
                }

                @Override
                public void onMappingFailed(String errorMsg) {
                    listener.onLoaderFail(errorMsg);
                }
            });
        }

    }

    /**
     * Picks the mapping entries for the requested ids: for each id in order, it takes the first
     * entry whose id equals it ignoring case, so an id listed twice adds its entry twice. If ids
     * is null or empty, or nothing matched, it falls back to every entry whose id is default or
     * hot, in mapping order. Example: ids [A, x] over entries [a, default, hot] gives [a], while
     * ids [x] gives [default, hot].
     */
    private List<StickerMappingLoader.MappingItem> getMatchMappingItem(List<String> ids, List<StickerMappingLoader.MappingItem> mapping) {
        List<StickerMappingLoader.MappingItem> matchItems = new ArrayList<>();
        // 需要去匹配业务url
        if (!Collections.isEmpty(ids)) {
            for (String id : ids) {
                for (StickerMappingLoader.MappingItem item : mapping) {
                    if (id.equalsIgnoreCase(item.id)) {
                        matchItems.add(item);
                        break;
                    }
                }
            }
        }
        // 匹配不到默认使用 default & hot 贴纸
        if (Collections.isEmpty(matchItems)) {
            for (StickerMappingLoader.MappingItem item : mapping) {
                if (DEFAULT_PASTER_ID.equalsIgnoreCase(item.id)) {
                    matchItems.add(item);
                } else if (HOT_PASTER_ID.equalsIgnoreCase(item.id)) {
                    matchItems.add(item);
                }
            }
        }
        return matchItems;
    }

    public interface OnPasterLoaderListener {
        void onLoaderSuccess(List<PasterGroup> groupList);

        void onLoaderFail(String errorMsg);
    }
}

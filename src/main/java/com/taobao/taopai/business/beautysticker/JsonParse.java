/*
 * Parses an unzipped sticker package into a StickerDocument1, preferring its HD subfolder, and
 * then warms the Phenix image cache with every image that document lists. parseStickerAsync chains
 * the two steps. The parse runs on subscription, fetchImageList turns the document into one merged
 * Completable of prefetches, and the Single then emits the same directory it was given.
 */
package com.taobao.taopai.business.beautysticker;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.phenix.intf.Phenix;
import com.taobao.taopai.reactive.android.PhenixJob;
import com.taobao.tixel.api.content.StickerDocument1;
import com.taobao.tixel.api.content.StickerDocuments;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JsonParse {

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static StickerDocument1 parseUzipedRes(@NonNull File uzipedDir, boolean isHDRes) throws Exception {
        /**
         * 先尝试使用高清资源，不行再使用普清资源
         */
        File zipFile = null;
        if (isHDRes)
            zipFile = new File(uzipedDir, "HD");
        // Any throw or null result from the HD attempt is ignored and parsing falls back to the
        // directory itself. Errors from that second parse reach the caller.
        try {
            StickerDocument1 stickerDocument = StickerDocuments.parse(zipFile);
            if (stickerDocument != null) return stickerDocument;
        } catch (Throwable e) {
        }
        return StickerDocuments.parse(uzipedDir);
    }

    public static Single<File> parseStickerAsync(
            @NonNull File uzipedDir,
            boolean use_hd
    ) {
        return Single.fromCallable(() -> {
                            return parseUzipedRes(uzipedDir, use_hd);
                        }
                ).flatMapCompletable(it -> {
                    return fetchImageList(it);
                })
                .toSingleDefault(uzipedDir);
    }

    /**
     * 把贴纸图片加载到磁盘中，尽快显示
     */
    private static Completable fetchImageList(StickerDocument1 it) {
        Phenix phenix;
        try {
            phenix = Phenix.instance();
        } catch (Throwable e) {
            // If no Phenix instance can be obtained, the chain completes without prefetching
            // anything.
            return Completable.complete();
        }
        List<File> imageList = StickerDocuments.getImageList(it);
        if (imageList != null) {
            ArrayList list = new ArrayList();
            for (File it2 : imageList) {
                list.add(PhenixJob.prefetch(phenix, it2));
            }
            // Completes once every prefetch completes. An empty list completes at once.
            return Completable.merge(list);
        } else {
            return Completable.complete();
        }
    }
}

/*
 * Reads an unpacked template folder that must contain meta.json and marvel.json. isResValid checks
 * that both files exist. parseTemplateDetail records the marvel path and parses meta.json with
 * fastjson into a TemplateMetaBean, and getSubVideoList turns the meta items into ordered
 * SubVideoBeans with running start times. A private recursive helper copies an asset path, either
 * a file or a directory, to a target path.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateMetaBean;
import com.taobao.tixel.io.IOUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class TemplateParseHelper {

    private static final String META_JSON = "meta.json";
    private static final String MARVEL_JSON = "marvel.json";

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * An asset path whose listing has entries counts as a directory: the target directory is
     * created and each entry is copied recursively. An empty listing counts as a file, copied in 1
     * KB chunks. Any exception is printed and ends the copy of that entry.
     */
    private static void moveAsset(Context context, String from, String to) {

        try {
            String[] dir = context.getAssets().list(from);
            if (dir.length > 0) {
                new File(to).mkdirs();
                for (String name : dir) {
                    moveAsset(context, from + "/" + name, to + "/" + name);
                }
            } else {
                InputStream in = context.getAssets().open(from);
                FileOutputStream out = new FileOutputStream(new File(to));
                byte[] array = new byte[1024];
                int read;
                while ((read = in.read(array)) != -1) {
                    out.write(array, 0, read);
                }
                out.flush();
                in.close();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isResValid(String resFolder) {
        if (TextUtils.isEmpty(resFolder)) {
            return false;
        }

        File file = new File(resFolder);
        if (!file.exists()) {
            return false;
        }

        File metaFile = new File(resFolder + File.separator + META_JSON);
        File marvelJsonFile = new File(resFolder + File.separator + MARVEL_JSON);

        // Both files are required; an existing folder that lacks either one gives false.
        return metaFile.exists() && marvelJsonFile.exists();
    }

    public static TemplateDetailBean parseTemplateDetail(String resFolder) {
        // Existence is not checked here. If meta.json cannot be read or parsed, mMetaBean is null,
        // and getSubVideoList answers that with an empty list.
        File metaFile = new File(resFolder + File.separator + META_JSON);
        File marvelJsonFile = new File(resFolder + File.separator + MARVEL_JSON);
        TemplateDetailBean bean = new TemplateDetailBean();
        bean.mMarvelJsonPath = marvelJsonFile.getAbsolutePath();
        bean.mMetaBean = parseMetaBean(metaFile);

        return bean;
    }

    public static ArrayList<SubVideoBean> getSubVideoList(TemplateMetaBean metaBean, int ratio) {
        ArrayList<SubVideoBean> ret = new ArrayList<>();

        // Missing meta, tag or item list yields an empty, non-null list.
        if (metaBean == null || metaBean.mTag == null || metaBean.mTag.mItemList == null) {
            return ret;
        }

        int index = 0;
        int subVideoStartTimeMS = 0;
        // Each SubVideoBean is the item's own object, updated in place with the item type, target,
        // media type 0, the ratio and its position. Start times add up the earlier durations:
        // items of 2000, 3000 and 1500 ms start at 0, 2000 and 5000 ms.
        for (TemplateMetaBean.Item item : metaBean.mTag.mItemList) {
            SubVideoBean subVideoBean = item.mSubVideo;
            subVideoBean.mItemType = item.mItemType;
            subVideoBean.mTargetId = item.mTarget.mTargetId;
            subVideoBean.mTargetType = item.mTarget.mTargetType;
            subVideoBean.mMediaType = 0;
            subVideoBean.mRatio = ratio;
            subVideoBean.mIndex = index++;
            subVideoBean.mSubVideoStartTimeMs = subVideoStartTimeMS;
            ret.add(subVideoBean);
            subVideoStartTimeMS += item.mSubVideo.mDurationMs;
        }
        return ret;
    }

    private static TemplateMetaBean parseMetaBean(File file) {
        try {
            // Any read or parse failure prints the stack trace and returns null.
            String json = IOUtil.toString(file);
            return JSON.parseObject(json, TemplateMetaBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

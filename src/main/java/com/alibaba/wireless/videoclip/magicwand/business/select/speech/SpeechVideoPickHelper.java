/*
 * Static helpers for the speech video flow. They build extraction jobs from album items and find a
 * video's cached extracted audio files in the cache directory. They also check whether every
 * selected video has finished identify results on disk, and merge selections, previews and
 * identify results into SpeechResultBean lists.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.speech.bean.IdentifyBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.speech.bean.SpeechResultBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.speech.extract.AudioExtractParam;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.alibaba.wireless.videoclip.util.io.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SpeechVideoPickHelper {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Copies the item's path and duration; segCount treats the duration as milliseconds.
     */
    static AudioExtractParam createAudioExtractParam(LocalMediaShowBean itemBean){
        AudioExtractParam param = new AudioExtractParam();
        param.inputPath = itemBean.getFilePath();
        param.duration = itemBean.getDuration();
        return param;
    }

    /**
     * 默认已排序
     */
    public static List<File> getAudioExtractCacheResult(AudioExtractParam param) {
        if (FileUtil.isFileExist(PathConfig.getExtraAudioCacheDir())) {
            // Cache files are matched by the decimal hashCode of the input path as a name prefix,
            // and the list is sorted by String.compareTo on file names. A missing directory gives
            // an empty immutable list.
            List<File> subList = FileUtil.listFiles(new File(PathConfig.getExtraAudioCacheDir()), (file) -> isCacheFileOf(file.getName(), String.valueOf(param.inputPath.hashCode())), false);
            Collections.sort(subList, (f1, f2) -> {
                return f1.getName().compareTo(f2.getName());
            });
            return subList;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The name must equal the prefix or continue with a non-digit. For example, prefix 12 matches
     * 12.aac but not 123.aac, so videos whose hashes share leading digits don't mix.
     */
    private static boolean isCacheFileOf(String name, String prefix) {
        return name.startsWith(prefix) && (name.length() == prefix.length() || !Character.isDigit(name.charAt(prefix.length())));
    }

    static IdentifyBean createIdentifyBean(String originVideoPath, String localAudioPath, long duration) {
        return new IdentifyBean().setOriginVideoPath(originVideoPath).setAudioPath(localAudioPath).setDuration(duration);
    }

    /**
     * The lists are index-aligned: previewPathList needs an entry for every selected item.
     * identifyResultMap needs an entry for every origin path, since getIdentifyList iterates the
     * value directly.
     */
    static ArrayList<SpeechResultBean> getResultList(List<LocalMediaShowBean> selectResult, List<String> previewPathList, Map<String, List<IdentifyBean>> identifyResultMap) {
        ArrayList<SpeechResultBean> speechResultBeans = new ArrayList<>();
        for (int i = 0; i < selectResult.size(); i++) {
            SpeechResultBean speechResultBean = new SpeechResultBean();
            speechResultBean.originPath = selectResult.get(i).getFilePath();
            speechResultBean.duration = selectResult.get(i).getDuration();
            speechResultBean.previewPath = previewPathList.get(i);
            speechResultBean.identifyPathList = getIdentifyList(speechResultBean.originPath, identifyResultMap);
            speechResultBeans.add(speechResultBean);
        }
        return speechResultBeans;
    }

    /**
     * Returns false at the first item without a map entry, or with any bean whose identify result
     * is empty or not an existing file. An empty selection or an empty bean list counts as ready.
     */
    static boolean isAllAudioIdentifyDataReady(List<LocalMediaShowBean> allSelectList, Map<String, List<IdentifyBean>> cacheIdentifyResultMap) {
        for (LocalMediaShowBean item : allSelectList) {
            if (cacheIdentifyResultMap.containsKey(item.getFilePath())) {
                List<IdentifyBean> identifyBeans = cacheIdentifyResultMap.get(item.getFilePath());
                for (IdentifyBean identifyBean : identifyBeans) {
                    if (TextUtils.isEmpty(identifyBean.mIdentifyResult) || !FileUtil.isFileExist(identifyBean.mIdentifyResult)) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the bean list's order and copies identify results as they are, including empty ones.
     */
    private static List<String> getIdentifyList(String originPath, Map<String, List<IdentifyBean>> identifyResultMap) {
        List<IdentifyBean> identifyBeans = identifyResultMap.get(originPath);
        ArrayList<String> result = new ArrayList<>();
        for (IdentifyBean identifyBean : identifyBeans) {
            result.add(identifyBean.mIdentifyResult);
        }
        return result;
    }
}

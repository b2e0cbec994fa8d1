/*
 * Decides which edit tabs the video editor shows and turns each tab's string key into a fragment,
 * a display label and a list position. A caller first gets the ordered key list from
 * getEditFeature, then uses those keys with createFragment, getFeatureShowName and
 * getFeatureIndex. The single-tool editor modes take priority over the full tab set, and the full
 * set is then trimmed by the switches in TaopaiParams. The class keeps no state between calls, and
 * every method reads only its arguments.
 */
package com.taobao.taopai.business.edit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.TPEditVideoActivity;
import com.taobao.taopai.business.common.model.TaopaiParams;

import java.util.ArrayList;
import java.util.Arrays;

public class EditTypeDecider {

    public static final String VALUE_EDIT_TYPE_FACE = "face";
    public static final String VALUE_EDIT_TYPE_CLIP = "clip";
    public static final String VALUE_EDIT_TYPE_FILTER = "filter";
    public static final String VALUE_EDIT_TYPE_MUSIC = "music";

    public static final String VALUE_EDIT_TYPE_PREVIEW = "preview";

    public static final String VALUE_EDIT_TYPE_BEAUTY = "beauty";


    /**
     * 裁剪
     */
    public static final String CUT = "cut";

    /**
     * 音乐
     */
    public static final String MUSIC = "music";

    /**
     * 视频特效
     */
    public static final String EFFECT = "effect";

    /**
     * 滤镜
     */
    public static final String FILTER = "filter";

    /**
     * 字幕
     */
    public static final String FONT = "font";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /*获取可用的Feature*/
    public ArrayList<String> getEditFeature(@NonNull TaopaiParams _mTaopaiParams) {
        ArrayList<String> editFeatures = getEditFeatureOldTemplate(_mTaopaiParams);
        if (editFeatures != null) return editFeatures;

        ArrayList<String> features;
        // The Qianniu template scene starts from three tabs in font, filter, music order and has
        // no cut or effect tab; every other scene starts from all five keys in the order shown.
        if (_mTaopaiParams.isQianniuTemplateScene()) {
            features = new ArrayList<>(Arrays.asList(FONT, FILTER, MUSIC));
        } else {
            features = new ArrayList<>(Arrays.asList(CUT, MUSIC, EFFECT, FILTER, FONT));
        }

        // Each check removes one key from the starting list. For example, in a normal scene with
        // bit 2048 unset and music switched off, the result is [cut, effect, font]. remove() on a
        // key that is absent, such as effect in the Qianniu list, does nothing.
        if (!_mTaopaiParams.hasFeatureBit(2048)) {
            features.remove(FILTER);
        }
        if (_mTaopaiParams.isMusicOff()) {
            features.remove(MUSIC);
        }
        if (_mTaopaiParams.isVideoEffectOff()) {
            features.remove(EFFECT);
        }
        if (_mTaopaiParams.isSubtitleOff()) {
            features.remove(FONT);
        }

        return features;
    }

    /*获取老模板需要的Feature*/
    public ArrayList<String> getEditFeatureOldTemplate(@NonNull TaopaiParams _mTaopaiParams) {
        if (_mTaopaiParams.isCutEditorMode()) {
            return new ArrayList<>(Arrays.asList(CUT));
        } else if (_mTaopaiParams.isFilterEditorMode()) {
            return new ArrayList<>(Arrays.asList(FILTER));
        } else if (_mTaopaiParams.isMusicEditorMode()) {
            return new ArrayList<>(Arrays.asList(MUSIC));
        } else {
            return null;
        }
    }

    /**
     * 创建模块Fragment
     */
    public TPEditFeatureBaseFragment createFragment(TPEditVideoActivity _activity, @NonNull String feature) {
        TPEditFeatureBaseFragment fragment = null;
        if (TextUtils.equals(feature, FILTER)) {
            return new FilterFeatureFragment();
        } else if (TextUtils.equals(feature, MUSIC)) {
            return EditMusicFragment.newInstance(_activity.mTaopaiParams);
        } else if (TextUtils.equals(feature, FONT)) {
            return new FontFeatureFragment();
        } else if (TextUtils.equals(feature, CUT)) {
            return new CutFeatureFragment();
        } else if (TextUtils.equals(feature, EFFECT)) {
            return new EffectFeatureFragment();
        }
        return fragment;
    }

    /**
     * 该Feature在tab下显示的名称
     */
    public String getFeatureShowName(Context context, @NonNull String _feature) {
        // An unrecognised key falls through the switch and is returned as its own label. The
        // switch on a null key would throw, which matches the @NonNull contract.
        String showName = _feature;
        switch (_feature) {
            case EFFECT:
                showName = context.getResources().getString(R.string.tp_edit_effect);
                break;
            case CUT:
                showName = context.getResources().getString(R.string.tp_edit_cut);
                break;
            case MUSIC:
                showName = context.getResources().getString(R.string.tp_edit_music);
                break;
            case FONT:
                showName = context.getResources().getString(R.string.tp_edit_font);
                break;
            case FILTER:
                showName = context.getResources().getString(R.string.tp_edit_filter);
                break;
        }
        return showName;
    }

    /**
     * 通过Feature查找对应的位置
     */
    public int getFeatureIndex(ArrayList<String> features, @NonNull String _feature) {
        int index = 0;
        if (features == null || features.size() == 0) {
            return index;
        }
        if (TextUtils.isEmpty(_feature)) {
            return index;
        }

        for (int i = 0; i < features.size(); i++) {
            if (TextUtils.equals(features.get(i), _feature)) {
                index = i;
                break;
            }
        }
        return index;
    }
}

/*
 * Applies text style changes for a clip through box.meEditor. setWordStyle maps a WordClipInfo
 * style key to the matching editor setter after checking the value's type. Null values, values of
 * the wrong type and unknown keys are ignored without any error. The effect key loads a preset
 * instead: an empty path resets the styling, and otherwise the file's JSON "info" entry is parsed
 * into WordStyleBean and the text, shadow and outline attributes are set from it.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect.WordStyleBean;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.util.io.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WordEditorHelper {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Values come in boxed, and toggles are encoded as Integer 1. For example, (TEXT_BOLD, 1)
     * calls setTextBold(clipId, true), (TEXT_BOLD, 0) sets false, and passing Boolean.TRUE does
     * nothing.
     */
    public static void setWordStyle(MarvelBox box, String clipId, int type, Object value) {
        if (value == null) {
            return;
        }
        switch (type) {
            case WordClipInfo.WORD_STYLE_TEXT_COLOR: {
                if (value instanceof Integer) {
                    box.meEditor.setTextColor(clipId, (int) value);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_TEXT_BOLD: {
                if (value instanceof Integer) {
                    box.meEditor.setTextBold(clipId, (int) value == 1);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_TEXT_ITALICS: {
                if (value instanceof Integer) {
                    box.meEditor.setTextItalics(clipId, (int) value == 1);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_TEXT_UNDERLINE: {
                if (value instanceof Integer) {
                    box.meEditor.setTextUnderline(clipId, (int) value == 1);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_TEXT_FONT: {
                if (value instanceof String) {
                    String fontPath = (String) value;
                    // A null or empty font path falls back to the default TTF font from the
                    // application context.
                    if (TextUtils.isEmpty(fontPath)) {
                        fontPath = EditorHelper.getDefaultFontTTFPath(AppUtil.getApplication());
                    }
                    box.meEditor.setTextFont(clipId, fontPath);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_OUTLINE_ENABLE: {
                if (value instanceof Integer) {
                    box.meEditor.setTextOutlineEnable(clipId, (int) value == 1);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_OUTLINE_COLOR: {
                if (value instanceof Integer) {
                    box.meEditor.setTextOutlineColor(clipId, (int) value);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_OUTLINE_SIZE: {
                // Accepts Float or Integer and truncates to int, so 2.7f becomes an outline size
                // of 2.
                if(value instanceof Float || value instanceof Integer) {
                    box.meEditor.setTextOutlineSize(clipId, ((Number) value).intValue());
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_SHADOW_ENABLE: {
                if (value instanceof Integer) {
                    box.meEditor.setTextShadowEnable(clipId, (int) value == 1);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_SHADOW_COLOR: {
                if (value instanceof Integer) {
                    box.meEditor.setTextShadowColor(clipId, (int) value);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_SHADOW_OFFSETX: {
                if (value instanceof Integer) {
                    box.meEditor.setTextShadowOffsetX(clipId, (int) value);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_SHADOW_OFFSETY: {
                if (value instanceof Integer) {
                    box.meEditor.setTextShadowOffsetY(clipId, (int) value);
                }
                break;
            }
            case WordClipInfo.WORD_STYLE_EFFECT : {
                // Unlike the other keys, the value is cast without a type check, so a non-String
                // value throws ClassCastException here.
                setWordEffect(box, clipId, (String) value);
                break;
            }
        }
    }


    private static void setWordEffect(MarvelBox box, String clipId, String effectPath) {
        // An empty path means "no effect" and resets the styling instead of loading a file.
        if (TextUtils.isEmpty(effectPath)) {
            clearWordEffect(box, clipId);
            return;
        }
        // If the file reads back empty, the method returns and the current styling is left
        // unchanged.
        String json = FileUtil.readFromFile(effectPath);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // If "info" is missing, a JSONException is thrown before any setter runs. It is caught
            // below, so nothing is applied.
            String infoStr = jsonObject.getString("info");
            WordStyleBean bean = JSON.parseObject(infoStr, WordStyleBean.class);
            box.meEditor.setTextColor(clipId, (int)bean.mTextColor);
            box.meEditor.setTextBold(clipId,bean.mBold == 1);
            box.meEditor.setTextItalics(clipId,bean.mItalics == 1);
            box.meEditor.setTextUnderline(clipId,bean.mUnderline == 1);
            // Shadow color and offsets are written only when the shadow is enabled. When it is
            // disabled, only the flag changes and the earlier values stay.
            if (bean.mShadowEnable == 1) {
                box.meEditor.setTextShadowEnable(clipId, true);
                box.meEditor.setTextShadowColor(clipId, (int)bean.mShadowColor);
                box.meEditor.setTextShadowOffsetX(clipId, bean.mShadowOffsetX);
                box.meEditor.setTextShadowOffsetY(clipId, bean.mShadowOffsetY);
            } else {
                box.meEditor.setTextShadowEnable(clipId, false);
            }
            // Outline follows the same rule: color and size are applied only when the outline is
            // enabled.
            if (bean.mOutlineEnable == 1) {
                box.meEditor.setTextOutlineEnable(clipId, true);
                box.meEditor.setTextOutlineColor(clipId, (int)bean.mOutlineColor);
                box.meEditor.setTextOutlineSize(clipId, bean.mOutlineSize);
            } else {
                box.meEditor.setTextOutlineEnable(clipId, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void clearWordEffect(MarvelBox box, String clipId) {
        // Resets color, bold, italics, underline and the shadow and outline flags. Font, shadow
        // color and offsets, and outline color and size are left as they are.
        box.meEditor.setTextColor(clipId, -1);
        box.meEditor.setTextItalics(clipId, false);
        box.meEditor.setTextUnderline(clipId,false);
        box.meEditor.setTextOutlineEnable(clipId, false);
        box.meEditor.setTextShadowEnable(clipId, false);
        box.meEditor.setTextBold(clipId, false);
    }
}

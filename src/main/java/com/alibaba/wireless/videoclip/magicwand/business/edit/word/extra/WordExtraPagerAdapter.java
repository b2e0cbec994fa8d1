/*
 * Supplies the three extra pages (font, style, effect) to the view pager, creating one presenter
 * per position through TitleListPagerAdapter. All three presenters receive the same
 * IWordExtraCallback, so style changes from any page go through one route.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect.WordEffectConfig;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect.WordEffectPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.style.WordStylePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.font.FontPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapter;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapterHelper;

class WordExtraPagerAdapter extends TitleListPagerAdapter<String, BasePresenter> {

    private final IWordExtraCallback mCallBack;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordExtraPagerAdapter(IWordExtraCallback callBack) {
        super(TitleListPagerAdapterHelper.createListFromResArray(WORD_EXTRA_TITLE_RES_ARRAY));
        mCallBack = callBack;
    }

    /**
     * This static array is initialised when the class loads, before any constructor runs, so the
     * super() call above already sees it.
     */
    private static final int[] WORD_EXTRA_TITLE_RES_ARRAY = {
            R.string.font, R.string.word_style, R.string.word_effect
    };


    @Override
    protected BasePresenter createPresenter(Context context, int pos) {
        BasePresenter presenter;
        // Positions follow WORD_EXTRA_TITLE_RES_ARRAY: 0 font, 1 style, 2 effect.
        switch (pos) {
            case 0:
                presenter = new FontPresenter(context, mCallBack);
                break;
            case 1:
                presenter = new WordStylePresenter(context, mCallBack);
                break;
            case 2:
                presenter = new WordEffectPresenter(context, WordEffectConfig.createDefaultConfig(), mCallBack);
                break;
            default:
                // Any position outside 0 to 2 throws.
                throw new RuntimeException("pos invalid" + pos);
        }
        return presenter;
    }

    @Override
    protected String getTitleFromData(String s) {
        // Each data item is already the title string, so it is returned unchanged.
        return s;
    }
}

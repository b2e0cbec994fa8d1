/*
 * Builds one pager page per sticker category, titled by the category name, each with its own
 * presenter. A category named emoji in any letter case gets an EmojiPresenter and all others a
 * StickerPresenter. Both get the same OnStickerCallback, so a pick from any page reaches one
 * listener.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.emoji.EmojiPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapter;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

import java.util.List;

/**
 * @ClassName StickerClassifyPagerAdapter
 * @Description 贴纸分类Pager
 */

public class StickerClassifyPagerAdapter extends TitleListPagerAdapter<MaterialCategoryBean, BasePresenter> {

    private OnStickerCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerClassifyPagerAdapter(List<MaterialCategoryBean> list, OnStickerCallback callback) {
        super(list);
        mCallback = callback;
    }

    @Override
    protected String getTitleFromData(MaterialCategoryBean item) {
        // These names fill the title strip, which follows the same list order as the pages.
        return item.getName();
    }


    @Override
    protected BasePresenter createPresenter(Context context, int pos) {
        String name = getTitleList().get(pos).getName();
        // The name is lowercased first, so "Emoji" and "EMOJI" also match; a null or empty name
        // falls through to a plain sticker page.
        if (!TextUtils.isEmpty(name) && name.toLowerCase().equals("emoji")) {
            return new EmojiPresenter(context, getTitleList().get(pos), mCallback);
        }
        return new StickerPresenter(context, getTitleList().get(pos), mCallback);
    }
}

/*
 * Sets up the image module's global state from TaopaiParams. It builds a Config with clip,
 * graffiti and mosaic always on, posture off and at most 6 stickers, and takes the other feature
 * switches and the selection limits from the params. It then installs the Config on the Pissarro
 * singleton and registers UTStatistic and TBDownloader with Environment.
 */
package com.taobao.taopai.business.image;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.adaptive.TBDownloader;
import com.taobao.taopai.business.image.adaptive.UTStatistic;
import com.taobao.taopai.business.image.external.Config;
import com.taobao.taopai.business.image.external.Environment;

public class ImageConfig {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static void Config(TaopaiParams params, int maxCount) {
        Config config = new Config.Builder()
                .setEnableClip(true)
                .setEnableFilter(params.enableImageFilter)
                .setEnableGraffiti(true)
                .setEnableMosaic(true)
                .setEnableSticker(params.enableImageSticker)
                .setEnablePosture(false)
                .setEnableEdit(params.enableImageEdit)
                .setEnableTag(params.enableImageTag)
                .setEnableCut(params.enableImageCut)
                .setEnableGoods(params.enableImageGoods)
                .setMaxSelectCount(maxCount)
                .setMinSelectCount(params.photoMin)
                .setBizSence(params.bizScene)
                .setBizType(params.bizType)
                .setMaxStickerCount(6)
                .build();
        // setConfig also turns the artwork flag on when the definition mode is 1.
        // Pissarro.getDownloader and getStatistic read the Environment values set just below.
        Pissarro.instance().setConfig(config);

        Environment.instance()
                .setStatistic(new UTStatistic())
                .setDownloader(new TBDownloader());
    }
}

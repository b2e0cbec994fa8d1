/*
 * Payload of the banner reply: a single list of BannerInfo entries behind a getter and setter. The
 * list is stored and returned as the same reference, and it is null until set.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam.mtoppojo;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoSssPortalAppHomepagebannerGetResponseData  implements IMTOPDataObject {
    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private List<BannerInfo> result;

    public List<BannerInfo> getResult() {
        return result;
    }

    public void setResult(List<BannerInfo> result) {
        this.result = result;
    }
}

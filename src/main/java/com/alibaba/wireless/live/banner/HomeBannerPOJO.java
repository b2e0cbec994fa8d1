package com.alibaba.wireless.live.banner;

import java.util.List;

/**
 * The data of the live banner component (BannerComponent): its cards.
 */
public class HomeBannerPOJO {

    public List<BannerItemPOJO> list;
}

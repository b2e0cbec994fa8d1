/*
 * Callback that receives the favorite list once it has been loaded.
 */
package com.alibaba.wireless.videoclip.magicwand.common.model.favorite;

import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.List;

public interface IFavoriteListener {
    void onFavoriteRetrieve(List<MaterialDetail> list);
}

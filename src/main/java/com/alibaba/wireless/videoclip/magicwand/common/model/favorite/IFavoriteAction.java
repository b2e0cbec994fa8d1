/*
 * Operations each favorite helper offers: loading and saving the stored list, changing it, testing
 * membership, and reading it directly or through a listener.
 */
package com.alibaba.wireless.videoclip.magicwand.common.model.favorite;

import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.List;

interface IFavoriteAction {
    void loadData();

    void saveData();

    boolean add(MaterialDetail data);

    boolean remove(MaterialDetail data);

    boolean isFavorite(MaterialDetail data);

    void reset();

    List<MaterialDetail> getFromCache();

    void getDataList(IFavoriteListener listener);
}

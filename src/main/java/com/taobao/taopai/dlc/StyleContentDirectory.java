/*
 * Content node that lists the items of one sticker style or one video material category. Which of
 * the two is set depends on the constructor that was used, and the other is left null.
 * doLoadContent uses templateId to choose a query. A value of -1 requests the sticker list for
 * style, and any other value requests material data by bizLine, templateId and the material
 * category. Each result item becomes a ContentItem child that is linked to this node with its
 * index and told to start loading. The children go into an observable list so that bound views
 * update, and then onLoadContentResult reports the outcome.
 */
package com.taobao.taopai.dlc;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.request.paster.MaterialType;
import com.taobao.taopai.business.request.paster.PasterData;
import com.taobao.taopai.business.request.paster.PasterItemBean;
import com.taobao.taopai.business.request.paster.PasterType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class StyleContentDirectory
        extends AbstractContentNode {
    private final ObservableArrayList<ContentNode> childNodes = new ObservableArrayList<>();
    private final PasterType style;
    private final MaterialType materialType;
    private final int channelCode;
    private final Long templateId;
    private final String bizLine;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * 实例化素材
     *
     * @param catalog     所属资源
     * @param style       素材的metadata
     * @param channelCode 素材分类
     */
    public StyleContentDirectory(DownloadableContentCatalog catalog, @NonNull PasterType style, int channelCode, Long templateId, String bizLine) {
        super(catalog, 3);

        this.style = style;
        this.channelCode = channelCode;
        this.templateId = templateId;
        this.bizLine = bizLine;
        // Left null in this constructor; getName falls back to style whenever materialType is
        // absent.
        this.materialType = null;
    }

    /**
     * 视频类目使用
     */
    public StyleContentDirectory(DownloadableContentCatalog catalog, @NonNull MaterialType materialType, int channelCode, Long templateId, String bizLine) {
        super(catalog, 3);

        this.materialType = materialType;
        this.channelCode = channelCode;
        this.templateId = templateId;
        this.bizLine = bizLine;
        this.style = null;
    }

    @NonNull
    public PasterType getMetadata() {
        // Returns the PasterType given to the first constructor; the MaterialType constructor
        // leaves this null.
        return style;
    }

    @Override
    public ObservableList<ContentNode> getChildNodes() {
        return childNodes;
    }

    @Override
    public String getName() {
        // The name comes from whichever metadata the constructor set.
        if (style == null) {
            return materialType.name;
        }
        return style.name;
    }

    @Override
    public long getRuntimeId() {
        return 0;
    }

    @Override
    public void notifyChildChanged(ContentNode child, int index) {
        // Writing the same element back at its index makes ObservableArrayList fire a change
        // notification for that position alone, so observers redraw just that child; index must
        // already be in range.
        childNodes.set(index, childNodes.get(index));
    }

    @Override
    protected Disposable doLoadContent() {
        // -1 selects the style-based sticker query, and any other templateId selects the material
        // query.
        if (templateId == -1) {
            // Requests page 1 with up to 80 items.
            return catalog.getDataService().getStickerList(channelCode, 1, 80, style)
                    .subscribe(
                            (data, error) -> {
                                onContentListResult(data, error);
                            });
        } else {
            return catalog.getDataService().getMaterialDatas(bizLine, 1, 80, 2, templateId, materialType.categoryId)
                    .subscribe(
                            ((data, error) -> onNewContentListResult(data, error))
                    );
        }
    }

    private void onContentListResult(PasterData data, Throwable error) {
        // If data or its items are null, the existing children are left in place.
        if ((null != data) && (null != data.items)) {
            ArrayList<ContentNode> result = new ArrayList<>();
            for (int i = 0, count = data.items.size(); i < count; i++) {
                PasterItemBean item = data.items.get(i);
                ContentItem child = new ContentItem(catalog, item);

                // setup owning relations
                child.setParentNode(this, i);
                // start loading the item's content
                child.loadUrl();

                result.add(child);
            }

            // The new children are swapped in with one clear and one addAll, after each of them
            // has already started loading.
            childNodes.clear();
            childNodes.addAll(result);
        }

        // Success is judged only by data being non-null, so a response with null items still
        // counts as loaded.
        onLoadContentResult(null != data, error);
    }

    private void onNewContentListResult(PasterData data, Throwable error) {
        if ((null != data) && (null != data.items)) {
            // Old children are dropped first and new ones are added one at a time. Each child is
            // in the list before loadUrl runs, so position i already exists if the child reports
            // back through notifyChildChanged.
            childNodes.clear();
            // populate the list first, then load contents
            for (int i = 0, count = data.items.size(); i < count; i++) {
                PasterItemBean item = data.items.get(i);
                ContentItem child = new ContentItem(catalog, item);

                // setup owning relations
                child.setParentNode(this, i);

                childNodes.add(child);
                // start loading the item's content
                child.loadUrl();
            }
        }
        // As in the sticker path, error handling is left to onLoadContentResult along with the
        // success flag.
        onLoadContentResult(null != data, error);
    }
}

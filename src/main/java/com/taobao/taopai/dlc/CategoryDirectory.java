/*
 * A directory node whose content is a list of child StyleContentDirectory nodes fetched from the
 * catalog's data service and kept in an observable list for binding. It starts with the URL bit
 * set, so loadContent can run directly. A templateId of -1 selects the PasterType request keyed by
 * channelCode; any other id selects the MaterialType request keyed by bizLine. Each child gets its
 * list index as parent slot, and child changes come back through notifyChildChanged as a
 * single-item change event on that slot.
 */
package com.taobao.taopai.dlc;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.request.paster.MaterialType;
import com.taobao.taopai.business.request.paster.PasterType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CategoryDirectory extends AbstractContentNode
{
    private final int channelCode;
    private final Long templateId;
    private final String bizLine;

    private final int version;
    private final ObservableArrayList<StyleContentDirectory> childNodes = new ObservableArrayList<>();

    static
    {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public CategoryDirectory(
            DownloadableContentCatalog catalog,
            int channelCode, Long templateId, String bizLine, int version)
    {
        super(catalog, STATE_DIRECTORY_INIT);
        this.channelCode = channelCode;
        this.version = version;
        this.templateId = templateId;
        this.bizLine = bizLine;
    }

    @Override
    public long getRuntimeId()
    {
        return 0;
    }

    @Override
    public String getName()
    {
        return "";
    }

    @Override
    public ObservableList<? extends ContentNode> getChildNodes()
    {
        return childNodes;
    }

    @Override
    /* package */void notifyChildChanged(
            ContentNode child,
            int index)
    {
        // Setting the same element back makes ObservableArrayList fire a one-item range-changed
        // event, so bound adapters rebind just that child.
        childNodes.set(index, childNodes.get(index));
    }

    @Override
    protected Disposable doLoadContent()
    {
        // Comparing the Long with -1 unboxes it, so templateId must be non-null here.
        if (templateId == -1) {
            return catalog.getDataService()
                    .getMaterialTypes("9", channelCode, version)
                    .subscribe(this::onStickerCategoryList);
        } else {
            return catalog.getDataService()
                    .getMaterialTypes(2, bizLine, templateId, version)
                    .subscribe(this::onNewStickerCategoryList);
        }
    }

    private void onStickerCategoryList(
            List<PasterType> patserTypes,
            Throwable t)
    {
        if (null != patserTypes)
        {

            // Clearing first means a repeated load replaces the old children rather than adding
            // duplicates; the new ones arrive in one addAll, giving observers a single insert
            // event.
            childNodes.clear();
            ArrayList<StyleContentDirectory> nodes = new ArrayList<>();
            for (int i = 0, n = patserTypes.size(); i < n; i++)
            {
                PasterType pasterType = patserTypes.get(i);
                StyleContentDirectory dir = new StyleContentDirectory(catalog, pasterType, channelCode, templateId, bizLine);
                // Index i matches the final slot because the list was emptied just before the
                // addAll.
                dir.setParentNode(this, i);
                nodes.add(dir);
            }
            childNodes.addAll(nodes);
        }
        // A null list counts as failure; an empty list is a success with no children, and success
        // sets the content bit so later loadContent calls do nothing.
        onLoadContentResult(null != patserTypes, t);
    }

    /**
     * Same flow for MaterialType results, each wrapped in a StyleContentDirectory with the same
     * channel, template and bizLine.
     */
    private void onNewStickerCategoryList(List<MaterialType> types, Throwable t)
    {
        if (null != types) {
            childNodes.clear();
            ArrayList<StyleContentDirectory> nodes = new ArrayList<>();
            for (int i = 0; i < types.size(); i++)
            {
                MaterialType type = types.get(i);
                StyleContentDirectory dir = new StyleContentDirectory(catalog, type, channelCode, templateId, bizLine);
                dir.setParentNode(this, i);
                nodes.add(dir);
            }
            childNodes.addAll(nodes);
        }
        onLoadContentResult(null != types, t);
    }
}

/*
 * Leaf node for one downloadable archive described by a PasterItemBean. Loading the URL either
 * looks up a cached path for an already known zipUrl, or first asks the data service for the
 * download URL and item details; in both cases a cached path found then marks the content loaded
 * at once. Otherwise loadContent adds the archive through the catalog cache and stores the
 * returned file in metadata.zipPath. The metadata object is changed in place, so every holder of
 * it sees the new fields.
 */
package com.taobao.taopai.dlc;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.request.paster.MaterialContent;
import com.taobao.taopai.business.request.paster.PasterItemBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ContentItem extends AbstractContentNode
{
    private final PasterItemBean metadata;

    private final int type;

    static
    {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public ContentItem(
            DownloadableContentCatalog catalog,
            @NonNull PasterItemBean metadata)
    {
        super(catalog, STATE_ITEM_INIT);
        this.metadata = metadata;
        // The same type value goes to every cache call, so lookups and added archives use one key
        // space.
        this.type = 9;
    }

    public PasterItemBean getMetadata()
    {
        return metadata;
    }

    @Override
    public long getRuntimeId()
    {
        // Derived from the tid's hashCode, so tid must be non-null and items with equal tids get
        // equal ids.
        return metadata.tid.hashCode();
    }

    @Override
    public String getName()
    {
        return this.metadata.name;
    }

    @Override
    protected Disposable doLoadUrl()
    {
        // A null or empty zipUrl means the URL is unknown and has to be fetched.
        if (null != metadata.zipUrl && !"".equals(metadata.zipUrl)) {
            return Observable
                    .create((ObservableEmitter<PasterItemBean> emitter) -> {
                        // The lookup runs on an io scheduler and the result is observed on the
                        // Android main thread, where the state changes in onLoadUrlResult take
                        // place.
                        metadata.zipPath = catalog.getCache()
                                .getCachedPath(type, metadata.tid, metadata.zipUrl);
                        emitter.onNext(metadata);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        // The URL is already known, so this step always succeeds; content counts
                        // as loaded only if the cache returned a path.
                        onLoadUrlResult(true, null);
                        if (metadata.zipPath != null) {
                            onLoadContentResult(true, null);
                        }
                    });
        } else {
            // get download url
            return catalog.getDataService()
                    .getVideoMaterialContentParsed(metadata.tid)
                    .subscribe(this::onContentUrlResult);
        }
    }

    private void onContentUrlResult(
            MaterialContent content,
            Throwable t)
    {
        if (null != content)
        {
            metadata.zipUrl = content.downloadUrl;
            metadata.itemId = content.itemId;
            metadata.itemName = content.itemName;
            metadata.itemMainUrl = content.itemMainUrl;

            if (metadata.zipUrl != null) {
                metadata.zipPath = catalog.getCache().getCachedPath(type, metadata.tid, metadata.zipUrl);
            }
        }
        // The URL bit is set before the content bit; with a cached path, loadContent then returns
        // early.
        onLoadUrlResult(null != content, t);
        if (metadata.zipPath != null) {
            onLoadContentResult(true, null);
        }
    }

    @Override
    protected Disposable doLoadContent()
    {
        // Uses the zipUrl filled in by the URL step; the base class calls this only once the URL
        // bit is set.
        return catalog.getCache().addArchiveToCache(type, metadata.tid, metadata.zipUrl)
                .subscribe(this::onContentResult);
    }

    private void onContentResult(
            File path,
            Throwable t)
    {
        if (null != path)
        {
            metadata.zipPath = path;
            onLoadContentResult(true, null);
        }
        else
        {
            // On failure zipPath is left as it was and the error is kept for hasError.
            onLoadContentResult(false, t);
        }
    }
}

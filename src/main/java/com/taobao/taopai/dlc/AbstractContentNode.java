/*
 * Base for observable nodes of a content tree that load in two steps, loadUrl then loadContent.
 * Progress is a bit set of STATE_BIT_ flags, and each step keeps its running Disposable so calls
 * while pending or after success return at once. Subclasses start work in doLoadUrl or
 * doLoadContent and report back through onLoadUrlResult or onLoadContentResult, which set the
 * flag, clear the pending handle, store the error and notify both the parent, via
 * notifyChildChanged with the stored index, and this node's own observers.
 */
package com.taobao.taopai.dlc;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableList;

import com.alibaba.wireless.depdog.Dog;

import io.reactivex.disposables.Disposable;

abstract class AbstractContentNode extends BaseObservable
        implements
            ContentNode
{
    final static int STATE_ITEM_INIT = 0x01;

    /**
     * Directories start with the metadata and URL bits (0x01|0x02), so loadContent can run at
     * once; items start with metadata only and need a successful loadUrl first.
     */
    final static int STATE_DIRECTORY_INIT = 0x03;

    final static int STATE_BIT_HAS_METADATA = 0x01;

    final static int STATE_BIT_HAS_URL = 0x02;

    final static int STATE_BIT_HAS_CONTENT = 0x04;

    private AbstractContentNode parentNode;

    private int index;

    protected final DownloadableContentCatalog catalog;

    private int state;

    private Disposable pendingUrl;

    private Disposable pendingContent;

    private Throwable lastError;

    static
    {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public AbstractContentNode(
            DownloadableContentCatalog catalog,
            int state)
    {
        this.catalog = catalog;
        this.state = state;
    }

    /**
     * The index is handed back to the parent on every change, so it must equal the child's slot in
     * the parent's list.
     */
    void setParentNode(
            AbstractContentNode node,
            int index)
    {
        this.parentNode = node;
        this.index = index;
    }

    final public boolean hasError()
    {
        return null != lastError;
    }

    final public boolean hasContent()
    {
        return (0 != (state & STATE_BIT_HAS_CONTENT));
    }

    public boolean isLoading()
    {
        return null != pendingUrl || null != pendingContent;
    }

    public final void loadUrl()
    {
        if (null != pendingUrl)
        {
            return;
        }
        if (0 != (state & STATE_BIT_HAS_URL))
        {
            return;
        }
        lastError = null;
        // Until the matching result method clears it, a non-null handle blocks repeat loads; a
        // null return, as in the base hook, leaves the step retryable and isLoading false.
        pendingUrl = doLoadUrl();
    }

    protected void onLoadUrlResult(
            boolean status,
            Throwable t)
    {
        if (status)
        {
            state |= STATE_BIT_HAS_URL;
        }
        pendingUrl = null;
        // The error is replaced, not merged, so a result with a null Throwable clears hasError
        // even after an earlier failure.
        lastError = t;
        doNotifyChanged();
    }

    final public void loadContent()
    {
        if (null != pendingContent)
        {
            return;
        }
        if (0 != (state & STATE_BIT_HAS_CONTENT))
        {
            return;
        }
        // Without the URL bit the call returns silently, so callers must run loadUrl and wait for
        // its result first.
        if (0 == (state & STATE_BIT_HAS_URL))
        {
            return;
        }
        lastError = null;
        pendingContent = doLoadContent();
        // Notifies at the start so observers can see isLoading turn true; loadUrl does not do
        // this.
        doNotifyChanged();
    }

    protected void onLoadContentResult(
            boolean status,
            Throwable t)
    {
        if (status)
        {
            state |= STATE_BIT_HAS_CONTENT;
        }
        pendingContent = null;
        lastError = t;
        doNotifyChanged();
    }

    /* package */void notifyChildChanged(
            ContentNode child,
            int index)
    {
    }

    private void doNotifyChanged()
    {
        if (null != parentNode)
        {
            parentNode.notifyChildChanged(this, index);
        }
        notifyChange();
    }

    @Nullable
    protected Disposable doLoadUrl()
    {
        return null;
    }

    @Nullable
    protected Disposable doLoadContent()
    {
        return null;
    }

    @Override
    public ObservableList<? extends ContentNode> getChildNodes()
    {
        return null;
    }
}

/*
 * Renders a component with a DinamicRender. The template comes from the linked DinamicComponent in
 * setRocComponent, and createView wraps the rendered view in a container. bindData stores the data
 * and calls renderTemplate to bind it to the view. If no view exists yet but mHost does,
 * renderTemplate builds the view inside mHost. When that build fails, it schedules delayed
 * retries, gated by a strategy check on the template name. onTemplateLoaded re-renders through
 * Handler_ when the renderer's current template differs from the component's. The first successful
 * bind sets renderFinish and notifies the optional DXRenderListener.
 */
package com.alibaba.wireless.roc.component;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.cybertron.log.CTRemoteLog;
import com.alibaba.wireless.roc.component.ui.DinamicRenderContainer;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.roc.dinamicx.compat.DinamicRender;
import com.alibaba.wireless.roc.dinamicx.compat.DinamicRenderCompat;
import com.alibaba.wireless.roc.dinamicx.compat.DinamicTemplateCompat;
import com.alibaba.wireless.roc.util.RocOrangeHelper;
import com.alibaba.wireless.util.Handler_;

public class DinamicUIComponent extends RocUIComponent<DinamicComponentData> {

    protected DinamicRender mDinamicRenderCompat;
    private View mDinamicView;
    private DinamicComponentData mBindedData;
    private DinamicTemplateCompat mDinamicTemplateCompat;
    private DinamicContext mDinamicContext;
    /**
     * Set to true only after data is bound to an existing view, and never reset to false, so it
     * records that at least one bind succeeded.
     */
    private boolean renderFinish = false;
    private DXRenderListener dxRenderListener;

    private static final int MAX_RETRY_COUNT = 1;
    private int retryCount = 0;
    /**
     * Set once a retry chain is scheduled and never cleared, so each instance schedules at most
     * one chain of retries.
     */
    private boolean isRetrying = false;
    /**
     * Second and last retry step, scheduled only by the first step. If binding still has not
     * happened, it logs error -101 with the template name, which retryRender checked for null
     * before scheduling.
     */
    private Runnable retryRenderRunnable = new Runnable() {
        @Override
        public void run() {
            renderTemplate();
            if (!renderFinish) {
                CTRemoteLog.remoteLoge("DinamicX", "-101", "render error:" + mDinamicTemplateCompat.getDXTemplateItem().name, null);
            }
        }
    };

    public DinamicUIComponent(Context context) {
        super(context);
        // The context holds the application context and a back-reference to this component;
        // onDestroy clears that reference and bindData restores it.
        mDinamicContext = new DinamicContext(context.getApplicationContext());
        mDinamicContext.setUiComponent(this);
        mDinamicRenderCompat = new DinamicRenderCompat();
    }

    @Override
    protected View createView() {
        DinamicRenderContainer container = new DinamicRenderContainer(mContext);
        // The template may still be null if setRocComponent has not linked a DinamicComponent. A
        // null view returns an empty container and leaves renderTemplate to try again once mHost
        // is set.
        View view = mDinamicRenderCompat.createView(mContext, null, mDinamicTemplateCompat, mDinamicContext);
        mDinamicView = view;
        if (view != null) {
            container.addView(view);
        }
        return container;
    }

    @Override
    public void setRocComponent(RocComponent component) {
        super.setRocComponent(component);
        if (component instanceof DinamicComponent) {
            mDinamicTemplateCompat = ((DinamicComponent) component).getDinamicTemplateCompat();
        }

    }

    @Override
    public Class<DinamicComponentData> getTransferClass() {
        return DinamicComponentData.class;
    }

    @Override
    public String getScope() {
        if (mDinamicTemplateCompat != null) {
            return mDinamicTemplateCompat.getIdentify();
        }
        return super.getScope();
    }

    @Override
    public void onTemplateLoaded() {
        super.onTemplateLoaded();
        // Re-renders only when the renderer holds a different template than this component.
        // mDinamicTemplateCompat must be non-null here, because the null check covers only mHost.
        if (mHost != null && !mDinamicTemplateCompat.equals(mDinamicRenderCompat.getTemplate())) {

            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Log.d("DownloadFail-loaded", mDinamicTemplateCompat.getIdentify());
                    render();
                }
            });
        } else {
            Log.d("DownloadFail-loaded-equ", mDinamicTemplateCompat.getIdentify());
        }

    }

    /**
     * Replaces everything in mHost with a freshly created view and then binds any stored data.
     * Exceptions are logged with the template id instead of being thrown.
     */
    private void render() {

        if (mDinamicTemplateCompat != null) {
            try {
                View view = mDinamicRenderCompat.createView(mContext, null, mDinamicTemplateCompat, mDinamicContext);
                mDinamicView = view;
                if (view != null) {
                    ((ViewGroup) mHost).removeAllViews();
                    ((ViewGroup) mHost).addView(mDinamicView);
                    renderTemplate();
                }
            } catch (Exception e) {
                Log.e("DinamicX", "render error:" + mDinamicTemplateCompat.getIdentify(), e);
            }
        }
    }

    private void retryRender() {
        if (mDinamicTemplateCompat == null || mDinamicTemplateCompat.getDXTemplateItem() == null) {
            return;
        }
        // The first attempt runs after getRetryRenderInterval(true). If binding is still not done,
        // retryRenderRunnable runs after getRetryRenderInterval(false), which gives two attempts
        // in total.
        boolean retry = RocOrangeHelper.hitUiComponentRetryStrategy(mDinamicTemplateCompat.getDXTemplateItem().name);
        if (!isRetrying && retry) {
            Handler_.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderTemplate();
                    if (!renderFinish) {
                        Handler_.getInstance().postDelayed(retryRenderRunnable, RocOrangeHelper.getRetryRenderInterval(false));
                    }
                }
            }, RocOrangeHelper.getRetryRenderInterval(true));
            isRetrying = true;
        }

    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        // Any data that is not a DinamicComponentData fails this cast with a ClassCastException.
        mBindedData = (DinamicComponentData) data;
        renderTemplate();
        // Re-attaches this component if onDestroy cleared the back-reference earlier.
        if (mDinamicContext.getUiComponent() == null) {
            mDinamicContext.setUiComponent(this);
        }
    }

    private void renderTemplate() {
        // Data set before the view was asked for waits for createView, which makes the view.
        if (mDinamicView == null && mHost != null) {
            View view = mDinamicRenderCompat.createView(mContext, null, mDinamicTemplateCompat, mDinamicContext);
            mDinamicView = view;
            if (view != null) {
                ((ViewGroup) mHost).removeAllViews();
                ((ViewGroup) mHost).addView(mDinamicView);
            } else {
                // Only a failed creation while mHost exists starts the retry chain.
                retryRender();
            }
        }
        // Binding needs both a view and data; with either missing, nothing happens and
        // renderFinish stays unchanged.
        if (mDinamicView != null) {
            if (mBindedData != null) {
                mDinamicRenderCompat.bindData(mDinamicView, mBindedData, mDinamicTemplateCompat, mDinamicContext);
                renderFinish = true;
                if (dxRenderListener != null) {
                    // The listener receives the wall-clock time of this bind, and it fires on
                    // every successful bind, not only the first.
                    dxRenderListener.onRenderFinish(System.currentTimeMillis());
                }
            }
        }

    }

    public DinamicRender getDinamicRender() {
        return mDinamicRenderCompat;
    }

    public boolean isRenderFinish() {
        return renderFinish;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDinamicContext != null) {
            mDinamicContext.setUiComponent(null);
            mDinamicContext.setRootView(null);
        }
        // Dropping the listener stops finish callbacks from pending retries after destruction.
        dxRenderListener = null;
    }

    @Override
    public String getComponentName() {
        if (mDinamicTemplateCompat != null) {
            return mDinamicTemplateCompat.getName();
        }
        return super.getComponentName();
    }

    public void setDxRenderListener(DXRenderListener dxRenderListener) {
        this.dxRenderListener = dxRenderListener;
    }

    public interface DXRenderListener {
        void onRenderFinish(long time);
    }
}

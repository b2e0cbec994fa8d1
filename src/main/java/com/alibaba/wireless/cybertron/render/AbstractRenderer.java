package com.alibaba.wireless.cybertron.render;

import android.os.Looper;
import android.view.View;

import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.common.CTErrorCode;
import com.alibaba.wireless.cybertron.log.CTRemoteLog;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.cybertron.protocol.CTPageComponent;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.page.NativePageComponent;
import com.alibaba.wireless.roc.component.page.PageComponent;

import java.util.HashMap;

/**
 * A renderer that turns the layout protocol into a page component (the instance's page component
 * factory's, or a {@link CTPageComponent}) and renders that into the page's view.
 */
public abstract class AbstractRenderer implements IRenderer {

    protected LayoutProtocolDO protocol;
    protected CTSDKInstance instance;
    protected String sceneName;

    public AbstractRenderer(LayoutProtocolDO protocol, CTSDKInstance instance) {
        this.protocol = protocol;
        this.instance = instance;
        this.sceneName = instance.getContext().getSceneName();
    }

    /** The page's view for the page component; null when nothing could be rendered. */
    protected abstract View render(NativePageComponent pageComponent);

    /**
     * Renders on the main thread: a call from another thread is posted there (to this renderer's
     * asyncRender, so a subclass's main-thread path runs).
     */
    @Override
    public void asyncRender() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler_.getInstance().post(this::asyncRender);
            return;
        }
        View page = render(transferProtocol(protocol));
        ICTRenderListener listener = instance.getRenderListener();
        if (listener == null) {
            return;
        }
        if (page == null) {
            listener.onException(instance, CTErrorCode.CT_ERR_COMPONENT_SIZE.getErrorCode(), CTErrorCode.CT_ERR_COMPONENT_SIZE.getErrorMsg());
            CTRemoteLog.remoteLoge(sceneName, CTErrorCode.CT_ERR_COMPONENT_SIZE.getErrorCode(), CTErrorCode.CT_ERR_COMPONENT_SIZE.getErrorMsg());
        } else {
            listener.onViewCreated(instance, page);
            listener.onRenderSuccess(instance, page.getMeasuredWidth(), page.getMeasuredHeight());
        }
    }

    /** A newer protocol of the page is rendered anew. */
    @Override
    public void update(LayoutProtocolDO protocol) {
        this.protocol = protocol;
        asyncRender();
    }

    /**
     * The page component of the protocol: the one the instance's page component factory makes
     * when it makes a native one, else a {@link CTPageComponent} with the page's options, init data
     * and converters.
     */
    protected NativePageComponent transferProtocol(LayoutProtocolDO protocol) {
        CTPageProtocol pageProtocol = CTPageProtocol.from(protocol);
        if (instance.getPageComponentFactory() != null) {
            PageComponent page = instance.getPageComponentFactory().create(instance, pageProtocol, new HashMap<>(instance.options));
            if (page instanceof NativePageComponent) {
                return (NativePageComponent) page;
            }
        }
        return new CTPageComponent(instance.getContext(), pageProtocol, new HashMap<>(instance.options),
                instance.getJsonInitData(), instance.getConverterFactory());
    }

    @Override
    public void refreshComponents() {
    }

    @Override
    public void refreshComponent(RocComponent component) {
    }

    @Override
    public void destroy() {
    }
}

package com.alibaba.wireless.cybertron.slot;

import android.content.Context;
import android.os.Looper;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.cybertron.render.IRenderer;
import com.alibaba.wireless.cybertron.render.PageRenderer;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.util.Handler_;

import java.util.List;

/**
 * A cybertron page rendered into a slot of another view: renders like a page and then tells its
 * listener the page's root (first) component, or that the page had none.
 */
public class SlotSDKInstance extends CTSDKInstance {

    /** Told when the slot's page has rendered, with its root component (null when it failed). */
    public interface SlotComponentRenderListener {
        void onComponentRenderFinish(boolean success, RocUIComponent root);
    }

    private SlotComponentRenderListener mSlotComponentRenderListener;

    public SlotSDKInstance(Context context) {
        super(context);
    }

    public void setSlotComponentRenderListener(SlotComponentRenderListener listener) {
        mSlotComponentRenderListener = listener;
    }

    @Override
    protected IRenderer createRender(LayoutProtocolDO protocolDO) {
        return new PageRenderer(protocolDO, this) {
            @Override
            public void asyncRender() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler_.getInstance().post(this::asyncRender);
                    return;
                }
                super.asyncRender();
                List<RocUIComponent> components = getAllComponents();
                RocUIComponent root = components.isEmpty() ? null : components.get(0);
                if (mSlotComponentRenderListener != null) {
                    mSlotComponentRenderListener.onComponentRenderFinish(root != null, root);
                }
            }
        };
    }
}

/*
 * Hosts a CyberFragment subclass whose protocol loads at once and whose renderer either builds a
 * TextView labelled with the render id and the context's biz or reports failure. open sets the
 * render state and a "biz" argument, then attaches the page with commitNow. It then idles the main
 * looper so loading and rendering finish. The tests compare the page's container with the
 * context's protocol, sub-biz and root view. A successful render puts exactly the root into the
 * container, while a failed one leaves it empty and the root null.
 */
package com.alibaba.wireless.cyber.v2.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.cyber.v2.common.ViewResult;
import com.alibaba.wireless.cyber.v2.common.ViewResultState;
import com.alibaba.wireless.cyber.v2.container.IContainerRenderer;
import com.alibaba.wireless.cyber.v2.context.CyberContext;
import com.alibaba.wireless.cyber.v2.model.Protocol;
import com.alibaba.wireless.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CyberFragmentTest {

    /** A page whose protocol arrives at once and whose renderer builds a label, or fails. */
    public static class Page extends CyberFragment {
        /**
         * Kept so a test can check that the context holds this exact object after loading.
         */
        final Protocol protocol = new Protocol();
        /**
         * Read by the renderer at render time; open sets it before the page is attached.
         */
        ViewResultState state = ViewResultState.SUCCESS;

        @Override
        public void loadProtocol(Function1<? super Protocol, Unit> onLoadSuccess) {
            // The renderer is set before onLoadSuccess is invoked, so it is already in place when
            // the loaded protocol is rendered.
            getCyberContext().setContainerRenderer(new IContainerRenderer() {
                @Override
                public ViewResult<? extends View> render(String id, Context context) {
                    TextView root = new TextView(context);
                    // With the "IM" biz argument and the id "root", the label reads "root:IM".
                    root.setText(id + ":" + getCyberContext().getBiz());
                    return new ViewResult<>(root, state);
                }

                @Override
                public void update(String dataName, Context context) {
                }

                @Override
                public ViewResult<? extends View> buildAndRender(String id, Context context, CyberContext cyberContext) {
                    // Both build paths render the same way, and the passed CyberContext is not
                    // used.
                    return render(id, context);
                }

                @Override
                public void update(String id, Context context, CyberContext cyberContext) {
                }
            });
            // The callback runs synchronously, so loading completes inside the fragment's own
            // lifecycle call.
            onLoadSuccess.invoke(protocol);
        }
    }

    private Page open(ViewResultState state) {
        Page page = new Page();
        page.state = state;
        Bundle args = new Bundle();
        // The fragment is expected to read biz from its arguments into its CyberContext.
        args.putString("biz", "IM");
        page.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling runs any work the fragment posted to the main thread after it was attached.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void rendersTheLoadedProtocolIntoItsContainer() {
        Page page = open(ViewResultState.SUCCESS);
        FrameLayout container = page.getView().findViewById(R.id.cyber_container_layout);

        assertSame(page.protocol, page.getCyberContext().getProtocol());
        // No sub-biz argument is given, so the context holds "default".
        assertEquals("default", page.getCyberContext().getSubBiz());
        assertEquals(1, container.getChildCount());
        assertSame(page.getCyberContext().getCyberRoot(), container.getChildAt(0));
        // The label shows that the fragment rendered with the id "root".
        assertEquals("root:IM", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedRenderLeavesTheContainerEmpty() {
        Page page = open(ViewResultState.FAIL);
        FrameLayout container = page.getView().findViewById(R.id.cyber_container_layout);

        assertEquals(0, container.getChildCount());
        // A FAIL state leaves the context without a root view.
        assertEquals(null, page.getCyberContext().getCyberRoot());
    }
}

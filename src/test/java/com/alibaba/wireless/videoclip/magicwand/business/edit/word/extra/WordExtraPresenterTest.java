/*
 * Checks the order of scope events when the text panel's extra pages switch. A recorder registered
 * through BasePresenter's static lifecycle hooks logs each enter and exit by presenter class name.
 * Two show calls must then give, for each switch, an exit of the page being left followed by an
 * enter of the new one. The recorder is registered only after the view is attached and the main
 * looper drained, so events from building the panel stay out of the log.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.base.PresenterLifecycleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The text panel's extra pages (font, style, effect): switching pages moves the scope from the
 * shown page to the new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WordExtraPresenterTest {

    @Test
    public void showingAnotherPageExitsTheShownOne() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        // Only scope changes are logged; create and destroy are ignored, so the list holds just
        // the hand-offs between pages.
        PresenterLifecycleCallback recorder = new PresenterLifecycleCallback() {
            public void onCreate(BasePresenter presenter) {
            }

            public void onEnterScope(BasePresenter presenter) {
                events.add("enter " + presenter.getClass().getSimpleName());
            }

            public void onExitScope(BasePresenter presenter) {
                events.add("exit " + presenter.getClass().getSimpleName());
            }

            public void onDestroy(BasePresenter presenter) {
            }
        };
        WordExtraPresenter presenter = new WordExtraPresenter(activity, new WordExtraPresenter.IWordExtraPresenterCallBack() {
            public void onPageSelected(int pos) {
            }

            public boolean isAutoWordTrack() {
                return false;
            }

            public void updateTextStyle(int from, int to, Object object, boolean isReset) {
            }
        });
        activity.setContentView(presenter.getView());
        // Runs any work the panel posted while being attached, so its own enter events happen
        // before the recorder is registered.
        shadowOf(Looper.getMainLooper()).idle();
        BasePresenter.registerLifecycle(recorder);
        // Registration is static on BasePresenter, so the finally removes the recorder even if
        // show throws and keeps it out of later tests.
        try {
            presenter.show(1);
            presenter.show(2);
        } finally {
            BasePresenter.unRegisterLifecycle(recorder);
        }

        // The first entry exits FontPresenter, so the font page is the one shown before show(1),
        // and each switch gives exactly one exit and then one enter.
        assertEquals("[exit FontPresenter, enter WordStylePresenter, exit WordStylePresenter, enter WordEffectPresenter]",
                events.toString());
    }
}

/*
 * Tests the offer detail base activity through OfferPage. This subclass asks for a mock gateway
 * API and records its loading, dismiss, data and error calls as strings. Mock responses are read
 * from a temporary folder named by mtop.mock.dir. One test only checks that BaseLimitCountActivity
 * opens from a plain intent. The other loads a known API and a missing one, polling the main
 * looper until an answer arrives.
 */
package com.alibaba.wireless.detail.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

/** The offer detail base page: it asks the backend for its data and shows what comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseOfferdetailActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // Only the loading test sets this property, and clearing it here keeps it from leaking
        // into other tests.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void limitCountPageOpensFromItsIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // A plain intent with no extras; after setup the activity must not be finishing.
        BaseLimitCountActivity activity = Robolectric.buildActivity(BaseLimitCountActivity.class,
                new Intent(app, BaseLimitCountActivity.class)).setup().get();
        assertFalse(activity.isFinishing());
        activity.finish();
    }

    @Test
    public void loadsTheOfferAndReportsTheBackendsError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Set before the activity is built so its request finds the written file.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Only "mtop.test.offer.detail" gets a file; the "mtop.test.offer.missing" API used below
        // has none and is expected to fail with the network error code.
        Files.write(new File(responses.getRoot(), "mtop.test.offer.detail_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Cotton socks\"}}".getBytes(StandardCharsets.UTF_8));

        OfferPage page = Robolectric.buildActivity(OfferPage.class).setup().get();
        // Waits until more than one event is recorded, which means "loading" plus one answer.
        waitFor(page, 1);
        assertNotNull(page.mRecyclerView.getAdapter());
        // The title is appended to "dismiss", which shows that dismissLoading ran before
        // onUIDataArrive.
        assertEquals("[loading, dismiss Cotton socks]", page.events.toString());

        // The "api" extra makes getMtopApi ask for the API without a response file.
        OfferPage failing = Robolectric.buildActivity(OfferPage.class,
                new Intent().putExtra("api", "mtop.test.offer.missing")).setup().get();
        waitFor(failing, 1);
        assertEquals("[loading, error " + ErrorConstant.ERRCODE_NETWORK_ERROR + "]", failing.events.toString());
    }

    /**
     * Polls up to 300 times, sleeping 30 ms each time (about 9 s in all). Each turn idles the main
     * looper so posted callbacks run, and the loop stops once events.size() is greater than
     * answers. On timeout it returns quietly, and the caller's assertion then fails.
     */
    private static void waitFor(OfferPage page, int answers) throws InterruptedException {
        for (int i = 0; i < 300 && page.events.size() <= answers; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Field name matches "title" in the mock response's data object.
     */
    public static class OfferData implements IMTOPDataObject {
        public String title;
    }

    /**
     * getData returns the parsed data typed as OfferData.
     */
    public static class OfferResponse extends BaseOutDo {
        public OfferData data;

        @Override
        public OfferData getData() {
            return data;
        }
    }

    public static class OfferPage extends BaseOfferdetailActivity<OfferData> {
        final List<String> events = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            // Reuses an existing layout that holds a RecyclerView with id im_contact_group_list,
            // which initView binds.
            return R.layout.im_contact_group_manage_frag;
        }

        @Override
        protected void initView() {
            mRecyclerView = (RecyclerView) findViewById(R.id.im_contact_group_list);
        }

        @Override
        protected MtopApi getMtopApi() {
            MtopApi api = new MtopApi();
            // Uses the "api" extra when given; otherwise it uses the API whose response file the
            // test writes.
            String name = getIntent().getStringExtra("api");
            api.API_NAME = name == null ? "mtop.test.offer.detail" : name;
            // Tells the request which class to parse the response body into.
            api.responseClass = OfferResponse.class;
            return api;
        }

        @Override
        public void showLoading() {
            events.add("loading");
        }

        @Override
        public void onUIDataArrive(OfferData data, MtopResponse mtopResponse) {
            super.onUIDataArrive(data, mtopResponse);
            // Appends the title to the last recorded event instead of adding a new one, so it
            // relies on at least one earlier event.
            events.set(events.size() - 1, events.get(events.size() - 1) + " " + data.title);
        }

        @Override
        public void dismissLoading() {
            events.add("dismiss");
        }

        @Override
        public void showError(String errorCode, String errorInfo) {
            events.add("error " + errorCode);
        }
    }
}

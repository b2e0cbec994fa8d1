/*
 * Serves a two-offer page from a response file and opens ChooseOfferActivity by its implicit
 * action string, so its manifest entry is tested too. loadedOffers waits for the domain model's
 * list to fill. laidOutList forces a fixed 720×1000 layout so the RecyclerView has row views to
 * index. checked reads the colour of a row's mark. The first test taps the second row and
 * confirms, and expects RESULT_OK carrying offer 12. The second test hands in offer 11 and watches
 * the check move from row 0 to row 1 after a tap.
 */
package com.alibaba.wireless.videoclip.normalpublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.normalpublish.model.ChooseOfferDomainModel;
import com.alibaba.wireless.videoclip.normalpublish.model.OfferModel;

import org.junit.After;
import org.junit.Before;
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
import java.util.List;

/**
 * The offer chooser opens by its action, lists the seller's offers from the backend stand-in in
 * its tag-bound rows, and returns the tapped offer on confirm; an offer handed in starts checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseOfferActivityTest {

    /**
     * A fresh response folder for each test. setUp points the gateway at it, and tearDown clears
     * the property again.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Writes one page holding offers 11 "Cup" and 12 "Bowl", with a totalCount of 2. The returned
     * intent is limited to this app's package, so only this app's activity can match the action.
     */
    private Intent answerTwoOffers() throws Exception {
        Files.write(new File(responses.getRoot(), "mtop.alibaba.offervideo.searchofferinusershop2_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":[{\"id\":11,\"title\":\"Cup\"},{\"id\":12,\"title\":\"Bowl\"}],"
                        + "\"currentPage\":1,\"pageSize\":10,\"totalCount\":2,\"totalPage\":1}}").getBytes(StandardCharsets.UTF_8));
        return new Intent("com.alibaba.wireless.videoclip.ChooseOfferActivity").setPackage(AppUtil.getPackageName());
    }

    /**
     * Polls at most 50 times: each round drains the main looper, sleeps 50 ms and reads the
     * observable list in the model's UI model, stopping once the list is non-empty. If nothing
     * loads it returns null or an empty list, and the size asserts fail.
     */
    private static List<?> loadedOffers(ChooseOfferActivity activity) throws Exception {
        ChooseOfferDomainModel model = (ChooseOfferDomainModel) activity.getDomainModel();
        List<?> offers = null;
        for (int i = 0; i < 50 && (offers == null || offers.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            offers = (List<?>) model.myFollowUIModel.list.get();
        }
        return offers;
    }

    private static RecyclerView laidOutList(ChooseOfferActivity activity) {
        RecyclerView list = activity.findViewById(R.id.offer_list_container);
        // Measures and lays out the list by hand at exactly 720×1000 px, so it creates rows for
        // the loaded data and getChildAt(i) is row i.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return list;
    }

    /** Whether row i shows the checked mark (choose_checked's colour). */
    private static boolean checked(RecyclerView list, int i) {
        View mark = list.getChildAt(i).findViewById(R.id.offer_checked);
        // Compares the fill colour of the mark's GradientDrawable background. The cast fails if
        // the background is of another drawable type.
        return ((GradientDrawable) mark.getBackground()).getColor().getDefaultColor() == 0xFFB34E7A;
    }

    @Test
    public void listsTheOffersAndReturnsTheTappedOne() throws Exception {
        Intent intent = answerTwoOffers();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        ChooseOfferActivity activity = Robolectric.buildActivity(ChooseOfferActivity.class, intent).setup().visible().get();
        View confirm = activity.findViewById(R.id.choose_confirm);
        // Nothing is chosen yet, so confirm starts disabled.
        assertFalse(confirm.isEnabled());

        List<?> offers = loadedOffers(activity);
        assertEquals(2, offers.size());
        RecyclerView list = laidOutList(activity);
        assertEquals(2, list.getChildCount());
        // Rows follow the order of the response, so row 1 is the second offer.
        assertEquals("Bowl", ((TextView) list.getChildAt(1).findViewById(R.id.offer_title)).getText().toString());

        list.getChildAt(1).performClick();
        // Drains the looper so the UI updates caused by the tap are in place before confirm is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the chosen OfferModel as the parcelable "offer"; 12 is the id of the
        // tapped Bowl row.
        assertEquals(12, ((OfferModel) shadowOf(activity).getResultIntent().getParcelableExtra("offer")).id);
    }

    @Test
    public void theHandedInOfferStartsCheckedAndPickingAnotherUnchecksIt() throws Exception {
        // Only the id is set, and that is enough for row 0, whose offer has id 11, to start
        // checked.
        OfferModel handedIn = new OfferModel();
        handedIn.id = 11;
        ChooseOfferActivity activity = Robolectric.buildActivity(ChooseOfferActivity.class,
                answerTwoOffers().putExtra("offer", handedIn)).setup().visible().get();
        assertEquals(2, loadedOffers(activity).size());
        RecyclerView list = laidOutList(activity);
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 1));

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out again after the tap, so the child views reflect the new choice before
        // they are read.
        list = laidOutList(activity);
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 1));
    }
}

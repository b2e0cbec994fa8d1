/*
 * Robolectric tests that build a UserIdentityLayout at xhdpi, set a role or a tag, and check which
 * of the role labels and tag view show and how big the badge measures. At xhdpi 1 dp is 2 px, so a
 * 16 dp label is 32 px tall.
 */
package com.taobao.message.groupchat.compat.groupmember;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.taobao.message.groupchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A member's badge: one role label at a time, or the member's own tag in its colours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class UserIdentityLayoutTest {

    @Test
    public void showsOneRoleLabelOrTheOwnTag() {
        UserIdentityLayout badge = new UserIdentityLayout(RuntimeEnvironment.getApplication());
        badge.setIdentity(UserIdentityLayout.IDENTITY_ADMIN);
        // Unspecified specs in both directions let the badge take its natural size.
        badge.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        badge.layout(0, 0, badge.getMeasuredWidth(), badge.getMeasuredHeight());
        TextView admin = badge.findViewById(R.id.admin_identity);
        assertEquals(View.VISIBLE, admin.getVisibility());
        assertEquals(View.GONE, badge.findViewById(R.id.owner_identity).getVisibility());
        assertEquals(View.GONE, badge.findViewById(R.id.user_tag).getVisibility());
        // a 16dp label with its word, the badge no wider than it
        assertEquals(32, badge.getMeasuredHeight());
        // The badge's width equals the admin label's, so the hidden views add no width.
        assertEquals(admin.getMeasuredWidth(), badge.getMeasuredWidth());
        assertEquals(false, admin.getText().toString().isEmpty());

        // tagcr gives the tag's text colour, checked below as an opaque ARGB int.
        badge.setUserTag("{\"name\":\"VIP\",\"tagcr\":\"#333333\",\"taglcr\":\"#FFE0A0\",\"tagrcr\":\"#FFC040\"}");
        badge.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        TextView tag = badge.findViewById(R.id.user_tag);
        assertEquals(View.GONE, admin.getVisibility());
        assertEquals("VIP", tag.getText().toString());
        // "#333333" has no alpha, so it reads as the fully opaque 0xFF333333.
        assertEquals(0xFF333333, tag.getCurrentTextColor());
        // Once the tag is set, the admin label is gone and the badge is exactly as wide as the
        // tag.
        assertEquals(tag.getMeasuredWidth(), badge.getMeasuredWidth());
        assertEquals(32, badge.getMeasuredHeight());
    }

    @Test
    public void aTagThatIsNotJsonShowsNoBadge() {
        UserIdentityLayout badge = new UserIdentityLayout(RuntimeEnvironment.getApplication());
        badge.setIdentity(UserIdentityLayout.IDENTITY_OWNER);
        // A tag that is not JSON hides the tag and also the owner label set just before, so no
        // badge shows at all.
        badge.setUserTag("VIP");
        assertEquals(View.GONE, badge.findViewById(R.id.owner_identity).getVisibility());
        assertEquals(View.GONE, badge.findViewById(R.id.user_tag).getVisibility());
    }
}

/*
 * One Robolectric test mounts a GroupMediaClickFeature on an anonymous component group. The
 * group's runtime context carries a Bundle with a target id, a target type and a biz type. The
 * test fires the like/comment click bubble event for a picture message and takes the Intent
 * Robolectric captured. It then launches the viewer activity from that Intent and checks its
 * single page's image URL and original-size label.
 */
package com.taobao.message.chat.component.group.feature.input.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.component.RuntimeContext;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.kit.util.Env;
import com.taobao.message.uibiz.mediaviewer.view.ZoomImageView;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** A tap on a group picture's like/comment area opens the viewer with that picture and its original's size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupMediaClickFeatureTest {

    @Test
    public void pictureClickOpensTheViewerOnThatPicture() {
        // Both global context holders point at the test application before the feature or the
        // viewer runs.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Env.setGlobalAppContext(RuntimeEnvironment.getApplication());
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle param = new Bundle();
        param.putString("targetId", "5001");
        param.putString("targetType", "3");
        param.putInt("bizType", 11001);
        GroupMediaClickFeature feature = new GroupMediaClickFeature();
        // An anonymous subclass with no overrides supplies the parent group that the feature
        // mounts on.
        feature.componentWillMount(new AbsComponentGroup(new RuntimeContext(chat, "seller", param)) {});

        Map<String, Object> data = new HashMap<>();
        data.put("url", "https://img.example/p/1.jpg");
        // 1536 bytes is 1.5 × 1024, which the viewer is expected to label "1.5K".
        data.put("size", 1536);
        data.put("width", 800);
        data.put("height", 600);
        Message message = new Message();
        // Type 102 is the picture type; ImageItemConvertUtilTest shows 102 converting to a
        // FullImageItem.
        message.setMsgType(102);
        message.setOriginalData(data);
        message.setCode(new MsgCode("m1", "c1"));
        MessageVO<Object> vo = new MessageVO<>();
        vo.originMessage = message;
        // handleEvent must return true for this event name, meaning the feature consumed the
        // click.
        assertTrue(feature.handleEvent(new BubbleEvent<>("EVENT_MESSAGE_STAR_COMM_COMM_CLICK", vo)));

        // getNextStartedActivity removes the captured Intent from Robolectric's queue and returns
        // null when nothing was started.
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupInteractiveDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Launching from the captured Intent checks that the extras the feature wrote are enough
        // for the viewer to show the picture.
        GroupInteractiveDetailActivity viewer = Robolectric.buildActivity(GroupInteractiveDetailActivity.class, opened).setup().get();
        RecyclerView pages = viewer.findViewById(R.id.swipeRecyclerView);
        assertEquals(1, pages.getAdapter().getItemCount());
        // findViewByPosition returns only laid-out rows; setup() has already run a layout pass.
        View page = pages.getLayoutManager().findViewByPosition(0);
        assertEquals("https://img.example/p/1.jpg", ((ZoomImageView) page.findViewById(R.id.swipe_image)).getImageUrl());
        assertEquals("查看原图(1.5K)", ((TextView) page.findViewById(R.id.download_original)).getText().toString());
    }
}

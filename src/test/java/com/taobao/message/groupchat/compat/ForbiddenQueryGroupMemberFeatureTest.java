/*
 * Tests ForbiddenQueryGroupMemberFeature with the data SDK replaced by java.lang.reflect.Proxy
 * stubs registered in GlobalContainer under "2001" and "im_cc". The outer stub hands out the
 * group-service stub from getGroupService. That stub answers listGroupWithGroupIds at once with
 * one group whose extInfo sets forbidQueryMember to "true". The feature is mounted on a component
 * group whose RuntimeContext carries the group id, target type and datasource, and is then fed
 * head-click events.
 */
package com.taobao.message.groupchat.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.message.account.AccountContainer;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.component.RuntimeContext;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

/**
 * In a group whose owner turned member profiles off ("forbidQueryMember"), a tap on another
 * member's head is stopped with a notice; a tap on one's own head goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForbiddenQueryGroupMemberFeatureTest {

    @Test
    public void headClickOfOthersIsStoppedWhenGroupForbidsIt() {
        // Account "2001" matches the id used to register the stubs and to build the context, and
        // the sender of the second click, so that click counts as the user's own.
        AccountContainer.getInstance().addAccount("2001", "seller");
        Group group = new Group();
        group.setTargetId("88");
        group.setExtInfo(Collections.singletonMap("forbidQueryMember", "true"));
        // Every stubbed method returns null; only listGroupWithGroupIds with a DataCallback as its
        // third argument answers with the group.
        IGroupServiceFacade groups = (IGroupServiceFacade) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGroupServiceFacade.class}, (proxy, method, args) -> {
                    if (method.getName().equals("listGroupWithGroupIds") && args[2] instanceof DataCallback) {
                        // This checks that the feature asks for the group id "88" it got from the
                        // page bundle.
                        assertEquals("88", ((List<Target>) args[0]).get(0).getTargetId());
                        DataCallback<List<Group>> callback = (DataCallback<List<Group>>) args[2];
                        // onData and then onComplete run synchronously inside the call, so the
                        // feature has the group before intercept is first called.
                        callback.onData(Collections.singletonList(group));
                        callback.onComplete();
                    }
                    return null;
                });
        // Every method but getGroupService returns null from this stub.
        GlobalContainer.getInstance().register(IDataSDKServiceFacade.class, "2001", "im_cc",
                (IDataSDKServiceFacade) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{IDataSDKServiceFacade.class},
                        (proxy, method, args) -> method.getName().equals("getGroupService") ? groups : null));

        Bundle param = new Bundle();
        param.putString("targetId", "88");
        param.putString("targetType", "G");
        param.putString("datasourceType", "im_cc");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ForbiddenQueryGroupMemberFeature feature = new ForbiddenQueryGroupMemberFeature();
        // An anonymous subclass with no overrides is enough to carry the RuntimeContext into
        // componentWillMount.
        feature.componentWillMount(new AbsComponentGroup(new RuntimeContext(page, "2001", param)) {
        });

        // True means the event is stopped; another member's head gives the notice toast.
        assertTrue(feature.intercept(headClick("3001")));
        assertEquals("群主已关闭查看用户资料的功能", ShadowToast.getTextOfLatestToast());
        // The user's own id passes through with false.
        assertFalse(feature.intercept(headClick("2001")));
        feature.componentWillUnmount();
    }

    /**
     * Builds a bubble event with the head-click name, whose MessageVO wraps a Message sent by a
     * target of type "3" with the given id.
     */
    private static BubbleEvent<MessageVO> headClick(String senderId) {
        Message message = new Message();
        message.setSender(Target.obtain("3", senderId));
        MessageVO<Object> messageVO = new MessageVO<>();
        messageVO.originMessage = message;
        BubbleEvent<MessageVO> event = new BubbleEvent<>("event.message.msgflow.headClick");
        event.object = messageVO;
        return event;
    }
}

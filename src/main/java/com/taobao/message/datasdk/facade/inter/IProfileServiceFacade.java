package com.taobao.message.datasdk.facade.inter;

import com.taobao.message.kit.chain.Scheduler;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;

import java.util.List;

/**
 * The profile (name, avatar) service of one account.
 */
public interface IProfileServiceFacade {

    void listProfile(List<ProfileTarget> targets, FetchStrategy strategy, DataCallback<List<Profile>> callback);

    /**
     * As above, with the callback run by the scheduler.
     */
    void listProfile(List<ProfileTarget> targets, FetchStrategy strategy, DataCallback<List<Profile>> callback,
                     Scheduler scheduler);
}

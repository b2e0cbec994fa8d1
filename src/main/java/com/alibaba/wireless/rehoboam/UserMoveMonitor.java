/*
 * Listens once per process for app lifecycle and login events. The singleton is built eagerly, and
 * its constructor registers an APM event listener and a login listener. On APM event 2 it restarts
 * session tracking and sends a custom tracking event. In the login listener only weedout does
 * anything: it tracks a logout event, and the other callbacks are empty.
 */
package com.alibaba.wireless.rehoboam;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.user.AliMemberService;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.session.SessionTrackManager;
import com.alibaba.wireless.ut.util.PageUtil;
import com.taobao.application.common.ApmManager;
import com.taobao.application.common.IApmEventListener;

public class UserMoveMonitor {

    private static UserMoveMonitor instance = new UserMoveMonitor();

    public static UserMoveMonitor getInstance() {
        return instance;
    }

    public UserMoveMonitor() {
        // listener is an instance field declared further down; Java runs field initializers before
        // the constructor body, so it is already set when this line runs.
        ApmManager.addApmEventListener(listener);

        ServiceManager.get(AliMemberService.class).addLoginListener(new LoginListener() {
            @Override
            public void success() {
            }

            @Override
            public void failured() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void weedout() {
               DataTrack.getInstance().customEvent("Page_CBU_LOGIN", "cbu_login_out", null);
            }

            @Override
            public boolean isOnlyCallback() {
                // Returns false for this login-service flag; the service's own code decides what
                // that means.
                return false;
            }
        });

    }

    private IApmEventListener listener = new IApmEventListener() {
        @Override
        public void onEvent(int event) {
            switch (event) {
                case 2:
                    // app回前台中
                    SessionTrackManager.getInstance().onAppForground();
                    // Sends 19999 along with the current page name and the event label; the
                    // remaining arguments are empty or null.
                    DataTrack.getInstance().customEvent(PageUtil.getPageName(), 19999, "applicationBecomeActive", "", "", null);
                    break;
                default:
                    break;
            }
        }
    };
}

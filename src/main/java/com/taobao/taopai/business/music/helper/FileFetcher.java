package com.taobao.taopai.business.music.helper;

import com.taobao.taopai.business.session.SessionClient;

/**
 * One download of a material file (music, paster, topic ...) for a session; its fetch type names
 * the function the session's mission records.
 */
public class FileFetcher {
    private final SessionClient sessionClient;

    private final String fetchType;

    public FileFetcher(SessionClient sessionClient, String fetchType) {
        this.sessionClient = sessionClient;
        this.fetchType = fetchType;
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    public String getFetchType() {
        return fetchType;
    }
}

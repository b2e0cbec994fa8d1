package com.taobao.taopai.business.music.helper;

import com.taobao.taopai.business.session.SessionClient;

/**
 * One download of a music page: what kind of file it fetches (e.g. "audio", "image") and the
 * session it belongs to, which its download tracker reports to.
 */
public class FileFetcher {

    private final String mFetchType;
    private final SessionClient mSessionClient;

    public FileFetcher(String fetchType, SessionClient sessionClient) {
        mFetchType = fetchType;
        mSessionClient = sessionClient;
    }

    public String getFetchType() {
        return mFetchType;
    }

    public SessionClient getSessionClient() {
        return mSessionClient;
    }
}

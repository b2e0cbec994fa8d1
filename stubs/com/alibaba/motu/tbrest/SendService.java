/* Stand-in for the crash SDK's REST send service (motu tbrest): holds the application context the reporters send with. */
package com.alibaba.motu.tbrest;

import android.content.Context;

public class SendService {

    private static final SendService INSTANCE = new SendService();

    public Context context;

    public static SendService getInstance() {
        return INSTANCE;
    }
}

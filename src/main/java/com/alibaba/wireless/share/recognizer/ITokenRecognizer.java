package com.alibaba.wireless.share.recognizer;

import android.content.Context;

import rx.Observable;

/**
 * Finds a share token (on the clipboard, in a recent picture) and asks the server what it points to.
 */
public interface ITokenRecognizer {

    /**
     * @return true when a token was found and its parse request sent
     */
    boolean recognize(Context context);

    Observable<Boolean> recognizeRx(Context context, String token);
}

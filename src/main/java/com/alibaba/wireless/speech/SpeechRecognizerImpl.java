/*
 * Bridges page calls to the platform speech recogniser. execute moves each call onto the main
 * thread, and "start" creates a fresh recogniser and starts listening. Its listener answers that
 * start call once, with the best text or an error code. mRecognizer is the one live recogniser
 * shared by start, stop and release: a new start destroys the previous one, and a result or error
 * destroys it and clears the field. "stop" only asks the live recogniser to stop and answers
 * success at once; the heard text comes back through the start call's callback.
 */
package com.alibaba.wireless.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.api.speech.ISpeechRecognizer;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;

import java.util.ArrayList;

/**
 * Speech recognition for pages on the platform's SpeechRecognizer. "start" listens (params:
 * "language", default zh-CN) and answers the page the best text heard ("text") or the
 * recogniser's error ("errorCode"); "stop" ends the listening, so the text heard so far comes.
 */
public class SpeechRecognizerImpl implements ISpeechRecognizer {

    /**
     * Touched only from main-thread runnables and the recogniser's callbacks; null when nothing is
     * listening.
     */
    private SpeechRecognizer mRecognizer;

    @Override
    public void execute(final String action, final String params, final WVCallBackContext callbackContext, final IWVWebView webView) {
        // The platform recogniser must be used on the main thread.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if ("start".equals(action)) {
                    start(params, callbackContext, webView);
                } else if ("stop".equals(action)) {
                    if (mRecognizer != null) {
                        mRecognizer.stopListening();
                    }
                    callbackContext.success();
                } else {
                    // Any action other than start or stop is answered with NO_METHOD.
                    callbackContext.error(new WVResult(WVResult.NO_METHOD));
                }
            }
        });
    }

    private void start(String params, final WVCallBackContext callbackContext, IWVWebView webView) {
        // Falls back to the application when the web view or its context is absent.
        Context context = webView != null && webView.getContext() != null ? webView.getContext() : AppUtil.getApplication();
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            // With no recognition service on the device, the call fails with ERROR_CLIENT before
            // any recogniser is made.
            error(callbackContext, SpeechRecognizer.ERROR_CLIENT);
            return;
        }
        if (mRecognizer != null) {
            // Destroying the old recogniser first keeps at most one of them listening.
            mRecognizer.destroy();
        }
        JSONObject param;
        try {
            // Empty params mean no language was given; params that do not parse as a JSON object
            // fail with PARAM_ERR.
            param = TextUtils.isEmpty(params) ? null : JSONObject.parseObject(params);
        } catch (RuntimeException e) {
            callbackContext.error(new WVResult(WVResult.PARAM_ERR));
            return;
        }
        String language = param == null ? null : param.getString("language");
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, TextUtils.isEmpty(language) ? "zh-CN" : language);
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        mRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                // Released before answering, so mRecognizer is already null when the page hears
                // back.
                release();
                ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (texts == null || texts.isEmpty()) {
                    // A result with no candidate texts is reported as ERROR_NO_MATCH rather than
                    // as an empty text.
                    error(callbackContext, SpeechRecognizer.ERROR_NO_MATCH);
                    return;
                }
                WVResult result = new WVResult();
                // Only the first candidate, the recogniser's best match, is returned to the page.
                result.addData("text", texts.get(0));
                callbackContext.success(result);
            }

            @Override
            public void onError(int error) {
                release();
                // The platform's error code goes to the page unchanged under "errorCode".
                error(callbackContext, error);
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        mRecognizer.startListening(intent);
    }

    private void release() {
        if (mRecognizer != null) {
            mRecognizer.destroy();
            mRecognizer = null;
        }
    }

    private static void error(WVCallBackContext callbackContext, int errorCode) {
        WVResult result = new WVResult(WVResult.FAIL);
        result.addData("errorCode", errorCode);
        callbackContext.error(result);
    }
}

package com.alibaba.wireless.windvane.web;

import android.app.Activity;

/**
 * The error page of the web screens. Its network diagnosis entrance is served by the processor the
 * app sets at start-up.
 */
public class AliWebErrorViewV2 {

    private static INetDiagnosisProcessor sNetDiagnosisProcessor;

    public interface INetDiagnosisProcessor {
        void toNetDiagnosisPage(Activity activity);

        boolean isNetDiagnosisEnabled();
    }

    public static void setNetDiagnosisProcessor(INetDiagnosisProcessor processor) {
        sNetDiagnosisProcessor = processor;
    }
}

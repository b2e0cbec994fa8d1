/*
 * Activity whose onCreate only defers to the base class and sets up no views of its own.
 */
package com.alibaba.wireless.anchor.activity;

import android.os.Bundle;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.anchor.view.pulishoffer.offerimage.OfferCaptureView;

public class LiveAssistanActivity extends AlibabaBaseLibActivity  {

    private OfferCaptureView mCaptureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}

package com.alibaba.wireless.flowgateway.parser;

import android.net.Uri;

import com.alibaba.wireless.flowgateway.FlowContext;

/**
 * Turns the link the app was opened with into the page URL to show ("" or null: no page).
 */
public interface IFlowUrlParser {
    String parseLinkUrl(Uri uri, FlowContext context);
}

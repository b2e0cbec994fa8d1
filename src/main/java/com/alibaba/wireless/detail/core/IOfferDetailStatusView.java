package com.alibaba.wireless.detail.core;

/**
 * The loading, no-network, no-data and error states of an offer detail page.
 */
public interface IOfferDetailStatusView {

    void showLoading();

    void dismissLoading();

    void showNoNet();

    void showNoData();

    void showError(String errorCode, String errorInfo);
}

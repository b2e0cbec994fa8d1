/*
 * Replacement for the remote-business listener of mtopsdk that also hears system errors
 * (network, session, gateway) apart from business errors.
 */
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteBaseListener extends IRemoteListener {

    void onSystemError(int requestType, MtopResponse response, Object requestContext);
}

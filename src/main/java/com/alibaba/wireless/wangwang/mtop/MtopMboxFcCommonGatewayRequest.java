package com.alibaba.wireless.wangwang.mtop;

/**
 * The common function-compute gateway request, under the package the IM code names it by.
 */
public class MtopMboxFcCommonGatewayRequest extends com.alibaba.wireless.request.MtopMboxFcCommonGatewayRequest {
}

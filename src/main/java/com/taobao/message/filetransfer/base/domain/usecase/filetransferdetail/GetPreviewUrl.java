package com.taobao.message.filetransfer.base.domain.usecase.filetransferdetail;

import com.alibaba.wireless.seller.R;
import com.taobao.message.filetransfer.base.domain.model.request.RequestGetPreviewUrl;
import com.taobao.message.filetransfer.base.domain.model.response.ResponseGetPreviewUrl;
import com.taobao.message.filetransfer.base.domain.usecase.UseCase;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;

/**
 * Asks for the preview page of a transferred file. The file store's preview request is named by
 * no API in the app, so every request is answered with the "no preview" tip (the page's error
 * path: a toast, the web view stays empty).
 */
public class GetPreviewUrl extends UseCase<GetPreviewUrl.RequestValues, GetPreviewUrl.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        RequestGetPreviewUrl request = requestValues.getRequest();
        MessageLog.e("@ft", "no preview service for file " + request.nodeId + " (" + request.nodeName + ")");
        getUseCaseCallback().onError(new ResponseValue(new ResponseGetPreviewUrl(null,
                Env.getApplication().getString(R.string.ft_preview_failed))));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final RequestGetPreviewUrl mRequest;

        public RequestValues(RequestGetPreviewUrl request) {
            mRequest = request;
        }

        public RequestGetPreviewUrl getRequest() {
            return mRequest;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final ResponseGetPreviewUrl mResponse;

        public ResponseValue(ResponseGetPreviewUrl response) {
            mResponse = response;
        }

        public ResponseGetPreviewUrl getResponse() {
            return mResponse;
        }
    }
}

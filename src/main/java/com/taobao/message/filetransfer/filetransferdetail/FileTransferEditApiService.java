/*
 * Sends two asynchronous mtop gateway requests for editing a transferred file: one asks for an
 * edit URL, the other sends an edit-change card. Each request uses the same API name, version 1.0,
 * session and ecode flags, wraps the id as a string under "params" in a JSON object, parses the
 * reply as FileTransferEditResponse and reports the outcome to the given NetDataListener. The two
 * methods differ only in serviceName.
 */
package com.taobao.message.filetransfer.filetransferdetail;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.taobao.message.filetransfer.filetransferdetail.mtop.FileTransferEditResponse;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FileTransferEditApiService implements IMTOPDataObject {
    public static void editWebview(NetDataListener listener, Long id) {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.ali.ww.cbu.web.gateway";
        mtopApi.NEED_ECODE = true;
        mtopApi.NEED_SESSION = true;
        mtopApi.VERSION = "1.0";
        mtopApi.put("serviceName", "cbuImGetEditUrlService");
        JSONObject json = new JSONObject();
        // id.toString() throws a NullPointerException when id is null, before any request is
        // built.
        json.put("id",id.toString());
        mtopApi.put("params",json );
        // NetService is looked up from ServiceManager on every call rather than kept in a field.
        NetService netService = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(mtopApi, FileTransferEditResponse.class);
        netService.asynConnect(request, listener);
    }

    public static void sendFileEditChangeCard(NetDataListener listener, Long id) {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.ali.ww.cbu.web.gateway";
        mtopApi.NEED_ECODE = true;
        mtopApi.NEED_SESSION = true;
        mtopApi.VERSION = "1.0";
        mtopApi.put("serviceName", "cbuImSendFileEditCardService");
        JSONObject json = new JSONObject();
        json.put("id",id.toString());
        mtopApi.put("params",json );
        NetService netService = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(mtopApi, FileTransferEditResponse.class);
        netService.asynConnect(request, listener);
    }


}

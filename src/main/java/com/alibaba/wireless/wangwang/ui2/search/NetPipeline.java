package com.alibaba.wireless.wangwang.ui2.search;

import com.alibaba.wireless.model.DataEngine;
import com.alibaba.wireless.model.Request;
import com.alibaba.wireless.model.Response;

/**
 * Offers the network lookup of the typed key ("key_word") as a contact: answers source "net"
 * with the key.
 */
public class NetPipeline implements DataEngine.Pipeline {

    @Override
    public void process(Request request, java.util.function.Consumer<Response> answer) {
        answer.accept(new Response("net", request.getParam("key_word")));
    }
}

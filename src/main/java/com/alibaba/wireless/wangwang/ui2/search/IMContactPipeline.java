/*
 * Answers a search request with the contacts matching its "key_word" parameter, as rows of source
 * "contact". The key goes to the contact service. Each model the service returns is copied into an
 * AllSearchBaseResultData that holds the id, the names and the head path, plus the model itself,
 * which the contact card later reads.
 */
package com.alibaba.wireless.wangwang.ui2.search;

import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.model.DataEngine;
import com.alibaba.wireless.model.Request;
import com.alibaba.wireless.model.Response;
import com.alibaba.wireless.wangwang.ui2.share.AllSearchBaseResultData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The friends matching the typed key ("key_word"): answers source "contact" with one row each.
 */
public class IMContactPipeline implements DataEngine.Pipeline {

    @Override
    public void process(Request request, final Consumer<Response> answer) {
        // A missing key becomes the text "null" through String.valueOf.
        String key = String.valueOf(request.getParam("key_word"));
        ContactService.getInstance().searchAllUser(key, new ContactService.ContactCallBack() {
            @Override
            public void onResult(List<IMContactModel> models) {
                List<AllSearchBaseResultData> rows = new ArrayList<>();
                for (IMContactModel model : models) {
                    AllSearchBaseResultData row = new AllSearchBaseResultData();
                    row.setId(model.getUserId());
                    row.setName(model.getShowName());
                    row.setRemarkName(model.getRemarkName());
                    row.setHeadPath(model.getHeadPath());
                    row.setContact(model);
                    rows.add(row);
                }
                // One answer is sent per service callback; an empty result still answers, with an
                // empty row list.
                answer.accept(new Response("contact", rows));
            }
        });
    }
}

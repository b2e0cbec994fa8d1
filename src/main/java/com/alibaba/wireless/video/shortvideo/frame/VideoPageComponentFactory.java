/*
 * Chooses the page component for a render, preferring local init data over the video page
 * component.
 */
package com.alibaba.wireless.video.shortvideo.frame;

import android.text.TextUtils;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.factory.IPageComponentFactory;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;
import com.alibaba.wireless.cybertron.protocol.local.LocalPageComponent;
import com.alibaba.wireless.roc.component.page.NativePageComponent;

import java.util.Map;

public class VideoPageComponentFactory implements IPageComponentFactory {

    @Override
    public NativePageComponent create(CTSDKInstance instance, CTPageProtocol protocol, Map<String, String> args) {
        // Init data counts as present when it is non-null and either not a String or a non-empty
        // String; the page is then built from that data with the instance's converter factory.
        if (instance.getJsonInitData() != null
                &&(!(instance.getJsonInitData() instanceof String) || !TextUtils.isEmpty((String)instance.getJsonInitData()))){
            ///本地数据渲染
            return new LocalPageComponent(instance.getContext(),protocol,args,instance.getJsonInitData(),instance.getConverterFactory());
        }
        return new VideoPageComponent(instance.getContext(), protocol, args);
    }

}

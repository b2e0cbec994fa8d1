/*
 * Maps three fixed integer keys to the same service paths that the router node provider registers,
 * and returns a new SparseArray on each call. A path changed in one provider has to be changed the
 * same way in the other to keep them in step.
 */
package com.alibaba.wireless.vrouter.gen.servicepath;

import android.util.SparseArray;

import com.alibaba.wireless.componentservice.core.IServiceProvider;

/**
 * 自动生成，请勿修改
 */
public class MesssageModule_v1v_ServiceProvider implements IServiceProvider {

    public MesssageModule_v1v_ServiceProvider() {
    }

    @Override
    public SparseArray getServicePaths() {
        SparseArray servicePaths = new SparseArray();
        servicePaths.put(107374129, "/MessageModule/accs_service/");
        servicePaths.put(1669443527, "/MessageModule/contact_service/");
        servicePaths.put(-1968447640, "/SpeechModule/speech_recognizer/");
        return servicePaths;
    }
}

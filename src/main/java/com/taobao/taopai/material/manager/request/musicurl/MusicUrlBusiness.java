/*
 * Holds no state: neither constructor stores its arguments, and request() has an empty body.
 */
package com.taobao.taopai.material.manager.request.musicurl;

import com.taobao.taopai.material.listener.IMusicUrlListener;
import com.taobao.taopai.material.params.MusicUrlParams;

public class MusicUrlBusiness {
    public MusicUrlBusiness() {
    }

    public MusicUrlBusiness(MusicUrlParams arg0, IMusicUrlListener arg1) {
    }

    public void request() {
    }
}

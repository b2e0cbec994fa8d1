/*
 * Holds no state: neither constructor stores its arguments, and request() has an empty body.
 */
package com.taobao.taopai.material.manager.request.musicetype;

import com.taobao.taopai.material.listener.IMusicTypeListListener;
import com.taobao.taopai.material.params.MusicTypeListParams;

public class MusicTypeListBusiness {
    public MusicTypeListBusiness() {
    }

    public MusicTypeListBusiness(MusicTypeListParams arg0, IMusicTypeListListener arg1) {
    }

    public void request() {
    }
}

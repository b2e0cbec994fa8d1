/*
 * Holds no state: neither constructor stores its arguments, and request() has an empty body.
 */
package com.taobao.taopai.material.manager.request.musiclist;

import com.taobao.taopai.material.listener.IMusicListListener;
import com.taobao.taopai.material.params.MusicListParams;

public class MusicListBusiness {
    public MusicListBusiness() {
    }

    public MusicListBusiness(MusicListParams arg0, IMusicListListener arg1) {
    }

    public void request() {
    }
}

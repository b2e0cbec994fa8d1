/*
 * Parameters for saving a material: label id, cover address, file id, file address and title.
 */
package com.taobao.taopai.business.request.share;

import android.util.Log;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MaterialSaveParams implements Serializable {
    public String labelId;
    public String coverUrl;
    public String fileId;
    public String fileUrl;
    public String title;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public MaterialSaveParams(String labelId, String coverUrl, String fileId, String fileUrl) {
        this.labelId = labelId;
        this.coverUrl = coverUrl;
        this.fileId = fileId;
        this.fileUrl =fileUrl;
        // Logs the label, file id and cover at debug level under the tag mdev. The title is not
        // set here and stays null until assigned.
        Log.d("mdev","MaterialSaveParams:label= "+labelId+",fileId = "+fileId+
                ",cover= "+coverUrl);
    }
}

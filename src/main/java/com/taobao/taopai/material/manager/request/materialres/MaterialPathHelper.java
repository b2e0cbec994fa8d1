/*
 * Finds the config file in an unpacked resource directory, returning the absolute path of the
 * first file named material.json or config.json, or an empty string when the directory is missing
 * or holds neither.
 */
package com.taobao.taopai.material.manager.request.materialres;

import android.text.TextUtils;

import java.io.File;

/**
 * 路径获取类
 */
class MaterialPathHelper {

    /**
     * 获取到json配置文件的路径
     *
     * @param zipDir 资源包解压文件路径
     * @return 返回真正的配置路径
     */
    public static String getJsonPath(String zipDir) {
        File file = new File(zipDir);
        if (!file.exists()) {
            return "";
        }
        File[] files = file.listFiles();
        String jsonPath = "";
        // listFiles gives no fixed order, so if both names are present either one may be returned.
        for (File f : files) {
            if (TextUtils.equals("material.json", f.getName()) || TextUtils.equals("config.json", f.getName())) {
                jsonPath = f.getAbsolutePath();
                break;
            }
        }
        return jsonPath;
    }
}

/*
 * Exporter of the Template type whose only extra setting, the work path, is stored as the
 * work_path parameter.
 */
package com.alibaba.marvel.exporter;

import androidx.annotation.Keep;

import com.alibaba.marvel.Exporter;
import com.alibaba.wireless.depdog.Dog;

@Keep
public class TemplateExporter extends Exporter {

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public TemplateExporter() {
        super(Type.Template);
    }

    public void setWorkPath(String workPath) {
        setParam("work_path", workPath);
    }
}

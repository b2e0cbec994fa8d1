/*
 * Exporter fixed to the Draft type; it adds no parameters beyond those of the base class.
 */
package com.alibaba.marvel.exporter;

import androidx.annotation.Keep;

import com.alibaba.marvel.Exporter;
import com.alibaba.wireless.depdog.Dog;

@Keep
public class DraftExporter extends Exporter {

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public DraftExporter() {
        super(Type.Draft);
    }
}

/*
 * Two constructors; neither stores anything, and the matrix argument is not read.
 */
package com.taobao.taopai.business.draft;

import android.graphics.Matrix;

public class SerializableMatrix {
    public SerializableMatrix() {
    }

    public SerializableMatrix(Matrix arg0) {
    }
}

/*
 * Holds only the nested ActivityCallback interface with its single mearge method.
 */
package com.taobao.taopai.business.image.edit;

public class ImageMultipleEditActivityRefactor {
    public static interface ActivityCallback {
        void mearge();
    }
}

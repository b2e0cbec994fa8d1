/*
 * An empty class that declares no fields or methods of its own.
 */
package com.taobao.taopai.business.image.edit;

public class ImageMergeCallback {
}

package com.taobao.taopai.business.image.edit;

import androidx.databinding.BaseObservable;

/** The image editing pages' compositor: it announces page and state changes as properties. */
public class ImageEditCompat extends BaseObservable {
}

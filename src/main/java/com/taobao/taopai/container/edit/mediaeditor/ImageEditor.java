package com.taobao.taopai.container.edit.mediaeditor;

import com.taobao.taopai.container.edit.comprovider.CompositorContext;

/**
 * Editor of the image pages; their edits go through the image compositor itself.
 */
public class ImageEditor implements IMediaEditor {

    public ImageEditor(CompositorContext compositor) {
    }

    @Override
    public String getType() {
        return ImageEditor.class.getName();
    }

    @Override
    public void commit() {
    }
}

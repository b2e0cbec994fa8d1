/*
 * Builds an ImageExporter builder from the current state of a media editor session, for exporting
 * a photo taken with the camera. For each of filter, beauty, beauty shape and sticker decorations,
 * the first entry of that type is bound, or null when there is none. The builder is returned
 * unbuilt, so callers can add a bitmap and call build with a context.
 */
package com.taobao.taopai.business.image.task;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.beautysdk.BeautyData;
import com.taobao.taopai.beautysdk.ShapeData;
import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.edit.mediaeditor.DecorationEditor;
import com.taobao.taopai.container.edit.mediaeditor.EffectEditor;
import com.taobao.tixel.dom.v1.StickerTrack;

import java.util.List;

public class ExporterFactory {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
    /**
     * 处理摄像机逻辑
     */
    public static ImageExporter.Builder createTakePicExporter(MediaEditorSession editorSession){
        EffectEditor effectEditor = editorSession.getEffectEditor();
        DecorationEditor decorationEditor = editorSession.getDecorationEditor();
        // Only the first effect of each type is used, and any further ones are ignored.
        List<EffectEditor.Effect> filterList = effectEditor.getEffects("type_filter");
        FilterRes1 filterRes = null;
        if (filterList != null && filterList.size() > 0){
             // The effect data is cast to the expected type, so data of any other type throws
             // ClassCastException.
             filterRes = (FilterRes1) filterList.get(0).data;
        }
        List<EffectEditor.Effect> beautyList = effectEditor.getEffects("type_beauty");
        BeautyData beautyData = null;
        if (beautyList != null && beautyList.size() > 0){
            beautyData = (BeautyData) beautyList.get(0).data;
        }
        List<EffectEditor.Effect> beautyShapeList = effectEditor.getEffects("type_beautyshape");
        ShapeData shapeData = null;
        if (beautyShapeList != null && beautyShapeList.size() > 0){
            shapeData = (ShapeData) beautyShapeList.get(0).data;
        }
        List<DecorationEditor.Decoration> decorationList = decorationEditor.getDecorations("type_paster");
        StickerTrack track = null;
        if (decorationList != null && decorationList.size() >0){
            // The sticker track is taken through cloneNode with deep set to true rather than as
            // the session's own node.
            track = (StickerTrack) decorationList.get(0).data.cloneNode(true);
        }
        // Null values are passed straight to the builder for any type the session does not have.
        return new ImageExporter.Builder()
                .bindFilter(filterRes)
                .bindBeauty(beautyData)
                .bindBeautyShape(shapeData)
                .bindSticker(track);

    }

}

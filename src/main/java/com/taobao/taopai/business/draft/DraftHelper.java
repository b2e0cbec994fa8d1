/*
 * Collects per-image edits into the project's document and assembles them into one track tree.
 * Callers first call adjustSize with the image count, which creates one DraftElement per index.
 * They then record crop, tags, pasters, filter, source path, graffiti and mosaic by index, and
 * finally call complete. complete builds a new TrackGroup holding each element's group in index
 * order and sets it as the project's root track. An index at or past the adjusted size throws
 * IndexOutOfBoundsException from the list lookup.
 */
package com.taobao.taopai.business.draft;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.image.edit.entities.Paster;
import com.taobao.taopai.business.image.edit.tag.TagManager;
import com.taobao.taopai.business.image.edit.view.feature.impl.GraffitiFeature;
import com.taobao.taopai.business.image.edit.view.feature.impl.MosaicFeature;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.tixel.dom.Document;
import com.taobao.tixel.dom.shape.PathShape2D;
import com.taobao.tixel.dom.v1.DrawingTrack;
import com.taobao.tixel.dom.v1.FilterTrack;
import com.taobao.tixel.dom.v1.ImageTrack;
import com.taobao.tixel.dom.v1.PasterTrack;
import com.taobao.tixel.dom.v1.TixelDocument;
import com.taobao.tixel.dom.v1.Track;
import com.taobao.tixel.dom.v1.TrackGroup;
import com.taobao.tixel.dom.v1.canvas.CanvasMake;
import com.taobao.tixel.dom.v1.canvas.Paint2D;
import com.taobao.tixel.dom.v1.canvas.Path2D;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DraftHelper {
    private Project project;
    /**
     * One element per image index; the list only grows, through adjustSize.
     */
    private ArrayList<DraftElement> draftElements = new ArrayList<>(16);

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public DraftHelper(@NonNull Project project) {
        this.project = project;
    }

    /**
     * Appends elements until the list holds size; a size at or below the current count adds
     * nothing. Example: 3 elements and size 5 add 2.
     */
    public void adjustSize(int size) {
        TixelDocument document = project.getDocument();
        int adjustSize = size - draftElements.size();
        for (int i = 0; i < adjustSize; i++) {
            draftElements.add(new DraftElement(document));
        }
    }

    public void setCropDraft(int draftIndex, Matrix matrix, int orientation, RectF cropRect) {
        ImageTrack imageTrack = draftElements.get(draftIndex).imageTrack;
        if (imageTrack == null) {
            return;
        }
        // A null matrix returns before orientation and crop rect are written, so none of the crop
        // is recorded.
        if (matrix == null) {
            return;
        }
        imageTrack.setOrientation(orientation);
        imageTrack.setCropRect(cropRect);
        // 保存的Matrix
        SerializableMatrix serializableMatrix = new SerializableMatrix(matrix);
        Map<String, String> extras = getExtras(imageTrack);
        // The matrix goes in as a JSON string and replaces any matrix saved earlier for this
        // image.
        extras.put(DraftConstants.DRAFT_KEY_MATRIX, JSON.toJSONString(serializableMatrix));
    }

    @NonNull
    public Map<String, String> getExtras(Track imageTrack) {
        // Installs an empty map when the track has none, so callers can put into the returned
        // extras without a null check.
        if (imageTrack.getExtras() == null) {
            imageTrack.setExtras(new HashMap<>(16));
        }
        return imageTrack.getExtras();
    }

    public void setTagDraft(int draftIndex, TagManager tagManager) {
        if (tagManager == null) {
            return;
        }
        DraftElement element = draftElements.get(draftIndex);
        ImageTrack imageTrack = element.imageTrack;
        if (imageTrack == null) {
            return;
        }
        JSONArray array = tagManager.saveToJson();
        // A null or empty tag array writes nothing, leaving any tag entry saved earlier in place.
        if (array != null && array.size() > 0) {
            Map<String, String> extras = getExtras(imageTrack);
            extras.put(DraftConstants.DRAFT_KEY_TAG, array.toJSONString());
        }
    }


    /**
     * @param draftIndex 草稿索引
     * @param paster     保存的粘贴
     * @param scale      缩放比例,相对图片
     * @param angle      旋转角度
     * @param center     中心点位置,相对图片的坐标
     */
    public void addPasterDraft(int draftIndex, Paster paster, float scale, float angle, Point center) {
        DraftElement draftElement = draftElements.get(draftIndex);
        ArrayList<PasterTrack> pasterTrackList = draftElement.pasterTrackList;
        if (pasterTrackList == null) {
            return;
        }
        // The paster node comes from the document captured when the element was created. It is
        // only held in the list and joins the tree in complete().
        Document document = draftElement.document;
        PasterTrack pasterTrack = document.createNode(PasterTrack.class);
        pasterTrack.setScale(scale);
        pasterTrack.setRotationZ(angle, 3);
        pasterTrack.setPosition(center);
        pasterTrack.setSourceUri(paster.getImgUrl());
        // Each call adds another paster; nothing is replaced or deduplicated.
        pasterTrackList.add(pasterTrack);
    }

    public void setFilterDraft(int draftIndex, FilterRes1 filterRes1) {
        Map<String, String> extras = getExtras(draftElements.get(draftIndex).filterTrack);
        // Overwrites the filter entry from any earlier call with the new JSON.
        extras.put(DraftConstants.DRAFT_KEY_FILTER_INFO, JSON.toJSONString(filterRes1));
    }

    public void saveOriginalPhoto(int index, String sourceUri) {
        // The path is stored only when it names an existing file; empty or missing paths are
        // ignored without error.
        if (TextUtils.isEmpty(sourceUri)) {
            return;
        }
        File file = new File(sourceUri);
        if (!file.exists()) {
            return;
        }
        ImageTrack imageTrack = draftElements.get(index).imageTrack;
        imageTrack.setPath(sourceUri);
    }

    /**
     * 保存单个草稿的涂鸦路径
     *
     * @param index            草稿索引
     * @param graffitiSegments 涂鸦路径
     */
    public void setGraffitiDraft(int index, List<GraffitiFeature.Segment> graffitiSegments) {
        // Each call appends shapes to the graffiti track, so calling twice for one index keeps
        // both sets.
        DrawingTrack track = draftElements.get(index).graffitiTrack;
        Document document = project.getDocument();
        CanvasMake canvasMake = document.getFactory(CanvasMake.class);
        for (GraffitiFeature.Segment graffitiSegment : graffitiSegments) {
            // Segments with no points are skipped.
            if (graffitiSegment.pointAndTimes == null) {
                continue;
            }
            // x, y, time triples
            float[] floatPath = new float[graffitiSegment.pointAndTimes.size() * 3];
            for (int i = 0; i < graffitiSegment.pointAndTimes.size(); i++) {
                floatPath[i * 3] = graffitiSegment.pointAndTimes.get(i).point.x;
                floatPath[i * 3 + 1] = graffitiSegment.pointAndTimes.get(i).point.y;
                floatPath[i * 3 + 2] = graffitiSegment.pointAndTimes.get(i).time;
            }
            Path2D path2D = canvasMake.fromTimedPointArrayToPath2D(floatPath);
            PathShape2D pathShape2D = document.createNode(PathShape2D.class);
            // Each shape takes the solid colour of the segment's own paint and the path built
            // above.
            pathShape2D.setObjectProperty(1, canvasMake.createSolidColor(graffitiSegment.paint.getColor()));
            pathShape2D.setObjectProperty(3, path2D);
            track.appendChild(pathShape2D);
        }
    }

    public void setMosaicDraft(int draftIndex, List<MosaicFeature.MosaicSegment> mosaicSegments) {
        // Same flattening as setGraffitiDraft, but each shape uses a backdrop mosaic paint plus
        // the segment's stroke width, and appends to the mosaic track.
        DrawingTrack track = draftElements.get(draftIndex).mosaicTrack;
        Document document = project.getDocument();
        CanvasMake canvasMake = document.getFactory(CanvasMake.class);
        for (MosaicFeature.MosaicSegment mosaicSegment : mosaicSegments) {
            if (mosaicSegment.pointAndTimes == null) {
                continue;
            }
            // x, y, time triples
            float[] floatPath = new float[mosaicSegment.pointAndTimes.size() * 3];
            for (int i = 0; i < mosaicSegment.pointAndTimes.size(); i++) {
                floatPath[i * 3] = mosaicSegment.pointAndTimes.get(i).point.x;
                floatPath[i * 3 + 1] = mosaicSegment.pointAndTimes.get(i).point.y;
                floatPath[i * 3 + 2] = mosaicSegment.pointAndTimes.get(i).time;
            }
            Path2D path2D = canvasMake.fromTimedPointArrayToPath2D(floatPath);
            PathShape2D pathShape2D = document.createNode(PathShape2D.class);
            Paint2D mosaicPaint = canvasMake.createBackdropMosaic();
            pathShape2D.setFloatProperty(4, mosaicSegment.paint.getStrokeWidth());
            pathShape2D.setObjectProperty(1, mosaicPaint);
            pathShape2D.setObjectProperty(3, path2D);
            track.appendChild(pathShape2D);
        }
    }

    public Project complete() {
        Document document = project.getDocument();
        // A new composite group is made on every call, while each element returns its reused group
        // rebuilt from scratch.
        TrackGroup compositeTrack = document.createNode(TrackGroup.class);
        for (DraftElement draftElement : draftElements) {
            compositeTrack.appendChild(draftElement.complete());
        }
        // The returned project is the same instance this helper was built with.
        project.setRootTrack(compositeTrack);
        return project;
    }

    /**
     * Holds one image's tracks; each track node is created once in the constructor and reused for
     * every later call.
     */
    private class DraftElement {
        private final Document document;
        private final TrackGroup rootTrack;
        private final ImageTrack imageTrack;
        private final FilterTrack filterTrack;
        private final DrawingTrack graffitiTrack;
        private final DrawingTrack mosaicTrack;
        private ArrayList<PasterTrack> pasterTrackList = new ArrayList<>(8);

        public DraftElement(Document document) {
            this.document = document;
            imageTrack = document.createNode(ImageTrack.class);
            rootTrack = document.createNode(TrackGroup.class);
            filterTrack = document.createNode(FilterTrack.class);

            graffitiTrack = document.createNode(DrawingTrack.class);
            graffitiTrack.setName(DraftConstants.DRAFT_KEY_GRAFFITI);

            mosaicTrack = document.createNode(DrawingTrack.class);
            mosaicTrack.setName(DraftConstants.DRAFT_KEY_MOSAIC);
        }

        private TrackGroup complete() {
            // Children are appended in a fixed order: filter, image, each paster in insertion
            // order, graffiti, then mosaic.
            ProjectCompat.clear(rootTrack);
            rootTrack.appendChild(filterTrack);
            rootTrack.appendChild(imageTrack);
            for (PasterTrack pasterTrack : pasterTrackList) {
                rootTrack.appendChild(pasterTrack);
            }
            rootTrack.appendChild(graffitiTrack);
            rootTrack.appendChild(mosaicTrack);
            return rootTrack;
        }
    }
}

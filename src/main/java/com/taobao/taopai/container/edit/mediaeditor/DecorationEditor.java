/*
 * Keeps a list of decorations and mirrors it into the project's document. A decoration's track
 * node is appended to the document element when added, unless its type is hidden. It is taken out
 * of its parent when removed, cleared or hidden. Hidden types are remembered, so tracks added
 * later for them stay out of the document until setDecorationGroupRenderable turns them back on.
 * Each list change notifies a data-binding property chosen by type, and commit hands the project
 * to the compositor so the preview shows the current document.
 */
package com.taobao.taopai.container.edit.mediaeditor;

import androidx.databinding.BaseObservable;

import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.v1.TextTrack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Things laid over the picture (text labels, stickers, images), each a track of the project's
 * document. A group whose rendering is off is taken out of the document while a page draws it
 * itself.
 */
public class DecorationEditor extends BaseObservable implements IMediaEditor {

    public static final String TYPE_FONT = "type_font";
    public static final String TYPE_PASTER = "type_paster";
    public static final String TYPE_IMAGE = "type_image";

    /** One decoration: its type and its track. */
    public static class Decoration {
        public String type;
        public Node data;
    }

    private final Project project;

    private final CompositorContext compositor;

    private final ArrayList<Decoration> decorations = new ArrayList<>();

    private final HashSet<String> hiddenTypes = new HashSet<>();

    public DecorationEditor(Project project, CompositorContext compositor) {
        this.project = project;
        this.compositor = compositor;
    }

    @Override
    public String getType() {
        return DecorationEditor.class.getName();
    }

    public TextTrack createTextTrack() {
        return project.getDocument().createNode(TextTrack.class);
    }

    public void addDecoration(Decoration decoration) {
        decorations.add(decoration);
        if (!hiddenTypes.contains(decoration.type)) {
            attach(decoration.data);
        }
        notifyPropertyChanged(propertyOf(decoration.type));
    }

    /** Removes the decoration holding the same track. */
    public void removeDecoration(Decoration decoration) {
        for (int i = 0; i < decorations.size(); i++) {
            // Matching is by identity of the track node, so a different Decoration wrapping the
            // same track still removes it. Only the first match is removed.
            if (decorations.get(i).data == decoration.data) {
                detach(decorations.remove(i).data);
                notifyPropertyChanged(propertyOf(decoration.type));
                return;
            }
        }
    }

    /**
     * Returns a new list, so clearDecorations and other callers can change the editor's list while
     * walking it.
     */
    public List<Decoration> getDecorations(String type) {
        ArrayList<Decoration> list = new ArrayList<>();
        for (Decoration decoration : decorations) {
            if (decoration.type.equals(type)) {
                list.add(decoration);
            }
        }
        return list;
    }

    public void clearDecorations(String type) {
        for (Decoration decoration : getDecorations(type)) {
            decorations.remove(decoration);
            detach(decoration.data);
        }
        // Listeners are notified even when no decoration of the type existed.
        notifyPropertyChanged(propertyOf(type));
    }

    public void setDecorationGroupRenderable(String type, boolean renderable) {
        if (renderable) {
            // The hidden set is updated first, so later addDecoration calls for the type follow
            // the new setting.
            hiddenTypes.remove(type);
        } else {
            hiddenTypes.add(type);
        }
        for (Decoration decoration : getDecorations(type)) {
            if (renderable) {
                attach(decoration.data);
            } else {
                detach(decoration.data);
            }
        }
    }

    private void attach(Node track) {
        // Only a node without a parent is appended, so attaching twice is a no-op. The track goes
        // to the end of the document element.
        if (track != null && track.getParentNode() == null) {
            project.getDocument().getDocumentElement().appendChild(track);
        }
    }

    private static void detach(Node track) {
        // A node already without a parent is left alone, so detaching twice is a no-op.
        if (track != null && track.getParentNode() != null) {
            track.getParentNode().removeChild(track);
        }
    }

    @Override
    public void commit() {
        compositor.dataOperationChange(project);
    }

    // data-binding property ids the editor session listens for
    private static int propertyOf(String type) {
        switch (type) {
            case TYPE_FONT:
                return 11;
            case TYPE_IMAGE:
                return 12;
            case TYPE_PASTER:
                return 14;
            default:
                // Unknown types map to 0, which data binding reserves for "all properties
                // changed".
                return 0;
        }
    }
}

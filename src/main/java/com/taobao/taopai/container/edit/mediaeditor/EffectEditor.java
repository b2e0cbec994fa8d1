package com.taobao.taopai.container.edit.mediaeditor;

import androidx.databinding.BaseObservable;

import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.v1.EffectTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Effects applied to the project, in the order they were added: filters, beauty, beauty shape and
 * special effects (each special effect an effect track on the timeline). A virtual effect (one
 * being pressed) shows as the overlay but is neither undone nor kept.
 */
public class EffectEditor extends BaseObservable implements IMediaEditor {

    public static final String TYPE_FILTER = "type_filter";
    public static final String TYPE_SPEFFECT = "type_speffect";
    public static final String TYPE_BEAUTY = "type_beauty";
    public static final String TYPE_BEAUTYSHAPE = "type_beautyshape";

    /** One effect: its type and what it applies (a filter, beauty data, an effect track). */
    public static class Effect {
        public String type;
        public boolean virtual;
        public Object data;
    }

    private final Project project;

    private final CompositorContext compositor;

    private final ArrayList<Effect> effects = new ArrayList<>();

    private EffectTrack overlay;

    public EffectEditor(Project project, CompositorContext compositor) {
        this.project = project;
        this.compositor = compositor;
    }

    @Override
    public String getType() {
        return EffectEditor.class.getName();
    }

    public EffectTrack createEffectTrack() {
        return project.getDocument().createNode(EffectTrack.class);
    }

    public void addEffect(Effect effect) {
        if (effect.virtual) {
            overlay = effect.data instanceof EffectTrack ? (EffectTrack) effect.data : null;
        } else {
            overlay = null;
            effects.add(effect);
        }
        notifyPropertyChanged(propertyOf(effect.type));
    }

    /** Kept effects of the type, newest first; the first one is the filter shown. */
    public List<Effect> getEffects(String type) {
        ArrayList<Effect> list = new ArrayList<>();
        for (int i = effects.size() - 1; i >= 0; i--) {
            if (effects.get(i).type.equals(type)) {
                list.add(effects.get(i));
            }
        }
        return list;
    }

    /** Takes back the latest effect of the type. */
    public void undo(String type) {
        for (int i = effects.size() - 1; i >= 0; i--) {
            if (effects.get(i).type.equals(type)) {
                Effect removed = effects.remove(i);
                if (removed.data instanceof EffectTrack && ((EffectTrack) removed.data).getParentNode() != null) {
                    ((EffectTrack) removed.data).getParentNode().removeChild((EffectTrack) removed.data);
                    compositor.dataOperationChange(project);
                }
                notifyPropertyChanged(propertyOf(type));
                return;
            }
        }
    }

    /** The special effect being pressed; null when none. */
    public EffectTrack getEffectTrackOverlay() {
        return overlay;
    }

    /** The kept special effects on the timeline, as a group of effect tracks. */
    public Node getEffectTrack() {
        Node group = project.getDocument().createNode(Node.class);
        for (Effect effect : effects) {
            if (TYPE_SPEFFECT.equals(effect.type) && effect.data instanceof EffectTrack) {
                group.appendChild(cloneTrack((EffectTrack) effect.data));
            }
        }
        return group;
    }

    private EffectTrack cloneTrack(EffectTrack track) {
        EffectTrack copy = createEffectTrack();
        copy.setEffect(track.getEffect());
        copy.setInPoint(track.getInPoint());
        copy.setOutPoint(track.getOutPoint());
        return copy;
    }

    /** The special effects go into the project's document. */
    @Override
    public void commit() {
        for (Effect effect : effects) {
            if (effect.data instanceof EffectTrack && ((EffectTrack) effect.data).getParentNode() == null) {
                project.getDocument().getDocumentElement().appendChild((EffectTrack) effect.data);
            }
        }
        compositor.dataOperationChange(project);
    }

    // data-binding property ids the editor session listens for
    private static int propertyOf(String type) {
        switch (type) {
            case TYPE_FILTER:
                return 9;
            case TYPE_SPEFFECT:
                return 10;
            case TYPE_BEAUTY:
                return 35;
            case TYPE_BEAUTYSHAPE:
                return 36;
            default:
                return 0;
        }
    }
}

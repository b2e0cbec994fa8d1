/*
 * Keeps a shared list of text-label models and a "current" model for two editor modules, the
 * overlay and the panel, which it creates lazily by name. It also relays calls between them. Each
 * module is created once, cached, and given a reference back to this group. The fragments register
 * callback interfaces, and calls into the group go through those callbacks. While nothing is
 * registered, each call does nothing.
 */
package com.taobao.taopai.container.edit.impl.modules.textlabel;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.edit.font.model.FontViewModel;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.CustomModuleGroup;

import java.util.ArrayList;

public final class TextLabelModuleGroup extends CustomModuleGroup {
    private static final String MODULE_NAME_OVERLAY = "Label-overlay";
    private static final String MODULE_NAME_PANEL = "Label-panel";
    private TextLabelOverlayFragmentModule mOverlayEditorModule;
    private TextLabelPanelFragmentModule mPanelEditorModule;
    private IOverlayInterface mOverlayInterface;
    private IPanelInterface mPanelInterface;
    /**
     * Written by the overlay fragment on click and during rebuild. The overlay's addFont callback
     * reads it, so it must point at the label to add before addFont is called.
     */
    public FontViewModel mCurrentModel;
    /**
     * The same instance is returned to every caller, so adds and removes made by the overlay
     * fragment are seen by anyone else holding the list.
     */
    private ArrayList<FontViewModel> fontViewModels = new ArrayList<>();

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected CustomModule onCreateModule(String name) {
        // Stays null for any name other than the two constants, so unknown names yield no module.
        CustomModule module = null;
        if (MODULE_NAME_OVERLAY.equals(name)) {
            // Built on first request only, so later requests for the same name return the same
            // module and group link.
            if (mOverlayEditorModule == null) {
                mOverlayEditorModule = new TextLabelOverlayFragmentModule();
                mOverlayEditorModule.setModuleGroup(this);
            }
            module = mOverlayEditorModule;
        }
        else if (MODULE_NAME_PANEL.equals(name)) {
            if (mPanelEditorModule == null) {
                mPanelEditorModule = new TextLabelPanelFragmentModule();
                mPanelEditorModule.setModuleGroup(this);
            }
            module = mPanelEditorModule;
        }
        return module;
    }

    public ArrayList<FontViewModel> getFontViewModels() {
        return fontViewModels;
    }

    /**
     * Forwards to the overlay fragment, which builds a view for mCurrentModel. Without a
     * registered overlay the request is dropped.
     */
    public void addFont(){
        if(mOverlayInterface!=null){
            mOverlayInterface.addFont();
        }
    }

    /**
     * Relays an editable change to the panel. It is silently skipped while no panel is registered.
     */
    public void setFontEditable(@NonNull FontViewModel fontViewModel, boolean editable) {
        if(mPanelInterface!=null) {
            mPanelInterface.fontEditable(fontViewModel, editable);
        }
    }

    public void removeFont(){
        if(mPanelInterface!=null) {
            mPanelInterface.removeFont();
        }
    }

    public void registerOverlayInterface(IOverlayInterface overlayInterface){
        mOverlayInterface = overlayInterface;
    }

    /**
     * After this, addFont calls are dropped until another overlay registers.
     */
    public void unRegisterOverlayInterface(){
        mOverlayInterface = null;
    }

    public void registerPanelInterface(IPanelInterface panelInterface){
        mPanelInterface = panelInterface;
    }

    public void unRegisterPanelInterface(){
        mPanelInterface = null;
    }

    public interface IOverlayInterface{
        void addFont();
    }

    public interface IPanelInterface{
        void fontEditable(FontViewModel fontViewModel, boolean editable);
        void removeFont();
    }
}

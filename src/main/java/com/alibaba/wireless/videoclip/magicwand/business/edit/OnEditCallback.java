/*
 * Combines the edit-state and bubble callbacks with what child presenters ask of their host:
 * seeking and playback, data-change notices, undo, redo and export, word-track actions,
 * aspect-ratio changes and bottom dialog visibility.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import com.alibaba.wireless.videoclip.magicwand.business.edit.transfer.TransferData;

public interface OnEditCallback extends EditState, OnBubbleCallback {
    void seekTo(long timeUs);

    void playOrPausePlayer(boolean isPlaying);

    void onEditDataChange();

    void onMainClipDataChange();

    void redo();

    void undo();

    void export();

    void showTransferDialog(TransferData transferData);

    void onPlayProgress(float progress);

    void addWordTrack();

    void openWordStyle();
    void changeRatio(int ratioType);

    void onBottomDialogStateChanged(int dialogType, boolean isShow);
}

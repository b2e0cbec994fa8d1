// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

/**
 * The RTC engine's events; every callback does nothing unless overridden.
 */
public class ArtcEngineEventHandler {

    public void onSignalChannelAvailable() {
    }

    public void onCreateChannelSuccess(String channelId) {
    }

    public void onChannelClosed2(String channelId, String callId, int reason, String option, String extension) {
    }

    public void onJoinChannelSuccess(int elapsed) {
    }

    public void onUserJoinedChannel2(ArtcAttendee attendee, String channelId, String extension) {
    }

    public void onUserLeftChannel2(String userId, int reason, String option, String extension) {
    }

    public void onLeaveChannel2(ArtcStats stats, String channelId, String extension) {
    }

    public void onUserOffline(String userId, int reason) {
    }

    public void onError(AConstants.ArtcErrorEvent event, int errorCode) {
    }

    public void onError(AConstants.ArtcErrorEventNew event, int errorCode, String message) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onAudioQuality(int uid, short quality, short delay) {
    }

    public void onRtcStats(ArtcStats stats) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    public void onFirstLocalVideoFrame(int width, int height) {
    }

    public void onFirstRemoteVideoFrame(int width, int height, String uid) {
    }

    public void onBlueToothDeviceDisconnected() throws ArtcException {
    }

    public void onBlueToothDeviceconnected() throws ArtcException {
    }

    public void onCall2(String channelId, String callId, String userId, int result, String option, String extension) throws ArtcException {
    }

    public void onCalled2(String channelId, String callId, String userId, int mediaType, int version, int resolution, String option, String extension) throws ArtcException {
    }

    public void onInvited2(String channelId, String callId, int result, String option, String extension) throws ArtcException {
    }

    public void onAnswered2(String channelId, String callId, String userId, int resolution, int result, String option, String extension) throws ArtcException {
    }

    public void onAnswer2(String channelId, String callId, int result, String option, String extension) {
    }

    public void onKicked2(String channelId, String userId, String option, String extension) throws ArtcException {
    }

    public void onCancelCall(String channelId, String callId) throws ArtcException {
    }

    public void onCanceledCall2(String channelId, String userId, int reason, String option, String extension) throws ArtcException {
    }

    public void onCallTimeout() throws ArtcException {
    }

    public void onLastmileQuality(int quality) throws ArtcException {
    }

    public void onCameraSwitchDone(boolean isFrontCamera) throws ArtcException {
    }

    public void onChannelIdUpdated(String channelId) throws ArtcException {
    }

    public void onUserPublishVideo(String uid) throws ArtcException {
    }
}

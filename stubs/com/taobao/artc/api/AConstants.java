// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

public class AConstants {
    public enum ArtcChannelProfile {
        ARTC_CHANNEL_PROFILE_CONFERENCE,
        ARTC_CHANNEL_PROFILE_BROADCAST
    }

    public enum ArtcMediaType {
        AMT_AUDIO,
        AMT_VIDEO
    }

    public enum ArtcTransportProfile {
        ATP_SEND_RECV,
        ATP_SEND_ONLY
    }

    public enum ArtcVideoProfile {
        ARTC_VIDEO_PROFILE_360P_20FPS,
        ARTC_VIDEO_PROFILE_360P2_20FPS,
        ARTC_VIDEO_PROFILE_720P_20FPS
    }

    public enum ArtcErrorEvent {
        ARTC_EVENT_CALL_FAILED
    }

    public enum ArtcErrorEventNew {
        ARTC_EVENT_CALL_FAILED
    }
}

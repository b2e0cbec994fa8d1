// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

public class ArtcException extends RuntimeException {
    public ArtcException(String message) {
        super(message);
    }
}

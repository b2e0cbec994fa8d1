// Stand-in for the image loader's failure event: why the image could not be loaded.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class FailPhenixEvent extends PhenixEvent {

    /** The image is remote and there is no network, or the source is missing or not an image. */
    public static final int NO_NETWORK = -1;
    public static final int NOT_FOUND = 404;
    public static final int DECODE_FAILED = -2;

    private final int resultCode;
    private final String resultMessage;

    public FailPhenixEvent(PhenixTicket ticket, String url, int resultCode, String resultMessage) {
        super(ticket, url);
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}

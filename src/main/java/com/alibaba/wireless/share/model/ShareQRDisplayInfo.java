package com.alibaba.wireless.share.model;

import java.io.Serializable;

/**
 * How the QR code of a share is shown; carried along with the ShareModel.
 */
public class ShareQRDisplayInfo implements Serializable {
}

package com.taobao.message.groupchat.mtop.qrcode;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Data of the group QR code answer, handed whole to QrCodeBusiness.getQrcode's callback.
 */
public class MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoResponseData implements IMTOPDataObject {
}

package com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam.mtoppojo;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One banner of the home page banner response (no field of it is read yet).
 */
public class BannerInfo implements IMTOPDataObject {
}

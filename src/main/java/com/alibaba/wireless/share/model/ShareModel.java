/*
 * Holds what one share action needs: text, links, images, button labels, token flags and the list
 * of per-channel settings, in a Serializable bean. Almost every member is a plain getter or
 * setter. The exception is setSharePicUrl. When isNativeUrl is on, it uploads the given image and
 * later rewrites sharePicUrl, shareUrl and sharePicUrls from the upload callback. So setNativeUrl
 * must run before setSharePicUrl, and readers of those three fields may see the older values until
 * the upload reports back.
 */
package com.alibaba.wireless.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.share.ShareConfig;
import com.alibaba.wireless.share.SharedPrefsUtil;
import com.alibaba.wireless.privatedomain.publish.utils.FileUploader;
import com.alibaba.wireless.share.util.UploadUtil;
import com.alibaba.wireless.util.AppBaseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareModel implements Serializable {

    /**
     * Labels for the kind of content shared; nothing in this class compares against them.
     */
    public static final String SHARE_TYPE_WEB = "web";
    public static final String SHARE_TYPE_TEXT = "text";
    public static final String SHARE_TYPE_TEXT_PIC = "imgtext";
    private static final long serialVersionUID = 9109171519273771469L;
    /**
     * Picture list for the share; setSharePicUrl replaces it with a one-element list once an
     * upload succeeds or fails.
     */
    private List<String> sharePicUrls;
    /**
     * Per-channel overrides; IShare uses the first entry whose channelName equals its own, so
     * later entries with the same name are never reached.
     */
    private List<ChannelSetting> channelSettings;
    private Bitmap sharePic;
    private String companyName;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String sharePicUrl;
    private String typeQr;
    private String shareAddress;
    private String fromWhere;


    private String leftButtonName;
    private String rightButtonName;


    /**
     * Token use and image-with-token start on, and token copying starts off.
     */
    private boolean isUseToken = true;
    private boolean isCopyTokenEnable = false;
    private boolean isImgWithToken = true;
    /**
     * Read at the moment setSharePicUrl runs to choose between storing the value and uploading it,
     * so switching it afterwards does not redo or undo an upload.
     */
    private boolean isNativeUrl = false;
    private String path;
    private boolean forbidUrlShort;
    private boolean newBridge;
    private String businessId;

    private ShareExtraInfo shareExtraInfo;
    private ShareQRDisplayInfo qrDisplayInfo;
    private String leftButtonLink;
    private String rightButtonLink;
    private String templateUrl;

    /**
     * Numeric channel code; isWechatShareScene groups the values 1 and 2, and the unset default 0
     * falls outside that group.
     */
    private int shareType;
    private String webUrl;
    private String shareTemplate;
    private String offerTag;
    private String miniAppId;
    /**
     * token holds the token itself and tokenContent holds text built around it; both are stored
     * exactly as the caller passes them.
     */
    private String token;
    private String tokenContent;
    private Uri sharePicUri;
    /**
     * Kept as the fastjson object reference it is given, so later changes made by the caller
     * through that object show up here.
     */
    private JSONObject newShareReqParams;

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<ChannelSetting> getChannelSettings() {
        return channelSettings;
    }

    public void setChannelSettings(List<ChannelSetting> channelSettings) {
        this.channelSettings = channelSettings;
    }

    public String getLeftButtonLink() {
        return leftButtonLink;
    }

    public void setLeftButtonLink(String leftButtonLink) {
        this.leftButtonLink = leftButtonLink;
    }

    public void setRightButtonLink(String rightButtonLink) {
        this.rightButtonLink = rightButtonLink;
    }

    public String getRightButtonLink() {
        return rightButtonLink;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setShareExtraInfo(ShareExtraInfo shareExtraInfo) {
        this.shareExtraInfo = shareExtraInfo;
    }

    public ShareExtraInfo getShareExtraInfo() {
        return shareExtraInfo;
    }

    public List<String> getSharePicUrls() {
        return sharePicUrls;
    }

    public void setSharePicUrls(List<String> sharePicUrls) {
        this.sharePicUrls = sharePicUrls;
    }

    public Bitmap getSharePic() {
        return sharePic;
    }

    public void setSharePic(Bitmap sharePic) {
        this.sharePic = sharePic;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    /**
     * With isNativeUrl off, the argument is simply stored. With it on, the argument goes to
     * UploadUtil and the field is not touched here. The result arrives asynchronously through the
     * listener, so getSharePicUrl called right after still returns the previous value.
     */
    public void setSharePicUrl(final String sharePicUrl) {
        if (isNativeUrl) {
            UploadUtil.uploadImage(sharePicUrl, new FileUploader.FileUploadListener() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onProgress(long uploadedSize, long totalSize) {
                    super.onProgress(uploadedSize, totalSize);
                }

                @Override
                public void onError(int code, String msg) {
                    // On upload failure, sharePicUrl, shareUrl and sharePicUrls all switch to
                    // ShareConfig.defaultPicUrl, so the share still has a picture, and shareUrl is
                    // replaced along with them.
                    super.onError(code, msg);
                    List<String> list = new ArrayList<String>();
                    list.add(ShareConfig.defaultPicUrl);
                    // The field is assigned directly, not through setSharePicUrl, because the
                    // setter would start another upload while isNativeUrl is still on.
                    ShareModel.this.sharePicUrl = ShareConfig.defaultPicUrl;
                    ShareModel.this.setShareUrl(ShareConfig.defaultPicUrl);
                    ShareModel.this.setSharePicUrls(list);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onUploadSuccess(String url) {
                    // An empty url from the uploader changes nothing: the fields keep their
                    // earlier values, and the default-picture fallback from onError is not
                    // applied.
                    if (!TextUtils.isEmpty(url)) {
                        List<String> list = new ArrayList<String>();
                        list.add(url);
                        // Assigned directly for the same reason as in onError: going through the
                        // setter would trigger another upload.
                        ShareModel.this.sharePicUrl = url;
                        ShareModel.this.setShareUrl(url);
                        ShareModel.this.setSharePicUrls(list);
                        // Caches the result in shared preferences through the application context,
                        // with sharePicUrl as the key and the uploaded url as the value.
                        SharedPrefsUtil.putString(AppBaseUtil.getApplication(), sharePicUrl, url);
                    }
                }
            });

        } else {
            this.sharePicUrl = sharePicUrl;
        }
    }

    public String getTypeQr() {
        return typeQr;
    }

    public void setTypeQr(String typeQr) {
        this.typeQr = typeQr;
    }

    public String getShareAddress() {
        return shareAddress;
    }

    public void setShareAddress(String shareAddress) {
        this.shareAddress = shareAddress;
    }

    public String getLeftButtonName() {
        return leftButtonName;
    }

    public void setLeftButtonName(String leftButtonName) {
        this.leftButtonName = leftButtonName;
    }

    public String getRightButtonName() {
        return rightButtonName;
    }

    public void setRightButtonName(String rightButtonName) {
        this.rightButtonName = rightButtonName;
    }


    public boolean isUseToken() {
        return isUseToken;
    }

    public void setUseToken(boolean isUseToken) {
        this.isUseToken = isUseToken;
    }

    public boolean isCopyTokenEnable() {
        return isCopyTokenEnable;
    }

    public void setCopyTokenEnable(boolean isCopyTokenEnable) {
        this.isCopyTokenEnable = isCopyTokenEnable;
    }

    public boolean isImgWithToken() {
        return isImgWithToken;
    }

    public void setImgWithToken(boolean isImgWithToken) {
        this.isImgWithToken = isImgWithToken;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getShareTemplate() {
        return shareTemplate;
    }

    public void setShareTemplate(String shareTemplate) {
        this.shareTemplate = shareTemplate;
    }


    public String getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public boolean isNativeUrl() {
        return isNativeUrl;
    }

    public void setNativeUrl(boolean nativeUrl) {
        // Affects only later setSharePicUrl calls; a picture URL set earlier is left as it was.
        isNativeUrl = nativeUrl;
    }

    public String getOfferTag() {
        return offerTag;
    }

    public void setOfferTag(String offerTag) {
        this.offerTag = offerTag;
    }

    public void setQrDisplayInfo(ShareQRDisplayInfo qrDisplayInfo) {
        this.qrDisplayInfo = qrDisplayInfo;
    }

    public ShareQRDisplayInfo getQrDisplayInfo() {
        return qrDisplayInfo;
    }

    /**
     * True only for shareType 1 or 2; any other value, including the default 0, gives false.
     */
    public boolean isWechatShareScene(){
        return shareType == 2 || shareType == 1;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenContent() {
        return tokenContent;
    }

    public void setTokenContent(String tokenContent) {
        this.tokenContent = tokenContent;
    }

    public void setSharePicUri(Uri sharePicUri) {
        this.sharePicUri = sharePicUri;
    }

    public Uri getSharePicUri() {
        return sharePicUri;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setForbidUrlShort(boolean forbidUrlShort) {
        this.forbidUrlShort = forbidUrlShort;
    }

    public boolean isForbidUrlShort() {
        return forbidUrlShort;
    }

    public boolean isNewBridge() {
        return newBridge;
    }

    public void setNewBridge(boolean newBridge) {
        this.newBridge = newBridge;
    }

    public JSONObject getNewShareReqParams() {
        return newShareReqParams;
    }

    public void setNewShareReqParams(JSONObject newShareReqParams) {
        this.newShareReqParams = newShareReqParams;
    }

    /**
     * Exposes the serialization version constant; changing serialVersionUID makes previously
     * serialized instances fail to deserialize.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}

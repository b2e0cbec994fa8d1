/*
 * String keys naming the workflow start and end markers and the branches of the business flow,
 * plus two request codes used when routing forward between pages. Going by their comments, the two
 * request codes differ only in whether the forwarded page may be closed automatically.
 */
package com.taobao.taopai.business.bizrouter;

import com.alibaba.wireless.depdog.Dog;

public class RouterConstants {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    //公共的编辑码
    /**起始工作流标记**/
    static final public String WORKFLOW_START_FLAG = "start";
    /**结束工作流标记**/
    static final public String WORKFLOW_END_FLAG = "end";
    /**业务方不需要区分工作流，只做简单跳转的 **/
    static final public String BRANCH_ONLY = "";
    /**业务编辑分支**/
    static final public String BRANCH_VIDEO_EDIT = "videoEdit";
    /**
     * Business edit branch for images, alongside BRANCH_VIDEO_EDIT for video.
     */
    static final public String BRANCH_IMAGE_EDIT = "imageEdit";
    /**图库编辑分支**/
    static final public String BRANCH_GALLERY_EDIT ="galleryEdit";
    /**图库预览分支**/
    static final public String BRANCH_GALLERY_PREVIEW ="galleryPreview";
    /**图库视频预览分支**/
    static final public String BRANCH_VIDEO_PREVIEW ="videoPreview";
    /**图片选择分支**/
    static final public String BRANCH_IMAGE_PICKER ="imagePicker";
    /**视频选择分支**/
    static final public String BRANCH_VIDEO_PICKER ="videoPicker";
    /**音乐挑选**/
    static final public String BRANCH_MUSIC_CHOOSE ="musicChoose";
    /**音乐详情**/
    static final public String BRANCH_MUSIC_DETAIL ="musicDetail";
    /**音乐录制**/
    static final public String BRANCH_MUSIC_RECORD ="musicRecord";

    /**业务流程请求码**/
    final public static int BIZ_ROUTER_FORWARD_REQUEST_CODE = 2001;

    /**业务流程请求码，不会被自动关闭**/
    final public static int BIZ_ROUTER_FORWARD_REQUEST_CODE_FORBID_EXIT = 2002;
}

/*
 * Renders a file message in the chat message flow. Binding fills in the name, a formatted size and
 * an icon chosen from the extension, and shows upload progress. For Office extensions it also
 * shows an edit button, which opens FileTransferDetailEditActivity with a file id read from the
 * original message's JSON. componentWillMount must run before any bind, because it creates both
 * the presenter that getPresenterImpl returns and the helper that onBindContentHolder uses to
 * attach row listeners. Read marking is switched off here and left to FilePresenter, which does it
 * when a file bubble is tapped.
 */
package com.alibaba.wireless.im.ui.chat.file.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.im.ui.chat.file.util.FileTransferViewHelper;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.messageflow.BizMessageView;
import com.taobao.message.chat.component.messageflow.MessageViewHelper;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.container.common.mvp.BaseReactPresenter;
import com.taobao.message.container.common.mvp.BaseReactView;
import com.taobao.message.container.common.mvp.BaseState;
import com.taobao.message.filetransfer.filetransferdetail.FileTransferDetailEditActivity;
import com.taobao.message.filetransfer.message.File;
import com.taobao.message.uikit.widget.SectorProgressWheel;

import java.util.regex.Pattern;

public class FileMessageView extends BizMessageView<File, FileMessageView.FileMessageViewHolder> {

    public static final String NAME = "component.message.flowItem.file";
    /**
     * Created once in componentWillMount and then kept, so it holds the props of the first mount.
     * Before mounting, getPresenterImpl returns null.
     */
    private FilePresenter mFilePresenter;
    /**
     * Also created in componentWillMount. onBindContentHolder dereferences it, so rows can only be
     * bound after mounting.
     */
    private MessageViewHelper helper;
    private String TAG = "FileMessageView";

    public FileMessageView() {
        // Automatic read marking is off, so a file message counts as read only when
        // FilePresenter.onContentClick opens it.
        setMarkReadAuto(false);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public MessageFlowContract.Interface getParentComponent() {
        return null;
    }

    @Override
    protected BaseReactView<BaseState> getViewImpl() {
        return null;
    }

    @Override
    protected BaseReactPresenter<BaseState> getPresenterImpl() {
        return mFilePresenter;
    }

    @Override
    public void componentWillMount(MessageFlowContract.Props props) {
        super.componentWillMount(props);
        if (mFilePresenter == null) {
            mFilePresenter = new FilePresenter(props,
                    getRuntimeContext(), getModelImpl());
        }
        if (helper == null) {
            helper = new MessageViewHelper(this);
        }

    }

    @Override
    protected FileMessageView.FileMessageViewHolder onCreateContentHolder(RelativeLayout customParentView, int viewType) {
        // Passing the parent with attachToRoot false gives the root its layout params without
        // adding it to the parent.
        View view = LayoutInflater.from(customParentView.getContext()).inflate(R.layout.item_ww_msg_file, customParentView, false);
        return new FileMessageView.FileMessageViewHolder(view);
    }


    @Override
    protected void onBindContentHolder(FileMessageView.FileMessageViewHolder viewHolder, final MessageVO<File> messageVO, int position) {
        // The row carries its MessageVO and adapter position as tags, so code that receives only
        // the view can tell which message it shows.
        viewHolder.itemView.setTag(messageVO);
        viewHolder.itemView.setTag(R.id.message_vo_position_tag, position);
        final File content = messageVO.content;
        viewHolder.fileTitle.setText(content.getNodeName());
        // With scale 1 for every unit, 1,572,864 bytes becomes "1.5MB" and 100 bytes becomes
        // "0.1KB".
        viewHolder.fileSize.setText(FileTransferViewHelper.bytes2KOrM(content.getNodeSize(), 1, 1, 1));
        String extension = "";
        String fileName = content.getNodeName();
        // The extension is the text after the last dot, so "report.v2.docx" gives "docx". split
        // drops trailing empty pieces: "notes." yields "notes", and "." yields an empty array,
        // which the length check guards against. A name with no dot keeps "".
        if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
            String[] strings = fileName.split(Pattern.quote("."));
            if (strings.length > 0) {
                int length = strings.length;
                extension = strings[length - 1];
            }
        }
        FileTransferViewHelper.setItemLogo(viewHolder, extension);

        helper.initEventListener(viewHolder.itemView);
        // Upload status 1 means uploading. The wheel shows the percentage and disappears at 100,
        // while the thumbnail stays dimmed to 0.4 alpha until the status changes. Any other status
        // resets both, which matters for recycled rows.
        if (messageVO.uploadStatus == 1) {
            viewHolder.sectorProgressWheel.setVisibility(View.VISIBLE);
            viewHolder.sectorProgressWheel.setProgress(messageVO.uploadProgress);
            if (messageVO.uploadProgress == 100) {
                viewHolder.sectorProgressWheel.setVisibility(View.GONE);
            }
            viewHolder.fileThumb.setAlpha(0.4f);
        } else {
            viewHolder.sectorProgressWheel.setVisibility(View.GONE);
            viewHolder.fileThumb.setAlpha(1f);
        }
        //初始化编辑按钮
        boolean isShowEditBtn = (extension.equals(FileTransferViewHelper.EXTENSION_NAME.doc)
                || extension.equals(FileTransferViewHelper.EXTENSION_NAME.docx)
                || extension.equals(FileTransferViewHelper.EXTENSION_NAME.xls)
                || extension.equals(FileTransferViewHelper.EXTENSION_NAME.xlsx)
                || extension.equals(FileTransferViewHelper.EXTENSION_NAME.ppt)
                || extension.equals(FileTransferViewHelper.EXTENSION_NAME.pptx));
        // This match is case-sensitive while setItemLogo ignores case, so "REPORT.DOCX" gets the
        // Word icon but no edit button.
        if (isShowEditBtn) {
            setFileEditVisible(viewHolder.itemView.getContext(), viewHolder.filePreview, viewHolder.fileEdit, true);
        } else {
            setFileEditVisible(viewHolder.itemView.getContext(), viewHolder.filePreview, viewHolder.fileEdit, false);
        }
        if (viewHolder.fileEdit != null) {
            // The listener is set on every bind so that a recycled row opens the message it
            // currently shows.
            viewHolder.fileEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A nonzero message status shows a "try again later" toast instead of opening
                    // the editor.
                    if (messageVO.status != 0) {
                        ToastUtil.showToast("系统开小差了～请稍后再试");
                    } else {
                        Intent intent = new Intent(v.getContext(), FileTransferDetailEditActivity.class);
                        // fileId may be null when the id cannot be found in the original message.
                        intent.putExtra("fileId", getFileIdFromMessageVO(messageVO));
                        intent.putExtra("fileName", content.getNodeName());
                        // NEW_TASK lets startActivity work even when the view's context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 编辑按钮显示与隐藏
     **/
    public void setFileEditVisible(Context context, TextView previewText, TextView editText, boolean isVisible) {
        // Both sizes are converted to pixels; at density 3.0, 12dp is 36px and 84dp is 252px.
        int marginStart = dpToPx(context, 12);//margin start
        int width_92 = dpToPx(context, 84);
        // When visible, preview and edit each get width 0 with weight 1, so they split the row
        // equally with a 12dp gap before the edit button. When hidden, the preview gets a fixed
        // width of 84dp. Both branches install LinearLayout.LayoutParams, so the two views must
        // sit in a LinearLayout.
        if (isVisible) {
            editText.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams previewTextParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            previewText.setLayoutParams(previewTextParams);
            LinearLayout.LayoutParams editBtnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            editBtnParams.setMarginStart(marginStart);
            editText.setLayoutParams(editBtnParams);
        } else {
            editText.setVisibility(View.GONE);
            LinearLayout.LayoutParams previewTextParams = new LinearLayout.LayoutParams(width_92, ViewGroup.LayoutParams.MATCH_PARENT);
            previewText.setLayoutParams(previewTextParams);
        }
    }

    /**
     * Serializes originMessage with fastjson and reads originalData.fileMeta.id from the parsed
     * object, so it works whatever the concrete message class is. Long and Integer ids are widened
     * to Long, and a numeric String is parsed, so "42" gives 42L. A missing level or another type
     * falls through to null; an unparsable string is caught, logged, and also gives null.
     */
    public static Long getFileIdFromMessageVO(MessageVO<File> messageVO) {
        if (messageVO != null && messageVO.originMessage != null) {
            try {
                Object originMessage = messageVO.originMessage;
                JSONObject msg = JSON.parseObject(JSON.toJSONString(originMessage));
                if (msg != null) {
                    JSONObject originalData = msg.getJSONObject("originalData");
                    if (originalData != null) {
                        JSONObject fileDesc = originalData.getJSONObject("fileMeta");
                        if (fileDesc != null) {
                            Object fileIdObj = fileDesc.get("id");
                            // fastjson stores small integers as Integer and larger ones as Long,
                            // hence both branches.
                            if (fileIdObj instanceof Long) {
                                return (Long) fileIdObj;
                            } else if (fileIdObj instanceof Integer) {
                                return ((Integer) fileIdObj).longValue();
                            } else if (fileIdObj instanceof String) {
                                return Long.parseLong((String) fileIdObj);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("FileMessageView", "Error getting file id: " + e.getMessage());
            }
        }
        return null;
    }

    // dp转化成像素
    private int dpToPx(Context context, float dp) {
        // applyDimension returns a float and the cast truncates it: 12dp at density 2.625 is 31.5
        // and becomes 31px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Looks up the row's views once per holder; findViewById yields null for any id the layout
     * lacks.
     */
    public static class FileMessageViewHolder extends RecyclerView.ViewHolder {

        public TextView fileThumb;
        public TextView fileTitle;
        public TextView fileSize;
        public TextView fileEdit;
        public TextView filePreview;
        public SectorProgressWheel sectorProgressWheel;

        public FileMessageViewHolder(View itemView) {
            super(itemView);
            fileThumb = itemView.findViewById(R.id.aliwx_file_image_thumb);
            fileTitle = itemView.findViewById(R.id.aliwx_file_title);
            fileSize = itemView.findViewById(R.id.aliwx_file_size);
            fileEdit = itemView.findViewById(R.id.file_edit);
            filePreview = itemView.findViewById(R.id.file_preview);
            sectorProgressWheel = (SectorProgressWheel) itemView.findViewById(R.id.progress);
        }
    }
}

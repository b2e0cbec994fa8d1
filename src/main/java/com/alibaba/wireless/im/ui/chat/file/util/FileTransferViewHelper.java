/*
 * Chooses the icon drawn in a file row's thumbnail from the file extension, and formats byte
 * counts for display. setItemLogo compares the extension ignoring case. pdf, doc/docx and xls/xlsx
 * get full logo drawables with no text, ppt/pptx get a yellow background labelled "PPT", and
 * anything else gets the generic logo with empty text. bytes2KOrM picks the largest unit among GB
 * and MB whose value reaches 1, and otherwise falls back to KB.
 */
package com.alibaba.wireless.im.ui.chat.file.util;

import com.alibaba.wireless.im.ui.chat.file.adapter.FileMessageView;
import com.alibaba.wireless.seller.R;

import java.math.BigDecimal;

public class FileTransferViewHelper {

    /**
     * Lower-case extension names. FileMessageView compares against them exactly, while setItemLogo
     * ignores case.
     */
    public interface EXTENSION_NAME {
        String otf = "otf";
        String pdf = "pdf";
        String ai = "ai";
        String pages = "pages";
        String sketch = "sketch";
        String pptx = "pptx";
        String ppt = "ppt";
        String psd = "psd";
        String key = "key";
        String doc = "doc";
        String docx = "docx";
        String numbers = "numbers";
        String xlsx = "xlsx";
        String xls = "xls";

        String txt = "txt";
        String zip = "zip";
    }

    public interface EXTENSION_LOGO {
        int pdf = R.drawable.aliwx_ft_item_logo_pdf;
        int doc = R.drawable.aliwx_ft_item_logo_doc;
        int xlsx = R.drawable.aliwx_ft_item_logo_xlsx;
        int other = R.drawable.aliwx_ft_item_logo_other;
    }

    /**
     * Background drawables that pair with the EXTENSION_LOGO_TEXT labels drawn on top of them.
     */
    public interface EXTENSION_LOGO_BG {
        int pdf = R.drawable.aliwx_ft_item_logo_bg_red;
        int ai = R.drawable.aliwx_ft_item_logo_bg_yellow;
        int pages = R.drawable.aliwx_ft_item_logo_bg_yellow;
        int sketch = R.drawable.aliwx_ft_item_logo_bg_yellow;
        int pptx = R.drawable.aliwx_ft_item_logo_bg_yellow;
        int psd = R.drawable.aliwx_ft_item_logo_bg_blue;
        int key = R.drawable.aliwx_ft_item_logo_bg_blue;
        int doc = R.drawable.aliwx_ft_item_logo_bg_blue;
        int numbers = R.drawable.aliwx_ft_item_logo_bg_green;
        int xlsx = R.drawable.aliwx_ft_item_logo_bg_green;
        int txt = R.drawable.aliwx_ft_item_logo_bg_gray;
        int zip = R.drawable.aliwx_ft_item_logo_bg_zip;
        int otf = R.drawable.aliwx_ft_item_logo_bg_default;
    }

    public interface EXTENSION_LOGO_TEXT {
        String otf = "";
        String ai = "AI";
        String pdf = "PDF";
        String pages = "PGS";
        String sketch = "SKE";
        String pptx = "PPT";
        String psd = "PS";
        String key = "KEY";
        String doc = "DOC";
        String numbers = "NUM";
        String xlsx = "EXC";
        String txt = "TXT";
        String zip = "";
    }

    /**
     * extension must be non-null; an empty string falls through to the generic branch.
     */
    public static void setItemLogo(FileMessageView.FileMessageViewHolder viewHolder, String extension) {
        if (extension.equalsIgnoreCase(EXTENSION_NAME.pdf)) {
            // Every branch sets both text and background, so a recycled holder never keeps the
            // "PPT" label of an earlier file.
            viewHolder.fileThumb.setText("");
            viewHolder.fileThumb.setBackgroundResource(EXTENSION_LOGO.pdf);
        } else if (extension.equalsIgnoreCase(EXTENSION_NAME.pptx) || extension.equalsIgnoreCase(EXTENSION_NAME.ppt)) {
            viewHolder.fileThumb.setBackgroundResource(EXTENSION_LOGO_BG.pptx);
            viewHolder.fileThumb.setText(EXTENSION_LOGO_TEXT.pptx);
        } else if (extension.equalsIgnoreCase(EXTENSION_NAME.doc) || extension.equalsIgnoreCase(EXTENSION_NAME.docx)) {
            viewHolder.fileThumb.setText("");
            viewHolder.fileThumb.setBackgroundResource(EXTENSION_LOGO.doc);
        } else if (extension.equalsIgnoreCase(EXTENSION_NAME.xlsx) || extension.equalsIgnoreCase(EXTENSION_NAME.xls)) {
            viewHolder.fileThumb.setText("");
            viewHolder.fileThumb.setBackgroundResource(EXTENSION_LOGO.xlsx);
        } else {
            viewHolder.fileThumb.setBackgroundResource(EXTENSION_LOGO.other);
            viewHolder.fileThumb.setText(EXTENSION_LOGO_TEXT.otf);
        }
    }

    /**
     * 将 byte字节转换成 kb/mb
     **/
    public static String bytes2KOrM(long bytes, int kScale, int mScale, int gScale) {
        int factor = 1024;
        BigDecimal byteBD = new BigDecimal(bytes);
        // 1024 cubed is 1,073,741,824, which still fits in an int.
        BigDecimal gbBD = new BigDecimal(factor * factor * factor);
        // GB and MB round down, so 1,610,612,736 bytes shows "1.5GB" and 1,048,575 bytes stays
        // below 1 MB.
        float gb = byteBD.divide(gbBD, gScale, BigDecimal.ROUND_DOWN)
                .floatValue();

        if (gb >= 1) {
            // The float is appended through Float.toString, so whole values keep one decimal, as
            // in "2.0GB".
            return gb + "GB";
        }
        BigDecimal mbBD = new BigDecimal(factor * factor);
        float mb = byteBD.divide(mbBD, mScale, BigDecimal.ROUND_DOWN)
                .floatValue();

        if (mb >= 1) {
            return mb + "MB";
        }
        BigDecimal kbBD = new BigDecimal(factor);
        // KB rounds up, so 100 bytes shows "0.1KB" rather than zero, 0 bytes shows "0.0KB", and
        // 1,048,575 bytes shows "1024.0KB".
        float k = byteBD.divide(kbBD, kScale, BigDecimal.ROUND_UP)
                .floatValue();

        return k + "KB";

    }
}

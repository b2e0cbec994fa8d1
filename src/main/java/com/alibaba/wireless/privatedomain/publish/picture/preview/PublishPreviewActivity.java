/*
 * Shows the picked pictures and videos full screen, lets the user page through them and delete
 * items. onCreate parses the JSON array in the "picList" extra into a list that PreviewAdapter
 * shares, opens on the "index" extra, and keeps an "n/total" label in step with the pager. A
 * delete goes through a confirm dialog that removes the current entry from the shared list and
 * notifies the adapter. finish() is overridden so that once anything has been deleted, the
 * remaining list goes back as JSON under "picList" with RESULT_OK; with no deletion, no result is
 * set.
 */
package com.alibaba.wireless.privatedomain.publish.picture.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.privatedomain.publish.components.PrivateDomainExitDialog;
import com.alibaba.wireless.privatedomain.publish.picture.PicItemBean;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.SpmManager;
import com.alibaba.wireless.util.ToastUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PublishPreviewActivity extends AlibabaBaseLibActivity {

    private TextView indexTv;
    private TextView deleteTv;
    private ViewPager2 viewPager2;

    private PreviewAdapter adapter;

    /**
     * Set only by a confirmed delete. finish() returns the edited list only when this is true, so
     * an untouched preview leaves the caller's result unset.
     */
    private boolean hasDelete = false;

    /**
     * The same instance the adapter reads. Every removal from it must be followed by an adapter
     * notification.
     */
    private List<PicItemBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String picList = getIntent().getStringExtra("picList");
        // A missing or empty extra ends the activity before any view is set up. finish() then sets
        // no result, because hasDelete is still false.
        if (TextUtils.isEmpty(picList)) {
            ToastUtil.showToast("数据错误");
            finish();
            return;
        }
        // Defaults to the first page when the extra is absent.
        int index = getIntent().getIntExtra("index", 0);
        list = JSON.parseArray(picList, PicItemBean.class);

        setContentView(R.layout.activity_publish_preview);

        viewPager2 = findViewById(R.id.viewpager);
        adapter = new PreviewAdapter(this, list);
        viewPager2.setAdapter(adapter);
        // Passing false jumps without the scroll animation, so the preview opens straight on the
        // requested item.
        viewPager2.setCurrentItem(index, false);

        indexTv = findViewById(R.id.index);
        // The label is one-based: index 2 in a list of 5 reads "3/5".
        indexTv.setText((index + 1) + "/" + list.size());

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the one-based label in step with swipes; the total is read afresh because
                // deletes shrink the list.
                indexTv.setText((position + 1) + "/" + list.size());
            }
        });

        deleteTv = findViewById(R.id.delete);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivateDomainExitDialog dialog = new PrivateDomainExitDialog(PublishPreviewActivity.this, R.style.choose_pic_dialog);
                dialog.setTitle("确认要删除这个素材吗？");
                dialog.setCancelBTN("取消", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        dialog.dismiss();
                        return null;
                    }
                });
                dialog.setConfirmBTN("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        dialog.dismiss();
                        hasDelete = true;
                        // The visible page is the item the user chose to delete.
                        int currentItem = viewPager2.getCurrentItem();
                        boolean isLast = false;
                        // This must be decided before the removal. For example, with 4 items,
                        // deleting position 3 makes isLast true.
                        if (currentItem == list.size() - 1) {
                            isLast = true;
                        }
                        list.remove(currentItem);
                        adapter.notifyItemRemoved(currentItem);
                        // notifyDataSetChanged rebinds every page, so the pages after the removed
                        // one are redrawn for their new positions.
                        adapter.notifyDataSetChanged();
                        // After the last item is deleted, the pager moves to the new last item:
                        // deleting position 3 of 4 leaves 3 items and selects position 2, which
                        // reads "3/3". Otherwise the following item slides into the same position
                        // and the label keeps its number with a smaller total. Deleting the only
                        // item sets currentItem to -1, and the label reads "0/0" just before
                        // finish.
                        if (isLast) {
                            currentItem = list.size() - 1;
                            viewPager2.setCurrentItem(currentItem, false);
                        }
                        indexTv.setText((currentItem + 1) + "/" + list.size());
                        // An emptied list closes the preview. Because hasDelete is set, the empty
                        // list goes back to the caller as the result.
                        if (list.size() <= 0) {
                            finish();
                        }
                        return null;
                    }
                });
                dialog.show();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden finish(), so deletions made so far are still
                // returned.
                finish();
            }
        });

        // Registers this page with SpmManager under its page name and a fixed spm value.
        SpmManager.getInstance().addSpmCnt("Page_PublishPreview", "a262eq.27241600.0.0", "custom");
    }

    /**
     * The result has to be set before super.finish(), because a result set afterwards does not
     * reach the caller.
     */
    @Override
    public void finish() {
        if (hasDelete) {
            Intent intent = new Intent();
            // Serialized from the same PicItemBean list that was parsed from the incoming
            // "picList", so the caller can parse the result the same way.
            intent.putExtra("picList", JSON.toJSONString(list));
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}

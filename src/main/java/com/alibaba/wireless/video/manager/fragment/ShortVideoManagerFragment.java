/*
 * Lists the seller's published short videos from VideoRequestApi one page at a time, starting from
 * page 0 in onCreateView and fetching the next page when the list is scrolled to its bottom while
 * fewer items are held than the server's total. A sequence number lets refresh restart from page 0
 * while an older request is still out, and answers of older requests are then ignored. Each row
 * shows cover, duration, title, time, source and a state coloured by outcome; tapping a published
 * video opens its link, and the delete button confirms, asks the server and removes the row on
 * success.
 */
package com.alibaba.wireless.video.manager.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.V5RequestListener;
import com.alibaba.wireless.video.manager.mtop.DeleteShortVideoResponse;
import com.alibaba.wireless.video.manager.mtop.SVManageListResponse;
import com.alibaba.wireless.video.shortvideo.R;
import com.alibaba.wireless.video.shortvideo.mtop.VideoRequestApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The short-video management tab: the seller's published videos page by page (the next page when
 * the list is scrolled to its end), each with its state and a delete button.
 */
public class ShortVideoManagerFragment extends Fragment {
    private Context context;
    private final List<SVManageListResponse.OfferDesc> list = new ArrayList<>();
    private final ManageAdapter adapter = new ManageAdapter();
    private TextView emptyTv;
    /**
     * Number of the last page that arrived with data; failed or ignored answers leave it
     * unchanged.
     */
    private long pageNo = 0;
    /**
     * Total video count from the last response, lowered by one for each successful delete.
     */
    private int totalNum;
    /**
     * Blocks overlapping load calls; refresh clears it to force a new request.
     */
    private boolean loading;
    /**
     * Incremented by each load; only the answer whose seq matches the latest value is applied.
     */
    private int loadSeq;

    public void setContext(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_short_video_manager, container, false);
        emptyTv = root.findViewById(R.id.manager_empty);
        RecyclerView recyclerView = root.findViewById(R.id.manager_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads more only when scrolling down, the list cannot move further down and items
                // remain, e.g. 20 held of totalNum 45 requests pageNo + 1.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && list.size() < totalNum) {
                    load(pageNo + 1);
                }
            }
        });
        load(0);
        return root;
    }

    /**
     * Loads the list again from its first page, e.g. after a video was published.
     */
    public void refresh() {
        // Without a view there is no list to reload; onCreateView will request page 0 itself.
        if (getView() != null) {
            // Cleared so load does not return early on a request still in flight; that older
            // request's answer is then discarded by the seq check.
            loading = false;
            load(0);
        }
    }

    private void load(final long page) {
        if (loading) {
            return;
        }
        loading = true;
        // E.g. page 1 is out with seq 3, refresh sends page 0 with seq 4, so the page 1 answer
        // returns at the check below without touching the list.
        final int seq = ++loadSeq;
        VideoRequestApi.svManageList(page, new V5RequestListener<SVManageListResponse.Data>() {
            @Override
            public void onUIDataArrive(Object userObject, SVManageListResponse.Data data) {
                // A stale answer also leaves loading set, since the newer request still owns it
                // until its own answer arrives.
                if (seq != loadSeq) {
                    return;
                }
                loading = false;
                // Without a view the empty hint and adapter are not touched.
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    // A first-page answer replaces the list, so a refresh shows current data
                    // instead of appending to the old rows.
                    if (page == 0) {
                        list.clear();
                    }
                    if (data.list != null) {
                        list.addAll(data.list);
                    }
                    pageNo = page;
                    totalNum = data.totalNum;
                    adapter.notifyDataSetChanged();
                }
                // A null response shows the failure text, otherwise the no-videos text; either
                // shows only when the list is empty.
                emptyTv.setText(data == null ? "加载失败，请稍后再试" : "还没有发布过短视频");
                emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUIProgress(Object userObject, String type, int progress, int total) {
            }
        });
    }

    private void delete(final SVManageListResponse.OfferDesc item) {
        // The delete request is sent only from the positive button; cancel just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage("确定删除这条短视频吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VideoRequestApi.deleteShortVideo(item.shortVideoId, new V5RequestListener<DeleteShortVideoResponse.Data>() {
                            @Override
                            public void onUIDataArrive(Object userObject, DeleteShortVideoResponse.Data data) {
                                // Only a non-null answer whose result is true counts as deleted;
                                // anything else shows the failure toast and keeps the row.
                                if (data != null && data.result) {
                                    // Removes the first list element equal to item, the object
                                    // bound to the row that was tapped.
                                    list.remove(item);
                                    // Keeps the total in step with the list, e.g. 20 held of 45
                                    // becomes 19 of 44, so the scroll check compares like with
                                    // like.
                                    totalNum--;
                                    adapter.notifyDataSetChanged();
                                    // The empty hint text is left as set by the last load; only
                                    // its visibility follows the list here.
                                    emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                    ToastUtil.showToast("删除成功");
                                } else {
                                    ToastUtil.showToast("删除失败");
                                }
                            }

                            @Override
                            public void onUIProgress(Object userObject, String type, int progress, int total) {
                            }
                        });
                    }
                })
                .show();
    }

    private class ManageAdapter extends RecyclerView.Adapter<ManageHolder> {
        private final ImageService imageService = ServiceManager.get(ImageService.class);

        @NonNull
        @Override
        public ManageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ManageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_manage, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ManageHolder holder, int position) {
            final SVManageListResponse.OfferDesc item = list.get(position);
            imageService.bindImage(holder.cover, item.coverImg);
            holder.duration.setText(item.duration);
            holder.title.setText(item.title);
            holder.time.setText(item.time);
            holder.source.setText(item.sourceTypeTitle);
            holder.state.setText(item.shortVideoStateTitle);
            // Published green, in review orange, failed red.
            holder.state.setTextColor(item.success() ? Color.parseColor("#25A55B")
                    : item.fail() ? Color.parseColor("#FF3C24") : Color.parseColor("#FF6000"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only videos in the published state with a non-empty link open; rows in
                    // review or failed ignore taps.
                    if (item.success() && !TextUtils.isEmpty(item.nativeUrl)) {
                        Nav.from(null).to(Uri.parse(item.nativeUrl));
                    }
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion goes through the confirmation dialog rather than removing the row
                    // at once.
                    delete(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private static class ManageHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView duration;
        final TextView title;
        final TextView time;
        final TextView source;
        final TextView state;
        final View delete;

        ManageHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.manage_cover);
            duration = itemView.findViewById(R.id.manage_duration);
            title = itemView.findViewById(R.id.manage_title);
            time = itemView.findViewById(R.id.manage_time);
            source = itemView.findViewById(R.id.manage_source);
            state = itemView.findViewById(R.id.manage_state);
            delete = itemView.findViewById(R.id.manage_delete);
        }
    }
}

/*
 * Shows cached log entries in a RecyclerView, with buttons to clear them, switch the panel's
 * height and switch a white background on and off. While attached to a window it binds to the
 * shared MUSLogCache data source and registers as its change listener. Each change redraws the
 * whole list and scrolls to the last entry. Detaching, including a temporary detach, unregisters
 * the listener and drops the adapter, and reattaching rebuilds both, so a detached view keeps no
 * subscription.
 */
package com.taobao.android.muise_sdk.tool.log;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.R;

/**
 * Log View Frame.
 */
public class MUSLogView extends LinearLayout implements BaseDataSource.OnDataChangeListener {

    /**
     * Null while detached; set from the singleton cache in onAttach.
     */
    private LogDataSource dataSource;
    private LogAdapter adapter;
    private RecyclerView recyclerView;

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public MUSLogView(@NonNull Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        inflate(getContext(), R.layout.mus_view_log_window, this);
        init();
    }

    private void init() {
        recyclerView = findViewById(R.id.rv_log);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Clear.
        findViewById(R.id.btn_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a click arriving while detached, when no source is bound.
                if (dataSource != null) {
                    dataSource.clear();
                }
            }
        });

        // Size Policy.
        findViewById(R.id.btn_size).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    // Switches between full parent height and a fixed 290dp. For example, on a
                    // screen with density 3, 290dp becomes 870 pixels.
                    if (layoutParams.height != LayoutParams.MATCH_PARENT) {
                        layoutParams.height = LayoutParams.MATCH_PARENT;
                    } else {
                        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290, getResources().getDisplayMetrics());
                    }
                    requestLayout();
                    // Keeps the newest entry in view after the resize.
                    recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                }
            }
        });

        findViewById(R.id.btn_trans).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any background counts as present here, not only the white one, so one tap
                // removes it and the next restores white.
                if (getBackground() != null) {
                    setBackgroundDrawable(null);
                } else {
                    setBackgroundColor(Color.WHITE);
                }
            }
        });
    }

    /**
     * Runs on each attach and each temporary reattach and creates a fresh adapter each time, which
     * then reads from the newly bound source.
     */
    private void onAttach() {
        dataSource = MUSLogCache.getInstance().getDataSource();
        dataSource.addOnDataChangeListener(this);
        adapter = new LogAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter is cleared first so RecyclerView stops binding rows before dataSource becomes
     * null, since onBindViewHolder reads it without a null check.
     */
    private void onDetach() {
        recyclerView.setAdapter(null);
        if (dataSource != null) {
            dataSource.removeDataChangeListener(this);
            dataSource = null;
        }
        adapter = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetach();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        onDetach();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        onAttach();
    }

    @Override
    public void onChange() {
        // The adapter is null while detached, so a notification posted before detach but run after
        // it is ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Scrolls to the last index; for example, 100 items gives position 99.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Add a close-button click listener.
     *
     * @param listener click listener.
     */
    public void setOnCloseClickListener(OnClickListener listener) {
        findViewById(R.id.btn_close).setOnClickListener(listener);
    }

    /**
     * As an inner class, it reads the enclosing view's dataSource on every call, so it always
     * follows whichever source is currently bound.
     */
    private class LogAdapter extends RecyclerView.Adapter<MUSLogViewHolder> {

        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
        }

        LogAdapter() {

        }

        @NonNull
        @Override
        public MUSLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MUSLogViewHolder(getContext(), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MUSLogViewHolder holder, int position) {
            holder.bind(dataSource.getItem(position));
        }

        @Override
        public int getItemCount() {
            // Reports zero while detached, so the list renders empty.
            return dataSource == null ? 0 : dataSource.size();
        }

    }
}

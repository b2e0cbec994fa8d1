// Stand-in for the DinamicX renderer's slider view: a horizontal RecyclerView of the slider's pages whose
// current index is the first page shown.
package com.taobao.android.dinamicx.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DXNativeAutoLoopRecyclerView extends RecyclerView {

    public DXNativeAutoLoopRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public int getCurrentIndex() {
        int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        return Math.max(first, 0);
    }
}

/*
 * Runs two floating debug windows that are shared across the app: a small draggable buoy and a
 * taller log panel. Both are built on the top activity through the float-cell library. Tapping the
 * buoy dismisses it and opens the log panel, and the panel's hide button hides the panel and
 * builds a new buoy. addLogMsg posts messages to the panel's adapter. While gray mode is on and no
 * adapter exists, it buffers them in store instead, and the next message after the panel appears
 * flushes that buffer. All state is static, so the process holds one set of references.
 */
package com.alibaba.wireless.rehoboam.debug;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.floatcell.adapter.ICellContainerAdapter;
import com.alibaba.wireless.floatcell.container.DefaultCellContainer;
import com.alibaba.wireless.floatcell.core.FloatCell;
import com.alibaba.wireless.floatcell.core.FloatConfig;
import com.alibaba.wireless.floatcell.core.ICellContainer;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.application.common.ApmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RHBDebugBuoy {

    /**
     * When true, addLogMsg formats and buffers messages even before any log panel has been built.
     */
    private static boolean isGrayFlag = false;

    private static FloatCell floatCell;
    private static FloatCell floatCellLog;
    private static View floatCellViewLog;
    /**
     * This field has the same name as its class. In expressions, Java resolves the name to this
     * field, so RHBDebugLogAdapter.addItem calls the field's instance, while in a declaration the
     * name still means the class. The field is set when a panel's view is created.
     */
    private static RHBDebugLogAdapter RHBDebugLogAdapter;
    /**
     * Buffer for messages that arrive in gray mode before an adapter exists. It stays null until
     * setRhbGray runs, and the capacity of 100 is only an initial size, not a limit.
     */
    private static List<String> store;

    public static void showDebug(final Boolean flag) {
        // The work is posted through Handler_, so it runs later, not on the caller's stack.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                showDebugWindow(flag);
                // false also dismisses the log panel and clears its references, so the next
                // showDebugLog builds a new panel.
                if (!flag) {
                    closeDebugLog();
                }
            }
        });
    }

    /**
     * true builds and starts a new buoy cell on every call and overwrites floatCell; false
     * dismisses the current buoy if there is one. Both the buoy's tap handler and the log panel's
     * hide button call this.
     */
    private static void showDebugWindow(Boolean flag) {
        if (flag) {
            FloatConfig floatConfig = new FloatConfig.Builder()
                    // 是否全局显示
                    .setGlobal(true)
                    // 设置优先级
                    .setPriority(10)
                    // 设置Cell的初始位置
                    .setPosition(-10f, 300f)
                    // 设置大小
                    .setSize(DisplayUtil.dipToPixel(50), DisplayUtil.dipToPixel(50))
                    // 设置Cell创建完成后是否立即显示
                    .isShowNow(true)
                    // 设置Cell的显示隐藏
                    .setVisible(true)
                    .setDraggable(true)
                    .build();

            Activity topActivity = ApmManager.getTopActivity();
            // Without a top activity nothing is built, and floatCell keeps its previous value.
            if (topActivity == null) {
                return;
            }

            floatCell = new FloatCell.Builder(topActivity, floatConfig).setContainerAdapter(new ICellContainerAdapter() {
                @Override
                public ICellContainer onCreate(Activity context, FloatConfig floatConfig, Handler handler) {
                    return new DefaultCellContainer(floatConfig, handler) {
                        @Override
                        public void onStart(Activity context) {
                            super.onStart(context);
                            // The buoy view is inflated and attached only when the container
                            // starts, not when the cell is built.
                            addContentViewToRoot(createView(context));
                        }

                        private View createView(Activity context) {
                            View debugBuoy = LayoutInflater.from(context).inflate(R.layout.buoy_window_debug, null);
                            debugBuoy.findViewById(R.id.rhb_debug).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tap first dismisses the buoy and then shows the log
                                    // panel, reusing the existing panel or building a new one.
                                    showDebugWindow(false);
                                    showDebugLog();
                                }
                            });
                            return debugBuoy;
                        }

                        @Override
                        public Object getRenderHand() {
                            return null;
                        }
                    };
                }
            }).build();
            // 显示Cell
            floatCell.start();
        } else {
            if (floatCell != null) {
                floatCell.dismiss();
            }
        }
    }

    /**
     * Builds the log panel on the top activity, full parent width and 400dp tall. Later calls only
     * make the existing view visible again.
     */
    public static void showDebugLog() {
        FloatConfig floatConfig = new FloatConfig.Builder()
                // 是否全局显示
                .setGlobal(true)
                // 设置优先级
                .setPriority(10)
                // 设置Cell的初始位置
                .setPosition(0f, -15f)
                // 设置大小
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(400))
                // 设置Cell创建完成后是否立即显示
                .isShowNow(true)
                // 设置Cell的显示隐藏
                .setVisible(true)
                .build();

        Activity topActivity = ApmManager.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Both references are set only after a panel's view has been created, and closeDebugLog
        // clears both, so this path brings back a hidden panel instead of stacking a second one.
        if (floatCellLog != null && floatCellViewLog != null) {
            floatCellViewLog.setVisibility(View.VISIBLE);
            return;
        }

        floatCellLog = new FloatCell.Builder(topActivity, floatConfig).setContainerAdapter(new ICellContainerAdapter() {
            @Override
            public ICellContainer onCreate(Activity context, FloatConfig floatConfig, Handler handler) {
                return new DefaultCellContainer(floatConfig, handler) {
                    @Override
                    public void onStart(Activity context) {
                        super.onStart(context);
                        addContentViewToRoot(createView(context));
                    }

                    private View createView(Activity context) {
                        View debugBuoyLog = LayoutInflater.from(context).inflate(R.layout.buoy_log_window_debug, null);
                        // Stored in a static field so that hideDebugLog and the reuse check above
                        // can reach the panel's view.
                        floatCellViewLog = debugBuoyLog;
                        RecyclerView recyclerView = debugBuoyLog.findViewById(R.id.debug_log_list);
                        // 布局管理器
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        // 初始化自定义的适配器
                        RHBDebugLogAdapter debugLogAdapter = new RHBDebugLogAdapter(new ArrayList<String>());
                        recyclerView.setAdapter(debugLogAdapter);
                        // 设置布局管理器
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // Setting the adapter here is what switches addLogMsg from buffering
                        // messages to posting them to the panel.
                        RHBDebugLogAdapter = debugLogAdapter;
                        debugBuoyLog.findViewById(R.id.window_hidden).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The panel is hidden, not dismissed, so showDebugLog can show it
                                // again with its log intact.
                                hideDebugLog();
                                showDebugWindow(true);
                            }
                        });

                        EditText editText = debugBuoyLog.findViewById(R.id.search_text);
                        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Android reports IME_NULL as the action id when the Enter key
                                // triggers the action, so Enter runs the same search as the
                                // button. Returning false leaves the default handling in place.
                                if (actionId == EditorInfo.IME_NULL) {
                                    debugLogAdapter.searchString(editText.getText().toString());
                                }
                                return false;
                            }
                        });
                        debugBuoyLog.findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                debugLogAdapter.searchString(editText.getText().toString());
                            }
                        });
                        debugBuoyLog.findViewById(R.id.window_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty key makes the adapter show the full log again, and the
                                // box is cleared to match.
                                debugLogAdapter.searchString("");
                                editText.setText("");
                            }
                        });
                        debugBuoyLog.findViewById(R.id.window_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empties both the full list and the filtered list that the
                                // adapter holds.
                                debugLogAdapter.clearAllItem();
                            }
                        });
                        return debugBuoyLog;
                    }

                    @Override
                    public Object getRenderHand() {
                        return null;
                    }
                };
            }
        }).build();
        // 显示Cell
        floatCellLog.start();
    }

    public static void hideDebugLog() {
        if (floatCellViewLog != null) {
            floatCellViewLog.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses only when a panel exists. The adapter field is left set, so addLogMsg keeps
     * posting to the old adapter.
     */
    private static void closeDebugLog() {
        if (floatCellLog != null) {
            floatCellLog.dismiss();
            floatCellLog = null;
            floatCellViewLog = null;
        }

    }

    /**
     * Appends each non-empty extra as ;key=value, always in the order mtopResult, nativeDecision,
     * nativeResult, decisionResult, finallyResult, and ignores any other keys. For example, msg
     * "hit" with nativeResult=1 and finallyResult=0 becomes "hit;nativeResult=1;finallyResult=0".
     */
    public static void addLogMsg(String msg, Map<String, String> msgExtra) {
        // Nothing happens unless a panel adapter exists or gray mode is on.
        if (RHBDebugLogAdapter != null || isGrayFlag) {
            if (msgExtra != null && msgExtra.size() > 0) {
                if (!TextUtils.isEmpty(msgExtra.get("mtopResult"))) {
                    msg += ";" + "mtopResult" + "=" + msgExtra.get("mtopResult");
                }
                if (!TextUtils.isEmpty(msgExtra.get("nativeDecision"))) {
                    msg += ";" + "nativeDecision" + "=" + msgExtra.get("nativeDecision");
                }
                if (!TextUtils.isEmpty(msgExtra.get("nativeResult"))) {
                    msg += ";" + "nativeResult" + "=" + msgExtra.get("nativeResult");
                }
                if (!TextUtils.isEmpty(msgExtra.get("decisionResult"))) {
                    msg += ";" + "decisionResult" + "=" + msgExtra.get("decisionResult");
                }
                if (!TextUtils.isEmpty(msgExtra.get("finallyResult"))) {
                    msg += ";" + "finallyResult" + "=" + msgExtra.get("finallyResult");
                }
            }
            if (RHBDebugLogAdapter != null) {
                // msg is reassigned above, so the anonymous Runnable needs a final copy.
                final String finalInfo = msg;
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Buffered messages are passed in arrival order to addAllItem together
                        // with this one, and then the buffer is emptied, so the flush happens only
                        // when a later message arrives.
                        if (store != null && store.size() > 0) {
                            store.add(finalInfo);
                            RHBDebugLogAdapter.addAllItem(store);
                            store.clear();
                        } else {
                            RHBDebugLogAdapter.addItem(finalInfo);
                        }
                    }
                });
            } else {
                // With gray mode on and no adapter yet, the message waits in store until an
                // adapter exists.
                if (store != null) {
                    store.add(msg);
                }
            }
        }
    }

    public static void setRhbGray(boolean gray) {
        isGrayFlag = gray;
        // The buffer is created on the first call whatever value is passed. Later calls only
        // change the flag and keep any buffered messages.
        if (store == null) {
            store = new ArrayList<>(100);
        }
    }
}

/*
 * Pushes new JSON data into the runtime context of a DinamicX widget tree, re-renders the tree,
 * and lists the nodes that carry a ref along with their exported methods. render replaces the root
 * context's data and refresh merges into it. Both choose a node to render, the given node on reset
 * and the root otherwise, and pass it to renderTemplate. renderTemplate either hands a template
 * node to its recycler ancestor, or resets flags on the tree and runs the render pipeline from the
 * topmost ancestor. getMethods walks the tree from the root, going into view pager items instead
 * of children.
 */
package com.alibaba.wireless.cyber.v2.dx.muise;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRenderOptions;
import com.taobao.android.dinamicx.DXRenderPipeline;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.widget.DXLayout;
import com.taobao.android.dinamicx.widget.DXRecyclerLayout;
import com.taobao.android.dinamicx.widget.DXTemplateWidgetNode;
import com.taobao.android.dinamicx.widget.DXViewPager;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.util.List;
import java.util.Map;

public class DXWidgetUtil {
    /**
     * Replaces the data of the root node's runtime context with data, then re-renders. If data is
     * null and a context object exists, that object is left empty. Nothing renders when widgetNode
     * is null or has no root.
     */
    public static void render(JSONObject data, DXWidgetNode widgetNode, boolean needReset) {
        if (widgetNode == null) {
            return;
        }
        DXWidgetNode rootWidgetNode = widgetNode.queryRootWidgetNode();
        if (rootWidgetNode != null) {
            DXRuntimeContext dxRuntimeContext = rootWidgetNode.getDXRuntimeContext();
            if (dxRuntimeContext != null) {
                JSONObject oldData = dxRuntimeContext.getData();
                if (oldData != null) {
                    // The existing object is cleared and refilled in place, so anything holding it
                    // sees the new values. The clear is skipped when data is that same object,
                    // because clearing it would empty the source before putAll.
                    if (oldData != data) {
                        oldData.clear();
                    }
                    if (data != null) {
                        oldData.putAll(data);
                    }
                } else {
                    dxRuntimeContext.setData(data);
                }
            }
        }
        DXWidgetNode renderWidget = rootWidgetNode;
        // on reset only the given node is re-rendered, otherwise the whole root
        if (needReset) {
            renderWidget = widgetNode;
        }
        renderTemplate(renderWidget, rootWidgetNode, needReset);
    }

    /**
     * Merges data into the root context's data key by key: keys in data overwrite, and all other
     * keys stay. Unlike render, null data returns early and nothing is rendered.
     */
    public static void refresh(JSONObject data, DXWidgetNode widgetNode, boolean needReset) {
        if (widgetNode == null || data == null) {
            return;
        }
        DXWidgetNode rootWidgetNode = widgetNode.queryRootWidgetNode();
        if (rootWidgetNode != null) {
            DXRuntimeContext dxRuntimeContext = rootWidgetNode.getDXRuntimeContext();
            if (dxRuntimeContext != null) {
                JSONObject oldData = dxRuntimeContext.getData();
                if (oldData != null) {
                    for (Map.Entry<String, Object> entry : data.entrySet()) {
                        if (entry != null) {
                            oldData.put(entry.getKey(), entry.getValue());
                        }
                    }
                } else {
                    dxRuntimeContext.setData(data);
                }
            }
        }
        DXWidgetNode renderWidget = rootWidgetNode;
        // on reset only the given node is re-rendered, otherwise the whole root
        if (needReset) {
            renderWidget = widgetNode;
        }
        renderTemplate(renderWidget, rootWidgetNode, needReset);
    }

    /**
     * The two paths differ. If the root sits inside a template node, that node is marked and the
     * nearest recycler-layout ancestor updates it as an item; if there is no such ancestor,
     * nothing renders. Otherwise, flags are reset up the ancestor chain and over renderWidget's
     * subtree, and the pipeline renders from the topmost ancestor.
     */
    private static void renderTemplate(DXWidgetNode renderWidget, DXWidgetNode rootWidgetNode, boolean needReset) {
        if (renderWidget == null || rootWidgetNode == null) {
            return;
        }
        DXRuntimeContext dxRuntimeContext = renderWidget.getDXRuntimeContext();
        if (dxRuntimeContext == null) {
            return;
        }
        if (rootWidgetNode.getParentWidget() instanceof DXTemplateWidgetNode) {
            DXTemplateWidgetNode dxTemplateWidgetNode = (DXTemplateWidgetNode) rootWidgetNode.getParentWidget();
            dxTemplateWidgetNode.updateRefreshType(1);
            clearInitFlag(dxTemplateWidgetNode, needReset);

            DXWidgetNode current = dxTemplateWidgetNode;
            while (current.getParentWidget() != null) {
                if (current.getParentWidget() instanceof DXRecyclerLayout) {
                    ((DXRecyclerLayout) current.getParentWidget()).updateItem(dxTemplateWidgetNode);
                    return;
                }
                current = current.getParentWidget();
            }
        } else {
            DXWidgetNode dxParentWidget = clearInitFlagForParent(renderWidget, needReset);
            clearInitFlag(renderWidget, needReset);
            renderWidget(dxParentWidget, dxRuntimeContext.getRootView(), dxRuntimeContext);
        }
    }

    /**
     * Climbs the parent chain recursively, changing stat flags on each ancestor but not on the
     * starting node, and returns the topmost node. For C under B under A, B and A get the flags
     * and A is returned; with reset, A's refresh type is set to 1. A node with no parent is
     * returned unchanged.
     */
    public static DXWidgetNode clearInitFlagForParent(DXWidgetNode dxWidgetNode, boolean reset) {
        if (dxWidgetNode == null) {
            return null;
        }
        DXWidgetNode parentWidget = dxWidgetNode.getParentWidget();
        if (parentWidget != null) {
            parentWidget.setStatFlag(16384);
            parentWidget.unsetStatFlag(8);
            parentWidget.unsetStatFlag(32);
            return clearInitFlagForParent(parentWidget, reset);
        } else {
            if (reset) {
                dxWidgetNode.updateRefreshType(1);
            }
            return dxWidgetNode;
        }
    }

    /**
     * Prepares a subtree for re-render by making each node visible and adjusting its stat flags. A
     * layout may first rebuild its children from its origin items, and then the recursion walks
     * the current children.
     */
    public static void clearInitFlag(DXWidgetNode dxWidgetNode, boolean reset) {
        if (dxWidgetNode == null) {
            return;
        }
        dxWidgetNode.setVisibility(View.VISIBLE);
        dxWidgetNode.unsetStatFlag(2);
        dxWidgetNode.setStatFlag(1);

        dxWidgetNode.setStatFlag(4);

        dxWidgetNode.setStatFlag(256);
        dxWidgetNode.unsetStatFlag(2048);
        dxWidgetNode.unsetStatFlag(4096);

        // Without reset, flag 4, which was set just above, is cleared again, so it stays set only
        // on reset passes.
        if (!reset) {
            dxWidgetNode.setStatFlag(16384);
            dxWidgetNode.unsetStatFlag(4);
            dxWidgetNode.unsetStatFlag(32);
        }
        if (dxWidgetNode instanceof DXLayout) {
            DXLayout dxLayout = (DXLayout) dxWidgetNode;
            List<DXWidgetNode> originChildren = dxLayout.getOriginItems();
            if (originChildren != null && !originChildren.isEmpty()) {
                // Children are rebuilt from the origin items when the layout has none, or when it
                // handles list data and that list is non-empty. Existing children are removed
                // first, so none are duplicated.
                boolean needInitChildren = dxWidgetNode.getChildren() == null || dxWidgetNode.getChildren().isEmpty()
                        || (dxLayout.isHandleListData() && dxLayout.getListData() != null && !dxLayout.getListData().isEmpty());
                if (needInitChildren) {
                    dxWidgetNode.removeAllChild();
                    for (DXWidgetNode originChild : originChildren) {
                        dxWidgetNode.addChild(originChild, false);
                    }
                }
            }
        }
        // This loop runs after any rebuild, so freshly added origin children get the same flags.
        for (int i = 0; i < dxWidgetNode.getChildrenCount(); i++) {
            DXWidgetNode child = dxWidgetNode.getChildAt(i);
            clearInitFlag(child, reset);
        }
    }

    /**
     * Runs the render pipeline for the given node against the root view's flattened tree.
     */
    private static void renderWidget(DXWidgetNode dxRootWidgetNode, DXRootView rootView, DXRuntimeContext dxRuntimeContext) {
        if (dxRootWidgetNode == null) {
            return;
        }
        if (dxRuntimeContext == null || rootView == null) {
            return;
        }
        DXRenderPipeline dxRenderPipeline = dxRuntimeContext.getDxRenderPipeline();
        if (dxRenderPipeline != null) {
            // The pipeline gets a context cloned onto the node being rendered, while the width and
            // height specs come from the caller's context. Stages 2 through 9 are run.
            DXRuntimeContext dxWidgetContext = dxRootWidgetNode.getDXRuntimeContext().cloneWithWidgetNode(dxRootWidgetNode);
            DXRenderOptions renderOptions = new DXRenderOptions.Builder()
                    .withIsControlEvent(true)
                    .withFromStage(2)
                    .withToStage(9)
                    .withWidthSpec(dxRuntimeContext.getRootWidthSpec())
                    .withHeightSpec(dxRuntimeContext.getRootHeightSpec()).build();
            dxRenderPipeline.renderWidget(dxRootWidgetNode, rootView.getFlattenWidgetNode(), rootView, dxWidgetContext, renderOptions);
        }
    }

    /**
     * Returns null when the context, its widget node or the root is missing. Otherwise it returns
     * an array, which is empty when no node has a ref.
     */
    public static JSONArray getMethods(DXRuntimeContext context) {
        if (context == null) {
            return null;
        }
        DXWidgetNode widgetNode = context.getWidgetNode();
        if (widgetNode == null) {
            return null;
        }
        DXWidgetNode root = widgetNode.queryRootWidgetNode();
        if (root == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        parseRefFromWidgetNode(root, jsonArray);
        return jsonArray;
    }

    /**
     * Walks the tree in pre-order. A node with a non-empty ref adds {ref, methods}, with an empty
     * array when methods is null. A node without a ref adds nothing, but its descendants are still
     * visited. A root with ref a and a child with ref b yields [a, b].
     */
    private static void parseRefFromWidgetNode(DXWidgetNode dxWidgetNode, JSONArray result) {
        if (dxWidgetNode == null) {
            return;
        }
        String ref = dxWidgetNode.getRef();
        JSONArray methods = dxWidgetNode.exportMethods();
        if (!TextUtils.isEmpty(ref)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ref", ref);
            jsonObject.put("methods", methods == null ? new JSONArray() : methods);
            result.add(jsonObject);
        }
        List<DXWidgetNode> itemWidgetNodes;
        if (dxWidgetNode instanceof DXViewPager) {
            // view pager items are not regular children, so walk its item nodes instead
            itemWidgetNodes = ((DXViewPager) dxWidgetNode).getItemWidgetNodes();
        } else {
            itemWidgetNodes = dxWidgetNode.getChildren();
        }
        if (itemWidgetNodes != null) {
            for (DXWidgetNode childNode : itemWidgetNodes) {
                parseRefFromWidgetNode(childNode, result);
            }
        }
    }
}

/*
 * Adapts a column's node list into item views, where each node is either a Component rendered from
 * a template or a String structure id rendered by a container renderer. View types found in
 * structureIdMap build containers; all other view types build components from their template. Any
 * failure yields a PlaceHolder holder with a null viewType. Native components saved while views
 * are created receive the host lifecycle callbacks, and every create, bind, attach and detach is
 * reported to cyberContext's view lifecycle. The data methods change nodeList, notify the affected
 * positions and start template downloads, and a successful download refreshes the matching items.
 */
package com.alibaba.wireless.cyber.v2.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.wireless.cyber.v2.adapter.CyberAdapter
import com.alibaba.wireless.cyber.v2.adapter.ViewType
import com.alibaba.wireless.cyber.v2.common.ViewResultState
import com.alibaba.wireless.cyber.v2.component.ComponentRenderer
import com.alibaba.wireless.cyber.v2.component.INativeComponent
import com.alibaba.wireless.cyber.v2.component.INativeComponent2
import com.alibaba.wireless.cyber.v2.container.ContainerRenderer
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.model.Component
import com.alibaba.wireless.cyber.v2.model.Template
import com.alibaba.wireless.seller.R

class ColumnAdapter(private val id: String, private val context: Context, private val cyberContext: CyberContext) : CyberAdapter<ColumnItemViewHolder>(context, cyberContext) {
    /**
     * Entries other than a Component or a String are bound without any rendering, only reported to
     * the lifecycle.
     */
    private val nodeList = ArrayList<Any>()

    // 记录 viewType 对应的 structureId
    private val structureIdMap = HashMap<Int, String>()

    // 记录 viewType 对应的 Item
    private val viewTypeMap = HashMap<Int, ViewType>()

    // 记录 Item 中包含的 Native Component
    private val nativeComponents = ArrayList<INativeComponent>()

    override fun getId(): String {
        return this.id;
    }

    override fun getContext(): Context {
        return this.context
    }

    override fun getCyberContext(): CyberContext {
        return this.cyberContext
    }

    override fun getNodeList(): ArrayList<Any> {
        return this.nodeList
    }

    override fun getStructureIdMap(): HashMap<Int, String> {
        return this.structureIdMap
    }

    override fun getViewTypeMap(): HashMap<Int, ViewType> {
        return this.viewTypeMap
    }

    override fun getNativeComponents(): ArrayList<INativeComponent> {
        return this.nativeComponents
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnItemViewHolder {
        // Because let is inline, the returns inside it leave onCreateViewHolder itself. The
        // failure path below runs only when the structure id is null, no renderer is found, or the
        // build did not succeed with a view.
        return if (structureIdMap.containsKey(viewType)) { // 如果 viewType 对应的是容器，则由容器渲染器构建。
            val structureId = structureIdMap[viewType]
            var itemView: View? = null
            structureId?.let {
                val renderer = ContainerRenderer.get(cyberContext.protocol?.structure?.get(structureId)?.type, cyberContext.biz)
                val result = renderer?.buildAndRender(structureId, context, cyberContext)
                if (result?.view != null && result.state == ViewResultState.SUCCESS) {
                    itemView = result.view
                    return ColumnItemViewHolder(viewType, itemView!!).also {
                        itemView!!.setTag(R.id.cyber_view_holder, it)
                    }.also {
                        cyberContext.lifecycle.viewLifecycle.onItemViewCreated(id, structureId, result.state)
                    }
                }
            }
            // A failed container gets an empty placeholder whose holder has a null viewType, so it
            // carries no structure id.
            cyberContext.lifecycle.viewLifecycle.onItemViewCreated(id, null, ViewResultState.FAIL)
            itemView = PlaceHolder(context)
            ColumnItemViewHolder(null, itemView!!)
        } else { // 如果是组件，则要判断组件类型，动态构建动态组件。
            val template = getTemplateByViewType(viewType)
            val result = ComponentRenderer.renderTemplate(context, cyberContext, template)
            if (result.view != null) {
                // Any view produced, even one from a failed render, is passed to
                // saveNativeComponent before the state is checked.
                saveNativeComponent(result)
                if (result.state == ViewResultState.SUCCESS) {
                    return ColumnItemViewHolder(viewType, result.view!!, template).also { it.itemView.setTag(R.id.cyber_view_holder, it) }.also {
                        cyberContext.lifecycle.viewLifecycle.onItemViewCreated(id, template?.key, result.state)
                    }
                } else {
                    cyberContext.lifecycle.viewLifecycle.onItemViewCreated(id, template?.key, result.state)
                    // A failed render that still produced a view is wrapped inside a placeholder,
                    // and the template stays on the holder.
                    return ColumnItemViewHolder(null, PlaceHolder(context, null, result.view!!), template)
                }
            } else {
                cyberContext.lifecycle.viewLifecycle.onItemViewCreated(id, template?.key, result.state)
                return ColumnItemViewHolder(null, PlaceHolder(context), template)
            }
        }
    }

    /**
     * Only components that implement INativeComponent2 receive create, resume and pause.
     */
    override fun onCreate() {
        nativeComponents.forEach { nativeComponent ->
            if (nativeComponent is INativeComponent2) nativeComponent.onCreate(context, cyberContext)
        }
    }

    override fun onResume() {
        nativeComponents.forEach { nativeComponent ->
            if (nativeComponent is INativeComponent2) nativeComponent.onResume(context, cyberContext)
        }
    }

    override fun onPause() {
        nativeComponents.forEach { nativeComponent ->
            if (nativeComponent is INativeComponent2) nativeComponent.onPause(context, cyberContext)
        }
    }

    /**
     * Unlike the three callbacks above, destroy is sent to every saved native component, not only
     * INativeComponent2 ones.
     */
    override fun onDestroy() {
        nativeComponents.forEach { nativeComponent ->
            nativeComponent.onDestroy(context, cyberContext)
        }
    }

    /**
     * The holder's template is copied onto the Component before the update, so the data is drawn
     * with the template its view was built from. String items are refreshed by the renderer
     * registered for that structure's type.
     */
    override fun onBindViewHolder(holder: ColumnItemViewHolder, position: Int) {
        val item = nodeList[position]
        holder.position = position
        holder.node = item
        if (item is Component) {
            item.template = holder.template
            ComponentRenderer.updateData(context, cyberContext, item, holder.itemView)
        } else if (item is String) {
            val renderer = ContainerRenderer.get(cyberContext.protocol?.structure?.get(item)?.type, cyberContext.biz)
            renderer?.update(item, context, cyberContext)
        }
        cyberContext.lifecycle.viewLifecycle.onItemViewBind(id, holder.itemView, item, position)
    }

    /**
     * The attach flag on the Component tracks visibility, and the item view itself is told when it
     * implements INativeComponent2.
     */
    override fun onViewAttachedToWindow(holder: ColumnItemViewHolder) {
        val node = holder.node
        if (node is Component) {
            node.isAttach = true
        }
        val itemView: View = holder.itemView
        if (itemView is INativeComponent2) {
            itemView.onAttach(context, cyberContext)
        }
        cyberContext.lifecycle.viewLifecycle.onItemViewAttachedToWindow(id, node, holder.position)
    }

    /**
     * Mirrors attach: it clears the flag, sends detach to a native item view and reports the node
     * with its last bound position.
     */
    override fun onViewDetachedFromWindow(holder: ColumnItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val node = holder.node
        if (node is Component) {
            node.isAttach = false
        }
        val itemView: View = holder.itemView
        if (itemView is INativeComponent2) {
            itemView.onDetach(context, cyberContext)
        }
        cyberContext.lifecycle.viewLifecycle.onItemViewDetachedFromWindow(id, node, holder.position)
    }

    /**
     * After the view types are updated, every Component whose template equals the downloaded one
     * gets the new dxTemplateItem and is re-bound at its index in nodeList.
     */
    override fun onDownloadSucceed(template: Template) {
        cyberContext.lifecycle.viewLifecycle.onTemplateDownloadSucceed(template)
        updateItemViewType(template)
        nodeList.forEachIndexed { index, item ->
            if (item is Component && item.template == template) {
                item.template.dxTemplateItem = template.dxTemplateItem
                notifyItemChanged(index)
            }
        }
    }

    override fun onDownloadFailed(template: Template) {
        cyberContext.lifecycle.viewLifecycle.onTemplateDownloadFailed(template)
    }

    override fun getData(): ArrayList<Any> {
        return nodeList
    }

    /**
     * Replaces the list in place and starts template downloads, but it does not notify; the
     * changeData overload below adds a full refresh.
     */
    override fun setData(nodeList: ArrayList<Any>) {
        this.nodeList.clear()
        this.nodeList.addAll(nodeList)
        downloadDXTemplate(nodeList)
    }

    override fun changeData(newNodeList: ArrayList<Any>, positionOffset: Int) {
        setData(newNodeList)
        notifyDataSetChanged()
    }

    /**
     * Nothing happens for a null component or an index past the end. The replacement is redrawn
     * only when index lies in the visible range; for example, index 4 with range 2..6 and offset 1
     * notifies position 5.
     */
    override fun changeData(index: Int, component: Component?, firstVisiblePosition: Int, lastVisiblePosition: Int, positionOffset: Int) {
        if (component != null && index < nodeList.size) {
            nodeList[index] = component
            if (firstVisiblePosition <= index && index <= lastVisiblePosition) {
                notifyItemChanged(positionOffset + index)
            }
            downloadDXTemplate(component)
        }
    }

    override fun addData(moreNodeList: List<Any>, position: Int, positionOffset: Int) {
        // position may equal the size to append, so a list of 5 accepts positions 0 to 5.
        if (position < 0 || position > nodeList.size) {
            return
        }
        val addSize = moreNodeList.size
        nodeList.addAll(position, moreNodeList)
        notifyItemRangeInserted(positionOffset + position, addSize)
        downloadDXTemplate(moreNodeList)
    }

    override fun removeData(index: Int, removeCount: Int, positionOffset: Int) {
        if (index >= nodeList.size) {
            return
        }
        // Removes removeCount entries starting at index, so index 2 and count 3 drops entries 2, 3
        // and 4. The removal is then reported at positionOffset plus index.
        nodeList.subList(index, index + removeCount).clear()
        notifyItemRemoved(positionOffset + index, removeCount)
    }

}

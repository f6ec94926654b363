// Stand-in for dev.bandb.graphview.AbstractGraphAdapter (graphview is not served here): a
// RecyclerView adapter with one item per graph node, in the order the nodes were added.
package dev.bandb.graphview

import androidx.recyclerview.widget.RecyclerView
import dev.bandb.graphview.graph.Graph
import dev.bandb.graphview.graph.Node

abstract class AbstractGraphAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var graph: Graph? = null
        private set

    fun submitGraph(graph: Graph?) {
        this.graph = graph
        notifyDataSetChanged()
    }

    fun getNode(position: Int): Node? = graph?.nodes?.getOrNull(position)

    fun getNodeData(position: Int): Any? = getNode(position)?.data

    override fun getItemCount(): Int = graph?.nodes?.size ?: 0
}

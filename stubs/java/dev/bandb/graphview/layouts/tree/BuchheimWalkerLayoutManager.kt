// Stand-in for dev.bandb.graphview.layouts.tree.BuchheimWalkerLayoutManager (graphview is not
// served here). A RecyclerView layout manager that lays the nodes of an AbstractGraphAdapter's
// graph out as trees, top to bottom: each parent centred over its children, every node of one
// depth on one level, the trees side by side. Every node is laid out (no recycling while
// scrolling), which suits the small charts the app shows. It scrolls both ways.
package dev.bandb.graphview.layouts.tree

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dev.bandb.graphview.AbstractGraphAdapter
import dev.bandb.graphview.graph.Graph

/**
 * Unlike the library's Buchheim–Walker algorithm, which moves neighbouring subtrees together until
 * their outlines are one separation apart, this stub's TreeLayout gives each subtree a box as wide
 * as the wider of its root and its children's boxes. Boxes never overlap, so a tree here can come
 * out wider than the library would draw it.
 */
class BuchheimWalkerLayoutManager(
    context: Context,
    private val configuration: BuchheimWalkerConfiguration
) : RecyclerView.LayoutManager() {

    private var recyclerView: RecyclerView? = null
    private var contentWidth = 0
    private var contentHeight = 0
    private var scrollX = 0
    private var scrollY = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    // A list sized by its content (wrap_content) takes the size of the laid-out tree.
    override fun isAutoMeasureEnabled() = true

    override fun canScrollHorizontally() = true

    override fun canScrollVertically() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val graph = (recyclerView?.adapter as? AbstractGraphAdapter<*>)?.graph
        val count = minOf(state.itemCount, graph?.nodes?.size ?: 0)
        if (graph == null || count == 0) {
            contentWidth = 0
            contentHeight = 0
            scrollX = 0
            scrollY = 0
            return
        }

        val views = List(count) { position ->
            recycler.getViewForPosition(position).also {
                addView(it)
                measureChildWithMargins(it, 0, 0)
            }
        }
        val widths = IntArray(count) {
            val lp = views[it].layoutParams as RecyclerView.LayoutParams
            getDecoratedMeasuredWidth(views[it]) + lp.leftMargin + lp.rightMargin
        }
        val heights = IntArray(count) {
            val lp = views[it].layoutParams as RecyclerView.LayoutParams
            getDecoratedMeasuredHeight(views[it]) + lp.topMargin + lp.bottomMargin
        }

        val tree = TreeLayout(graph, count, widths, heights, configuration)
        contentWidth = tree.width
        contentHeight = tree.height

        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        scrollX = scrollX.coerceIn(0, maxOf(0, contentWidth - availableWidth))
        scrollY = scrollY.coerceIn(0, maxOf(0, contentHeight - availableHeight))
        // A tree narrower than the view is centred.
        val offsetX = paddingLeft + maxOf(0, (availableWidth - contentWidth) / 2) - scrollX
        val offsetY = paddingTop - scrollY

        for (i in 0 until count) {
            val left = offsetX + tree.x[i]
            val top = offsetY + tree.y[i]
            layoutDecoratedWithMargins(views[i], left, top, left + widths[i], top + heights[i])
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val max = maxOf(0, contentWidth - (width - paddingLeft - paddingRight))
        val target = (scrollX + dx).coerceIn(0, max)
        val consumed = target - scrollX
        scrollX = target
        offsetChildrenHorizontal(-consumed)
        return consumed
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val max = maxOf(0, contentHeight - (height - paddingTop - paddingBottom))
        val target = (scrollY + dy).coerceIn(0, max)
        val consumed = target - scrollY
        scrollY = target
        offsetChildrenVertical(-consumed)
        return consumed
    }

    /**
     * Positions (left, top) of the first [count] nodes. A node's parent is the source of the first
     * edge that reaches it; nodes with no parent are roots, in graph order. A node reached only
     * through a cycle starts a tree of its own.
     */
    private class TreeLayout(
        graph: Graph,
        count: Int,
        private val widths: IntArray,
        heights: IntArray,
        private val configuration: BuchheimWalkerConfiguration
    ) {
        val x = IntArray(count)
        val y = IntArray(count)
        var width = 0
        var height = 0

        private val children = Array(count) { mutableListOf<Int>() }
        private val span = IntArray(count)

        init {
            val hasParent = BooleanArray(count)
            val links = Array(count) { mutableListOf<Int>() }
            for (edge in graph.edges) {
                val from = graph.indexOf(edge.source)
                val to = graph.indexOf(edge.destination)
                if (from in 0 until count && to in 0 until count && from != to && !hasParent[to]) {
                    hasParent[to] = true
                    links[from].add(to)
                }
            }

            val depth = IntArray(count)
            val visited = BooleanArray(count)
            val roots = mutableListOf<Int>()
            fun grow(root: Int) {
                visited[root] = true
                roots.add(root)
                val queue = ArrayDeque(listOf(root))
                while (queue.isNotEmpty()) {
                    val parent = queue.removeFirst()
                    for (child in links[parent]) {
                        if (!visited[child]) {
                            visited[child] = true
                            depth[child] = depth[parent] + 1
                            children[parent].add(child)
                            queue.addLast(child)
                        }
                    }
                }
            }
            for (i in 0 until count) if (!hasParent[i]) grow(i)
            for (i in 0 until count) if (!visited[i]) grow(i)

            val levels = (depth.maxOrNull() ?: 0) + 1
            val levelHeight = IntArray(levels)
            for (i in 0 until count) levelHeight[depth[i]] = maxOf(levelHeight[depth[i]], heights[i])
            val levelTop = IntArray(levels)
            for (d in 1 until levels) levelTop[d] = levelTop[d - 1] + levelHeight[d - 1] + configuration.levelSeparation
            height = levelTop[levels - 1] + levelHeight[levels - 1]
            for (i in 0 until count) y[i] = levelTop[depth[i]]

            var left = 0
            roots.forEachIndexed { index, root ->
                if (index > 0) left += configuration.subtreeSeparation
                measure(root)
                place(root, left)
                left += span[root]
            }
            width = left
        }

        /** Gap between two neighbouring children: siblings that are both leaves sit closer. */
        private fun gap(a: Int, b: Int) =
            if (children[a].isEmpty() && children[b].isEmpty()) configuration.siblingSeparation
            else configuration.subtreeSeparation

        private fun childrenSpan(node: Int): Int {
            val kids = children[node]
            var total = 0
            kids.forEachIndexed { index, kid ->
                if (index > 0) total += gap(kids[index - 1], kid)
                total += span[kid]
            }
            return total
        }

        private fun measure(node: Int) {
            children[node].forEach { measure(it) }
            span[node] = maxOf(widths[node], childrenSpan(node))
        }

        private fun place(node: Int, left: Int) {
            x[node] = left + (span[node] - widths[node]) / 2
            val kids = children[node]
            var kidLeft = left + (span[node] - childrenSpan(node)) / 2
            kids.forEachIndexed { index, kid ->
                if (index > 0) kidLeft += gap(kids[index - 1], kid)
                place(kid, kidLeft)
                kidLeft += span[kid]
            }
        }
    }
}

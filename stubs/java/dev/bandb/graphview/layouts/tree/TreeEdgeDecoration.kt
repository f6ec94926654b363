// Stand-in for dev.bandb.graphview.layouts.tree.TreeEdgeDecoration (graphview is not served
// here): draws each edge of the adapter's graph under the nodes, as an elbow line from the bottom
// of the parent to the top of the child.
package dev.bandb.graphview.layouts.tree

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.recyclerview.widget.RecyclerView
import dev.bandb.graphview.AbstractGraphAdapter

class TreeEdgeDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }
    private val path = Path()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val graph = (parent.adapter as? AbstractGraphAdapter<*>)?.graph ?: return
        val layoutManager = parent.layoutManager ?: return
        for (edge in graph.edges) {
            val source = layoutManager.findViewByPosition(graph.indexOf(edge.source)) ?: continue
            val destination = layoutManager.findViewByPosition(graph.indexOf(edge.destination)) ?: continue
            val startX = source.x + source.width / 2f
            val startY = source.y + source.height
            val endX = destination.x + destination.width / 2f
            val endY = destination.y
            val middleY = (startY + endY) / 2f
            path.reset()
            path.moveTo(startX, startY)
            path.lineTo(startX, middleY)
            path.lineTo(endX, middleY)
            path.lineTo(endX, endY)
            c.drawPath(path, paint)
        }
    }
}

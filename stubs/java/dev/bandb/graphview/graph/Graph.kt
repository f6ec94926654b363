// Stand-in for dev.bandb.graphview.graph.Graph (graphview is not served here). The app calls
// addNode and addEdge; the rest serves the adapter, layout manager and edge decoration.
package dev.bandb.graphview.graph

class Graph {
    private val nodeList = mutableListOf<Node>()
    private val edgeList = mutableListOf<Edge>()

    val nodes: List<Node> get() = nodeList
    val edges: List<Edge> get() = edgeList

    /** Adds the node once; its index is its adapter position. */
    fun addNode(node: Node) {
        if (nodeList.none { it === node }) nodeList.add(node)
    }

    /** Links parent [source] to child [destination], adding either node that is not in yet. */
    fun addEdge(source: Node, destination: Node): Edge {
        addNode(source)
        addNode(destination)
        val edge = Edge(source, destination)
        edgeList.add(edge)
        return edge
    }

    fun indexOf(node: Node): Int = nodeList.indexOfFirst { it === node }

    fun successorsOf(node: Node): List<Node> =
        edgeList.filter { it.source === node }.map { it.destination }

    fun hasPredecessor(node: Node): Boolean = edgeList.any { it.destination === node }
}

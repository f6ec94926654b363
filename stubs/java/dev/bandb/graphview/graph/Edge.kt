// Stand-in for dev.bandb.graphview.graph.Edge (graphview is not served here): a directed link from
// a parent node to a child node.
package dev.bandb.graphview.graph

class Edge(val source: Node, val destination: Node)

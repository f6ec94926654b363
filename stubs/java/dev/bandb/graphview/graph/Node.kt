// Stand-in for dev.bandb.graphview.graph.Node (graphview is not served here): one node of a
// graph, holding the caller's data.
package dev.bandb.graphview.graph

class Node(val data: Any)

// Stand-in for dev.bandb.graphview.layouts.tree.BuchheimWalkerConfiguration (graphview is not
// served here): the gaps, in pixels, and the orientation of the tree layout. Only the builder
// calls the app makes.
package dev.bandb.graphview.layouts.tree

class BuchheimWalkerConfiguration private constructor(
    val siblingSeparation: Int,
    val levelSeparation: Int,
    val subtreeSeparation: Int,
    val orientation: Int
) {

    class Builder {
        private var siblingSeparation = DEFAULT_SEPARATION
        private var levelSeparation = DEFAULT_SEPARATION
        private var subtreeSeparation = DEFAULT_SEPARATION
        private var orientation = ORIENTATION_TOP_BOTTOM

        /** Gap between two nodes that share a parent. */
        fun setSiblingSeparation(separation: Int) = apply { siblingSeparation = separation }

        /** Gap between one level of the tree and the next. */
        fun setLevelSeparation(separation: Int) = apply { levelSeparation = separation }

        /** Gap between neighbouring subtrees and between trees. */
        fun setSubtreeSeparation(separation: Int) = apply { subtreeSeparation = separation }

        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }

        fun build() = BuchheimWalkerConfiguration(siblingSeparation, levelSeparation, subtreeSeparation, orientation)
    }

    companion object {
        const val ORIENTATION_TOP_BOTTOM = 1
        private const val DEFAULT_SEPARATION = 100
    }
}

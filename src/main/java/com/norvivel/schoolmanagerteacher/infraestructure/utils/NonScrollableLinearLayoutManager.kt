package com.norvivel.schoolmanagerteacher.infraestructure.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list that does not scroll by itself, for lists placed inside a scrolling screen: the
 * outer view does the scrolling.
 */
class NonScrollableLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false
}

package com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime

import android.content.Context
import com.norvivel.schoolmanagerteacher.R

class DayResolverUtil(val context: Context) {

    /**
     * Day name for a week-day number where 0 is Sunday and 6 is Saturday (7 is Sunday too, as in
     * ISO numbering); "" for any other number.
     */
    fun dayResolver(day: Int): String {
        val name = when (day) {
            0, 7 -> R.string.sunday
            1 -> R.string.monday
            2 -> R.string.tuesday
            3 -> R.string.wednesday
            4 -> R.string.thursday
            5 -> R.string.friday
            6 -> R.string.saturday
            else -> return ""
        }
        return context.getString(name)
    }
}

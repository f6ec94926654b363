package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Activity
import android.app.Dialog
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.ListPopupWindow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R

/** Steps of the academic jobs as a teacher takes them, for the tests of this folder. */
object Academic {
    /** The visible text view whose text is [text] (or starts with it when [prefix]), or null. */
    fun view(activity: Activity, text: String, prefix: Boolean = false): TextView? {
        fun walk(v: View): TextView? {
            if (!v.isShown) return null
            if (v is TextView && (v.text.toString() == text || prefix && v.text.toString().startsWith(text))) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(activity.window.decorView)
    }

    /** Lays [activity]'s window out again (a changed list shows its new rows without waiting for a frame). */
    fun relayout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Waits, running the main looper and laying [activity] out, until [done] holds, or fails after [millis]. */
    fun until(activity: Activity, millis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting; the screen shows ${AppHost.texts(activity)}" }
            AppHost.settle(40)
            relayout(activity)
        }
    }

    /** Taps the row showing [text]: the nearest view around it that reacts to a tap. */
    fun tapText(activity: Activity, text: String, prefix: Boolean = false, millis: Long = 500) {
        var v: View? = null
        until(activity) { view(activity, text, prefix)?.also { v = it } != null }
        while (v != null && !v!!.hasOnClickListeners()) v = v!!.parent as? View
        v!!.performClick()
        AppHost.settle(millis)
        relayout(activity)
    }

    /** From the launcher: log in, then Home's academic card; returns "my classes". */
    fun myClasses(): Activity {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val menu = AppHost.login()
        AppHost.settle(500)
        menu.findViewById<View>(R.id.itemConfigurationAcademic)!!.findViewById<CardView>(R.id.cvListItemView)!!.performClick()
        return AppHost.next()!!
    }

    /** Opens the tree's levels down to the class [subject], each level only when it is still closed. */
    fun openTree(classes: Activity, subject: String) {
        val levels = listOf("Plantel Centro", "Ciclo 2026-2027", "Secundaria", "Trimestral", subject)
        for (i in 0 until levels.size - 1) if (view(classes, levels[i + 1]) == null) tapText(classes, levels[i])
    }

    /** My classes → campus → cycle → degree → period → the class [subject]; returns its roster (first unit shown). */
    fun roster(subject: String = "Matemáticas / 2° A", first: String = "Bruno"): Activity {
        val classes = myClasses()
        openTree(classes, subject)
        tapText(classes, subject)
        val roster = AppHost.next()!!
        until(roster) { view(roster, first, prefix = true) != null }
        return roster
    }

    /** Opens the drop-down [id] of [activity] and taps its entry [label]. */
    fun choose(activity: Activity, id: Int, label: String) {
        val field = activity.findViewById<AutoCompleteTextView>(id)!!
        field.showDropDown()
        AppHost.settle(200)
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow
        val list = popup.listView!!
        val root = list.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.adapter.getItemId(position))
        AppHost.settle(500)
        relayout(activity)
    }

    /** The dialog on top (the app's alert or the one it asks to confirm in). */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!

    /** The text the dialog on top shows. */
    fun dialogText(): String = dialog().findViewById<TextView>(android.R.id.message)?.text?.toString().orEmpty()

    /** In the range picker [tag] of [activity]: taps the days [from] and [to] of this month (UTC), then confirms. */
    fun pickRange(activity: FragmentActivity, tag: String, from: Int, to: Int) {
        val picker = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val root = picker.dialog!!.window!!.decorView
        fun lay() { root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920) }
        fun grids(v: View): List<GridView> = if (v is GridView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { grids(v.getChildAt(it)) } else emptyList()
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        for (day in listOf(from, to)) {
            lay()
            val millis = today.withDayOfMonth(day).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
            val grid = grids(root).first { g -> (0 until g.adapter.count).any { g.adapter.getItem(it) == millis } }
            val position = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == millis }
            grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
            AppHost.settle(100)
        }
        lay()
        root.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppHost.settle(300)
    }

    /** The list row (the recycler view's child) that shows [text]. */
    fun row(activity: Activity, text: String, prefix: Boolean = false): View {
        var v: View? = null
        until(activity) { view(activity, text, prefix)?.also { v = it } != null }
        while (v!!.parent !is androidx.recyclerview.widget.RecyclerView) v = v!!.parent as View
        return v!!
    }

    /** Taps the card [option] (R.id.option1..6) of the options dialog on top. */
    fun option(option: Int) {
        dialog().findViewById<View>(option)!!.findViewById<View>(R.id.cvOption)!!.performClick()
        AppHost.settle(500)
    }

    /** The unit-finished line of the roster. */
    fun finished(roster: Activity): String = roster.findViewById<TextView>(R.id.tvUnityFinish)!!.text.toString()
}

package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Activity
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
            check(System.currentTimeMillis() < end) { "timed out waiting" }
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
        val menu = AppHost.login()
        AppHost.settle(500)
        menu.findViewById<View>(R.id.itemConfigurationAcademic)!!.findViewById<CardView>(R.id.cvListItemView)!!.performClick()
        return AppHost.next()!!
    }

    /** My classes → campus → cycle → degree → period → the class [subject]; returns its roster. */
    fun roster(subject: String = "Matemáticas / 2° A"): Activity {
        val classes = myClasses()
        for (level in listOf("Plantel Centro", "Ciclo 2026-2027", "Secundaria", "Trimestral")) tapText(classes, level)
        tapText(classes, subject)
        val roster = AppHost.next()!!
        until(roster) { view(roster, "Bruno", prefix = true) != null }
        return roster
    }
}

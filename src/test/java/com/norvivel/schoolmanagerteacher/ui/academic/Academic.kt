package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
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

    /** Runs the main looper with its clock moving (frames, delayed posts), for [millis]. */
    fun run(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Waits, running the main looper with its clock moving, until [done] holds, or fails after [millis]. */
    fun until(millis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            run(40)
        }
    }

    /** Taps the row showing [text]: the nearest view around it that reacts to a tap. */
    fun tapText(activity: Activity, text: String, prefix: Boolean = false, millis: Long = 500) {
        var v: View? = null
        until { view(activity, text, prefix)?.also { v = it } != null }
        while (v != null && !v!!.hasOnClickListeners()) v = v!!.parent as? View
        v!!.performClick()
        run(millis)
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
        until { view(roster, "Bruno", prefix = true) != null }
        return roster
    }
}

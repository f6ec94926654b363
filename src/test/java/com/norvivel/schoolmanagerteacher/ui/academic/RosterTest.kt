/*
 * Checks what the grade roster shows for a class. Each unit lists its students as name / grade,
 * and a finished unit shows its date range. The criteria edit icon is enabled only for an open
 * unit. Units are switched with the txtUnitSelect drop-down; its finalAverage entry lists each
 * student's final grade marked Ord or Ext 1. The last test moves the activity through pause, stop,
 * restart and resume, and expects the final-average choice and its rows to remain.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Activity
import android.widget.AutoCompleteTextView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class RosterTest {
    @Test
    fun theRosterShowsEachUnitsStudentsWithTheirGradesAndTheUnitsState() {
        val roster = Academic.roster()
        Academic.relayout(roster)
        assertTrue(AppHost.texts(roster).containsAll(listOf("Bruno Díaz Luna / 8.5", "Carla Esquivel Mora / 5.0", "Diego Fuentes Soto / 9.5")))
        assertTrue(Academic.finished(roster).endsWith("24/08/2026 - 30/10/2026"))
        // Unit 1 is finished, so its criteria cannot be edited. Unit 2 is open, which is why,
        // after switching, the icon turns enabled and the finished text is empty.
        assertFalse(roster.findViewById<android.view.View>(R.id.imgEditCriteria).isEnabled)
        Academic.choose(roster, R.id.txtUnitSelect, "Unidad 2")
        Academic.until(roster) { roster.findViewById<android.view.View>(R.id.imgEditCriteria).isEnabled }
        assertTrue(AppHost.texts(roster).containsAll(listOf("Bruno Díaz Luna", "Carla Esquivel Mora", "Diego Fuentes Soto")))
        assertEquals("", Academic.finished(roster))
    }

    @Test
    fun onceEveryUnitIsFinishedTheFinalAveragesListOrdinaryAndExtraordinaryGrades() {
        val roster = Academic.roster("Historia / 2° A")
        Academic.choose(roster, R.id.txtUnitSelect, roster.getString(R.string.finalAverage))
        Academic.until(roster) { Academic.view(roster, "Bruno Díaz Luna / 8.5 Ord") != null }
        // Carla failed both units (5.0) and passed her first extraordinary exam.
        assertTrue(AppHost.texts(roster).contains("Carla Esquivel Mora / 7.0 Ext 1"))
    }

    @Test
    fun theFinalAveragesStayShownWhenTheTeacherComesBackToTheRoster() {
        val roster = Academic.roster("Historia / 2° A")
        Academic.choose(roster, R.id.txtUnitSelect, roster.getString(R.string.finalAverage))
        Academic.until(roster) { Academic.view(roster, "Bruno Díaz Luna / 8.5 Ord") != null }
        // The teacher leaves the app for a moment and comes back to the roster.
        ReflectionHelpers.getField<ActivityController<Activity>>(shadowOf(roster), "controller").pause().stop().restart().resume()
        AppHost.settle(1500)
        Academic.until(roster) { Academic.view(roster, "Bruno Díaz Luna", prefix = true) != null }
        assertEquals(roster.getString(R.string.finalAverage), roster.findViewById<AutoCompleteTextView>(R.id.txtUnitSelect).text.toString())
        assertTrue(AppHost.texts(roster).contains("Bruno Díaz Luna / 8.5 Ord"))
    }
}

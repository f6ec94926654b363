/*
 * Drives the teacher's class tree. Each test opens the classes screen through Academic.myClasses,
 * opens the campus, cycle, degree and period levels by tapping their labels, then acts on a class
 * leaf. The tests check three things: a leaf opens the grade roster, a quick double tap does not
 * close a level, and the leaf's clock icon sets first the initiated and then the finished flag of
 * the class's server row.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.view.View
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyClassesTest {
    @Test
    fun treeCampusCycleDegreePeriodThenALeafOpensTheRoster() {
        val classes = Academic.myClasses()
        assertEquals(AcademicTeacherTeachesActivity::class.java, classes.javaClass)
        // The levels are tapped in this order because each label can only be found once its parent
        // level is open.
        for (level in listOf("Plantel Centro", "Ciclo 2026-2027", "Secundaria", "Trimestral")) Academic.tapText(classes, level)
        assertTrue(AppHost.texts(classes).containsAll(listOf("Ciencias / 2° A", "Matemáticas / 2° A")))
        Academic.tapText(classes, "Matemáticas / 2° A")
        val roster = AppHost.next()!!
        assertEquals(AcademicSubjectGradeActivity::class.java, roster.javaClass)
    }

    @Test
    fun aQuickSecondTapOnALevelIsIgnoredAndTheLevelStaysOpen() {
        val classes = Academic.myClasses()
        Academic.until(classes) { Academic.view(classes, "Plantel Centro") != null }
        val campus = Academic.view(classes, "Plantel Centro")!!.parent as View
        // The two clicks come with no settle between them. The test passes only if the second
        // click is dropped, because a level toggled shut would hide the cycle label awaited below.
        campus.performClick()
        campus.performClick()
        Academic.until(classes) { Academic.view(classes, "Ciclo 2026-2027") != null }
    }

    @Test
    fun theLeafsClockStartsAClassThenFinishesIt() {
        val classes = Academic.myClasses()
        Academic.openTree(classes, "Ciencias / 2° A")
        val ciencias = AppHost.server.rows("teacherTeaches").first { it.get("idTeacherTeaches").asString == "aca-tt-02" }
        fun clock() = (Academic.view(classes, "Ciencias / 2° A")!!.parent.parent as View).findViewById<View>(R.id.imgIcon)
        clock().performClick()
        Academic.until(classes) { ciencias.get("initiated").asBoolean }
        AppHost.settle(500)
        Academic.openTree(classes, "Ciencias / 2° A")
        clock().performClick()
        Academic.until(classes) { ciencias.get("finished").asBoolean }
    }
}

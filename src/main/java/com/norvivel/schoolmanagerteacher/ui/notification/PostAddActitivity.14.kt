package com.norvivel.schoolmanagerteacher.ui.notification

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.academic.TreeAdapterModel
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse

/**
 * Activity for adding a post; it receives the item callbacks of the check-with-pick, post image
 * and title-icon list adapters.
 */
class PostAddActitivity : AppCompatActivity(),
    ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener,
    ListTitleIconRightItemAdapter.OnItemCLickListener {

    /**
     * Top-level campus items only; loadAdapterTree rebuilds this list in full on each call.
     */
    private val listCampusAcademic: MutableList<AdapterItemListModel> = mutableListOf()
    /**
     * Null until loadAdapterTree runs. After that, it and selectorHowTeacher hold the same list
     * instance.
     */
    private var campusTree: List<TreeAdapterModel>? = null
    private var selectorHowTeacher: List<TreeAdapterModel>? = null

    // Builds the campus / school cycle / degree / period / group tree from the teacher's
    // teaches and fills the campus list with the top level of that tree.
    private fun loadAdapterTree(listTT: Array<TeacherTeachesResponse>) {
        val firstNiv = mutableListOf<TreeAdapterModel>()
        // A teach with no academicSetting or campus lands in the null-key group, and the campus!!
        // read below then throws.
        val groupCampus = listTT.groupBy { it.academicSetting?.campus?.idCampus }
        groupCampus.entries.forEach { campusIt ->
            if (firstNiv.filter { it.id == campusIt.value[0].campusId }
                    .size <= 0) {
                // Each groupBy returns only non-empty lists, so value[0] is always present at
                // every level. That first entry supplies the node's id and label.
                val groupCycle = campusIt.value.groupBy { it.academicSetting?.schoolCycleId }
                val secondNiv = mutableListOf<TreeAdapterModel>()
                groupCycle.entries.forEach { cycleIt ->
                    if (secondNiv.filter { it.id == cycleIt.value[0].academicSetting!!.schoolCycleId }
                            .size <= 0) {
                        val groupDegree =
                            cycleIt.value.groupBy { it.academicSetting?.academicDegreeId }
                        val treeDegree = mutableListOf<TreeAdapterModel>()
                        groupDegree.entries.forEach { degreeIt ->
                            if (treeDegree.filter { ii -> ii.id == degreeIt.value[0].academicSetting!!.academicDegreeId }
                                    .size <= 0) {
                                val groupPeriod =
                                    degreeIt.value.groupBy { it.academicSetting?.periodId }
                                val treePeriod = mutableListOf<TreeAdapterModel>()
                                groupPeriod.entries.forEach { periodIt ->
                                    if (treePeriod.filter { iii -> iii.id == periodIt.value[0].academicSetting!!.periodId }
                                            .size <= 0) {
                                        val groupTT =
                                            periodIt.value.groupBy { ii -> ii.groupByTeacherTeaches }
                                        val treeTT = mutableListOf<TreeAdapterModel>()
                                        groupTT.entries.forEach { tTIt ->
                                            if (treePeriod.filter { iiii -> iiii.id == tTIt.value[0].groupByTeacherTeaches }
                                                    .size <= 0) {
                                                // Null parts are printed as "null" by the string
                                                // template. For example, subject "Math", grade "1st"
                                                // and group "A" give "Math / 1st A " with a trailing
                                                // space.
                                                val nameTree =
                                                    "${tTIt.value[0].schoolSubject?.name} / ${tTIt.value[0].academicSetting?.schoolGrade?.description} " +
                                                            "${tTIt.value[0].academicGroup?.description} "
                                                treeTT.add(
                                                    TreeAdapterModel(
                                                        tTIt.value[0].groupByTeacherTeaches,
                                                        nameTree,
                                                        mutableListOf(),
                                                        tTIt.value[0].academicSetting!!.periodId
                                                    )
                                                )
                                            }
                                        }
                                        treePeriod.add(
                                            TreeAdapterModel(
                                                periodIt.value[0].academicSetting!!.periodId,
                                                periodIt.value[0].academicSetting!!.period!!.description,
                                                treeTT,
                                                periodIt.value[0].academicSetting!!.periodId
                                            )
                                        )
                                    }
                                }
                                treeDegree.add(
                                    TreeAdapterModel(
                                        degreeIt.value[0].academicSetting!!.academicDegreeId,
                                        degreeIt.value[0].academicSetting!!.academicDegree!!.name,
                                        treePeriod,
                                        degreeIt.value[0].academicSetting!!.academicDegreeId
                                    )
                                )
                            }
                        }
                        secondNiv.add(
                            TreeAdapterModel(
                                cycleIt.value[0].academicSetting!!.schoolCycleId,
                                cycleIt.value[0].academicSetting!!.schoolCycle!!.description,
                                treeDegree,
                                cycleIt.value[0].academicSetting!!.schoolCycleId
                            )
                        )
                    }
                }
                firstNiv.add(
                    TreeAdapterModel(
                        campusIt.value[0].campusId,
                        campusIt.value[0].academicSetting!!.campus!!.nameCampus,
                        secondNiv,
                        campusIt.value[0].campusId
                    )
                )
            }
        }
        // Both fields share one list, so a change to one tree is seen through the other.
        selectorHowTeacher = firstNiv
        campusTree = firstNiv
        // Cleared first so that a repeated load replaces the campus items instead of appending
        // duplicates.
        listCampusAcademic.clear()
        firstNiv.forEach { ii ->
            listCampusAcademic.add(
                AdapterItemListModel(
                    ii.id,
                    ii.title,
                    value = ii.value
                )
            )
        }
    }

    override fun onItemClick(v: View, position: Int) {

    }

    override fun onItemTitleClick(v: View, position: Int) {

    }
}

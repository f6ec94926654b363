package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnByFilterRequest
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse

class PostAddActitivity : AppCompatActivity(), ListItemCheckWithPickAdapter.OnItemCheck, PostImageAdapter.OnItemClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener {

    private lateinit var alumnAdapter: ListItemCheckWithPickAdapter
    private lateinit var alumndp: AutoCompleteTextView
    private lateinit var alumnLayout: TextInputLayout

    private var listCampus: MutableList<AdapterItemListModel> = ArrayList()
    private var listSchoolCycle: MutableList<AdapterItemListModel> = ArrayList()
    private var listPeriod: MutableList<AdapterItemListModel> = ArrayList()
    private var listSchoolGrade: MutableList<AdapterItemListModel> = ArrayList()
    private var listAcademicDegree: MutableList<AdapterItemListModel> = ArrayList()
    private var listAcademicGroup: MutableList<AdapterItemListModel> = ArrayList()
    private var listAlumn: MutableList<AdapterItemListModel> = ArrayList()
    private var listStatusAlumn: MutableList<AdapterItemListModel> = ArrayList()
    private var listDepartament: MutableList<AdapterItemListModel> = ArrayList()
    private var listTeacherSubject: MutableList<AdapterItemListModel> = ArrayList()
    private var listTeachesResponse: MutableList<TeacherTeachesResponse> = ArrayList()

    private var dialog: Dialog? = null

    private lateinit var dialogView: View
    private var filterStr: String? = null
    private lateinit var departamentAdapter: ListItemCheckWithPickAdapter
    private lateinit var departamentdp: AutoCompleteTextView

    private var isSubjectSelected = false

    private var checkedItems: BooleanArray? = null
    private var checkedItemsFinal = BooleanArray(3)

    /**
     * Shows a multi-select of listAlumn; on accept, the checked titles are joined into alumndp as
     * one comma-separated, length-capped text.
     */
    private fun DialogAlumnCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.Alumn)
        // Marks the student dialog as the current one; the department dialog sets its own value on
        // the same field.
        filterStr = "FILTERALUMN"

        val recYItemList = dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)
        recYItemList.layoutManager = LinearLayoutManager(this)
        alumnAdapter = ListItemCheckWithPickAdapter(listAlumn, this)
        recYItemList.adapter = alumnAdapter

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.dialogButtonAcept)
        { dialogInterface, _ ->
            var nombres = ""
            // Takes the adapter's list so the checked states read here are also the ones the next
            // dialog is built from.
            listAlumn = alumnAdapter.listAdapter
            for (item in listAlumn) {
                if (item.checked) {
                    nombres += item.title + ","
                }
            }
            // Each title keeps a trailing comma, so "Ana" and "Luis" give "Ana,Luis," (9 chars).
            // Past 30 chars, the first 30 are kept and "..." is added, giving 33.
            if (nombres.length > 30) {
                nombres = nombres.take(30) + "..."
            }
            alumndp.setText(nombres)
            dialogInterface.dismiss()
        }

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

    /**
     * Rebuilds the student filter from every checked item, then either loads matching students or
     * hides and empties the student picker.
     */
    private fun SubjectCheck() {
        // groupBy on checked yields a map whose true key exists only if at least one item is
        // checked, so each getValue(true) below is guarded by contains(true) to avoid
        // NoSuchElementException.
        val listCampus = listCampus.groupBy { it.checked }
        val listStatusAlumn = listStatusAlumn.groupBy { it.checked }
        val listAcademicDegree = listAcademicDegree.groupBy { it.checked }
        val listSchoolCycle = listSchoolCycle.groupBy { it.checked }
        val listPeriod = listPeriod.groupBy { it.checked }
        val listSchoolGrade = listSchoolGrade.groupBy { it.checked }
        val listAcademicGroup = listAcademicGroup.groupBy { it.checked }
        val listTeacherSubject = listTeacherSubject.groupBy { it.checked }
        // A new request each call, so selections from earlier calls never carry over.
        var request = FindAlumnByFilterRequest()

        if (listCampus.contains(true)) {
            listCampus.getValue(true).forEach {
                val value = it.value
                // Items without a value add nothing to the filter.
                if (value != null)
                    request.listCampus.add(value)
            }
        }
        if (listStatusAlumn.contains(true)) {
            listStatusAlumn.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listStatusAlumn.add(value)
            }
        }
        if (listAcademicDegree.contains(true)) {
            listAcademicDegree.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listAcademicDegree.add(value)
            }
        }
        if (listSchoolCycle.contains(true)) {
            listSchoolCycle.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listSchoolCycle.add(value)
            }
        }
        if (listPeriod.contains(true)) {
            listPeriod.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listPeriod.add(value)
            }
        }
        if (listSchoolGrade.contains(true)) {
            listSchoolGrade.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listSchoolGrade.add(value)
            }
        }
        if (listAcademicGroup.contains(true)) {
            listAcademicGroup.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listAcademicGroup.add(value)
            }
        }
        // Each checked subject adds the group and grade of the matching teaching assignment
        if (listTeacherSubject.contains(true)) {
            listTeacherSubject.getValue(true).forEach { item ->
                val teacherTeaches = listTeachesResponse.firstOrNull { it.groupByTeacherTeaches == item.id }
                if (teacherTeaches != null) {
                    teacherTeaches.academicGroup.let {
                        if (it != null)
                            request.listAcademicGroup.add(it.idAcademicGroup)
                    }
                }
                if (teacherTeaches != null) {
                    teacherTeaches.academicSetting.let {
                        if (it != null) {
                            val it_ = it.schoolGrade
                            if (it_ != null)
                                request.listSchoolGrade.add(it_.idSchoolGrade)
                        }
                    }
                }
            }
        }
        // Both a group and a grade are required, whether they came from their own lists or from a
        // subject; without either, the student list and text are cleared so no stale selection
        // remains.
        if (request.listAcademicGroup.isEmpty() || request.listSchoolGrade.isEmpty()) {
            isSubjectSelected = false
            listAlumn.clear()
            alumnLayout.visibility = View.GONE
            alumndp.setText("")
            return
        }
        findAlumnFilter(request)
        alumnLayout.visibility = View.VISIBLE
    }

    /**
     * Department version of the student dialog: same layout and adapter, with an explicit cancel
     * button, writing the joined titles into departamentdp.
     */
    private fun DialogDepartamentCheck() {
        // Copy of the three saved flags, so changes to checkedItems leave checkedItemsFinal as it
        // was; checkedItemsFinal must hold at least three entries.
        checkedItems =
            booleanArrayOf(checkedItemsFinal[0], checkedItemsFinal[1], checkedItemsFinal[2])

        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom)
            .setText(R.string.department)
        filterStr = "FILTERDEPARTAMENT"

        val rvAdapter = dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)
        rvAdapter.layoutManager = LinearLayoutManager(this)
        departamentAdapter = ListItemCheckWithPickAdapter(listDepartament, this)
        rvAdapter.adapter = departamentAdapter

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.dialogButtonAcept)
        { dialogInterface, _ ->
            var nombres = ""
            listDepartament = departamentAdapter.listAdapter
            for (item in listDepartament) {
                if (item.checked) {
                    nombres += item.title + ","
                }
            }
            // Same cap as the student text: over 30 chars, keep 30 and append "...".
            if (nombres.length > 30) {
                nombres = nombres.take(30) + "..."
            }
            departamentdp.setText(nombres)
            dialogInterface.dismiss()
        }

        builder.setNegativeButton(R.string.dialogButtonCancel)
        { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

}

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
import com.norvivel.schoolmanagerteacher.models.adapters.academic.TreeAdapterModel
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseData

/**
 * Each dialog adapter is given this activity as its listener.
 */
class PostAddActitivity : AppCompatActivity(), ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener {

    private var isSubjectSelected = false

    private lateinit var perioddp: AutoCompleteTextView
    private lateinit var teacherSubjectdp: AutoCompleteTextView
    private lateinit var gradedp: AutoCompleteTextView
    private lateinit var groupdp: AutoCompleteTextView
    private lateinit var alumndp: AutoCompleteTextView
    private lateinit var periodTree: MutableList<TreeAdapterModel>
    private lateinit var teacherSubjectTree: MutableList<TreeAdapterModel>
    private lateinit var alumnLayout: TextInputLayout

    private lateinit var listPeriod: MutableList<AdapterItemListModel>
    private lateinit var listTeacherSubject: MutableList<AdapterItemListModel>
    private lateinit var listAlumn: MutableList<AdapterItemListModel>
    private lateinit var listSchoolGrade: MutableList<AdapterItemListModel>
    private lateinit var listAcademicGroup: MutableList<AdapterItemListModel>

    private lateinit var periodAdapter: ListItemCheckWithPickAdapter
    private lateinit var teacherSubjectAdapter: ListItemCheckWithPickAdapter
    private lateinit var gradeAdapter: ListItemCheckWithPickAdapter
    private lateinit var groupAdapter: ListItemCheckWithPickAdapter

    private lateinit var dialog: Dialog
    private lateinit var dialogView: View

    private lateinit var checkedItems: BooleanArray
    private lateinit var checkedItemsFinal: BooleanArray

    private lateinit var filterStr: String
    private lateinit var destinataryValue: String

    /**
     * Multi-select period dialog. On accept it writes the checked period titles into perioddp and,
     * in the restricted case below, rebuilds the subject choices from those periods.
     */
    private fun DialogPeriodCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.period)
        // Each dialog overwrites this shared tag with its own filter name.
        filterStr = "FILTERPERIOD"

        val recyclerView: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        recyclerView.layoutManager = LinearLayoutManager(this)
        periodAdapter = ListItemCheckWithPickAdapter(listPeriod, this)
        recyclerView.adapter = periodAdapter

        var builder = AlertDialog.Builder(this)


        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)) {
                teacherSubjectdp.setText("")
                listTeacherSubject.clear()
            }
            var selectedPeriod = ""
            // Checked flags are read from the adapter's list, which becomes the period source for
            // the next dialog.
            listPeriod = periodAdapter.listAdapter
            // The subject list and tree are emptied on every accept, whatever the permissions;
            // only the restricted case below refills them from the checked periods.
            listTeacherSubject.clear()
            teacherSubjectTree.clear()
            listPeriod.forEach { period ->
                if(period.checked) {
                    // Period titles are joined with no separator, unlike grades and groups.
                    selectedPeriod += period.title
                    if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)) {
                        // Collect the subjects of every checked period, skipping ones already listed
                        periodTree.forEach { parent ->
                            if(parent.id == period.value) {
                                if(!parent.subList.isNullOrEmpty()) {
                                    teacherSubjectTree.addAll(parent.subList!!)
                                    parent.subList!!.forEach { item ->
                                        if(!listTeacherSubject.any { it.id == item.id }) {
                                            // Display titles keep 28 characters plus "...", so a
                                            // 40-character title becomes 31 characters.
                                            val title = if(item.title.length > 28) "${item.title.take(28)}..." else item.title
                                            listTeacherSubject.add(AdapterItemListModel(item.id, title, value = item.id))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The summary keeps 30 characters plus "...", so a 45-character join shows as 33
            // characters.
            selectedPeriod = if (selectedPeriod.length > 30) "${selectedPeriod.take(30)}..." else selectedPeriod
            perioddp.setText(selectedPeriod)
            dialog.dismiss()
        }


        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }

        builder.setView(dialogView)

        val dialogAlert = builder.create()
        dialogAlert.show()

        // getButton returns null until the dialog has been shown, so the colour can only be set
        // after show().
        var button = dialogAlert.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.setTextColor(getColor(R.color.gray))

        dialogAlert.setOnDismissListener {
        }
    }

    /**
     * Multi-select subject dialog. Accepting sets teacherSubjectdp and shows or hides the student
     * picker depending on whether anything is checked.
     */
    private fun DialogSubejectCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.subject)
        filterStr = "FILTERSUBJECT"

        val recyclerView: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        recyclerView.layoutManager = LinearLayoutManager(this)
        teacherSubjectAdapter = ListItemCheckWithPickAdapter(listTeacherSubject, this)
        recyclerView.adapter = teacherSubjectAdapter

        var builder = AlertDialog.Builder(this)


        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            var selectedSubject = ""
            listTeacherSubject = teacherSubjectAdapter.listAdapter
            listTeacherSubject.forEach { subject ->
                if (subject.checked) {
                    selectedSubject += subject.title
                }
            }

            selectedSubject = if (selectedSubject.length > 30) "${selectedSubject.take(30)}..." else selectedSubject
            // A non-empty subject choice runs SubjectCheck. An empty one clears the student list
            // and text and hides the student field.
            if(selectedSubject.isNotEmpty()) {
                isSubjectSelected = true
                SubjectCheck()
            }
            else {
                listAlumn.clear()
                alumndp.setText(selectedSubject)
                isSubjectSelected = false
                alumnLayout.visibility = View.GONE
            }
            teacherSubjectdp.setText(selectedSubject)
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }

        builder.setView(dialogView)

        val dialogAlert = builder.create()
        dialogAlert.show()

        var button = dialogAlert.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.setTextColor(getColor(R.color.gray))

        dialogAlert.setOnDismissListener {
        }
    }

    private fun DialogGradeCheck() {
        // Needs checkedItemsFinal to hold at least three entries, or this throws.
        checkedItems = booleanArrayOf(checkedItemsFinal[0], checkedItemsFinal[1], checkedItemsFinal[2])
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.Grade)
        filterStr = "FILTERGRADE"

        val recyclerView: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        recyclerView.layoutManager = LinearLayoutManager(this)
        gradeAdapter = ListItemCheckWithPickAdapter(listSchoolGrade, this)
        recyclerView.adapter = gradeAdapter

        var builder = AlertDialog.Builder(this)


        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            var selectedSchoolGrade = ""
            listSchoolGrade = gradeAdapter.listAdapter
            listSchoolGrade.forEach { schoolgrade ->
                if (schoolgrade.checked) {
                    // Every title is followed by a comma, so the summary ends with one, for
                    // example "1,2,". The commas count toward the 30-character cut.
                    selectedSchoolGrade += "${schoolgrade.title},"
                }
            }

            selectedSchoolGrade = if (selectedSchoolGrade.length > 30) "${selectedSchoolGrade.take(30)}..." else selectedSchoolGrade
            // Grades drive the same isSubjectSelected flag as subjects. Any checked grade runs
            // SubjectCheck; none clears the student list and hides its field.
            if(selectedSchoolGrade.isNotEmpty()) {
                isSubjectSelected = true
                SubjectCheck()
            }
            else {
                listAlumn.clear()
                alumndp.setText(selectedSchoolGrade)
                isSubjectSelected = false
                alumnLayout.visibility = View.GONE
            }

            gradedp.setText(selectedSchoolGrade)
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }

        builder.setView(dialogView)

        val dialogAlert = builder.create()
        dialogAlert.show()

        var button = dialogAlert.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.setTextColor(getColor(R.color.gray))

        dialogAlert.setOnDismissListener {
        }
    }

    private fun DialogGroupCheck() {
        checkedItems = booleanArrayOf(checkedItemsFinal[0], checkedItemsFinal[1], checkedItemsFinal[2])
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.Group)
        filterStr = "FILTERGROUP"

        val recyclerView: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        recyclerView.layoutManager = LinearLayoutManager(this)
        groupAdapter = ListItemCheckWithPickAdapter(listAcademicGroup, this)
        recyclerView.adapter = groupAdapter

        var builder = AlertDialog.Builder(this)


        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            var selectedAcademicGroup = ""
            listAcademicGroup = groupAdapter.listAdapter
            listAcademicGroup.forEach { academicgroup ->
                if (academicgroup.checked) {
                    // Same trailing-comma format as grades, for example "A,B,".
                    selectedAcademicGroup += "${academicgroup.title},"
                }
            }

            selectedAcademicGroup = if (selectedAcademicGroup.length > 30) "${selectedAcademicGroup.take(30)}..." else selectedAcademicGroup
            if(selectedAcademicGroup.isNotEmpty()) {
                isSubjectSelected = true
                SubjectCheck()
            }
            else {
                listAlumn.clear()
                alumndp.setText(selectedAcademicGroup)
                isSubjectSelected = false
                alumnLayout.visibility = View.GONE
            }

            groupdp.setText(selectedAcademicGroup)
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }

        builder.setView(dialogView)

        val dialogAlert = builder.create()
        dialogAlert.show()

        var button = dialogAlert.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.setTextColor(getColor(R.color.gray))

        dialogAlert.setOnDismissListener {
        }
    }
}

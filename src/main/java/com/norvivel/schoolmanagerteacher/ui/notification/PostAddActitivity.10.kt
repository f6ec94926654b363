package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.academic.TreeAdapterModel
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseData

/**
 * Post composer screen. Its filter dialogs cascade from cycle to degree to period to subject. The
 * cascade only applies when the user cannot send circulars to everyone, can send to subjects, and
 * the recipient value contains "Alumn" (case-insensitive).
 */
class PostAddActitivity : AppCompatActivity(), ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener {

    private var filterStr:String?=null
    private var listStatusAlumn: MutableList<AdapterItemListModel> = mutableListOf()
    private var listSchoolCycle: MutableList<AdapterItemListModel> = mutableListOf()
    private var listAcademicDegree: MutableList<AdapterItemListModel> = mutableListOf()
    private val listPeriod = mutableListOf<AdapterItemListModel>()
    private val listTeacherSubject = mutableListOf<AdapterItemListModel>()
    private lateinit var statusAlumnAdapter:ListItemCheckWithPickAdapter
    private lateinit var cycleAdapter:ListItemCheckWithPickAdapter
    private lateinit var degreeAdapter:ListItemCheckWithPickAdapter

    private lateinit var dialogView: View
    private var dialog:Dialog?=null

    private lateinit var statusAlumndp:AutoCompleteTextView
    private lateinit var cycledp:AutoCompleteTextView
    private lateinit var degreedp:AutoCompleteTextView
    private lateinit var perioddp:AutoCompleteTextView
    private lateinit var teacherSubjectdp:AutoCompleteTextView
    private var destinataryValue:String = ""
    /**
     * cicloTree holds cycles with their degrees as subList. degreeTree is rebuilt from the checked
     * cycles, and periodTree from the checked degrees, so each dialog looks up children only under
     * the parents that are currently checked.
     */
    private var cicloTree= mutableListOf<TreeAdapterModel>()
    private var degreeTree= mutableListOf<TreeAdapterModel>()
    private var periodTree= mutableListOf<TreeAdapterModel>()


    /**
     * Multi-select dialog for student status. On accept it shows the checked titles as a
     * comma-separated summary.
     */
    private fun DialogStatusAlumnCheck() {
        dialog = Dialog(this)
        dialogView =
            View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.status)
        filterStr="FILTERSTATUSALUMN"

        val rv:RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        statusAlumnAdapter = ListItemCheckWithPickAdapter(listStatusAlumn,this)
        rv.adapter = statusAlumnAdapter
        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            listStatusAlumn = statusAlumnAdapter.listAdapter
            var etText  = ""
            for(item in listStatusAlumn){
                if(item.checked) etText+="${item.title},"
            }
            // Caps the summary at 30 characters plus "...". For example, a 35-character string
            // becomes 33 characters. Shorter text, including an empty one, is kept as is.
            etText = if(etText.length>30) etText.take(30)+"..." else etText
            statusAlumndp.setText(etText)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        // AlertDialog buttons exist only after show(), so the colour is set afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }
    /**
     * Multi-select dialog for school cycles. Accepting it can rebuild the degree choices offered
     * by DialogDegreeCheck.
     */
    private fun DialogCycleCheck() {
        dialog = Dialog(this)
        dialogView =
            View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.schoolCycle)
        filterStr="FILTERCYCLE"

        val rv:RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        cycleAdapter = ListItemCheckWithPickAdapter(listSchoolCycle,this)
        rv.adapter = cycleAdapter
        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            // A new cycle selection invalidates the dependent degree, period and subject choices
            if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects &&
                destinataryValue.contains("Alumn",true)) {
                degreedp.setText("")
                perioddp.setText("")
                teacherSubjectdp.setText("")
                listAcademicDegree.clear()
                listPeriod.clear()
                listTeacherSubject.clear()
            }
            // Takes the adapter's list so the loop below sees the checked states from this dialog.
            listSchoolCycle = cycleAdapter.listAdapter
            var etText  = ""
            // Cleared on every accept so degreeTree holds only the degrees under the cycles
            // checked now.
            degreeTree.clear()
            for(item in listSchoolCycle){
                if(item.checked) {
                    etText+= item.title
                    if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects &&
                        destinataryValue.contains("Alumn",true)) {
                        // Matches a tree node by id against the item's value. Built items set
                        // value to the same id, which makes this lookup work.
                        for (item2 in cicloTree) {
                            if (item2.id == item.value) {
                                if (!item2.subList.isNullOrEmpty()) {
                                    degreeTree.addAll(item2.subList!!)
                                    for (item3 in item2.subList!!) {
                                        var isAdd = true
                                        // A degree shared by several checked cycles is added only
                                        // once, matched by id with a linear scan.
                                        if (listAcademicDegree.isNotEmpty()){
                                            for (item4 in listAcademicDegree) {
                                                if (item3.id == item4.id) {
                                                    isAdd = false
                                                    break
                                                }
                                            }
                                        }
                                        // New degrees start unchecked, and their titles are capped
                                        // at 28 characters plus "...". When the cascade condition
                                        // is false, this list is neither cleared nor rebuilt, so
                                        // earlier degrees remain.
                                        if (isAdd) listAcademicDegree.add(
                                            AdapterItemListModel (id = item3.id,
                                                title = (if (item3.title.length > 28)item3.title.take(28) + "..."
                                                else item3.title), checked = false, value = item3.id))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Caps the cycle summary at 30 characters plus "...".
            etText = if(etText.length>30) etText.take(30)+"..." else etText
            cycledp.setText(etText)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }
    /**
     * Multi-select dialog for degrees. Its items come from listAcademicDegree, so it offers only
     * what the last accepted cycle selection produced.
     */
    private fun DialogDegreeCheck() {
        dialog = Dialog(this)
        dialogView =
            View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.schoolLevel)
        filterStr="FILTERDEGREE"

        val rv:RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        degreeAdapter = ListItemCheckWithPickAdapter(listAcademicDegree,this)
        rv.adapter = degreeAdapter
        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            // A new degree selection invalidates the dependent period and subject choices
            if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects &&
                destinataryValue.contains("Alumn",true)) {
                perioddp.setText("")
                teacherSubjectdp.setText("")
                listPeriod.clear()
                listTeacherSubject.clear()
            }
            // Takes the adapter's list so the checked states from this dialog are read below.
            listAcademicDegree = degreeAdapter.listAdapter
            var etText  = ""
            // Rebuilt on each accept so periodTree holds only the periods under the degrees
            // checked now.
            periodTree.clear()
            for(item in listAcademicDegree){
                if(item.checked) {
                    item.title.take(30)
                    etText+= item.title
                    if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects &&
                        destinataryValue.contains("Alumn",true)){
                        // Looks up in degreeTree rather than cicloTree, because degree nodes were
                        // collected there by DialogCycleCheck.
                        for (item2 in degreeTree) {
                            if (item2.id == item.value) {
                                if (!item2.subList.isNullOrEmpty()) {
                                    periodTree.addAll(item2.subList!!)
                                    for (item3 in item2.subList!!) {
                                        var isAdd = true
                                        // Skips periods already present by id, so a period shared
                                        // by two checked degrees appears once.
                                        if (listPeriod.isNotEmpty())
                                            for (item4 in listPeriod)
                                                if (item3.id ==item4.id){
                                                    isAdd = false
                                                    break
                                                }

                                        // Same shape as the degree items: unchecked, title capped
                                        // at 28 characters plus "...", and value set to the id for
                                        // the next level's lookup.
                                        if (isAdd) listPeriod.add(AdapterItemListModel(id = item3.id,title = (if(item3.title.length>28)item3.title.take(28)+"..." else item3.title),checked = false,value = item3.id))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Caps the degree summary at 30 characters plus "...".
            etText = if(etText.length>30) etText.take(30)+"..." else etText
            degreedp.setText(etText)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }


}

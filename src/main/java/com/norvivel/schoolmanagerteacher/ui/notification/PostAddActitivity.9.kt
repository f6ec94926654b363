package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.academic.TreeAdapterModel
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnByFilterRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnResponse
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseData
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostAddActitivity : AppCompatActivity(),
    ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener,
    ListTitleIconRightItemAdapter.OnItemCLickListener {
    private lateinit var alumndp: AutoCompleteTextView
    private lateinit var bottomLoad: View
    private lateinit var campusdp: AutoCompleteTextView
    private lateinit var cycledp: AutoCompleteTextView
    private lateinit var degreedp: AutoCompleteTextView
    private lateinit var familydp: AutoCompleteTextView
    private lateinit var perioddp: AutoCompleteTextView
    private lateinit var teacherSubjectdp: AutoCompleteTextView
    private var destinataryValue = ""
    private val util = Utilities()
    //Dialog custom for select many item, like family, campus, alumn, etc(select more of one record)
    private lateinit var dialogView:View
    private var dialog: Dialog? = null
    private lateinit var familyAdapter: ListItemCheckWithPickAdapter
    private lateinit var campusAdapter: ListItemCheckWithPickAdapter
    private var listFamily:MutableList<AdapterItemListModel> = mutableListOf<AdapterItemListModel>()
    private var listCampus:MutableList<AdapterItemListModel> = mutableListOf<AdapterItemListModel>()
    private var listCampusAcademic:MutableList<AdapterItemListModel> = mutableListOf<AdapterItemListModel>()
    private var listSchoolCycle:MutableList<AdapterItemListModel> = mutableListOf<AdapterItemListModel>()
    private var listPeriod:MutableList<AdapterItemListModel> = mutableListOf<AdapterItemListModel>()
    private var listAcademicDegree:MutableList<AdapterItemListModel> = mutableListOf<AdapterItemListModel>()
    private var listAlumn:MutableList<AdapterItemListModel> = mutableListOf<AdapterItemListModel>()
    private var listTeacherSubject:MutableList<AdapterItemListModel> = mutableListOf<AdapterItemListModel>()
    private var campusTree:MutableList<TreeAdapterModel> = mutableListOf<TreeAdapterModel>()
    private var cicloTree:MutableList<TreeAdapterModel> = mutableListOf<TreeAdapterModel>()
    private var filterStr:String? = null
    private lateinit var lto: LottieAnimationView

    private fun findAlumnFilter(data_:FindAlumnByFilterRequest){
        // lto is set before launching so the finally block can always reach it.
        lto = bottomLoad.findViewById(R.id.lteLoad)
        lto.playAnimation()
        lto.visibility = View.VISIBLE
        lifecycleScope.launch{
            try {
                val response: ClientResponse = withContext(Dispatchers.IO) {
                    findAlumnByFilterResponse(data_)
                }
                // The body is parsed before the status is checked, so a non-OK reply can still
                // show the server's own code and message.
                val data: BaseResponse =
                    util.gson.fromJson(response.result, BaseResponse::class.java)
                when (response.status) {
                    HttpStatusCode.OK -> {
                        when (data.code) {
                            "999" -> {
                                val records = data.records
                                // records is turned back into JSON and parsed as an AlumnResponse
                                // array to get typed items out of the generic BaseResponse.
                                val dataStr = util.gson.toJson(records)
                                val list = util.gson.fromJson(dataStr, Array<AlumnResponse>::class.java)
                                // The old list and the shown text are cleared so no alumn from an
                                // earlier filter stays selected.
                                listAlumn.clear()
                                alumndp.setText("")
                                list.forEach { it ->
                                    listAlumn.add(
                                        AdapterItemListModel(
                                            id = it.idAlumn,
                                            title = "${it.name} ${it.lastName} ${it.motherLastName}",
                                            checked = false,
                                            value = it.idAlumn,
                                        )
                                    )
                                }
                            }
                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
                            }
                        }
                    }
                    else -> {
                        // With no body code, the message comes from the HTTP status instead.
                        if (data.code.isEmpty()) {
                            util.resolverMessage?.messageStatusCode(response.status)
                        }else{
                            util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
                        }
                    }
                }
            }catch (e:Exception){
                // failures are ignored; the loader is hidden below
            }finally {
                // This runs on success, on an error code and on an exception, so the loader never
                // stays visible.
                lto.pauseAnimation()
                lto.visibility = View.GONE
            }
        }
    }

    private fun DialogFamilyCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.familyRelationship)
        // filterStr records which multi-select dialog is open for the adapter callbacks.
        filterStr = "FILTERFAMILY"
        val rv = dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        familyAdapter = ListItemCheckWithPickAdapter(listFamily, this)
        rv.adapter = familyAdapter
        val builder = AlertDialog.Builder(this)
        fun calculateTag(): String {
            var label = ""
            // The field is replaced by the adapter's list, so the next dialog is built from it and
            // previous checks carry over.
            listFamily = familyAdapter.listAdapter
            listFamily.forEach {
                if (it.checked) {
                    // Every title, including the last, is followed by a comma.
                    label += "${it.title},"
                }
            }
            // A 40-char label becomes its first 30 chars plus "...", 33 in all.
            if(label.length>30){
                label = label.take(30) + "..."
            }
            return label
        }
        builder.setPositiveButton(R.string.dialogButtonAcept,
            DialogInterface.OnClickListener { dialog, id ->
                familydp.setText(calculateTag())
                dialog.dismiss()
            })
        builder.setNegativeButton(R.string.dialogButtonCancel,
            DialogInterface.OnClickListener { dialog, id ->
                dialog.dismiss()
            })
        builder.setView(dialogView)
        val dialog = builder.create()
        // AlertDialog buttons exist only after show(), so the colour is set afterwards.
        dialog.show();dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(this.getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

    private fun DialogCampusCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.campus)
        filterStr = "FILTERCAMPUS"
        val rv = dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        // If both this condition and the next hold, the next assignment wins, so the org-tree
        // campus list takes priority over the academic one.
        if(!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)){
            campusAdapter = ListItemCheckWithPickAdapter(listCampusAcademic, this)
        }
        if(LoginBaseData.canSendCircularToAll || LoginBaseData.canSendCircularToOrgTree){
            campusAdapter = ListItemCheckWithPickAdapter(listCampus, this)
        }
        rv.adapter = campusAdapter
        val builder = AlertDialog.Builder(this)
        fun calculateTag(): String {
            var label = ""
            // A subject-restricted sender picking alumns gets the school cycles rebuilt from the
            // chosen campuses, so the dependent cycle, degree, period and subject fields and lists
            // are reset first.
            if(!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)) {
                cycledp.setText("")
                degreedp.setText("")
                perioddp.setText("")
                teacherSubjectdp.setText("")
                listSchoolCycle.clear()
                listAcademicDegree.clear()
                listPeriod.clear()
                listTeacherSubject.clear()
            }

            listCampus = campusAdapter.listAdapter
            cicloTree.clear()
            listCampus.forEach {
                if (it.checked) {
                    label += it.title
                    if(!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)) {
                        // Campuses are matched to the tree by comparing the tree node id with the
                        // item's value, not its id.
                        campusTree.forEach { it2 ->
                            if (it2.id == it.value) {
                                if(it2.subList.isNullOrEmpty()){
                                } else{
                                    // cicloTree keeps every sub-entry of each checked campus,
                                    // duplicates included. Only listSchoolCycle is deduplicated.
                                    cicloTree.addAll(it2.subList!!)
                                    for (item in it2.subList!!) {
                                        // Two checked campuses can share a cycle, so a cycle is
                                        // added to listSchoolCycle only if no entry has its id
                                        // yet.
                                        var entro = false
                                        for (item2 in listSchoolCycle) {
                                            if (item2.id == item.id) {
                                                entro = true
                                            }
                                        }
                                        if (!entro) {
                                            listSchoolCycle.add(
                                                AdapterItemListModel(
                                                    id = item.id,
                                                    title = if (item.title.length > 28) item.title.take(28) + "..." else item.title,
                                                    checked = false,
                                                    value = item.id
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Campus titles are joined without a separator before the 30-char cut.
            if(label.length>30){
                label = label.take(30) + "..."
            }
            return label
        }
        builder.setPositiveButton(R.string.dialogButtonAcept,
            DialogInterface.OnClickListener { dialog, id ->
                campusdp.setText(calculateTag())
                dialog.dismiss()
            })
        builder.setNegativeButton(R.string.dialogButtonCancel,
            DialogInterface.OnClickListener { dialog, id ->
                dialog.dismiss()
            })
        builder.setView(dialogView)
        val dialog = builder.create()
        // The buttons only exist once the dialog is shown, so the negative button is coloured
        // after show().
        dialog.show();dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }
}

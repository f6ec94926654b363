package com.norvivel.schoolmanagerteacher.ui.notification

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.databinding.PostAddActitivityBinding
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnFamilyRelationshipRequest
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseData

/**
 * Screen for composing a post. It receives checked items from the pick lists, image clicks and
 * right-icon list clicks through the adapter callbacks it implements.
 */
class PostAddActitivity : AppCompatActivity(), ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener {

    private lateinit var binding: PostAddActitivityBinding

    private var destinataryTitle:String? = null
    private lateinit var destinataryValue: String
    private lateinit var listDestinatary: MutableList<AdapterItemListModel>
    private lateinit var destinatarydp: AutoCompleteTextView

    private lateinit var toggleSendTutor:SwitchMaterial
    private var isToggled:Boolean = false
    private var enableTutorActive:Boolean = false

    private lateinit var enabledComment:SwitchMaterial
    private var enableCommentActive:Boolean = false

    private lateinit var dialogSheet: BottomSheetDialog
    private lateinit var familydp: AutoCompleteTextView
    private lateinit var listFamily: MutableList<AdapterItemListModel>
    private lateinit var familyAdapter: ListItemCheckWithPickAdapter

    private lateinit var campusdp:AutoCompleteTextView
    private lateinit var campusAdapter: ListItemCheckWithPickAdapter
    private lateinit var statusAlumndp:AutoCompleteTextView
    private lateinit var statusAlumnAdapter: ListItemCheckWithPickAdapter
    private lateinit var degreedp:AutoCompleteTextView
    private lateinit var degreeAdapter: ListItemCheckWithPickAdapter
    private lateinit var cycledp:AutoCompleteTextView
    private lateinit var cycleAdapter: ListItemCheckWithPickAdapter
    private lateinit var perioddp:AutoCompleteTextView
    private lateinit var periodAdapter: ListItemCheckWithPickAdapter
    private lateinit var gradedp:AutoCompleteTextView
    private lateinit var gradeAdapter: ListItemCheckWithPickAdapter
    private lateinit var groupdp:AutoCompleteTextView
    private lateinit var groupAdapter: ListItemCheckWithPickAdapter
    private lateinit var alumndp:AutoCompleteTextView
    private lateinit var alumnLayout: TextInputLayout
    private lateinit var alumnAdapter: ListItemCheckWithPickAdapter

    private lateinit var listSchoolCycle: MutableList<AdapterItemListModel>
    private lateinit var listAcademicDegree: MutableList<AdapterItemListModel>
    private lateinit var listPeriod: MutableList<AdapterItemListModel>

    private lateinit var departamentdp:AutoCompleteTextView
    private lateinit var departamentAdapter: ListItemCheckWithPickAdapter

    private lateinit var teacherSubjectdp:AutoCompleteTextView
    private lateinit var listTeacherSubject: MutableList<AdapterItemListModel>
    private lateinit var teacherSubjectAdapter: ListItemCheckWithPickAdapter
    private var isSubjectSelected:Boolean = false

    private lateinit var bottomLoad:View

    // Builds the filter bottom sheet, wires its dropdowns and end-icon clicks,
    // and restores the saved selections into the fields.
    private fun filters(){
        val layout: View = layoutInflater.inflate(R.layout.post_bottom_sheet_layout, null)

        // A new dialog and new views are built on every call. That is why the switch states, the
        // recipient and the picked values are kept in fields and copied back into the views below.
        dialogSheet = BottomSheetDialog(binding.root.context, R.style.ThemeOverlay_Material3_MaterialCalendar_Fullscreen)

        val myFamilyLyt: TextInputLayout = layout.findViewById(R.id.txtFamilyLayout)

        val myCampusLyt: TextInputLayout = layout.findViewById(R.id.txtCampusLayout)
        val myAlumnStatusLyt: TextInputLayout = layout.findViewById(R.id.txtStatusLayout)
        val myDegreeLyt: TextInputLayout = layout.findViewById(R.id.txtDegreeLayout)
        val myCycleLyt: TextInputLayout = layout.findViewById(R.id.txtCyclelayout)
        val myPeriodLyt: TextInputLayout = layout.findViewById(R.id.txtPeriodlayout)
        val myGradeLyt: TextInputLayout = layout.findViewById(R.id.txtGradelayout)
        val myGroupLyt: TextInputLayout = layout.findViewById(R.id.txtGrouplayout)
        alumnLayout = layout.findViewById(R.id.txtAlumnlayout)

        val myDepartamentLyt: TextInputLayout = layout.findViewById(R.id.txtDepartamentLayout)
        val myProfesorSubjectLyt: TextInputLayout = layout.findViewById(R.id.txtTeacherTeacheslayout)

        bottomLoad = layout.findViewById<View>(R.id.includeBottomLoad)

        toggleSendTutor = layout.findViewById(R.id.toggleSendTutor)

        enabledComment = layout.findViewById(R.id.switchComment)
        destinatarydp = layout.findViewById(R.id.txtDestinataryDropdown)

        familydp = layout.findViewById(R.id.txtFamilyDropdown)

        campusdp = layout.findViewById(R.id.txtCampusDropdown)
        statusAlumndp = layout.findViewById(R.id.txtStatusDropdown)
        degreedp = layout.findViewById(R.id.txtDegreeDropdown)
        cycledp = layout.findViewById(R.id.txtCycleDropdown)
        perioddp = layout.findViewById(R.id.txtPeriodDropdown)
        gradedp = layout.findViewById(R.id.txtGradeDropdown)
        groupdp = layout.findViewById(R.id.txtGroupDropdown)
        alumndp = layout.findViewById(R.id.txtAlumnDropdown)

        departamentdp = layout.findViewById(R.id.txtDepartamentDropdown)
        teacherSubjectdp = layout.findViewById(R.id.txtTeacherTeachesDropdown)

        dialogSheet.setContentView(layout)

        // Clears the window background so only the layout's own background shows behind the sheet.
        dialogSheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Restores the saved state, since the switch is a fresh view each time the sheet is
        // rebuilt.
        enabledComment.isChecked = enableCommentActive
        enabledComment.setOnClickListener {
            enableCommentActive = enabledComment.isChecked
        }

        toggleSendTutor.isChecked = enableTutorActive
        toggleSendTutor.setOnClickListener {
            enableTutorActive = toggleSendTutor.isChecked

            // isToggled flips on each click instead of being read from the switch. It matches the
            // switch only while every change to the switch goes through this listener.
            isToggled = !isToggled
            if (isToggled) {
                myFamilyLyt.visibility = View.VISIBLE
                findFamily(FindAlumnFamilyRelationshipRequest())
            }else{
                // Turning tutors off drops the loaded family entries and any shown selection.
                listFamily.clear()
                familydp.setText("")
                myFamilyLyt.visibility = View.GONE
            }
        }
        // Hides every filter first. The recipient branches below then show only the ones that
        // apply, so a recipient value that matches neither "Alumn" nor "Employee" leaves them all
        // hidden.
        myFamilyLyt.visibility = View.GONE

        myCampusLyt.visibility = View.GONE
        myAlumnStatusLyt.visibility = View.GONE
        myDegreeLyt.visibility = View.GONE
        myCycleLyt.visibility = View.GONE
        myPeriodLyt.visibility = View.GONE
        myGradeLyt.visibility = View.GONE
        myGroupLyt.visibility = View.GONE
        alumnLayout.visibility = View.GONE
        myDepartamentLyt.visibility = View.GONE
        myProfesorSubjectLyt.visibility = View.GONE

        toggleSendTutor.visibility = View.GONE

        // Requires destinataryValue to be set before this method runs. Reading an unset lateinit
        // throws. The match ignores case, and both checks are separate ifs, so a value containing
        // both words ends with the Employee layout.
        if(destinataryValue.contains("Alumn", true)){

            if (isToggled) {
                myFamilyLyt.visibility = View.VISIBLE
            }else{
                listFamily.clear()
                familydp.setText("")
                myFamilyLyt.visibility = View.GONE
            }

            myCampusLyt.visibility = View.VISIBLE
            myAlumnStatusLyt.visibility = View.VISIBLE
            myDegreeLyt.visibility = View.VISIBLE
            myCycleLyt.visibility = View.VISIBLE
            myPeriodLyt.visibility = View.VISIBLE
            myGradeLyt.visibility = View.VISIBLE
            myGroupLyt.visibility = View.VISIBLE

            myProfesorSubjectLyt.visibility = View.VISIBLE

            if (LoginBaseData.canSendCircularToAll) {
                myProfesorSubjectLyt.visibility = View.GONE
                myGradeLyt.visibility = View.VISIBLE
                myGroupLyt.visibility = View.VISIBLE
            } else {
                myProfesorSubjectLyt.visibility = View.VISIBLE
                myGradeLyt.visibility = View.GONE
                myGroupLyt.visibility = View.GONE
            }

            // The student picker appears only after a subject has been selected.
            if (isSubjectSelected)
                alumnLayout.visibility = View.VISIBLE
            else
                alumnLayout.visibility = View.GONE

            myDepartamentLyt.visibility = View.GONE
            toggleSendTutor.visibility = View.VISIBLE
        }
        if(destinataryValue.contains("Employee", true)){

            myFamilyLyt.visibility = View.GONE

            myCampusLyt.visibility = View.VISIBLE
            myAlumnStatusLyt.visibility = View.GONE
            myDegreeLyt.visibility = View.GONE
            myCycleLyt.visibility = View.GONE
            myPeriodLyt.visibility = View.GONE
            myGradeLyt.visibility = View.GONE
            myGroupLyt.visibility = View.GONE
            alumnLayout.visibility = View.GONE

            myProfesorSubjectLyt.visibility = View.GONE

            myDepartamentLyt.visibility = View.VISIBLE
            toggleSendTutor.visibility = View.GONE
            // Employee recipients cannot include tutors, so the tutor switch and any family
            // selection are reset.
            toggleSendTutor.isChecked = false
            enableTutorActive = false
            listFamily.clear()
            familydp.setText("")

        }

        // Built from listDestinatary in the same order. Dropdown position N therefore refers to
        // listDestinatary[N], and the two lists must not be reordered separately.
        val destinataryDpAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            binding.root.context,
            R.layout.support_simple_spinner_dropdown_item,
            mutableListOf<String?>().apply {
                listDestinatary.forEach { add(it.title) }
            }
        )
        destinatarydp.setAdapter(destinataryDpAdapter)
        destinatarydp.onItemClickListener = AdapterView.OnItemClickListener {
                parent, view, position, id ->
            destinataryTitle = listDestinatary[position].title
            // A null value becomes the string "null" here, which matches neither branch below.
            destinataryValue = listDestinatary[position].value.toString()
            // Changing the recipient type clears the cycle, degree, period and subject picks,
            // which depend on that type.
            cycledp.setText("")
            degreedp.setText("")
            perioddp.setText("")
            teacherSubjectdp.setText("")
            listTeacherSubject.clear()

            if(destinataryValue.contains("Alumn", true)){
                myCampusLyt.visibility = View.VISIBLE
                myAlumnStatusLyt.visibility = View.VISIBLE

                myDegreeLyt.visibility = View.VISIBLE
                myCycleLyt.visibility = View.VISIBLE
                myPeriodLyt.visibility = View.VISIBLE
                myGradeLyt.visibility = View.VISIBLE
                myGroupLyt.visibility = View.VISIBLE

                if (LoginBaseData.canSendCircularToAll){
                    myProfesorSubjectLyt.visibility = View.GONE
                    myGradeLyt.visibility = View.VISIBLE
                    myGroupLyt.visibility = View.VISIBLE
                } else {
                    myProfesorSubjectLyt.visibility = View.VISIBLE
                    myGradeLyt.visibility = View.GONE
                    myGroupLyt.visibility = View.GONE
                    // Without permission to send to all, the family, cycle, degree and period
                    // lists are also emptied on every recipient change.
                    listFamily.clear()
                    familydp.setText("")
                    listSchoolCycle.clear()
                    listAcademicDegree.clear()
                    listPeriod.clear()
                }

                if (isSubjectSelected)
                    alumnLayout.visibility = View.VISIBLE
                else
                    alumnLayout.visibility = View.GONE

                myDepartamentLyt.visibility = View.GONE

                toggleSendTutor.visibility = View.VISIBLE

                // Both recipient branches tint the permission chip with the same blue.
                binding.cpPermission.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(this@PostAddActitivity,
                        R.color.blue
                    )
                )
            }
            if(destinataryValue.contains("Employee", true)){
                myFamilyLyt.visibility = View.GONE

                myCampusLyt.visibility = View.VISIBLE
                myAlumnStatusLyt.visibility = View.GONE
                myDegreeLyt.visibility = View.GONE
                myCycleLyt.visibility = View.GONE
                myPeriodLyt.visibility = View.GONE
                myGradeLyt.visibility = View.GONE
                myGroupLyt.visibility = View.GONE
                alumnLayout.visibility = View.GONE

                myProfesorSubjectLyt.visibility = View.GONE

                myDepartamentLyt.visibility = View.VISIBLE
                toggleSendTutor.visibility = View.GONE

                binding.cpPermission.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(this@PostAddActitivity,
                        R.color.blue
                    )
                )
                toggleSendTutor.isChecked = false
                enableTutorActive = false
            }
        }
        // destinataryTitle is null until a recipient has been picked, so the field shows nothing
        // at first.
        destinatarydp.setText(destinataryTitle)

        // For every filter, the end icon and a tap on the field open the same picker.
        myFamilyLyt.setEndIconOnClickListener {
            DialogFamilyCheck()
        }
        familydp.setOnClickListener{
            DialogFamilyCheck()
        }

        myCampusLyt.setEndIconOnClickListener {
            DialogCampusCheck()
        }
        campusdp.setOnClickListener{
            DialogCampusCheck()
        }

        myAlumnStatusLyt.setEndIconOnClickListener {
            DialogStatusAlumnCheck()
        }
        statusAlumndp.setOnClickListener{
            DialogStatusAlumnCheck()
        }

        myDegreeLyt.setEndIconOnClickListener {
            DialogDegreeCheck()
        }
        degreedp.setOnClickListener{
            DialogDegreeCheck()
        }

        myCycleLyt.setEndIconOnClickListener {
            DialogCycleCheck()
        }
        cycledp.setOnClickListener{
            DialogCycleCheck()
        }

        myPeriodLyt.setEndIconOnClickListener {
            DialogPeriodCheck()
        }
        perioddp.setOnClickListener{
            DialogPeriodCheck()
        }

        myGradeLyt.setEndIconOnClickListener {
            DialogGradeCheck()
        }
        gradedp.setOnClickListener{
            DialogGradeCheck()
        }

        myGroupLyt.setEndIconOnClickListener {
            DialogGroupCheck()
        }
        groupdp.setOnClickListener{
            DialogGroupCheck()
        }

        alumnLayout.setEndIconOnClickListener {
            DialogAlumnCheck()
        }
        alumndp.setOnClickListener{
            DialogAlumnCheck()
        }

        myDepartamentLyt.setEndIconOnClickListener {
            DialogDepartamentCheck()
        }
        departamentdp.setOnClickListener{
            DialogDepartamentCheck()
        }

        myProfesorSubjectLyt.setEndIconOnClickListener {
            DialogSubejectCheck()
        }
        teacherSubjectdp.setOnClickListener{
            DialogSubejectCheck()
        }

        // These adapters exist only after their picker has been opened once. The isInitialized
        // checks keep a rebuilt sheet from throwing on pickers never opened, and restore the text
        // of those that were.
        if (::familyAdapter.isInitialized)
            familydp.setText(familyAdapter.strValue)
        if (::campusAdapter.isInitialized)
            campusdp.setText(campusAdapter.strValue)
        if (::statusAlumnAdapter.isInitialized)
            statusAlumndp.setText(statusAlumnAdapter.strValue)
        if (::degreeAdapter.isInitialized)
            degreedp.setText(degreeAdapter.strValue)
        if (::cycleAdapter.isInitialized)
            cycledp.setText(cycleAdapter.strValue)
        if (::periodAdapter.isInitialized)
            perioddp.setText(periodAdapter.strValue)
        if (::gradeAdapter.isInitialized)
            gradedp.setText(gradeAdapter.strValue)
        if (::groupAdapter.isInitialized)
            groupdp.setText(groupAdapter.strValue)
        if (::alumnAdapter.isInitialized)
            alumndp.setText(alumnAdapter.strValue)
        if (::departamentAdapter.isInitialized)
            departamentdp.setText(departamentAdapter.strValue)
        if (::teacherSubjectAdapter.isInitialized)
            teacherSubjectdp.setText(teacherSubjectAdapter.strValue)

        // Opens fully expanded. With a peek height of 0 the sheet has no partial resting height,
        // so dragging it down leaves no strip visible.
        dialogSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogSheet.behavior.peekHeight = 0
        dialogSheet.show()

    }

}

/*
 * Shows the signed-in teacher's insignias in a three-column grid loaded from the web service, and
 * lets the teacher add or remove them. Loading always runs refresh, then findAlumnTeacherTeaches,
 * then rebuilds lstInsigniaMapper and calls loadAdapter; add and remove requests call refresh
 * again when the server answers OK. Adding goes through a bottom sheet where the teacher picks a
 * template insignia, types a description and points, and taps the sheet's button, which fills
 * addModelInsignia before loadValidAddInsignia sends it. activeSheet and currentInsigniaSelect
 * connect grid taps to the open sheet. The sheet also assigns includeInsignia and
 * includeFabButtom, which must be set before onItemInsigniaClick or addInsignia use them.
 */
package com.norvivel.schoolmanagerteacher.ui.insignia

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.insignia.ListInsigniaAdapter
import com.norvivel.schoolmanagerteacher.databinding.InsigniaLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.models.adapters.insignia.InsigniaModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.AddTeacherInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CreateTeacherInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.RemoveTeacherInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherInsigniaResponse

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main grid adapter and the sheet's template adapter both report taps to this activity, so one
 * callback serves two lists and activeSheet tells them apart.
 */
class InsigniaActivity : AppCompatActivity(), ListInsigniaAdapter.OnItemCLickListener {
    private lateinit var binding: InsigniaLayoutBinding
    var servicesWS: ServicesWS = ServicesWS(this)
    private lateinit var adapter: ListInsigniaAdapter
    private var util: Utilities = Utilities(this)
    private lateinit var dialog: Dialog

    private lateinit var includeFabButtom: FloatingActionButton
    private lateinit var rvListInsignia: RecyclerView
    private lateinit var includeInsignia: View

    /**
     * Adapter for the sheet's template grid; it is replaced each time a sheet opens.
     */
    private lateinit var adapterInsignia : ListInsigniaAdapter

    /**
     * Backing list of the main grid: refresh empties it at once, and a successful fetch replaces
     * it with a new list.
     */
    private var lstInsigniaMapper : MutableList<InsigniaModel> = mutableListOf()
    /**
     * Filled by the sheet's button just before loadValidAddInsignia reads it.
     */
    private var addModelInsignia = CreateTeacherInsigniaRequest()

    /**
     * True only while a sheet is open; onItemInsigniaClick ignores taps while it is false.
     */
    private var activeSheet = false
    /**
     * Code of the template picked in the sheet; an empty value means nothing is picked and blocks
     * submission.
     */
    private var currentInsigniaSelect = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InsigniaLayoutBinding.inflate(layoutInflater)

        setContentView(binding.root)

        util.hasNavigationBar(binding.root)

        // Sets the lateinit field with an empty list before any sheet exists; addSheetInsignia
        // replaces it.
        adapterInsignia = ListInsigniaAdapter(mutableListOf(), this)

        binding.tbrApp.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Binds the grid before the first request, so it has a layout manager and adapter while
        // loading.
        loadAdapter()

        binding.swipeRefresh.setOnRefreshListener {
            refresh()
        }

        binding.btnAdd.setOnClickListener {
            addSheetInsignia()
        }

        refresh()
    }

    /**
     * Empties and rebinds the grid first, so stale items vanish before the new data arrives. The
     * request runs only when the teacher flag is true and a user id is stored; otherwise only the
     * spinner is stopped.
     */
    fun refresh(){
        lstInsigniaMapper.clear()
        loadAdapter()
        val isUserSM = util.preferences?.getBooleanPreference("SMISTEACHER")
        if(isUserSM == true){
            val idUser = util.preferences?.getPreference("SMUSERID")
            val filter = FindTeacherInsigniaRequest()
            if (idUser != null) {
                filter.idTeacher = idUser
                findAlumnTeacherTeaches(filter)
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    fun loadAdapter() {
        adapter = ListInsigniaAdapter(lstInsigniaMapper, this)
        // Three columns, filled row by row from top to bottom.
        binding.rvList.layoutManager = GridLayoutManager(this, 3 , LinearLayoutManager.VERTICAL, false)
        binding.rvList.adapter = adapter
    }

    /**
     * Only reacts while the sheet is open: it stores the tapped code and shows the matching
     * drawable in the sheet's preview. For example, code "x" looks up the drawable resource "i_x";
     * getIdentifier returns 0 when no such resource exists.
     */
    override fun onItemInsigniaClick(v: View?, position: Int, data: InsigniaModel) {
        if(activeSheet){
            currentInsigniaSelect = data.code
            val imageView = includeInsignia.findViewById<ImageView>(R.id.imgInsignia)
            val drawableId = imageView.context.resources.getIdentifier("i_${data.code}", "drawable", imageView.context.packageName)
            val request = ImageRequest.Builder(imageView.context)
                .data(drawableId)
                .target(imageView).build()

            Coil.imageLoader(imageView.context).enqueue(request)
        }
    }

    private fun findAlumnTeacherTeaches(filter: FindTeacherInsigniaRequest) {
        // Asks for page "1" with size "1000" in a single request, and passes includesRelations as
        // a list holding one empty string.
        filter.pagination = PaginationRequest("1", "1000").apply {
            includesRelations = mutableListOf("")
        }

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.teacherService().FindTeacherInsignia(filter)
                }

                // The body is parsed before the status is checked, so both branches can read its
                // code and message; a parse failure goes to the catch block.
                val responseData : BaseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    // Only server code "999" counts as success; any other code is shown through
                    // messageStatusCodeSM.
                    if(responseData.code == "999"){
                        // Serializes records back to JSON and reads them again as a
                        // TeacherInsigniaResponse array.
                        val json = util.gson.toJson(responseData.records)
                        val data = util.gson.fromJson(json, Array<TeacherInsigniaResponse>::class.java)

                        // A new list is assigned, so the adapter still holds the old one;
                        // loadAdapter below binds the new list.
                        lstInsigniaMapper = mutableListOf()

                        for(d in data){
                            // Each record becomes one model, in the order the server returns them.
                            lstInsigniaMapper.add(InsigniaModel("1", d.idTeacherInsignia, d.code, d.description, d.point, d.isPositive, false, true, false))
                        }

                        loadAdapter()
                    }
                    else{
                        util.resolverMessage?.messageStatusCodeSM(responseData.code, responseData.message)
                    }
                }
                else{
                    // On a non-OK status, the server's own code is preferred; without one, the
                    // message comes from the HTTP status.
                    if(!responseData.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCodeSM(responseData.code, responseData.message)
                    }
                    else{
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }

            } catch (e: Exception) {
                // Request failures are reported to the user
                util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
            } finally {
                // Runs after success, error or exception, so the spinner always stops.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Builds a fresh sheet on every call. It clears the previous selection and switch state and
     * stores the sheet's button, list and preview in fields so other methods can reach them.
     */
    private fun addSheetInsignia(){
        val contentView = layoutInflater.inflate(R.layout.add_insignia_layout, null)
        val toBottomDialog = BottomSheetDialog(binding.root.context, com.google.android.material.R.style.Theme_Material3_Light_BottomSheetDialog)
        val txtPointInsignia = contentView.findViewById<TextInputEditText>(R.id.txtPointInsignia)
        val txtDescription = contentView.findViewById<TextInputEditText>(R.id.txtDescription)
        val switchPositive = contentView.findViewById<SwitchMaterial>(R.id.switchPositive)
        val includeInsignia = contentView.findViewById<View>(R.id.includeInsignia)
        val imgDelete = includeInsignia.findViewById<ImageView>(R.id.imgDelete)
        imgDelete.visibility = View.GONE
        includeFabButtom = contentView.findViewById(R.id.fabAddList)
        rvListInsignia = contentView.findViewById(R.id.rvList)
        // Hold the fields' text objects, read when the button is tapped rather than now.
        var point = txtPointInsignia.text
        var desc = txtDescription.text
        var isPositive = false
        currentInsigniaSelect = ""
        switchPositive.isChecked = false
        // Only a click updates the flag, so it stays false unless the switch is tapped.
        switchPositive.setOnClickListener {
            isPositive = switchPositive.isChecked
        }
        this.includeInsignia = contentView.findViewById(R.id.includeInsignia)
        val txtTitle = this.includeInsignia.findViewById<TextView>(R.id.txtTitle)
        val idUser = util.preferences?.getPreference("SMUSERID")

        // Without a stored user id the button gets no listener, and the sheet cannot submit.
        if (idUser != null) {
            includeFabButtom.setOnClickListener {
                // A template and a description are both required; points are optional, so empty
                // text gives 0 and "15" gives 15.
                if (currentInsigniaSelect != "" && desc.toString() != "") {
                    val p =
                        if (point.toString() == "") 0 else point.toString().toInt()
                    addModelInsignia = CreateTeacherInsigniaRequest(idUser, null, currentInsigniaSelect, desc.toString(), p, isPositive, true)

                    loadValidAddInsignia()
                    // Cleared before dismissing; the dismiss listener below clears it as well.
                    activeSheet = false
                    toBottomDialog.dismiss()
                } else {
                    alertAddValidate()
                }
            }
        }

        txtDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Mirrors the description into the preview's title as the user types.
            override fun afterTextChanged(p0: Editable?) {
                txtTitle.text = txtDescription.text.toString()
            }
        })

        // Template insignias come from Const; tapping one reaches onItemInsigniaClick while
        // activeSheet is true.
        val insignias = Const().dataRandomInsignia()
        adapterInsignia = ListInsigniaAdapter(insignias, this)
        rvListInsignia.layoutManager = GridLayoutManager(this, 3 , LinearLayoutManager.VERTICAL, false)
        rvListInsignia.adapter = adapterInsignia

        toBottomDialog.setContentView(contentView)
        toBottomDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set before show so taps on templates are accepted as soon as the sheet appears.
        activeSheet = true
        toBottomDialog.show()

        // Covers closing by back or swipe, so later grid taps are ignored.
        toBottomDialog.setOnDismissListener {
            activeSheet = false
        }
    }

    /**
     * Wraps the single model from the sheet into a list request.
     */
    fun loadValidAddInsignia() {
        val add = AddTeacherInsigniaRequest()
        add.listInsignia.add(addModelInsignia)
        addInsignia(add)
    }

    private fun addInsignia(rq: AddTeacherInsigniaRequest) {
        // Disabled while the request runs and re-enabled in finally; this is the button stored
        // from the most recent sheet.
        includeFabButtom.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.teacherService().AddTeacherInsignia(rq)
                }

                val responseData: MessageValidationResponse = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    // On OK the grid is reloaded from the server; unlike the fetch, the body's
                    // code is not checked here.
                    refresh()
                }
                else{
                    if(!responseData.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCodeSM(responseData.code)
                    }
                    else{
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }

            } catch (e: Exception) {
                // Request failures are reported to the user
                util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
            }
            finally {
                includeFabButtom.isEnabled = true
            }
        }
    }

    /**
     * Deletes the insignia using the id carried by the tapped grid item.
     */
    override fun onItemDeleteClick(v: View?, position: Int, data: InsigniaModel) {
        loadValidRemoveInsignia(data.idTeacherInsignia)
    }

    fun loadValidRemoveInsignia(id : String = "") {
        val rm = RemoveTeacherInsigniaRequest()
        rm.idTeacherInsignia = id
        removeInsignia(rm)
    }

    /**
     * Handles responses the same way addInsignia does, without disabling any button.
     */
    private fun removeInsignia(rq: RemoveTeacherInsigniaRequest) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.teacherService().RemoveTeacherInsignia(rq)
                }

                val responseData: MessageValidationResponse = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    refresh()
                }
                else{
                    if(!responseData.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCodeSM(responseData.code)
                    }
                    else{
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }

            } catch (e: Exception) {
                // Request failures are reported to the user
                util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
            }
        }
    }

    /**
     * Shown when no template is picked or the description is empty; it cannot be cancelled, so the
     * user must tap its button.
     */
    private fun alertAddValidate() {
        dialog = Dialog(this)
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.validateCreateInsignia)
            .setCancelable(false).setPositiveButton(
                R.string.dialogButtonAcept
            ) { _, _ ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }
}

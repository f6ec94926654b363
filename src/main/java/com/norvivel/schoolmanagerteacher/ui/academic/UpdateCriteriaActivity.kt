/*
 * Shows and edits the evaluation criteria and percentages of one weighing, whose ID comes from the
 * launching intent. On start it loads the active evaluation criteria into a dropdown and the
 * weighing with its lines into a RecyclerView. The user adds criteria from the dropdown, removes
 * rows and saves, which sends every adapter row as a line with its percentage. A reply code "059"
 * opens a confirmation that resends the same list with the cancel flag set. Each network call runs
 * on Dispatchers.IO inside lifecycleScope, is parsed with Gson and is routed by HTTP status and
 * the body's code, with "999" meaning success.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.ListCriteriaUpdateAdapter
import com.norvivel.schoolmanagerteacher.databinding.UpdateCriteriaLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.academic.CriteriaUpdateAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.AddWeighingRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CreateWeighingLineRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.DeleteWeighingLineRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindEvaluationCriteriaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindWeighingRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.RemoveWeighingRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.EvaluationCriteriaResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.WeighingLineResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.WeighingResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the row listener for ListCriteriaUpdateAdapter, so row remove taps come back to
 * onItemRemoveClick.
 */
class UpdateCriteriaActivity : AppCompatActivity(),
    ListCriteriaUpdateAdapter.OnItemCLickListener {

    private lateinit var binding: UpdateCriteriaLayoutBinding
    /**
     * Only created by loadAdapter after the first successful weighing load, so every use before
     * that is guarded by ::adapter.isInitialized.
     */
    private lateinit var adapter: ListCriteriaUpdateAdapter
    /**
     * Built with the activity as context while the activity object is constructed; used by every
     * request method below.
     */
    val servicesWS = ServicesWS(this)
    private var util = Utilities(this)
    /**
     * Set by Init and required by each request; validationAdd and validationRemove dereference it
     * with !!.
     */
    private var weighingID: String? = null
    private var weighingList: MutableList<WeighingResponse> = ArrayList()
    /**
     * Rebuilt on each successful weighing load from the lines of all returned weighings;
     * validationRemove reads it.
     */
    private var weighingLineList: MutableList<WeighingLineResponse> = ArrayList()
    /**
     * Replaced by findEvaluationCriteria and read by loadUnitSelector, both to fill the dropdown
     * and to map a picked description back to its criterion.
     */
    private var evaluationCriteriaList: MutableList<EvaluationCriteriaResponse> = ArrayList()
    private var criteriaAdapterModelList: MutableList<CriteriaUpdateAdapterModel> = ArrayList()
    /**
     * Shared by both find calls, which read getNextPage for the request; after a weighing load it
     * is replaced with FirtsLoad false, so later refreshes refill the existing adapter instead of
     * building a new one.
     */
    private var pagination = Pagination()
    /**
     * Holds the dropdown pick until the add button turns it into a row; both fields are set
     * together in loadUnitSelector and cleared together after the add.
     */
    private var evaluationCriteria: String? = null
    private var evaluationCriteriaID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UpdateCriteriaLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // validar si el dispositivo tiene el boton de navegacion en pantalla
        util.hasNavigationBar(binding.root)

        // Init must run first because validationCriteria skips the load when weighingID is null.
        // The two loads then run as separate coroutines and may finish in either order.
        Init()
        findEvaluationCriteria()
        validationCriteria()

        binding.tbrApp.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }


        binding.imgAddCriteria.setOnClickListener {
            // Adds nothing until a criterion is picked from the dropdown and the weighing has
            // loaded at least once; the new row starts at a percentage of "0.0".
            if (evaluationCriteria != null && evaluationCriteriaID != null && ::adapter.isInitialized) {
                // add item in RecyclerView
                adapter.add(
                    CriteriaUpdateAdapterModel(
                        evaluationCriteriaID!!,
                        title = evaluationCriteria!!,
                        percentage = "0.0",
                        deleteVisibility = true
                    )
                )

                // clear filds
                evaluationCriteria = null
                // Clearing the pick means a second tap adds nothing until another item is chosen
                // in the dropdown.
                evaluationCriteriaID = null
                binding.txtCriteriaSelect.setText(null)

                // El refresco solo se permite con cinco criterios o menos
                binding.swipeRefresh.isEnabled = adapter.itemCount <= 5
            }

        }

        binding.fabSave.setOnClickListener {
            // false is the normal save; the true variant is sent only from the confirmation
            // dialog.
            validationAdd(false)
        }

        binding.swipeRefresh.setOnRefreshListener {
            // A pull re-runs the weighing load; with FirtsLoad already false it replaces the rows
            // in place, dropping unsaved local edits.
            validationCriteria()
        }
    }

    fun Init() {
        try {
            // Reads the weighing ID passed under the key "SMWEIGHINGID"; any exception is
            // swallowed and weighingID keeps its previous value.
            weighingID = intent.getStringExtra("SMWEIGHINGID").toString()
        } catch (e: Exception) {

        }
    }

    /**
     * Builds a new adapter over the given list, so it is meant for the first load only; later
     * loads go through removeAll and addAll.
     */
    fun loadAdapter(list: MutableList<CriteriaUpdateAdapterModel>) {
        adapter = ListCriteriaUpdateAdapter(list, this)

        binding.rvList
            .layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    fun validationCriteria() {
        // Does nothing when weighingID is null, so no spinner or request is started.
        weighingID?.let { findWeighting(FindWeighingRequest(it)) }
    }

    private fun findWeighting(request: FindWeighingRequest) {
        // Shows the shared loader; the finally block hides it and stops the pull-to-refresh
        // indicator.
        this.ltoPlay()

        val pagina = PaginationRequest(
            currentPage = pagination.getNextPage,
            perPager = "1000",
        )
        // Asks the service to embed each weighing's lines and their criteria, so one call gives
        // both percentages and descriptions; with 1000 per page the whole set is expected in one
        // page.
        pagina.includesRelations =
            mutableListOf("ListWeighingLine", "ListWeighingLine.EvaluationCriteria")
        request.pagination = pagina


        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.weighingService().Find(request)
                }


                // The body is parsed before the status is checked, so error replies can still show
                // their code. A body that is not JSON throws, and the catch shows the error and
                // resets the loader.
                val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)

                when (response.status) {
                    HttpStatusCode.OK -> {
                        when (baseResponse.code) {
                            "999" -> {
                                val listResponseJsonUpdate =
                                    baseResponse.records

                                // The records are serialized back to JSON and parsed as
                                // Array<WeighingResponse>, turning them into typed objects
                                // whatever type BaseResponse gives them.
                                val _result = util.gson.toJson(listResponseJsonUpdate)

                                val responseArray = util.gson.fromJson(
                                    _result,
                                    Array<WeighingResponse>::class.java
                                )

                                val itemAdapterList: MutableList<CriteriaUpdateAdapterModel> =
                                    ArrayList()

                                weighingLineList.clear()

                                // Lines from every returned weighing are merged; for two weighings
                                // with 2 and 3 lines the list holds 5 lines.
                                for (item in responseArray) {
                                    weighingLineList.addAll(item.listWeighingLine)
                                }

                                itemAdapterList.clear()
                                for (item in weighingLineList) {
                                    // A line whose criterion relation is null gets the title text
                                    // "null", since toString is called on the null result of the
                                    // safe call.
                                    itemAdapterList.add(
                                        CriteriaUpdateAdapterModel(
                                            item.evaluationCriteriaId,
                                            item.evaluationCriteriaId,
                                            item.evaluationCriteria?.description.toString(),
                                            item.percentage.toString(),
                                            item.percentage.toString(),
                                            true
                                        )
                                    )
                                }

                                // Con cinco criterios o mas se desactiva el refresco
                                if (weighingLineList.size >= 5) binding.swipeRefresh.isEnabled = false

                                if (itemAdapterList.size > 1)
                                    // Rows are ordered alphabetically by title, e.g. "Tareas"
                                    // before "Examen" becomes "Examen", "Tareas".
                                    itemAdapterList.sortBy { it.title }

                                // First load creates the adapter; later loads keep it and swap its
                                // contents.
                                if (pagination.firtsLoad == true) loadAdapter(itemAdapterList)
                                else {
                                    adapter.removeAll()
                                    adapter.addAll(itemAdapterList)
                                }

                                // Keeps the page numbers from the reply and marks the first load
                                // as done, which changes the branch above on the next refresh.
                                pagination = Pagination(
                                    baseResponse.currentPage,
                                    TotalPage = baseResponse.totalPages,
                                    FirtsLoad = false
                                )

                            }

                            else -> {
                                // An OK reply whose code is not "999" shows the server's code and
                                // message.
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code,
                                    baseResponse.message
                                )
                            }
                        }
                    }

                    else -> {

                        // For non-OK statuses an empty or null code falls back to a message for
                        // the HTTP status itself.
                        when (baseResponse.code) {
                            null, "" -> {
                                util.resolverMessage?.messageStatusCode(response.status)
                            }

                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code,
                                    baseResponse.message
                                )
                            }
                        }

                    }

                }
            } catch (e: Exception) {
                // los errores de la consulta se muestran al usuario
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                this@UpdateCriteriaActivity.ltoPause()
            }
        }
    }

    /**
     * Loads the active evaluation criteria for the dropdown; it reads the same shared pagination
     * as findWeighting but never changes it.
     */
    private fun findEvaluationCriteria() {
        this.ltoPlay()

        val request = FindEvaluationCriteriaRequest()
        val pagina = PaginationRequest(
            currentPage = pagination.getNextPage,
            perPager = "1000",
        )
        pagina.includesRelations =
            mutableListOf("ListWeighingLine", "ListWeighingLine.EvaluationCriteria")
        request.pagination = pagina
        // Restricts the list to active criteria.
        request.active = true

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.evaluationCriteriaService().Find(request)
                }

                val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)

                when (response.status) {

                    HttpStatusCode.OK -> {
                        when (baseResponse.code) {
                            "999" -> {
                                val listResponseJsonUpdate =
                                    baseResponse.records

                                val _result = util.gson.toJson(listResponseJsonUpdate)

                                val responseArray = util.gson.fromJson(
                                    _result,
                                    Array<EvaluationCriteriaResponse>::class.java
                                )

                                // Replaces the whole list, so a reload never leaves stale criteria
                                // in the dropdown source.
                                evaluationCriteriaList = responseArray.toMutableList()
                            }

                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code,
                                    baseResponse.message
                                )
                            }
                        }
                    }

                    else -> {

                        when (baseResponse.code) {
                            null, "" -> {
                                util.resolverMessage?.messageStatusCode(response.status)
                            }

                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code,
                                    baseResponse.message
                                )
                            }
                        }

                    }

                }
            } catch (e: Exception) {
                // los errores de la consulta se ignoran
            } finally {
                this@UpdateCriteriaActivity.ltoPause()
                // Runs even when the request fails or throws, so the dropdown is always built,
                // empty when no criteria were loaded.
                loadUnitSelector()
            }
        }
    }


    /**
     * Builds one delete line per loaded weighing line, each paired with this weighing's ID, and
     * sends them in a single remove request.
     */
    private fun validationRemove() {
        val data: MutableList<DeleteWeighingLineRequest> = ArrayList()

        for (item in weighingLineList) {
            data.add(
                DeleteWeighingLineRequest(item.evaluationCriteriaId, weighingID!!)
            )
        }

        Remove(RemoveWeighingRequest(weighingID!!, data))
    }

    private fun validationAdd(cancel: Boolean) {
        // Nothing is saved before the weighing has loaded, since the rows live only in the
        // adapter.
        if (!::adapter.isInitialized) return
        val data: MutableList<CreateWeighingLineRequest> = ArrayList()

        // Sends every row currently shown, including rows added or kept locally, so the server
        // receives the full list. Each percentage text must parse as a float, e.g. "25" or "0.0";
        // toFloat throws on anything else.
        for (item in adapter.getListAdapter()) {
            data.add(
                CreateWeighingLineRequest(
                    item.id,
                    item.percentage.toFloat()
                )
            )
        }

        Add(AddWeighingRequest(weighingID!!, cancel, data))
    }

    private fun Add(request: AddWeighingRequest) {

        // Disabling the button while the request runs stops repeated saves; finally re-enables it
        // whatever the outcome.
        binding.fabSave.isEnabled = false
        this.ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.weighingService().Add(request)
                }

                // The save reply is parsed as MessageValidationResponse, whose description is
                // shown for codes other than "999".
                val baseResponse =
                    util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                when (response.status) {
                    HttpStatusCode.OK -> {
                        when (baseResponse.code) {
                            "999" -> {
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code
                                )
                            }

                            "059" -> {
                                // Code "059" asks the user to confirm instead of showing a
                                // message; it is handled the same way for OK and non-OK statuses.
                                confirmDeleteSubjectGrade()
                            }

                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code,
                                    baseResponse.description
                                )
                            }
                        }
                    }

                    else -> {
                        when (baseResponse.code) {
                            null, "" -> {
                                util.resolverMessage?.messageStatusCode(response.status)
                            }

                            "059" -> {
                                confirmDeleteSubjectGrade()
                            }

                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code,
                                    baseResponse.description
                                )
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // los errores de la consulta se muestran al usuario
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                binding.fabSave.isEnabled = true
                this@UpdateCriteriaActivity.ltoPause()
            }
        }
    }

    /**
     * After a successful remove, the current adapter rows are saved again through
     * validationAdd(false).
     */
    private fun Remove(request: RemoveWeighingRequest) {
        this.ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.weighingService().Remove(request)
                }

                val baseResponse =
                    util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                when (response.status) {
                    HttpStatusCode.OK -> {
                        when (baseResponse.code) {
                            "999" -> {
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code
                                )

                                // Chains a normal save, so the server ends with exactly the rows
                                // shown on screen.
                                validationAdd(false)
                            }

                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code
                                )
                            }
                        }
                    }

                    else -> {
                        when (baseResponse.code) {
                            null, "" -> {
                                util.resolverMessage?.messageStatusCode(response.status)
                            }

                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(
                                    baseResponse.code
                                )
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // los errores de la consulta se ignoran
            } finally {
                // Other failures show nothing; the loader is still hidden here.
                this@UpdateCriteriaActivity.ltoPause()
            }
        }
    }


    /**
     * Fills the dropdown with the description of each loaded criterion, in list order; a null
     * description is kept as an entry.
     */
    fun loadUnitSelector() {
        // Format List
        val adapterArray: MutableList<String?> = ArrayList()
        for (item in evaluationCriteriaList) {
            adapterArray.add(item.description)
        }

        // select unit
        val adapterSelect = ArrayAdapter(
            this,
            com.karumi.dexter.R.layout.support_simple_spinner_dropdown_item,
            adapterArray
        )

        binding.txtCriteriaSelect.setAdapter(adapterSelect)

        // The pick is mapped back by description, so when two criteria share a description the
        // first one in the list wins.
        binding.txtCriteriaSelect.setOnItemClickListener { parent, view, position, id ->

            val description = parent.getItemAtPosition(position) as String?
            evaluationCriteriaList.firstOrNull { it.description == description }?.also {
                evaluationCriteriaID = it.idEvaluationCriteria
                evaluationCriteria = it.description
            }
        }


    }

    /**
     * Removes the row only locally; the server learns of it on the next save, which sends the
     * remaining rows.
     */
    override fun onItemRemoveClick(v: View, position: Int, data: CriteriaUpdateAdapterModel) {
        adapter.remove(position)
    }

    /**
     * Row taps have no effect on this screen.
     */
    override fun onItemClick(v: View, data: CriteriaUpdateAdapterModel) {
    }


    /**
     * Non-cancelable, so the user must choose. Accept resends the current rows with cancel set to
     * true; Cancel only closes the dialog and nothing is saved.
     */
    private fun confirmDeleteSubjectGrade() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.confirmUpdateCriteria)
            .setCancelable(false)
            .setPositiveButton(R.string.dialogButtonAcept) { _, _ ->
                validationAdd(true)
            }
            .setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
                dialog.dismiss()
            }

        val alert = builder.create()
        alert.show()
        // The button is looked up after show, because AlertDialog only creates its buttons when
        // the dialog is shown.
        val negativeButton: Button = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(this.getColor(R.color.gray))
    }

    /**
     * Shows the overlay loader shared by every request.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }


    /**
     * Hides the loader and also ends the pull-to-refresh spinner, so each request's finally block
     * resets both.
     */
    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }

}

package com.norvivel.schoolmanagerteacher.ui.notification

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicGroupRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindPeriodRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindSchoolCycleRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicGroupResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.PeriodResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.SchoolCycleResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostAddActitivity : AppCompatActivity(), ListItemCheckWithPickAdapter.OnItemCheck, PostImageAdapter.OnItemClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener {

    private val util: Utilities = Utilities()
    /**
     * These lists must be assigned before a find* coroutine reaches clear(). If not, the access
     * throws, and the catch silently absorbs it.
     */
    private lateinit var listSchoolCycle: MutableList<AdapterItemListModel>
    private lateinit var listPeriod: MutableList<AdapterItemListModel>
    private lateinit var listAcademicGroup: MutableList<AdapterItemListModel>

    private fun findPeriod(data_: FindPeriodRequest) {
        // This overwrites any pagination the caller set, so every call sends the same fixed values
        // "1" and "1000".
        data_.pagination =
                PaginationRequest(
                        "1",
                        "1000",
                        mutableListOf(""),
                )
        // The request runs on Dispatchers.IO, and the list is filled back on the lifecycleScope
        // dispatcher. Destroying the activity cancels the work.
        lifecycleScope.launch {
            try {
                val rawResponse =
                        withContext(Dispatchers.IO) {
                            findPeriodResponse(this@PostAddActitivity, data_)
                        }
                // The body is parsed before the status check, so an error response's code is also
                // read here. Any exception in this block, including a body that fails to parse,
                // ends the coroutine without changing listPeriod or showing a message.
                val response = util.gson.fromJson(rawResponse.result, BaseResponse::class.java)
                if (rawResponse.status == HttpStatusCode.OK) {
                    // The list is filled only when the code equals "999". Any other code is passed
                    // to messageStatusCodeSM.
                    if (response.code == "999") {
                        // records is re-serialized and parsed again so the generic payload from
                        // BaseResponse becomes typed PeriodResponse objects.
                        val dataRecordsJson = util.gson.toJson(response.records)
                        val resultService =
                                util.gson.fromJson(dataRecordsJson, Array<PeriodResponse>::class.java)
                        // Clearing first means the list holds only the latest successful result.
                        // Both failure branches keep whatever the list held before.
                        listPeriod.clear()
                        resultService.forEach {
                            listPeriod.add(
                                    AdapterItemListModel(
                                            id = it.idPeriod,
                                            title = it.description,
                                            selected = false,
                                            parent = it.idPeriod
                                    )
                            )
                        }
                    } else {
                        // resolverMessage may be null, in which case no message is shown.
                        util.resolverMessage?.messageStatusCodeSM(
                                response.code,
                                response.message
                        )
                    }
                } else if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(rawResponse.status)
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * This follows the same flow as findPeriod, filling listSchoolCycle. Calling it with no
     * argument sends a default request that carries only the fixed pagination.
     */
    private fun findSchoolCycle(data_: FindSchoolCycleRequest = FindSchoolCycleRequest()) {
        data_.pagination =
                PaginationRequest(
                        "1",
                        "1000",
                        mutableListOf(""),
                )
        lifecycleScope.launch {
            try {
                val rawResponse =
                        withContext(Dispatchers.IO) {
                            findSchoolCycleResponse(this@PostAddActitivity, data_)
                        }
                val response = util.gson.fromJson(rawResponse.result, BaseResponse::class.java)
                if (rawResponse.status == HttpStatusCode.OK) {
                    if (response.code == "999") {
                        val dataRecordsJson = util.gson.toJson(response.records)
                        val resultService =
                                util.gson.fromJson(
                                        dataRecordsJson,
                                        Array<SchoolCycleResponse>::class.java
                                )
                        listSchoolCycle.clear()
                        resultService.forEach {
                            listSchoolCycle.add(
                                    AdapterItemListModel(
                                            id = it.idSchoolCycle,
                                            title = it.description,
                                            selected = false,
                                            parent = it.idSchoolCycle
                                    )
                            )
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                                response.code,
                                response.message
                        )
                    }
                } else if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(rawResponse.status)
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * This follows the same flow as findPeriod, filling listAcademicGroup from
     * AcademicGroupResponse records.
     */
    private fun findAcademicGroup(data_: FindAcademicGroupRequest = FindAcademicGroupRequest()) {
        data_.pagination =
                PaginationRequest(
                        "1",
                        "1000",
                        mutableListOf(""),
                )
        lifecycleScope.launch {
            try {
                val rawResponse =
                        withContext(Dispatchers.IO) {
                            findAcademicGroupResponse(this@PostAddActitivity, data_)
                        }
                val response = util.gson.fromJson(rawResponse.result, BaseResponse::class.java)
                if (rawResponse.status == HttpStatusCode.OK) {
                    if (response.code == "999") {
                        val dataRecordsJson = util.gson.toJson(response.records)
                        val resultService =
                                util.gson.fromJson(
                                        dataRecordsJson,
                                        Array<AcademicGroupResponse>::class.java
                                )
                        listAcademicGroup.clear()
                        resultService.forEach {
                            listAcademicGroup.add(
                                    AdapterItemListModel(
                                            id = it.idAcademicGroup,
                                            title = it.description,
                                            selected = false,
                                            parent = it.idAcademicGroup
                                    )
                            )
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                                response.code,
                                response.message
                        )
                    }
                } else if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(rawResponse.status)
                }
            } catch (_: Exception) {}
        }
    }

}

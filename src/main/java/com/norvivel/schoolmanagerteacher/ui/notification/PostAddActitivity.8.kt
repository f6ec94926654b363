package com.norvivel.schoolmanagerteacher.ui.notification

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicDegreeRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnStatusRequest
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindDepartamentRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicDegreeResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnStatusResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.DepartamentResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostAddActitivity : AppCompatActivity(),
    ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener,
    ListTitleIconRightItemAdapter.OnItemCLickListener {

    /**
     * Bloque interno para las utilidades generales.
     */
    private lateinit var util: Utilities

    /**
     * Lista que contiene los grados academicos disponibles.
     */
    private lateinit var listAcademicDegree: MutableList<AdapterItemListModel>

    /**
     * Lista que contiene los status de alumnos disponibles.
     */
    private lateinit var listStatusAlumn: MutableList<AdapterItemListModel>

    /**
     * Lista que contiene los departamentos disponibles.
     */
    private lateinit var listDepartament: MutableList<AdapterItemListModel>

    /**
     * Busqueda de grados academicos
     */
    private fun findAcademicDegree(data_: FindAcademicDegreeRequest) {
        // Any pagination the caller set is replaced, so one request asks for page "1" with up to
        // "1000" records, and nothing further is requested.
        data_.pagination = PaginationRequest("1", "1000", mutableListOf(""))

        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher, and the list is then changed back in
                // lifecycleScope, which runs on the main thread and stops when the activity is
                // destroyed.
                val result = withContext(Dispatchers.IO) {
                    requestAcademicDegree(data_)
                }

                // The body is parsed before the status check so that non-OK responses can still
                // supply a server code and message.
                val objRes = util.gson.fromJson(result.result, BaseResponse::class.java)

                if(result.status == HttpStatusCode.OK) {
                    // Only code "999" fills the list, and any other code is shown through
                    // resolverMessage.
                    if(objRes.code == "999") {
                        // Records are serialized back to JSON and parsed again as a typed array,
                        // because BaseResponse holds them without the element type.
                        val jsonObject = util.gson.toJson(objRes.records)
                        val response = util.gson.fromJson(jsonObject, Array<AcademicDegreeResponse>::class.java)

                        // Clearing comes only after a successful response, so a failed or rejected
                        // request leaves the earlier items in place.
                        listAcademicDegree.clear()
                        response.forEach {
                            // The same identifier is passed as both the first argument and id.
                            listAcademicDegree.add(AdapterItemListModel(it.idAcademicDegree, it.name, id = it.idAcademicDegree))
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                } else {
                    // An empty server code falls back to the message for the HTTP status alone.
                    if(objRes.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(result.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                }
            } catch (e: Exception) {
                // Request errors are ignored.
            }

        }
    }

    /**
     * Buscar status de alumnos.
     */
    private fun findStatusAlumn(data_: FindAlumnStatusRequest = FindAlumnStatusRequest()) {
        // The same flow as findAcademicDegree fills listStatusAlumn.
        data_.pagination = PaginationRequest("1", "1000", mutableListOf(""))

        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    requestStatusAlumn(data_)
                }

                val objRes = util.gson.fromJson(result.result, BaseResponse::class.java)

                if(result.status == HttpStatusCode.OK) {
                    if(objRes.code == "999") {
                        val jsonObject = util.gson.toJson(objRes.records)
                        val response = util.gson.fromJson(jsonObject, Array<AlumnStatusResponse>::class.java)

                        listStatusAlumn.clear()
                        response.forEach {
                            listStatusAlumn.add(AdapterItemListModel(it.idStatusAlumn, it.description, id = it.idStatusAlumn))
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                } else {
                    if(objRes.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(result.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                }
            } catch (e: Exception) {
                // Request errors are ignored.
            }

        }
    }

    /**
     * Buscar departamentos.
     */
    private fun findDepartament(data_: FindDepartamentRequest = FindDepartamentRequest()) {
        // The same flow as findAcademicDegree fills listDepartament.
        data_.pagination = PaginationRequest("1", "1000", mutableListOf(""))

        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    requestDepartament(data_)
                }

                val objRes = util.gson.fromJson(result.result, BaseResponse::class.java)

                if(result.status == HttpStatusCode.OK) {
                    if(objRes.code == "999") {
                        val jsonObject = util.gson.toJson(objRes.records)
                        val response = util.gson.fromJson(jsonObject, Array<DepartamentResponse>::class.java)

                        listDepartament.clear()
                        response.forEach {
                            listDepartament.add(AdapterItemListModel(it.idDepartment, it.name, id = it.idDepartment))
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                } else {
                    if(objRes.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(result.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                }
            } catch (e: Exception) {
                // Request errors are ignored.
            }
        }
    }

}

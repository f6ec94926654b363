package com.norvivel.schoolmanagerteacher.ui.notification

import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindCampusRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindSchoolGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnFamilyRelationshipRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.CampusResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.SchoolGradeResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnFamilyRelationshipResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity that loads the family, campus and school grade choices for a post
 * and fills their lists.
 */
class PostAddActitivity : AppCompatActivity(), ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener {

    private lateinit var familydp: AutoCompleteTextView

    private val util = Utilities(this)
    /**
     * These lists hold the loaded choices. Each find method fills one of them and only replaces it
     * on a "999" answer.
     */
    private val listFamily: MutableList<AdapterItemListModel> = mutableListOf()
    private val listCampus: MutableList<AdapterItemListModel> = mutableListOf()
    private val listSchoolGrade: MutableList<AdapterItemListModel> = mutableListOf()

    private fun findFamily(data_: FindAlumnFamilyRelationshipRequest = FindAlumnFamilyRelationshipRequest()) {
        // This overwrites any pagination the caller already set on the request.
        data_.pagination = PaginationRequest(
            "1",
            "1000",
            mutableListOf("")
        )
        // Launching in lifecycleScope cancels the request if the activity is destroyed before it
        // answers.
        lifecycleScope.launch {
            // The request runs on the IO dispatcher. The result comes back on the main thread,
            // where lifecycleScope launched, so the lists and views are touched there.
            val clientResponse: ClientResponse = withContext(Dispatchers.IO) {
                requestFamily(data_)
            }
            // The body is parsed before the status check so that the error branch can still read
            // the service code and message.
            val response = util.gson.fromJson(clientResponse.result, BaseResponse::class.java)
            if(clientResponse.status == HttpStatusCode.OK) {
               // "999" marks a successful answer from the service
               if (response.code == "999") {
                   // The records are written back to JSON and read as a typed array, which turns
                   // each element into an AlumnFamilyRelationshipResponse.
                   val c = util.gson.toJson(response.records)
                   val familyRequest = util.gson.fromJson(c, Array<AlumnFamilyRelationshipResponse>::class.java)
                   // Clearing first means repeated loads replace the list instead of adding
                   // duplicates. On any failure the list keeps its previous contents.
                   listFamily.clear()
                   // The field text is reset along with the list so that a choice from an earlier
                   // load is not left showing.
                   familydp.setText("")
                    familyRequest.forEach { family ->
                        listFamily.add(
                            AdapterItemListModel(idAdapter= family.idFamilyRelationship, title= family.name,  typeList = family.idFamilyRelationship)
                        )
                    }
               } else {
                   // A service-level error inside an HTTP 200 answer is reported by its code. If
                   // resolverMessage is null, nothing is shown.
                   util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
               }
            } else {
                // An empty service code means the body carried no service error, so the message
                // falls back to the HTTP status.
                if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(clientResponse.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            }
        }
    }

    private fun findCampus(data_: FindCampusRequest = FindCampusRequest()) {
        data_.pagination = PaginationRequest(
            "1",
            "1000",
            mutableListOf("")
        )
        lifecycleScope.launch {
            val clientResponse: ClientResponse = withContext(Dispatchers.IO) {
                requestCampus(data_)
            }
            val response = util.gson.fromJson(clientResponse.result, BaseResponse::class.java)
            if(clientResponse.status == HttpStatusCode.OK) {
                // As in findFamily, "999" is the only code treated as success.
                if (response.code == "999") {
                    val c = util.gson.toJson(response.records)
                    val campus = util.gson.fromJson(c, Array<CampusResponse>::class.java)
                    listCampus.clear()
                    campus.forEach {
                        listCampus.add(
                            AdapterItemListModel(idAdapter= it.idCampus, title= it.nameCampus,  typeList = it.idCampus)
                        )
                    }
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            } else {
                if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(clientResponse.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            }
        }
    }

    private fun findSchoolGrade(data_: FindSchoolGradeRequest = FindSchoolGradeRequest()) {
        data_.pagination = PaginationRequest(
            "1",
            "1000",
            mutableListOf("")
        )
        lifecycleScope.launch {
            val clientResponse: ClientResponse = withContext(Dispatchers.IO) {
                requestSchoolGrade(data_)
            }
            val response = util.gson.fromJson(clientResponse.result, BaseResponse::class.java)
            if(clientResponse.status == HttpStatusCode.OK) {
                if (response.code == "999") {
                    val c = util.gson.toJson(response.records)
                    val campus = util.gson.fromJson(c, Array<SchoolGradeResponse>::class.java)
                    listSchoolGrade.clear()
                    campus.forEach {
                        listSchoolGrade.add(
                            AdapterItemListModel(idAdapter= it.idSchoolGrade, title= it.description,  typeList = it.idSchoolGrade)
                        )
                    }
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            } else {
                if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(clientResponse.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            }
        }
    }
}

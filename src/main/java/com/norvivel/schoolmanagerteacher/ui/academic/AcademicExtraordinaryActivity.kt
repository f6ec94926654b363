/*
 * Loads, from a web service, the students linked to one teaching assignment, labels those who have
 * an extraordinary grade record, and opens the create screen for the tapped student. Init reads
 * the assignment id and subject name from the intent, and loadValidation runs on start, on every
 * onResume and on swipe refresh. Each run shows a loading overlay, fetches on the IO dispatcher,
 * turns each student into a list row and replaces the RecyclerView adapter. The assignment id and
 * subject name are set once and forwarded to the next screen.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.ListAlumnAdapter
import com.norvivel.schoolmanagerteacher.databinding.AcademicExtraordinaryLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnExtraordinaryRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnQualExtraOrOrdinaryResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AcademicExtraordinaryActivity : AppCompatActivity(), ListAlumnAdapter.OnItemCLickListener {
    private lateinit var binding: AcademicExtraordinaryLayoutBinding
    val servicesWS = ServicesWS(this)
    private val util = Utilities(this)
    /**
     * Replaced with the current page and total pages after each successful load.
     */
    private var pagination = Pagination()
    /**
     * Used to pick each student's matching academic charge and extraordinary record, and sent on
     * to the next screen.
     */
    private var IdTeacherTeaches = ""
    private var NameSchoolSubject = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcademicExtraordinaryLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)
        Init()
        binding.tbrApp.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.swipeRefresh.setOnRefreshListener {
            loadValidation()
        }
    }

    fun Init() {
        try {
            val intent = intent
            // If an extra is missing, getStringExtra returns null and toString turns it into the
            // text "null", which is then used as the id.
            IdTeacherTeaches = intent.getStringExtra("SMTEACHERTEACHESID").toString()
            NameSchoolSubject = intent.getStringExtra("SMNAMESCHOOLSUBJECT").toString()

            binding.tvNameSchoolSubject.text = NameSchoolSubject
            loadValidation()
        } catch (_: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when the user comes back from the create screen, so the list is
        // reloaded with any new extraordinary records.
        loadValidation()
    }

    /**
     * A new layout manager and adapter are set on every call, so the previous rows are dropped
     * rather than merged.
     */
    fun loadAdapter(list: MutableList<AdapterAsistanceItemGroupModel>) {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = ListAlumnAdapter(list, this)


    }

    fun loadValidation() {
        findExtraordinaryAlumnTeacherTeaches(FindAlumnExtraordinaryRequest(IdTeacherTeaches))
    }

    private fun findExtraordinaryAlumnTeacherTeaches(request: FindAlumnExtraordinaryRequest) {

        ltoPlay()

        val paginationRequest = PaginationRequest("1", "1000")
        // This relation is requested so each student comes back with listAcademicCharge filled in
        // for the loop below.
        paginationRequest.includesRelations = mutableListOf("ListAcademicCharge.ListSubjectGrade")
        request.pagination = paginationRequest

        lifecycleScope.launch {
            try {

                // Only the network call runs on IO. The rest of the coroutine resumes on the main
                // thread, so binding updates are made there.
                val called = withContext(Dispatchers.IO) {
                    servicesWS.alumnService().findAlumnExtraodinary(request)
                }


                // The body is parsed before the status is checked, so a failed request can still
                // show the server's code and message. A parse failure goes to the catch below.
                val result = util.gson.fromJson(called.result, BaseResponse::class.java)

                if (called.status == HttpStatusCode.OK) {

                    // Only code "999" is treated as success. Any other code is shown through
                    // messageStatusCodeSM.
                    if (result.code == "999") {

                        // The records are serialized back to JSON and parsed again, which turns
                        // the untyped records field into typed AlumnResponse objects.
                        val records =
                            util.gson.toJson(result.records)
                        val objects = util.gson.fromJson(
                            records,
                            Array<AlumnResponse>::class.java
                        )

                        val list = arrayListOf<AdapterAsistanceItemGroupModel>()

                        for (value in objects) {

                            var idAcademicCharge = ""
                            var oportunity = "1"
                            var finalSubjectGrade = ""
                            var isExtraordinary = false
                            var qualExtraOrOrdinary = AlumnQualExtraOrOrdinaryResponse()

                            // Takes the first non-null charge for this assignment. If none
                            // matches, the id stays empty.
                            for (ch in value.listAcademicCharge.filterNotNull()) {
                                if (ch.teacherTeachesId == IdTeacherTeaches) {
                                    idAcademicCharge = ch.idAcademicCharge
                                    break
                                }
                            }

                            // The first matching non-null qualification record marks the student
                            // as extraordinary.
                            for (extraord in value.alumnQualExtraOrOrdinary.filterNotNull()) {
                                if (extraord.idTeacherTeaches == IdTeacherTeaches) {
                                    qualExtraOrOrdinary = extraord
                                    isExtraordinary = true
                                    break
                                }
                            }


                            var title =
                                "${value.name} ${value.lastName} ${value.motherLastName}"

                            // The extraordinary record's academic charge replaces the one found
                            // above. For example, a final grade of 8 and opportunity 2 turn "Ana
                            // Ruiz Paz" into "Ana Ruiz Paz / 8 Ext 2".
                            if (isExtraordinary) {
                                idAcademicCharge = qualExtraOrOrdinary.idAcademicCharge
                                oportunity = "Ext ${qualExtraOrOrdinary.oportunity}"
                                finalSubjectGrade = " / ${qualExtraOrOrdinary.finalSubjectGrade}"
                                title += "$finalSubjectGrade $oportunity"
                            }

                            // Because this runs inside the loop, the list is made visible only
                            // when at least one student is returned.
                            binding.rvList.visibility = View.VISIBLE

                            // The academic charge id is stored as the row's value and read back in
                            // onItemClick as data.value.
                            list.add(
                                AdapterAsistanceItemGroupModel(
                                    value.idAlumn,
                                    title,
                                    null,
                                    idAcademicCharge,
                                    value.urlPhoto
                                )
                            )

                        }

                        loadAdapter(list)
                        pagination = Pagination(
                            Current = result.currentPage,
                            TotalPage = result.totalPages
                        )


                    } else {
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }

                } else {

                    // A failed status with no code in the body falls back to a generic message for
                    // the HTTP status.
                    if (result.code.isNullOrEmpty()) {

                        util.resolverMessage?.messageStatusCode(called.status)

                    } else {
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                }
            } catch (ex: Exception) {
                // Any exception, including network and JSON errors, shows the default message.
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                // Runs after success, error or exception, so the overlay and the swipe-refresh
                // spinner are always cleared.
                ltoPause()
            }
        }
    }

    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onItemClick(
        v: View,
        position: Int,
        data: AdapterAsistanceItemGroupModel
    ) {
        // The title sent as NAMEALUMN is the row title, so an extraordinary student's name carries
        // the grade and opportunity suffix.
        val intent = Intent(
            this, AcademicCreateExtraordinaryActivity::class.java
        )
        intent.putExtra("SMTEACHERTEACHESID", IdTeacherTeaches)
        intent.putExtra("IDACADEMICCHARGE", data.value)
        intent.putExtra("SMALUMNID", data.id)
        intent.putExtra("NAMEALUMN", data.title)
        intent.putExtra("SMNAMESCHOOLSUBJECT", NameSchoolSubject)

        startActivity(intent)
    }

    /**
     * Check clicks do nothing on this screen.
     */
    override fun onItemCheckClick(
        v: View,
        position: Int,
        data: AdapterAsistanceItemGroupModel
    ) {
    }

    /**
     * Event clicks do nothing on this screen.
     */
    override fun onItemEventClick(
        v: View,
        position: Int,
        data: AdapterAsistanceItemGroupModel
    ) {
    }

}

package com.norvivel.schoolmanagerteacher.ui.diary

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.util.Calendar
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance.ListDiaryGroupAdapter
import com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance.ListItemDiaryAdapter
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.DiaryLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.location.LocationUtil
import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel
import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterWorkScheduleModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAssistanceEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.request.configuration.ConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.request.schedule.FindWorkScheduleRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.StatusAssitanceResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse
import com.norvivel.schoolmanagerteacher.services.response.configuration.ConfigurationResponse
import com.norvivel.schoolmanagerteacher.services.response.diary.EmployeeWorkScheduleLineResponse
import com.norvivel.schoolmanagerteacher.services.response.diary.EmployeeWorkScheduleLocationResponse
import com.norvivel.schoolmanagerteacher.services.response.diary.EmployeeWorkScheduleResponse
import com.norvivel.schoolmanagerteacher.ui.assistant.AssistanceRedisignActivity
import io.ktor.http.HttpStatusCode
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.isoDayNumber

class DiaryActivity : AppCompatActivity(),View.OnClickListener, ListDiaryGroupAdapter.OnItemCLickListener,
    ListItemDiaryAdapter.OnItemCLickListener {
    private lateinit var binding: DiaryLayoutBinding
    val servicesWS = ServicesWS(this)
    private val util = Utilities(this)
    /**
     * Status ids sent with attendance requests. They stay empty until findStatusAssitance finds
     * statuses named Asistio, Falta and Salida, and onResume repeats that lookup while the
     * attendance id is still empty.
     */
    private var statusAttendanceAssitandeId = ""
    private var statusLackAssitandeId = ""
    private var statusCheckOutAssitandeId = ""
    private var dialog: Dialog? = null
    private lateinit var dialogView: View
    private var adapter: ListDiaryGroupAdapter? = null
    /**
     * Check locations of the last returned schedule. While this list is non-empty, check-in and
     * check-out both go through validCHeckRange and the device position instead of sending the
     * record directly.
     */
    private var locationsW : MutableList<EmployeeWorkScheduleLocationResponse> = mutableListOf()

    //Location
    private val hasPermissionValid= false
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Last position read by validCHeckRange, as latitude - longitude text, passed as the
     * description of message 014 when the position is outside every location.
     */
    private var latlogT = ""
    private var rangeValid = false
    /**
     * Copy of enableAutomaticCheckOut from the last returned schedule, sent as automaticOut on
     * every assistance request; it is false until a schedule has been loaded.
     */
    private var AutomaticCheck = false
    /**
     * Builds the view and starts the radius lookup and the scroll listener. The schedule itself is
     * not loaded here, because onResume always follows onCreate and loads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiaryLayoutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        util.hasNavigationBar(binding.root)
        // The client is lateinit and set only here, so it must exist before any tap can reach
        // validCHeckRange.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        findConfiguration()
        loadInfinityScroll()
        binding.swipeRefresh.setColorSchemeResources(R.color.swipeRefreshColor)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)
        // Pulling down reloads the schedule; findWorkSchedule turns the spinner off in its finally
        // block, whether the load succeeds or fails.
        binding.swipeRefresh.setOnRefreshListener {
            loadValidation()
        }
        binding.tbrApp.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Runs on every return to the screen, including after AssistanceRedisignActivity closes, so
     * the schedule and its check states are fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        // The status lookup and the schedule load run at the same time, so the status ids may
        // still be empty while the first list is shown.
        if (statusAttendanceAssitandeId.isEmpty()) findStatusAssitance()
        loadValidation()
    }

    override fun onClick(v: View?) {
    }

    override fun onItemClick(v: View, position: Int) {
    }

    /**
     * Creates a new layout manager and adapter on every call, so each reload replaces the whole
     * list.
     */
    fun loadAdapter(list: List<AdapterWorkScheduleModel>) {
        // Utilizar la lista ordenada para mostrar en el RecyclerView
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = ListDiaryGroupAdapter(list.toMutableList(),this,this)
    }

    /**
     * Turns the flat rows into one section per day, numbered 1 to 7, and orders the sections so
     * that today's section comes first. Rows arrive with a 0 to 6 day value, where 0 is Sunday,
     * and each section's rows end up sorted by startDate compared as strings.
     */
    fun setData(data: List<AdapterDiaryWeekModel>){
        var list: MutableList<AdapterWorkScheduleModel> = mutableListOf()
        var getList: MutableList<AdapterDiaryWeekModel> = data.toMutableList()
        // A day with no rows gets no key, so only days with at least one row, schedule line,
        // non-working day or notification get a section.
        var mapOfData = getList.groupBy { it.day }

        // One model per day value; each is filled at most once, because groupBy yields each key
        // only once.
        var week = AdapterWorkScheduleModel();
        var monday = AdapterWorkScheduleModel();
        var tuesday = AdapterWorkScheduleModel();
        var wednesday = AdapterWorkScheduleModel();
        var thursday = AdapterWorkScheduleModel();
        var friday = AdapterWorkScheduleModel();
        var saturday = AdapterWorkScheduleModel();


        // Only keys 0 to 6 match a branch. Entries with any other day value get no section and
        // are dropped.
        for ((day, items) in mapOfData) {
            when (day) {
                // Every group is stored as day + 1 (1 to 7), the numbering getDayWeek() uses, so
                // Sunday's group 0 is stored as 1.
                0 -> {
                    week.title = util.dayResolver?.dayResolver(day).toString()
                    week.day = day + 1
                    week.listDiary = items.toMutableList()
                    list.add(week)
                }
                1 -> {
                    monday.title = util.dayResolver?.dayResolver(day).toString()
                    monday.day = day + 1
                    monday.listDiary = items.toMutableList()
                    list.add(monday)
                }
                2 -> {
                    tuesday.title = util.dayResolver?.dayResolver(day).toString()
                    tuesday.day = day + 1
                    tuesday.listDiary = items.sortedBy { it.startDate }.toMutableList()
                    list.add(tuesday)
                }
                3 -> {
                    wednesday.title = util.dayResolver?.dayResolver(day).toString()
                    wednesday.day = day + 1
                    wednesday.listDiary = items.sortedBy { it.startDate }.toMutableList()
                    list.add(wednesday)
                }
                4 -> {
                    thursday.title = util.dayResolver?.dayResolver(day).toString()
                    thursday.day = day + 1
                    thursday.listDiary = items.sortedBy { it.startDate }.toMutableList()
                    list.add(thursday)
                }
                5 -> {
                    friday.title = util.dayResolver?.dayResolver(day).toString()
                    friday.day = day + 1
                    friday.listDiary = items.sortedBy { it.startDate }.toMutableList()
                    list.add(friday)
                }
                6 -> {
                    saturday.title = util.dayResolver?.dayResolver(day).toString()
                    saturday.day = day + 1
                    saturday.listDiary = items.sortedBy { it.startDate }.toMutableList()
                    list.add(saturday)
                }
            }
        }


        //Ordendos por Lunes, Martes, Miercoles, Jueves, Viernes, Sabado y Domingo
        var listAdapter = ArrayList<AdapterWorkScheduleModel>()
        var listWAdapter = ArrayList<AdapterWorkScheduleModel>()
        // Sections run in ascending stored day. Each one goes to the front list if its day is on
        // or after getDayWeek(), and to the back list otherwise. Example: if getDayWeek() returns
        // 4, the order is days 4,5,6,7 and then 1,2,3.
        list.sortedBy { it.day }.forEach{ item ->
            //Extraer fecha actual
            var fechaActual = util.dateTimeUtil.getDayWeek()
            // Sorting here also orders the Sunday and Monday groups, which are stored above
            // without sorting.
            item.listDiary = item.listDiary.sortedBy { it.startDate }.toMutableList();
            // Example: on Sunday, if getDayWeek() returns 1, every section is on or after it, and
            // the list reads Sunday through Saturday with nothing moved to the back.
            if (item.day>=fechaActual){
                listAdapter.add(item)
            }else{
                listWAdapter.add(item)
            }
        }

        // Putting the earlier days after the later ones gives the rotated week that loadAdapter
        // shows.
        listAdapter.addAll(listWAdapter)
        //Setear al adpater
        loadAdapter(listAdapter)
    }

    /*Habilitar el refresh solo cuando la lista esta al inicio*/
    private fun loadInfinityScroll(){
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A null layout manager makes the comparison false and disables refresh. The flag
                // changes only when the list scrolls, so a newly loaded list keeps whatever state
                // it had until the next scroll.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                binding.swipeRefresh.isEnabled =
                    (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0)
            }
        })
    }


    /**
     * Handles a check-in tap. A row qualifies only when it is today's, not yet checked in, inside
     * its time range and past its start (initTime). With check locations the row goes to
     * validCHeckRange. Without them, a class row (checkList) opens the roll call screen, and any
     * other row sends an attendance record at once.
     */
    override fun onItemClick(v: View, position: Int, data: AdapterDiaryWeekModel) {
        //Verificar si ya se encuentra checado ese dia.
        if(data.checkAssistance){
            util.resolverMessage?.messageApp("016")
            return
        }
        if(data.rangeTimeValid && data.dayNow && !data.checkAssistance && data.initTime){
            if(data.checkList){
                if(data.rangeTimeValid){
                    //********** Validacion con geolocalizacion*********//
                    if(locationsW.size>0){
                        validCHeckRange(data, false);
                        return
                    }else{
                        // data.value holds the schedule line that findWorkSchedule serialized, so
                        // it parses back into the same response type. checkList is true only when
                        // that line had teacherTeaches, which the !! below rely on.
                        var schedule = util.gson.fromJson(data.value, EmployeeWorkScheduleLineResponse::class.java)
                        var intent = Intent(this, AssistanceRedisignActivity::class.java)
                        // The roll call screen gets the class ids and the whole row as JSON.
                        // Unlike the call in validCHeckRange, no ISRANGEAREAVALID extra is added
                        // here.
                        intent.putExtra("SMTEACHERTEACHESID",schedule.teacherTeachesId)
                        intent.putExtra("SMACADEMICSETTINGID",schedule.teacherTeaches!!.academicSettingId)
                        intent.putExtra("SMUNITI",schedule.teacherTeaches!!.currentyUnity)
                        intent.putExtra("SMNAMESCHOOLSUBJECT",schedule.teacherTeaches!!.schoolSubject!!.name)
                        intent.putExtra("SMJSONEXTRA",util.gson.toJson(data))
                        startActivity(intent)
                        return
                    }
                }
            }else{
                if(data.rangeTimeValid){
                    //********** Validacion con geolocalizacion*********//
                    if(locationsW.size>0){
                        validCHeckRange(data, false);
                        return
                    }else {
                        var request = CreateAssistanceEmployeeRequest();
                        var schedule = util.gson.fromJson(
                            data.value,
                            EmployeeWorkScheduleLineResponse::class.java
                        )
                        // A line without teacherTeaches leaves the campus, teacher and class ids
                        // unset on the request.
                        if (schedule.teacherTeaches != null) {
                            request.campusId = schedule.teacherTeaches!!.campusId
                            request.teacherId = schedule.teacherTeaches!!.teacherId
                            request.teacherTeachesId = schedule.teacherTeachesId
                        }
                        var date = util.dateTimeUtil.dateInWS.format(
                            util.currentCalendarLocalDefault.timeInMillis
                        )
                        request.date = date
                        // The outer condition already requires rangeTimeValid, so on this path the
                        // attendance status id is the one chosen.
                        request.statusAssistanceId =
                            if (data.rangeTimeValid) statusAttendanceAssitandeId else statusLackAssitandeId
                        request.timeZone = schedule.timeZone.toString()
                        request.employeeWorkScheduleLineId = schedule.idEmployeeWorkScheduleLine
                        loadCreateValidation(request)
                        return
                    }
                }
            }
        }else{
            // Message 013 goes to today's rows that are not checked in and have lastTime false.
            // Every other refused tap, such as a row of another day, gets 015.
            if (!data.checkAssistance && !data.lastTime && data.dayNow){
                util.resolverMessage?.messageApp("013")
            }else{
                util.resolverMessage?.messageApp("015")
            }
            return;
        }
    }

    /**
     * Check-out always asks for confirmation first, unless the row is already checked out; the
     * dialog's accept button leads to checkOutAction.
     */
    override fun onItemOutClick(v: View, position: Int, data: AdapterDiaryWeekModel) {
        //Caso que ya se registro la asistencia con check out
        if(data.checkExitAssistance){
            util.resolverMessage?.messageApp("016")
            return
        }
        confirmCheckOut(data)
    }

    /**
     * Only rows of type Clase with stored TeacherTeaches JSON open the detail dialog.
     * findWorkSchedule sets that type for lines with a teacherTeachesId and leaves the JSON empty
     * when the line had no teacherTeaches.
     */
    override fun onItemDetailType(v: View, position: Int, data: AdapterDiaryWeekModel) {
        if(data.type == "Clase"){
            if (!data.jsonTeacherTeach.isNullOrEmpty()){
                DetailInfo(data)
            }
        }
    }

    /**
     * Runs after the user confirms check-out. Check-out is allowed only for rows that are checked
     * in, not yet checked out and have lastTime set, and the record carries the Salida status id.
     */
    private fun checkOutAction(data: AdapterDiaryWeekModel){
        //**********Caso en que ya estaba checado y ya se realizo el check out
        if(data.checkExitAssistance){
            util.resolverMessage?.messageApp("016")
            return
        }

        //*********Caso cuando el user puede checar la salida
        if( !data.checkExitAssistance
            && data.checkAssistance
            && data.lastTime){
            //********** Validacion con geolocalizacion*********//
            if(locationsW.size>0){
                // Clearing checkList makes validCHeckRange send the check-out record instead of
                // opening the roll call screen for a class row. The flag changes on the row object
                // itself until the next reload replaces it.
                data.checkList=false
                // validCHeckRange also requires rangeTimeValid, so a geolocated check-out for a
                // row outside its time range is refused with message 012.
                validCHeckRange(data, true);
                return
            }else {
                var request = CreateAssistanceEmployeeRequest();
                var schedule = util.gson.fromJson(
                    data.value,
                    EmployeeWorkScheduleLineResponse::class.java
                )
                if (schedule.teacherTeaches != null) {
                    request.campusId = schedule.teacherTeaches!!.campusId
                    request.teacherId = schedule.teacherTeaches!!.teacherId
                    request.teacherTeachesId = schedule.teacherTeachesId
                }
                var date = util.dateTimeUtil.dateInWS.format(
                    util.currentCalendarLocalDefault.timeInMillis
                )
                request.date = date
                request.statusAssistanceId = statusCheckOutAssitandeId
                request.employeeWorkScheduleLineId = schedule.idEmployeeWorkScheduleLine
                loadCreateValidation(request)
                return
            }
        }else {
            // The same 013/015 split as in onItemClick, with checkExitAssistance in place of
            // checkAssistance.
            if (!data.checkExitAssistance && !data.lastTime && data.dayNow){
                util.resolverMessage?.messageApp("013")
            }else{
                util.resolverMessage?.messageApp("015")
            }
            return;
        }

    }

    /**
     * Decides whose schedule to load. SMUSERID is used when the SMISEMPLOYEE flag is set, and an
     * empty id otherwise; SMTEACHEREMPLOYEEUSERID overrides both when SMISTEACHER is set. For
     * example, a user with both flags gets the teacher employee id.
     */
    private fun loadValidation(){
        val userId = if (util.preferences!!.getBooleanPreference("SMISEMPLOYEE"))
            util.preferences?.getPreference("SMUSERID").toString()
        else
            ""

        var userIdAux = userId.toString()
        if (util.preferences!!.getBooleanPreference("SMISTEACHER")){
            userIdAux = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        }

        val currentDate = Calendar.getInstance().time
        // The date is today in the device's default time zone, written as four-digit year, month
        // and day separated by dashes.
        val dateStr = SimpleDateFormat("yyyy-MM-dd").format(currentDate);

        findWorkSchedule(FindWorkScheduleRequest(userIdAux,dateStr))
    }

    //***************************** Servicios WS ***********************//
    /*Servicio para consultar el horario de trabajo*/
    private fun findWorkSchedule(request: FindWorkScheduleRequest){
        // Relation names passed with the request. The parsing below reads the non-working days,
        // the locations and each line's TeacherTeaches with its subject, academic setting and
        // group, and DetailInfo and the roll call extras later read those nested parts.
        val includeAux: MutableList<String> =
            mutableListOf("ListNonworkingDays",
                "ListEmployeeWorkScheduleLine",
                "ListEmployeeWorkScheduleLocation",
                "ListEmployeeWorkScheduleLine.TeacherTeaches",
                "ListEmployeeWorkScheduleLine.TeacherTeaches.SchoolSubject",
                "ListEmployeeWorkScheduleLine.TeacherTeaches.StudyProgram",
                "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting",
                "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting.Campus",
                "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting.SchoolCycle",
                "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting.SchoolGrade",
                "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting.AcademicDegree",
                "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting.Period",
                "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicGroup",
            )

        request.pagination = PaginationRequest(includesRelations = includeAux)
        lifecycleScope.launch {
            try {
                // Only the service call runs on Dispatchers.IO; the rest of the block resumes on
                // the main thread, where it updates the views.
                var response = withContext(Dispatchers.IO) {
                    findWorkScheduleResponse(request)
                }
                var jsonResult = util.gson.fromJson(response.result, BaseResponse::class.java)
                // Here isValid means there is nothing to show, and the pending-configuration
                // notice replaces the list. That happens when the code is 008 with any HTTP
                // status, or when the status is OK with code 999 and no records. Example: OK with
                // 999 and one record gives false, and the list is built.
                var isValid = ((response.status != HttpStatusCode.OK && jsonResult.code == "008") ||
                        (response.status == HttpStatusCode.OK &&
                                (jsonResult.code == "008" || ( jsonResult.code == "999" && jsonResult.records.isEmpty()))))
                binding.tvPendingConfig.visibility = if (isValid) View.VISIBLE else View.GONE
                binding.rvList.visibility = if (isValid) View.GONE else View.VISIBLE

                if(!isValid){
                    if (response.status == HttpStatusCode.OK && jsonResult.code == "999") {
                        var json = util.gson.toJson(jsonResult.records)
                        var datas = util.gson.fromJson(json,  Array<EmployeeWorkScheduleResponse>::class.java)
                        var listExtra = mutableListOf<AdapterDiaryWeekModel>()
                        // Only the first schedule returned is used. With an empty array, setData
                        // gets no rows and the list shows nothing, while locationsW and
                        // AutomaticCheck keep their earlier values.
                        if (datas.size > 0) {
                            var data = datas.first()
                            var currentCalendar = Calendar.getInstance()
                            val currentMonth = currentCalendar.get(Calendar.MONTH) + 1 // Agregar 1 porque los meses en Java se indexan desde 0
                            val currentYear = currentCalendar.get(Calendar.YEAR)
                            // Today at midnight, so a non-working day dated today still counts as
                            // upcoming.
                            var currentCalendarZero = Calendar.getInstance()
                            currentCalendarZero.set(Calendar.HOUR_OF_DAY, 0)
                            currentCalendarZero.set(Calendar.MINUTE, 0)
                            currentCalendarZero.set(Calendar.SECOND, 0)
                            currentCalendarZero.set(Calendar.MILLISECOND, 0)
                            // A non-working day is shown only when it has a day and a month, falls
                            // in the current month and is not before today; a missing year means
                            // the current year. Example: seen on the 15th, a day off on the 20th
                            // of the same month is kept and one on the 10th is skipped.
                            data.listNonworkingDays.forEach { nonWorkingDay->
                                val day = nonWorkingDay.day ?: return@forEach
                                val month = nonWorkingDay.month ?: return@forEach
                                val year = nonWorkingDay.year ?: currentYear
                                if(month != currentMonth) return@forEach
                                val calendar = Calendar.getInstance()
                                calendar.set(Calendar.YEAR, year)
                                calendar.set(Calendar.MONTH, month - 1) // (Resta porque Enero es 0)
                                calendar.set(Calendar.DAY_OF_MONTH, day)
                                calendar.set(Calendar.HOUR_OF_DAY, 0)
                                calendar.set(Calendar.MINUTE, 0)
                                calendar.set(Calendar.SECOND, 0)
                                calendar.set(Calendar.MILLISECOND, 0)
                                if(calendar.before(currentCalendarZero)) return@forEach
                                // Calendar numbers Sunday 1 to Saturday 7, so subtracting 1 gives
                                // the 0 to 6 scheme with Sunday as 0. The row then lands in its
                                // weekday's section, and month and year are kept on the model
                                // alongside it.
                                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
                                var model = AdapterDiaryWeekModel();
                                model.title = nonWorkingDay.description
                                model.day = dayOfWeek
                                model.month = month
                                model.year = year
                                model.colorHex = "#ffffff"
                                model.noWorking = true
                                model.type = "Día inhabil"
                                listExtra.add(model)
                            }
                            // The locations are replaced whenever a schedule comes back, so a
                            // schedule without locations turns the geolocation check off for later
                            // taps.
                            locationsW.clear()
                            locationsW.addAll(data.listEmployeeWorkScheduleLocation)
                            AutomaticCheck = data.enableAutomaticCheckOut;
                            // getDayWeek counts Sunday as 1, the numbering setData relies on, so
                            // subtracting 1 puts today on the same 0 to 6 scale as the lines. Here
                            // the schedule's own time zone is passed.
                            var dayNow = (util.dateTimeUtil.getDayWeek(data.timeZone)-1);
                            // A line day of 7 or null becomes 0, Sunday, and other values pass
                            // through unchanged. Example: a line with day 7 becomes 0 and is
                            // marked dayNow when today is Sunday.
                            data.listEmployeeWorkScheduleLine.forEach { item ->
                            var dayItem = if (item.dayOfWeek == null || item.dayOfWeek == 7) 0 else item.dayOfWeek!!
                            var dayIsExists = dayItem == dayNow
                            // The line's start and end times, as strings, are checked against the
                            // current time in the schedule's time zone. The result's flags become
                            // rangeTimeValid, initTime, lastTime and initWait, which decide what
                            // onItemClick and checkOutAction allow.
                            var isValid = util.dateTimeUtil.isScheduleCheckRangeValidation(
                                util.dateTimeFormatWS.getTimeString(item.start),
                                util.dateTimeFormatWS.getTimeString(item.end),
                                data.timeZone
                                )
                                var model = AdapterDiaryWeekModel()
                                model.title = item.title
                                model.day = dayItem
                                model.colorHex = item.color
                                model.noWorking = false
                                model.employeeId = data.employeeId
                                model.automaticCheckOut = data.enableAutomaticCheckOut
                                model.startDate = util.dateTimeFormatWS.getTimeString(item.start)
                                model.endDate = util.dateTimeFormatWS.getTimeString(item.end)
                                //Extra para validaciones del rango de horario
                                model.rangeTimeValid = isValid.RangeTimeValid
                                model.initTime = isValid.InitTimeValid
                                model.lastTime = isValid.EndTimeValid
                                model.initWait = isValid.InitWait
                                model.hourStr = model.startDate+" - "+model.endDate
                                // A line counts as a class when it has a non-empty
                                // teacherTeachesId; onItemDetailType relies on this type.
                                model.type = if (item.teacherTeachesId.isNotEmpty() && item.teacherTeachesId.length > 0)  "Clase" else ""
                                // The whole line is stored as JSON, so the click handlers can
                                // rebuild the request from it later.
                                model.value = util.gson.toJson(item)
                                // checkList marks rows whose check-in goes through the roll call
                                // screen; it is true only when the line carries teacherTeaches.
                                model.checkList = item.teacherTeaches != null
                                model.checkListSuccess = false;
                                //Checar si la fecha actual es igual
                                model.dayNow = dayIsExists;
                                //Verificar si ya se encuntra hecho el check o si lo tiene marcado...
                                model.checkAssistance = item.checkAssistance;
                                model.checkExitAssistance = item.checkExit;
                                model.timeZone = data.timeZone.toString();
                                model.jsonTeacherTeach = if(item.teacherTeaches != null) util.gson.toJson(item.teacherTeaches) else "";
                                listExtra.add(model)
                            }

                            //************** Convertir a lista para tambien agregar las notificaciones a la lista ***********
                            data.listNotification.forEach { item ->
                                val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                                // The start must carry an offset in the +HHMM form that pattern Z
                                // reads. A value that fails to parse throws, the catch shows the
                                // error and setData is not called, so the list keeps its previous
                                // rows.
                                val offsetDateTime = OffsetDateTime.parse(item.start, dateFormat)
                                // ISO numbering runs from 1 for Monday to 7 for Sunday; Sunday is
                                // folded to 0 to match the 0 to 6 scheme used for schedule lines.
                                val dayOfWeek = offsetDateTime.dayOfWeek.isoDayNumber % 7
                                // Notifications get only a title, a type, a red colour and a
                                // weekday; their other fields stay as the model constructs them.
                                var model = AdapterDiaryWeekModel()
                                model.title = item.title
                                model.type = item.type
                                model.colorHex = "#ff0000"
                                model.day = dayOfWeek
                                listExtra.add(model)
                            }
                        }
                        setData(listExtra)
                    } else {
                        // Reached for a non-OK status with a code other than 008, or an OK status
                        // with a code other than 008 and 999. The server's code and message are
                        // shown, and the list keeps its previous rows.
                        util.resolverMessage?.messageStatusCodeSM(jsonResult.code, jsonResult.message)
                    }
                }
            } catch (ex: Exception) {
                // Network or parsing exceptions show their message; the finally block stops the
                // refresh spinner in every case.
                util.resolverMessage?.messageStatusCodeSM(message = ex.message.toString())
            }finally {
                binding.swipeRefresh.isRefreshing = false;
            }
        }
    }

    /*Completar el request con el empleado y crear el registro*/
    private fun loadCreateValidation(request: CreateAssistanceEmployeeRequest){
        // Fills the employee id by the same preference rules as loadValidation and the automatic
        // check-out flag from the last schedule load, then sends the request.
        val userId = if (util.preferences!!.getBooleanPreference("SMISEMPLOYEE"))
            util.preferences?.getPreference("SMUSERID").toString()
        else
            ""

        var userIdAux = userId
        if (util.preferences!!.getBooleanPreference("SMISTEACHER")){
            userIdAux = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        }
        // AutomaticCheck comes from the last schedule load, so a request sent before any load
        // carries false.
        request.automaticOut = AutomaticCheck
        request.employeeId = userIdAux
        createWorkSchedule(request)
    }

    /*Crear registro asistencia*/
    private fun createWorkSchedule(request: CreateAssistanceEmployeeRequest){
        // The list is hidden and the loading overlay shown until the call ends; the finally block
        // restores both, whether the call succeeds or fails.
        binding.rvList.visibility = View.GONE;
        ltoPlay();
        lifecycleScope.launch {
            try {
                var response = withContext(Dispatchers.IO) {
                    createWorkScheduleResponse(request)
                }
                var jsonResult = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                // On an OK status, only code 999 counts as saved, and it triggers a schedule
                // reload so the row shows its new check state. A non-OK 007 is reported with the
                // same message 016 used for an already checked row.
                if (response.status == HttpStatusCode.OK) {
                    if (jsonResult.code == "999") {
                        util.resolverMessage?.messageStatusCodeSM("999")
                        loadValidation();
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(jsonResult.code)
                    }
                } else {
                    if (!jsonResult.code.isNullOrEmpty()) {
                        if (jsonResult.code == "007"){
                            util.resolverMessage?.messageApp("016")
                        }else{
                            util.resolverMessage?.messageStatusCodeSM(jsonResult.code)
                        }
                    } else {
                        // When the body has no code, the HTTP status itself is reported.
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }
            } catch (ex: Exception) {
                util.resolverMessage?.messageStatusCodeSM(message = ex.message.toString())
            }finally {
                ltoPause()
                binding.rvList.visibility = View.VISIBLE;
            }
        }
    }

    /*Obtener los id de status*/
    private fun findStatusAssitance(){
        // A single page of up to 100 statuses is requested, and the three ids are picked out of it
        // by name.
        val pagination = PaginationRequest(perPager = "100")
        val request = FindAssistanceRequest(pagination = pagination)
        lifecycleScope.launch {
            try {
                var response = withContext(Dispatchers.IO) {
                    findStatusAssitanceResponse(request)
                }
                var jsonResult = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (jsonResult.code == "999") {
                        var json = util.gson.toJson(jsonResult.records)
                        var datas =
                            util.gson.fromJson(json,  Array<StatusAssitanceResponse>::class.java)
                        // Names are compared exactly, so a status with another spelling leaves its
                        // id empty. A later status with the same name overwrites an earlier match.
                        datas.forEach {
                            //Guardar los id de los status de asistencia
                            if(it.name == "Asistio"){
                                statusAttendanceAssitandeId = it.idStatusAssistance
                            }
                            if(it.name=="Falta"){
                                statusLackAssitandeId = it.idStatusAssistance
                            }

                            if(it.name=="Salida"){
                                statusCheckOutAssitandeId = it.idStatusAssistance
                            }
                        }
                       }else{
                        util.resolverMessage?.messageStatusCodeSM(jsonResult.code, jsonResult.message)
                    }

                } else {
                    if (!jsonResult.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCodeSM(jsonResult.code, jsonResult.message)
                    } else {
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }



    /** Geolocalizacion **/
    private fun validCHeckRange(data: AdapterDiaryWeekModel, checkOut: Boolean){

        // Continues when either fine or coarse location is granted. With neither, it shows a toast
        // and returns; no permission is requested here.
        if(ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, R.string.activeLocation, Toast.LENGTH_SHORT).show()
                return
            }
        }


        // Asks for one current fix at high accuracy. The token never reports cancellation, so this
        // side never cancels the request, and the success listener runs on the main thread.
        fusedLocationProviderClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, object : CancellationToken() {
            override fun onCanceledRequested(listener: OnTokenCanceledListener) = CancellationTokenSource().token
            override fun isCancellationRequested() = false
        })
            .addOnSuccessListener{
                // A null result, which the fused client gives when it has no fix, is reported as
                // not being in an authorized place.
                if (it==null)
                    Toast.makeText(this, "No estás en una ubicación autorizada para poder checar", Toast.LENGTH_SHORT).show()
                else{
                    val locationUtil = LocationUtil(binding.root.context)

                    val latLng = LatLng(it.latitude, it.longitude);
                    latlogT = "${latLng.latitude.toString()} - ${latLng.longitude.toString()} ";

                    //*Validar si esta en un radio valido de alguna ubicacion*//
                    var isValidLocation = false;
                    // The position passes if it lies within the radius of any one location; the
                    // loop checks every location and does not stop at the first match.
                    locationsW.forEach { it ->
                        var latLngItem = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                        var distance = locationUtil.GetDistanceInMeter(latLng, latLngItem);
                        // The limit is the configured EMPLOYEE_CHECK_RADIUS_METERS (250 m when not
                        // configured). For example, with 250, a fix 240 m from one location and
                        // 900 m from another passes.
                        if (distance <= radiusLocation){
                            isValidLocation = true
                        }
                    }

                    // Both the time range and the location must pass. When the check fails, both
                    // messages can appear: 012 for the time and 014, with the position text, for
                    // the place.
                    if (isValidLocation && data.rangeTimeValid){
                        var request = CreateAssistanceEmployeeRequest();
                        var schedule = util.gson.fromJson(data.value, EmployeeWorkScheduleLineResponse::class.java)
                        if (schedule.teacherTeaches != null) {
                            request.campusId = schedule.teacherTeaches!!.campusId
                            request.teacherId = schedule.teacherTeaches!!.teacherId
                            request.teacherTeachesId = schedule.teacherTeachesId
                        }
                        var date = util.dateTimeUtil.dateInWS.format(util.currentCalendarLocalDefault.timeInMillis)
                        request.date = date
                        if(checkOut){
                            request.statusAssistanceId = statusCheckOutAssitandeId
                        }else{
                            request.statusAssistanceId = if (data.rangeTimeValid) statusAttendanceAssitandeId else statusLackAssitandeId
                        }
                        request.employeeWorkScheduleLineId = schedule.idEmployeeWorkScheduleLine

                        //***Caso para direccionar al pase de lista**///
                        if(data.checkList){
                            // For a class row the roll call screen opens with ISRANGEAREAVALID
                            // set, and the request built above is not sent from here. Check-out
                            // clears checkList before calling, so it always reaches the else
                            // branch and sends the record.
                            var intent = Intent(binding.root.context, AssistanceRedisignActivity::class.java)
                            intent.putExtra("SMTEACHERTEACHESID",schedule.teacherTeachesId)
                            intent.putExtra("SMACADEMICSETTINGID",schedule.teacherTeaches!!.academicSettingId)
                            intent.putExtra("SMUNITI",schedule.teacherTeaches!!.currentyUnity)
                            intent.putExtra("SMNAMESCHOOLSUBJECT",schedule.teacherTeaches!!.schoolSubject!!.name)
                            intent.putExtra("ISRANGEAREAVALID",true)
                            intent.putExtra("SMJSONEXTRA",util.gson.toJson(data))
                            startActivity(intent)
                        }else{
                            loadCreateValidation(request)
                        }
                    }else{
                        // Both conditions are tested on their own, so a position outside every
                        // location and outside the time range shows both messages.
                        if(!data.rangeTimeValid){
                            util.resolverMessage?.messageApp("012")
                        }

                        if(!isValidLocation){
                            util.resolverMessage?.messageApp("014", description = latlogT)
                        }
                    }
                }
            }
    }

    /*Consutar configuracion del metro del GEO*/
    /*Servicio para checar la configuracion del metro del checador*/
    private fun findConfiguration(){
        // Reads EMPLOYEE_CHECK_RADIUS_METERS once, from onCreate. Until the reply arrives, and
        // whenever the call fails or the code is missing, radiusLocation stays 250; failures are
        // ignored without a message.
        var request = ConfigurationRequest(code = "EMPLOYEE_CHECK_RADIUS_METERS")
        lifecycleScope.launch {
            try {
                var response = withContext(Dispatchers.IO) {
                    findConfigurationResponse(request)
                }
                var jsonResult = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK && jsonResult.code == "999") {
                    var json = util.gson.toJson(jsonResult.records)
                    var datas =
                        util.gson.fromJson(json, Array<ConfigurationResponse>::class.java)
                    if (datas.size > 0) {
                        datas.forEach {
                            if (it.code == "EMPLOYEE_CHECK_RADIUS_METERS") {
                                // A value that isn't an integer throws and is swallowed by the
                                // catch below, so radiusLocation keeps its 250 default.
                                radiusLocation = it.value.toInt()
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }

    /** Variables **/
    private var radiusLocation = 250


    /**
     * The dialog can't be closed with back or an outside tap, only with its buttons; accept runs
     * checkOutAction and cancel only closes.
     */
    private fun confirmCheckOut( data: AdapterDiaryWeekModel){
        var dialog = AlertDialog.Builder(this);
        dialog.setMessage(R.string.doYoucheckOut)
            .setCancelable(false)
            .setPositiveButton(R.string.dialogButtonAcept) { dialog, id ->
                checkOutAction(data);
            }
            .setNegativeButton(R.string.dialogButtonCancel) { dialog, id ->
                dialog.dismiss()
            }
        val alert = dialog.create()
        alert.show()
        // The button exists only after show, which is why the colour is set last.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
    }

    //***Animacion de load ***/
    private fun ltoPlay(){
        // Pairs with ltoPause, which createWorkSchedule calls in its finally block so the overlay
        // never stays on after a request.
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause(){
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }

    /**
     * Shows the campus, cycle, period, and grade with group of a class, titled with the academic
     * degree name, all read from the TeacherTeaches JSON stored on the row. Missing links in that
     * chain reach the text views as null through the safe calls.
     */
    private fun DetailInfo(data: AdapterDiaryWeekModel){
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_diary_detail, null)
        var schedule= util.gson.fromJson(data.jsonTeacherTeach, TeacherTeachesResponse::class.java)
        val mCampusT = dialogView.findViewById<TextView>(R.id.txtCampusInfo)
        val mCicleT = dialogView.findViewById<TextView>(R.id.txtCycleInfo)
        val mPeriodT = dialogView.findViewById<TextView>(R.id.txtPeriodInfo)
        val mGradeT = dialogView.findViewById<TextView>(R.id.txtGradeInfo)

        mCampusT.text = schedule.academicSetting?.campus?.nameCampus
        mCicleT.text = schedule.academicSetting?.schoolCycle?.description
        mPeriodT.text = schedule.academicSetting?.period?.description
        mGradeT.text = schedule.academicSetting?.schoolGrade?.description + " - " + schedule.academicGroup?.description


        //Mostrar alert Dialog
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.close){ d, _ ->
            d.dismiss()
        }
        builder.setView(dialogView)
        builder.setTitle(schedule.academicSetting?.academicDegree?.name)
        val alert = builder.create()
        alert.show()
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.gray))
    }
}

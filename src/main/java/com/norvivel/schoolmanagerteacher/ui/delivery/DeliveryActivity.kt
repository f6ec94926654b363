/*
 * Shows the students waiting to be handed over at the doors the current employee is assigned to.
 * Staff tick students and send a check request to the server. onCreate calls login(), which stores
 * a token and then registers the user; the returned id goes into userId. Once the activity is
 * resumed, the userId observer calls ValidateDoor. That fetches the employee's doors, and
 * validCHeckRange compares them with the device location. If a door is in range, runFindLoop
 * becomes true and two main-thread runnables start: one refetches the lists every 10 s, and one
 * rechecks the distance every 20 s. The clickFinger flag picks between the plain list and the
 * grouped biometric list. It is shared, along with rangerValid, listBiometric and
 * requestDeliveryAlumnLayout, by the polling callbacks, the network coroutines and the click
 * handlers.
 */
package com.norvivel.schoolmanagerteacher.ui.delivery

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.delivery.DeliveryAlumnAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.delivery.DeliveryBiometricAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.delivery.DeliveryGroupBiometricAdapter
import com.norvivel.schoolmanagerteacher.databinding.DeliveryLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.infraestructure.utils.location.LocationUtil
import com.norvivel.schoolmanagerteacher.models.adapters.delivery.DeliveryAlumnAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.delivery.DeliveryGroupAlumnAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnDoorByTutorRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.user.UserRequest
import com.norvivel.schoolmanagerteacher.services.request.employee.FindDoorEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.BiometricDeliveryRequest
import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.DeliveryCheckRequest
import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.FindBiometricRequest
import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.FindDeliveryRequest
import com.norvivel.schoolmanagerteacher.services.request.security.LoginRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnDoorByTutorResponse
import com.norvivel.schoolmanagerteacher.services.response.configuration.DoorEmployeeResponse
import com.norvivel.schoolmanagerteacher.services.response.eyra.delivery.BiometricDeliveryResponse
import com.norvivel.schoolmanagerteacher.services.response.eyra.delivery.DeliveryResponse
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseResponse

import io.ktor.http.HttpStatusCode

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeliveryActivity : AppCompatActivity(), View.OnClickListener,
    DeliveryAlumnAdapter.OnItemCLickListener, DeliveryGroupBiometricAdapter.OnItemCLickListener,
    DeliveryBiometricAdapter.OnItemCLickListener {
    /**
     * Inflated in onCreate. Every view access below goes through it, so nothing may touch views
     * before setContentView has run.
     */
    private lateinit var binding: DeliveryLayoutBinding

    /**
     * Supplies the preferences, gson, dateTimeUtil and resolverMessage used by every request and
     * error path in this activity.
     */
    private var util = Utilities(this@DeliveryActivity)
    /**
     * Replaced with a new instance by loadAdapter on every successful list fetch. Code must read
     * the field each time rather than keep a reference, and the checked state of an old list is
     * dropped with it.
     */
    private lateinit var adapter: DeliveryAlumnAdapter
    /**
     * Likewise replaced by loadBiometricAdapter before each biometric result is rebuilt. Groups
     * are appended to it one by one as the tutor lookups return.
     */
    private lateinit var adapterBiometric: DeliveryGroupBiometricAdapter
    internal val servicesWS = ServicesWS(this@DeliveryActivity)
    /**
     * Starts as an empty string, which the onResume observer ignores. createUser sets it to the
     * server id, and that triggers the first ValidateDoor.
     */
    var userId: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Only a true value does anything: the observer posts both polling runnables. Setting it to
     * false in onPause does not stop them by itself; the removeCallbacks calls there do.
     */
    var runFindLoop = MutableLiveData(false)
    /**
     * In list mode, this counts the biometric requests whose tutor lookup returned at least one
     * student. Its observer copies each new value onto cpNumberBiometric.
     */
    var countRequestBiometric = MutableLiveData(0)

    /**
     * false means list mode (rvList and adapter), and true means biometric mode (rvListBiometric
     * and adapterBiometric). It starts false, and the fab and the counter chip flip it.
     */
    private var clickFinger = false
    /**
     * Bound to the main looper, so both runnables run on the UI thread and may touch views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reused for every list query. listLocation is appended to by validCHeckRange and
     * validDistanceRangeDoor each time a door is found in range, and nothing shown here clears it.
     */
    private var requestDeliveryAlumnLayout = FindDeliveryRequest()
    /**
     * Captured once when the activity is created. Its instant is formatted for the start and end
     * dates of the list and biometric queries and for the creationDate of biometric checks, so
     * these all keep the creation time.
     */
    private var currentStartCalendar: Calendar = Calendar.getInstance(Locale.getDefault())
    private var currentEndCalendar: Calendar = Calendar.getInstance(Locale.getDefault())
    var biometricCountReqeustwithAlumn: Int = 0
    /**
     * Serial numbers of the biometric devices at in-range doors, sent with each biometric query.
     * It is replaced only when a new non-empty list is found, so the previous serials survive a
     * recheck that finds none.
     */
    private var listBiometric: List<String> = ArrayList()
    /**
     * Doors from the last findEmployeeDoor response. validDistanceRangeDoor reuses them, so the
     * periodic distance recheck makes no new network call.
     */
    private var listEmployeeDoor = arrayOf<DoorEmployeeResponse>()
    /**
     * Inclusive threshold compared with LocationUtil.GetDistanceInMeter. For example, a result of
     * 200.0 still counts as in range, and 200.1 does not.
     */
    private val radios = 200
    /**
     * Taken from the first door record only. It is matched with String.contains, so it acts as a
     * substring pool and not as an exact list.
     */
    private var idsTeacherTeachesEmployee = ""
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Gate that lets runnableDelivery start a new biometric fetch only after the previous one
     * ends. The runnable sets it false, and it is set back to true in the finally blocks and
     * whenever validateFindBiometric skips the fetch.
     */
    var findBiometricDoorComplete = true
    /**
     * Set true as soon as any door lies within radios, and nothing here sets it back to false.
     * Once in range, later ticks keep fetching lists and do not revalidate the doors.
     */
    private var rangerValid = false
    /**
     * True when at least one door record has onlySubjects set. Both list builders then keep only
     * students whose subject ids match the employee's.
     */
    private var onlySubjects = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeliveryLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //Location
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this@DeliveryActivity)
        //Util
        util.hasNavigationBar(binding.root)
        // The not-found view stays hidden until a fetch returns zero records.
        binding.lteLoadNotFound.visibility = View.GONE
        // Starts the chain: token, then createValidation, then createUser, then userId, then
        // ValidateDoor from the onResume observer.
        login()
        ltoPause()
        // Empty adapters are attached so both RecyclerViews have an adapter before the first fetch
        // returns.
        adapter = DeliveryAlumnAdapter(ArrayList(), this@DeliveryActivity)
        adapterBiometric = DeliveryGroupBiometricAdapter(
            ArrayList(),
            this@DeliveryActivity,
            this@DeliveryActivity
        )
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.rvListBiometric.layoutManager = LinearLayoutManager(this)
        binding.rvListBiometric.adapter = adapterBiometric
        // Observe para iniciar bucle update delivery
        runFindLoop.observe(this) { value ->
            if (value) {
                handler.post(runnableDeliveryDistance)
                handler.post(runnableDelivery)
            }
        }

        countRequestBiometric.observe(this) {
            binding.cpNumberBiometric.text = countRequestBiometric.value.toString()
        }

        // Sends every ticked student in the current mode. The button is enabled only by the
        // item-click callbacks when something is checked.
        binding.btnChecked.setOnClickListener {
            validateCheked()
        }
        // Replaces the biometric adapter created a few lines above with a fresh empty one.
        loadBiometricAdapter()
        // When in range, refetches the current mode's list. Otherwise it restarts door validation.
        // The list fetchers clear the refresh indicator themselves.
        binding.swipeRefresh.setOnRefreshListener {
            if (rangerValid) {
                if (clickFinger) {
                    adapterBiometric.clear()
                    // The groups are cleared first because validateFindBiometric does nothing
                    // while any student in them is still checked.
                    validateFindBiometric()
                } else {
                    validateFinDelivery()
                }
            } else {
                ValidateDoor()
            }
        }

        // Toggles the mode. The check button is disabled because the new mode starts with nothing
        // checked. runnableDelivery is removed and reposted so the new mode loads at once, and the
        // removal keeps a single pending instance so the 10 s cycle is not doubled.
        binding.fabSave.setOnClickListener {
            binding.lteLoadNotFound.visibility = View.GONE
            binding.cpNumberBiometric.visibility = View.VISIBLE
            binding.btnChecked.isEnabled = false
            binding.btnChecked.backgroundTintList =
                ContextCompat.getColorStateList(binding.root.context, R.color.graySlow)
            // Going back to list mode shows rvList. The next runnableDelivery tick rebuilds it
            // through validateFinDelivery.
            if (clickFinger) {
                clickFinger = false
                binding.fabSave.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@DeliveryActivity,
                        R.drawable.outline_fingerprint_24
                    )
                )
                binding.rvList.visibility = View.VISIBLE
                binding.rvListBiometric.visibility = View.GONE
                handler.removeCallbacks(runnableDelivery)
                handler.post(runnableDelivery)
            } else {
                // Entering biometric mode clears the groups so the reposted runnable can fetch
                // them again, since validateFindBiometric skips while any student is checked.
                clickFinger = true
                binding.fabSave.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@DeliveryActivity,
                        R.drawable.directions_car_24
                    )
                )
                binding.rvList.visibility = View.GONE
                binding.rvListBiometric.visibility = View.VISIBLE
                adapterBiometric.clear()
                handler.removeCallbacks(runnableDelivery)
                handler.post(runnableDelivery)
            }
        }

        // The counter chip toggles the mode exactly like the fab, so tapping the count switches to
        // the other list.
        binding.cpNumberBiometric.setOnClickListener {
            binding.lteLoadNotFound.visibility = View.GONE
            binding.cpNumberBiometric.visibility = View.VISIBLE
            binding.btnChecked.isEnabled = false
            binding.btnChecked.backgroundTintList =
                ContextCompat.getColorStateList(binding.root.context, R.color.graySlow)
            if (clickFinger) {
                clickFinger = false
                binding.fabSave.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@DeliveryActivity,
                        R.drawable.outline_fingerprint_24
                    )
                )
                binding.rvList.visibility = View.VISIBLE
                binding.rvListBiometric.visibility = View.GONE
                handler.removeCallbacks(runnableDelivery)
                handler.post(runnableDelivery)
            } else {
                clickFinger = true
                binding.fabSave.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@DeliveryActivity,
                        R.drawable.directions_car_24
                    )
                )
                binding.rvList.visibility = View.GONE
                binding.rvListBiometric.visibility = View.VISIBLE
                adapterBiometric.clear()
                handler.removeCallbacks(runnableDelivery)
                handler.post(runnableDelivery)
            }
        }
        // Starts disabled and grey until an item click reports a checked row.
        binding.btnChecked.isEnabled = false
        binding.btnChecked.backgroundTintList =
            ContextCompat.getColorStateList(binding.root.context, R.color.graySlow)
    }

    override fun onResume() {
        super.onResume()
        // Removing earlier observers stops them from stacking on each resume. observe() replays
        // the current value at once, so every resume with a non-empty userId restarts door
        // validation.
        userId.removeObservers(this)
        userId.observe(this) {
            if (!it.isNullOrEmpty()) {
                ValidateDoor()
            }
        }
    }

    /**
     * Polling tick. In range, it refreshes the list (validateFinDelivery skips while rows are
     * checked) and starts a biometric fetch only when the gate is open. Both fetches run in either
     * mode, and clickFinger decides whether each result fills a list or only the counter. Out of
     * range, it revalidates the doors. It reschedules itself every 10000 ms in both branches until
     * onPause removes it.
     */
    private val runnableDelivery: Runnable = object : Runnable {
        override fun run() {
            if (rangerValid) {
                validateFinDelivery()
                if (findBiometricDoorComplete) {
                    findBiometricDoorComplete = false
                    validateFindBiometric()
                }

            } else {
                ValidateDoor()
            }
            handler.postDelayed(this, 10000)
        }
    }

    /**
     * Distance tick. It nudges txtDistance to draw attention, rechecks the location against the
     * cached doors and reschedules itself every 20000 ms.
     */
    private val runnableDeliveryDistance: Runnable = object : Runnable {
        override fun run() {
            animateShake(binding.txtDistance)
            validDistanceRangeDoor()
            handler.postDelayed(this, 20000)
        }
    }

    override fun onPause() {
        super.onPause()
        // The removeCallbacks calls below are what stop polling. The userId observer in onResume
        // restarts the chain when the activity returns.
        runFindLoop.value = false
        handler.removeCallbacks(runnableDelivery)
        handler.removeCallbacks(runnableDeliveryDistance)
    }

    override fun onClick(v: View?) {

    }

    //Adapter
    private fun loadAdapter(list: MutableList<DeliveryAlumnAdapterModel>) {
        adapter = DeliveryAlumnAdapter(list, this@DeliveryActivity)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    /**
     * Used before each biometric rebuild so groups from an earlier fetch do not remain alongside
     * the new ones.
     */
    private fun loadBiometricAdapter() {
        adapterBiometric = DeliveryGroupBiometricAdapter(
            ArrayList(),
            this@DeliveryActivity,
            this@DeliveryActivity
        )
        binding.rvListBiometric.layoutManager = LinearLayoutManager(this)
        binding.rvListBiometric.adapter = adapterBiometric
    }

    //Validate Door
    private fun ValidateDoor() {
        val request = FindDoorEmployeeRequest()
        val userId = if (util.preferences?.getBooleanPreference("SMISTEACHER") == true) {
            util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID")
        } else {
            util.preferences?.getPreference("SMUSERID")
        }
        if (userId != null) {
            request.idEmployee = userId
            findEmployeeDoor(request = request)
        }
    }

    //Services
    private fun findEmployeeDoor(request: FindDoorEmployeeRequest) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    findEmployeeDoorResponse(request)
                }
                val data = util.gson.fromJson(response.result, BaseResponse::class.java)
                val listData = util.gson.fromJson(
                    util.gson.toJson(data.records),
                    Array<DoorEmployeeResponse>::class.java
                )
                // Cached before the range check so runnableDeliveryDistance can compare later
                // positions against the same doors.
                listEmployeeDoor = listData
                validCHeckRange(listData)

            } catch (e: Exception) {
                util.resolverMessage?.messageStatusCodeSM(
                    message = e.message.toString()
                )
            }
        }
    }

    /**
     * Fetches the students for the stored door list and date. In list mode it filters them by each
     * record's own radius and, when onlySubjects is set, by subject ids. The result is sorted and
     * loaded into a new adapter. In biometric mode only the record count is shown on the counter
     * chip.
     */
    private fun findDelivery(request: FindDeliveryRequest) {
        binding.swipeRefresh.isRefreshing = false
        binding.lteLoadNotFound.visibility = View.GONE
        ltoPlay()
        // A fresh PaginationRequest is set on every call, so the reused request object never
        // carries paging from an earlier poll.
        request.pagination = PaginationRequest()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    findDeliveryResponse(request)
                }
                val data = util.gson.fromJson(response.result, BaseResponse::class.java)
                // Only code "999" leads to parsing records. Any other code is passed with its
                // message to resolverMessage, and the list is left as it was.
                if (data.code == "999") {
                    val listAdapter = mutableListOf<DeliveryAlumnAdapterModel>()
                    val listData = util.gson.fromJson(
                        util.gson.toJson(data.records),
                        Array<DeliveryResponse>::class.java
                    )
                    //Init Adap
                    val listUpDate = listData.size
                    // In biometric mode the count of list records is written to cpNumberBiometric,
                    // and the list adapter is not rebuilt.
                    if (clickFinger) {
                        binding.cpNumberBiometric.text = listUpDate.toString()
                    } else {
                        // The check uses the record count before any filtering. If every record
                        // falls outside its radius or fails the subject filter, an empty list is
                        // loaded and the not-found view stays hidden.
                        if (listUpDate > 0) {
                            binding.lteLoadNotFound.visibility = View.GONE
                            binding.rvList.visibility = View.VISIBLE
                            listData.forEach {
                                // The vehicle text is empty only when registre, model and color
                                // are all empty; property is not part of that test. For example,
                                // registre "ABC" with the rest empty gives "ABC, <property>,  - ".
                                val property = if (
                                    it.delivery.vehicle.registre.isEmpty() &&
                                    it.delivery.vehicle.model.isEmpty() &&
                                    it.delivery.vehicle.color.isEmpty()
                                ) {
                                    ""
                                } else {
                                    "${it.delivery.vehicle.registre}, ${it.delivery.vehicle.property}, ${it.delivery.vehicle.model} - ${it.delivery.vehicle.color}"
                                }

                                // An empty distance is treated as "0" so toFloat does not throw
                                // and the record passes the radius test. A non-numeric distance
                                // makes toFloat throw, the outer catch reports it, and no list is
                                // loaded.
                                if (it.delivery.distance.isEmpty()) {
                                    it.delivery.distance = "0"
                                }

                                // Compared against the record's own deliveryRadius, not radios,
                                // and inclusively. For example, distance "150" with deliveryRadius
                                // 200 is kept, and "250" is dropped.
                                if (it.delivery.distance.toFloat() <= it.delivery.deliveryRadius) {
                                    // The record's comma list is trimmed, blanks are dropped, and
                                    // it is kept if any id is a substring of
                                    // idsTeacherTeachesEmployee. For example, "a1, b2" against
                                    // "x9,b2" matches on "b2". When the employee string is empty,
                                    // no student is added.
                                    if (onlySubjects) {
                                        idsTeacherTeachesEmployee.let { idTeacher ->
                                            if (idTeacher.isNotEmpty()) {
                                                // The student is added once when any of its subjects is taught by the employee
                                                if (it.idsTeacherTeaches.split(",").map { id ->
                                                        id.trim()
                                                    }.filter { id ->
                                                        id.isNotEmpty()
                                                    }.any { s ->
                                                        idTeacher.contains(s)
                                                    }
                                                ) {
                                                    listAdapter.add(
                                                        DeliveryAlumnAdapterModel(
                                                            it._id,
                                                            "${it.name} ${it.lastName} ${it.motherLastName}",
                                                            "${it.degree}, ${it.grade}-${it.group}",
                                                            tutorName = "${it.delivery.tutor.name} ${it.delivery.tutor.lastName} ${it.delivery.tutor.motherLastName}",
                                                            vehicleDescription = property,
                                                            tutorAvatar = it.delivery.tutor.avatar,
                                                            alumnAvatar = it.avatar,
                                                            relation = it.delivery.tutor.relationship,
                                                            distance = it.delivery.distance.toFloat()
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        listAdapter.add(
                                            DeliveryAlumnAdapterModel(
                                                it._id,
                                                "${it.name} ${it.lastName} ${it.motherLastName}",
                                                "${it.degree}, ${it.grade}-${it.group}",
                                                tutorName = "${it.delivery.tutor.name} ${it.delivery.tutor.lastName} ${it.delivery.tutor.motherLastName}",
                                                vehicleDescription = property,
                                                tutorAvatar = it.delivery.tutor.avatar,
                                                alumnAvatar = it.avatar,
                                                relation = it.delivery.tutor.relationship,
                                                distance = it.delivery.distance.toFloat()
                                            )
                                        )
                                    }
                                }

                            }
                            // Nearest first. sortedBy is stable, so equal distances keep the
                            // server order.
                            loadAdapter(listAdapter.sortedBy { it.distance }.toMutableList())
                        } else {
                            // Shown only when the server returned zero records, not when the
                            // filters removed them all.
                            binding.lteLoadNotFound.visibility = View.VISIBLE
                            binding.rvList.visibility = View.GONE
                        }
                    }

                } else {
                    util.resolverMessage?.messageStatusCodeSM(
                        data.code,
                        data.message
                    )
                }
            } catch (e: Exception) {
                util.resolverMessage?.messageStatusCodeSM(
                    message = e.message.toString()
                )
            } finally {
                // The loader is hidden whether the request succeeded, returned another code or
                // threw.
                ltoPause()
                // The refresh indicator is cleared after every fetch, on success or failure.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Builds the check requests from the ticked rows of the current mode and sends them. It
     * requires util.preferences to be non-null and SMISTEACHER to be readable, because the !!
     * operators throw otherwise.
     */
    fun validateCheked() {

        // Disabled before the requests are built so a second tap cannot send the same selection
        // while this one is in flight.
        binding.btnChecked.isEnabled = false
        binding.btnChecked.backgroundTintList =
            ContextCompat.getColorStateList(binding.root.context, R.color.graySlow)
        // Push endpoint built from the stored base URL. A null preference would give the literal
        // text "null" in the link.
        val linkPush =
            "${util.preferences?.getPreference("SMBASEURLSM")}/comunication/notificationalumndelivery/send"
        val teacher = util.preferences?.getBooleanPreference("SMISTEACHER")!!
        val idUserUN = if (teacher) {
            util.preferences!!.getPreference("SMTEACHEREMPLOYEEUSERID")
        } else {
            util.preferences!!.getPreference("SMUSERID")
        }
        // Biometric mode sends one request per group that has ticked students, marked isBiometric,
        // with one BiometricDeliveryRequest per ticked student with status "Out". Groups with
        // nothing ticked are left out, and if none remain no request is sent.
        if (clickFinger) {
            val data = adapterBiometric.element
            val requestCheckList = mutableListOf<DeliveryCheckRequest>()
            data.forEachIndexed { _, item ->
                val listToDelete = item.alumns.filter { it.isChecked }
                if (listToDelete.isNotEmpty()) {
                    val alumnCheckIn = DeliveryCheckRequest()
                    alumnCheckIn.id = item.id
                    alumnCheckIn.isBiometric = true
                    alumnCheckIn.idAuthorizedEmployee = idUserUN.toString()
                    alumnCheckIn.linkPush = linkPush
                    listToDelete.forEachIndexed { _, alumn ->
                        alumnCheckIn.biometricCheck += (
                            BiometricDeliveryRequest(
                                name = alumn.name,
                                lastName = alumn.lastName,
                                motherLastName = alumn.motherLastName,
                                idRelation = alumn.idAlumn,
                                idTutor = alumn.idTutor,
                                idWdms = alumn.idWdms,
                                creationDate = (
                                    util.dateTimeUtil.dateFirtsDateNZone.format(
                                        currentStartCalendar.timeInMillis
                                    )
                                ).capitalized(),
                                status = "Out"
                            )
                        )
                    }
                    requestCheckList.add(alumnCheckIn)
                }
            }
            if (requestCheckList.isNotEmpty()) {
                checked(requestCheckList)
            }
        } else {
            // List mode sends one request per ticked row, carrying only its id, the authorizing
            // employee and the push link. Unlike the biometric branch, checked() is called even
            // when nothing is ticked.
            val listParent = adapter.getDeliveryList()
            val listCheck = listParent.filter { it.isChecked }
            val requestListCheck = mutableListOf<DeliveryCheckRequest>()
            listCheck.forEach {
                requestListCheck.add(
                    DeliveryCheckRequest(
                        it.id,
                        idAuthorizedEmployee = idUserUN.toString(),
                        linkPush = linkPush
                    )
                )
            }
            checked(requestListCheck)
        }
    }

    /**
     * After the check succeeds, the current mode's list is cleared and refetched from the server.
     */
    private fun checked(request: MutableList<DeliveryCheckRequest>) {
        binding.btnChecked.isEnabled = false
        ltoPlay()
        lifecycleScope.launch {
            try {
                val records = withContext(Dispatchers.IO) {
                    checkedResponse(request)
                }
                val data = util.gson.fromJson(records.result, BaseResponse::class.java)
                // The adapter is cleared before refetching because the validate functions skip the
                // fetch while any row is still checked, so the sent rows would otherwise block
                // refreshes.
                if (data.code == "999") {
                    if (clickFinger) {
                        adapterBiometric.clear()
                        validateFindBiometric()
                    } else {
                        adapter.clear()
                        validateFinDelivery()
                    }

                    binding.btnChecked.isEnabled = false
                    binding.btnChecked.backgroundTintList =
                        ContextCompat.getColorStateList(binding.root.context, R.color.graySlow)
                } else {
                    // On a non-"999" code or an exception the button is re-enabled. The ticked
                    // rows are still in the adapter, so the user can retry with the same
                    // selection.
                    binding.btnChecked.isEnabled = true
                    binding.btnChecked.backgroundTintList =
                        ContextCompat.getColorStateList(binding.root.context, R.color.bgPrimary)
                    util.resolverMessage?.messageStatusCodeSM(
                        data.code,
                        data.message
                    )
                }
            } catch (e: Exception) {
                binding.btnChecked.isEnabled = true
                binding.btnChecked.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.bgPrimary)
                util.resolverMessage?.messageStatusCodeSM(
                    message = e.message.toString()
                )
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * Requests a token. Only on HTTP OK with code "999" is it stored under SMTOKENEYRA and the
     * user registration started. A non-OK status shows app message "005", and a non-"999" code
     * shows that code. Any failure ends the chain here, and userId stays empty.
     */
    private fun login() {
        ltoPlay()
        val dataInit = LoginRequest("example_user", "PASSWORD_PLACEHOLDER")
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    loginResponse(dataInit)
                }
                if (response.status == HttpStatusCode.OK) {
                    val data = util.gson.fromJson(response.result, LoginBaseResponse::class.java)
                    if (data.code == "999") {
                        util.preferences?.addPreference("SMTOKENEYRA", data.records.token)
                        createValidation()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            data.code
                        )
                    }
                } else {
                    util.resolverMessage?.messageApp("005")
                }
            } catch (e: Exception) {
                // Login errors are reported; the loader is hidden below
                util.resolverMessage?.messageStatusCodeSM(
                    message = e.message.toString()
                )
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * idReference is the SMUSERID value when SMISEMPLOYEE is true, overridden by the
     * teacher-employee id when SMISTEACHER is true, and "" when neither is set. Null preferences
     * become the text "null" through toString.
     */
    private fun createValidation() {
        val userUN = util.preferences?.getPreference("SMUSERACCESSID")
        val teacher = util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true
        var idUserUN = ""
        if (teacher) {
            idUserUN = util.preferences?.getPreference("SMUSERID").toString()
        }

        if (util.preferences?.getBooleanPreference("SMISTEACHER") == true) {
            idUserUN = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        }

        val name = util.preferences?.getPreference("SMPROFILENAME")
        val picture = util.preferences?.getPreference("SMPROFILEPICTURE")
        val token = util.preferences?.getPreference("SMTOKENDEVICEPUSH")
        val type = if (util.preferences?.getBooleanPreference("SMISTEACHER") == true) {
            "TEACHER"
        } else {
            "EMPLOYEE"
        }
        val request = UserRequest(
            idUser = userUN.toString(),
            name = name.toString(),
            userType = type,
            idReference = idUserUN,
            avatar = picture.toString(),
            fireBaseToken = token.toString()
        )
        createUser(request)
    }

    /**
     * The body is parsed before the status is checked so error bodies can be reported too. On a
     * non-OK status with an empty code, only the HTTP status is shown.
     */
    private fun createUser(data_: UserRequest) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    createUserResponse(data = data_)
                }
                val data = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (data.code == "999") {
                        util.preferences?.addPreference("SMEYRAUSERACCESSID", data.id)
                        // Posting this id triggers the onResume observer, which calls
                        // ValidateDoor. That starts door validation once the activity is active.
                        userId.value = data.id
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            data.code,
                            data.message,
                            data.description
                        )
                    }
                } else {
                    if (data.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(
                            response.status
                        )
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            data.code,
                            data.message,
                            data.description
                        )
                    }
                }
            } catch (e: Exception) {
                // Errors while registering the user are reported
                util.resolverMessage?.messageStatusCodeSM(
                    message = e.message.toString()
                )
            }
        }
    }

    /**
     * Skipped while any row is checked, so a poll never wipes a selection in progress. Otherwise
     * it clears the list and queries with startDate and endDate set to the same formatted value of
     * currentStartCalendar.
     */
    private fun validateFinDelivery(): Unit {
        val parentsList = adapter.getDeliveryList()
        val checkeds = parentsList.filter { it.isChecked }
        if (checkeds.isEmpty()) {
            adapter.clear()
            requestDeliveryAlumnLayout.startDate = (
                util.dateTimeUtil.dateFirtsDateNZone.format(
                    currentStartCalendar.timeInMillis
                )
            ).capitalized()
            requestDeliveryAlumnLayout.endDate = (
                util.dateTimeUtil.dateFirtsDateNZone.format(
                    currentStartCalendar.timeInMillis
                )
            ).capitalized()
            findDelivery(requestDeliveryAlumnLayout)
        }
    }

    /**
     * Scans every group for a ticked student. If any is ticked, the fetch is skipped to keep the
     * selection.
     */
    private fun validateFindBiometric() {
        var checked = false
        adapterBiometric.element.forEach {
            it.alumns.forEach { a ->
                if (a.isChecked) {
                    checked = true
                }
            }
        }
        if (!checked) {
            val start = (
                util.dateTimeUtil.dateFirtsDateNZone.format(
                    currentStartCalendar.timeInMillis
                )
            ).capitalized()
            val end = (
                util.dateTimeUtil.dateFirtsDateNZone.format(
                    currentStartCalendar.timeInMillis
                )
            ).capitalized()
            val requestBiometric = FindBiometricRequest(start, end, false, listBiometric)
            findBiometricDelivert(requestBiometric)
        } else {
            // The gate is reopened here because runnableDelivery closed it before calling. Without
            // this, no biometric fetch would start again until the selection was sent.
            findBiometricDoorComplete = true
        }
    }

    /**
     * The loader is shown only in biometric mode, so in list mode this poll runs without it. Each
     * returned record launches its own findTutorDoor coroutine, and the groups or the count are
     * built as those coroutines return.
     */
    private fun findBiometricDelivert(request: FindBiometricRequest) {
        binding.swipeRefresh.isRefreshing = false
        if (clickFinger) {
            ltoPlay()
        }
        request.pagination = PaginationRequest()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    findBiometricResponse(request)
                }
                val data = util.gson.fromJson(response.result, BaseResponse::class.java)
                val listData = util.gson.fromJson(
                    util.gson.toJson(data.records),
                    Array<BiometricDeliveryResponse>::class.java
                )
                val sizeRequest = listData.size
                if (clickFinger) {
                    // The adapter is rebuilt before the lookups start. Each lookup appends its
                    // group when it completes, so group order follows response order rather than
                    // record order.
                    loadBiometricAdapter()
                    if (sizeRequest > 0) {
                        listData.forEach {
                            findTutorDoor(
                                FindAlumnDoorByTutorRequest(
                                    idWdms = it.idWdms
                                ),
                                it._id
                            )
                        }
                    } else {
                        // Shown only when the biometric query returned zero records.
                        binding.lteLoadNotFound.visibility = View.VISIBLE
                    }
                } else {
                    // Reset before the lookups. Each lookup that finds students then adds one, so
                    // the counter ends at the number of requests with students.
                    countRequestBiometric.value = 0
                    listData.forEach {
                        findTutorDoor(
                            FindAlumnDoorByTutorRequest(
                                idWdms = it.idWdms
                            ),
                            it._id
                        )
                    }
                }

            } catch (e: Exception) {
                util.resolverMessage?.messageStatusCodeSM(
                    message = e.message.toString()
                )
            } finally {
                ltoPause()
                binding.swipeRefresh.isRefreshing = false
                // Reopened when this request ends, even though the per-record tutor lookups it
                // launched may still be running.
                findBiometricDoorComplete = true
            }
        }
    }

    /**
     * Looks up the students linked to one biometric request. Null or empty records do nothing.
     * Only the first record's alumnDoor is used, and a null alumnDoor makes !! throw, which the
     * catch reports. In biometric mode the surviving students become one group keyed by
     * idRequestBiometric. In list mode the result only bumps the counter.
     */
    private fun findTutorDoor(request: FindAlumnDoorByTutorRequest, idRequestBiometric: String) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    findTutorDoorResponse(request)
                }
                val data = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (!data.records.isNullOrEmpty()) {
                    val listData = util.gson.fromJson(
                        util.gson.toJson(data.records),
                        Array<AlumnDoorByTutorResponse>::class.java
                    )
                    if (clickFinger) {
                        val listAdapter = mutableListOf<DeliveryAlumnAdapterModel>()
                        if (listData.isNotEmpty()) {
                            binding.lteLoadNotFound.visibility = View.GONE
                            binding.rvListBiometric.visibility = View.VISIBLE
                            listData[0].let { tutor ->
                                tutor.alumnDoor!!.forEach { alumn ->
                                    val exist = listAdapter.find { idAlumn -> idAlumn.idAlumn == alumn.idAlumn }
                                    if (exist == null) {
                                        // Students without haveCheckIn are never listed.
                                        if (alumn.haveCheckIn) {
                                            if (onlySubjects) {
                                                // Here the subject match uses the student's own
                                                // idsTeacherTeachesTeacherDelivery, not the employee
                                                // string. A null or empty value excludes the
                                                // student. The match is a substring test with
                                                // contains.
                                                alumn.idsTeacherTeachesTeacherDelivery?.let { idSubjectsEmployees ->
                                                    if (idSubjectsEmployees.isNotEmpty()) {
                                                        // The student is added once when any of its subjects matches
                                                        if (alumn.idsTeacherTeaches.split(",").map { id ->
                                                                id.trim()
                                                            }.filter { id ->
                                                                id.isNotEmpty()
                                                            }.any { idsEmployeeSubject ->
                                                                alumn.idsTeacherTeachesTeacherDelivery!!.contains(idsEmployeeSubject)
                                                            }
                                                        ) {
                                                            // id is the biometric request id, so validateCheked
                                                            // can send every ticked student of this group under
                                                            // that one request.
                                                            val adapterAlumn = DeliveryAlumnAdapterModel(
                                                                id = idRequestBiometric,
                                                                alumnName = "${alumn.name} ${alumn.lastName} ${alumn.motherLastName}",
                                                                academicDescription = "${alumn.degree}, ${alumn.grade}-${alumn.group}",
                                                                idAcademicSetting = alumn.idAcademicSetting,
                                                                vehicleDescription = "",
                                                                idWdms = alumn.idWdms,
                                                                idAlumn = alumn.idAlumn,
                                                                tutorName = "${tutor.name} ${tutor.lastName} ${tutor.motherLastName}",
                                                                relation = alumn.relationship,
                                                                distance = 0.0f,
                                                                idTutor = tutor.idTutor,
                                                                name = alumn.name,
                                                                lastName = alumn.lastName,
                                                                motherLastName = alumn.motherLastName,
                                                                tutorAvatar = tutor.avatar,
                                                                alumnAvatar = alumn.avatar
                                                            )
                                                            listAdapter.add(adapterAlumn)
                                                        }
                                                    }
                                                }
                                            } else {
                                                val adapterAlumn = DeliveryAlumnAdapterModel(
                                                    id = idRequestBiometric,
                                                    alumnName = "${alumn.name} ${alumn.lastName} ${alumn.motherLastName}",
                                                    academicDescription = "${alumn.degree}, ${alumn.grade}-${alumn.group}",
                                                    idAcademicSetting = alumn.idAcademicSetting,
                                                    vehicleDescription = "",
                                                    idWdms = alumn.idWdms,
                                                    idAlumn = alumn.idAlumn,
                                                    tutorName = "${tutor.name} ${tutor.lastName} ${tutor.motherLastName}",
                                                    relation = alumn.relationship,
                                                    distance = 0.0f,
                                                    idTutor = tutor.idTutor,
                                                    name = alumn.name,
                                                    lastName = alumn.lastName,
                                                    motherLastName = alumn.motherLastName,
                                                    tutorAvatar = tutor.avatar,
                                                    alumnAvatar = alumn.avatar
                                                )
                                                listAdapter.add(adapterAlumn)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            if (clickFinger) {
                                binding.lteLoadNotFound.visibility = View.VISIBLE
                            } else {
                                binding.lteLoadNotFound.visibility = View.GONE
                            }
                            binding.rvListBiometric.visibility = View.GONE
                        }
                        // A group is added only if at least one student passed the filters, so
                        // empty groups never appear.
                        if (listAdapter.isNotEmpty()) {
                            adapterBiometric.addElement(
                                DeliveryGroupAlumnAdapterModel(
                                    id = idRequestBiometric,
                                    alumns = listAdapter
                                )
                            )
                        }
                    } else {
                        // The count goes up by one per request whose first record has a non-empty
                        // alumnDoor, whether or not those students have haveCheckIn. For example,
                        // three requests, two of them with students, give a count of 2.
                        if (listData.isNotEmpty()) {
                            if (listData[0].alumnDoor != null && listData[0].alumnDoor!!.isNotEmpty() && listData[0].alumnDoor!!.size > 0) {
                                countRequestBiometric.value = (countRequestBiometric.value!!) + 1
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                util.resolverMessage?.messageStatusCodeSM(
                    message = e.message.toString()
                )
            } finally {
                // The gate is also reopened when each lookup ends, successful or not.
                findBiometricDoorComplete = true
            }
        }
    }

    /**
     * Enables the check button when at least one list row is checked and disables it otherwise.
     * For example, unticking the only ticked row turns it grey again.
     */
    override fun onItemClick(v: View, position: Int, data: DeliveryAlumnAdapterModel) {
        var checked = false
        adapter.getDeliveryList().forEach {
            if (it.isChecked) {
                checked = true
            }
        }
        if (checked) {
            binding.btnChecked.isEnabled = true
            binding.btnChecked.backgroundTintList =
                ContextCompat.getColorStateList(binding.root.context, R.color.bgPrimary)
        } else {
            binding.btnChecked.isEnabled = false
            binding.btnChecked.backgroundTintList =
                ContextCompat.getColorStateList(binding.root.context, R.color.graySlow)
        }
    }

    /**
     * Starts the loading animation and shows its overlay. ltoPause undoes both.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }


    /**
     * Same rule for biometric mode: the button is enabled when any student in any group is ticked.
     */
    override fun onItemBiometricClick(v: View, position: Int, data: DeliveryAlumnAdapterModel) {
        var checked = false
        adapterBiometric.element.forEach {
            val list = it.alumns.filter { it.isChecked }
            if (list.isNotEmpty()) {
                checked = true
            }
        }
        if (checked) {
            binding.btnChecked.isEnabled = true
            binding.btnChecked.backgroundTintList =
                ContextCompat.getColorStateList(binding.root.context, R.color.bgPrimary)
        } else {
            binding.btnChecked.isEnabled = false
            binding.btnChecked.backgroundTintList =
                ContextCompat.getColorStateList(binding.root.context, R.color.graySlow)
        }
    }

    /**
     * The permission branch is empty, so the code goes on to read lastLocation either way. A null
     * location does nothing: no dialog, and polling does not start. For each door within radios,
     * the door id and its device serials are collected and rangerValid is set. runFindLoop then
     * starts polling. If no door is in range, polling stops and the exit dialog is shown.
     */
    private fun validCHeckRange(data_: Array<DoorEmployeeResponse>) {
        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The permission result is not acted on here
        }

        val task: Task<Location> = fusedLocationProviderClient.lastLocation
        task.addOnSuccessListener { location ->
            if (location != null) {
                val locationUtil = LocationUtil(this@DeliveryActivity)
                val userPosition = LatLng(location.latitude, location.longitude)
                val listBiometricTemp = mutableListOf<String>()
                // True if any door record has onlySubjects, even one that is out of range.
                onlySubjects = (data_.filter { it.onlySubjects }).isNotEmpty()
                if (data_.isNotEmpty()) {
                    // Only the first door's subject ids are kept, whatever its distance.
                    idsTeacherTeachesEmployee = data_[0].idsTeacherTeaches
                } else {
                    idsTeacherTeachesEmployee = ""
                }
                data_.forEach {
                    val destiny = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                    val distanceNM = locationUtil.GetDistanceInMeter(userPosition, destiny)
                    if (distanceNM <= radios) {
                        requestDeliveryAlumnLayout.listLocation += (it.idDoor)
                        it.listBiometricDevice.forEach { biometric ->
                            listBiometricTemp.add(biometric.numberSerie)
                        }
                        rangerValid = true
                    }
                }
                if (rangerValid) {
                    // Serials replace the stored list only when at least one in-range door had
                    // devices.
                    if (listBiometricTemp.isNotEmpty()) {
                        listBiometric = listBiometricTemp
                    }
                    // Each successful validation sets runFindLoop to true again, and each time the
                    // observer posts both runnables.
                    runFindLoop.value = true
                } else {
                    handler.removeCallbacks(runnableDelivery)
                    handler.removeCallbacks(runnableDeliveryDistance)
                    dialogExitRange()
                }
            }
        }
    }

    /**
     * Both the Out button and cancelling the dialog lead to onBackSuccess, so leaving the range
     * always closes the screen.
     */
    private fun dialogExitRange() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.studentDelivery)
            .setMessage(R.string.outRangeDelivery)
            .setNegativeButton(R.string.out) { _, _ ->
                onBackSuccess()
            }
        val dialog = builder.create()
        dialog.show()
        dialog.setOnCancelListener {
            onBackSuccess()
        }
    }

    /**
     * Waits 1000 ms before dispatching back. The 500 ms ticks are ignored.
     */
    private fun onBackSuccess() {
        object : CountDownTimer(1000, 500) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                onBackPressedDispatcher.onBackPressed()
            }
        }.start()
    }

    /**
     * Periodic recheck against the cached doors with a fresh location. Without either location
     * permission it shows a toast and returns. A null location shows a message. txtDistance shows
     * the last in-range door's distance, and the colour is set for every door in turn. So if door
     * A is in range at "12.34 M" and door B is not, the text stays A's and the colour ends red.
     */
    private fun validDistanceRangeDoor() {
        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(this@DeliveryActivity, R.string.activeLocation, Toast.LENGTH_SHORT).show()
            return
        }

        val task: Task<Location> =
            fusedLocationProviderClient.getCurrentLocation(100, object : CancellationToken() {
                override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
                    CancellationTokenSource().token

                override fun isCancellationRequested(): Boolean = false
            })

        task.addOnSuccessListener { location ->
            if (location == null) {
                Toast.makeText(this, "No estás en una ubicación autorizada para poder checar", Toast.LENGTH_SHORT).show()
            } else {
                val locationUtil = LocationUtil(binding.root.context)
                val userPosition = LatLng(location.latitude, location.longitude)
                val listBiometricTemp = mutableListOf<String>()
                listEmployeeDoor.forEachIndexed { index, data ->
                    val destiny = LatLng(data.latitude.toDouble(), data.longitude.toDouble())
                    val distanceNM = locationUtil.GetDistanceInMeter(userPosition, destiny)
                    if (distanceNM <= radios) {
                        requestDeliveryAlumnLayout.listLocation += (data.idDoor)
                        data.listBiometricDevice.forEach { biometric ->
                            listBiometricTemp.add(biometric.numberSerie)
                        }
                        rangerValid = true
                        // Two decimals in the default locale, so the decimal separator may be a
                        // comma on some devices.
                        binding.txtDistance.text = String.format("%.2f M", distanceNM)
                        binding.txtDistance.setTextColor(
                            ContextCompat.getColorStateList(
                                binding.root.context,
                                R.color.bgSuccess
                            )
                        )
                    } else {
                        binding.txtDistance.setTextColor(
                            ContextCompat.getColorStateList(
                                binding.root.context,
                                R.color.bgDanger
                            )
                        )
                    }
                }
                // As in validCHeckRange, serials are replaced only when this pass found some.
                if (listBiometricTemp.isNotEmpty()) {
                    listBiometric = listBiometricTemp
                }
            }
        }
    }

    /**
     * Moves the view 35 px right, then 35 px left of its start, then back to 0. Each step lasts
     * 20000 ms and is chained through withEndAction, so the full motion takes 60 s while the
     * distance runnable calls this every 20 s.
     */
    private fun animateShake(view: TextView) {
        view.animate()
            .translationX(35f)
            .setDuration(20000)
            .withEndAction {
                view.animate()
                    .translationX(-35f)
                    .setDuration(20000)
                    .withEndAction {
                        view.animate()
                            .translationX(0f)
                            .setDuration(20000)
                            .start()
                    }
                    .start()
            }
            .start()
    }
}

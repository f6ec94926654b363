/*
 * Shows a day's schedule for a student in a RecyclerView and lets the user pick another day. The
 * chosen day lives in util.currentCalendarLocalDefault: the date picker writes it, and the header
 * text, the list entry and the extra sent to ScheduleDetailActivity read it. Every path that fills
 * the list (startup, pull-to-refresh, picking a date and reaching the end while scrolling) ends in
 * dataFake. dataFake builds a one-entry list and hands it to loadAdapter, which installs a new
 * ScheduleAdapter. Tapping an entry comes back through the ScheduleAdapter.OnItemSchedule callback
 * to onItemSchedule.
 */
package com.norvivel.schoolmanagerteacher.ui.schedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.schedule.ScheduleAdapter
import com.norvivel.schoolmanagerteacher.databinding.ScheduleLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.schedule.ScheduleAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import java.util.TimeZone

class ScheduleActivity : AppCompatActivity(),
    View.OnClickListener, ScheduleAdapter.OnItemSchedule {

    private lateinit var binding: ScheduleLayoutBinding
    private lateinit var adapter: ScheduleAdapter
    /**
     * Student id taken from the SMALUMNID extra. It stays the empty string when the extra is
     * missing and is passed unchanged to the detail screen.
     */
    private var uuidAlumn = ""
    private val servicesWS = ServicesWS(this)
    private var util = Utilities(this)
    /**
     * reset replaces this with a fresh instance. Its loadMoreData flag decides whether reaching
     * the end of the list loads more rows.
     */
    private var pagination = Pagination()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Forces light mode before super.onCreate so the activity is created with the day theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ScheduleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)

        intentGetParams()

        binding.tbrSchedule.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.swipeRefresh.setColorSchemeResources(R.color.swipeRefreshColor)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)
        binding.swipeRefresh.setOnRefreshListener {
            // reset rebuilds the list synchronously, so the refresh spinner can be cleared right
            // after it returns.
            reset()
            binding.swipeRefresh.isRefreshing = false
        }

        binding.grpCalendar.setOnClickListener(this)
        binding.txtCalendarDateTitle.text = util.dateTimeUtil.getFullDayWithDateNow().capitalized()

        dataFake()

        binding.includeLoad.backdrop.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.grpCalendar -> {
                // The picker opens with the day currently held in util.currentCalendarLocalDefault
                // already selected.
                val datePiker = MaterialDatePicker.Builder.datePicker()
                    .setSelection(util.currentCalendarLocalDefault.timeInMillis)
                    .build()

                datePiker.show(supportFragmentManager,"d")

                datePiker.addOnPositiveButtonClickListener {
                    // The picker returns midnight UTC of the chosen day, and subtracting the zone
                    // offset turns it into local midnight. For example, in UTC-6 the offset is -6
                    // h, so 00:00 UTC plus 6 h gives 00:00 local time on that same day.
                    util.currentCalendarLocalDefault.timeInMillis = it - TimeZone.getDefault().getOffset(it)
                    binding.txtCalendarDateTitle.text = util.dateTimeUtil.fullDayWithDate.format(util.currentCalendarLocalDefault.timeInMillis).capitalized()
                    reset()
                }
            }
        }
    }

    override fun onItemSchedule(v: View, position: Int, obj: ScheduleAdapterModel) {
        val i = Intent(this, ScheduleDetailActivity::class.java)
        i.putExtra("SMJSONEXTRA", obj.value)
        i.putExtra("SMALUMNID", uuidAlumn)
        i.putExtra("SMDATELONG", util.currentCalendarLocalDefault.timeInMillis)
        startActivity(i)
    }

    private fun intentGetParams() {
        try {
            // When the extra is missing, !! throws; the exception is swallowed and uuidAlumn keeps
            // its empty string.
            uuidAlumn = intent.getStringExtra("SMALUMNID")!!
        } catch (_: Exception) {}
    }

    private fun loadInfinityScroll(){
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val llm = recyclerView.layoutManager as LinearLayoutManager?

                if(pagination.loadMoreData && llm != null){
                    // Loads more only when the last item is fully visible. With a single entry,
                    // that means position 0 equals itemCount - 1.
                    if(llm.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                        dataFake()
                    }
                }
            }
        })
    }

    private fun reset() {
        // An empty adapter is installed first so the old rows vanish before dataFake replaces it.
        val list = mutableListOf<ScheduleAdapterModel>()
        adapter = ScheduleAdapter(list, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        pagination = Pagination()
        dataFake()
    }

    private fun loadAdapter(listAdapter: MutableList<ScheduleAdapterModel>) {
        adapter =  ScheduleAdapter(listAdapter , this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Item decorations stay on the RecyclerView when its adapter is swapped, so this check
        // stops repeated calls from stacking dividers.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(DividerItemDecoration(binding.rvList.context, DividerItemDecoration.VERTICAL))
        }
    }

    // Fills the list with a single sample schedule entry
    fun dataFake() {
        val listadapter = mutableListOf<ScheduleAdapterModel>()

        listadapter.add(
            ScheduleAdapterModel(
                "#C2185B",
                "Matematicas",
                "",
                util.currentCalendarLocalDefault.timeInMillis,
                util.currentCalendarLocalDefault.timeInMillis,
                true,
                ""
            )
        )

        loadAdapter(listadapter)
    }

    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
    }
    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        // Besides pausing the animation, this hides the loading container; ltoPlay does not change
        // visibility.
        binding.includeLoad.load.visibility = View.GONE
    }
}

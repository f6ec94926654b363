/*
 * Shows one support ticket read from a JSON string in the launching intent and lets the user tap
 * assigned agents' avatars to see their names. Gson turns the extra into a
 * SupportTicketMobileResponse, and init copies its number, category, classification and formatted
 * date into the views. init then fills agentList and hands it to a horizontal avatar list, and
 * tints one of three rating icons from the last qualification. onCreate must create the binding
 * before init, because every step writes to binding views.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.avatar.ListAvatarAdapter
import com.norvivel.schoolmanagerteacher.databinding.TicketInfoDetailLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeFormatWS
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.avatar.AvatarAdapterModel
import com.norvivel.schoolmanagerteacher.services.response.sla.SupportTicketMobileResponse
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.createBalloon

class TicketInfoDetailActivity:AppCompatActivity(), View.OnClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener,
    ListAvatarAdapter.OnItemCLickListener {
    private var util : Utilities?= null
    /**
     * Filled in init before loadAdapterAvatar hands this same list to the avatar adapter.
     */
    private var agentList = mutableListOf<AvatarAdapterModel>()
    private  lateinit var adapterAvatar : ListAvatarAdapter
    private var gson = Gson()
    private lateinit var binding : TicketInfoDetailLayoutBinding
    private val dateTimeFormatWS : DateTimeFormatWS = DateTimeFormatWS()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces the light theme for the app and runs before super.onCreate.
        AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_NO )
        super.onCreate(savedInstanceState)

        binding =TicketInfoDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbrTicketInfoDetail.setNavigationOnClickListener { v ->
            onBackPressedDispatcher.onBackPressed()
        }
        init()
    }

    private fun init() {
        try {
        // Any exception from here on, such as a missing extra leaving item null, stops filling the
        // screen; it is only logged, and views already set keep their values.
        val data  = intent.getStringExtra("SMJSONEXTRA")
        var item =  gson.fromJson(data,SupportTicketMobileResponse::class.java)

            // With ticket number 42 the title is the ticketDetail string followed by " #42".
            val title = this.getString(R.string.ticketDetail)+ " #"+item.ticketNumber
            var agents= ""
            for (i in item.agentName){
                agents+=i+";"
            }

            val dateTime= dateTimeFormatWS.dateTimeStringToLocalDateTime(item.date)
            // A parsed value shows as day/month/year with day and month padded to two digits, so
            // day 5 of month 3 gives "05/03/" plus the year. When parsing gives null, the raw text
            // shows, or "" if that is null too.
            var date = if (dateTime != null) "${dateTime.dayOfMonth.toString().padStart(2,'0') }/${dateTime.monthValue.toString().padStart(2,'0') }/${dateTime.year.toString()}" else item.date ?: ""
            binding.tbrTicketInfoDetail.setTitle(title)

            binding.lblTicketNameCategory.setText(item.category)
            binding.lblTicketNameClasification.setText(item.classification)

            binding.lblTicketDate.setText(date)
            // Assignments with no agent or no employee are skipped. Each avatar's description
            // joins first name, last name and mother's last name with single spaces.
            for (i in item.listTicketAssignment){
                val employee = i.agent?.employee
                if(employee != null){
                    agentList.add(
                        AvatarAdapterModel(
                            id = i.agentId,
                            avatar = employee.avatar,
                            description = employee.name +" "+employee.lastName+" "+employee.motherLastName,
                            active = false,
                        )
                    )
                }
            }
            loadAdapterAvatar()

            // When there are several ratings, only the last entry in the list is shown.
            if(item.listQualificationTicket.size>0){
                val qualification = item.listQualificationTicket.last().qualification
                loadQualification(qualification)
            }



        }catch (e:Exception){
            Log.e("TicketInfoDetail", "Could not load ticket detail", e)
        }
    }

    private fun loadAdapterAvatar() {
        adapterAvatar = ListAvatarAdapter(agentList,this)
        // Avatars scroll horizontally in normal order.
        var lnlayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)

        binding.rvListAvatar.layoutManager = lnlayoutManager
        binding.rvListAvatar.adapter = adapterAvatar
    }
    /**
     * All three icons are first reset to gray, so only the matching icon is coloured. An unknown
     * value or the "" default leaves all three gray.
     */
    private fun loadQualification(qualification :String = ""){
        var context = this
        var colorNormal = ContextCompat.getColorStateList(context, R.color.gray)
        var colorRightSelected = ContextCompat.getColorStateList(context, R.color.qualifySad)
        var colorNeutralSelected = ContextCompat.getColorStateList(context, R.color.qualifyNeutral)
        var colorGoodSelected = ContextCompat.getColorStateList(context, R.color.qualifyHappy)

        binding.imgQualificationGood.drawable.setTintList(colorNormal)
        binding.imgQualificationNeutral.drawable.setTintList(colorNormal)
        binding.imgQualificationBad.drawable.setTintList(colorNormal)

        when(qualification){
            "MALA" -> binding.imgQualificationBad.drawable.setTintList(colorRightSelected)
            "REGULAR" -> binding.imgQualificationNeutral.drawable.setTintList(colorNeutralSelected)
            "BUENA" -> binding.imgQualificationGood.drawable.setTintList(colorGoodSelected)
        }

    }
    /**
     * No action for this adapter callback.
     */
    override fun onItemClick(v: View?, position: Int) {
    }

    override fun onItemImageClick(v: View?, position: Int, obj: AdapterItemListModel) {
    }

    override fun onItemTitleClick(v: View?, position: Int) {
    }

    /**
     * Shows a tooltip with the tapped agent's description under the avatar.
     */
    override fun onItemClick(v: View, position: Int, data: AvatarAdapterModel) {
        val balloon = createBalloon(binding.root.context) {
            this.setArrowSize(0)
            this.setWidth(BalloonSizeSpec.WRAP)
            this.setArrowPosition(0.7f)
            this.setCornerRadius(10f)
            this.setAlpha(0.9f)
            this.setText(data.description)
            this.setTextColorResource(R.color.white)
            // The description is read as HTML.
            this.setTextIsHtml(true)
            this.setBackgroundColorResource(R.color.blue)
            this.setBackgroundDrawableResource(R.color.blue)
            this.setIconDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_user))
            this.setIconColorResource(R.color.white)
            this.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
            this.setBalloonAnimation(BalloonAnimation.FADE)
            // Ties the balloon to this activity's lifecycle.
            this.setLifecycleOwner(lifecycleOwner)
            this.setPadding(5)
        }
        // Set before showing, so the balloon closes by itself about 4000 ms after it appears.
        balloon.dismissWithDelay(4000L)
        balloon.showAlignBottom(v)

    }

    /**
     * No action for view clicks.
     */
    override fun onClick(v: View?) {
    }
}

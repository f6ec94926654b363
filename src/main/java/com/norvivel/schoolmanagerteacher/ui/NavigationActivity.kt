/*
 * Hosts the main screen after login: a two-page pager (home and notifications) driven by a bottom
 * bar, and a side drawer whose header shows the logo and profile and whose items open other
 * screens. Startup runs in a fixed order: preferences and services are loaded first, then the
 * stored token is checked, then the pager, header, menu and listeners are set up. The pager and
 * bottom bar stay in step both ways, because each page change selects the matching bar item and
 * each tapped item moves the pager. On every resume, extras from a tapped notification mark that
 * notification as read in the stored JSON and route the user to the right screen. Logging out
 * tries to unregister the device, then clears the login and opens the login screen.
 */
package com.norvivel.schoolmanagerteacher.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import coil.Coil
import coil.request.ImageRequest

import com.commit451.coiltransformations.CropTransformation
import com.google.android.material.navigation.NavigationView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.NavBodyLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.SetApiDeveloperBottomSheet
import com.norvivel.schoolmanagerteacher.infraestructure.utils.jwt.JWTUtil
import com.norvivel.schoolmanagerteacher.models.fireBase.NotificationListModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.ui.aboutUs.AboutUsActivity
import com.norvivel.schoolmanagerteacher.ui.aboutUs.YoutubePlayListActivity
import com.norvivel.schoolmanagerteacher.ui.diary.DiaryActivity
import com.norvivel.schoolmanagerteacher.ui.home.HomeFragment
import com.norvivel.schoolmanagerteacher.ui.notification.NotificationFragment
import com.norvivel.schoolmanagerteacher.ui.organization.OrganizationActivity
import com.norvivel.schoolmanagerteacher.ui.profile.ProfileActivity
import com.norvivel.schoolmanagerteacher.ui.security.LoginActivity
import com.norvivel.schoolmanagerteacher.ui.vacations.VacationActivity

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigationActivity : AppCompatActivity(),
    View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    private lateinit var binding: NavBodyLayoutBinding
    /**
     * Read from the "ISPREMIUM" preference; together with a non-empty urlLogo, it decides whether
     * the drawer shows a remote logo or the bundled one.
     */
    private var isPremium: Boolean = false
    lateinit var servicesWS: ServicesWS
    private lateinit var util: Utilities
    /**
     * Holds the bottom item whose page was last shown, so a second tap on the same item counts as
     * a reselection instead of a page change.
     */
    private var currentFragmentId = 1
    /**
     * Mirrors the pager position onto the bottom bar. Setting selectedItemId behaves like a tap,
     * so it also runs the item listener and handleFragmentSelection. Positions other than 0 and 1
     * change nothing, matching the adapter's two pages.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> binding.appBarNavigation.bottomNavigation.selectedItemId = R.id.homeFragment
                1 -> binding.appBarNavigation.bottomNavigation.selectedItemId = R.id.notificationFragment
            }
            super.onPageSelected(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the first inflation already uses the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = NavBodyLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI(){
        // Must run first, because verifyToken and loadHeaderImage read util, isPremium and
        // urlLogo.
        assignGlobalVariables()
        verifyToken()
        viewPagerAdapter()
        loadHeaderImage()
        configurationRol()
        listeners()
    }

    private fun assignGlobalVariables() {
        servicesWS = ServicesWS(binding.root.context)
        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
        // Comparing with true turns a null preferences object or a missing value into false.
        isPremium = util.preferences?.getBooleanPreference("ISPREMIUM") == true
        urlLogo = util.preferences?.getPreference("URL_LOGO").toString()
    }

    /**
     * A missing or empty token and an invalid one lead to the same outcome: the stored login is
     * cleared and LoginActivity is started.
     */
    fun verifyToken(){
        val jwtUtil = JWTUtil()
        val token = util.preferences?.getPreference("SMTOKEN")
        if (!token.isNullOrEmpty()){
            if(!jwtUtil.isValidToken(token)){
                util.preferences?.clearLoginPrefer()
                util.preferences?.removeLoginPrefer()
                goLogin()
            }
        }else{
            util.preferences?.clearLoginPrefer()
            util.preferences?.removeLoginPrefer()
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun viewPagerAdapter(){
        binding.appBarNavigation.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.appBarNavigation.viewPager.adapter = AdapterViewPagerLogged(this)
        // On the notifications page, back returns to the home page. On the home page,
        // finishAffinity closes this activity together with the activities below it in the task.
        val callback: OnBackPressedCallback = object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (binding.appBarNavigation.viewPager.currentItem != 0){
                    binding.appBarNavigation.viewPager.setCurrentItem(0)
                    // The callback stays enabled, so later back presses keep reaching this
                    // handler.
                    this.isEnabled = true
                }else{
                    finishAffinity()
                }

            }
        }
        // The callback is bound to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private var urlLogo = ""
    private fun loadHeaderImage(){
        val header = binding.navView.getHeaderView(0)
        val menuLogo = header.findViewById<ImageView>(R.id.menuLogo)
        // setLogo is a String for a premium account with a stored URL and a drawable resource id
        // otherwise; Coil's data() accepts either.
        val setLogo = when (isPremium && urlLogo.isNotEmpty()) {
            true -> urlLogo.getDropboxURL()
            false -> R.drawable.logosm
        }
        val imageLoader = Coil.imageLoader(menuLogo.context)
        val requestGroupPhoto = ImageRequest.Builder(menuLogo.context)
            .data(setLogo)
            .target(menuLogo)
            .build()
        imageLoader.enqueue(requestGroupPhoto)

        menuLogo.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }

        // USER

        val imgAvatar = header.findViewById<ImageView>(R.id.imgAvatar)
        val lblName = header.findViewById<TextView>(R.id.lblItemProfile)
        lblName.text = util.preferences?.getPreference("SMPROFILENAME")
        imgAvatar.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

        lblName.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

        // The avatar is requested only when the stored picture is not an empty string. It is
        // center-cropped, and ic_user shows while it loads.
        val picture = util.preferences?.getPreference("SMPROFILEPICTURE")
        if (picture != ""){
            val url = picture!!.getDropboxURL()
            val imageLoader = Coil.imageLoader(imgAvatar.context)
            val requestImagen = ImageRequest.Builder(imgAvatar.context)
                .data(url)
                .target(imgAvatar)
                .apply {
                    crossfade(300)
                    transformations((CropTransformation(CropTransformation.CropType.CENTER)))
                    placeholder(R.drawable.ic_user)
                    crossfade(true)
                }
                .build()
            imageLoader.enqueue(requestImagen)
        }

    }

    private fun listeners(){
        // Swiping is turned off, so only the bottom bar, the back handler and notification routing
        // change pages.
        binding.appBarNavigation.viewPager.isUserInputEnabled = false
        binding.appBarNavigation.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.homeFragment -> {
                    handleFragmentSelection(R.id.homeFragment, 0)
                }
                R.id.notificationFragment -> {
                    handleFragmentSelection(R.id.notificationFragment, 1)
                }
                // Opens the drawer and returns false, so the menu entry is never marked selected
                // and the highlight stays on the current page.
                R.id.menuBottomNavigation -> {
                    binding.drawerLayout.open()
                    return@setOnItemSelectedListener false
                }
            }
            // Returning true marks the tapped home or notifications item as selected.
            true
        }
        binding.drawerLayout.setOnClickListener(this)
        binding.navView.setNavigationItemSelectedListener(this)
        binding.grpLogOut.setOnClickListener(this)
        binding.whatsappButton.setOnClickListener(this)
        val menu = binding.navView.menu
    }

    /**
     * Example: while home is shown, tapping notifications moves the pager to 1 without animation
     * and records the id. Tapping notifications again finds the fragment tagged "f1" and calls
     * postNewsReselected. Reselecting home finds a HomeFragment, which is not a
     * NotificationFragment, so nothing happens.
     */
    private fun handleFragmentSelection(fragmentId: Int, viewPagerIndex: Int) {
        if (currentFragmentId != fragmentId) {
            binding.appBarNavigation.viewPager.setCurrentItem(viewPagerIndex, false)
            currentFragmentId = fragmentId
        } else {
            // ViewPager2's FragmentStateAdapter tags its fragments "f<position>"
            val fragment = supportFragmentManager.findFragmentByTag("f$viewPagerIndex")
            if (fragment is NotificationFragment) {
                fragment.postNewsReselected()
            }
        }
    }
    /**
     * Checks the token again when the activity comes back from the stopped state, for example
     * after returning from another screen.
     */
    override fun onRestart() {
        super.onRestart()
        verifyToken()
        configurationRol()
    }

    override fun onResume() {
        super.onResume()
        configurationRol()
        notificationAction()
    }
    private fun configurationRol(){
        val menu = binding.navView.menu
        // The developer group shows only when Const.IS_MODE_DEVELOPER is set; it is re-applied on
        // create, restart and resume.
        menu.findItem(R.id.navGrpDeveloper).isVisible = Const.IS_MODE_DEVELOPER
    }


    interface OnReselectedFragment {
        fun postNewsReselected()
    }

    /**
     * Its two positions, 0 for home and 1 for notifications, are the same indices used by
     * pageChangeCallback and handleFragmentSelection. Any other position throws.
     */
    inner class AdapterViewPagerLogged(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> NotificationFragment()
                else -> throw IllegalStateException("Unexpected position $position")
            }
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.navigation, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    /**
     * drawerLayout is also registered as a click source, but it has no branch here, so its clicks
     * do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.grpLogOut -> {
                deleteDevice()
            }

            R.id.whatsappButton -> {
                openWhatsapp()
            }
        }
    }

    /**
     * The prefilled message comes from a string resource filled with the stored SERVICECODE. It is
     * URL-encoded as UTF-8 so that spaces and symbols survive in the link's query string.
     */
    private fun openWhatsapp() {
        val numero = "520000000000"
        val mensaje = getString(
            R.string.whatsappMessage,
            util.preferences?.getPreference("SERVICECODE")
        )
        val mensajeCodificado = URLEncoder.encode(mensaje, "UTF-8")

        val url = "https://api.whatsapp.com/send?phone=$numero&text=$mensajeCodificado"

        try {
            // getPackageInfo throws NameNotFoundException when that package is not installed. Both
            // branches start the same ACTION_VIEW intent, so without the app the system chooses
            // another handler for the link.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val whatsappIntent = Intent(Intent.ACTION_VIEW)
            whatsappIntent.data = Uri.parse(url)
            startActivity(whatsappIntent)
        } catch (e: PackageManager.NameNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }

    private fun deleteDevice(){
        // The network call runs on the IO dispatcher inside lifecycleScope, so it is cancelled if
        // the activity is destroyed. Any failure is ignored.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO){
                    servicesWS.fireBaseService().deleteDeviceCurrent()
                }
            }catch (_: Exception){
            }finally {
                // The session is closed whether or not the device could be unregistered
                util.preferences?.removeLoginPrefer()
                goLogin()
            }
        }
    }

    /**
     * Each handled item closes the drawer before opening its screen or sheet. Returning false
     * leaves no drawer item shown as checked.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            R.id.navAboutUs -> {
                binding.drawerLayout.close()
                startActivity(Intent(this,AboutUsActivity::class.java))
            }

            R.id.navVideo -> {
                binding.drawerLayout.close()
                startActivity(Intent(this,YoutubePlayListActivity::class.java))
            }

            R.id.navDeveloperApi -> {
                binding.drawerLayout.close()
                val bottomSheetFragment = SetApiDeveloperBottomSheet()
                bottomSheetFragment.show(supportFragmentManager, "ModalBottomSheet")
            }

            R.id.navVacation -> {
                binding.drawerLayout.close()
                startActivity(Intent(this,VacationActivity::class.java))
            }

            R.id.navOrganization -> {
                binding.drawerLayout.close()
                startActivity(Intent(this,OrganizationActivity::class.java))
            }

            R.id.navAgent -> {
                binding.drawerLayout.close()
                startActivity(Intent(this,DiaryActivity::class.java))
            }
        }
        return false
    }

    private fun goLogin(){
        val intent = Intent(applicationContext, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Marks the notification as read before routing. Both the notification-view action and the
     * support-ticket action switch to the notifications tab through the bottom bar. A missing or
     * unknown action does nothing, and any exception is swallowed.
     */
    private fun notificationAction(){
        try {
            notificationReadView()
            when (getNotificationAction()) {
                "FIREBASE_NOTIFICATION_VIEW" -> {
                    binding.appBarNavigation.bottomNavigation.selectedItemId = R.id.notificationFragment
                }
                "RH_VACATION_VIEW" -> {
                    startActivity(Intent(this,VacationActivity::class.java))
                }
                "SLA_TICKETSUPPORT_VIEW" -> {
                    binding.appBarNavigation.bottomNavigation.selectedItemId = R.id.notificationFragment
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A missing extra makes getStringExtra return null, and toString turns that into the text
     * "null", which matches no routing branch.
     */
    private fun getNotificationAction(): String {
        try {
            return intent?.getStringExtra("SMACTIONNOTIFICATION").toString()
        }catch (_:Exception){}
        return ""
    }


    /**
     * SMNOTIFICATION holds a JSON array of per-user lists. Only the first entry whose idUser
     * equals SMUSERID is scanned, and every notification there with an id equal to the intent's
     * UUID gets isUsed = true; then the whole array is written back. Example: entries [A, B],
     * SMUSERID = B and UUID = X: A is skipped, X inside B is marked, the loop breaks, and both
     * entries are saved.
     */
    private fun notificationReadView(){
        try {
            val uuid  = intent?.getStringExtra("SMACTIONNOTIFICATIONUUID").toString()
            val authenticatedUser = util.preferences?.getPreference("SMUSERID")
            val modelPreferences = util.preferences?.getPreference("SMNOTIFICATION")

            val modelNotification = util.gson.fromJson(modelPreferences,Array<NotificationListModel>::class.java)
            var i = 0
            while (i < modelNotification.count()){
                if (modelNotification[i].idUser == authenticatedUser){
                    var ib = 0
                    // A null notification list makes the !! throw. The catch then skips the save,
                    // so the stored JSON stays unchanged.
                    while(ib < modelNotification[i].notification?.count()!!){
                        if (modelNotification[i].notification?.get(ib)?.id == uuid){
                            modelNotification[i].notification?.get(ib)?.isUsed = true
                        }
                        ib++
                    }
                    break
                }
                i++
            }

            // The complete array, including the other users' entries, is serialized again so that
            // only the isUsed flags change.
            val toJson = util.gson.toJson(modelNotification)
            util.preferences?.addPreference("SMNOTIFICATION",toJson)

        }catch (_:Exception){}
    }



}

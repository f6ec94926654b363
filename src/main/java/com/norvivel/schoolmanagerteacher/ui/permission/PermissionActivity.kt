/*
 * Shows one blocking screen whose content depends on the "SMCHECKCONFIGURATION" string extra,
 * which is read in onResume. Each recognized value sets the title and the animation (or the
 * connection-lost image) and wires the accept button. The button either closes the screen or opens
 * a system settings page: location sources, notification listener access, or this app's details.
 * When the user comes back from settings, onRestart closes the screen. A missing or unknown extra
 * leaves the inflated layout unchanged.
 */
package com.norvivel.schoolmanagerteacher.ui.permission

import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.PermissionLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities

class PermissionActivity : AppCompatActivity(){

    private lateinit var binding : PermissionLayoutBinding
    private var locationManager: LocationManager? = null
    var gpsStatus = false

    private lateinit var util: Utilities

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)

        // The connection-lost image starts hidden, and only the "NETWORKDISABLE" branch shows it.
        // The other branches use the animation view instead.
        binding.imgConnectionLost.visibility = View.GONE

    }

    override fun onResume() {
        super.onResume()
        try{
            // This runs in onResume, so the configuration is reapplied every time the activity
            // returns to the foreground. Any exception thrown while applying it is caught and
            // ignored.
            when(intent.getStringExtra("SMCHECKCONFIGURATION")){
                "NETWORKDISABLE" ->{
                    binding.apply {
                        // No settings page can restore connectivity here, so the animation is
                        // hidden and the button simply finishes the activity.
                        ltfItem.visibility = View.GONE
                        imgConnectionLost.visibility = View.VISIBLE
                        txtTitle.setText(R.string.connectivityError)
                        txtMessage.setText(R.string.checkYourConnection)
                        btnAcept.setText(R.string.out)
                        btnAcept.setOnClickListener { finish() }
                    }
                }
                "GPSLOCATIONDISABLE" ->{
                    binding.apply {
                        txtTitle.setText(R.string.locationPermission)
                        ltfItem.setAnimation(R.raw.location_animation)
                        ltfItem.playAnimation()
                        // Opening settings sends this activity to the background. Its later
                        // onRestart then closes it.
                        btnAcept.setOnClickListener { gpsStatus() }
                    }
                }
                "INCOMPLATEPERMISSION" ->{
                    binding.apply {
                        txtTitle.setText(R.string.configPermission)
                        ltfItem.setAnimation(R.raw.permission)
                        ltfItem.playAnimation()
                        btnAcept.setOnClickListener { permissionStatus() }
                    }
                }
                "NOTIFICATIONACCESSPERMISSION" ->{
                    binding.apply {
                        txtTitle.setText(R.string.accessNotification)
                        ltfItem.setAnimation(R.raw.notification_animation)
                        ltfItem.playAnimation()
                        btnAcept.setOnClickListener { notificationEnable() }
                    }
                }
            }
        }catch (e:Exception){

        }
    }

    // Coming back from the system settings closes this screen
    override fun onRestart() {
        super.onRestart()
        onBackPressedDispatcher.onBackPressed()
    }

    fun notificationEnable() {
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        startActivity(intent)
    }

    fun gpsStatus() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    fun permissionStatus(){
        val intent = Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" scheme with this app's own package name points the details screen at this
        // app. That is where the user grants missing permissions.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.apply { data = uri }
        startActivity(intent)
    }

}

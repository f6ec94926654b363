/*
 * Checks the Play store for a newer app version and, when one is available, starts the update
 * screen on the given activity. The constructor builds an AppUpdateManager from that activity.
 * checkUpdate then asks for update info without blocking and decides inside a success listener. If
 * both update types are allowed, only the immediate flow is requested. The result comes back to
 * the activity with request code 500.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.updateApp

import android.app.Activity
import android.content.ContentValues
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate {
    private   var parentActivity: Activity? =null
    private var appUpdateManager: AppUpdateManager? =null
    private   var updateType = AppUpdateType.IMMEDIATE;
    /**
     * This code is passed with each update flow, so the activity can recognise the result when it
     * returns.
     */
    private val MY_REQUEST_CODE = 500

    constructor(activity: Activity){
        parentActivity = activity
        // The manager is created once per instance and reused by every checkUpdate call.
        appUpdateManager = AppUpdateManagerFactory.create(parentActivity!!)

    }

    fun checkUpdate(){
        // If the manager is null, the task is null and nothing below runs, not even the listener.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        Log.d(ContentValues.TAG, "Checking for updates")
        // Runs only if the info task succeeds. When both flexible and immediate updates are
        // allowed, only the immediate flow is requested.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE) && !appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)){
                try {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        parentActivity!!,
                        MY_REQUEST_CODE)
                } catch (e:java.lang.Exception){

                }
                Log.d(ContentValues.TAG, "Update available")
            } else {
                Log.d(ContentValues.TAG, "No Update available")
            }

            // When an immediate update is allowed, the flow is started as immediate
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE)){
                try {
                    appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    parentActivity!!,
                    MY_REQUEST_CODE)
                }catch (e: java.lang.Exception){

                }
                Log.d(ContentValues.TAG, "Update available")
            } else {
                // The two checks log on their own, so one update can log both "Update available"
                // and "No Update available".
                Log.d(ContentValues.TAG, "No Update available")
            }
        }
    }
}

/*
 * Watches notifications posted on the device and saves those from this app's own package into the
 * per-user JSON list kept under SMNOTIFICATION in shared preferences. onNotificationPosted turns
 * the notification's extras into a NotificationModel and hands it to saveNotification. The model
 * comes either from parsing the info text as JSON through getDataNotification or from the title
 * and text. Both helpers read gson from the util field, which onNotificationPosted assigns first.
 * As a NotificationListenerService it gets these calls only while the user has granted
 * notification access.
 */
package com.norvivel.schoolmanagerteacher.models.fireBase

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Preference.SharetdPreferenceUtil

import java.time.LocalDateTime
import java.util.UUID

class PullNotificationListene: NotificationListenerService() {

    /**
     * Set to the application context in onCreate; setContext can replace it and getListenerContext
     * returns it.
     */
    private var context: Context? = null
    /**
     * Assigned at the start of every onNotificationPosted. If getDataNotification or
     * saveNotification ran before that, their gson access would throw and each would fall into its
     * catch.
     */
    private lateinit var util: Utilities
    private val tag = this.javaClass.simpleName
    private val dateTimeUtil: DateTimeUtil = DateTimeUtil()

    fun getListenerContext(): Context? {
        return context
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        util = Utilities(this)
        // Only this app's notifications are kept. The keys read below are the platform's
        // EXTRA_TITLE, EXTRA_TEXT and EXTRA_INFO_TEXT.
        if (sbn.packageName == packageName) {
            val title = sbn.notification.extras.getString("android.title")
            var text = sbn.notification.extras.getString("android.text")
            var infoText = sbn.notification.extras.getString("android.infoText")
            var model = NotificationModel()
            // NotificationPush sets the info text to the plain message body, which does not parse
            // as a JSON object. getDataNotification then returns a default model, and
            // saveNotification accepts or rejects it by its title and message.
            if(infoText != null){
                model = getDataNotification(infoText)
            }else{
                // toString turns a missing title or text into "null", which saveNotification
                // rejects.
                model.title = title.toString()
                model.message = text.toString()
                model.date = dateTimeUtil.getTimeDate()
                model.dateTime = dateTimeUtil.getDateTimeStrLocalDateTime(LocalDateTime.now()).toString()
            }
            saveNotification(model)
        }
    }

    /**
     * Returns true once the model is written, and false when it is rejected, when no user id is
     * stored or when anything throws, such as stored data that is not a JSON array. The local util
     * here is the preference helper and shadows the Utilities field, which is reached as this.util
     * for gson.
     */
    private fun saveNotification(notification: NotificationModel): Boolean {
        return try{
            val util = SharetdPreferenceUtil(this)
            val ticketInstallList = mutableListOf<NotificationModel>()
            if(notification.title.isNullOrEmpty() || notification.message.isNullOrEmpty() || notification.title == "null" || notification.message == "null"){return false}
            // A fresh id, independent of any id carried in the notification's tap intent.
            val idNotif = UUID.randomUUID().toString()
            notification.id = idNotif

            val data = util.getPreference("SMNOTIFICATION")
            val idUser = util.getPreference("SMUSERID")

            if(idUser.isNullOrEmpty()){
                return false
            }else{
                if(data != ""){
                    // Example: with data [{idUser:"7"},{idUser:"7"}] and SMUSERID 7, the model is
                    // added to both entries because the inner loop walks the whole list. The
                    // method then returns true on the first match.
                    val listModelTmp = this.util.gson.fromJson(data, Array<NotificationListModel>::class.java).toMutableList()
                    if(listModelTmp.isNotEmpty()){
                        for (notificationItem in listModelTmp){
                            if(notificationItem.idUser == idUser){
                                for (itemn in listModelTmp){
                                    if(itemn.idUser == idUser) {
                                        itemn.notification.add(notification)
                                    }
                                }
                                val data = this.util.gson.toJson(listModelTmp)
                                util.addPreference("SMNOTIFICATION", data)
                                return true
                            }
                        }
                    }
                    // Reached when the parsed list is empty or no entry matches the user; a new
                    // entry holding just this model is appended.
                    ticketInstallList?.add(notification)
                    listModelTmp.add(NotificationListModel(idUser, ticketInstallList))
                    val data = this.util.gson.toJson(listModelTmp)
                    util.addPreference("SMNOTIFICATION", data)
                    true
                }else{
                    // No stored data yet, so a one-entry list is built for this user.
                    val listModelData = mutableListOf<NotificationModel>()
                    listModelData.add(notification)
                    val model = mutableListOf<NotificationListModel>()
                    model.add(NotificationListModel(idUser, listModelData))
                    val data = this.util.gson.toJson(model)
                    util.addPreference("SMNOTIFICATION", data)
                    true
                }
            }
        }catch (ex:Exception){
            false
        }
    }

    private fun getDataNotification(message:String):NotificationModel{
        return try {
             val notification = util.gson.fromJson(message, NotificationModel::class.java)
            notification.date = dateTimeUtil.getTimeDate()
            notification.dateTime = dateTimeUtil.getDateTimeStrLocalDateTime(LocalDateTime.now()).toString()
            notification
        }catch (ex:Exception){
            NotificationModel()
        }
    }

    /**
     * The framework's default for this overload forwards to the single-argument
     * onNotificationPosted, so calling super keeps the handling above in use.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?, rankingMap: RankingMap?) {
        super.onNotificationPosted(sbn, rankingMap)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }
}

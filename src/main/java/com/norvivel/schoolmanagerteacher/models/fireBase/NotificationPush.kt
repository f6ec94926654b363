/*
 * Receives Firebase Cloud Messaging data messages, shows each one as a high-importance
 * notification that opens NavigationActivity, and records it in a per-user JSON list in shared
 * preferences. onMessageReceived drives the whole path. It reads title, message and action from
 * the data map, makes sure the channel exists through createNotificationChannel, posts the
 * notification and then stores the record. The stored list uses the SMNOTIFICATION and SMUSERID
 * keys, which PullNotificationListene also reads and writes.
 */
package com.norvivel.schoolmanagerteacher.models.fireBase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Preference.SharetdPreferenceUtil
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity

import java.time.LocalDateTime
import java.util.UUID

import kotlin.random.Random

/**
 * The builder and createNotificationChannel both use this id, so every notification posted here
 * goes to the channel that method configures.
 */
const val channelId = "notification_channel_teacher"
const val channelName = "com.norvivel.schoolmanagerteacher"

class NotificationPush : FirebaseMessagingService(){

    /**
     * Parses and writes the stored notification list, and is also used by getDataNotification.
     */
    private var  gson = Gson()
    private val dateTimeUtil = DateTimeUtil()
    /**
     * Holds only the latest token passed to onNewToken, and only on this service instance; nothing
     * in this class persists or sends it.
     */
    var token = ""

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        token = newToken
    }

    override fun onMessageReceived(message: RemoteMessage){
        super.onMessageReceived(message)
        // Any exception is logged and dropped. A failure before notify shows nothing; one after it leaves
        // the notification shown but not recorded.
        try {
            // A missing key gives the text "null" rather than an empty string, because toString on
            // a null String? returns "null".
            val title = message.data["title"].toString()
            val messageBody = message.data["message"].toString()
            val util = SharetdPreferenceUtil(this)
            val idNot = UUID.randomUUID().toString()
            val intent = Intent(this, NavigationActivity::class.java)
            // Navigation routes on the action and marks the stored entry with this id as read.
            intent.putExtra("SMACTIONNOTIFICATION", message.data["action"])
            intent.putExtra("SMACTIONNOTIFICATIONUUID", idNot)
            // random id so several notifications can be shown at the same time
            val noPendingNotificationId = Random.nextInt()
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Runs on each message before notify so the channel exists on Android 8 and later;
            // creating a channel whose id already exists does not reset the user's changes to it.
            createNotificationChannel(notificationManager)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val bundleText = Bundle()
            bundleText.putString("SMJSONEXTRA", "")
            bundleText.putString(Notification.EXTRA_BIG_TEXT, "");

            // Its own request code per notification, so each PendingIntent keeps its own extras.
            val pendingIntent = PendingIntent.getActivity(
                this,
                noPendingNotificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            // setContentInfo puts the body under the android.infoText extra, which
            // PullNotificationListene reads back and tries to parse as JSON.
            val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setContentInfo(messageBody)
                .addExtras(bundleText)
                .setSmallIcon(R.drawable.logo_sm)
                .setColorized(true)
                .setColor(getColor(R.color.primaryColor))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(messageBody)
                )
                .build()
            notificationManager.notify(noPendingNotificationId, notification)
            // Appends the notification, under the id the tap marks read, to the user's entry of the
            // JSON list kept under SMNOTIFICATION.
            val idUser = util.getPreference("SMUSERID")
            // Example: with stored [{idUser:"7", notification:[a]}] and SMUSERID 7, the new item
            // goes after a. With SMUSERID 9, a second entry for 9 is appended. Any value not
            // starting with "[", including an empty one, is replaced by a fresh list.
            val stored = util.getPreference("SMNOTIFICATION")
            // With no user id nothing is stored, though the notification is already on screen.
            if (idUser.isNotEmpty()) {
                val list = if (stored.startsWith("[")) gson.fromJson(stored, Array<NotificationListModel>::class.java).toMutableList() else mutableListOf()
                val entry = list.firstOrNull { it.idUser == idUser } ?: NotificationListModel(idUser).also { list.add(it) }
                entry.notification.add(NotificationModel(title = title, message = messageBody, action = message.data["action"].orEmpty(), id = idNot,
                    date = dateTimeUtil.getTimeDate(), dateTime = dateTimeUtil.getDateTimeStrLocalDateTime(LocalDateTime.now())))
                util.addPreference("SMNOTIFICATION", gson.toJson(list))
            }
        } catch (ex:Exception){
            Log.e("NotificationPush", "Failed to show or record notification", ex)

        }
    }

    /**
     * IMPORTANCE_HIGH lets notifications on this channel appear as heads-up; the light colour
     * applies only on devices that have a notification light.
     */
    private fun createNotificationChannel(notificationManager: NotificationManager){
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = "My channel description"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.GREEN
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Parses a JSON string into a NotificationModel and stamps it with the current date and time.
     * Gson returns null for empty input, so the property write then throws; that case and
     * malformed JSON both fall back to a default NotificationModel().
     */
    private fun getDataNotification(message:String):NotificationModel{
        return try {
            val notification = gson.fromJson(message, NotificationModel::class.java)
            notification.date = dateTimeUtil.getTimeDate()
            notification.dateTime = dateTimeUtil.getDateTimeStrLocalDateTime(LocalDateTime.now()).toString()
            notification
        }catch (ex:Exception){
            NotificationModel()
        }
    }
}

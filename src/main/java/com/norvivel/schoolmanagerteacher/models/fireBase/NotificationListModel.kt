/*
 * Groups one user's notifications; defaults allow construction with no arguments.
 */
package com.norvivel.schoolmanagerteacher.models.fireBase

data class NotificationListModel(var idUser: String = "", var notification: MutableList<NotificationModel> = mutableListOf())

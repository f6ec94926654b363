/*
 * Holds shared constants in a companion object, so code reads them as ActionApp.NAME without
 * creating an instance. The strings are action tags, ticket and request status labels, filter keys
 * and payment method names, and the integers are request codes and a timeout. Every member is
 * const val, so each value is copied into its use sites when they are compiled, and comparisons
 * against the strings are exact and case-sensitive.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.configuration

class ActionApp {
    companion object{
        const val NOTIFICATION_ACCESS_PERMISSION = "NOTIFICATIONACCESSPERMISSION"
        const val GPS_LOCATION_DISABLE = "GPSLOCATIONDISABLE"
        const val NETWORK_DISABLE = "NETWORKDISABLE"
        const val INCOMPLATE_PERMISSION = "INCOMPLATEPERMISSION"
        const val ORGANIZATION_DEPARTMENT="department"
        const val ORGANIZATION_POSITION="position"
        const val ORGANIZATION_INSTITUTION="institution"
        const val ORGANIZATION_CAMPUS="campus"
        const val IMAGE_CHOOSE = 1001
        /**
         * Camera, gallery and PDF request codes run 1001, 1002 and 1003. A result callback
         * identifies the source only by this integer.
         */
        const val CAMERA_REQUEST_CODE = 1001
        const val GALLERY_REQUEST_CODE = 1002
        const val APPLICATION_PDF_REQUEST_CODE = 1003
        const val FIREBASE_NOTIFICATION_VIEW = "FIREBASE_NOTIFICATION_VIEW"
        /**
         * The value ends in "text=", so callers append the message text. That text must be
         * URL-encoded first, or spaces and "&" would split the query.
         */
        const val HELP_WHATSAPP = "https://api.whatsapp.com/send?phone=5215550100000&text="
        const val YOUTUBE_PLAYLIST = "https://www.youtube.com/@example-channel/playlists"
        const val YOUTUBE_PLAYLIST_TEACHER = "https://www.youtube.com/playlist?list=PLACEHOLDER_PLAYLIST_ID"

        const val EMPLOYEEALL = "EmployeeAll"
        const val ALUMNALL = "AlumnAll"
        /**
         * Const.REQUEST_TIME_OUT is a separate declaration with the same value, so changing one
         * does not change the other.
         */
        const val REQUEST_TIME_OUT = 120000

        //Ticket Actions
        const val SLA_TICKETSUPPORT_VIEW="SLA_TICKETSUPPORT_VIEW"
        const val SLA_NOTIFICATION_ORGANIZATION="SLA_NOTIFICATION_ORGANIZATION"
        /**
         * The statuses are compared as exact strings. CLOSED ("CERRADO") is a prefix of
         * CLOSED_WITHOUT_QUALIFICATION, so a startsWith or contains check on CLOSED matches both,
         * while == tells them apart.
         */
        const val SUPPORTICKET_STATUS_ATTENDING = "ATENDIENDO"
        const val SUPPORTICKET_STATUS_PENDING = "PENDIENTE"
        const val SUPPORTICKET_STATUS_RESOLVED = "RESUELTO"
        const val SUPPORTICKET_STATUS_CLOSED = "CERRADO"
        const val SUPPORTICKET_STATUS_CLOSED_WITHOUT_QUALIFICATION = "CERRADO SIN CALIFICACION"
        const val QUALIFICATION_TICKET_GOOD = "BUENA"
        const val QUALIFICATION_TICKET_REGULAR = "REGULAR"
        const val QUALIFICATION_TICKET_BAD = "MALA"
        const val CREATE_TICKET_LIST = "SM_CREATE_TICKET_LIST"
        const val UPDATE_TICKET_LIST = "SM_UPDATE_TICKET_LIST"
        const val FIND_TICKET_LIST = "SM_FIND_TICKET_LIST"

        //Request Actions
        const val DOCUMENT_STATUS_PENDING = "PENDING"
        /**
         * These strings are identical to the VACATION_STATUS_ values below. For example,
         * DOCUMENT_STATUS_PENDING == VACATION_STATUS_PENDING is true, so a status string alone
         * does not show which kind of request it came from.
         */
        const val DOCUMENT_STATUS_ACCEPTED = "ACCEPTED"
        const val DOCUMENT_STATUS_DECLINED = "DECLINED"
        const val DOCUMENT_STATUS_UPDATE_REQUIRED = "UPDATE_REQUIRED"

        const val VACATION_STATUS_PENDING = "PENDING"
        const val VACATION_STATUS_ACCEPTED = "ACCEPTED"
        const val VACATION_STATUS_DECLINED = "DECLINED"

        //Date filter
        const val FILTER_CYCLE = "FILTERCYCLE"
        const val FILTER_PERIOD = "FILTERPERIOD"
        //Date academic filter
        const val FILTER_CAMPUS = "FILTERCAMPUS"
        const val FILTER_AGENTS = "FILTERAGENTS"
        const val FILTER_DEGREE = "FILTERDEGREE"
        const val FILTER_GRADE = "FILTERGRADE"
        const val FILTER_GROUP = "FILTERGROUP"
        const val FILTER_SUBJECT = "FILTERSUBJECT"
        const val FILTER_ALUMN = "FILTERALUMN"
        const val FILTER_DEPARTAMENT = "FILTERDEPARTAMENT"
        const val FILTER_FAMILY = "FILTERFAMILY"
        const val FILTER_STATUS_ALUMN = "FILTERSTATUSALUMN"
        // Tax
        const val FIND_TAX_LIST = "SM_FIND_TAX_LIST"
        // VACATION
        const val FIND_VACATION_LIST = "SM_FIND_VACATION_LIST"

        // Navigation
        const val PROFILE = "PROFILE"
        const val RH_VACATION_VIEW = "RH_VACATION_VIEW"

        //Notification
        const val BACKPRESSED_SEND_DATA = 1003

        //Cart Recharge
        const val PAYMENT_METHOD_CARD = "CARD"
        const val PAYMENT_METHOD_SPEI = "SPEI"
        const val PAYMENT_METHOD_STORE = "STORE"

        //Charge action
        const val FINANCE_PAYMENT_REFERENCE = "FINANCE_PAYMENT_REFERENCE"
        const val FINANCE_PAYMENT_PAY = "FINANCE_PAYMENT_PAY"

        // SM
        const val CAMERA_ACTION = "SM_CAMERA_ACTION"
        const val FIND_POST_NEWS = "SM_FIND_POST_NEWS"
    }
}

/*
 * Gathers app-wide key strings, labels and numeric settings in a companion object, reached as
 * Const.NAME with no instance. Most entries are key names for session data, service addresses,
 * notifications, navigation, payments and reports. Others are Spanish labels for student fields
 * and attendance, which any comparison must match exactly, including accents. Two members,
 * MAX_FILE_SIZE and IS_MODE_DEVELOPER, are var rather than const, so they hold process-wide
 * mutable state. The only method, dataRandomInsignia, sits outside the companion, so it needs a
 * Const() instance, and it returns a fixed list of InsigniaModel entries.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.configuration

import com.norvivel.schoolmanagerteacher.models.adapters.insignia.InsigniaModel

class Const{
    companion object{
        /**
         * These values are lookup keys, not data. Renaming a constant is harmless, but changing
         * its string means anything already saved or passed under the old string is no longer
         * found.
         */
        const val ANDROID_DEVICE_ID = "SMANDROIDID"
        const val IS_PROFILE_INCOMPLETE = "SMISPROFILEINCOMPLETE"
        const val REQUIRES_MODERATOR = "REQUIRES_MODERATOR"
        const val IS_DOCUMENT_INCOMPLETE = "SMISDOCUMENTINCOMPLETE"
        const val TYPE_ALUMN = "ALUMN"
        const val TYPE_TUTOR = "TUTOR"
        const val TYPE_APP = "MOBILE"
        const val TYPE_USER = "TEACHER-EMPLOYEE"
        /**
         * Each BASE_URL_ value is a key name such as "SMBASEURLBI", not an address. The real
         * address has to be read from wherever it was stored under that key.
         */
        const val BASE_URL_BI_API = "SMBASEURLBI"
        const val BASE_URL_SM = "SMBASEURLSM"
        const val BASE_URL_COMMUNICATION_API = "SMBASEURLCOMMUNICATION"
        const val BASE_URL_EYRA_API = "SMBASEURLEYRA"
        const val BASE_URL_ELECTRONIC_API = "SMBASEURLELECTRONIC"
        const val BASE_URL_SERVICES_CORE_API = "SMBASEURLSERVICESCORE"
        const val USER_ID = "SMUSERID"
        const val TEACHER_EMPLOYEE_USER_ID = "SMTEACHEREMPLOYEEUSERID"
        const val USER_DATA = "SMUSERDATA"
        const val USER_ACCESS_ID = "SMUSERACCESSID"
        const val SOCIAL_USER_ID = "SMSOCIALUSERACCESSID"
        const val SHARE_PREFERENCE = "sistemexicodocenteappsm"
        const val TOKEN = "SMTOKEN"
        const val TOKEN_DEVICE_PUSH = "SMTOKENDEVICEPUSH"
        const val TOKEN_COMMUNICATION = "SMTOKENCOMMUNICATION"
        const val TOKEN_EYRA = "SMTOKENEYRA"
        const val EYRA_USER_ID = "SMEYRAUSERACCESSID"
        const val PHONE = "SMPHONE"
        const val CODEINSTITUTION = "SMCODEINSTITUTION"
        const val SERVICE_CODE = "SERVICECODE"
        const val INSTITUTION_NAME = "SMINSTITUTIONNAME"
        const val CAMPUS = "SMCAMPUS"
        const val NAME = "SMNAME"
        const val PROFILE_NAME = "SMPROFILENAME"
        const val PROFILE_PICTURE = "SMPROFILEPICTURE"
        const val PROFILE_PICTURE_ID = "SMPROFILEPICTUREID"
        const val NAME_ALUMN = "NAMEALUMN"
        const val NAME_ALUMN_OBS = "NAMEALUMNOBS"
        const val NAME_SCHOOL_GRADE = "NAMESCHOOLGRADE"
        const val CHECK_IN_CODE = "ALUMNENTRYREQUEST"
        const val CHECK_OUT_CODE = "ALUMNEXITREQUEST"
        const val CHECK_CONFIGURATION = "SMCHECKCONFIGURATION"
        const val HAS_PERMISSION_DOOR = "HASPERMISSIONDOOR"
        const val IS_ALUMN = "SMISALUMN"
        const val IS_EMPLOYEE = "SMISEMPLOYEE"
        const val IS_TEACHER = "SMISTEACHER"
        const val IS_RANGE_AREA_VALID = "ISRANGEAREAVALID"
        const val ID_ALUMN = "SMALUMNID"
        const val ID_ACADEMICSETTING = "SMACADEMICSETTINGID"
        const val PERMISSION_ACTIVE = "SMPERMISSIONACTIVE"
        const val NAME_SCHOOL_SUBJECT = "SMNAMESCHOOLSUBJECT"
        const val IS_TUTOR = "SMISTUTOR"
        const val ID_TUTOR = "SMTUTORID"
        const val DATE_LONG = "SMDATELONG"
        const val TEACHERTEACHESNAME = "SMTEACHERTEACHESNAME"
        const val ID_TEACHERTEACHES = "SMTEACHERTEACHESID"
        const val NOTIFICATION_SM = "SMNOTIFICATION"
        const val IS_COMMUNICATION = "SMISCOMMUNICATIONORGANIGRAMA"
        const val VERSION_APP = "SMVERSIONAPP"
        const val CAMPUS_PERMISSION = "SMCAMPUSPERMISSION"
        /**
         * Unlike the BASE_URL_ keys above, this value is a complete endpoint address used as is.
         */
        const val FIREBA_SEURL = "https://fcm.googleapis.com/fcm/send"
        const val SERVER_KEY_FIREBASE = "YOUR_FIREBASE_SERVER_KEY"
        /**
         * ActionApp.REQUEST_TIME_OUT holds the same value but is a separate declaration. It is an
         * Int, so callers that need a Long must convert it.
         */
        const val REQUEST_TIME_OUT = 120000
        // Request File
        const val IMAGE_CHOOSE=1001
        /**
         * ActionApp numbers the PDF request 1003, but this one is 1002. A result handler must
         * compare against the constant from the same object that started the request.
         */
        const val APPLICATION_PDF = 1002
        // Notification
        const val NOTIFICATION_ACTION = "SMACTIONNOTIFICATION"
        const val NOTIFICATION_UUID = "SMACTIONNOTIFICATIONUUID"
        const val EXECUTE_ACTION = "SMACTIONEXECUTE"
        const val TYPE_NOTIFICATION = "Notification"
        // Navigation
        const val NAVIGATION_HOME = "NAVHOME"
        const val NAVIGATION_ALUMN = "NAVALUMN"
        const val NAVIGATION_TUTOR = "NAVTUTOR"
        const val NAVIGATION_NOTIFICATION = "NAVNOTIFICATION"
        const val NAVIGATION_PROFILE = "NAVPROFILE"
        const val NAVIGATION_ACADEMIC = "NAVACADEMIC"
        // Alumn Detail
        const val ADDITIONAL_FIELD_EMAIL = "Correo electrónico"
        const val ADDITIONAL_FIELD_NAME = "Nombre"
        const val ADDITIONAL_FIELD_LASTNAME = "Apellido paterno"
        const val ADDITIONAL_FIELD_MOTHERLASTNAME = "Apellido materno"
        const val ADDITIONAL_FIELD_BIRTHDATE = "Fecha de nacimiento"
        const val ADDITIONAL_FIELD_PHONE = "Teléfono"
        const val ADDITIONAL_FIELD_PHONECEL = "Celular"
        const val ADDITIONAL_FIELD_STREET = "Calle"
        const val ADDITIONAL_FIELD_OUTNUMBER = "Número exterior"
        const val ADDITIONAL_FIELD_INTNUMBER = "Número interior"
        const val ADDITIONAL_FIELD_POSTALCODE = "Código postal"
        const val ADDITIONAL_FIELD_CITY = "Ciudad"
        const val ADDITIONAL_FIELD_STATE = "Estado"
        const val ADDITIONAL_FIELD_COUNTRY = "País"
        const val ADDITIONAL_FIELD_GENDER = "Genero"
        const val ADDITIONAL_FIELD_CROSSES = "Cruzamientos"
        // Tutor
        const val ACADEMIC_GROUP = "ACADEMICGROUP"
        const val STUDY_PROGRAM = "STUDYPROGRAM"
        // Tickets
        const val CAPTURE_START_DATE="CAPTURESTARTDATE"
        const val CAPTURE_END_DATE="CAPTUREENDDATE"
        const val CAPTURE_NUMBER="CAPTURENUMBER"
        // Assistance
        const val ASSISTANCE_STATUSASSISTANCE = "Asistio"
        const val LACK_STATUSASSISTANCE = "Falta"
        const val LATE_STATUSASSISTANCE = "Asistio con retardo"
        const val ASSISTANCE_EXCUSE_LACK = "Falta justificada"
        const val ASSISTANCE_EXCUSE_ATTENDED_LATE = "Asistio con retardo justificado"
        const val ASSISTANCE_TEXT = "Asistencia"
        // Academic
        const val PAYMENT_TRANSACTIONID = "SMPAYMENTTRANSACTION"
        const val PAYMENT_SEND = "SMPAYMENTSEND"
        const val DEFAULT_CARD_SM = "SMDEFAULTCARD"
        const val LIST_CARD_SM = "SMLISTCARD"
        const val SHOP_CART = "SMSHOPCART"
        const val SHOP_CART_AMOUNT = "SMSHOPCARTAMOUNT"
        const val SHOP_CART_DATE = "SMSHOPCARTDATE"
        const val OPEN_PAY = "SMSHOPCARTOPENPAY"
        const val OPEN_PAY_CONFIG = "SMSHOPCARTOPENPAYCONFIG"
        const val OPEN_PAY_METHOD = "SMSHOPCARTOPENPAYMETHOD"
        const val OPEN_PAY_MSI = "SMSHOPCARTOPENPAYMSI"
        /**
         * Unlike most entries, these two have no SM prefix, so they match raw status text exactly
         * as written.
         */
        const val CHARGEPENDING = "CHARGE_PENDING"
        const val CHARGEFAILED = "FAILED"
        const val VIEW_DAYS_VACATION_DETAIL = "SMDAYSVACDETAIL"
        const val ID_ACADEMIC_CHARGE = "IDACADEMICCHARGE"
        const val URL_PAYMENT_REFERENCE = "SMURLPAYMENTREFERENCE"
        const val URL_LOGO = "URL_LOGO"
        // Alumn assign
        const val ID_WEIGHING = "SMWEIGHINGID"
        const val PAYMENT_HISTORY_TICKET = "SMVIEWPAYMENTHISTORYTICKET"
        // Report
        const val START_DATE = "STARTDATE"
        const val FINISH_DATE = "FINISHDATE"
        const val IS_PREMIUM = "ISPREMIUM"
        const val PREMIUM = "PREMIUM"
        // Studies
        const val BASE_RATING="BASERATING"
        const val LABEL_STUDY_PROGRAM_GRADE="LABELSTUDYPROGRAMGRADE"

        // MyWall
        const val MYWALLSOCIAL = "SMISMYWALL"

        // check configuration
        var MAX_FILE_SIZE = 10
        /**
         * Float literals make arithmetic with them yield Float instead of integer results. For
         * example, 3 / base10 gives 0.3f, whereas 3 / 10 gives 0.
         */
        const val base100 = 100f
        const val base10 = 10f

        const val JSON_DATA="SMJSONNDATA"
        const val JSON_Extra="SMJSONEXTRA"
        const val SERIAL_USER="SMSERIALUSER"
        const val TITLE="SMTITLE"
        const val BACKPRESSED_SEND_DATA=1003
        const val OPENPAY_DEGREE="SMOPENPAY_DEGREE"
        const val UPLOAD_FILE="SMUPLOADFILE"
        const val SM_QUALIFICATION_HAPPY="SM_QUALIFICATION_HAPPY"
        const val SM_QUALIFICATION_SAD="SM_QUALIFICATION_SAD"
        const val SM_QUALIFICATION_NEUTRAL="SM_QUALIFICATION_NEUTRAL"

        const val DESCRIPTION_FIELD_FORMATIVE="DESCRIPTIONFIELDFORMATIVE"
        const val ID_FIELD_FORMATIVE="IDFIELDFORMATIVE"
        /**
         * This is mutable, shared by the whole process and false on every start until code sets
         * it.
         */
        var IS_MODE_DEVELOPER=false
        const val TIME_ZONE = "SMTIMEZONE"
        const val TIME_ZONE_NAME = "SMTIMEZONENAME"
        const val IS_PREVIOUS_UNITY_FINALIZED="ISPREVIOUSUNITYFINALIZED"
        const val IS_UNITY_FINALIZED="ISUNITYFINALIZED"
        const val IS_CAPTURE_FREE="IS_CAPTURE_FREE"
        const val IS_ASSIGNED="IS_ASSIGNED"
        const val UNITI="SMUNITI"

        //Push Notification
        const val TYPE_EMPLOYEE="EMPLOYEE"
    }

    /**
     * Builds a new MutableList on each call, so a caller may add, remove or change entries without
     * affecting lists returned by other calls. Nothing here is random: the contents and their
     * order are the same every time.
     */
    fun dataRandomInsignia():MutableList<InsigniaModel>{
        val list= mutableListOf<InsigniaModel>()

        // Entry n gets the id string "n" as the first argument and n zero-padded to four digits as
        // the third. For example, entry 7 gets "7" and "0007". The second and fourth arguments are
        // empty strings, followed by 0 and four false values.
        list.add(InsigniaModel("1","","0001","",0,false,false,false,false))
        list.add(InsigniaModel("2","","0002","",0,false,false,false,false))
        list.add(InsigniaModel("3","","0003","",0,false,false,false,false))
        list.add(InsigniaModel("4","","0004","",0,false,false,false,false))
        list.add(InsigniaModel("5","","0005","",0,false,false,false,false))
        list.add(InsigniaModel("6","","0006","",0,false,false,false,false))
        list.add(InsigniaModel("7","","0007","",0,false,false,false,false))
        list.add(InsigniaModel("8","","0008","",0,false,false,false,false))
        list.add(InsigniaModel("9","","0009","",0,false,false,false,false))
        list.add(InsigniaModel("10","","0010","",0,false,false,false,false))
        list.add(InsigniaModel("11","","0011","",0,false,false,false,false))
        list.add(InsigniaModel("12","","0012","",0,false,false,false,false))
        list.add(InsigniaModel("13","","0013","",0,false,false,false,false))
        list.add(InsigniaModel("14","","0014","",0,false,false,false,false))
        list.add(InsigniaModel("15","","0015","",0,false,false,false,false))
        list.add(InsigniaModel("16","","0016","",0,false,false,false,false))
        list.add(InsigniaModel("17","","0017","",0,false,false,false,false))
        list.add(InsigniaModel("18","","0018","",0,false,false,false,false))
        list.add(InsigniaModel("19","","0019","",0,false,false,false,false))
        list.add(InsigniaModel("20","","0020","",0,false,false,false,false))
        list.add(InsigniaModel("21","","0021","",0,false,false,false,false))
        list.add(InsigniaModel("22","","0022","",0,false,false,false,false))
        list.add(InsigniaModel("23","","0023","",0,false,false,false,false))
        list.add(InsigniaModel("24","","0024","",0,false,false,false,false))
        list.add(InsigniaModel("25","","0025","",0,false,false,false,false))
        list.add(InsigniaModel("26","","0026","",0,false,false,false,false))
        list.add(InsigniaModel("27","","0027","",0,false,false,false,false))
        list.add(InsigniaModel("28","","0028","",0,false,false,false,false))
        list.add(InsigniaModel("29","","0029","",0,false,false,false,false))
        list.add(InsigniaModel("30","","0030","",0,false,false,false,false))
        list.add(InsigniaModel("31","","0031","",0,false,false,false,false))
        list.add(InsigniaModel("32","","0032","",0,false,false,false,false))
        list.add(InsigniaModel("33","","0033","",0,false,false,false,false))
        list.add(InsigniaModel("34","","0034","",0,false,false,false,false))
        list.add(InsigniaModel("35","","0035","",0,false,false,false,false))
        list.add(InsigniaModel("36","","0036","",0,false,false,false,false))
        list.add(InsigniaModel("37","","0037","",0,false,false,false,false))
        list.add(InsigniaModel("38","","0038","",0,false,false,false,false))
        // Returns 38 entries with ids "1" to "38" in ascending order, and no id is repeated.
        return list
    }
}

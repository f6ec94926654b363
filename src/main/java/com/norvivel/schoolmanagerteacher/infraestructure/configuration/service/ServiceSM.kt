/*
 * Gathers relative request paths for the security, configuration, alumn, academic,
 * academicinfraestructure, sla, humanresources, uploadfile, employee and comunication segments as
 * compile-time string constants. The first segment names the service area and the rest the entity
 * and action, and constants from different areas are interleaved rather than grouped. Because
 * const val values are inlined where they are used, a changed path reaches a caller only when that
 * caller is recompiled.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.configuration.service

class ServiceSM {
    companion object {
        /**
         * LOGIN repeats the string declared in ServiceCommunicationSM and ServiceEyraSM, while
         * REFRESH_TOKEN exists only here.
         */
        const val LOGIN = "/security/user/login"
        const val REFRESH_TOKEN = "/security/user/refreshtoken"
        const val FIND_CONFIGURATION = "/configuration/configuration/find"
        const val FIND_ALUMN_BY_FILTER = "/alumn/alumn/findalumnbyfilter"
        const val FIND_ACADEMIC_GROUP = "/academic/academicgroup/find"
        /**
         * Assistance has create, find, update and delete paths, but delete ends in
         * deleteassistance rather than delete, so the last segment cannot be built from the entity
         * name plus an action.
         */
        const val CREATE_ASSISTANCE = "/academic/assistance/create"
        const val FIND_ASSISTANCE = "/academic/assistance/find"
        const val UPDATE_ASSISTANCE = "/academic/assistance/update"
        const val DELETE_ASSISTANCE = "/academic/assistance/deleteassistance"
        const val FIND_STATUS_ASSISTANCE = "/academic/statusassistance/find"
        const val FIND_ACADEMIC_PERIOD = "/academic/period/find"
        const val FIND_ACADEMIC_TEACHER = "/academic/teacher/find"
        const val UPDATE_ACADEMIC_TEACHER = "/academic/teacher/update"
        const val FIND_ACADEMIC_SCHOOLCYCLE = "/academic/schoolcycle/find"
        const val FIND_ACADEMIC_SCHOOLGRADE = "/academic/schoolgrade/find"
        const val FIND_ACADEMIC_CAMPUS = "/academic/campus/find"
        const val FIND_ACADEMIC_CHARGE = "/academic/academiccharge/find"
        const val FIND_ACADEMIC_ACADEMICDEGREE = "/academic/academicdegree/find"
        const val FIND_ACADEMIC_TEACHER_TEACHES = "/academic/teacherteaches/find"
        const val START_TEACHER_TEACHES = "/academic/teacherteaches/startteacherteaches"
        const val FINISH_TEACHER_TEACHES = "/academic/teacherteaches/finishteacherteaches"
        /**
         * FIND_ALUMN_TEACHER_TEACHES lives under alumn rather than academic though it shares the
         * teacherteaches wording; the extraordinary, final average and field formative variants
         * further down use the same alumnteacherteaches prefix.
         */
        const val FIND_ALUMN_TEACHER_TEACHES = "/alumn/alumnteacherteaches/find"
        /**
         * These two find paths differ only by the tt prefix in the last segment; get, single
         * capture and massive capture paths for the same entity are declared further down.
         */
        const val FIND_CAPTURE_OBSERVATION_UNITY = "/academic/captureobservationunity/findcaptureobservationunity"
        const val FINDTT_CAPTURE_OBSERVATION_UNITY = "/academic/captureobservationunity/findttcaptureobservationunity"
        const val FIND_DOOR_EMPLOYEE_ASIGN = "/academicinfraestructure/door/findasign"
        const val FIND_ALUMN_DOOR_BY_TUTOR = "/academicinfraestructure/door/findalumnbytutor"
        const val FIND_ALUMN_FAMILY_RELATIONSHIP = "/alumn/familyrelationship/find"
        const val FIND_ALUMN_STATUS = "/alumn/statusalumn/find"
        /**
         * Support-ticket paths start here but continue far below, for mobile finds, messages,
         * creation, assignment and qualification, so search the whole file before adding one.
         */
        const val FIND_WEB_TICKET = "/sla/supportticket/listweb"
        const val FIND_SLA_CATEGORY = "/sla/category/find"
        const val FIND_SLA_POLICY = "/sla/slapolicy/find"
        const val FIND_SLA_TICKET = "/sla/supportticket/find"
        const val CLOSE_SLA_TICKET = "/sla/supportticket/close"
        const val UPDATE_SLA_TICKET = "/sla/supportticket/update"
        const val FIND_SLA_AGENTS_CONFIGURATION = "/sla/agentconfiguration/find"
        /**
         * FIND_SLA_STATUS_TICKET is the only path with fixed numeric segments and no action word,
         * so those values cannot be varied through this constant.
         */
        const val FIND_SLA_STATUS_TICKET = "/sla/statussupportticket/1/50"
        const val FIND_SLA_AGENTS = "/sla/agent/find"
        const val CREATE_AGENT_MESSAGE = "/sla/message/create"
        const val FIND_EVALUATIONCRITERIA = "/academic/evaluationcriteria/find"
        const val FIND_DEPARTAMENT_FIND = "/humanresources/department/find"
        const val UPDATE_UPLOAD_PHOTO = "/uploadfile/uploadphoto/update"
        const val CREATE_UPLOAD_PHOTO = "/uploadfile/uploadphoto/create"
        const val FIND_PERCENTAGE_ASSISTANCE = "/academic/assistance/findassistancepercentage"
        const val FIND_SUBJECTGRADE = "/academic/subjectgrade/find"
        /**
         * Subject grade has capture, update, delete, extraordinary, finishunit, rounding and
         * updateweighing paths, all under academic/subjectgrade; UPDATE_SUBJECTGRADELINE maps to
         * updateweighing, not to a line segment.
         */
        const val CAPTURE_SUBJECTGRADE = "/academic/subjectgrade/capture"
        const val UPDATE_SUBJECTGRADE = "/academic/subjectgrade/update"
        const val DELETE_SUBJECTGRADE = "/academic/subjectgrade/delete"
        const val CAPTURE_EXTRAORDINARY = "/academic/subjectgrade/extraordinary"
        const val UPDATE_EXTRAORDINARY = "/academic/subjectgrade/updateextraordinary"
        const val FINDEXTRAORDINARY_ALUMN_TEACHER_TEACHES = "/alumn/alumnteacherteaches/findextraordinary"
        const val FINDFINALAVERAGE_ALUMN_TEACHER_TEACHES = "/alumn/alumnteacherteaches/findalumnqualextraorordinary"
        const val FIND_ALUMN_FIELD_FORMATIVE = "/alumn/alumnteacherteaches/findalumnfieldformative"
        const val FIND_MY_SCHOOL_DOCUMENTS = "/academic/myschooldocuments/find"
        const val ADD_MOBILE_MESSAGE_TICKET = "/sla/message/addmessagefile"
        const val FIND_MOBILE_TICKET = "/sla/supportticket/findmobile"
        const val FIND_MOBILE_MESSAGE_TICKET = "/sla/message/findmobile"
        const val FIND_ADDITIONAL_FIELD = "/academic/additionalfield/find"
        const val FIND_ADDITIONAL_FIELD_VALUES = "/academic/additionalfieldvalue/find"
        const val UPDATE_ADDITIONAL_FIELD_VALUES = "/academic/additionalfieldvalue/update"
        const val FIND_EMPLOYEE_WORKSCHEDULE = "/employee/workschedule/find"
        const val CREATE_VACATION_TICKET = "/employee/employee/vacationticket"
        /**
         * DELETE_DEVICE_USER goes to comunication/notificationpush/removedevice, a different
         * segment from the comunication/notification path used by SEND_NOTIFICATION_COMUNICACTION.
         */
        const val DELETE_DEVICE_USER = "/comunication/notificationpush/removedevice"
        const val UPDATE_EMPLOYEE_EMPLOYEE = "/employee/employee/update"
        const val FIND_STUDY_PROGRAM = "/academic/studyprogram/find"
        const val FIND_EMPLOYEE_EMPLOYEE = "/employee/employee/find"
        const val CREATEFROMORGANIZATION_SLA_TICKET = "/sla/supportticket/createfromorganization"
        const val FIND_EMPLOYEEVACATION = "/humanresources/vacationemployee/find"
        /**
         * These two are the only paths with upper-case letters in their last segment; the casing
         * is part of the string sent, so retyping them in lower case changes the request path.
         */
        const val GET_CODE_RECOVERY_PASSWORD = "/security/passwordchangerequest/sendCode"
        const val CHANGE_PASSWORD = "/security/passwordchangerequest/changePasswordWhithCode"
        const val FIND_VACATION_INFO = "/employee/employee/findvacationinfo"
        const val UPDATE_SUBJECTGRADELINE = "/academic/subjectgrade/updateweighing"
        /**
         * Weighing has find, add, remove and two date-update paths spread across the file.
         */
        const val FIND_WEIGHING = "/academic/weighing/find"
        const val UPDATE_DATE_FINISH = "/academic/weighing/updatedatefinish"
        const val UPDATE_DATE_INIT = "/academic/weighing/updatedateinit"
        /**
         * The four insignia paths sit under academic/teacher next to FIND_ACADEMIC_TEACHER and
         * UPDATE_ACADEMIC_TEACHER.
         */
        const val TEACHER_INSIGNIA_FIND = "/academic/teacher/findinsignia"
        const val TEACHER_INSIGNIA_ADD = "/academic/teacher/addinsignia"
        const val TEACHER_INSIGNIA_DEFAULT = "/academic/teacher/adddefaultinsignia"
        const val TEACHER_INSIGNIA_REMOVE = "/academic/teacher/removeinsignia"
        const val UPLOAD_DOCUMENT_EMPLOYEE = "/employee/employee/uploaddocumentrevision"
        const val SEND_NOTIFICATION_COMUNICACTION = "/comunication/notification/sendnoticomuni"
        const val SEND_PUSH_DELIVERY_WHITELIST = "/comunication/notificationalumndelivery/send"
        const val FIND_DOCUMENT_EMPLOYEE = "/employee/employee/findemploymentdocument"
        const val ADD_WEIGHING = "/academic/weighing/add"
        const val REMOVE_WEIGHING = "/academic/weighing/remove"
        const val GET_CAPTURE_OBSERVATION_UNITY = "/academic/captureobservationunity/get"
        const val CREATE_CAPTURE_OBSERVATION_UNITY = "/academic/captureobservationunity/captureobservationunity"
        const val FINISHUNIT_SUBJECTGRADE = "/academic/subjectgrade/finishunit"
        const val UPDATE_TICKET_ASSIGNMENT = "/sla/ticketassignment/update"
        const val CREATE_FIELDFORMATIVEOBSERVATION = "/academic/fieldformativeobservation/create"
        const val UPDATE_FIELDFORMATIVEOBSERVATION = "/academic/fieldformativeobservation/update"
        const val FIND_FIELDFORMATIVEOBSERVATION = "/academic/fieldformativeobservation/find"
        const val FIND_CALENDAR_EVENTS = "/humanresources/calendarevents/find"
        const val FIND_DOCUMENT_ABOUT = "/academic/institutionaldocument/finddocumentabout"
        const val CREATE_ACADEMIC_ASSITANCEEMPLOYEE = "/academic/assistanceemployee/create"
        const val FIND_ORGANIZATION_TREE = "/humanresources/organizationaltree/findmobile"
        const val QUALIFICATION_TICKET_SUPPORT = "/sla/qualificationticket/create"
        const val SLA_MESSAGE_READ = "/sla/message/read"
        const val CREATE_SLA_TICKET = "/sla/supportticket/create"
        /**
         * Massive variants of capture observation unity and field formative observation end in
         * massivecaptureobservationunity and createmasive; copy these strings exactly rather than
         * deriving them from the single-item paths.
         */
        const val CREATE_CAPTURE_OBSERVATION_UNITY_MASSIVE = "/academic/captureobservationunity/massivecaptureobservationunity"
        const val ROUNDING_SUBJECTGRADE = "/academic/subjectgrade/rounding"
        /**
         * CREATE_CAPTURE_OBSERVATION_GENERAl lives under academiccharge, not
         * captureobservationunity, despite the shared capture-observation wording.
         */
        const val CREATE_CAPTURE_OBSERVATION_GENERAl = "/academic/academiccharge/captureobservationgeneral"
        const val CREATEMASSIVE_FIELDFORMATIVEOBSERVATION = "/academic/fieldformativeobservation/createmasive"
    }
}

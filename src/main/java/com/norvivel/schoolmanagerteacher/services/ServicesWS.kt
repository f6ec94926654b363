/*
 * Gathers one factory method per web-service client, so callers can reach any of them from a
 * single object built with a Context. Each method builds a new instance on every call and passes
 * it the same stored context. Nothing is cached, so two calls return two separate objects and no
 * state is shared through this class. The services come from several packages: serviceSM with its
 * academic, alumn, comunication, configuration, humanResources, security, sla and uploadFile
 * groups, plus serviceCommunicationSM, serviceEryraSM, serviceCore, serviceThirdparty and the
 * KtorClient from services.client.
 */
package com.norvivel.schoolmanagerteacher.services

import android.content.Context

import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.post.CategoryPostService
import com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.post.PostCommentaryService
import com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.post.PostMoodService
import com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.post.PostService
import com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.security.SecurityCommunicationService
import com.norvivel.schoolmanagerteacher.services.serviceCore.StatesService
import com.norvivel.schoolmanagerteacher.services.serviceEryraSM.deliveryAlumn.DeliveryAlumnService
import com.norvivel.schoolmanagerteacher.services.serviceEryraSM.security.SecurityEyraService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.AcademicChargeService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.AcademicGroupService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.AcademicService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.AcademicdegreeService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.AssisanceService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.CampusService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.CaptureObservationUnityService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.EmployeeService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.EmployeeWorkScheduleService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.EvaluationCriteriaService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.FieldFormativeObservationService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.InstitutionalDocumentService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.PeriodService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.SchoolCycleService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.SchoolGradeService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.SubjectGradeService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.TeacherService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.TeacherTeachesService
import com.norvivel.schoolmanagerteacher.services.serviceSM.academic.WeighingService
import com.norvivel.schoolmanagerteacher.services.serviceSM.alumn.AlumnService
import com.norvivel.schoolmanagerteacher.services.serviceSM.comunication.CommunicationService
import com.norvivel.schoolmanagerteacher.services.serviceSM.comunication.FireBaseService
import com.norvivel.schoolmanagerteacher.services.serviceSM.configuration.ConfigurationService
import com.norvivel.schoolmanagerteacher.services.serviceSM.humanResources.OrganizationService
import com.norvivel.schoolmanagerteacher.services.serviceSM.humanResources.VacationEmployeeService
import com.norvivel.schoolmanagerteacher.services.serviceSM.security.SecurityService
import com.norvivel.schoolmanagerteacher.services.serviceSM.sla.MessageService
import com.norvivel.schoolmanagerteacher.services.serviceSM.sla.QualificationService
import com.norvivel.schoolmanagerteacher.services.serviceSM.sla.SlaService
import com.norvivel.schoolmanagerteacher.services.serviceSM.sla.TicketService
import com.norvivel.schoolmanagerteacher.services.serviceSM.uploadFile.UploadFileService
import com.norvivel.schoolmanagerteacher.services.serviceThirdparty.TimeApiService

/**
 * Holds the context for its whole lifetime and hands that same reference to each service it
 * creates. An Activity context passed here is therefore kept by every service built from it.
 */
class ServicesWS(
    val context: Context,
) {
    /**
     * Returns a new KtorClient on each call rather than a shared one.
     */
    fun client(): KtorClient = KtorClient(context)
    /**
     * This SecurityService is the serviceSM one; securityCommunication and securytyEyra return
     * different security classes from other packages.
     */
    fun securityServices(): SecurityService = SecurityService(context)
    fun slaServices(): SlaService = SlaService(context)
    fun messageService(): MessageService = MessageService(context)
    /**
     * Method names do not always match the class returned. This one returns QualificationService,
     * uploadPhotoService returns UploadFileService and assistanceService returns AssisanceService,
     * so search by class when tracing a caller.
     */
    fun qualificationTicketServices(): QualificationService = QualificationService(context)
    fun ticketServices(): TicketService = TicketService(context)
    fun fireBaseService(): FireBaseService = FireBaseService(context)
    fun uploadPhotoService(): UploadFileService = UploadFileService(context)
    /**
     * The return type is inferred here and in the other methods that declare none, so changing the
     * constructor call changes the type callers receive.
     */
    fun timeAPiService() = TimeApiService(context)
    fun statesService(): StatesService = StatesService(context)
    fun subjectGradeService(): SubjectGradeService = SubjectGradeService(context)
    fun teacherService(): TeacherService = TeacherService(context)
    fun teacherTeachesService(): TeacherTeachesService = TeacherTeachesService(context)
    fun alumnService(): AlumnService = AlumnService(context)
    fun assistanceService(): AssisanceService = AssisanceService(context)
    fun employeeService(): EmployeeService = EmployeeService(context)
    fun weighingService(): WeighingService = WeighingService(context)
    fun evaluationCriteriaService(): EvaluationCriteriaService = EvaluationCriteriaService(context)
    /**
     * organization, vacationEmployee and documentInstitutional return OrganizationService,
     * VacationEmployeeService and InstitutionalDocumentService.
     */
    fun organization(): OrganizationService = OrganizationService(context)
    fun vacationEmployee(): VacationEmployeeService = VacationEmployeeService(context)
    fun documentInstitutional() = InstitutionalDocumentService(context)
    fun academicChargeService(): AcademicChargeService = AcademicChargeService(context)
    /**
     * These five build the serviceCommunicationSM clients: security plus the category post, post,
     * post commentary and post mood services.
     */
    fun securityCommunication() = SecurityCommunicationService(context)
    fun categoryPostCommunication() = CategoryPostService(context)
    fun postServiceCommunication() = PostService(context)
    fun postCommentaryServiceCommunication() = PostCommentaryService(context)
    fun postMoodServiceCommunication() = PostMoodService(context)
    fun periodService() = PeriodService(context)
    fun academicService() = AcademicService(context)
    fun academicDegreeService() = AcademicdegreeService(context)
    fun academicGroupService() = AcademicGroupService(context)
    fun schoolCycleService() = SchoolCycleService(context)
    fun schoolGradeService() = SchoolGradeService(context)
    fun campusService() = CampusService(context)
    fun comunicationService() = CommunicationService(context)
    /**
     * Returns SecurityEyraService from serviceEryraSM, the same package group as
     * DeliveryAlumnService below.
     */
    fun securytyEyra() = SecurityEyraService(context)
    fun employeeWorkScheduleService() = EmployeeWorkScheduleService(context)
    fun configurationService(): ConfigurationService = ConfigurationService(context)
    fun fieldFormativeObservationService(): FieldFormativeObservationService = FieldFormativeObservationService(context)
    fun deliveryAlumnService(): DeliveryAlumnService = DeliveryAlumnService(context)
    /**
     * Named without the Service suffix, but like the other factories it returns a new
     * CaptureObservationUnityService built with the stored context.
     */
    fun captureObservationUnity() = CaptureObservationUnityService(context)
}

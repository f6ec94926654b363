package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * DeleteSubjectGrade defaults to false, and the weighing lines start as an empty list.
 */
data class AddWeighingRequest(var IdWeighing : String = "",
                              var DeleteSubjectGrade : Boolean = false,
                              var ListWeighingLine : MutableList<CreateWeighingLineRequest> = arrayListOf())

/*
 * Bundles a weighing id, a delete flag that defaults to false, and a list of weighing lines, with
 * every argument optional.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class AddWeighingRequest(var idWeighing : String = "",
                              var deleteSubjectGrade : Boolean = false,
                              var listWeighingLine : MutableList<CreateWeighingLineRequest> = arrayListOf())

/*
 * Carries one category, its name and color, and the classifications under it, on top of inherited
 * audit fields.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class CategoryResponse: AuditBaseCoreResponse() {
    var idCategory:String = ""
    var categoryName:String = ""
    var categoryColor:String = ""

    var listClassification: List<ClassificationResponse> =  ArrayList()
}

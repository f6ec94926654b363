/*
 * Carries one classification with its category id and its SLA policy, given both as an id string
 * and as an optional nested object.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class ClassificationResponse: AuditBaseCoreResponse() {
    var slaPolicy:SlaPolicyResponse? = null
    var idClassification:String = ""
    var classificationName:String = ""
    var slaPolicyId:String = ""
    var categoryId:String = ""
}

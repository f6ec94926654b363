package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class ClassificationResponse: AuditBaseCoreResponse() {
    /**
     * Nullable, unlike the id strings below, which start empty instead of null.
     */
    var SlaPolicy:SlaPolicyResponse? = null
    var IdClassification:String = ""
    var ClassificationName:String = ""
    var SlaPolicyId:String = ""
    var CategoryId:String = ""
}

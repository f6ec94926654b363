/*
 * Pairs a family relationship id with its name, both defaulting to empty text.
 */
package com.norvivel.schoolmanagerteacher.services.response.alumn

class AlumnFamilyRelationshipResponse {

    var idFamilyRelationship = ""
    var name = ""

}

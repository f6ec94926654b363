/*
 * Holds one institution document's record, with every field defaulting to an empty string, and
 * builds grouping keys by joining its ids.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.document

data class DocumentInstitutionAdapterModel(
    var idInstitution: String = "",
    var nameInstitution: String = "",
    var idCampus: String = "",
    var nameCampus: String = "",
    var idAcademicDegree: String = "",
    var description: String = "",
    var nameDegree: String = "",
    var name: String = "",
    var urlFile: String = "",
    var mime: String = "",
    var descriptionAddress: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var reference: String = ""
) {
    /**
     * Ids are joined with no separator: "I1", "C2" and "D3" give "I1C2D3".
     */
    val groupByDegree: String
        get() = idInstitution.plus(idCampus).plus(idAcademicDegree)


    /**
     * Leaves out the degree id, so all degrees of one campus share this key.
     */
    val groupByCampus: String
        get() = idInstitution.plus(idCampus)

}

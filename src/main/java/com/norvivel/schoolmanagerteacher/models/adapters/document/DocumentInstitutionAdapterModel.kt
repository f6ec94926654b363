package com.norvivel.schoolmanagerteacher.models.adapters.document

data class DocumentInstitutionAdapterModel(
    var IdInstitution: String = "",
    var NameInstitution: String = "",
    var IdCampus: String = "",
    var NameCampus: String = "",
    var IdAcademicDegree: String = "",
    var Description: String = "",
    var NameDegree: String = "",
    var Name: String = "",
    var UrlFile: String = "",
    var Mime: String = "",
    var DescriptionAddress: String = "",
    var Latitude: String = "",
    var Longitude: String = "",
    var Reference: String = ""
) {
    /**
     * Joins the three IDs without a separator, e.g. "1", "2", "3" gives "123"; recomputed on every
     * read and excluded from equals.
     */
    val groupByDegree: String
        get() = IdInstitution.plus(IdCampus).plus(IdAcademicDegree)


    /**
     * Always a prefix of groupByDegree.
     */
    val groupByCampus: String
        get() = IdInstitution.plus(IdCampus)

}

/*
 * Describes one file entry, linked to a school document through idMySchoolDocument; every field
 * defaults to an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class GaleryFilesResponse(
    var idGaleryFile: String = "",
    var idMySchoolDocument: String = "",
    var urlDocument: String = "",
    var documentBase: String = "",
    var path: String = "",
)

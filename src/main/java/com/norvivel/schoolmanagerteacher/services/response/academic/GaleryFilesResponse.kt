package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * All fields default to empty strings, so an unset value reads as "" rather than null.
 */
data class GaleryFilesResponse(
    var IdGaleryFile: String = "",
    var IdMySchoolDocument: String = "",
    var UrlDocument: String = "",
    var DocumentBase: String = "",
    var Path: String = "",
)

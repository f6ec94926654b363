package com.norvivel.schoolmanagerteacher.models.adapters.vacation

/**
 * Every field defaults to an empty string, which also gives a no-argument constructor.
 */
data class VacationAdapterModel(
    var TypeRequest: String = "",
    var PeriodVacation: String = "",
    var Status: String = "",
    var AuthorizationName: String = "",
    var AuthorizationAvatar: String = "",
    var Comment: String = "",
    var ModificationDate: String = ""
)

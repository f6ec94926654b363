/*
 * Holds the mutable state of one extraordinary grade entry. Every property has a default, so an
 * empty instance can be built and filled in later; only date and value can be null, and both start
 * as null.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class ExtraordinaryAdapterModel (
    var id: String = "",
    var idSubjectGrade: String ="",
    var title: String ="",
    var subjectGrade: Float = 0F,
    var date: String? = null,
    var opportunity: Int = 0,
    var value: Float? = null,
    var isEditable: Boolean = false,
    var showCancel: Boolean = false,
    var isSaved: Boolean = false,
    var isEnabled: Boolean = true,
    var baseRating: Float = 0F
)

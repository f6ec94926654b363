package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * Value and Date default to null, so unset differs from zero; IsEnabled alone starts true.
 */
data class ExtraordinaryAdapterModel (
    var Id: String = "",
    var IdSubjectGrade: String ="",
    var Title: String ="",
    var SubjectGrade: Float = 0F,
    var Date: String? = null,
    var Opportunity: Int = 0,
    var Value: Float? = null,
    var IsEditable: Boolean = false,
    var ShowCancel: Boolean = false,
    var IsSaved: Boolean = false,
    var IsEnabled: Boolean = true,
    var BaseRating: Float = 0F
)

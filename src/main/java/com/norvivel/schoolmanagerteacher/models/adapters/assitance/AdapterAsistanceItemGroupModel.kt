/*
 * Holds the data for one grouped item: a nullable subList of status items, a list of InsigniaModel
 * entries, a selected index and several flags.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.assitance

import com.norvivel.schoolmanagerteacher.models.adapters.insignia.InsigniaModel

/**
 * As an open class rather than a data class, it gets no generated equals, hashCode or copy, so two
 * instances with equal fields still compare unequal. Each instance gets its own empty
 * insigniaList; defaulter and defaulterConfig are nullable yet start at false, while
 * colorTextCustomize starts at null.
 */
open class AdapterAsistanceItemGroupModel (
                                     var id:String = "",
                                     var title:String = "",
                                     var subList: MutableList<AdapterStatusAsistanceItemModel>? = null,
                                     var value: String = "",
                                     var avatar: String = "",
                                     var indexSelected: Int = 0,
                                     var isSaved: Boolean = false,
                                     var hideImgEvent: Boolean = false,
                                     var insigniaList: MutableList<InsigniaModel> = mutableListOf(),
                                     var missingCapture: Boolean = false,
                                     var showCheck: Boolean = false,
                                     var check: Boolean = false,
                                     var colorTextCustomize: Int? = null,
                                     var sizeText: Float = 0f,
                                     var defaulter: Boolean? = false,
                                     var defaulterConfig: Boolean? = false,
                                     var idAcademicCharge: String = "",
                                     var haveObservation: Boolean = false
)

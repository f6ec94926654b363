package com.norvivel.schoolmanagerteacher.models.adapters.assitance

import com.norvivel.schoolmanagerteacher.models.adapters.insignia.InsigniaModel

/**
 * An open class rather than a data class, so two instances are equal only when they are the same
 * object. The InsigniaList default gives each instance its own new list. Defaulter and
 * DefaulterConfig are nullable, so null is a third state apart from false.
 */
open class AdapterAsistanceItemGroupModel (
                                     var Id:String = "",
                                     var Title:String = "",
                                     var SubList: MutableList<AdapterStatusAsistanceItemModel>? = null,
                                     var Value: String = "",
                                     var Avatar: String = "",
                                     var indexSelected: Int = 0,
                                     var isSaved: Boolean = false,
                                     var HideImgEvent: Boolean = false,
                                     var InsigniaList: MutableList<InsigniaModel> = mutableListOf(),
                                     var MissingCapture: Boolean = false,
                                     var ShowCheck: Boolean = false,
                                     var Check: Boolean = false,
                                     var ColorTextCustomize: Int? = null,
                                     var SizeText: Float = 0f,
                                     var Defaulter: Boolean? = false,
                                     var DefaulterConfig: Boolean? = false,
                                     var IdAcademicCharge: String = "",
                                     var HaveObservation: Boolean = false
)

/*
 * Holds a title, an assistance text and a selected index, compared by value as a data class.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.assitance

data class AssistanceDetailItemModel (var title:String = "", var assistanceText: String = "", var indexSelected: Int = 0)

/*
 * Holds one status option; as an open non-data class, equality compares references.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.assitance

open class AdapterStatusAsistanceItemModel(var id:String = "", var title: String = "", var position: Int = 0, var color:String = "", var idAlumn: String = "")

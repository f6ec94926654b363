package com.norvivel.schoolmanagerteacher.models.adapters.assitance

/**
 * An open class without data, so instances compare by identity, not by field values.
 */
open class AdapterStatusAsistanceItemModel(var Id:String = "", var Title: String = "", var Position: Int = 0, var Color:String = "", var IdAlumn: String = "")

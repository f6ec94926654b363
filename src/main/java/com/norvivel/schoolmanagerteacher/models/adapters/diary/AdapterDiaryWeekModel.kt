/*
 * Holds one diary entry for a calendar day as plain mutable properties, with dates, times and
 * identifiers kept as strings and status as boolean flags; every parameter has a default, so an
 * instance can be built empty and filled in later.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.diary

/**
 * Not a data class, so two instances are equal only when they are the same object.
 */
class AdapterDiaryWeekModel (var dayOfWeek: Int = 0, var day: Int = 0, var month: Int = 0,
                             var year: Int = 0, var title: String = "", var type: String = "",
                             var value: String = "", var startDate: String = "", var endDate: String = "",
                             var hourStr: String = "", var timeZone: String = "", var employeeId: String = "",
                             var automaticCheckOut: Boolean = false, var noWorking: Boolean = false, var colorHex: String = "",
                             var rangeTimeValid: Boolean = false, var initTime: Boolean = false, var lastTime: Boolean = false,
                             var initWait: Boolean = false, var checkList: Boolean = false, var checkAssistance: Boolean = false,
                             var checkExitAssistance: Boolean = false, var checkListSuccess: Boolean = false, var dayNow: Boolean = false,
                             var jsonTeacherTeach: String = ""
)

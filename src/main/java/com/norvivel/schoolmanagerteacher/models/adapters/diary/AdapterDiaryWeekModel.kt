package com.norvivel.schoolmanagerteacher.models.adapters.diary

/**
 * Every parameter has a default, so this can be built with no arguments. As a plain class, two
 * instances with equal fields are still unequal. Dates, hours and time zone are kept as unparsed
 * strings.
 */
class AdapterDiaryWeekModel (var DayOfWeek: Int = 0, var Day: Int = 0, var Month: Int = 0,
                             var Year: Int = 0, var Title: String = "", var Type: String = "",
                             var Value: String = "", var StartDate: String = "", var EndDate: String = "",
                             var HourStr: String = "", var TimeZone: String = "", var EmployeeId: String = "",
                             var AutomaticCheckOut: Boolean = false, var NoWorking: Boolean = false, var ColorHex: String = "",
                             var rangeTimeValid: Boolean = false, var InitTime: Boolean = false, var LastTime: Boolean = false,
                             var InitWait: Boolean = false, var checkList: Boolean = false, var CheckAssistance: Boolean = false,
                             var CheckExitAssistance: Boolean = false, var checkListSuccess: Boolean = false, var dayNow: Boolean = false,
                             var JsonTeacherTeach: String = ""
)

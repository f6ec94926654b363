/*
 * Groups a mutable list of diary entries under one day number and title.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.diary

class AdapterWorkScheduleModel{
    var day: Int = 0
    var title: String = ""
    var listDiary   : MutableList<AdapterDiaryWeekModel> = ArrayList()
}

package com.norvivel.schoolmanagerteacher.models.adapters.diary

class AdapterWorkScheduleModel{
    var Day: Int = 0
    var Title: String = ""
    /**
     * Starts empty rather than null, so entries can be added without a check.
     */
    var ListDiary   : MutableList<AdapterDiaryWeekModel> = ArrayList()
}

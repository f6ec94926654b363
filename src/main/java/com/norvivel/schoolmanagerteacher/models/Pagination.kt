package com.norvivel.schoolmanagerteacher.models

class Pagination {
    var Current: String
    var PerPager: String
    var TotalPage: String
    var FirtsLoad:Boolean

    constructor(
        Current: String = "0",
        PerPager: String = "10",
        TotalPage:String="1",

        FirtsLoad:Boolean=true){
        this.Current = Current
        this.PerPager = PerPager
        this.TotalPage =TotalPage
        this.FirtsLoad=FirtsLoad
    }
    /**
     * The getter always recomputes from Current and TotalPage, so a value assigned through the
     * setter is never returned.
     */
    var LoadMoreData: Boolean = false
        get() {
            // Throws NumberFormatException if Current or TotalPage is not an integer string.
            val CurrenInt = Integer.parseInt(this!!.Current)
            val TotalPageInt = Integer.parseInt(this!!.TotalPage)

            if(CurrenInt < TotalPageInt){
                return  true
            }
            return false
        }
    set(value) {field = value}

    /**
     * Example: Current "3", TotalPage "5" gives "4"; at Current "5" it stays "5".
     */
    var getNextPage: String = ""
        get() {
            val CurrenInt = Integer.parseInt(this!!.Current)
            val TotalPageInt = Integer.parseInt(this!!.TotalPage)

            if(CurrenInt < TotalPageInt){
                return ( CurrenInt + 1).toString()
            }
            return (CurrenInt).toString()
        }
        set(value) {field = value}
}

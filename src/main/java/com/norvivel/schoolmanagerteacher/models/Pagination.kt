/*
 * Keeps paging state as numeric strings and works out on each read whether another page exists and
 * which page to request next.
 */
package com.norvivel.schoolmanagerteacher.models

class Pagination {
    var current: String
    var perPager: String
    var totalPage: String
    var firtsLoad:Boolean

    constructor(
        Current: String = "0",
        PerPager: String = "10",
        TotalPage:String="1",

        FirtsLoad:Boolean=true){
        this.current = Current
        this.perPager = PerPager
        this.totalPage =TotalPage
        this.firtsLoad=FirtsLoad
    }
    var loadMoreData: Boolean = false
        get() {
            // parseInt throws NumberFormatException if current or totalPage is not a plain
            // integer.
            val currenInt = Integer.parseInt(this!!.current)
            val totalPageInt = Integer.parseInt(this!!.totalPage)

            if(currenInt < totalPageInt){
                return  true
            }
            return false
        }
    set(value) {field = value}

    /**
     * The getter ignores the stored field. For example, current "2" and totalPage "3" give "3",
     * while current "3" gives "3" again.
     */
    var getNextPage: String = ""
        get() {
            val currenInt = Integer.parseInt(this!!.current)
            val totalPageInt = Integer.parseInt(this!!.totalPage)

            if(currenInt < totalPageInt){
                return ( currenInt + 1).toString()
            }
            return (currenInt).toString()
        }
        set(value) {field = value}
}

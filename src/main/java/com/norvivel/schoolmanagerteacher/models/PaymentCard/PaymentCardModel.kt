package com.norvivel.schoolmanagerteacher.models.PaymentCard

/**
 * Repeats AddressCardModel's field names as flat parameters rather than inheriting them; IsDebit
 * defaults to true.
 */
class PaymentCardModel (
    var Id:String="",
    var Name:String="",
    var CardNumber:String="",
    var Month:String="",
    var Year:String="",
    var IsDefault : Boolean = false,
    var IdAddress: String ="",
    var City:String = "",
    var State:String = "",
    var Country:String="",
    var PostalCode:String="",
    var Street:String="",
    var StreetCrosses:String="",
    var IntNumber:String="",
    var OutNumber:String="",
    var  IsDebit:Boolean=true,
    var IdUser :String=""
)

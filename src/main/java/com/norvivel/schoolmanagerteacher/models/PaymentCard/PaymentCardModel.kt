package com.norvivel.schoolmanagerteacher.models.PaymentCard

/**
 * Holds one payment card, with its address fields flattened into the same constructor. Every value
 * has a default, so callers can pass any subset by name. isDebit defaults to true and isDefault to
 * false.
 */
class PaymentCardModel (
    var id:String="",
    var name:String="",
    var cardNumber:String="",
    var month:String="",
    var year:String="",
    var isDefault : Boolean = false,
    var idAddress: String ="",
    var city:String = "",
    var state:String = "",
    var country:String="",
    var postalCode:String="",
    var street:String="",
    var streetCrosses:String="",
    var intNumber:String="",
    var outNumber:String="",
    var  isDebit:Boolean=true,
    var idUser :String=""
)

package com.norvivel.schoolmanagerteacher.models.PaymentCard

/**
 * Open for subclassing; every field starts as an empty string.
 */
open class AddressCardModel {
    var IdAddress = ""
    var City = ""
    var State = ""
    var Country = ""
    var PostalCode = ""
    var Street = ""
    var StreetCrosses = ""
    var IntNumber = ""
    var OutNumber  = ""
}

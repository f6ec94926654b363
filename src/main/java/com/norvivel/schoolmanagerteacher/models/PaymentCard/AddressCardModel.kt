package com.norvivel.schoolmanagerteacher.models.PaymentCard

/**
 * Open, mutable holder for a card's address, with every field starting as an empty string.
 */
open class AddressCardModel {
    var idAddress = ""
    var city = ""
    var state = ""
    var country = ""
    var postalCode = ""
    var street = ""
    var streetCrosses = ""
    var intNumber = ""
    var outNumber  = ""
}

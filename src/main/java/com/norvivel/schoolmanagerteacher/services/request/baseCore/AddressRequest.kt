/*
 * Holds an address payload: the init block copies each constructor parameter into a mutable
 * property, which starts empty and can be reassigned later.
 */
package com.norvivel.schoolmanagerteacher.services.request.baseCore

/**
 * IdAddress, IdUserCreation and IdUserModification default to empty strings, so a new address can
 * be built by passing just the seven location fields.
 */
class AddressRequest (
    IdAddress: String = "",
    City: String,
    State: String,
    Country: String,
    PostalCode: String,
    Street: String,
    StreetCrosses: String,
    IntNumber: String,
    OutNumber: String,
    IdUserCreation: String = "",
    IdUserModification: String = ""
){
    var idAddress : String = ""
    var city : String = ""
    var state : String = ""
    var country : String = ""
    var postalCode : String = ""
    var street : String = ""
    var streetCrosses : String = ""
    var intNumber : String = ""
    var outNumber : String = ""
    var idUserCreation : String = ""
    var idUserModification : String = ""
    init {
        this.idAddress = IdAddress
        this.city = City
        this.state = State
        this.country = Country
        this.postalCode = PostalCode
        this.street = Street
        this.streetCrosses = StreetCrosses
        this.intNumber = IntNumber
        this.outNumber = OutNumber
        this.idUserCreation = IdUserCreation
        this.idUserModification = IdUserModification
    }
}

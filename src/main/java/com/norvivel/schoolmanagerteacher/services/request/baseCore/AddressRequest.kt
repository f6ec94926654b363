package com.norvivel.schoolmanagerteacher.services.request.baseCore

/**
 * Plain constructor parameters (no val or var) shadow the same-named properties below. IdAddress,
 * IdUserCreation and IdUserModification default to "" so callers may omit them.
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
    var IdAddress : String = ""
    var City : String = ""
    var State : String = ""
    var Country : String = ""
    var PostalCode : String = ""
    var Street : String = ""
    var StreetCrosses : String = ""
    var IntNumber : String = ""
    var OutNumber : String = ""
    var IdUserCreation : String = ""
    var IdUserModification : String = ""
    /**
     * Property initializers run first, then this block overwrites each "" with the argument.
     * Without these copies every field would stay "".
     */
    init {
        this.IdAddress = IdAddress
        this.City = City
        this.State = State
        this.Country = Country
        this.PostalCode = PostalCode
        this.Street = Street
        this.StreetCrosses = StreetCrosses
        this.IntNumber = IntNumber
        this.OutNumber = OutNumber
        this.IdUserCreation = IdUserCreation
        this.IdUserModification = IdUserModification
    }
}

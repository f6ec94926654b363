package com.norvivel.schoolmanagerteacher.services.response.address

class AddressResponse {
    var idAddress = ""
    var city = ""
    var state = ""
    var country = ""
    var postalCode = ""
    var street = ""
    var streetCrosses = ""
    var intNumber = ""
    var outNumber = ""
    /**
     * The getter rebuilds the text from the parts on every read, so the field written by the
     * setter is never read back.
     */
    var getAddress: String = ""
        get() {
            // Parts go in fixed order and empty ones are skipped: Street "Elm" and City "Lyon"
            // give "Elm, Lyon".
            var address: String = ""
            if(!Street.isNullOrEmpty())
                address = "$address" + Street + ", "
            if(!OutNumber.isNullOrEmpty())
                address = address + OutNumber + ", "
            if(!IntNumber.isNullOrEmpty())
                address = address + IntNumber + ", "
            if(!StreetCrosses.isNullOrEmpty())
                address = address + StreetCrosses + ", "
            if(!PostalCode.isNullOrEmpty())
                address = address + PostalCode + ", "
            if(!City.isNullOrEmpty())
                address = address + City + ", "
            if(!State.isNullOrEmpty())
                address = address + State + ", "
            if(!Country.isNullOrEmpty())
                address = address + Country + ", "
            // No parts present: nothing to trim
            if(address.isEmpty())
                return address
            // Drop the trailing ", "
            return address.removeRange(address.length - 2, address.length)
        }
        set(value) {
            field = value
        }
}

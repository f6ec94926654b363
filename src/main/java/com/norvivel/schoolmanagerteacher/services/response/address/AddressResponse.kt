/*
 * Holds address parts as strings and, on read, formats them into one comma-separated line that
 * skips empty parts.
 */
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
     * The getter builds its result from the parts in order: street, outer number, inner number,
     * cross streets, postal code, city, state, country. For example, street "A" and city "B" with
     * the rest empty give "A, B".
     */
    var getAddress: String = ""
        get() {
            var address: String = ""
            // Only empty text is skipped here, so a part made only of spaces is still kept and
            // followed by ", ".
            if(!street.isNullOrEmpty())
                address = "$address" + street + ", "
            if(!outNumber.isNullOrEmpty())
                address = address + outNumber + ", "
            if(!intNumber.isNullOrEmpty())
                address = address + intNumber + ", "
            if(!streetCrosses.isNullOrEmpty())
                address = address + streetCrosses + ", "
            if(!postalCode.isNullOrEmpty())
                address = address + postalCode + ", "
            if(!city.isNullOrEmpty())
                address = address + city + ", "
            if(!state.isNullOrEmpty())
                address = address + state + ", "
            if(!country.isNullOrEmpty())
                address = address + country + ", "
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

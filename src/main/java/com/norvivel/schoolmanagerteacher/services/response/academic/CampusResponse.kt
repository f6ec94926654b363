/*
 * Holds a campus's name, ids, work center key, optional address and locations, plus integer
 * delivery ranges and waiting times, all mutable with empty, null or zero defaults.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.address.AddressResponse

class CampusResponse {
    var nameCampus: String = ""
    var idAddress: String = ""
    var idCampus: String = ""
    var address: AddressResponse? = null
    var workCenterKeyCampus: String = ""
    var deliveryRangeCampus: Int = 0
    var deliveryRangeHome: Int = 0
    var deliveryNoticeRangeCampus: Int = 0
    var deliveryNoticeRangeHome: Int = 0
    var locations: LocationResponse? = null
    var waitingTimeHomeDelivery: Int = 0
    var waitingTimeTopickUp: Int = 0
}

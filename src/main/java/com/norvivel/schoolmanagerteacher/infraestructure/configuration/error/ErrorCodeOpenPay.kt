package com.norvivel.schoolmanagerteacher.infraestructure.configuration.error

/**
 * Error codes of the OpenPay payment gateway (general 1xxx, storage 2xxx, cards 3xxx, account 4xxx,
 * webhooks 6xxx). ResolverMessage checks them only after its own catalogue.
 */
class ErrorCodeOpenPay {

    private val codes = setOf(
        "1000", "1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010",
        "1011", "1012", "1013", "1014", "1015", "1016", "1017", "1018", "1020",
        "2001", "2002", "2003", "2004", "2005", "2006", "2007", "2008", "2009", "2010", "2011",
        "3001", "3002", "3003", "3004", "3005", "3006", "3008", "3009", "3010", "3011", "3012",
        "3201", "3203", "3204", "3205",
        "4001",
        "6001", "6002", "6003"
    )

    fun existCode(code: String?): Boolean {
        return code != null && codes.contains(code.trim())
    }
}

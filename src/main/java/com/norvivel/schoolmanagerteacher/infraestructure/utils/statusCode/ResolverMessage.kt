/*
 * Turns a response code into a coloured notice shown through CookieBarUtil, using one of three
 * separate code tables. messageStatusCodeSM reads a backend string code. messageStatusCode reads a
 * Ktor HttpStatusCode. messageApp reads a local app string code. All three wrap the held context
 * in a new CookieBarUtil on every call, pick a danger, error or success call and a string resource
 * for the title, then return at once. So each call shows exactly one notice. The same code text
 * means different things in the backend and app tables, so callers must pick the matching method.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode

import android.app.Activity
import android.content.Context
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.error.ErrorCodeOpenPay
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toast.CookieBarUtil
import io.ktor.http.HttpStatusCode

/**
 * Keeps no state except the context. That context is used both to resolve string resources and,
 * after a cast, as the Activity that hosts the notice.
 */
class ResolverMessage(val context: Context) {

    /**
     * Valida la respuesta de la API y abre el cookie bar con el mensaje que coresponde por validación
     * @param statusCode se pasa como parameter parte del body de la respuesta, la cual debe corresponder a un catalogo de parte del backEnd
     * @param message la recomendación que viene del body de la respuesta y se tiene que mostrar en el cookieBar
     * @param description la descripción del error o catalogo
     */
    fun messageStatusCodeSM(
        statusCode: String? = null,
        message: String = "",
        description:String = "") {

        // The cast requires the held context to be an Activity. Any other Context type, such as an
        // application context, throws ClassCastException before anything is shown.
        val util = CookieBarUtil(context as Activity)

        // Runs only when the code is null or the empty string. It lets a null-reference exception
        // message override the normal handling, so the user sees a generic text instead of the raw
        // exception text.
        if(statusCode.isNullOrEmpty()){
            if(message.isNotEmpty()){
                // This is a plain substring match on the message. For example, statusCode null and
                // message "Attempt to invoke ... on a null object reference" ends here. Any other
                // message falls through to the when below.
                if(message.contains("on a null object reference")){
                    // The original message is not passed on: its slot gets the errorGenericNull
                    // text, and the code argument is empty. Only description is forwarded
                    // unchanged.
                    util.danger(context.getString(R.string.error), "", context.getString(R.string.errorGenericNull), description)
                    return
                }
            }
        }

        // Codes are matched as exact strings, so "7" or " 007" do not hit "007". An empty code is
        // not null, so it reaches the else branch. Each branch returns, so only one notice is
        // shown.
        when (statusCode){
            // A null code that did not match the null-reference text shows an error titled with
            // the generic error string. The raw message is passed through.
            null -> {
                util.error(context.getString(R.string.error),"", message, description)
                return
            }
            "000" ->{
                // Numbered codes build their title as the code, a dash separator, then the
                // resource text. For example, "007" gives "007 -" followed by the duplicatedData
                // string. From "013" onward, and for "401", the separator has a space on both
                // sides. Codes "058" and "060" return to the tighter form.
                util.danger( statusCode + " -" + context.getString(R.string.dataNotFound), statusCode, message, description)
                return
            }
            "001" ->{
                util.danger( statusCode + " -" + context.getString(R.string.nullField), statusCode, message, description)
                return
            }
            "002" ->{
                util.danger( statusCode + " -" + context.getString(R.string.dataMismatch), statusCode, message, description)
                return
            }
            "003" ->{
                util.danger( statusCode + " -" + context.getString(R.string.dataRequired), statusCode, message, description)
                return
            }
            "004" ->{
                util.danger( statusCode + " -" + context.getString(R.string.incorrectFormat),statusCode, message, description)
                return
            }
            "005" ->{
                util.danger( statusCode + " -" + context.getString(R.string.exceededLength), statusCode, message, description)
                return
            }
            "006" ->{
                util.danger( statusCode + " -" + context.getString(R.string.minimunLength), statusCode, message, description)
                return
            }
            "007" ->{
                util.danger( statusCode + " -" + context.getString(R.string.duplicatedData), statusCode, message, description)
                return
            }
            "008" ->{
                // "008" reuses the same dataNotFound title as "000". Only the code prefix tells
                // the two apart on screen.
                util.danger( statusCode + " -" + context.getString(R.string.dataNotFound), statusCode, message, description)
                return
            }
            "009" ->{
                util.danger( statusCode + " -" + context.getString(R.string.primaryKey), statusCode, message, description)
                return
            }
            "010" ->{
                // Codes that use error instead of danger here include 010, 015, 019, 023 to 027,
                // 030, 031 and 035. The rest of the numbered codes use danger, apart from "999",
                // which uses success.
                util.error( statusCode + " -" + context.getString(R.string.errorDatabase), statusCode, message, description)
                return
            }
            "011" ->{
                util.danger( statusCode + " -" + context.getString(R.string.emptyDataRequest), statusCode, message, description)
                return
            }
            "012" ->{
                util.danger( statusCode + " -" + context.getString(R.string.dateRangeError), statusCode, message, description)
                return
            }
            "013" ->{
                util.danger( statusCode + " - " + context.getString(R.string.invalidNumber), statusCode, message, description)
                return
            }
            "014" ->{
                util.danger( statusCode + " - " + context.getString(R.string.existingData), statusCode, message, description)
                return
            }
            "015" ->{
                util.error( statusCode + " - " + context.getString(R.string.transactionError), statusCode, message, description)
                return
            }
            "016" ->{
                util.danger( statusCode + " - " + context.getString(R.string.notEnoughData), statusCode, message, description)
                return
            }
            "017" ->{
                util.danger( statusCode + " - " + context.getString(R.string.parameterNoRequired), statusCode, message, description)
                return
            }
            "018" ->{
                util.danger( statusCode + " - " + context.getString(R.string.existingRecord), statusCode, message, description)
                return
            }
            "019" ->{
                util.error( statusCode + " - " + context.getString(R.string.configurationError), statusCode, message, description)
                return
            }
            "020" ->{
                util.danger( statusCode + " - " + context.getString(R.string.dataRecordsFull), statusCode, message, description)
                return
            }
            "021" ->{
                util.danger( statusCode + " - " + context.getString(R.string.overlappedHours), statusCode, message, description)
                return
            }
            "022" ->{
                util.danger( statusCode + " - " + context.getString(R.string.miscalculationError), statusCode, message, description)
                return
            }
            "023" ->{
                util.error( statusCode + " - " + context.getString(R.string.dateIntervalError), statusCode, message, description)

                return
            }
            "024" ->{
                util.error( statusCode + " - " + context.getString(R.string.xmlCfdiSealingError), statusCode, message, description)
                return
            }
            "025" ->{
                util.error( statusCode + " - " + context.getString(R.string.xmlScriptProcess), statusCode, message, description)
                return
            }
            "026" ->{
                util.error( statusCode + " - " + context.getString(R.string.xmlPackProviderError), statusCode, message, description)
                return
            }
            "027" ->{
                util.error( statusCode + " - " + context.getString(R.string.xmlDigitalFiscalStampError), statusCode, message, description)
                return
            }
            "028" ->{
                util.danger( statusCode + " - " + context.getString(R.string.xmlAmountsExceeded), statusCode, message, description)
                return
            }
            "029" ->{
                util.danger( statusCode + " - " + context.getString(R.string.xmlAmountsNegative), statusCode, message, description)
                return
            }
            "030" ->{
                util.error( statusCode + " - " + context.getString(R.string.xmlTimeElapsed), statusCode, message, description)
                return
            }
            "031" ->{
                util.error( statusCode + " - " + context.getString(R.string.soapClientError), statusCode, message, description)
                return
            }
            "032" ->{
                util.danger( statusCode + " - " + context.getString(R.string.codeIsExpired), statusCode, message, description)
                return
            }
            "033" ->{
                util.danger( statusCode + " - " + context.getString(R.string.timeisExpired), statusCode, message, description)
                return
            }
            "034" ->{
                util.danger( statusCode + " - " + context.getString(R.string.codeIsInUse), statusCode, message, description)
                return
            }
            "035" ->{
                util.error( statusCode + " - " + context.getString(R.string.sendFailed), statusCode, message, description)
                return
            }
            "036" ->{
                util.danger( statusCode + " - " + context.getString(R.string.notAvailable), statusCode, message, description)
                return
            }
            "058" ->{
                util.danger( statusCode + " -" + context.getString(R.string.academicChargeStatus), statusCode, message, description)
                return
            }
            "060" ->{
                util.danger( statusCode + " -" + context.getString(R.string.finishedUnit), statusCode, message, description)
                return
            }
            "401" ->{
                util.danger( statusCode + " - " + context.getString(R.string.unauthorized), statusCode, message, description)
                return
            }
            "404" ->{
                // "404" is the only numbered code whose title has no code prefix. The code is
                // still passed as the second argument.
                util.danger( context.getString(R.string.not_found), statusCode, message, description)
                return
            }
            "999" ->{

                // "999" is the only backend code treated as success. Its title is
                // completeSuccessfully, and message and description are forwarded like the other
                // branches.
                val child = context.getString(R.string.completeSuccessfully)
                util.success(child, statusCode, message, description)
                return
            }
            else -> {
                // Any unlisted code, including the empty string, is first checked against the
                // ErrorCodeOpenPay catalogue. A match builds a title of the form code, " - ", then
                // the openPayError text.
                if(ErrorCodeOpenPay().existCode(statusCode)){
                    util.error( statusCode + " - " + context.getString(R.string.openPayError), statusCode, message, description)
                    return
                }

                // Codes found in neither table end here with the generic error title. The code,
                // message and description are still forwarded.
                util.error(context.getString(R.string.error), statusCode, message, description)
                return
            }

        }

    }

    /**
     * Valida el código de respuesta http de la Api y abre un cookie Bar con el mensaje correspondiente
     * @param statusCode código de respuesta http de la Api
     */
    fun messageStatusCode(
        statusCode: HttpStatusCode? = null
    ) {

        // This method has the same Activity requirement on the context as messageStatusCodeSM. It
        // takes no message or description, so each notice carries only a title.
        val util = CookieBarUtil(context as Activity)

        // Only three statuses are told apart. A null argument, and any status other than OK,
        // NotFound or Conflict, falls to the generic error. For example, 201 Created or 500 both
        // show the plain error title.
        when (statusCode) {
            HttpStatusCode.OK -> {
                util.success(context.getString(R.string.successful))
                return
            }
            HttpStatusCode.NotFound -> {
                // value is the numeric HTTP code. NotFound yields the title "404 - " followed by
                // the dataNotFound text.
                util.danger( statusCode.value.toString() + " - " + context.getString(R.string.dataNotFound))
                return
            }
            HttpStatusCode.Conflict -> {
                // Conflict follows the same pattern and yields "409 - " followed by the conflic
                // text.
                util.danger( statusCode.value.toString() + " - " + context.getString(R.string.conflic))
                return
            }
            else -> {
                // Unlike the other branches, this title has no numeric prefix.
                util.error(context.getString(R.string.error))
                return
            }
        }
    }

    /**
     * Valida la respuesta de la API y abre el cookie bar con el mensaje que coresponde por validación
     * @param statusCode se pasa como parameter parte del body de la respuesta, la cual debe corresponder a un catalogo local
     * @param message la recomendación que viene del body de la respuesta y se tiene que mostrar en el cookieBar
     * @param description la descripción del error o catalogo
     */
    fun messageApp(
        statusCode: String? = null,
        message: String = "",
        description:String = "") {

        // This method shares the cast requirement with the other two. Its codes come from a local
        // app table, so "001" here is unrelated to "001" in messageStatusCodeSM.
        val util = CookieBarUtil(context as Activity)



        // Titles in this table are only the resource text, with no code prefix. The code is still
        // passed as the second argument, and every branch returns after its one notice.
        when (statusCode){
            null -> {
                // A null code shows only the generic error title. Any message or description the
                // caller supplied is dropped.
                util.error(context.getString(R.string.error))
                return
            }
            "001" ->{
                util.danger(context.getString(R.string.filePermissionLimit), statusCode, message, description)
                return
            }
            "002" ->{
                util.danger(context.getString(R.string.filePermission), statusCode, message, description)
                return
            }
            "003" ->{
                util.danger(context.getString(R.string.outRange), statusCode, message, description)
                return
            }
            "004" ->{
                util.danger(context.getString(R.string.alreadyCard), statusCode, message, description)
                return
            }
            "005" ->{
                util.danger(context.getString(R.string.usernamePasswordIncorrect), statusCode, message, description)
                return
            }
            "006" ->{
                util.danger(context.getString(R.string.gpsNetWorkDisabled), statusCode, message, description)
                return
            }
            "007" ->{
                util.danger(context.getString(R.string.networkDisabled), statusCode, message, description)
                return
            }
            "008" ->{
                util.danger(context.getString(R.string.gpsDisable), statusCode, message, description)
                return
            }
            "009" ->{
                // "009" and "016" are the only success outcomes in the app table. Every other
                // listed code shows danger.
                util.success(context.getString(R.string.couponApplicated), statusCode, message, description)
                return
            }
            "010" ->{
                util.danger(context.getString(R.string.couponNotApplicated), statusCode, message, description)
                return
            }
            "011" ->{
                util.danger(context.getString(R.string.dataInvoiceRequired), statusCode, message, description)
                return
            }
            "012" ->{
                util.danger(context.getString(R.string.outRangeTime), statusCode, message, description)
                return
            }
            "013" ->{
                util.danger(context.getString(R.string.checkExpired), statusCode, message, description)
                return
            }
            "014" ->{
                util.danger(context.getString(R.string.placeNotAuthorized), statusCode, message, description)
                return
            }
            "015" ->{
                util.danger(context.getString(R.string.scheduleNotAvailable), statusCode, message, description)
                return
            }
            "016" ->{
                util.success(context.getString(R.string.registrationSuccessful), statusCode, message, description)
                return
            }
            "017" ->{
                util.danger(context.getString(R.string.unityNotFinalized), statusCode, message, description)
                return
            }
            else -> {
                // Unknown codes are handled like null: a generic error title only. The code,
                // message and description are not shown, and no extra catalogue is consulted,
                // unlike the else branch of messageStatusCodeSM.
                util.error(context.getString(R.string.error))
                return
            }

        }




    }


}

/*
 * Sends HTTP requests for the app through Ktor's CIO engine and packs each outcome into a
 * ClientResponse holding status, numeric code, body text, message or error. Request headers come
 * from one shared map that a preset fills from stored preferences. The session preset runs at
 * construction, and the communication or Eyra preset must be called before a request to switch to
 * that header set. Every request method builds a fresh client with a 120-second request timeout
 * and the platform's default trust manager, then closes it in finally. The generic helpers
 * serialize a payload with the app's Gson and run a chosen request method on Dispatchers.IO.
 */
package com.norvivel.schoolmanagerteacher.services.client

import android.content.Context
import android.util.Log

import com.google.gson.JsonSyntaxException
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

import java.io.IOException
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance holds one header set at a time; every request reassigns the shared client field, so
 * each call works on its own client object.
 */
@Suppress("UNCHECKED_CAST")
class KtorClient(val context: Context) {
    /**
     * Assigned at the start of each request method and closed in its finally block, so between
     * calls it holds a closed client; reading it before any request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var client: HttpClient
    /**
     * Headers sent by get, post, put and Delete; each key maps to one value, so every header is
     * appended once. PostPush and GetCustomer do not read it.
     */
    private val headerMap: MutableMap<String, String> = HashMap()
    private var util = Utilities(context)
    init {
        // Fills the session header set, so a new instance can call the SM endpoints without first
        // picking a preset.
        addHeaderSM()
    }
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Initializing the factory with a null KeyStore makes it use the platform's default trust
        // store; first() throws NoSuchElementException if the factory yields no X509TrustManager.
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
    private fun addHeaderSM(){
        // Clearing first drops headers left by another preset or by addHeader, so a preset always
        // replaces the whole set rather than merging into it.
        headerMap.clear()
        headerMap["Accept"] = "application/json"
        // Each stored value is optional: a missing preference leaves its header out, so only
        // Accept is certain to be sent.
        util.preferences?.getPreference("SMCAMPUS")?.let {
            headerMap["Campus"] = it
        }
        util.preferences?.getPreference("SMANDROIDID")
            ?.let { headerMap["DeviceId"] = it }
        util.preferences?.getPreference("SMTIMEZONENAME")?.let {
            headerMap["TimeZone"] = it
        }
        // The token is sent with the Bearer scheme, e.g. a stored token abc becomes the header
        // Authorization: Bearer abc.
        util.preferences?.getPreference("SMTOKEN")?.let {
            headerMap["Authorization"] = "Bearer $it"
        }
    }
    /**
     * Switches the instance to the communication header set; it must run before the request it
     * should affect, because the map is read when that request is built.
     */
    fun addHeaderSMCommunication(){
        headerMap.clear()
        headerMap["Accept"] = "application/json"
        headerMap["Access-Control-Allow-Origin"] = "*"
        headerMap["Access-Control-Allow-Methods"] = "POST,GET,PUT,DELETE, OPTIONS"
        headerMap["Access-Control-Allow-Headers"] = "Authorization, Content-Type,Accept"
        // Unlike the session preset, the token and campus come from communication-specific
        // preferences, and no DeviceId or TimeZone header is sent.
        util.preferences?.getPreference("SMTOKENCOMMUNICATION")
            ?.let { headerMap["Authorization"] = "Bearer $it" }
        util.preferences?.getPreference("SMCODEINSTITUTION")
            ?.let { headerMap["Campus"] = it }
    }
    /**
     * Same shape as the communication preset but reads the Eyra token; the Campus header still
     * comes from SMCODEINSTITUTION.
     */
    fun addHeaderSMEyra(){
        headerMap.clear()
        headerMap["Accept"] = "application/json"
        headerMap["Access-Control-Allow-Origin"] = "*"
        headerMap["Access-Control-Allow-Methods"] = "POST,GET,PUT,DELETE, OPTIONS"
        headerMap["Access-Control-Allow-Headers"] = "Authorization, Content-Type,Accept"
        util.preferences?.getPreference("SMTOKENEYRA")
            ?.let { headerMap["Authorization"] = "Bearer $it" }
        util.preferences?.getPreference("SMCODEINSTITUTION")
            ?.let { headerMap["Campus"] = it }
    }
    /**
     * Adds or overwrites one header in the current set; call it after any preset, because a preset
     * clears the map and would discard it.
     */
    fun addHeader(key: String,
                  value: String){
        headerMap[key] = value
    }
    /**
     * baseUrl is a preference key, not an address: the stored base is read and wsUrl appended
     * unchanged, e.g. a stored value A/ with wsUrl b gives A/b.
     */
    fun url(baseUrl: String,
            wsUrl: String): String {
        val url = util.preferences?.getPreference(baseUrl)?.plus(wsUrl)
        if(baseUrl == "SMBASEURLSM"){
        }else if(baseUrl == "SMBASEURLCOMMUNICATION"){
        }else if(baseUrl == "SMBASEURLEYRA"){
        }
        // When the preference is missing, url is null, and toString on a null String? yields the
        // text null, so the caller always receives a String.
        return url.toString()
    }
    suspend fun get(url: String): ClientResponse {
        // When the configuration check reports false, the method returns a response with only
        // error set and creates no client; the !! throws NullPointerException if the check returns
        // null.
        if(!util.verifyConfiguration{}!!){
            val apiResponse = ClientResponse()
            apiResponse.error = "No hay conexión a Internet"
            return apiResponse
        }
        // A new client is built per call, so the 120000 ms (two-minute) request timeout and the
        // trust manager are applied afresh each time.
        this.client = HttpClient(CIO){
            install(HttpTimeout){
                requestTimeoutMillis = 120000
            }
            engine{
                https{
                    trustManager = defaultTrustManager()
                }
            }
        }
        val apiResponse = ClientResponse()
        try{
            // Header values are copied from headerMap when the request is built, so whichever
            // preset is active at that moment decides what is sent.
            val response: HttpResponse = client.get(url) {
                headers{
                    headerMap.forEach { (key, value) ->
                        append(key,value)
                    }
                }
            }
            apiResponse.status = response.status
            apiResponse.code = response.status.value
            apiResponse.result = response.bodyAsText()
        }catch (e: ClientRequestException){
            // ClientRequestException carries the 4xx response, so status, code and body are still
            // filled from it, plus the exception message. Any other exception propagates to the
            // caller after finally closes the client.
            apiResponse.status = e.response.status
            apiResponse.message = e.message
            apiResponse.code = e.response.status.value
            apiResponse.result = e.response.bodyAsText()
        }finally {
            client.close()
        }
        return apiResponse
    }

    /**
     * Same flow as get, with requestJson sent verbatim as an application/json body; the string is
     * not checked here.
     */
    suspend fun post(url: String,
                     requestJson: String): ClientResponse {
        if(!util.verifyConfiguration{}!!){
            val apiResponse = ClientResponse()
            apiResponse.error = "No hay conexión a Internet"
            return apiResponse
        }
        this.client = HttpClient(CIO){
            install(HttpTimeout){
                requestTimeoutMillis = 120000
            }
            engine{
                https{
                    trustManager = defaultTrustManager()
                }
            }
        }
        val apiResponse = ClientResponse()
        try{
            val response: HttpResponse = client.post(url){
                headers{
                    headerMap.forEach { (key, value) ->
                        append(key,value)
                    }
                }
                setBody(TextContent(requestJson,ContentType.Application.Json))
            }
            apiResponse.status = response.status
            apiResponse.code = response.status.value
            apiResponse.result = response.bodyAsText()
        }catch (e: ClientRequestException){
            apiResponse.status = e.response.status
            apiResponse.message = e.message
            apiResponse.code = e.response.status.value
            apiResponse.result = e.response.bodyAsText()
        }finally {
            client.close()
        }
        return apiResponse
    }

    /**
     * Same flow as post, using the PUT method.
     */
    suspend fun put(url: String,
                    requestJson: String): ClientResponse {
        if(!util.verifyConfiguration{}!!){
            val apiResponse = ClientResponse()
            apiResponse.error = "No hay conexión a Internet"
            return apiResponse
        }
        this.client = HttpClient(CIO){
            install(HttpTimeout){
                requestTimeoutMillis = 120000
            }
            engine{
                https{
                    trustManager = defaultTrustManager()
                }
            }
        }
        val apiResponse = ClientResponse()
        try{
            val response: HttpResponse = client.put(url){
                headers{
                    headerMap.forEach { (key, value) ->
                        append(key,value)
                    }
                }
                setBody(TextContent(requestJson,ContentType.Application.Json))
            }
            apiResponse.status = response.status
            apiResponse.code = response.status.value
            apiResponse.result = response.bodyAsText()
        }catch (e: ClientRequestException){
            apiResponse.status = e.response.status
            apiResponse.message = e.message
            apiResponse.code = e.response.status.value
            apiResponse.result = e.response.bodyAsText()
        }finally {
            client.close()
        }
        return apiResponse
    }

    /**
     * Same flow as post, but the JSON body travels with a DELETE request.
     */
    suspend fun Delete(url: String,
                       requestJson: String): ClientResponse {
        if(!util.verifyConfiguration{}!!){
            val apiResponse = ClientResponse()
            apiResponse.error = "No hay conexión a Internet"
            return apiResponse
        }
        this.client = HttpClient(CIO){
            install(HttpTimeout){
                requestTimeoutMillis = 120000
            }
            engine{
                https{
                    trustManager = defaultTrustManager()
                }
            }
        }
        val apiResponse = ClientResponse()
        try{
            val response: HttpResponse = client.delete(url){
                headers{
                    headerMap.forEach { (key, value) ->
                        append(key,value)
                    }
                }
                setBody(TextContent(requestJson,ContentType.Application.Json))
            }
            apiResponse.status = response.status
            apiResponse.code = response.status.value
            apiResponse.result = response.bodyAsText()
        }catch (e: ClientRequestException){
            apiResponse.status = e.response.status
            apiResponse.message = e.message
            apiResponse.code = e.response.status.value
            apiResponse.result = e.response.bodyAsText()
        }finally {
            client.close()
        }
        return apiResponse
    }

    /**
     * Skips the configuration check and the shared header map, building its own Accept header and
     * an optional Authorization header instead.
     */
    suspend fun PostPush(url: String,
                     requestJson: String): ClientResponse {
        this.client = HttpClient(CIO){
            install(HttpTimeout){
                requestTimeoutMillis = 120000
            }
            engine{
                https{
                    trustManager = defaultTrustManager()
                }
            }
        }
        val apiResponse = ClientResponse()
        try{
            val response: HttpResponse = client.post(url){
                headers{
                    append("Accept", "application/json")
                    // The push service key is only sent when a session token exists
                    if(util.preferences?.getPreference("SMTOKEN") != null) {
                        append("Authorization", "key=YOUR_PUSH_SERVER_KEY")
                    }
                }
                setBody(TextContent(requestJson,ContentType.Application.Json))
            }
            apiResponse.status = response.status
            apiResponse.code = response.status.value
            apiResponse.result = response.bodyAsText()
        }catch (e: ClientRequestException){
            apiResponse.status = e.response.status
            apiResponse.message = e.message
            apiResponse.code = e.response.status.value
            apiResponse.result = e.response.bodyAsText()
        }finally {
            client.close()
        }
        return apiResponse
    }

    /**
     * Plain GET with no headers and no configuration check. Unlike get, it catches every
     * exception, logs it with the url, and returns a response instead of throwing.
     */
    suspend fun GetCustomer(url: String): ClientResponse {
        this.client = HttpClient(CIO){
            install(HttpTimeout){
                requestTimeoutMillis = 120000
            }
            engine{
                https{
                    trustManager = defaultTrustManager()
                }
            }
        }
        val apiResponse = ClientResponse()
        try{
            val response: HttpResponse = client.get(url)
            apiResponse.status = response.status
            apiResponse.code = response.status.value
            apiResponse.result = response.bodyAsText()
        } catch (e: ClientRequestException) {
            Log.e("Code", "Client Request error: ${e.localizedMessage} from $url",e)
            apiResponse.status = e.response.status
            apiResponse.message = e.message
            apiResponse.code = e.response.status.value
            apiResponse.result = e.response.bodyAsText()
        } catch (e: IOException) {
            // Connection-level failures land here and set only error, leaving status, code and
            // result unset.
            Log.e("Code", "Network error: ${e.localizedMessage} from $url",e)
            apiResponse.error = "Network error: ${e.localizedMessage}"
        } catch (e: JsonSyntaxException) {
            Log.e("Code", "JSON parsing error: ${e.localizedMessage} from $url", e)
            apiResponse.error = "JSON parsing error: ${e.localizedMessage}"
        } catch (e: Exception) {
            // Catch-all, so failures not matched above are reported through error rather than
            // thrown.
            Log.e("Code", "Unexpected error: ${e.localizedMessage} from $url",e)
            apiResponse.error = "Unexpected error: ${e.localizedMessage}"
        } finally {
            client.close()
        }
        return apiResponse
    }

    /**
     * Serializes requestData with the app's Gson on the caller's dispatcher, then runs method on
     * Dispatchers.IO, e.g. smNodeRequest(u, body, ::post). A null requestData serializes to the
     * JSON text null.
     */
    suspend fun <T> smNodeRequest(
        url: String,
        requestData: T,
        method: suspend (url: String, requestJson: String) -> ClientResponse
    ): ClientResponse {
        val requestJson = util.gson.toJson(requestData)
        return withContext(Dispatchers.IO) {
            method(url, requestJson)
        }
    }

    /**
     * Same steps as smNodeRequest; the method argument picks the verb, and post, put, Delete and
     * PostPush all fit its signature.
     */
    suspend fun <T> smRequest(
        url: String,
        requestData: T,
        method: suspend (url: String, requestJson: String) -> ClientResponse
    ): ClientResponse {
        val requestJson = util.gson.toJson(requestData)
        return withContext(Dispatchers.IO) {
            method(url, requestJson)
        }
    }

    /**
     * Runs get on Dispatchers.IO and turns any exception that get lets through, such as a network
     * failure or a null configuration result, into a response with only error set. The value of
     * the try or catch block becomes the result.
     */
    suspend fun smGetRequest(url: String): ClientResponse {
        return withContext(Dispatchers.IO) {
            val apiResponse = ClientResponse()
            try {
                get(url)
            } catch (e: IOException) {
                Log.e("PostService", "Network error: ${e.localizedMessage} from $url", e)
                apiResponse.error = "Network error: ${e.localizedMessage}"
                apiResponse
            } catch (e: JsonSyntaxException) {
                Log.e("PostService", "JSON parsing error: ${e.localizedMessage} from $url", e)
                apiResponse.error = "JSON parsing error: ${e.localizedMessage}"
                apiResponse
            } catch (e: Exception) {
                Log.e("PostService", "Unexpected error: ${e.localizedMessage} from $url", e)
                apiResponse.error = "Unexpected error: ${e.localizedMessage}"
                apiResponse
            }
        }
    }

}

/*
 * Stores and reads the app's key-value settings in one private SharedPreferences file named
 * "sistemexicodocenteappsm". String values pass through CipherUtil on the way in and out, while
 * booleans are stored as they are. Each method reopens the file and its own editor and ends with
 * apply(), so calls need no set-up order. The two lateinit fields only hold the latest handles.
 * The login and payment helpers reset fixed groups of keys, either by writing empty values or by
 * removing the keys.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.Preference

import android.content.Context
import android.content.SharedPreferences

import com.norvivel.schoolmanagerteacher.infraestructure.utils.cipher.CipherUtil

class SharetdPreferenceUtil(val context: Context) {

    //creo mi objeto para toda esta clase
    private lateinit var preferences: SharedPreferences
    /**
     * Reassigned at the start of every method that uses it, so it is never read before being set.
     */
    private lateinit var editPreference: SharedPreferences.Editor

    /**
     * One CipherUtil per instance, shared by addPreference and getPreference.
     */
    private val cipher = CipherUtil();

    /**
     * The value goes through encrypAGNP before putString, so the stored text is meant to be read
     * back through getPreference. apply() updates the in-memory values at once and writes to disk
     * in the background.
     */
    fun addPreference(key: String = "", value: String = "") {
        preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE);
        editPreference = preferences.edit()
        val encryption = cipher.encrypAGNP(value)
        editPreference.putString(key, encryption);
        editPreference.apply()
    }

    /**
     * Booleans skip the cipher and are stored directly.
     */
    fun addBooleanPreference(key: String = "", value: Boolean = false) {
        preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE)
        editPreference = preferences.edit()
        editPreference.putBoolean(key, value)
        editPreference.apply()
    }

    /**
     * Returns "" when the key is missing, when the stored value is empty, or when any exception
     * occurs while reading or decoding, since the catch is empty. Example: after clearLoginPrefer,
     * SMTOKEN holds "", so isNullOrEmpty is true and "" comes back without calling decryptAGNP.
     */
    fun getPreference(key: String = ""): String {
        try {
            preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE)
            val preferenceVal = preferences.getString(key, "")
            if(!preferenceVal.isNullOrEmpty()) {
                return cipher.decryptAGNP(preferenceVal)
            }
        } catch (e: Exception) {

        }
        return ""
    }

    /**
     * Returns false when the key is missing.
     */
    fun getBooleanPreference(key: String = ""): Boolean {
        preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE)
        return preferences.getBoolean(key, false)
    }

    //metodo para borrar los datos
    fun clearLoginPrefer() {
        preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE)
        editPreference = preferences.edit()
        // Keeps the keys present but sets them to "" or false, written without the cipher. Unlike
        // removeLoginPrefer, SERVICECODE is left untouched.
        editPreference.putString("SMTOKEN", "").putString("SMCAMPUS", "")
            .putString("SMCAMPUSPERMISSION", "")
            .putString("SMUSERDATA", "")
            .putString("SMPROFILENAME", "")
            .putBoolean("SMISTUTOR", false)
            .putBoolean("SMISALUMN", false)
            .putString("SMUSERID", "")
            .putString("SMUSERACCESSID", "")
            .putString("SMSHOPCART", "")
            .putString("SMSHOPCARTOPENPAY", "")
             .putString("SMSHOPCARTOPENPAYMSI", "")
            .putString("SMSHOPCARTOPENPAYMETHOD", "")
            .putString("SMSHOPCARTAMOUNT", "")
            .putString("SMSHOPCARTDATE", "")
            .putString("SMPAYMENTSEND", "")
            .putString("SMPROFILEPICTURE", "")
            .putString("SMPROFILEPICTUREID", "")
            .putString("SMOPENPAY_DEGREE", "")
            .putString("SMVERSIONAPP", "")
            .putString("SMSHOPCARTOPENPAYCONFIG", "")
            .putString("SMISEMPLOYEE", "")
            .putString("SMISTEACHER", "")
            .putString("SMTEACHEREMPLOYEEUSERID", "")
            editPreference.apply()
    }

    /**
     * Wipes every key in the file, including keys not named by the login and payment helpers.
     */
    fun clear() {
        preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE)
        editPreference = preferences.edit().clear()
        editPreference.apply()
    }

    /**
     * Deletes the keys entirely, so getters fall back to their defaults ("" or false). This list
     * also removes SERVICECODE.
     */
    fun removeLoginPrefer() {
        preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE)
        editPreference = preferences.edit()
        editPreference.remove("SMTOKEN")
            .remove("SMCAMPUS")
            .remove("SMCAMPUSPERMISSION")
            .remove("SMUSERDATA")
            .remove("SMPROFILENAME")
            .remove("SMISTUTOR")
            .remove("SMISALUMN")
            .remove("SMUSERID")
            .remove("SMUSERACCESSID")
            .remove("SMPROFILEPICTURE")
            .remove("SMPROFILEPICTUREID")
            .remove("SMSHOPCART")
            .remove("SMSHOPCARTAMOUNT")
            .remove("SMSHOPCARTOPENPAY")
            .remove("SMSHOPCARTOPENPAYMSI")
            .remove("SMSHOPCARTOPENPAYMETHOD")
            .remove("SMSHOPCARTDATE")
            .remove("SMPAYMENTSEND")
            .remove("SMOPENPAY_DEGREE")
            .remove("SMVERSIONAPP")
            .remove("SMSHOPCARTOPENPAYCONFIG")
            .remove("SMISEMPLOYEE")
            .remove("SMISTEACHER")
            .remove("SMTEACHEREMPLOYEEUSERID")
            .remove("SERVICECODE")
        editPreference.apply()
    }

    /**
     * Only the shopping cart and payment keys go. Session keys such as SMTOKEN stay.
     */
    fun removePayData() {
        preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE)
        editPreference = preferences.edit()
        editPreference.remove("SMSHOPCART")
            .remove("SMSHOPCARTAMOUNT")
            .remove("SMSHOPCARTOPENPAY")
            .remove("SMSHOPCARTOPENPAYMSI")
            .remove("SMSHOPCARTOPENPAYMETHOD")
            .remove("SMSHOPCARTDATE")
            .remove("SMPAYMENTSEND")
            .remove("SMOPENPAY_DEGREE")
            .remove("SMSHOPCARTOPENPAYCONFIG")
        editPreference.apply()
    }

    fun remove(name: String) {
        preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE)
        editPreference = preferences.edit()
        editPreference.remove(name)
        editPreference.apply()
    }

    /**
     * This overload writes "" without ciphering, which getPreference reads back as "".
     */
    fun clear(name: String) {
        preferences = context.getSharedPreferences("sistemexicodocenteappsm", Context.MODE_PRIVATE)
        editPreference = preferences.edit()
        editPreference.putString(name, "");
        editPreference.apply()
    }

}

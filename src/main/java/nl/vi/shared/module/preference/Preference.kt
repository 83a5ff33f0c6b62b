/*
 * Routes each typed read, write and removal of a stored key-value setting straight to PrefUtils,
 * and supplies default arguments so callers may leave them out. init hands PrefUtils its Context,
 * and no other state is kept here.
 */
package nl.vi.shared.module.preference

import android.content.Context
import nl.vi.shared.util.PrefUtils

object Preference {
    fun init(context: Context) {
        PrefUtils.init(context)
    }

    fun setBoolean(key: String, value: Boolean) {
        PrefUtils.setBooleanPref(key, value)
    }

    fun setString(key: String, value: String = "") {
        PrefUtils.setStringPref(key, value)
    }

    fun setLong(key: String, value: Long) {
        PrefUtils.setLongPref(key, value)
    }

    fun setInt(key: String, value: Int) {
        PrefUtils.setIntPref(key, value)
    }

    fun setObject(key: String, value: Any?) {
        PrefUtils.setObjectPref(key, value)
    }

    fun removeString(key: String) {
        PrefUtils.removeStringPref(key)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        return PrefUtils.getStringPref(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return PrefUtils.getBooleanPref(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0): Long {
        return PrefUtils.getLongPref(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return PrefUtils.getIntPref(key, defaultValue)
    }

    /**
     * T is not checked against clazz here: the caller's expected type fixes T, so it must agree
     * with the class passed in.
     */
    fun <T : Any> getObjectPref(key: String, clazz: Class<*>): T? {
        return PrefUtils.getObjectPref(key, clazz)
    }

    /**
     * Stores the current wall-clock time in milliseconds through setLong; AppReview reads such a
     * stamp back with getLong to judge its age.
     */
    fun stampTimeInMilli(key: String) =
        setLong(key, System.currentTimeMillis())
}

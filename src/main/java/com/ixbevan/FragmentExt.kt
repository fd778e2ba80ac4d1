/*
 * Provides lazily evaluated property delegates that read a fragment's arguments Bundle, plus a
 * helper that removes the fragment from its parent manager. Each reader returns a Kotlin Lazy, so
 * the Bundle is read on first access and the value is cached after that, and later changes to
 * arguments are not seen. A missing arguments Bundle falls back to the given default. A missing
 * key also falls back to the default, except in the nullable Parcelable reader.
 */
package com.ixbevan

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun Fragment.argumentsBoolean(
    name: String, default: Boolean = false
) = lazy {
    // The default is used twice: getBoolean returns it when the key is absent, and the elvis
    // returns it when arguments is null.
    arguments?.getBoolean(name, default) ?: default
}

fun Fragment.argumentsBundle(
    name: String, default: Bundle = bundleOf()
) = lazy {
    // getBundle returns null for an absent key, so the single elvis covers both a missing key and
    // a missing arguments Bundle. The default bundleOf() is built anew on each call of this
    // function.
    arguments?.getBundle(name) ?: default
}

fun Fragment.argumentsByte(
    name: String, default: Byte = -1
) = lazy {
    // A stored -1 and an absent key both give -1, so callers cannot tell them apart.
    arguments?.getByte(name, default) ?: default
}

fun Fragment.argumentsByteArray(
    name: String, default: ByteArray = byteArrayOf()
) = lazy {
    arguments?.getByteArray(name) ?: default
}

fun Fragment.argumentsChar(
    name: String, default: Char = ' '
) = lazy {
    arguments?.getChar(name, default) ?: default
}

fun Fragment.argumentsCharArray(
    name: String, default: CharArray = charArrayOf()
) = lazy {
    arguments?.getCharArray(name) ?: default
}

fun Fragment.argumentsCharSequence(
    name: String, default: CharSequence = ""
) = lazy {
    arguments?.getCharSequence(name) ?: default
}

fun Fragment.argumentsCharSequenceArray(
    name: String, default: Array<CharSequence> = arrayOf()
) = lazy {
    arguments?.getCharSequenceArray(name) ?: default
}

fun Fragment.argumentsCharSequenceArrayList(
    name: String, default: ArrayList<CharSequence> = arrayListOf()
) = lazy {
    arguments?.getCharSequenceArrayList(name) ?: default
}

fun Fragment.argumentsDouble(
    name: String, default: Double = 0.0
) = lazy {
    arguments?.getDouble(name, default) ?: default
}

fun Fragment.argumentsDoubleArray(
    name: String, default: DoubleArray = doubleArrayOf()
) = lazy {
    arguments?.getDoubleArray(name) ?: default
}

fun Fragment.argumentsFloat(
    name: String, default: Float = 0F
) = lazy {
    arguments?.getFloat(name, default) ?: default
}

fun Fragment.argumentsFloatArray(
    name: String, default: FloatArray = floatArrayOf()
) = lazy {
    arguments?.getFloatArray(name) ?: default
}

fun Fragment.argumentsInt(
    name: String, default: Int = -1
) = lazy {
    arguments?.getInt(name, default) ?: default
}

fun Fragment.argumentsIntArray(
    name: String, default: IntArray = intArrayOf()
) = lazy {
    arguments?.getIntArray(name) ?: default
}

fun Fragment.argumentsIntArrayList(
    name: String, default: ArrayList<Int> = arrayListOf()
) = lazy {
    arguments?.getIntegerArrayList(name) ?: default
}

fun Fragment.argumentsLong(
    name: String, default: Long = -1L
) = lazy {
    arguments?.getLong(name, default) ?: default
}

fun Fragment.argumentsLongArray(
    name: String, default: LongArray = longArrayOf()
) = lazy {
    arguments?.getLongArray(name) ?: default
}

inline fun <reified T : Parcelable> Fragment.argumentsParcelable(
    name: String
) = lazy {
    // No default here, so the property is T? and is null when arguments or the key is absent.
    arguments?.getParcelable<T>(name)
}

fun Fragment.argumentsParcelableArray(
    name: String,
    default: Array<Parcelable> = arrayOf()
) = lazy {
    // Elements come back as plain Parcelable, so callers must cast them to their concrete type.
    arguments?.getParcelableArray(name) ?: default
}

inline fun <reified T : Parcelable> Fragment.argumentsParcelableArrayList(
    name: String,
    default: ArrayList<T> = arrayListOf()
) = lazy {
    arguments?.getParcelableArrayList<T>(name) ?: default
}

fun Fragment.argumentsShort(
    name: String, default: Short = -1
) = lazy {
    arguments?.getShort(name, default) ?: default
}

fun Fragment.argumentsShortArray(
    name: String, default: ShortArray = shortArrayOf()
) = lazy {
    arguments?.getShortArray(name) ?: default
}

fun Fragment.argumentsString(
    name: String, default: String = ""
) = lazy {
    // getString(name, default) also returns the default when the key maps to null.
    arguments?.getString(name, default) ?: default
}

fun Fragment.argumentsStringArray(
    name: String, default: Array<String> = arrayOf()
) = lazy {
    arguments?.getStringArray(name) ?: default
}

fun Fragment.argumentsStringArrayList(
    name: String, default: ArrayList<String> = arrayListOf()
) = lazy {
    arguments?.getStringArrayList(name) ?: default
}

fun Fragment.finish() {
    // commit() schedules the removal rather than running it at once. It throws
    // IllegalStateException if called after the manager has saved its state.
    parentFragmentManager.beginTransaction().remove(this).commit()
}

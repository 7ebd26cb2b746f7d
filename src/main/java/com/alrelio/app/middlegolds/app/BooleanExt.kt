/*
 * Lets a Boolean choose between two lazily run blocks as one expression: yes or no wraps its
 * block's result in Success, and otherwise runs its own block only for OtherWise.
 */
package com.alrelio.app.middlegolds.app

sealed class BooleanExt<out T>

data object OtherWise : BooleanExt<Nothing>()

data class Success<out T>(val data: T) : BooleanExt<T>()

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = when (this) {
    true -> Success(block())
    false -> OtherWise
}

inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> = when (this) {
    true -> OtherWise
    false -> Success(block())
}

inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is OtherWise -> block()
        is Success -> data
    }
}

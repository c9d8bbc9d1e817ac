/*
 * Pairs mapped data with success, true only for Activity.RESULT_OK result codes.
 */
package ru.melretro.navigation

import android.app.Activity

internal class ActivityTransitionResult<T>(
    private val resultCode: Int,
    override val data: T
) : TransitionResult<T> {

    override val isSuccess: Boolean
        get() = resultCode == Activity.RESULT_OK
}

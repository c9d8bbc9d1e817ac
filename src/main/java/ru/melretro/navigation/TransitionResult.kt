/*
 * Outcome of a transition: a success flag plus its mapped data.
 */
package ru.melretro.navigation

interface TransitionResult<T> {
    val isSuccess: Boolean
    val data: T
}

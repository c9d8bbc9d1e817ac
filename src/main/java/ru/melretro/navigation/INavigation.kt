/*
 * Starts an activity transition, reporting its result through a completion callback.
 */
package ru.melretro.navigation

interface INavigation: INavigationOnActivityResult {
    fun <T> transit(transition: ActivityTransition<out T>, completion: (TransitionResult<T>) -> Unit)
}

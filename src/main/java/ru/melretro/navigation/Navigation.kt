/*
 * Launches activities for results and routes each result to the callback stored under its request
 * code. transit registers the callback under a random code before starting the activity;
 * onActivityResult runs the matching callback once and drops it. The host activity must implement
 * INavigationOnActivityResult.
 */
package ru.melretro.navigation

import android.app.Activity
import android.content.Intent
import kotlin.random.Random

class Navigation(private val activity: Activity) : INavigation {

    init {
        if (activity !is INavigationOnActivityResult) {
            throw IllegalArgumentException("Activity must implement INavigationOnActivityResult interface")
        }
    }

    private val activityKeys = mutableMapOf<INavigationKey, (resultCode: Int, data: Intent?) -> Unit>()

    override fun <T> transit(
        transition: ActivityTransition<out T>,
        completion: (TransitionResult<T>) -> Unit
    ) {
        // request codes for startActivityForResult must fit into the lower 16 bits
        val requestCode = Random.nextInt() and 0xFFFF

        // Mapping via transition.map is deferred until the result arrives.
        activityKeys[ActivityNavigationKey(requestCode)] = { resultCode, data ->
            completion(
                ActivityTransitionResult(resultCode, transition.map(data))
            )
        }

        activity.startActivityForResult(transition.create(activity), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val key = ActivityNavigationKey(requestCode)
        activityKeys[key]?.let {
            it(resultCode, data)
        }
        // Unknown request codes find no callback and are simply ignored.
        activityKeys.remove(key)
    }
}

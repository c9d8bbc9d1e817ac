/*
 * Builds the launch Intent and converts the returned Intent into T.
 */
package ru.melretro.navigation

import android.content.Context
import android.content.Intent

abstract class ActivityTransition<T>  {
    abstract fun create(context: Context): Intent
    abstract fun map(intent: Intent?): T
}

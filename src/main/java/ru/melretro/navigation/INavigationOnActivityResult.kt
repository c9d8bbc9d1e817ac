/*
 * Receives activity results as request code, result code and optional Intent.
 */
package ru.melretro.navigation

import android.content.Intent

interface INavigationOnActivityResult {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

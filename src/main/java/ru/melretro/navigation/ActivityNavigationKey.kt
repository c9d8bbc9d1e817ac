/*
 * Wraps an activity request code as a map key whose equality and hash depend only on that code.
 */
package ru.melretro.navigation

class ActivityNavigationKey(private val requestCode: Int) : INavigationKey {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ActivityNavigationKey -> requestCode == other.requestCode
            else -> false
        }
    }

    override fun hashCode(): Int {
        return requestCode
    }
}

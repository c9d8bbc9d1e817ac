/*
 * Marker type for keys identifying pending navigation results; declares no members.
 */
package ru.melretro.navigation

interface INavigationKey

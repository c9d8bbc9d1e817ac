package ru.melretro.navigation

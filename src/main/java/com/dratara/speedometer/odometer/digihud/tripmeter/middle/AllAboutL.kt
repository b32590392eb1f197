package com.dratara.speedometer.odometer.digihud.tripmeter.middle

/**
 * Callback contract with two no-argument methods; implementers decide what each call does.
 */
interface AllAboutL {
    fun showAfterL()
    fun closeApp()
}

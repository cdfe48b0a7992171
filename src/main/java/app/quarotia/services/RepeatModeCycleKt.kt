/*
 * Advances the repeat mode by one step on each call, wrapping from ONE back to OFF.
 */
@file:JvmName("RepeatModeCycleKt")

package app.quarotia.services

// OFF → ALL → ONE → OFF
fun nextRepeatMode(current: RepeatMode): RepeatMode =
        when (current) {
            RepeatMode.OFF -> RepeatMode.ALL
            RepeatMode.ALL -> RepeatMode.ONE
            RepeatMode.ONE -> RepeatMode.OFF
        }

/*
 * Adapts an event sink into tap callbacks; both ignore the tap offset and send a fixed event.
 */
package app.quarotia.ui5

import androidx.compose.ui.geometry.Offset

fun firstTapHandler(onEvent: (ControlEvent) -> Unit): (Offset) -> Unit = { onEvent(ControlEvent.FirstTap) }

fun secondTapHandler(onEvent: (ControlEvent) -> Unit): (Offset) -> Unit = { onEvent(ControlEvent.SecondTap) }

/*
 * Each helper sends one fixed click event to the given sink.
 */
package app.quarotia.ui5

fun onFirstClick(onEvent: (ControlEvent) -> Unit) = onEvent(ControlEvent.FirstClick)

fun onSecondClick(onEvent: (ControlEvent) -> Unit) = onEvent(ControlEvent.SecondClick)

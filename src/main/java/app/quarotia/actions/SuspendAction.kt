package app.quarotia.actions

// Suspends until the state's inner holder has handled the value.
suspend fun H.R2_2.nudge(deltaX: Float) {
    // Passes deltaX to a's w without changing it.
    a.w(deltaX)
}

package app.quarotia.ui5

/** The current library ordering and the phase of its update. */
data class LibraryOrderState(val order: List<Any?>, val phase: DragPhase = DragPhase.IDLE)

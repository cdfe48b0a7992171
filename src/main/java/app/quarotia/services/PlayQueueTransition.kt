package app.quarotia.services

/**
 * 佇列推進結果：是否放行，以及對應的狀態（未放行時為原狀態）。
 */
data class PlayQueueTransition(
    val proceed: Boolean,
    val state: PlayQueueState
)

/*
 * Chooses which queue index a skip should play. The candidate functions turn the queue size,
 * current index and repeat mode into an ordered sequence of indices. queueStep walks that
 * sequence, skips unplayable entries and submits the rest until one starts or halts, then reports
 * the outcome as a QueueStep. The manual variants adjust ManualSkipState first, and
 * systemSkipCommands reuses the same candidates to decide whether skipping is enabled.
 */
package app.quarotia.services

/**
 * When the flag is true the given mode is replaced by OFF, so neither ONE nor ALL applies.
 */
private fun effectiveRepeatMode(mode: RepeatMode, ignoreRepeatMode: Boolean): RepeatMode = if (ignoreRepeatMode) RepeatMode.OFF else mode

internal fun manualCandidates(state: ManualSkipState, direction: SkipDirection): Sequence<Int> = state.takeIf {
    // With no current music, an empty queue or an index outside the queue, there is nothing to
    // skip to.
    it.hasCurrentMusic && it.queueSize > 0 && it.currentIndex in 0 until it.queueSize
}?.let { known ->
    val repeatMode = manualRepeatMode(known)
    when (direction) {
        SkipDirection.NEXT -> nextCandidates(known.queueSize, known.currentIndex, repeatMode, false)
        SkipDirection.PREVIOUS -> when {
            // In a schedule, going back from index 0 offers only the current index.
            known.isSchedule && known.currentIndex == 0 -> sequenceOf(known.currentIndex)
            else -> previousCandidates(known.queueSize, known.currentIndex, repeatMode, false)
        }
    }
} ?: emptySequence()

internal fun manualQueueStep(
    state: ManualSkipState,
    direction: SkipDirection,
    isPlayable: (Int) -> Boolean,
    submit: (Int) -> SubmitResult,
): QueueStep = queueStep(
    trackCount = when (state.hasCurrentMusic) {
        true -> state.queueSize
        false -> 0
    },
    repeatMode = manualRepeatMode(state),
    ignoreRepeatMode = false,
    candidates = manualCandidates(state, direction),
    isPlayable = isPlayable,
    submit = submit,
)

/**
 * Manual skips never use ONE, so they move on instead of replaying; schedules also never wrap.
 */
private fun manualRepeatMode(state: ManualSkipState): RepeatMode = when {
    state.isSchedule || state.repeatMode == RepeatMode.ONE -> RepeatMode.OFF
    else -> state.repeatMode
}

internal fun manualSkipFinish(step: QueueStep, replacedSoFar: Boolean): ManualSkipEnd = when (step) {
    is QueueStep.PlayAt, QueueStep.Halted -> ManualSkipEnd.NONE
    // These outcomes end the skip only when a submit was replaced along the way.
    QueueStep.NoQueue, QueueStep.ReplayCurrent, QueueStep.EndOfQueue, QueueStep.NothingPlayable -> when (replacedSoFar) {
        true -> ManualSkipEnd.FINISH
        false -> ManualSkipEnd.NONE
    }
}

internal fun nextCandidates(
    trackCount: Int,
    currentIndex: Int,
    repeatMode: RepeatMode,
    ignoreRepeatMode: Boolean,
): Sequence<Int> {
    if (trackCount <= 0) return emptySequence()
    return when (effectiveRepeatMode(repeatMode, ignoreRepeatMode)) {
        // For 5 tracks at index 3, OFF gives 4, and ALL gives 4, 0, 1, 2, 3, ending on the current
        // track.
        RepeatMode.OFF -> (currentIndex + 1 until trackCount).asSequence()
        RepeatMode.ONE -> emptySequence()
        RepeatMode.ALL -> wrappingCandidates(trackCount, (currentIndex + 1) % trackCount) { index ->
            (index + 1) % trackCount
        }
    }
}

internal fun nextQueueStep(
    trackCount: Int,
    currentIndex: Int,
    repeatMode: RepeatMode,
    ignoreRepeatMode: Boolean,
    isPlayable: (Int) -> Boolean,
    submit: (Int) -> SubmitResult,
): QueueStep = queueStep(
    trackCount = trackCount,
    repeatMode = repeatMode,
    ignoreRepeatMode = ignoreRepeatMode,
    candidates = nextCandidates(trackCount, currentIndex, repeatMode, ignoreRepeatMode),
    isPlayable = isPlayable,
    submit = submit,
)

internal fun previousCandidates(
    trackCount: Int,
    currentIndex: Int,
    repeatMode: RepeatMode,
    ignoreRepeatMode: Boolean,
): Sequence<Int> {
    if (trackCount <= 0) return emptySequence()
    return when (effectiveRepeatMode(repeatMode, ignoreRepeatMode)) {
        // At index 0, OFF gives nothing; with 3 tracks, ALL gives 2, 1, 0.
        RepeatMode.OFF -> (currentIndex - 1 downTo 0).asSequence()
        RepeatMode.ONE -> emptySequence()
        RepeatMode.ALL -> wrappingCandidates(
            trackCount,
            if (currentIndex > 0) currentIndex - 1 else trackCount - 1,
        ) { index ->
            if (index > 0) index - 1 else trackCount - 1
        }
    }
}

internal fun previousQueueStep(
    trackCount: Int,
    currentIndex: Int,
    repeatMode: RepeatMode,
    ignoreRepeatMode: Boolean,
    isPlayable: (Int) -> Boolean,
    submit: (Int) -> SubmitResult,
): QueueStep = queueStep(
    trackCount = trackCount,
    repeatMode = repeatMode,
    ignoreRepeatMode = ignoreRepeatMode,
    candidates = previousCandidates(trackCount, currentIndex, repeatMode, ignoreRepeatMode),
    isPlayable = isPlayable,
    submit = submit,
)

internal fun queueStep(
    trackCount: Int,
    repeatMode: RepeatMode,
    ignoreRepeatMode: Boolean,
    candidates: Sequence<Int>,
    isPlayable: (Int) -> Boolean,
    submit: (Int) -> SubmitResult,
): QueueStep {
    // Checked before the repeat mode, so an empty queue reports NoQueue even under ONE.
    if (trackCount <= 0) return QueueStep.NoQueue
    val mode = effectiveRepeatMode(repeatMode, ignoreRepeatMode)
    if (mode == RepeatMode.ONE) return QueueStep.ReplayCurrent

    candidates.forEach { index ->
        if (isPlayable(index)) {
            // Results other than STARTED and HALTED move on to the next candidate.
            when (submit(index)) {
                SubmitResult.STARTED -> return QueueStep.PlayAt(index)
                SubmitResult.HALTED -> return QueueStep.Halted
                else -> Unit
            }
        }
    }
    // Under OFF, running out of candidates is the end of the queue; under ALL, the whole queue was
    // tried.
    return when (mode) {
        RepeatMode.OFF -> QueueStep.EndOfQueue
        else -> QueueStep.NothingPlayable
    }
}

/**
 * Once true it stays true across later submits.
 */
internal fun replacedSoFar(alreadyReplaced: Boolean, outcome: SubmitOutcome): Boolean =
    alreadyReplaced || outcome.failure == SubmitFailure.REPLACED

internal fun systemCommands(state: ManualSkipState, isPlayable: (Int) -> Boolean): SystemCommands =
    SystemCommands(
        transport = state.hasCurrentMusic,
        skip = systemSkipCommands(state, isPlayable),
    )

/**
 * Only isPlayable is consulted here; nothing is submitted.
 */
internal fun systemSkipCommands(state: ManualSkipState, isPlayable: (Int) -> Boolean): SkipAvailability =
    SkipAvailability(
        next = manualCandidates(state, SkipDirection.NEXT).any(isPlayable),
        previous = manualCandidates(state, SkipDirection.PREVIOUS).any(isPlayable),
    )

/**
 * take bounds the otherwise endless sequence so each index comes up at most once.
 */
private fun wrappingCandidates(trackCount: Int, start: Int, next: (Int) -> Int): Sequence<Int> =
    generateSequence(start, next).take(trackCount)

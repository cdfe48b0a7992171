package app.quarotia.viewmodels

/**
 * Forwards the repository's library events to the schedule collector in mode 1.
 */
suspend fun observeReloadEvents(owner: ScheduleViewModel) {
    // Mode 1 separates these from musicRemoved, which are collected with mode 0.
    owner.repository.libraryEvents.collect(ScheduleCollector(owner, 1))
}

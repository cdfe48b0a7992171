package app.quarotia.viewmodels

/**
 * Forwards the repository's reload events to the schedule collector in mode 1.
 */
suspend fun observeReloadEvents(owner: ScheduleViewModel) {
    // Mode 1 separates these from changeEvents, which are collected with mode 0.
    owner.repository.reloadEvents.collect(ScheduleCollector(owner, 1))
}

package app.quarotia.viewmodels

/**
 * Forwards the repository's change events to the schedule collector in mode 0.
 */
suspend fun observeChangeEvents(owner: ScheduleViewModel) {
    // Mode 0 separates these from reloadEvents, which are collected with mode 1.
    owner.repository.changeEvents.collect(ScheduleCollector(owner, 0))
}

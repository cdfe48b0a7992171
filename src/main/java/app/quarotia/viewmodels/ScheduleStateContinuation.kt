package app.quarotia.viewmodels

/**
 * Forwards the repository's removed music ids to the schedule collector in mode 0.
 */
suspend fun observeChangeEvents(owner: ScheduleViewModel) {
    // Mode 0 separates these from libraryEvents, which are collected with mode 1.
    owner.repository.musicRemoved.collect(ScheduleCollector(owner, 0))
}

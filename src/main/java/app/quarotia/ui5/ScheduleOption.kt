package app.quarotia.ui5

/** A schedule choice with a value and a display title. */
data class ScheduleOption(val value: String?, val title: String)

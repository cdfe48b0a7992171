package app.quarotia.ui5

/** A schedule choice with a value and a display title; lists show it by its title. */
data class PickerOption(val value: String?, val title: String) {
    override fun toString(): String = title
}

/*
 * Outcome of arming one schedule's alarm after it was saved.
 */
package app.quarotia.viewmodels

enum class ArmState {
    // 停用的定時不需要鬧鐘
    NOT_NEEDED,
    NO_NEXT_TIME,
    NO_PERMISSION,
    ARMED,
    FAILED,
}

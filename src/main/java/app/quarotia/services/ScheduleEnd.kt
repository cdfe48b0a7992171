package app.quarotia.services

/**
 * schedule 播放结束后该执行的动作集合。
 */
data class ScheduleEnd(
    val clearsCurrent: Boolean,
    val announcesCompletion: Boolean,
    val releasesMedia: Boolean
)

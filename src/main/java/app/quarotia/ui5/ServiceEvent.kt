/*
 * What moves the music detail screen's selection (a DetailFocus): the player changing track
 * (ServiceChanged), a play request sent from the screen (PlayRequested) and its answer
 * (PlayResult), and the user asking to follow the player again (FollowResumed). FollowMode says
 * whether the selection follows the player, stays where the user put it, or waits for an answer.
 */
package app.quarotia.ui5

interface ServiceEvent

data object FollowResumed : ServiceEvent

enum class FollowMode {
    FOLLOWING,
    PINNED,
    WAITING,
}

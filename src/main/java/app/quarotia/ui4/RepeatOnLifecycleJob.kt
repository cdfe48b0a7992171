/*
 * Suspends for as long as the owner lives, running a foreground job made of a notification replay
 * step, an unread check and an hourly delay. repeatOnLifecycle starts that job each time the owner
 * reaches RESUMED, cancels it when the state drops below RESUMED, and restarts it on return.
 */
package app.quarotia.ui4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.changelog.ForegroundRunnerContinuation
import app.changelog.HourlyDelayContinuation
import app.changelog.NotificationReplayLambda
import app.changelog.UnreadCheckContinuation

// Unless the lifecycle is already destroyed, repeats the runner block with the lifecycle
internal suspend fun RepeatOnLifecycleJob(owner: LifecycleOwner) {
    val lifecycle = owner.lifecycle
    // An owner that is already destroyed makes the call return at once, without starting the job.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    lifecycle.repeatOnLifecycle(
        state = Lifecycle.State.RESUMED,
        block = ForegroundRunnerContinuation(
            NotificationReplayLambda.REPLAY_NOTIFICATION,
            UnreadCheckContinuation(),
            HourlyDelayContinuation()
        )
    )
}

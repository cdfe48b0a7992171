package app.quarotia.runner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

class SerialRunner(
    private val block: (CoroutineScope) -> Any?,
    private val slot: AtomicReference<ResolveMusicCoroutine?>,
    private val action: suspend (Any?) -> Any?,
) {
    // Only one run is active at a time: a newer run cancels and waits for the
    // previous one, and each run clears the slot when it ends, unless replaced.
    suspend fun run(scope: CoroutineScope): Any? {
        // Holds the caller's job, so cancelling it stops that coroutine.
        val result = ResolveMusicCoroutine(
            job = scope.coroutineContext.job,
            value = block(scope),
        )

        val previous = slot.getAndSet(result)
        // Wait for the previous run to finish, finally block included, before action starts.
        previous?.job?.apply {
            cancel(null)
            join()
        }

        try {
            return action(result.value)
        } finally {
            // Clear only our own entry; a newer run's entry stays.
            while (!slot.compareAndSet(result, null)) {
                if (slot.get() != result) {
                    break
                }
            }
        }
    }
}

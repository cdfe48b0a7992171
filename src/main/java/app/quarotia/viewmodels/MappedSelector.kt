/*
 * Packs five typed conversions into one function class, so each fits any (Any?) -> Any? slot. Each
 * case casts its argument, so a null or wrongly typed argument throws.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Schedule
import app.quarotia.services.LogEntry
import app.quarotia.services.PlayerService
import kotlinx.coroutines.flow.combine

// Shared single-argument selectors; caseId picks which one runs.
class MappedSelector private constructor(val caseId: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? =
    when (caseId) {
      0 -> (p1 as LogEntry).toString()
      // Only checks that the argument is a Boolean, then discards it and returns Unit.
      1 -> {
        p1 as Boolean
        Unit
      }
      2 -> {
        val service = p1 as PlayerService
        // Returns a Flow, not a value: after all three flows have emitted, combine emits a new
        // Triple whenever any of them emits.
        combine(service.currentMusic, service.playbackContext, service.currentIndex) { music, context, index ->
          Triple(music, context, index)
        }
      }
      3 -> (p1 as Schedule).hour
      else -> (p1 as Schedule).minute
    }

  companion object {
    @JvmField val LOG_ENTRY_TO_STRING: MappedSelector = MappedSelector(caseId = 0)

    @JvmField val CONSUME_BOOLEAN: MappedSelector = MappedSelector(caseId = 1)

    @JvmField val SERVICE_STATE: MappedSelector = MappedSelector(caseId = 2)

    @JvmField val HOUR: MappedSelector = MappedSelector(caseId = 3)

    @JvmField val MINUTE: MappedSelector = MappedSelector(caseId = 4)
  }
}

/*
 * Merges a locally kept order of ids with the ids the library holds now.
 */
package app.quarotia.util

/**
 * Ids of [local] that are still in [current] keep their local order; ids only in [current] follow
 * in its order. For example local [c, a] and current [a, b, c] give [c, a, b].
 */
fun mergeOrder(local: List<String>, current: List<String>): List<String> {
    val currentSet = current.toHashSet()
    val kept = local.filter { it in currentSet }
    val keptSet = kept.toHashSet()
    return kept + current.filterNot { it in keptSet }
}

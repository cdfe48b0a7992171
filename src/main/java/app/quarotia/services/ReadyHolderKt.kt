@file:JvmName("ReadyHolderKt")

package app.quarotia.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeoutOrNull

// 等待就绪值；未就绪则 `start` 然后挂起，直到 `flow` 发出就绪值；逾时返回 null。
suspend fun <S : Any> ReadyHolder<S>.awaitOrStart(timeoutMs: Long, start: () -> Unit): S? =
    current ?: run { start(); withTimeoutOrNull(timeoutMs) { flow.filterNotNull().first() } }

// 将 flow 平展为当前 selector 选出的 flow，就绪前或 selector 返回 null 时发出 default。
fun <S : Any, T> ReadyHolder<S>.stateOf(default: T, selector: (S) -> Flow<T>?): Flow<T> =
    flow.flatMapLatest { value -> value?.let(selector) ?: flowOf(default) }

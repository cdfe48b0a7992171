/*
 * A suspend lambda that queries the audio library for a coroutine launch. invoke creates a new
 * instance bound to the given continuation and runs its invokeSuspend. invokeSuspend gets the
 * context's content resolver and a default Collator, then returns queryLibraryAudio's result
 * directly. The p1 argument is only cast and never read, and the result argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.quarotia.ui5

import android.content.ContentResolver
import android.content.Context
import app.quarotia.services.queryLibraryAudio
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LibraryAudioQuery(
        @JvmField val androidContext: Context,
        continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
        @Suppress("UNCHECKED_CAST")
        public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                // Only the Android context is carried over, so each run gets its own instance.
                return LibraryAudioQuery(androidContext, completion as Continuation<Any?>)
        }

        override fun invoke(p1: Any?, p2: Any?): Any? {
                return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LibraryAudioQuery)
                        .invokeSuspend(Result.success(Unit))
        }

        public override fun invokeSuspend(result: Result<Any?>): Any? {
                val contentResolver: ContentResolver = androidContext.getContentResolver()
                // Collator.getInstance() uses the default locale, giving locale-aware string
                // ordering.
                val instance: java.text.Collator = java.text.Collator.getInstance()
                return queryLibraryAudio(contentResolver, instance)
        }
}

package app.quarotia

import android.content.Context
import androidx.test.core.app.ApplicationProvider

/** The app context of the running Robolectric test. */
fun appContext(): Context = ApplicationProvider.getApplicationContext()

/**
 * Robolectric gives every test a new application and new data folders, while the app's
 * process-wide singletons would keep the previous test's context: clear them first.
 */
fun resetSingletons(vararg classes: Class<*>) {
    for (owner in classes) {
        val companionClass = owner.declaredClasses.firstOrNull { it.simpleName == "Companion" }
        val field = (listOf(owner) + listOfNotNull(companionClass))
            .flatMap { it.declaredFields.toList() }
            .firstOrNull { it.name == "instance" || it.name == "INSTANCE_REF" }
            ?: error("no singleton field in ${owner.name}")
        field.isAccessible = true
        field.set(null, null)
    }
}

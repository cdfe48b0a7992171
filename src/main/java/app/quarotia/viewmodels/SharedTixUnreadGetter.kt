/*
 * Supplies TixUnread.shared to code that expects a no-argument function.
 */
package app.quarotia.viewmodels

import app.quarotia.services.TixUnread

/**
 * Returns the shared TixUnread instance.
 */
object SharedTixUnreadGetter : Function0<TixUnread> {
    override fun invoke(): TixUnread = TixUnread.shared
}

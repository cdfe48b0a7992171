/*
 * Suspends while passing the request's music id, with the repository, to w_2.f.
 */
package app.quarotia.ui5

import t.w_2

internal suspend fun prefetchCoroutine(
    repository: w_2,
    request: PlaybackRequest
) {
    w_2.f(repository, request.musicId)
}

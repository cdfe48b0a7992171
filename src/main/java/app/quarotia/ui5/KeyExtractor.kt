/*
 * Key and content-type factories for lazy lists of music, comments and items.
 */
package app.quarotia.ui5

import app.quarotia.models.Music
import app.quarotia.models.TixComment
import app.quarotia.models.TixItem

fun musicKey(musics: List<Music>): (Int) -> Any = { index -> musics[index].id }

/**
 * Returns null, so all rows share one content type; the lookup only throws on a bad index.
 */
fun musicContentType(musics: List<Music>): (Int) -> Any? = { index ->
    musics[index]
    null
}

fun commentKey(comments: List<TixComment>): (Int) -> Any = { index -> comments[index].id }

fun commentContentType(comments: List<TixComment>): (Int) -> Any? = { index ->
    comments[index]
    null
}

fun tixItemKey(items: List<TixItem>): (Int) -> Any = { index -> items[index].uuid }

fun tixItemContentType(items: List<TixItem>): (Int) -> Any? = { index ->
    items[index]
    null
}

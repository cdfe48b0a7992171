/*
 * Wraps one of six composable calls as a two-argument lambda chosen by kind, with target as the
 * single argument. Kinds 0 to 3 render a playlist header, schedule container, schedule list or
 * comment, each with flags passed through updateChangedFlags. Kinds 4 and 5 read flags as an item
 * index instead: they look up the slot that holds the index and call that slot's content with the
 * offset inside it.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.quarotia.models.Playlist
import app.quarotia.models.TixComment
import kotlin.jvm.internal.Lambda

class ComposeUpdateLambda(
     val target: Any?,
     val flags: Int,
     val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind){
            0 -> {
                // Setting the lowest bit first means a flags value of 0 still reaches
                // PlaylistHeader as 1.
                val i = updateChangedFlags(flags or 1)

                PlaylistHeader(target as Playlist, composer, i)
                return Unit
            }
            1 -> {
                val i = updateChangedFlags(flags or 1)

                ScheduleContainer(target as ScheduleItem, composer, i)
                return Unit
            }
            2 -> {
                val i = updateChangedFlags(flags or 1)

                ScheduleList(target as List<*>, composer, i)
                return Unit
            }
            3 -> {
                val i = updateChangedFlags(flags or 1)

                renderComment(target as TixComment, composer, i)
                return Unit
            }
            4 -> {
                // When the changed flags report no new input and the composer is skipping, the
                // item already emitted is kept and the slot's content is not run again.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val provider = target as t.h_2
                    val group = provider.b.b
                    val i = flags
                    val slot = group.f(i)
                    // Index of the item inside its interval
                    val i2 = i - slot.a
                    val content = (slot.c as t.f_2).c

                    // For example, flags 7 with a slot whose a is 5 reaches the content as offset
                    // 2.
                    content.d(provider.c, i2, composer, 0)
                }
                return Unit
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val group = (target as u.i_2).b.c
                    val i = flags
                    val slot = group.f(i)
                    // Index of the item inside its interval
                    val i2 = i - slot.a
                    val content = (slot.c as u.f_2).d

                    content.d(
                        u.j_2.a,
                        i2,
                        composer,
                        6
                    )
                }
                return Unit
            }
        }
    }

}

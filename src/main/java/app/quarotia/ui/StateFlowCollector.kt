/*
 * Handles each collected value in one of five ways, chosen by mode together with the target
 * object. Mode 0 ignores the value and, on API 34 or later only, calls B.l_2.a.a with target's l()
 * and its view. Mode 1 keeps a running count of interactions. Mode 2 stores the first value and
 * stops collection by throwing. Mode 3 replaces the view model's tags only when they differ. Any
 * other mode passes the value as a Float to target's f.
 */
package app.quarotia.ui

import app.quarotia.viewmodels.TagViewModel
import android.os.Build
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import L.e0_2
import x0.y0

/**
 * [FlowCollector] shared by several flows; [mode] selects what is done with each value.
 */
class StateFlowCollector(
    val target: Any?,
    val mode: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = target as B.A_2
                if (Build.VERSION.SDK_INT >= 34) {
                    B.l_2.a.a(
                        state.l(),
                        state.h_3 as View,
                    )
                }
            }

            1 -> {
                val interaction = value as r.i_2

                val counter = target as e0_2

                // Types m and d add one and types n, e and l subtract one. Other interaction types
                // leave the count unchanged.
                if (interaction is r.m_2 || interaction is r.d_2) {
                    counter.h(counter.g() + 1)
                } else if (interaction is r.n_2 || interaction is r.e_2 || interaction is r.l_2) {
                    counter.h(counter.g() - 1)
                }
            }

            2 -> {
                // Keeps the value and stops the collection.
                (target as Ref.ObjectRef<Any?>).element = value

                throw b4.a_2(this)
            }

            3 -> {
                val viewModel = target as TagViewModel

                val list = viewModel.currentTags()

                val tags = viewModel.tags

                val current = tags.value

                // Lists equal in length, tag and count keep the old value without reassigning it.
                // One differing count, or a different length, replaces the value.
                if (list.size == current.size) {
                    for (index in list.indices) {
                        if (list[index].tag != current[index].tag ||
                            list[index].count != current[index].count
                        ) {
                            tags.value = list
                            return
                        }
                    }

                    return
                }

                tags.value = list
            }

            else -> {
                (target as y0).f.h((value as Number).toFloat())
            }
        }
    }
}

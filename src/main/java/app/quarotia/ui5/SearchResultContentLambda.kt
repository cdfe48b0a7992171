/*
 * Routes one (Composer, Int) function object to one of three composable bodies, fixed by an
 * integer tag given at construction. Five untyped slots and a content function carry the
 * arguments. invoke casts them to the types the chosen branch expects, so a slot holding the wrong
 * type fails with a ClassCastException only when the object is invoked. The tag-1 branch builds
 * what one animated content state needs. It keeps the transform, exit transition, child data,
 * measure lambda and two predicates in composer slots, then hands them with a wrapped content
 * lambda to a_2.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.quarotia.ui5

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import app.quarotia.models.SearchResult
import app.quarotia.ui2.LambdaDispatcher
import app.quarotia.viewmodels.AddButtonState
import java.io.Serializable

// Shared composable body selected by tag:
// 0 = recomposition of a search result item,
// 1 = content of a single state inside AnimatedContent,
// anything else = recomposition of an AnimatedVisibility call.
class SearchResultContentLambda : Function2<Composer, Int, Unit> {

    /**
     * Picks the branch in invoke. It is set once by a constructor and never changed, so one
     * instance always runs the same body.
     */
    val tag: Int

    /**
     * The five slots have no fixed type, and their meaning depends on tag. For tag 1, primary is
     * the Transition and secondary is the state whose content is drawn.
     */
    val primary: Any?
    val secondary: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    val content: Function<*>

    /**
     * General constructor: the caller chooses the tag and must supply slot types that match that
     * branch's casts. The Int before tag is accepted but not stored.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Serializable?,
        content: Function<*>,
        @Suppress("UNUSED_PARAMETER") unused: Int,
        tag: Int
    ) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.content = content
    }

    /**
     * Typed constructor for the AnimatedContent case. It always sets tag 1, and its parameter
     * types line up with the casts that branch performs on primary, fourth and content.
     */
    constructor(
        primary: Transition<*>,
        secondary: Any?,
        third: Function1<*, *>,
        fourth: AnimatedContentTransitionScope<*>,
        fifth: SnapshotStateList<*>,
        content: ComposableLambda
    ) {
        this.tag = 1
        this.primary = primary
        this.secondary = secondary
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.content = content
    }

    /**
     * changed carries the caller's change bits. Only the tag-1 branch reads it; the other two
     * branches derive their flags from constants.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (tag) {

            0 -> {
                val flags = updateChangedFlags(9)
                SearchResultViews.SearchResultItem(
                    primary as SearchResult,
                    secondary as AddButtonState,
                    third as LambdaDispatcher,
                    fourth as LambdaDispatcher,
                    fifth as LambdaDispatcher,
                    content as SwitchLambda,
                    composer,
                    flags
                )
            }

            1 -> {
                // Skips the whole body when the low two bits of changed equal 2 and the composer
                // reports it may skip, leaving the previous output in place. With any other bit
                // pattern the body runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val transitionSpec = third as (AnimatedContentTransitionScope<Any?>) -> ContentTransform
                    val rootScope = fourth as AnimatedContentTransitionScope<Any?>

                    // Each rememberedValue/updateRememberedValue pair reads and writes the next
                    // slot of this group in order. The six remembered values below must therefore
                    // keep the same order and count on every composition, or they would read each
                    // other's data. The transform is computed from the spec only on the first pass
                    // and reused afterwards.
                    var specValue = composer.rememberedValue()
                    if (specValue === Composer.Empty) {
                        specValue = transitionSpec(rootScope)
                        composer.updateRememberedValue(specValue)
                    }
                    val contentTransform = specValue as ContentTransform

                    val transition = primary as Transition<Any?>
                    val stateForContent = secondary

                    // the exit transition only changes when this state stops or starts being the target
                    val isTargetChanged = composer.changed(transition.segment.targetState == stateForContent)
                    var exitValue = composer.rememberedValue()
                    if (isTargetChanged || exitValue === Composer.Empty) {
                        // While this state is the target it gets no exit. Once it stops being the
                        // target, the spec is called again for a fresh initialContentExit rather
                        // than reusing the cached transform.
                        exitValue = if (transition.segment.targetState == stateForContent) {
                            ExitTransition.None
                        } else {
                            transitionSpec(rootScope).initialContentExit
                        }
                        composer.updateRememberedValue(exitValue)
                    }
                    val exit = exitValue as ExitTransition

                    var childDataValue = composer.rememberedValue()
                    if (childDataValue === Composer.Empty) {
                        // ChildData is created once with the initial target flag, then kept and
                        // mutated at the isTarget assignment below instead of being rebuilt.
                        childDataValue = AnimatedContentTransitionScopeImpl.ChildData(stateForContent == transition.targetState)
                        composer.updateRememberedValue(childDataValue)
                    }
                    val childData = childDataValue as AnimatedContentTransitionScopeImpl.ChildData

                    val enter: EnterTransition = contentTransform.targetContentEnter

                    // contentTransform comes from a remembered slot, so it keeps the same instance
                    // after the first pass. The measure lambda is therefore normally built once
                    // and rebuilt only if that instance changes.
                    val measureChanged = composer.changedInstance(contentTransform)
                    var measureValue = composer.rememberedValue()
                    if (measureChanged || measureValue === Composer.Empty) {
                        val measure: MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            layout(placeable.width, placeable.height) {
                                // Content is measured with the incoming constraints, sized to
                                // itself and placed at the origin with the transform's z-index, so
                                // overlapping states stack by targetContentZIndex.
                                placeable.place(0, 0, contentTransform.targetContentZIndex)
                            }
                        }
                        measureValue = measure
                        composer.updateRememberedValue(measureValue)
                    }
                    val layoutModifier = Modifier.layout(measureValue as MeasureScope.(Measurable, Constraints) -> MeasureResult)

                    // Updated on every run so the child data follows target changes, even though
                    // the object itself was remembered once.
                    childData.isTarget = stateForContent == transition.targetState
                    val contentModifier = layoutModifier.then(childData)

                    val stateChanged = composer.changedInstance(stateForContent)
                    var visibleValue = composer.rememberedValue()
                    if (stateChanged || visibleValue === Composer.Empty) {
                        // Visibility predicate: true only for the transition state equal to this
                        // content's state. It is recreated when stateForContent is a different
                        // instance.
                        visibleValue = { state: Any? -> state == stateForContent }
                        composer.updateRememberedValue(visibleValue)
                    }
                    val visible = visibleValue as (Any?) -> Boolean

                    val exitChanged = composer.changed(exit)
                    var disposeValue = composer.rememberedValue()
                    if (exitChanged || disposeValue === Composer.Empty) {
                        // Dispose predicate: true only when both current and target are PostExit,
                        // meaning the content has finished exiting and is heading nowhere else.
                        disposeValue = { current: EnterExitState, target: EnterExitState ->
                            current == EnterExitState.PostExit && target == EnterExitState.PostExit
                        }
                        composer.updateRememberedValue(disposeValue)
                    }
                    val shouldDispose = disposeValue as (EnterExitState, EnterExitState) -> Boolean

                    // Adapts the four-argument content into a scope-plus-composer lambda,
                    // inserting stateForContent as the second argument so the content receives the
                    // state it renders.
                    val itemContent = composableLambda(composer, -616195562, true) { scope: AnimatedVisibilityScope, itemComposer: Composer, itemChanged: Int ->
                        (content as Function4<Any?, Any?, Composer, Int, Unit>).invoke(scope, stateForContent, itemComposer, itemChanged)
                    }

                    androidx.compose.animation.a_2.a(
                        transition,
                        visible,
                        contentModifier,
                        enter,
                        exit,
                        shouldDispose,
                        itemContent,
                        composer,
                        12582912
                    )
                }
            }

            else -> {
                // Flags come from a constant passed through updateChangedFlags, not from changed,
                // and the slots must hold exactly the types cast here.
                val flags = updateChangedFlags(200065)
                androidx.compose.animation.a_2.b(
                    primary as MutableTransitionState<Boolean>,
                    secondary as Modifier.Companion,
                    third as EnterTransition,
                    fourth as ExitTransition,
                    fifth as String,
                    content as ComposableLambda,
                    composer,
                    flags
                )
            }
        }
    }
}

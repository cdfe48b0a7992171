/*
 * Packs several unrelated composable calls into one two-argument lambda type. Each constructor
 * stores its inputs in shared untyped fields and fixes variant, and invoke switches on variant to
 * cast the fields back and call the matching composable. Variant 2 builds a reorderable playlist
 * row, remembering its tap, move-up, move-down and drag callbacks. The other variants forward
 * directly, with changed flags taken from index. The fields must hold the types the chosen branch
 * casts to, or invoke throws ClassCastException.
 */
package app.quarotia.ui2

import app.quarotia.models.Music
import app.quarotia.ui3.MusicUiHelpers
import app.quarotia.ui5.CounterStateLambda
import app.quarotia.ui5.DefaultStateLambda
import app.quarotia.ui5.PlaylistRow
import app.quarotia.ui5.PlaylistRowMetrics
import app.quarotia.ui5.PlaylistRowsState
import blocks.ComposableBlock
import containers.PanelItem
import containers.PanelState
import containers.PanelStyle
import containers.Panels
import handlers.StateAction
import helpers.ActivityResultHelper
import items.ItemViews
import kotlin.jvm.internal.Lambda
import lazyitems.ItemContext
import lists.ListState
import lists.ReorderState
import motion.MotionSpec
import runtime.ComposeContext
import runtime.ComposeUtils
import runtime.Composers
import runtime.ObservedState
import scopes.ContentScope
import style.ActionStyle
import ui.ModifierRoot
import ui.UiModifier

class ComposableSwitchLambda : Lambda<Unit>, (ComposeContext, Int) -> Unit {
    /**
     * Selects the invoke branch. The constructors below fix it to 2 through 5, and only the first
     * constructor takes it from the caller, which makes that constructor the only way to reach
     * branches 0 and 1.
     */
    val variant: Int
    /**
     * target, argument, state and extra are untyped slots whose meaning depends on variant. For
     * example, target is a callback in variants 0, 1, 3 and 4, a Music in 2 and an ItemContext in
     * 5.
     */
    val target: Any?
    val argument: Any?
    val state: Any?
    val extra: Any?
    val index: Int

    /**
     * The caller's variant decides which casts invoke applies: 0 expects argument as ModifierRoot
     * and state as ActionStyle, while 1 expects OverlayOptions and MotionSpec.
     */
    constructor(
        target: () -> Unit,
        argument: Any?,
        state: Any?,
        extra: ComposableBlock,
        index: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.target = target
        this.argument = argument
        this.state = state
        this.extra = extra
        this.index = index
    }

    /**
     * Here index is the row's position in the playlist. In every other variant it holds changed
     * flags.
     */
    constructor(
        music: Music,
        rowsState: ObservedState,
        row: PlaylistRow,
        index: Int,
        reorderState: ReorderState,
    ) : super(2) {
        variant = 2
        target = music
        argument = rowsState
        state = row
        this.index = index
        extra = reorderState
    }

    constructor(
        panelState: PanelState,
        onClick: () -> Unit,
        style: PanelStyle,
        scope: ContentScope,
        index: Int,
    ) : super(2) {
        variant = 4
        argument = panelState
        target = onClick
        state = style
        extra = scope
        this.index = index
    }

    constructor(
        item: PanelItem,
        onClick: () -> Unit,
        modifier: UiModifier,
        scope: ContentScope,
        index: Int,
    ) : super(2) {
        variant = 3
        argument = item
        target = onClick
        state = modifier
        extra = scope
        this.index = index
    }

    constructor(
        context: ItemContext,
        listState: ListState,
        value: Any?,
        modifier: UiModifier,
        content: ComposableBlock,
        index: Int,
    ) : super(2) {
        variant = 5
        target = context
        argument = listState
        state = value
        extra = content
        this.index = index
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: ComposeContext, changed: Int) {
        when (variant) {
            0 -> {
                // Outside branch 2, the stored index is ORed with 1 and passed through
                // updateChangedFlags; invoke's own changed argument is not read.
                val flags = ComposeUtils.updateChangedFlags(index or 1)
                val content = extra as ComposableBlock
                ActionLayouts.actionLayout(
                    target as () -> Unit,
                    argument as ModifierRoot,
                    state as ActionStyle,
                    content,
                    composer,
                    flags
                )
            }
            1 -> {
                val flags = ComposeUtils.updateChangedFlags(index or 1)
                val content = extra as ComposableBlock
                Overlays.overlay(
                    target as () -> Unit,
                    argument as OverlayOptions,
                    state as MotionSpec,
                    content,
                    composer,
                    flags
                )
            }
            2 -> {
                // When changed masked with 0xb equals 2 and the composer allows skipping, the
                // whole row is skipped and no remembered callback is touched.
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val leadingAction = DefaultStateLambda.leadingAction
                    val secondaryAction = DefaultStateLambda.secondaryAction
                    val trailingAction = DefaultStateLambda.trailingAction

                    // Each callback is remembered and rebuilt only when its keys change.
                    composer.startReplaceGroup(986494008)
                    val rowsState = argument as ObservedState
                    val rowsChanged = composer.changed(rowsState)
                    val row = state as PlaylistRow
                    // Uses or instead of || so both changed calls always run and each keeps its
                    // place in the slot table; short-circuiting would skip recording row whenever
                    // rowsState changed.
                    val tapChanged = rowsChanged or composer.changed(row)
                    var tapAction = composer.rememberedValue()
                    val empty = Composers.EMPTY
                    // A slot still holding Composers.EMPTY has never been written, so the first
                    // composition always creates the callback even when no key changed.
                    if (tapChanged || tapAction === empty) {
                        tapAction = CounterStateLambda(row, rowsState, 1)
                        composer.updateRememberedValue(tapAction)
                    }
                    val onTap = tapAction as () -> Unit
                    composer.end(false)

                    var onMoveDown: (() -> Unit)? = null
                    // The move-up callback exists only for rows after the first. At index 0 it
                    // stays null and MusicRow gets no upward move.
                    val onMoveUp: (() -> Unit)?
                    if (index > 0) {
                        // Because this block has its own replace group, its slots can appear or
                        // vanish as index crosses 0 without shifting the remembered values of the
                        // groups after it.
                        composer.startReplaceGroup(986494201)
                        val upChanged = composer.changed(rowsState) or composer.changed(row)
                        var upAction = composer.rememberedValue()
                        if (upChanged || upAction === empty) {
                            upAction = CounterStateLambda(row, rowsState, 2)
                            composer.updateRememberedValue(upAction)
                        }
                        onMoveUp = upAction as () -> Unit
                        composer.end(false)
                    } else {
                        onMoveUp = null
                    }
                    val spacing = PlaylistRowMetrics.spacing
                    // A down move is offered only below the last position. With 3 rows, index 2
                    // gives 2 < 2, which is false, so onMoveDown stays null, while index 1 gets a
                    // callback.
                    if (index < (rowsState.value as PlaylistRowsState).rows.size - 1) {
                        composer.startReplaceGroup(986494470)
                        val downChanged = composer.changed(rowsState) or composer.changed(row)
                        var downAction = composer.rememberedValue()
                        if (downChanged || downAction === empty) {
                            downAction = CounterStateLambda(row, rowsState, 3)
                            composer.updateRememberedValue(downAction)
                        }
                        onMoveDown = downAction as () -> Unit
                        composer.end(false)
                    }

                    composer.startReplaceGroup(986494791)
                    // The drag callbacks are keyed on rowsState alone, so a new row object by
                    // itself keeps the same onMove and onMoveEnd instances.
                    val moveChanged = composer.changed(rowsState)
                    var moveAction = composer.rememberedValue()
                    if (moveChanged || moveAction === empty) {
                        moveAction = StateUpdateLambda(rowsState, 15)
                        composer.updateRememberedValue(moveAction)
                    }
                    val onMove = moveAction as (Any?) -> Unit
                    composer.end(false)

                    composer.startReplaceGroup(986494900)
                    val moveEndChanged = composer.changed(rowsState)
                    var moveEndAction = composer.rememberedValue()
                    if (moveEndChanged || moveEndAction === empty) {
                        moveEndAction = StateAction(rowsState, 28)
                        composer.updateRememberedValue(moveEndAction)
                    }
                    val onMoveEnd = moveEndAction as () -> Unit
                    composer.end(false)

                    // The reorder modifier combines the ReorderState held in extra with onMove and
                    // onMoveEnd. It reaches MusicRow alongside the tap callback and the optional
                    // move callbacks.
                    val rowModifier = ActivityResultHelper.reorderModifier(extra as ReorderState, onMove, onMoveEnd)
                    MusicUiHelpers.MusicRow(
                        target as Music, false, false, false, true,
                        leadingAction, secondaryAction, trailingAction,
                        onTap, onMoveUp, onMoveDown, rowModifier, true,
                        composer, 14377016, 384, 12
                    )
                }
            }
            3 -> {
                val flags = ComposeUtils.updateChangedFlags(index or 1)
                val scope = extra as ContentScope
                ItemViews.itemView(argument as PanelItem, target as () -> Unit, state as UiModifier, scope, composer, flags)
            }
            4 -> {
                val flags = ComposeUtils.updateChangedFlags(index or 1)
                val scope = extra as ContentScope
                Panels.panel(argument as PanelState, target as () -> Unit, state as PanelStyle, scope, composer, flags)
            }
            else -> {
                // This branch also catches any variant outside 0 to 4, so an unexpected variant
                // casts target to ItemContext here.
                val flags = ComposeUtils.updateChangedFlags(index or 1)
                val content = extra as ComposableBlock
                MusicUiHelpers.SectionItem(target as ItemContext, argument as ListState, state, content, composer, flags)
            }
        }
    }
}

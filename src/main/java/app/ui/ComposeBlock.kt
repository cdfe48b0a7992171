/*
 * Runs one of several bodies chosen by kind, each reading its captured inputs from firstArg and
 * secondArg and its call arguments from p1, p2 and p3. Most bodies are composable: they take a
 * Composer and change flags, skip when the flags allow, and otherwise emit navigation items, a
 * bottom-sheet list, a title bar, a day picker, a theme settings row, an icon button or a toolbar.
 * Three bodies build and return values from remembered slots: an animated Modifier, a
 * NavStateHolder and a pointer-input Modifier. The remaining two apply a resolved typeface span to
 * a Spannable and forward drag offsets into a controller's channel. Within a body, remembered
 * slots and node start/end calls must keep their order, because the Composer matches them by
 * position.
 */
package app.ui

import B.DispatchLambda
import actions.ViewModelAction
import android.content.Context
import android.graphics.Typeface
import android.support.v4.media.session.TitleBars
import android.text.Spannable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import animation.Animatable
import bus.MessageBus
import cache.IconCache
import cache.TypefaceNode
import coroutines.CoroutineLauncher
import destinations.RouteNavigationActionValues
import effects.InteractionCleanup
import errors.UnexpectedBranchException
import font.FontResolver
import font.FontWeight
import font.ResolvedTypeface
import geometry.Offset
import gestures.ResultEffect
import graphics.ColorPalette
import app.graphics.SolidColorBrush
import helpers.SharedHelpers
import indication.NavStateHolder
import indication.NavStateProvider
import interaction.MutableInteractions
import interaction.NavState
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import layout.ColumnMeasurePolicy
import layout.RowMeasurePolicy
import layout.SpacedArrangement
import layout.SpacerComposables
import lists.ModalBottomSheet
import app.quarotia.actions.AppBarScaffold
import material.AppTheme
import app.quarotia.actions.LocalColorScheme
import app.quarotia.actions.MaterialText
import app.quarotia.actions.MaterialTypography
import material.MaterialTypographyValues
import material.RadioButton
import material.ThemeColorsValues
import app.quarotia.ui2.NavigationActionLambda
import app.quarotia.ui.RouteNavigationAction
import node.ComposerUtils
import paragraph.TypefaceHolder
import paths.PathHelpers
import platform.FontState
import pointer.ScrollState
import pointer.SurfaceBrush
import runtime.ComposeSingletons
import app.quarotia.ui3.ComposeUtils
import runtime.CoroutineScopeHolder
import runtime.PathBuilder
import runtime.ToggleLambda
import screens.DayClickAction
import screens.ScreenAction
import screens.ScreenLambdas
import app.quarotia.ui2.SettingsComponents
import app.quarotia.ui2.ThemeSelector
import scroll.ScrollController
import scroll.ScrollJob
import scroll.ScrollOffset
import shared.SharedState
import style.CustomTypefaceSpan
import text.SpanStyle
import toolbar.ToolbarItem
import toolbar.ToolbarState
import vector.ImageVector
import vector.VectorDefaults
import velocity.VelocityTracker
import app.quarotia.viewmodels.PlaylistViewModel

/** Compose block used by the app UI; the kind selects the body. */
class ComposeBlock : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the body that invoke runs: 0 through 10 each pick a specific branch, and any other
     * value falls through to the pointer-input modifier branch. It also fixes how firstArg,
     * secondArg and p1..p3 are cast, so a kind paired with mismatched captures fails with
     * ClassCastException at call time rather than at construction.
     */
    @JvmField
    val kind: Int

    /**
     * First captured input, whose type depends on kind: a Function1 in kind 0, a TypefaceHolder in
     * kind 1, a MessageBus in kinds 2 and 6, a PlaylistViewModel in kind 4 and a Context in kind
     * 7. secondArg, declared next, varies in the same way, from a route String in kind 2 to a
     * ScrollController in kind 10.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    constructor(kind: Int, firstArg: Any?, secondArg: Any?, marker: Boolean) : super(3) {
        // Fields are set in the order kind, first, second. The other constructor takes second
        // before first, so each call site must match the parameter order of the overload it uses.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Sets the same fields as the four-argument constructor, but with secondArg first and kind
     * last. Swapping the two Any? arguments still compiles, but it makes the casts in invoke fail
     * or read the wrong value.
     */
    constructor(secondArg: Any?, firstArg: Any?, kind: Int) : super(3) {
        this.kind = kind
        this.secondArg = secondArg
        this.firstArg = firstArg
    }

    /**
     * Runs the body for kind, with p1..p3 as that body's arguments, and returns Unit, a Modifier
     * or a NavStateHolder depending on the branch. Composable branches take p2 as the Composer and
     * p3 as an Int of change flags. Kind 1 instead takes a SpanStyle and a start/end range, and
     * kind 10 takes two ScrollState values and a packed Offset.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val baseModifier = Modifier
        // Sentinel that rememberedValue returns for a slot not yet written. Each remember block
        // below compares against it by identity to decide whether to build and store a new value.
        val empty = Composer.Empty
        val unit = Unit
        val first = firstArg
        val second = secondArg
        // Each composable branch reads its remembered slots in a fixed sequence, since the
        // Composer hands them out by position. Adding, removing or reordering rememberedValue
        // calls inside a branch shifts which stored object each cast receives.
        return when (kind) {
            0 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Opens a replace group that endReplaceGroup closes before the branch returns. The
                // four remembered slots below live inside it, in this order: the derived target,
                // the Animatable, the effect and the value getter.
                composer.startReplaceGroup(759876635)
                var targetValue = composer.rememberedValue()
                // Built only once: a derived State that recomputes from the Function0 in
                // secondArg, so the target follows whatever state that function reads.
                if (targetValue === empty) {
                    targetValue = ComposeUtils.derivedState(second as Function0<*>)
                    composer.updateRememberedValue(targetValue)
                }
                val target = targetValue as State<*>
                var animatableValue = composer.rememberedValue()
                // The Animatable is created only on first composition and starts at the target's
                // value at that moment. For example, a target of Offset(10, 20) gives an animation
                // that starts at (10, 20) instead of moving from zero.
                if (animatableValue === empty) {
                    val packed = (target.value as Offset).packedValue
                    val start = Offset(packed)
                    val thresholdValue = OffsetAnimationDefaults.threshold
                    val threshold = Offset(thresholdValue)
                    val converter = OffsetAnimationDefaults.converter
                    animatableValue = Animatable(start, converter, threshold)
                    composer.updateRememberedValue(animatableValue)
                }
                val animatable = animatableValue as Animatable
                val animatableChanged = composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                // The effect is rebuilt only when the Animatable instance changes, which does not
                // happen after first composition because the Animatable is itself remembered.
                if (animatableChanged || effect === empty) {
                    effect = FollowTargetEffect(target, animatable, null)
                    composer.updateRememberedValue(effect)
                }
                // Keyed on Unit, so the effect is launched once when this block enters
                // composition. FollowTargetEffect receives both the target State and the
                // Animatable it drives.
                ComposeUtils.launchedEffect(effect as Function2<*, *, *>, composer, unit)
                val animationState = animatable.state
                val stateChanged = composer.changed(animationState)
                var getter = composer.rememberedValue()
                // The getter captures the animation state object, not a snapshot of its value, and
                // is rebuilt only when that object changes.
                if (stateChanged || getter === empty) {
                    getter = ValueLambda(0, animationState)
                    composer.updateRememberedValue(getter)
                }
                val valueGetter = getter as Function0<*>
                // firstArg turns the getter into the Modifier returned from this branch. p1, the
                // incoming modifier, is only cast and is not chained onto the result.
                val result = (first as Function1<Any?, Any?>).invoke(valueGetter) as Modifier
                composer.endReplaceGroup()
                result
            }

            1 -> {
                // Kind 1 is not composable: p1 is the style to apply, and p2 and p3 give the
                // character range in the Spannable held by secondArg.
                val style = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val family = style.fontFamily
                val weight = style.fontWeight
                // Missing style attributes get defaults before resolution: a null weight becomes
                // FontWeight.Normal, a null font style becomes 0 and a null synthesis becomes 1. A
                // SpanStyle with only a family set therefore resolves as (family, Normal, 0, 1).
                val resolvedWeight = weight ?: FontWeight.Normal
                val fontStyle = style.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val synthesis = style.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 1
                // Font resolution goes through the resolver of the FontState held by the
                // TypefaceHolder in firstArg. The same FontState also keeps the chain of typeface
                // nodes built below.
                val fontState = (first as TypefaceHolder).fontState as FontState
                val result = (fontState.resolver as FontResolver)
                    .resolveAsTypeface(family, resolvedWeight, styleValue, synthesisValue)
                val typeface: Typeface
                // A ResolvedTypeface result is used as is. Any other result is pushed onto the
                // front of fontState.resolvedTypefaces as a new TypefaceNode pointing at the
                // previous head, and the node's value is taken as the Typeface. Each such span
                // therefore lengthens that chain by one node.
                if (result !is ResolvedTypeface) {
                    val previous = fontState.resolvedTypefaces
                    val node = TypefaceNode(result, previous)
                    fontState.resolvedTypefaces = node
                    typeface = node.value as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // The span covers start to end in the Spannable in secondArg, with the same fixed
                // flag argument for every span set here.
                val span = CustomTypefaceSpan(typeface, 1)
                (second as Spannable).setSpan(span, start, end, 33)
                unit
            }

            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If p3 carries no bits under 0xE, they are derived here from
                // composer.changed(scope): 4 is added when the scope changed and 2 otherwise.
                // Those low bits are then forwarded to each navigationItem call.
                if ((changed and 0xE) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // When the masked flags equal 18 and the composer is skipping, the whole bar body
                // is skipped and the previous output is kept.
                if ((changed and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One navigation item is emitted per entry, in declaration order, each with
                    // its own selected flag computed from the current route in secondArg.
                    for (destination in RouteNavigationActionValues.entries) {
                        // Matching is by ordinal. Ordinal 0 is selected for music_list, music_add
                        // or any music_detail/ route, 1 for playlist or a playlist_ prefix, 2 only
                        // for history, and 3 for schedule or a schedule_ prefix. For example,
                        // "music_detail/7" selects only the first entry, and a null route selects
                        // none. An entry with ordinal 4 or above throws UnexpectedBranchException.
                        val route = second as String?
                        val selected = when (destination.ordinal) {
                            0 -> route == "music_list" || route == "music_add" ||
                                route != null && route.startsWith("music_detail/")
                            1 -> route == "playlist" || route != null && route.startsWith("playlist_")
                            2 -> route == "history"
                            3 -> route == "schedule" || route != null && route.startsWith("schedule_")
                            else -> throw UnexpectedBranchException()
                        }
                        // The bus, current route, destination and selected flag go to
                        // RouteNavigationAction, the item's click argument. The two composable
                        // lambdas built from NavigationActionLambda with 0 and 1 fill two further
                        // content slots of the item.
                        val bus = first as MessageBus
                        AppBarScaffold.navigationItem(
                            scope,
                            selected,
                            RouteNavigationAction(selected, route, destination, bus),
                            ComposableLambdas.composableLambda(34709688, NavigationActionLambda(destination, 0), composer),
                            null,
                            false,
                            ComposableLambdas.composableLambda(211448507, NavigationActionLambda(destination, 1), composer),
                            false,
                            null,
                            composer,
                            (changed and 0xE) or 0x180C00
                        )
                    }
                }
                unit
            }

            3 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipped when the masked change flags equal 16 and the composer is skipping. The
                // same test guards kinds 4 through 7.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The sheet list fills the width, is padded 24 dp on both sides and 40 dp at
                    // the bottom with no top padding, and spaces its items 20 apart.
                    val fillWidth = baseModifier.fillMaxWidth(1.0f)
                    val horizontal = 24.dp
                    val contentPadding = PaddingValues(start = horizontal, end = horizontal, bottom = 40.dp)
                    val start = Arrangement.Start
                    val spacing = SpacedArrangement(20f)
                    val items = first as List<*>
                    val onDismiss = second as Function0<*>
                    // The item list in firstArg and the dismiss callback in secondArg are wrapped
                    // together in DispatchLambda, which is passed as the list's content argument.
                    ModalBottomSheet.lazyColumn(
                        24966,
                        234,
                        DispatchLambda(items, onDismiss, 22),
                        composer,
                        null,
                        fillWidth,
                        null,
                        spacing,
                        contentPadding,
                        null,
                        false
                    )
                }
                unit
            }

            4 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is read from the MutableState in secondArg on every composition,
                    // so a change to that state recomposes this item with the new text.
                    val title = (second as MutableState<*>).value as String?
                    val checkedTitle = title!!
                    val viewModel = first as PlaylistViewModel
                    // The title bar receives the title and an action built from the view model in
                    // firstArg.
                    TitleBars.titleBar(checkedTitle, ViewModelAction(viewModel, 28), null, 0L, composer, 0, 12)
                }
                unit
            }

            5 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column whose node is opened below is closed by the endNode after the day
                    // loop. Everything emitted until then becomes its children: the title, the
                    // spacer and seven rows.
                    val padding = baseModifier.padding(16.dp)
                    val columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(padding)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the layout node for the column. A new node is created when the
                    // composer is inserting; otherwise the existing one is reused. Exactly one
                    // matching endNode must follow.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setValue(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                    ComposeUtils.setValue(ComposeUiNode.SetResolvedCompositionLocals, composer, currentCompositionLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only when the node is new or the stored
                    // hash differs, which avoids a redundant update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        ComposerUtils.updateNodeKey(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    ComposeUtils.setValue(ComposeUiNode.SetModifier, composer, materializedModifier)
                    val title = Localization.localized("Select Days", composer)
                    val headingStyle = (composer.consume(MaterialTypography) as MaterialTypographyValues).headingStyle
                    MaterialText.text(
                        title,
                        null, 0L, 0L,
                        null, 0L,
                        null,
                        0L,
                        0,
                        false,
                        0, 0,
                        headingStyle,
                        composer, 0, 0,
                        65534
                    )
                    // The same 8 dp value is used for the gap under the title and for the width
                    // between each radio button and its day name.
                    val spacing = 8.dp
                    SpacerComposables.spacer(composer, baseModifier.height(spacing))
                    // Days are listed Monday first, but their numbers run 2 to 7, with Sunday last
                    // as 1. The numeric values, not the list positions, are what selectedDays is
                    // checked against and what each row's actions are given.
                    val days = listOf(
                        Pair(2, Localization.localized("Monday", composer)),
                        Pair(3, Localization.localized("Tuesday", composer)),
                        Pair(4, Localization.localized("Wednesday", composer)),
                        Pair(5, Localization.localized("Thursday", composer)),
                        Pair(6, Localization.localized("Friday", composer)),
                        Pair(7, Localization.localized("Saturday", composer)),
                        Pair(1, Localization.localized("Sunday", composer))
                    )
                    // Wraps the loop in a replaceable group so the seven rows are tracked as one
                    // group. It must be closed before the column's endNode.
                    composer.startReplaceableGroup(-1113297716)
                    for (day in days) {
                        val dayNumber = (day.first as Number).toInt()
                        val dayName = day.second as String
                        val fillWidth = baseModifier.fillMaxWidth(1.0f)
                        val onSelectionChange = first as Function1<*, *>
                        // The set in secondArg decides which radio buttons show as selected; for
                        // example, {2, 6} marks Monday and Friday. Both the row click and the
                        // radio button get the callback, this set and the row's day number.
                        val selectedDays = second as Set<Int>
                        // A click anywhere on the full-width row goes to DayClickAction, so the
                        // row and the radio button each lead to a selection change.
                        val rowModifier = fillWidth
                            .clickable(onClick = DayClickAction(onSelectionChange, selectedDays, dayNumber))
                            .padding(vertical = 4.dp)
                        val rowPolicy = RowMeasurePolicy.rowMeasurePolicy(
                            Arrangement.Start,
                            Alignment.CenterVertically,
                            composer,
                            48
                        )
                        val rowKeyHash = composer.compoundKeyHash
                        val rowCompositionLocalMap = composer.currentCompositionLocalMap
                        val rowMaterializedModifier = composer.materializeModifier(rowModifier)
                        val rowConstructor = ComposeUiNode.Constructor
                        // Each row opens its own reusable node here and closes it with the endNode
                        // at the bottom of the loop body. The radio button, spacer and day text
                        // become that row's children.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeUtils.setValue(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
                        ComposeUtils.setValue(ComposeUiNode.SetResolvedCompositionLocals, composer, rowCompositionLocalMap)
                        val rowSetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            ComposerUtils.updateNodeKey(rowKeyHash, composer, rowKeyHash, rowSetCompositeKeyHash)
                        }
                        ComposeUtils.setValue(ComposeUiNode.SetModifier, composer, rowMaterializedModifier)
                        RadioButton.radioButton(
                            selectedDays.contains(dayNumber),
                            ToggleLambda(onSelectionChange, selectedDays, dayNumber),
                            null,
                            false,
                            null,
                            composer,
                            0
                        )
                        SpacerComposables.spacer(composer, baseModifier.width(spacing))
                        MaterialText.text(dayName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        // Closes this day's row. A missing or extra endNode would attach later
                        // rows to the wrong parent.
                        composer.endNode()
                    }
                    // Closes the day group first and then the column node, the reverse of the
                    // order in which they were opened.
                    composer.endReplaceableGroup()
                    composer.endNode()
                }
                unit
            }

            6 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (((second as MutableState<*>).value as List<*>).isNotEmpty()) {
                    val bus = first as MessageBus
                    // The click action is built from the bus in firstArg, and the icon comes from
                    // ScreenLambdas.actionIcon.
                    AppTheme.iconButton(
                        ScreenAction(bus, 10), null,
                        false, null,
                        ScreenLambdas.actionIcon,
                        composer, 196608, 30
                    )
                }
                unit
            }

            7 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer row: full width, with 16 dp horizontal and 10 dp vertical padding. It
                    // holds the section title, a weighted spacer and the inner options row.
                    val padding = baseModifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 10.dp)
                    val rowPolicy = RowMeasurePolicy.rowMeasurePolicy(
                        Arrangement.Start,
                        Alignment.CenterVertically,
                        composer,
                        48
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(padding)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeUtils.setValue(setMeasurePolicy, composer, rowPolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeUtils.setValue(setResolvedCompositionLocals, composer, currentCompositionLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        ComposerUtils.updateNodeKey(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeUtils.setValue(setModifier, composer, materializedModifier)
                    val title = Localization.localized("Appearance", composer)
                    // The title uses the section text style and the header color of the current
                    // color scheme, both read through composer.consume.
                    val sectionStyle = (composer.consume(MaterialTypography) as MaterialTypographyValues).sectionStyle
                    MaterialText.text(
                        title,
                        null,
                        (composer.consume(LocalColorScheme) as ThemeColorsValues).headerColor,
                        0L,
                        null, 0L,
                        null,
                        0L,
                        0,
                        false,
                        0, 0,
                        sectionStyle,
                        composer, 0, 0,
                        65530
                    )
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // The weighted spacer takes all remaining width in the row, which pushes the
                    // options row to the end.
                    SpacerComposables.spacer(composer, LayoutWeightElement(1.0f, true))
                    // Inner row with spacing 4 and top alignment. It reuses the node constructor
                    // and setters captured for the outer row, since they are the same for every
                    // layout node.
                    val optionsPolicy = RowMeasurePolicy.rowMeasurePolicy(
                        SpacedArrangement(4f),
                        Alignment.Top,
                        composer,
                        6
                    )
                    val optionsKeyHash = composer.compoundKeyHash
                    val optionsCompositionLocalMap = composer.currentCompositionLocalMap
                    // The inner row gets the plain Modifier, so it adds no padding or size of its
                    // own.
                    val optionsMaterializedModifier = composer.materializeModifier(baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setValue(setMeasurePolicy, composer, optionsPolicy)
                    ComposeUtils.setValue(setResolvedCompositionLocals, composer, optionsCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != optionsKeyHash) {
                        ComposerUtils.updateNodeKey(optionsKeyHash, composer, optionsKeyHash, setCompositeKeyHash)
                    }
                    ComposeUtils.setValue(setModifier, composer, optionsMaterializedModifier)
                    val lightLabel = Localization.localized("Light", composer)
                    // Each icon is built only while its shared field is still null, and is then
                    // stored there. Later compositions reuse the same ImageVector instead of
                    // rebuilding its paths. The two icons below follow the same pattern with their
                    // own fields.
                    var sunnyIcon: ImageVector? = SharedState.sunnyIcon
                    if (sunnyIcon == null) {
                        // Vector with a 24 by 24 size and viewport, filled with a solid brush of
                        // ColorPalette.iconColor; the path commands that follow give its shape.
                        val builder = ImageVector.Builder(
                            "Filled.WbSunny", 24.0f, 24.0f, 24.0f, 24.0f,
                            0L, 0, false, 96
                        )
                        val fillType = VectorDefaults.defaultFillType
                        val iconColor = ColorPalette.iconColor
                        val fill = SolidColorBrush(iconColor)
                        val path = PathBuilder(3)
                        path.moveTo(6.76f, 4.84f)
                        path.lineToRelative(-1.8f, -1.79f)
                        path.lineToRelative(-1.41f, 1.41f)
                        path.lineToRelative(1.79f, 1.79f)
                        path.lineToRelative(1.42f, -1.41f)
                        path.close()
                        path.moveTo(4f, 10.5f)
                        path.lineTo(1f, 10.5f)
                        path.verticalLineToRelative(2f)
                        path.horizontalLineToRelative(3f)
                        path.verticalLineToRelative(-2f)
                        path.close()
                        path.moveTo(13f, 0.55f)
                        path.horizontalLineToRelative(-2f)
                        path.lineTo(11f, 3.5f)
                        path.horizontalLineToRelative(2f)
                        path.lineTo(13f, 0.55f)
                        path.close()
                        path.moveTo(20.45f, 4.46f)
                        path.lineToRelative(-1.41f, -1.41f)
                        path.lineToRelative(-1.79f, 1.79f)
                        path.lineToRelative(1.41f, 1.41f)
                        path.lineToRelative(1.79f, -1.79f)
                        path.close()
                        path.moveTo(17.24f, 18.16f)
                        path.lineToRelative(1.79f, 1.8f)
                        path.lineToRelative(1.41f, -1.41f)
                        path.lineToRelative(-1.8f, -1.79f)
                        path.lineToRelative(-1.4f, 1.4f)
                        path.close()
                        path.moveTo(20f, 10.5f)
                        path.verticalLineToRelative(2f)
                        path.horizontalLineToRelative(3f)
                        path.verticalLineToRelative(-2f)
                        path.horizontalLineToRelative(-3f)
                        path.close()
                        path.moveTo(12f, 5.5f)
                        path.curveToRelative(-3.31f, 0f, -6f, 2.69f, -6f, 6f)
                        path.reflectiveCurveToRelative(2.69f, 6f, 6f, 6f)
                        path.reflectiveCurveToRelative(6f, -2.69f, 6f, -6f)
                        path.reflectiveCurveToRelative(-2.69f, -6f, -6f, -6f)
                        path.close()
                        path.moveTo(11f, 22.45f)
                        path.horizontalLineToRelative(2f)
                        path.lineTo(13f, 19.5f)
                        path.horizontalLineToRelative(-2f)
                        path.verticalLineToRelative(2.95f)
                        path.close()
                        path.moveTo(3.55f, 18.54f)
                        path.lineToRelative(1.41f, 1.41f)
                        path.lineToRelative(1.79f, -1.8f)
                        path.lineToRelative(-1.41f, -1.41f)
                        path.lineToRelative(-1.79f, 1.8f)
                        path.close()
                        ImageVector.Builder.addPath(builder, path.nodes, 0, fill)
                        sunnyIcon = builder.build()
                        SharedState.sunnyIcon = sunnyIcon
                    }
                    val themeState = second as MutableState<*>
                    // An option is marked selected only when the theme state holds exactly its
                    // key: "light" here, and "dark" and "auto" below. A null or unknown value
                    // leaves all three unselected.
                    val isLight = (themeState.value as String?) == "light"
                    val context = first as Context
                    // Each option receives a ThemeSelector built from the same context and theme
                    // state but with a different index: 0, 1 or 2, in option order.
                    SettingsComponents.themeOption(
                        "light", lightLabel, sunnyIcon, isLight,
                        ThemeSelector(context, themeState, 0),
                        null, composer, 6
                    )
                    val darkLabel = Localization.localized("Dark", composer)
                    var nightIcon: ImageVector? = SharedHelpers.nightIcon
                    if (nightIcon == null) {
                        val builder = ImageVector.Builder(
                            "Filled.NightsStay", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                            0, false, 96
                        )
                        val fillType = VectorDefaults.defaultFillType
                        val iconColor = ColorPalette.iconColor
                        val fill = SolidColorBrush(iconColor)
                        val path = PathHelpers.startPath(11.1f, 12.08f)
                        path.curveTo(8.77f, 7.57f, 10.6f, 3.6f, 11.63f, 2.01f)
                        path.curveTo(6.27f, 2.2f, 1.98f, 6.59f, 1.98f, 12f)
                        path.curveToRelative(0f, 0.14f, 0.02f, 0.28f, 0.02f, 0.42f)
                        path.curveTo(2.62f, 12.15f, 3.29f, 12f, 4f, 12f)
                        path.curveToRelative(1.66f, 0f, 3.18f, 0.83f, 4.1f, 2.15f)
                        path.curveTo(9.77f, 14.63f, 11f, 16.17f, 11f, 18f)
                        path.curveToRelative(0f, 1.52f, -0.87f, 2.83f, -2.12f, 3.51f)
                        path.curveToRelative(0.98f, 0.32f, 2.03f, 0.5f, 3.11f, 0.5f)
                        path.curveToRelative(3.5f, 0f, 6.58f, -1.8f, 8.37f, -4.52f)
                        path.curveTo(18f, 17.72f, 13.38f, 16.52f, 11.1f, 12.08f)
                        path.close()
                        ImageVector.Builder.addPath(builder, path.nodes, 0, fill)
                        // This icon adds two filled paths to the same builder, each with its own
                        // brush of the same color.
                        val cloudFill = SolidColorBrush(iconColor)
                        val cloudPath = PathBuilder(3)
                        cloudPath.moveTo(7f, 16f)
                        cloudPath.lineToRelative(-0.18f, 0f)
                        cloudPath.curveTo(6.4f, 14.84f, 5.3f, 14f, 4f, 14f)
                        cloudPath.curveToRelative(-1.66f, 0f, -3f, 1.34f, -3f, 3f)
                        cloudPath.reflectiveCurveToRelative(1.34f, 3f, 3f, 3f)
                        cloudPath.curveToRelative(0.62f, 0f, 2.49f, 0f, 3f, 0f)
                        cloudPath.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        cloudPath.curveTo(9f, 16.9f, 8.1f, 16f, 7f, 16f)
                        cloudPath.close()
                        ImageVector.Builder.addPath(builder, cloudPath.nodes, 0, cloudFill)
                        nightIcon = builder.build()
                        SharedHelpers.nightIcon = nightIcon
                    }
                    SettingsComponents.themeOption(
                        "dark", darkLabel, nightIcon, (themeState.value as String?) == "dark",
                        ThemeSelector(context, themeState, 1),
                        null, composer, 6
                    )
                    val autoLabel = Localization.localized("Auto", composer)
                    var brightnessIcon: ImageVector? = IconCache.brightnessIcon
                    if (brightnessIcon == null) {
                        val builder = ImageVector.Builder(
                            "Filled.Brightness4", 24.0f, 24.0f, 24.0f, 24.0f,
                            0L, 0, false, 96
                        )
                        val fillType = VectorDefaults.defaultFillType
                        val iconColor = ColorPalette.iconColor
                        val fill = SolidColorBrush(iconColor)
                        val path = PathBuilder(3)
                        path.moveTo(20f, 8.69f)
                        path.verticalLineTo(4f)
                        path.horizontalLineToRelative(-4.69f)
                        path.lineTo(12f, 0.69f)
                        path.lineTo(8.69f, 4f)
                        path.horizontalLineTo(4f)
                        path.verticalLineToRelative(4.69f)
                        path.lineTo(0.69f, 12f)
                        path.lineTo(4f, 15.31f)
                        path.verticalLineTo(20f)
                        path.horizontalLineToRelative(4.69f)
                        path.lineTo(12f, 23.31f)
                        path.lineTo(15.31f, 20f)
                        path.horizontalLineTo(20f)
                        path.verticalLineToRelative(-4.69f)
                        path.lineTo(23.31f, 12f)
                        path.lineTo(20f, 8.69f)
                        path.close()
                        path.moveTo(12f, 18f)
                        path.curveToRelative(-0.89f, 0f, -1.74f, -0.2f, -2.5f, -0.55f)
                        path.curveTo(11.56f, 16.5f, 13f, 14.42f, 13f, 12f)
                        path.reflectiveCurveToRelative(-1.44f, -4.5f, -3.5f, -5.45f)
                        path.curveTo(10.26f, 6.2f, 11.11f, 6f, 12f, 6f)
                        path.curveToRelative(3.31f, 0f, 6f, 2.69f, 6f, 6f)
                        path.reflectiveCurveToRelative(-2.69f, 6f, -6f, 6f)
                        path.close()
                        ImageVector.Builder.addPath(builder, path.nodes, 0, fill)
                        brightnessIcon = builder.build()
                        IconCache.brightnessIcon = brightnessIcon
                    }
                    SettingsComponents.themeOption(
                        "auto", autoLabel, brightnessIcon, (themeState.value as String?) == "auto",
                        ThemeSelector(context, themeState, 2),
                        null, composer, 6
                    )
                    // The first endNode closes the inner options row and the second closes the
                    // outer row. The divider that follows is therefore emitted below the row as a
                    // sibling, not inside it.
                    composer.endNode()
                    composer.endNode()
                    AppTheme.divider(
                        null, 0.0f,
                        0L, composer, 0, 7
                    )
                }
                unit
            }

            8 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Replace group around the one remembered holder, closed before the holder is
                // returned.
                composer.startReplaceGroup(-353972293)
                val navStateProvider = second as NavStateProvider
                // The provider in secondArg turns the NavState in firstArg into a state remembered
                // for this composition.
                val navState = navStateProvider.rememberState(first as NavState, composer)
                val changed = composer.changed(navState)
                var navStateHolder = composer.rememberedValue()
                // The holder is rebuilt whenever that state object changes, so it never wraps a
                // stale state. The holder itself, not a Modifier, is this branch's result.
                if (changed || navStateHolder === empty) {
                    navStateHolder = NavStateHolder(navState)
                    composer.updateRememberedValue(navStateHolder)
                }
                val holder = navStateHolder as NavStateHolder
                composer.endReplaceGroup()
                holder
            }

            9 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                // Only the 0x11 bits of p3 are tested here. When they equal 16 and the composer is
                // skipping, the toolbar is not rebuilt.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The ToolbarState is remembered across recompositions, so its item list
                    // persists and must be reset below.
                    var toolbarState = composer.rememberedValue()
                    if (toolbarState === empty) {
                        toolbarState = ToolbarState()
                        composer.updateRememberedValue(toolbarState)
                    }
                    val state = toolbarState as ToolbarState
                    // Clearing before secondArg runs makes each composition rebuild the item list
                    // from scratch. Without the clear, every recomposition would append another
                    // copy of the items.
                    state.items.clear()
                    (second as DispatchLambda).invoke(state)
                    // Rendering happens only after the list is filled, using the ToolbarItem in
                    // firstArg.
                    state.render(first as ToolbarItem, composer, 0)
                }
                unit
            }

            10 -> {
                // Kind 10 is a drag callback: p1 is the first pointer change of the gesture, p2
                // the current change and p3 the drag amount as a packed Offset.
                val initialChange = p1 as ScrollState
                val change = p2 as ScrollState
                val dragAmount = (p3 as Offset).packedValue
                val controller = second as ScrollController
                // Nothing happens unless the controller's canDrag predicate accepts the first
                // change. A rejected gesture neither starts a job nor sends offsets.
                if ((controller.canDrag as Function1<Any?, Any?>).invoke(initialChange) as Boolean) {
                    if (!controller.dragActive) {
                        // The channel is created lazily with Int.MAX_VALUE capacity and kept on
                        // the controller, so later drags reuse it.
                        if (controller.dragEvents == null) {
                            controller.dragEvents = SharedState.createChannel(Int.MAX_VALUE, 0, 6)
                        }
                        // dragActive is set before ScrollJob is launched. While the flag stays
                        // true, further callbacks skip this block and only send offsets, so no
                        // second job is launched.
                        controller.dragActive = true
                        CoroutineLauncher.launch(controller.coroutineScope(), null, ScrollJob(controller, null), 3)
                    }
                    // Every accepted callback feeds the first change into the velocity tracker in
                    // firstArg.
                    SharedHelpers.addPointerInputChange(first as VelocityTracker, initialChange)
                    // The offset sent is the current position minus the drag amount. For example,
                    // position (100, 50) with a drag amount of (10, -5) sends (90, 55).
                    val offset = Offset.minus(change.position, dragAmount)
                    val events = controller.dragEvents
                    // No offset is sent while dragEvents is null.
                    if (events != null) {
                        events.send(ScrollOffset(offset))
                    }
                }
                unit
            }

            else -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Fallback for any kind not handled above. It builds a pointer-input Modifier and
                // keeps five remembered slots in a fixed order inside this replace group.
                composer.startReplaceGroup(-102778667)
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty) {
                    // The coroutine scope tied to this composition is wrapped in a holder and
                    // remembered, so the same scope is reused across recompositions.
                    val compositionScope = ComposeUtils.compositionScope(composer)
                    val holder = CoroutineScopeHolder(compositionScope)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                val scope = (scopeHolder as CoroutineScopeHolder).scope
                var stateValue = composer.rememberedValue()
                // Remembered state that starts as null; both the cleanup and the gesture handler
                // are given it.
                if (stateValue === empty) {
                    stateValue = ComposeUtils.mutableState(null, ComposeSingletons.statePolicy)
                    composer.updateRememberedValue(stateValue)
                }
                val interactionState = stateValue as MutableState<*>
                // rememberUpdatedState gives the handler a State that always holds the latest
                // callback from firstArg, so a new lambda alone does not force a rebuild.
                val currentCallback = ComposeUtils.rememberUpdatedState(first as Function1<*, *>, composer)
                val interactions = second as MutableInteractions
                val interactionsChanged = composer.changed(interactions)
                var cleanup = composer.rememberedValue()
                // The cleanup is rebuilt when the interactions object changes, and
                // disposableEffect, keyed on the same object, runs the new cleanup effect in place
                // of the old one.
                if (interactionsChanged || cleanup === empty) {
                    cleanup = InteractionCleanup(interactionState, interactions, 7)
                    composer.updateRememberedValue(cleanup)
                }
                ComposeUtils.disposableEffect(interactions, cleanup as Function1<*, *>, composer)
                // The non-short-circuit or makes all three changed calls run every time. The
                // composer records each compared value, so skipping one would misalign the
                // comparisons on later passes.
                val anyChanged = composer.changedInstance(scope) or composer.changed(interactions) or
                    composer.changed(currentCallback)
                var gestureHandler = composer.rememberedValue()
                if (anyChanged || gestureHandler === empty) {
                    val source = second as MutableInteractions
                    val handler = ResultEffect(scope, interactionState, source, currentCallback, null)
                    composer.updateRememberedValue(handler)
                    gestureHandler = handler
                }
                // The handler is installed through pointerInput, keyed on the interactions object,
                // on top of the plain Modifier.
                val result = SurfaceBrush.pointerInput(baseModifier, interactions, gestureHandler as Function2<*, *, *>)
                composer.endReplaceGroup()
                result
            }
        }
    }
}

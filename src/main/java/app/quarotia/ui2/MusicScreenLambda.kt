/*
 * Packs four unrelated composable bodies behind one two-argument lambda type. Each secondary
 * constructor sets kind and fills the shared slots first to fourth plus flag, and invoke casts
 * those slots back according to kind. Kind 0 draws a field container, kind 1 a top app bar, kind 2
 * a music info form column, and any other kind the music detail sections. invoke expects the
 * Composer as its first argument, and kinds 1 and 2 also read change flags from the second. Slot
 * order differs per constructor, so the casts in each branch must match the constructor that set
 * that kind.
 */
package app.quarotia.ui2

import app.quarotia.models.Music
import app.quarotia.services.LibraryLayerStage
import common.AppIcons
import core.Unit
import fields.Fields
import forms.FormRows
import functions.Function0
import functions.Function1
import functions.Function2
import graphics.Shape
import helpers.ComposeHelpers
import app.quarotia.viewmodels.LibraryHost
import i18n.Strings
import interaction.InteractionSource
import lambdas.ComposableLambdas
import layout.Columns
import layout.SpacedAligned
import app.quarotia.ui4.NavGraphLambda
import node.UiNodeSetters
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerUtils
import runtime.MutableState
import app.quarotia.ui5.MusicActionLambda
import screens.MusicDetailScreen
import screens.MusicUrlSection
import screens.ScreenSingletons
import state.ScreenState
import ui.Alignment
import ui.ComposedModifiers
import ui.ModifierCompanion

// Shared composable body; kind picks which content invoke renders.
class MusicScreenLambda private constructor(
    val kind: Int,
    val first: Any?,
    val flag: Boolean,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2 {

    /**
     * Kind 1 stores stage in second, list in third and viewModel in fourth, which matches the
     * casts in the kind 1 branch.
     */
    constructor(state: ScreenState, flag: Boolean, stage: LibraryLayerStage, list: List<*>, viewModel: LibraryHost) :
        this(1, state, flag, stage, list, viewModel)

    /**
     * Kind 0 stores defaults, interactionSource, colors and shape in the four slots, in that
     * order.
     */
    constructor(defaults: FieldDefaults, flag: Boolean, interactionSource: InteractionSource, colors: FieldColors, shape: Shape, changedFlags: Int) :
        this(0, defaults, flag, interactionSource, colors, shape)

    /**
     * Kind 2 puts categoryState in second even though it is the second parameter after titleState,
     * so the slot order here follows the form fields: title, category, tags, then the checkbox
     * state.
     */
    constructor(titleState: MutableState, categoryState: MutableState, tagsState: MutableState, flag: Boolean, flagState: MutableState) :
        this(2, titleState, flag, categoryState, tagsState, flagState)

    /**
     * Kind 3 has no branch of its own and is handled by the else branch, with onDismiss in second,
     * actions in third and navigation in fourth.
     */
    constructor(music: Music, flag: Boolean, onDismiss: Function0, actions: MusicActionLambda, navigation: NavGraphLambda, changedFlags: Int) :
        this(3, music, flag, onDismiss, actions, navigation)

    /**
     * For every kind p must be a Composer, and changed is read only by kinds 1 and 2, where it
     * must be a Number.
     */
    override fun invoke(p: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p as Composer
                // The change flags for the call are computed from a fixed value, not from changed.
                val flags = ComposerUtils.updateChangedFlags(114822145)
                (first as FieldDefaults).ContainerBox(flag, second as InteractionSource, third as FieldColors, fourth as Shape, composer, flags)
            }
            1 -> {
                val composer = p as Composer
                // The body runs unless the masked change bits equal 2 while the composer is
                // skipping. For example, changed 2 while skipping skips the whole group, but
                // changed 3 gives 3 and 11 = 3, so the body runs.
                if (((changed as Number).toInt() and 11) != 2 || !composer.skipping) {
                    val title = ScreenSingletons.topBarTitle
                    val state = first as ScreenState
                    // The navigation icon and the actions content are each remembered under their
                    // own fixed key, so every slot of the bar keeps a distinct identity across
                    // recompositions.
                    val navigationIcon = ComposableLambdas.remember(653516096, composer, StateFlagLambda(3, state, flag))
                    val viewModel = fourth as LibraryHost
                    val stage = second as LibraryLayerStage
                    val list = third as List<*>
                    // The title comes from a shared singleton, and the stored slots only feed the
                    // icon and action content.
                    TopAppBars.TopAppBar(title, null, navigationIcon, ComposableLambdas.remember(1516044663, composer, MusicUrlSection(stage, list, flag, viewModel)), 0.0f, null,
                        null, composer, 3462, 242)
                } else composer.skipToGroupEnd()
            }
            2 -> {
                val composer = p as Composer
                if (((changed as Number).toInt() and 11) != 2 || !composer.skipping) {
                    val spacing = 16f
                    // The same 16 spacing pads the column through the modifier and also sets the
                    // vertical gap between its children.
                    val modifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, spacing)
                    val measurePolicy = Columns.columnMeasurePolicy(SpacedAligned(spacing), Alignment.start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = UiNodeSetters.nodeFactory
                    // The node is created when the composer is inserting and reused otherwise. Its
                    // measure policy, composition locals, key hash and modifier are then written
                    // before any child is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, UiNodeSetters.setMeasurePolicy, measurePolicy)
                    ComposerUtils.set(composer, UiNodeSetters.setCompositionLocalMap, localMap)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids needless node updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, UiNodeSetters.setModifier, materialized)
                    FormRows.SectionHeader(AppIcons.musicInfo(), Strings.translate("Music Info", composer), true, composer, 384)
                    Dividers.HorizontalDivider(0.0f, 0, 7, 0L, composer, null)

                    val titleLabel = Strings.translate("Title", composer)
                    val titleState = first as MutableState
                    val title = titleState.value as String
                    val titlePlaceholder = Strings.translate("Music title", composer)
                    // Each field caches its change callback in its own replace group. The callback
                    // is rebuilt only when its MutableState instance changes or nothing is
                    // remembered yet, so recompositions hand the field the same callback.
                    composer.startReplaceGroup(833430857)
                    val titleChanged = composer.changed(titleState)
                    var onTitleChange = composer.rememberedValue()
                    // The empty sentinel is read once and reused for all four remembered-callback
                    // checks below.
                    val empty = ComposerConstants.empty
                    if (titleChanged || onTitleChange === empty) {
                        onTitleChange = StateUpdateLambda(titleState, 5)
                        composer.updateRememberedValue(onTitleChange)
                    }
                    composer.end(false)
                    Fields.LabeledTextField(titleLabel, title, titlePlaceholder, true, onTitleChange as Function1, composer, 3072)

                    val categoryLabel = Strings.translate("Category", composer)
                    val categoryState = second as MutableState
                    val category = categoryState.value as String
                    val categoryPlaceholder = Strings.translate("Music category", composer)
                    composer.startReplaceGroup(833431005)
                    val categoryChanged = composer.changed(categoryState)
                    var onCategoryChange = composer.rememberedValue()
                    if (categoryChanged || onCategoryChange === empty) {
                        onCategoryChange = StateUpdateLambda(categoryState, 6)
                        composer.updateRememberedValue(onCategoryChange)
                    }
                    composer.end(false)
                    Fields.LabeledTextField(categoryLabel, category, categoryPlaceholder, true, onCategoryChange as Function1, composer, 3072)

                    val tagsLabel = Strings.translate("Tags", composer)
                    val tagsState = third as MutableState
                    val tags = tagsState.value as String
                    val tagsPlaceholder = Strings.translate("Comma separated tags", composer)
                    composer.startReplaceGroup(833431155)
                    val tagsChanged = composer.changed(tagsState)
                    var onTagsChange = composer.rememberedValue()
                    if (tagsChanged || onTagsChange === empty) {
                        onTagsChange = StateUpdateLambda(tagsState, 7)
                        composer.updateRememberedValue(onTagsChange)
                    }
                    composer.end(false)
                    // Tags is the only text field given false for this flag, while title and
                    // category pass true.
                    Fields.LabeledTextField(tagsLabel, tags, tagsPlaceholder, false, onTagsChange as Function1, composer, 3072)

                    val flagState = fourth as MutableState
                    val checked = flagState.value as Boolean
                    composer.startReplaceGroup(833431511)
                    val flagChanged = composer.changed(flagState)
                    var onCheckedChange = composer.rememberedValue()
                    if (flagChanged || onCheckedChange === empty) {
                        onCheckedChange = StateUpdateLambda(flagState, 8)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    composer.end(false)
                    // The checked value comes from flagState, while the constructor flag is passed
                    // separately as the second argument.
                    FormRows.CheckboxRow(checked, flag, false, onCheckedChange as Function1, composer, 384)
                    // This closes the column node begun above and must come after its last child.
                    composer.end(true)
                } else composer.skipToGroupEnd()
            }
            else -> {
                val composer = p as Composer
                // This branch never reads changed and never skips, so it always recomposes its
                // sections.
                val flags = ComposerUtils.updateChangedFlags(9)
                val viewModel = third as MusicActionLambda
                MusicDetailScreen.MusicDetailSections(first as Music, flag, second as Function0, viewModel, fourth as NavGraphLambda, composer, flags)
            }
        }
        // Every kind returns Unit, so invoke is used only for its composition effects.
        return Unit.INSTANCE
    }
}

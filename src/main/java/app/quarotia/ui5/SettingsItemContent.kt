/*
 * Emits one of sixteen pieces of Compose UI content, plus a fallback, chosen by the fixed index
 * given at construction: plain text, text fields, clickable rows, top-bar buttons, cards, schedule
 * form sections, settings rows and a submit label. The object is itself a three-argument function.
 * Its invoke receives a scope, the composer and an Int of change flags, and every branch reads the
 * same state holder, casting its value to the type that branch expects. Branches that change the
 * state build their callback when first needed and reuse it on later passes. Branches that host
 * children first emit a row or column node, write its policy, locals, modifier and key hash, then
 * add the children and close the node.
 */
package app.quarotia.ui5

import I.i5
import I.j5
import androidx.compose.foundation.layout.LayoutWeightElement
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode

/**
 * Composable content for list items, top bars and buttons; [index] selects the content,
 * [state] holds the value it shows and updates.
 */
class SettingsItemContent(@JvmField val state: L.a0_2<Any?>, @JvmField val index: Int) :
  kotlin.jvm.internal.Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

  /**
   * The scope is ignored and the index picks the branch, so an instance always emits the same kind
   * of content and only state.value changes what is shown. The value must have the type its branch
   * casts to: String for 0, 1 and 4, RepeatMode for 8, a Set for 9, SelectionMode for 10, a List
   * for 11 and Boolean for any index outside 0 to 15. Any other type makes the cast throw during
   * composition.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
    // Both values are read once and shared. Every modifier chain built here starts from
    // baseModifier, and emptyValue is compared against what composer.K() returns to tell whether a
    // callback still has to be created.
    val baseModifier = X.n_2.a
    val emptyValue = L.l_2.a
    // composerArg must be an L.p_2, and changedArg must be a Number because it arrives boxed as
    // Any?. Either wrong type throws before any branch runs.
    val composer = composerArg as L.p_2
    val changed = (changedArg as Number).toInt()
    // Indices above 15 and negative indices all fall into the else branch.
    when (this.index) {
      // When the flags masked with 0x51 equal 16 and composer.B() returns true, only composer.P()
      // runs and nothing is emitted. Every branch starts with this same test, so a new branch
      // should too.
      0 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        // Shows state.value as plain text. The style is derived from the l entry of the value read
        // through j5.a, so it follows whatever that local provides at this point in the tree.
        I.L4.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          F0.N_2.a((composer.k(j5.a) as i5).l, 0L, 0L, null, K0.p_2.c, 0L, 0L, null, 16777183), composer, 0, 0,
          65534)
      }
      1 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        PlaylistFormDimens.spacing
        val value = this.state.value as String
        composer.W(986490618)
        // The callback is rebuilt only when composer.f(state) is true or composer.K() returned the
        // emptyValue sentinel. The fresh object goes to composer.f0 and later passes reuse it, so
        // a different state instance gets a callback bound to that instance. Keep composer.W and
        // composer.p(false) paired around this lookup, as every branch does.
        val stateChanged = composer.f(this.state)
        var onValueChange = composer.K()
        if (stateChanged || onValueChange === emptyValue) {
          onValueChange = I.F4(this.state, 13)
          composer.f0(onValueChange)
        }
        composer.p(false)
        // This is a full-width text field bound to the String in state, with horizontal padding
        // from PlaylistFormDimens. Its edits reach state only through onValueChange, so typed text
        // appears once state.value changes and this branch runs again.
        I.v2_2.a(
          value,
          onValueChange as Function1<Any?, Any?>,
          androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
            PlaylistFormDimens.horizontalPadding, 0.0f, 2),
          false,
          null,
          PlaylistFormSingletons.nameLabel,
          null,
          false,
          null,
          null,
          null,
          true,
          0,
          0,
          null,
          null,
          composer,
          1573248,
          12582912,
          8257464
        )
      }
      2 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        val fillWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
        composer.W(986495561)
        val stateChanged = composer.f(this.state)
        var onClick = composer.K()
        if (stateChanged || onClick === emptyValue) {
          onClick = H.v_2(this.state, 29)
          composer.f0(onClick)
        }
        composer.p(false)
        // The onClick modifier wraps fillWidth first, and the PlaylistFormDimens paddings are
        // added around it. Swapping the two calls changes which area the click modifier covers.
        val rowModifier = androidx.compose.foundation.layout.a_2.k(
          androidx.compose.foundation.a_2.e(fillWidth, false, null, null, onClick as Function0<Any?>, 7),
          PlaylistFormDimens.horizontalPadding, PlaylistFormDimens.verticalPadding)
        val verticalAlignment = X.b_2.p
        s.l_2.a
        // The row's children are spaced 8.0f apart and aligned by X.b_2.p.
        val measurePolicy = s.p0_2.b(s.i_2(8.0f), verticalAlignment, composer, 54)
        // Emits the row layout node
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = X.a_2.c(composer, rowModifier)
        val nodeFactory = w0.j_2.b
        composer.Z()
        if (composer.O) {
          composer.l(nodeFactory)
        } else {
          composer.i0()
        }
        L.d_2.V(composer, w0.j_2.f, measurePolicy)
        L.d_2.V(composer, w0.j_2.e, localMap)
        val setKeyHash = w0.j_2.g
        // The key hash is written only when composer.O is true or composer.K() holds a different
        // value. An unchanged hash therefore causes no write.
        if (composer.O || composer.K() != keyHash) {
          d.i_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        L.d_2.V(composer, w0.j_2.d, materialized)
        // The row's children come in this order: a leading icon tinted from the a field of the
        // value read through I.o0_2.a, the label, and a trailing icon tinted from that value's s
        // field.
        val addIcon = C3.G.y()
        val colorSchemeLocal = I.o0_2.a
        val iconTint = (composer.k(colorSchemeLocal) as I.m0_2).a
        I.O0_2.a(addIcon, null, androidx.compose.foundation.layout.c_2.k(baseModifier, PlaylistFormDimens.iconSize),
          iconTint, composer, 432, 0)
        // The label text comes from K1.a_2.o with a fixed string. Its style is the j entry of the
        // value read through j5.a.
        val text = K1.a_2.o("Add music to this playlist", composer)
        val textStyle = (composer.k(j5.a) as i5).j
        if (!(1.0f > 0.0)) {
          throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // LayoutWeightElement(1.0f, true) gives the label all the width left after the two icons
        // and the 8.0f gaps. This pushes the trailing icon to the row's end.
        I.L4.b(text, LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
          composer, 0, 0, 65532)
        I.O0_2.a(p4.l_2.t(), null, null, (composer.k(colorSchemeLocal) as I.m0_2).s, composer, 48, 4)
        // Closes the row opened above. The icons and the label must stay before this call.
        composer.p(true)
      }
      3 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        composer.W(35848184)
        val stateChanged = composer.f(this.state)
        var onClick = composer.K()
        if (stateChanged || onClick === emptyValue) {
          // ResetFlagAction is built from this state and a fixed number: 3 here, and 10, 14 and 16
          // in branches 5 to 7. Each button's action is therefore tied to the state it was created
          // with.
          onClick = ResetFlagAction(this.state, 3)
          composer.f0(onClick)
        }
        composer.p(false)
        // A top-bar icon button that shows TopBarSingletons.navigationIcon. The only per-instance
        // input is onClick.
        I.o1_2.g(onClick as Function0<Any?>, null, false, null, TopBarSingletons.navigationIcon, composer, 196608, 30)
      }
      4 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        NameFormDimens.spacing
        val value = this.state.value as String
        val fieldModifier = androidx.compose.foundation.layout.a_2.l(
          androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), 16.0f, 0.0f, 2)
        // Recomputed on every pass from state. A name of only spaces, such as "   ", gives true,
        // while " a " trims to "a" and gives false. The value is passed where branch 1 passes
        // false, so only this field reacts to a blank name.
        val nameBlank = (this.state.value as String).trim().isBlank()
        composer.W(-1173712031)
        val stateChanged = composer.f(this.state)
        var onValueChange = composer.K()
        if (stateChanged || onValueChange === emptyValue) {
          onValueChange = I.F4(this.state, 17)
          composer.f0(onValueChange)
        }
        composer.p(false)
        I.v2_2.a(
          value,
          onValueChange as Function1<Any?, Any?>,
          fieldModifier,
          false,
          null,
          NameFormSingletons.nameLabel,
          null,
          nameBlank,
          null,
          null,
          null,
          true,
          0,
          0,
          null,
          null,
          composer,
          1573248,
          12582912,
          8249272
        )
      }
      5 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        val cardModifier = androidx.compose.foundation.layout.a_2.k(
          androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), 16.0f, 8.0f)
        composer.W(-1173710424)
        val stateChanged = composer.f(this.state)
        var onClick = composer.K()
        if (stateChanged || onClick === emptyValue) {
          onClick = ResetFlagAction(this.state, 10)
          composer.f0(onClick)
        }
        composer.p(false)
        // The card's modifier carries onClick, full width and 16.0f by 8.0f padding. Its colours
        // come from the y field of the value read through I.o0_2.a, and its body is
        // NameFormSingletons.actionCardContent.
        I.o1_2.c(androidx.compose.foundation.a_2.e(cardModifier, false, null, null, onClick as Function0<Any?>, 7), null,
          I.o1_2.m((composer.k(I.o0_2.a) as I.m0_2).y, composer), null, NameFormSingletons.actionCardContent,
          composer, 196608, 26)
      }
      6 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        composer.W(169755166)
        val stateChanged = composer.f(this.state)
        var onClick = composer.K()
        if (stateChanged || onClick === emptyValue) {
          onClick = ResetFlagAction(this.state, 14)
          composer.f0(onClick)
        }
        composer.p(false)
        // Same button shape as branch 3, but with MainTabTopBarSingletons.actionIcon and its own
        // ResetFlagAction.
        I.o1_2.g(onClick as Function0<Any?>, null, false, null, MainTabTopBarSingletons.actionIcon, composer, 196608,
          30)
      }
      7 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        composer.W(169757324)
        val stateChanged = composer.f(this.state)
        var onClick = composer.K()
        if (stateChanged || onClick === emptyValue) {
          onClick = ResetFlagAction(this.state, 16)
          composer.f0(onClick)
        }
        composer.p(false)
        // GridItems.addItemCard receives only the remembered callback, so this branch never reads
        // state.value.
        GridItems.addItemCard(onClick as Function0<Any?>, composer, 0)
      }
      8 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        // Builds a column offset by ScheduleFormDimens.sectionSpacing that holds a section title
        // and a selector. Branches 9 and 10 build the same column with different content.
        val columnModifier = androidx.compose.foundation.layout.a_2.n(X.n_2.a, 0.0f, 0.0f, 0.0f,
          ScheduleFormDimens.sectionSpacing, 7)
        val measurePolicy = s.u_2.a(s.l_2.c, X.b_2.r, composer, 0)
        // Emits the column layout node
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = X.a_2.c(composer, columnModifier)
        val nodeFactory = w0.j_2.b
        composer.Z()
        if (composer.O) {
          composer.l(nodeFactory)
        } else {
          composer.i0()
        }
        L.d_2.V(composer, w0.j_2.f, measurePolicy)
        L.d_2.V(composer, w0.j_2.e, localMap)
        val setKeyHash = w0.j_2.g
        if (composer.O || composer.K() != keyHash) {
          d.i_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        L.d_2.V(composer, w0.j_2.d, materialized)
        ScheduleFormFields.sectionTitle(K1.a_2.o("Repeat", composer), composer, 0)
        // The selector gets the current RepeatMode and reports changes through onValueChange. The
        // displayed choice moves only after that callback has updated state.
        val value = this.state.value as RepeatMode
        composer.W(1105330052)
        val stateChanged = composer.f(this.state)
        var onValueChange = composer.K()
        if (stateChanged || onValueChange === emptyValue) {
          onValueChange = I.F4(this.state, 20)
          composer.f0(onValueChange)
        }
        composer.p(false)
        ScheduleFormFields.repeatModeSelector(value, onValueChange as Function1<Any?, Any?>, composer, 0)
        composer.p(true)
      }
      9 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        val columnModifier = androidx.compose.foundation.layout.a_2.n(X.n_2.a, 0.0f, 0.0f, 0.0f,
          ScheduleFormDimens.sectionSpacing, 7)
        val measurePolicy = s.u_2.a(s.l_2.c, X.b_2.r, composer, 0)
        // Emits the column layout node
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = X.a_2.c(composer, columnModifier)
        val nodeFactory = w0.j_2.b
        composer.Z()
        if (composer.O) {
          composer.l(nodeFactory)
        } else {
          composer.i0()
        }
        L.d_2.V(composer, w0.j_2.f, measurePolicy)
        L.d_2.V(composer, w0.j_2.e, localMap)
        val setKeyHash = w0.j_2.g
        if (composer.O || composer.K() != keyHash) {
          d.i_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        L.d_2.V(composer, w0.j_2.d, materialized)
        ScheduleFormFields.sectionTitle(K1.a_2.o("Select Days", composer), composer, 0)
        val value = this.state.value as Set<*>
        composer.W(1105330610)
        val stateChanged = composer.f(this.state)
        var onValueChange = composer.K()
        if (stateChanged || onValueChange === emptyValue) {
          onValueChange = I.F4(this.state, 21)
          composer.f0(onValueChange)
        }
        composer.p(false)
        // daySelector and selectedDaysSummary read the same Set from state in one pass, so both
        // always show the same selection. An empty set still reaches both.
        ScheduleFormFields.daySelector(value, onValueChange as Function1<Any?, Any?>, composer, 8)
        ScheduleHints.selectedDaysSummary(this.state.value as Set<*>, composer, 8)
        composer.p(true)
      }
      10 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        val columnModifier = androidx.compose.foundation.layout.a_2.n(X.n_2.a, 0.0f, 0.0f, 0.0f,
          ScheduleFormDimens.sectionSpacing, 7)
        val measurePolicy = s.u_2.a(s.l_2.c, X.b_2.r, composer, 0)
        // Emits the column layout node
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = X.a_2.c(composer, columnModifier)
        val nodeFactory = w0.j_2.b
        composer.Z()
        if (composer.O) {
          composer.l(nodeFactory)
        } else {
          composer.i0()
        }
        L.d_2.V(composer, w0.j_2.f, measurePolicy)
        L.d_2.V(composer, w0.j_2.e, localMap)
        val setKeyHash = w0.j_2.g
        if (composer.O || composer.K() != keyHash) {
          d.i_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        L.d_2.V(composer, w0.j_2.d, materialized)
        ScheduleFormFields.sectionTitle(K1.a_2.o("Mode", composer), composer, 0)
        // Same column pattern as branches 8 and 9, with the Mode title and a SelectionMode value.
        val value = this.state.value as SelectionMode
        composer.W(1105331933)
        val stateChanged = composer.f(this.state)
        var onValueChange = composer.K()
        if (stateChanged || onValueChange === emptyValue) {
          onValueChange = I.F4(this.state, 23)
          composer.f0(onValueChange)
        }
        composer.p(false)
        ScheduleFormFields.selectionModeSelector(value, onValueChange as Function1<Any?, Any?>, composer, 0)
        composer.p(true)
      }
      11 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        ScheduleEntries.itemSpacing
        // Casts state.value to a List and hands it to ScheduleEntries.entryList. The elements are
        // not checked here, so their types are left to entryList.
        ScheduleEntries.entryList(this.state.value as List<*>, composer, 8)
      }
      12 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        // Settings rows 12 to 14 share one shape. Each has an icon, a title from K1.a_2.o and a
        // remembered OnClickLambda built with a per-row number, and each is followed by I.o1_2.d.
        val folderIcon = R2.c_2.I()
        val title = K1.a_2.o("File Manager", composer)
        composer.W(510116490)
        val stateChanged = composer.f(this.state)
        var onClick = composer.K()
        if (stateChanged || onClick === emptyValue) {
          onClick = OnClickLambda(this.state, 4)
          composer.f0(onClick)
        }
        composer.p(false)
        SettingsItems.settingsItem(folderIcon, title, null, onClick as Function0<Any?>, false, 0, null, false, composer,
          0, 244)
        I.o1_2.d(0.0f, 0, 7, 0L, composer, null)
      }
      13 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        // The Share icon is built from path commands only when c3.b_2.f is null, and the result is
        // stored back there. Later passes skip the path building and reuse the cached value.
        var shareIcon = c3.b_2.f
        if (shareIcon == null) {
          val iconBuilder = k0.e_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          k0.G.a
          val fill = graphics.T_2(e0.u_2.b)
          val path = C.j_2.c(18.0f, 16.08f)
          path.f(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
          path.i(8.91f, 12.7f)
          path.f(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
          path.m(-0.04f, -0.47f, -0.09f, -0.7f)
          path.j(7.05f, -4.11f)
          path.f(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
          path.f(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
          path.m(-1.34f, -3.0f, -3.0f, -3.0f)
          path.m(-3.0f, 1.34f, -3.0f, 3.0f)
          path.f(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
          path.i(8.04f, 9.81f)
          path.e(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
          path.f(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
          path.m(1.34f, 3.0f, 3.0f, 3.0f)
          path.f(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
          path.j(7.12f, 4.16f)
          path.f(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
          path.f(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
          path.f(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
          path.m(-1.31f, -2.92f, -2.92f, -2.92f)
          path.d()
          k0.e_2.a(iconBuilder, path.f, 0, fill)
          shareIcon = iconBuilder.b()
          c3.b_2.f = shareIcon
        }
        val title = K1.a_2.o("Share App", composer)
        composer.W(510117307)
        val stateChanged = composer.f(this.state)
        var onClick = composer.K()
        if (stateChanged || onClick === emptyValue) {
          onClick = OnClickLambda(this.state, 5)
          composer.f0(onClick)
        }
        composer.p(false)
        SettingsItems.settingsItem(shareIcon, title, null, onClick as Function0<Any?>, false, 0, null, false, composer,
          0, 244)
        I.o1_2.d(0.0f, 0, 7, 0L, composer, null)
      }
      14 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        // Same caching pattern as the Share icon, here kept in R2.c_2.g.
        var buildIcon = R2.c_2.g
        if (buildIcon == null) {
          val iconBuilder = k0.e_2("Filled.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          k0.G.a
          val fill = graphics.T_2(e0.u_2.b)
          val path = L.m0_2(3)
          path.k(22.7f, 19.0f)
          path.j(-9.1f, -9.1f)
          path.f(0.9f, -2.3f, 0.4f, -5.0f, -1.5f, -6.9f)
          path.f(-2.0f, -2.0f, -5.0f, -2.4f, -7.4f, -1.3f)
          path.i(9.0f, 6.0f)
          path.i(6.0f, 9.0f)
          path.i(1.6f, 4.7f)
          path.e(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f)
          path.f(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f)
          path.j(9.1f, 9.1f)
          path.f(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f)
          path.j(2.3f, -2.3f)
          path.f(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f)
          path.d()
          k0.e_2.a(iconBuilder, path.f, 0, fill)
          buildIcon = iconBuilder.b()
          R2.c_2.g = buildIcon
        }
        val title = K1.a_2.o("Build", composer)
        composer.W(510118326)
        val stateChanged = composer.f(this.state)
        var onClick = composer.K()
        if (stateChanged || onClick === emptyValue) {
          onClick = OnClickLambda(this.state, 7)
          composer.f0(onClick)
        }
        composer.p(false)
        // Unlike rows 12 and 13, this row passes a fixed third string where they pass null, and it
        // uses different trailing flag values.
        SettingsItems.settingsItem(buildIcon, title, "261204.1948", onClick as Function0<Any?>, false, 0, null, false,
          composer, 24960, 224)
        I.o1_2.d(0.0f, 0, 7, 0L, composer, null)
      }
      15 -> if ((changed and 0x51) == 16 && composer.B()) {
        composer.P()
      } else {
        composer.W(-1452159789)
        val stateChanged = composer.f(this.state)
        var onClick = composer.K()
        if (stateChanged || onClick === emptyValue) {
          onClick = OnClickLambda(this.state, 13)
          composer.f0(onClick)
        }
        composer.p(false)
        // Top-bar button from app.changelog.D0_2.b, using SettingsTopBarSingletons.navigationIcon
        // and wired to the remembered OnClickLambda.
        app.changelog.D0_2.b(onClick as Function0<Any?>, null, false, null, SettingsTopBarSingletons.navigationIcon, composer,
          196608, 30)
      }
      else -> {
        // This branch handles every other index, and state must hold a Boolean. When true, it
        // shows a 20.0f-sized indicator coloured from the q field of the I.o0_2.a value; when
        // false, it shows a Submit label. Each choice has its own composer.W key closed by
        // composer.p(false). A null value makes the cast throw.
        if ((changed and 0x51) == 16 && composer.B()) {
          composer.P()
        } else if (this.state.value as Boolean) {
          composer.W(1836031781)
          val indicatorModifier = androidx.compose.foundation.layout.c_2.k(baseModifier, 20.0f)
          I.J2_2.b(0.0f, 0, 6, 28, (composer.k(I.o0_2.a) as I.m0_2).q, 0L, composer, indicatorModifier)
          composer.p(false)
        } else {
          composer.W(1836032230)
          I.L4.b(K1.a_2.o("Submit", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
            0, 131070)
          composer.p(false)
        }
      }
    }
    // Returns Unit to satisfy the Any result type of Function3; callers get no other value.
    return Unit
  }
}

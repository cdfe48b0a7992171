/*
 * Supplies thirty fixed pieces of dialog content as two-argument composable functions, each a
 * shared companion instance picked by an integer kind. Every call first checks whether the group
 * can be skipped, then dispatches on kind to one of two calls. One is I.L4.b with a localized
 * string and fixed placeholder arguments; the other is I.O0_2.a with an icon, a localized label,
 * an optional modifier and an optional tint read from ColorScheme2.localColors. Instances hold
 * nothing but kind, so one object can be reused across compositions.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.quarotia.ui2.ColorScheme2
import kotlin.jvm.internal.Lambda

/**
 * arity is handed to Lambda and is 2 in every companion instance, matching Function2; kind fixes
 * the branch taken in invoke and never changes after construction.
 */
public class DialogContentLambda(arity: Int, private val kind: Int) : Lambda<Unit>(arity),
  Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Kinds 0 through 27 each make one call; 28 and any other value, including the 29 of
    // defaultEmptyContent, emit nothing.
    when (kind) {
      0 -> {
        // Icon calls pass null and 0L where no modifier or tint is given; the final mask 12 sets
        // bits 2 and 3, the same positions as those two placeholders.
        I.O0_2.a(
          C3.G.z(),
          StringResources.localize("Save", composer),
          null, 0L, composer, 0, 12
        )
      }

      1 -> {
        // Every text kind uses this shape with only the string changing; the mask 131070 sets bits
        // 1 through 16, leaving only bit 0, the string's position, clear.
        I.L4.b(StringResources.localize("Title", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          null, composer, 0, 0, 131070)
      }

      2 -> {
        I.L4.b(StringResources.localize("Category", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          null, composer, 0, 0, 131070)
      }

      3 -> {
        I.L4.b(StringResources.localize("Tags", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          null, composer, 0, 0, 131070)
      }

      4 -> {
        I.L4.b(StringResources.localize("Delete this music?", composer), null, 0L, 0L, null, 0L, null, 0L, 0,
          false, 0, 0, null, composer, 0, 0, 131070)
      }

      5 -> {
        I.O0_2.a(c3.b_2.x(),
            StringResources.localize("Add Music", composer), null, 0L, composer, 0, 12)
      }

      6 -> {
        // The tint here is the closeTint of the colours read through ColorScheme2.localColors, so
        // the mask drops to 4, bit 2 only, matching the one null left.
        I.O0_2.a(Icons2.closeIcon(),
            StringResources.localize("Close", composer), null,
            composer.consume(ColorScheme2.localColors).closeTint, composer, 0, 4)
      }

      // With both a modifier from c_2.k(Modifier, 16) and a tint, no position is a placeholder:
      // the mask is 0 and changed is passed as 384 instead of 0.
      7 -> I.O0_2.a(
        Icons2.closeIcon(),
        StringResources.localize("Close", composer),
        c_2.k(Modifier, 16),
        composer.consume(ColorScheme2.localColors).closeTint,
        composer, 384, 0
      )

      8 -> I.O0_2.a(
        FileHasher.downloadIcon(),
        StringResources.localize("Download", composer),
        c_2.k(Modifier, 16),
        composer.consume(ColorScheme2.localColors).accent,
        composer, 384, 0
      )

      9 -> {
        I.L4.b(StringResources.localize("Add Music", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          null, composer, 0, 0, 131070)
      }

      // Kinds 10, 12 and 19 make the same call, as do 0, 13 and 20, and 14 and 21; each still has
      // its own companion instance.
      10 -> I.O0_2.a(
        Icons2.closeIcon(),
        StringResources.localize("Close", composer),
        null, 0L, composer, 0, 12
      )

      11 -> I.L4.b(StringResources.localize("Add Playlist", composer), null, 0L, 0L, null, 0L, null, 0L, 0,
        false, 0, 0, null, composer, 0, 0, 131070)
      12 -> I.O0_2.a(
        Icons2.closeIcon(),
        StringResources.localize("Close", composer),
        null, 0L, composer, 0, 12
      )

      13 -> I.O0_2.a(
        C3.G.z(),
        StringResources.localize("Save", composer),
        null, 0L, composer, 0, 12
      )

      14 -> I.L4.b(StringResources.localize("Playlist name", composer), null, 0L, 0L, null, 0L, null, 0L, 0,
        false, 0, 0, null, composer, 0, 0, 131070)
      15 -> I.O0_2.a(AppIcons.backIcon(),
          StringResources.localize("Back", composer), null, 0L, composer, 0, 12)

      16 -> I.O0_2.a(
        C3.G.A(),
        StringResources.localize("Edit", composer),
        null, 0L, composer, 0, 12
      )

      // Same shape as kind 7, but with 32 passed to c_2.k and the muted colour.
      17 -> I.O0_2.a(
        C3.G.y(),
        StringResources.localize("Add Music", composer),
        c_2.k(Modifier, 32),
        composer.consume(ColorScheme2.localColors).muted,
        composer, 384, 0
      )

      18 -> I.L4.b(StringResources.localize("Edit Playlist", composer), null, 0L, 0L, null, 0L, null, 0L, 0,
        false, 0, 0, null, composer, 0, 0, 131070)
      19 -> I.O0_2.a(
        Icons2.closeIcon(),
        StringResources.localize("Close", composer),
        null, 0L, composer, 0, 12
      )

      20 -> I.O0_2.a(
        C3.G.z(),
        StringResources.localize("Save", composer),
        null, 0L, composer, 0, 12
      )

      21 -> I.L4.b(StringResources.localize("Playlist name", composer), null, 0L, 0L, null, 0L, null, 0L, 0,
        false, 0, 0, null, composer, 0, 0, 131070)
      22 -> I.L4.b(StringResources.localize("Delete Playlist", composer), null, 0L, 0L, null, 0L, null, 0L, 0,
        false, 0, 0, null, composer, 0, 0, 131070)
      23 -> I.L4.b(StringResources.localize("Are you sure you want to delete this playlist?", composer), null,
        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
      24 -> I.O0_2.a(c3.b_2.x(),
          StringResources.localize("Add Playlist", composer), null, 0L, composer, 0, 12)

      25 -> I.O0_2.a(
        c3.b_2.x(),
        StringResources.localize("Add Playlist", composer),
        null,
        composer.consume(ColorScheme2.localColors).accent,
        composer, 0, 4
      )

      26 -> I.O0_2.a(
        C3.G.y(),
        StringResources.localize("Add Music", composer),
        null,
        composer.consume(ColorScheme2.localColors).accent,
        composer, 0, 4
      )

      27 -> I.O0_2.a(
        CloseableHelper.deleteIcon(),
        StringResources.localize("Delete", composer),
        null,
        composer.consume(ColorScheme2.localColors).danger,
        composer, 0, 4
      )

      28 -> {}
      else -> {}
    }
  }

  public companion object {
    @JvmField
    public val saveButton: DialogContentLambda = DialogContentLambda(2, 0)

    @JvmField
    public val titleField: DialogContentLambda = DialogContentLambda(2, 1)

    @JvmField
    public val categoryField: DialogContentLambda = DialogContentLambda(2, 2)

    @JvmField
    public val tagsField: DialogContentLambda = DialogContentLambda(2, 3)

    @JvmField
    public val deleteMusicMessage: DialogContentLambda = DialogContentLambda(2, 4)

    @JvmField
    public val addMusicButton: DialogContentLambda = DialogContentLambda(2, 5)

    @JvmField
    public val closeButton: DialogContentLambda = DialogContentLambda(2, 6)

    @JvmField
    public val closeIconButton: DialogContentLambda = DialogContentLambda(2, 7)

    @JvmField
    public val downloadButton: DialogContentLambda = DialogContentLambda(2, 8)

    /**
     * Kind 9 takes the text branch, passing the localized "Add Music" string to I.L4.b.
     */
    @JvmField
    public val addMusicMessage: DialogContentLambda = DialogContentLambda(2, 9)

    @JvmField
    public val closeAction: DialogContentLambda = DialogContentLambda(2, 10)

    @JvmField
    public val addPlaylistLabel: DialogContentLambda = DialogContentLambda(2, 11)

    @JvmField
    public val closeNavButton: DialogContentLambda = DialogContentLambda(2, 12)

    @JvmField
    public val saveLabel: DialogContentLambda = DialogContentLambda(2, 13)

    @JvmField
    public val playlistNameField: DialogContentLambda = DialogContentLambda(2, 14)

    @JvmField
    public val backButton: DialogContentLambda = DialogContentLambda(2, 15)

    @JvmField
    public val editButton: DialogContentLambda = DialogContentLambda(2, 16)

    @JvmField
    public val addMusicPaddedButton: DialogContentLambda = DialogContentLambda(2, 17)

    @JvmField
    public val editPlaylistLabel: DialogContentLambda = DialogContentLambda(2, 18)

    @JvmField
    public val closeTextButton: DialogContentLambda = DialogContentLambda(2, 19)

    @JvmField
    public val saveConfirmButton: DialogContentLambda = DialogContentLambda(2, 20)

    @JvmField
    public val playlistNameLabel: DialogContentLambda = DialogContentLambda(2, 21)

    @JvmField
    public val deletePlaylistLabel: DialogContentLambda = DialogContentLambda(2, 22)

    @JvmField
    public val deletePlaylistMessage: DialogContentLambda = DialogContentLambda(2, 23)

    @JvmField
    public val addPlaylistButton: DialogContentLambda = DialogContentLambda(2, 24)

    @JvmField
    public val addPlaylistAlphaButton: DialogContentLambda = DialogContentLambda(2, 25)

    @JvmField
    public val addMusicAlphaButton: DialogContentLambda = DialogContentLambda(2, 26)

    @JvmField
    public val deleteButton: DialogContentLambda = DialogContentLambda(2, 27)

    /**
     * Kind 28 has its own empty branch, while 29 below falls to else, with the same empty result.
     */
    @JvmField
    public val emptyContent: DialogContentLambda = DialogContentLambda(2, 28)

    @JvmField
    public val defaultEmptyContent: DialogContentLambda = DialogContentLambda(2, 29)
  }
}

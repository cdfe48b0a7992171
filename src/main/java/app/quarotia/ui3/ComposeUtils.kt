/*
 * Gathers layout, numeric, parsing and Compose UI helpers in the companion of an abstract class
 * whose three instance members are left to subclasses. Layout constraints travel as packed Long
 * values: createConstraints checks the bounds and packConstraints encodes them, while
 * offsetConstraints and the coerce helpers unpack them through Constraints and re-encode through
 * createConstraints. Pairs of floats share one Long, with the first in the high 32 bits and the
 * second in the low 32 bits. parseDateMillis splits text into tokens with indexOfNonUriChar before
 * matching them. The icon builders fill static companion fields on first call and return the
 * cached vector afterwards; the composables build a log screen, a music row and a hosted dialog.
 */
package app.quarotia.ui3

import app.quarotia.i18n.localized
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.util.Log
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.HorizontalScrollableClipModifier
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.VerticalScrollableClipModifier
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.core.provider.FontRequest
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.BackStackEntryIdViewModel
import app.quarotia.models.Music
import app.quarotia.services.LogEntry
import app.quarotia.services.LogLevel
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.delay
import viewmodels.LogsViewModel
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID

/**
 * Every helper lives in the companion and is reached statically; an instance exists only through a
 * subclass that implements parseResult and buildIntent.
 */
abstract class ComposeUtils {
  companion object {
    @JvmField var imageBitmap: d0.h_2? = null
    @JvmField var canvas: d0.d_2? = null
    @JvmField var drawScope: f0.b_2? = null
    @JvmField var iconCache: ImageVector? = null
    @JvmField var deleteSweepVector: ImageVector? = null
    @JvmField var folderVector: ImageVector? = null
    @JvmField var spareIconCache: ImageVector? = null
    @JvmField var queueMusicVector: ImageVector? = null
    @JvmField var settingsVector: ImageVector? = null
    @JvmField var extraIconCache: ImageVector? = null

    /**
     * Packs four bounds into one Long, giving the width as many bits as its size needs and the
     * height the rest of a 31-bit budget. Example: (0, 100, 0, 200) uses 13 bits for each
     * dimension, encoding 0 and offset 0, so the result is (101 shl 33) or (201 shl 46), with both
     * minimums zero.
     */
    fun packConstraints(
      minWidth: Int,
      maxWidth: Int,
      minHeight: Int,
      maxHeight: Int
    ): Long {
      // An unbounded maximum does not count toward the bit budget, so the minimum decides how many
      // bits that dimension needs; for example, minHeight 0 with an unbounded maxHeight needs 13
      // bits.
      val constrainedMaxHeight = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
      val heightBits = bitsNeededForSize(constrainedMaxHeight)
      val constrainedMaxWidth = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
      val widthBits = bitsNeededForSize(constrainedMaxWidth)

      // bitsNeededForSize returns 255 for sizes it cannot hold, which always lands here; pairs
      // that fit alone but not together also fail, such as width 100000 (18 bits) with height
      // 10000 (15 bits).
      if (heightBits + widthBits > 31) {
        throw IllegalArgumentException("Can't represent a width of $constrainedMaxWidth and height of $constrainedMaxHeight in Constraints")
      }

      // Maximums are stored plus one, so that zero can stand for unbounded: Int.MAX_VALUE + 1
      // wraps negative, shr 31 gives -1, its inverse is 0 and the masked value becomes 0, while
      // any non-negative input keeps value + 1.
      val maxWidthPlusOne = maxWidth + 1
      val maxWidthValue = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
      val maxHeightPlusOne = maxHeight + 1
      val maxHeightValue = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
      // Turns the width's bit count into a two-bit code that sits in the lowest bits of the
      // result, so that decoding can find the field boundaries again; widths of 13, 15, 16 and 18
      // bits map to codes 0, 1, 2 and 3.
      val widthEncoding = when (widthBits) {
        13 -> 0
        18 -> 3
        15 -> 1
        16 -> 2
        else -> 0
      }
      // Bit offset of the height fields, which depends on how many bits the width uses
      val heightOffset = ((widthEncoding and 2) shr 1) * 3 + ((widthEncoding and 1) shl 1)
      // Layout from the low end is the code in bits 0 to 1, minWidth from bit 2, minHeight from
      // bit 15 + offset, maxWidth + 1 from bit 33 and maxHeight + 1 from bit 46 + offset. With
      // code 1 the offset is 2, so minHeight starts at bit 17 and maxHeight at bit 48.
      return (maxWidthValue.toLong() shl 33) or
          (widthEncoding.toLong() or (minWidth.toLong() shl 2)) or
          (minHeight.toLong() shl (heightOffset + 15)) or
          (maxHeightValue.toLong() shl (heightOffset + 46))
    }

    /**
     * Scans str from fromIndex up to toIndex for the first position whose class differs from the
     * one asked for, and returns toIndex when none is found. With isUri false it finds where a
     * token starts; with isUri true it finds where that token ends.
     */
    fun indexOfNonUriChar(
      str: String,
      fromIndex: Int,
      toIndex: Int,
      isUri: Boolean
    ): Int {
      for (i in fromIndex until toIndex) {
        val c = str[i]
        // The token class holds control characters other than tab, characters from 0x7F up,
        // digits, colon and ASCII letters; for example, in "Wed, 21" a token starts at 'W' and
        // ends at the comma, index 3.
        if (c < '\u0020' && c != '\t' || c >= '\u007F' || c.code in 0x30..0x3A || c.code in 0x41..0x5A || c.code in 0x61..0x7A || c.code == 0x3A) {
          if (!isUri) {
            return i
          }
        } else if (isUri) {
          return i
        }
      }
      return toIndex
    }

    /**
     * Reference identity is checked first, so two nulls compare equal; otherwise equals decides,
     * and it is reached only when a is non-null.
     */
    fun equalsNullable(a: Any?, b: Any?): Boolean {
      return (a === b) || (a != null && a == b)
    }

    /**
     * Builds a DefaultFlingBehavior from a spline decay that is scaled to the current screen
     * density.
     */
    @Composable
    fun rememberOverscrollEffect(): DefaultFlingBehavior {
      val density = LocalDensity.current
      // The decay spec depends on pixel density, so it is rebuilt only when the density value
      // changes; the fling behavior is keyed on that spec and follows it.
      val decaySpec = remember(density.density) {
        SplineBasedFloatDecayAnimationSpec(density).generateDecayAnimationSpec<Float>()
      }
      return remember(decaySpec) { DefaultFlingBehavior(decaySpec) }
    }

    /**
     * Finds a cursor column by its plain name, then by its name wrapped in backticks, and throws
     * IllegalArgumentException when neither form is found.
     */
    fun columnIndexOrThrow(cursor: Cursor, name: String): Int {
      var index = cursor.getColumnIndex(name)
      if (index >= 0) {
        return index
      }
      // Covers cursors whose column names keep their backtick quoting, so that both spellings
      // resolve to the same index.
      index = cursor.getColumnIndex("`$name`")
      if (index >= 0) {
        return index
      }
      // Lists the columns the cursor does have, joined by ", ", so that the exception message
      // shows what was available instead of the missing name.
      val availableColumns =
        try {
          val names = cursor.columnNames
          buildString {
            append("")
            var separator = 0
            names.forEach { colName ->
              separator++
              if (separator > 1) {
                append(", ")
              }
              append(colName)
            }
            append("")
          }
        } catch (e: Exception) {
          // Reading the column names can itself fail; the message then says "unknown" rather than
          // losing the original error.
          Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
          "unknown"
        }
      throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
    }

    /**
     * Returns the cached vector when one exists; otherwise it builds it once on a 24 by 24
     * viewport that matches its 24dp size, so path units equal dp at the default size.
     */
    fun deleteSweepIcon(): ImageVector {
      deleteSweepVector?.let { return it }
      val builder = ImageVector.Builder(
        name = "Filled.DeleteSweep",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
      )
      // Draws three bars starting at x 15 (4, 7 and 6 wide, each 2 tall), a bin body from y 8 to
      // 20 with rounded bottom corners, and a lid band from y 4 to 7.
      val path = PathBuilder().apply {
        moveTo(15.0f, 16.0f)
        horizontalLineToRelative(4.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(-4.0f)
        close()
        moveTo(15.0f, 8.0f)
        horizontalLineToRelative(7.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(-7.0f)
        close()
        moveTo(15.0f, 12.0f)
        horizontalLineToRelative(6.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(-6.0f)
        close()
        moveTo(3.0f, 18.0f)
        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        horizontalLineToRelative(6.0f)
        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        lineTo(13.0f, 8.0f)
        lineTo(3.0f, 8.0f)
        verticalLineToRelative(10.0f)
        close()
        moveTo(14.0f, 5.0f)
        horizontalLineToRelative(-3.0f)
        lineToRelative(-1.0f, -1.0f)
        lineTo(6.0f, 4.0f)
        lineTo(5.0f, 5.0f)
        lineTo(2.0f, 5.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(12.0f)
        close()
      }
      // The whole shape is one black path; the caller's icon tint decides the color on screen.
      builder.addPath(path.nodes, fill = SolidColor(Color.Black))
      return builder.build().also { deleteSweepVector = it }
    }

    /**
     * Uses the same lazy pattern as deleteSweepIcon: it builds once, stores the vector in
     * folderVector and returns the cached instance afterwards.
     */
    fun folderIcon(): ImageVector {
      folderVector?.let { return it }
      val builder = ImageVector.Builder(
        name = "Filled.Folder",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
      )
      // Traces a single outline: a tab whose top edge runs from x 4 to 10, then a body from y 6 to
      // 20 whose corners are rounded with curves of radius about 2.
      val path = PathBuilder().apply {
        moveTo(10.0f, 4.0f)
        horizontalLineTo(4.0f)
        curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        lineTo(2.0f, 18.0f)
        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        horizontalLineToRelative(16.0f)
        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        verticalLineTo(8.0f)
        curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        horizontalLineToRelative(-8.0f)
        lineToRelative(-2.0f, -2.0f)
        close()
      }
      builder.addPath(path.nodes, fill = SolidColor(Color.Black))
      return builder.build().also { folderVector = it }
    }

    /**
     * Reaches the Java class through the stdlib's ClassBasedDeclarationContainer, so the receiver
     * must be backed by that type or the cast throws ClassCastException; a primitive KClass yields
     * the primitive Java class.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
      return (this as ClassBasedDeclarationContainer).jClass as Class<T>
    }

    /**
     * Same lookup as toJavaClass, but each primitive class is swapped for its boxed wrapper.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> KClass<T>.toJavaObjectClass(): Class<T> {
      val clazz = (this as ClassBasedDeclarationContainer).jClass as Class<T>
      return if (!clazz.isPrimitive) {
        clazz
      } else {
        // The primitive's Java name picks the wrapper; for example, Int::class reports "int" and
        // becomes Integer, while any other name returns the class unchanged.
        when (clazz.name) {
          "byte" -> java.lang.Byte::class.java as Class<T>
          "short" -> java.lang.Short::class.java as Class<T>
          "int" -> Integer::class.java as Class<T>
          "long" -> java.lang.Long::class.java as Class<T>
          "float" -> java.lang.Float::class.java as Class<T>
          "double" -> java.lang.Double::class.java as Class<T>
          "boolean" -> java.lang.Boolean::class.java as Class<T>
          "char" -> Character::class.java as Class<T>
          "void" -> Void::class.java as Class<T>
          else -> clazz
        }
      }
    }

    /**
     * Built once and cached in queueMusicVector on the same viewport as the other icons.
     */
    fun queueMusicIcon(): ImageVector {
      queueMusicVector?.let { return it }
      val builder = ImageVector.Builder(
        name = "Filled.QueueMusic",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
      )
      // Draws two 12-wide bars at y 6 and y 10 and an 8-wide bar from y 14 to 16, then a note: a
      // stem at x 17 down to a head of radius 3 centered at (16, 17), plus a flag to x 20 between
      // y 6 and 8.
      val path = PathBuilder().apply {
        moveTo(15.0f, 6.0f)
        horizontalLineTo(3.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(12.0f)
        verticalLineTo(6.0f)
        close()
        moveTo(15.0f, 10.0f)
        horizontalLineTo(3.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(12.0f)
        verticalLineTo(10.0f)
        close()
        moveTo(3.0f, 16.0f)
        horizontalLineToRelative(8.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineTo(3.0f)
        verticalLineTo(16.0f)
        close()
        moveTo(17.0f, 6.0f)
        verticalLineToRelative(8.18f)
        curveTo(16.69f, 14.07f, 16.35f, 14.0f, 16.0f, 14.0f)
        curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
        reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
        reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
        verticalLineTo(8.0f)
        horizontalLineToRelative(3.0f)
        verticalLineTo(6.0f)
        horizontalLineTo(17.0f)
        close()
      }
      builder.addPath(path.nodes, fill = SolidColor(Color.Black))
      return builder.build().also { queueMusicVector = it }
    }

    /**
     * Built once and cached in settingsVector; the path has two subpaths, the toothed outer
     * outline and an inner ring.
     */
    fun settingsIcon(): ImageVector {
      settingsVector?.let { return it }
      val builder = ImageVector.Builder(
        name = "Filled.Settings",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
      )
      val path = PathBuilder().apply {
        moveTo(19.14f, 12.94f)
        curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
        curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
        lineToRelative(2.03f, -1.58f)
        curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
        lineToRelative(-1.92f, -3.32f)
        curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
        lineToRelative(-2.39f, 0.96f)
        curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
        lineTo(14.4f, 2.81f)
        curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
        horizontalLineToRelative(-3.84f)
        curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
        lineTo(9.25f, 5.35f)
        curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
        lineTo(5.24f, 5.33f)
        curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
        lineTo(2.74f, 8.87f)
        curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
        lineToRelative(2.03f, 1.58f)
        curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
        reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f)
        lineToRelative(-2.03f, 1.58f)
        curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
        lineToRelative(1.92f, 3.32f)
        curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
        lineToRelative(2.39f, -0.96f)
        curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
        lineToRelative(0.36f, 2.54f)
        curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
        horizontalLineToRelative(3.84f)
        curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
        lineToRelative(0.36f, -2.54f)
        curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
        lineToRelative(2.39f, 0.96f)
        curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
        lineToRelative(1.92f, -3.32f)
        curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
        lineTo(19.14f, 12.94f)
        close()
        // The second subpath is a circle of radius 3.6 about (12, 12), drawn with two reflective
        // curves per half.
        moveTo(12.0f, 15.6f)
        curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
        reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f)
        reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f)
        reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f)
        close()
      }
      builder.addPath(path.nodes, fill = SolidColor(Color.Black))
      return builder.build().also { settingsVector = it }
    }

    /**
     * Maps a value with a single bit set, from 1 up to 256, to the position of that bit; for
     * example, 32 gives 5. Zero, combined bits such as 3, and anything above 256 throw
     * IllegalArgumentException.
     */
    fun indexOfType(type: Int): Int {
        return when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            else -> {
                throw IllegalArgumentException(
                    "type needs to be >= FIRST and <= LAST, type=$type"
                )
            }
        }
    }

    /**
     * Treats l as two packed floats and returns true only when neither half has every exponent bit
     * set. packFloats(1f, 2f) returns true, while a value with NaN or infinity in either half
     * returns false.
     */
    fun hasNaNDimension(l: Long): Boolean {
      // A half becomes zero here exactly when all its exponent bits are set (infinite or NaN)
      val mask = (l and 0x7F800000_7F800000L) xor 0x7F800000_7F800000L
      // Applies the zero-lane test to each 32-bit half: (x - 1) and not x keeps the top bit only
      // in a half that was zero. A borrow from a zero low half cannot set the high half's top bit
      // unless that half is zero too, because mask halves never carry a sign bit.
      return (mask.inv() and (mask - 0x00000001_00000001L) and 0x80000000_80000000uL.toLong()) == 0L
    }

    /**
     * The mask clears the sign bit of both halves, so the comparison ignores the sign of either
     * float.
     */
    fun isSpecifiedPacked(value: Long): Boolean = (value and 0x7fffffff_7fffffffL) != 0x7fc00000_7fc00000L

    /**
     * This is the exact complement of isSpecifiedPacked for every input.
     */
    fun isUnspecifiedPacked(value: Long): Boolean =
      (value and 0x7fffffff_7fffffffL) == 0x7fc00000_7fc00000L

    /**
     * Interpolates each half on its own, with x in the high 32 bits and y in the low 32 bits.
     * Example: from (0, 0) to (10, 20) at fraction 0.5 the result is packFloats(5f, 10f).
     */
    fun lerpPacked(start: Long, stop: Long, fraction: Float): Long {
      val x = lerp(Float.fromBits((start shr 32).toInt()), Float.fromBits((stop shr 32).toInt()), fraction)
      val y = lerp(
        Float.fromBits((start and 0xFFFFFFFFL).toInt()),
        Float.fromBits((stop and 0xFFFFFFFFL).toInt()),
        fraction
      )
      return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * The first value goes in the high 32 bits and the second in the low 32 bits, in the layout
     * that lerpPacked and the packed checks read back.
     */
    fun packFloats(val1: Float, val2: Float): Long {
      val v1 = val1.toRawBits().toLong() shl 32
      // The mask stops sign extension; without it, a negative val2 such as -1f would fill the
      // upper 32 bits with ones and overwrite val1.
      val v2 = val2.toRawBits().toLong() and 0xFFFFFFFFL
      return v1 or v2
    }

    /**
     * Returns a one-element list that cannot be changed; null is a valid element.
     */
    fun singletonListOf(element: Any?): List<Any?> {
      return Collections.singletonList(element)
    }

    /**
     * Shifts every bound of a packed Constraints by the offsets and clamps each result at zero.
     * Example: width 10..100 with offsetWidth -20 gives 0..80, since -10 is clamped to 0.
     */
    fun offsetConstraints(
      offsetWidth: Int = 0,
      constraints: Long,
      offsetHeight: Int = 0
    ): Long {
      val bounds = Constraints(constraints)
      val newMinWidth = bounds.minWidth + offsetWidth
      val resultMinWidth = if (newMinWidth < 0) 0 else newMinWidth
      // An unbounded maximum stays unbounded whatever the offset, so that adding to Int.MAX_VALUE
      // cannot overflow.
      val resultMaxWidth = if (bounds.maxWidth != Constraints.Infinity) {
        (bounds.maxWidth + offsetWidth).coerceAtLeast(0)
      } else {
        bounds.maxWidth
      }

      val resultMinHeight = (bounds.minHeight + offsetHeight).coerceAtLeast(0)
      val resultMaxHeight = if (bounds.maxHeight != Constraints.Infinity) {
        (bounds.maxHeight + offsetHeight).coerceAtLeast(0)
      } else {
        bounds.maxHeight
      }

      // Re-encoding goes through createConstraints, so a minimum that ends up above its maximum
      // still throws IllegalArgumentException.
      return createConstraints(
        resultMinWidth,
        resultMaxWidth,
        resultMinHeight,
        resultMaxHeight
      )
    }

    /**
     * Reads date and time fields from the first length characters of str and returns epoch
     * milliseconds. It throws IllegalArgumentException when a field is missing or out of range,
     * and also for a date the non-lenient calendar rejects.
     */
    fun parseDateMillis(length: Int, str: String): Long {
      // Tokens are runs in the class tested by indexOfNonUriChar; each loop step limits the
      // matcher to one token, from index up to end.
      var index = indexOfNonUriChar(str, 0, length, false)
      val matcher = Y2.i_2.m.matcher(str)
      var year = -1
      var month = -1
      var day = -1
      var hour = -1
      var minute = -1
      var second = -1
      while (index < length) {
        val end = indexOfNonUriChar(str, index + 1, length, true)
        matcher.region(index, end)
        // Each field is set only by the first token that matches its pattern. A later token that
        // would match an already filled pattern is tried against the remaining patterns instead,
        // and a token that matches none is skipped.
        if (hour == -1 && matcher.usePattern(Y2.i_2.m).matches()) {
          hour = matcher.group(1).toInt()
          minute = matcher.group(2).toInt()
          second = matcher.group(3).toInt()
        } else if (day == -1 && matcher.usePattern(Y2.i_2.l_3).matches()) {
          day = matcher.group(1).toInt()
        } else if (month == -1 && matcher.usePattern(Y2.i_2.k).matches()) {
          val monthString = matcher.group(1).lowercase(Locale.US)
          // The month is the position of the lower-cased token inside the pattern's own source
          // text, divided by 4.
          month = Y2.i_2.k.pattern().indexOf(monthString) / 4
        } else if (year == -1 && matcher.usePattern(Y2.i_2.j).matches()) {
          year = matcher.group(1).toInt()
        }
        index = indexOfNonUriChar(str, end + 1, length, false)
      }
      // Two-digit years are widened: 70 to 99 become 1970 to 1999 and 0 to 69 become 2000 to 2069.
      // Example: 94 gives 1994 and 5 gives 2005; a value that was already widened falls in neither
      // range.
      if (year in 70..99) year += 1900
      if (year in 0..69) year += 2000
      // Fields that were never found stay at -1, so these checks reject both missing and
      // out-of-range values; the day is checked only against 1..31 here.
      require(year >= 1601)
      require(month != -1)
      require(day in 1..31)
      require(hour in 0..23)
      require(minute in 0..59)
      require(second in 0..59)
      val cal = GregorianCalendar(Z2.b_2.e)
      // With lenient mode off, a date such as day 31 in a 30-day month is not rolled over; reading
      // timeInMillis throws instead.
      cal.isLenient = false
      cal.set(Calendar.YEAR, year)
      // Calendar.MONTH counts from zero, so the stored value is lowered by one before it is set.
      cal.set(Calendar.MONTH, month - 1)
      cal.set(Calendar.DAY_OF_MONTH, day)
      cal.set(Calendar.HOUR_OF_DAY, hour)
      cal.set(Calendar.MINUTE, minute)
      cal.set(Calendar.SECOND, second)
      cal.set(Calendar.MILLISECOND, 0)
      return cal.timeInMillis
    }

    /**
     * Builds a scroll modifier chain of clip, overscroll drawing and the scrollable gesture, using
     * the Android edge effect when an overscroll configuration is provided.
     */
    @Composable
    fun scrollableContainer(
      view: Modifier,
      state: ScrollableState,
      orientation: Orientation,
      isScrollable: Boolean,
      flingBehavior: FlingBehavior?,
      interactionSource: MutableInteractionSource?
    ): Modifier {
      val context = LocalContext.current
      val config = LocalOverscrollConfiguration.current
      // Without an overscroll configuration, no edge glow or stretch is drawn; the effect object
      // is kept across recompositions until the context or the configuration changes.
      val overscrollEffect: OverscrollEffect = if (config != null) {
        remember(context, config) { AndroidEdgeEffectOverscrollEffect(context, config) }
      } else {
        NoOpOverscrollEffect
      }
      // The clip for the scroll direction is placed ahead of the effect's modifier in the chain.
      val base = view
        .then(if (orientation == Orientation.Vertical) VerticalScrollableClipModifier else HorizontalScrollableClipModifier)
        .then(overscrollEffect.effectModifier)
      // This is true for vertical scrolling and for horizontal left-to-right layouts; it is false
      // only for horizontal scrolling under an RTL layout direction.
      val reverseDirection = !(LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical)
      return base.scrollable(
        state,
        orientation,
        overscrollEffect,
        isScrollable,
        reverseDirection,
        flingBehavior,
        interactionSource
      )
    }

    /**
     * Returns a progression over the same bounds with step step, keeping the receiver's direction.
     * Example: (10 downTo 0).stepBy(3) yields 10, 7, 4 and 1; zero and negative steps throw
     * IllegalArgumentException.
     */
    fun IntProgression.stepBy(step: Int): IntProgression {
      if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
      }
      // The sign comes from the receiver's step, so the caller passes only the magnitude.
      return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
    }

    /**
     * The Nothing return type lets callers use this call as an expression, for example on the
     * right of an elvis operator.
     */
    fun throwIllegalArgument(message: String): Nothing {
      throw IllegalArgumentException(message)
    }

    /**
     * Maps a capacity and overflow policy to a channel: the SUSPEND policy keeps a plain buffered
     * channel, while any other policy gives a conflated one with that policy.
     */
    fun <E> createChannel(
      capacity: Int = Channel.RENDEZVOUS,
      onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): BufferedChannel<E> {
      return when (capacity) {
        // With RENDEZVOUS there is no buffer to drop from, so a non-suspending policy gets one
        // slot instead; for example, RENDEZVOUS with DROP_LATEST becomes
        // ConflatedBufferedChannel(1, DROP_LATEST).
        Channel.RENDEZVOUS ->
          if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(Channel.RENDEZVOUS)
          else ConflatedBufferedChannel(1, onBufferOverflow)
        // CONFLATED already implies keeping only the newest element, so it accepts only the
        // default SUSPEND and then becomes one slot with DROP_OLDEST.
        Channel.CONFLATED -> {
          if (onBufferOverflow != BufferOverflow.SUSPEND) {
            throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
          }
          ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
        }
        // UNLIMITED ignores onBufferOverflow, since the buffer never fills.
        Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)
        // BUFFERED resolves to the library's default capacity only when suspending; with any other
        // policy it shrinks to one slot.
        Channel.BUFFERED ->
          if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
          else ConflatedBufferedChannel(1, onBufferOverflow)
        else ->
          if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(capacity)
          else ConflatedBufferedChannel(capacity, onBufferOverflow)
      }
    }

    fun throwIllegalState(message: String): Nothing {
      throw IllegalStateException(message)
    }

    /**
     * Validates the bounds before packing, so packConstraints only ever sees ordered, non-negative
     * values; with the defaults the result is unbounded in both directions.
     */
    fun createConstraints(
      minWidth: Int = 0,
      maxWidth: Int = Int.MAX_VALUE,
      minHeight: Int = 0,
      maxHeight: Int = Int.MAX_VALUE
    ): Long {
      if (maxWidth < minWidth) {
        throw IllegalArgumentException("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
      }
      if (maxHeight < minHeight) {
        throw IllegalArgumentException("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
      }
      // The order of the checks matters: reversed bounds are reported before negative minimums, so
      // (-5, -10) fails on maxWidth first.
      if (minWidth < 0 || minHeight < 0) {
        throw IllegalArgumentException("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
      }
      // Sizes that do not fit the 31-bit budget still throw, this time from packConstraints.
      return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
    }

    /**
     * Behaves the same as throwIllegalState; both return Nothing.
     */
    fun throwIllegalStateError(message: String): Nothing {
      throw IllegalStateException(message)
    }

    /**
     * Builds the half-open range from start up to end, excluding end; for example, intStep(2, 5)
     * gives 2..4.
     */
    fun intStep(start: Int, end: Int): IntRange {
      // When end is Int.MIN_VALUE, end - 1 would wrap to Int.MAX_VALUE, so the empty range is
      // returned instead.
      if (end <= Int.MIN_VALUE) {
        return IntRange.EMPTY
      }
      return IntRange(start, end - 1)
    }

    /**
     * Shows content in a DialogWrapper that is tied to this composition's lifetime; it is shown
     * when it enters composition and dismissed when it leaves.
     */
    @Composable
    fun hostComposeView(
      onDismissRequest: () -> Unit,
      properties: DialogProperties = DialogProperties(),
      content: @Composable () -> Unit
    ) {
      val view = LocalView.current
      val density = LocalDensity.current
      val layoutDirection = LocalLayoutDirection.current
      val composition = rememberCompositionContext()
      // The dialog is built once, so the newest content lambda is read through this state object
      // rather than captured at creation.
      val currentContent = rememberUpdatedState(content)
      // The id is saved with the state, so a recreated dialog keeps the same id after the owner
      // restores.
      val dialogId = rememberSaveable { UUID.randomUUID() }
      // Only a new view or a new density rebuilds the dialog; changes to properties, layout
      // direction or onDismissRequest go through updateParameters instead.
      val dialog = remember(view, density) {
        DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
          val layout = dialogLayout
          layout.setParentCompositionContext(composition)
          layout.content = { DialogContentLayout(Modifier) { currentContent.value() } }
          // The composition is created eagerly here, before the dialog is shown, and the parent
          // context set just above links it to the caller's composition.
          layout.shouldCreateCompositionOnAttachedToWindow = true
          layout.createComposition()
        }
      }
      // On dispose the dialog is dismissed before its composition is disposed.
      DisposableEffect(dialog) {
        dialog.show()
        onDispose {
          dialog.dismiss()
          dialog.disposeComposition()
        }
      }
      // Runs after each successful recomposition and pushes the latest callback, properties and
      // layout direction into the existing dialog.
      SideEffect {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection)
      }
    }

    /**
     * Makes the back stack entry the owner of view models, lifecycle and saved state for content,
     * so that viewModel() calls inside resolve against this entry.
     */
    @Composable
    fun provideLocalsWith(
      entry: NavBackStackEntry,
      saveableStateHolder: SaveableStateHolder,
      content: @Composable () -> Unit
    ) {
      // These locals must be in place before saveableStateProvider runs, because that function's
      // viewModel() call reads LocalViewModelStoreOwner.
      CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
      ) {
        saveableStateProvider(saveableStateHolder, content)
      }
    }

    /**
     * Renders the log screen: the top bar pops back or asks to clear, and the body lists recent
     * entries or an empty message.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun setupNavHost(navController: NavHostController) {
      val viewModel: LogsViewModel = viewModel()
      val context = LocalContext.current
      val logs = viewModel.logs.collectAsState()
      val isLogging = viewModel.isLogging.collectAsState()
      val filterText = viewModel.filterText.collectAsState()
      val filterLevel = viewModel.filterLevel.collectAsState()
      val showTimestamps = viewModel.showTimestamps.collectAsState()
      val logFileSize = viewModel.logFileSize.collectAsState()
      val showClearDialog = remember { mutableStateOf(false) }
      // Keyed on Unit, so refresh runs once when the screen enters composition and not on each
      // recomposition.
      LaunchedEffect(Unit) {
        viewModel.refresh()
      }
      // Only the newest 200 entries are shown, in their stored order; a shorter list is shown
      // whole.
      val visibleLogs = logs.value.takeLast(200)
      Scaffold(
        topBar = {
          TopAppBar(
            title = { Text("Logs") },
            navigationIcon = {
              IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
              }
            },
            actions = {
              IconButton(onClick = { showClearDialog.value = true }) {
                // Tapping this button only opens the confirmation; clearLogs runs from the
                // dialog's confirm button.
                Icon(deleteSweepIcon(), contentDescription = null)
              }
            }
          )
        }
      ) { padding ->
        if (visibleLogs.isEmpty()) {
          EmptyLogs()
        } else {
          LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The index decides isFirst, which keeps the divider off the top row.
            itemsIndexed(visibleLogs) { index, entry ->
              LogEntryRow(entry, showTimestamps.value, index == 0, context)
            }
          }
        }
      }
      // Both dismissing and cancelling just hide the dialog; the logs are cleared only when Clear
      // is confirmed.
      if (showClearDialog.value) {
        AlertDialog(
          onDismissRequest = { showClearDialog.value = false },
          confirmButton = {
            TextButton(onClick = {
              viewModel.clearLogs()
              showClearDialog.value = false
            }) { Text("Clear") }
          },
          dismissButton = {
            TextButton(onClick = { showClearDialog.value = false }) { Text("Cancel") }
          },
          title = { Text("Clear logs") },
          text = { Text("All log entries will be deleted.") }
        )
      }
    }

    /**
     * Shows one track row, switching between play mode and edit mode with isEditing, and draws a
     * thin progress bar under the row from the saved playback position.
     */
    @Composable
    fun MusicItem(
      music: Music,
      isPlaying: Boolean,
      isPaused: Boolean,
      isEditing: Boolean,
      onPlay: () -> Unit,
      onPause: () -> Unit,
      onClick: () -> Unit,
      onRemove: () -> Unit,
      onMoveUp: (() -> Unit)?,
      onMoveDown: (() -> Unit)?
    ) {
      val context = LocalContext.current
      // The download check reads from noBackupFilesDir on each composition, and its result
      // disables the play button when the file is not present.
      val downloaded = music.isDownloaded(context.noBackupFilesDir)
      Column(modifier = Modifier.fillMaxWidth()) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isEditing, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          if (isEditing) {
            IconButton(onClick = onRemove, modifier = Modifier.size(40.dp)) {
              Icon(Icons.Filled.Delete, contentDescription = null)
            }
          } else {
            // One button toggles playback: while isPlaying it calls onPause, otherwise onPlay.
            IconButton(
              onClick = { if (isPlaying) onPause() else onPlay() },
              modifier = Modifier.size(56.dp),
              enabled = downloaded
            ) {
              Icon(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
            }
          }
          Spacer(Modifier.width(8.dp))
          Column(modifier = Modifier.weight(1f)) {
            // The first matching case wins: playing is green, paused is orange, downloaded uses
            // the normal text color and everything else is dimmed to 60% alpha.
            val titleColor = when {
              isPlaying -> Color(0xFF4CAF50)
              isPaused -> Color(0xFFFF9800)
              downloaded -> MaterialTheme.colorScheme.onSurface
              else -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            }
            Text(
              text = music.title,
              color = titleColor,
              fontWeight = FontWeight.Bold,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = MaterialTheme.typography.bodyMedium
            )
            val artist = music.artist
            // A blank artist is treated like a missing one, so no spacer or second line is drawn.
            if (artist != null && !artist.isBlank()) {
              Spacer(Modifier.height(2.dp))
              Text(
                text = music.artist!!,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
              )
            }
          }
          // A null move callback disables its arrow, for example the up arrow on the first row.
          if (isEditing) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
              IconButton(
                onClick = { onMoveUp?.invoke() },
                modifier = Modifier.size(32.dp),
                enabled = onMoveUp != null
              ) {
                Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
              }
              IconButton(
                onClick = { onMoveDown?.invoke() },
                modifier = Modifier.size(32.dp),
                enabled = onMoveDown != null
              ) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
              }
            }
          } else {
            val duration = music.duration
            if (duration != null) {
              // The fractional part is dropped; for example, 3725.9 becomes 3725, shown as
              // 1:02:05, and 125 is shown as 2:05.
              val totalSeconds = duration.toDouble().toLong()
              val hours = totalSeconds / 3600
              val minutes = totalSeconds % 3600 / 60
              val seconds = totalSeconds % 60
              // The hours field appears only for one hour or more.
              val text = if (hours > 0L) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
              } else {
                String.format("%d:%02d", minutes, seconds)
              }
              Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
              )
            }
          }
        }
        // The outline line and the progress line share this box, and the progress box is declared
        // later, so it draws on top.
        Box(modifier = Modifier.fillMaxWidth().height(0.5.dp)) {
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .height(0.5.dp)
              .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.3f), RectangleShape)
          )
          // The position is compared with duration times 1000, so a position of 90000 against a
          // duration of 180 fills half the width.
          val lastPosition = music.getLastPosition(context.noBackupFilesDir)
          val duration = music.duration
          // The bar is hidden up to 1000 position units and also when the duration is missing or
          // not positive, which rules out division by zero; the fraction is clamped to 0..1.
          if (lastPosition > 1000L && duration != null && duration > 0.0) {
            val progressColor = when {
              isPlaying -> Color(0xFF4CAF50).copy(alpha = 0.6f)
              isPaused -> Color(0xFFFF9800).copy(alpha = 0.6f)
              else -> MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
            }
            Box(
              modifier = Modifier
                .fillMaxWidth(coerceInDouble(lastPosition / (duration * 1000.0), 0.0, 1.0).toFloat())
                .height(0.5.dp)
                .background(progressColor, RectangleShape)
            )
          }
        }
      }
    }

    /**
     * Hands content and modifier to a single Layout; all measuring and placing comes from the
     * given measure policy.
     */
    @Composable
    fun DialogContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
      Layout(content = content, modifier = modifier, measurePolicy = T0.e_2.b)
    }

    /**
     * Scopes saveable state to the current back stack entry, using an id kept in a view model
     * owned by that entry.
     */
    @Composable
    fun saveableStateProvider(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
      val viewModel: BackStackEntryIdViewModel = viewModel()
      // Held weakly, so a view model that outlives this composition does not keep the state holder
      // alive.
      viewModel.saveableStateHolderRef = WeakReference(saveableStateHolder)
      // The key is the view model's id, so state saved under one entry is restored only for that
      // same entry.
      saveableStateHolder.SaveableStateProvider(viewModel.id, content)
    }

    /**
     * Fills the available space and centers a localized placeholder message.
     */
    @Composable
    fun EmptyLogs() {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
          text = localized("No logs yet"),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.bodyMedium
        )
      }
    }

    /**
     * Draws one log line that copies its message to the clipboard when tapped and shows a green
     * check for two seconds afterwards.
     */
    @Composable
    fun LogEntryRow(entry: LogEntry, showTimestamp: Boolean, isFirst: Boolean, context: Context) {
      val copied = remember { mutableStateOf(false) }
      Column(modifier = Modifier.fillMaxWidth()) {
        // Dividers appear only in timestamp mode and never above the first row.
        if (showTimestamp && !isFirst) {
          HorizontalDivider(
            modifier = Modifier.padding(bottom = 2.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
          )
        }
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable {
              // When the clipboard service is not available, the copy is skipped, but the check
              // mark still shows.
              val clipboard = context.getSystemService(ClipboardManager::class.java)
              clipboard?.setPrimaryClip(ClipData.newPlainText("log", entry.message))
              copied.value = true
            }
            .padding(horizontal = 4.dp, vertical = 1.dp),
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.Top
        ) {
          // Both when expressions list every level with no else branch, so a new LogLevel must be
          // added to each one.
          val icon = when (entry.level) {
            LogLevel.DEBUG -> Icons.Filled.BugReport
            LogLevel.INFO -> Icons.Filled.Info
            LogLevel.WARNING -> Icons.Filled.Warning
            LogLevel.ERROR -> Icons.Filled.Error
            LogLevel.SUCCESS -> Icons.Filled.CheckCircle
          }
          val tint = when (entry.level) {
            LogLevel.DEBUG -> Color.Gray
            LogLevel.INFO -> Color(0xFF2196F3)
            LogLevel.WARNING -> Color(0xFFFF9800)
            LogLevel.ERROR -> Color(0xFFF44336)
            LogLevel.SUCCESS -> Color(0xFF4CAF50)
          }
          Icon(icon, contentDescription = null, modifier = Modifier.size(12.dp), tint = tint)
          val text = buildAnnotatedString {
            if (showTimestamp) {
              withStyle(SpanStyle(color = Color.Gray)) {
                append(SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(entry.timestamp)))
                append(" ")
              }
            } else {
              // Six spaces keep the message text roughly in line with rows that show an "HH:mm:ss
              // " prefix.
              append("      ")
            }
            append(entry.message)
          }
          Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelSmall
          )
          // The check mark and its timer live inside this branch, so resetting copied removes
          // both; another tap within the two seconds does not restart the timer, because the key
          // is still true.
          if (copied.value) {
            Icon(
              Icons.Filled.Check,
              contentDescription = null,
              modifier = Modifier.size(12.dp),
              tint = Color(0xFF4CAF50)
            )
            LaunchedEffect(copied.value) {
              delay(2000)
              copied.value = false
            }
          }
        }
      }
    }

    /**
     * Given one dimension's size, returns the largest value left for the other dimension, using
     * the same thresholds as bitsNeededForSize; for example, a size under 8191 uses 13 bits,
     * leaving 18 bits and a ceiling of 262142.
     */
    fun maxAllowedForSize(size: Int): Int {
      return when {
        size < 8191 -> 262142
        size < 32767 -> 65534
        size < 65535 -> 32766
        size < 262143 -> 8190
        else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
      }
    }

    /**
     * Picks the smallest of the four field widths that holds the size; 255 marks a size that no
     * field can hold, so any sum with it exceeds 31.
     */
    fun bitsNeededForSize(size: Int): Int {
      return when {
        size < 8191 -> 13
        size < 32767 -> 15
        size < 65535 -> 16
        size < 262143 -> 18
        else -> 255
      }
    }

    /**
     * Throws IllegalStateException when h is already set, otherwise calls g() and sets g to true.
     * It returns the builder itself when f is positive and the shared instance j otherwise.
     */
    fun buildReadOnly(builder: u2.a_2<*>): u2.a_2<*> {
      if (builder.h != null) {
        throw IllegalStateException()
      }
      builder.g()
      builder.g = true
      if (builder.f > 0) {
        return builder
      }
      return u2.a_2.j
    }

    /**
     * Throws when the range is empty; a NaN value fails both comparisons and is returned
     * unchanged.
     */
    fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        }

        if (value < minimumValue) return minimumValue
        if (value > maximumValue) return maximumValue
        return value
    }

    /**
     * Same rules as coerceInDouble for Float, including passing NaN through unchanged.
     */
    fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        }
        if (value < minimumValue) return minimumValue
        if (value > maximumValue) return maximumValue
        return value
    }

    /**
     * Same clamping for Int; for example, 15 in 0..10 gives 10 and -3 gives 0.
     */
    fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        }

        if (value < minimumValue) return minimumValue
        if (value > maximumValue) return maximumValue
        return value
    }

    /**
     * Same clamping for Long values.
     */
    fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        }

        if (value < minimumValue) return minimumValue
        if (value > maximumValue) return maximumValue
        return value
    }

    /**
     * Clamps value into the closed range, with equal bounds allowed. Example: in 0f..1f, -0.5f
     * gives 0f and 1.5f gives 1f.
     */
    fun coerceInClosedRange(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<Float> {
        val rangeStart = range.start
        val rangeEnd = range.endInclusive
        if (!(rangeStart <= rangeEnd)) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")

        // The pair of tests is true only when value lies strictly below the start, so a value
        // equal to a bound is returned as is.
        if (value <= rangeStart && !(rangeStart <= value)) return rangeStart
        return if (rangeEnd <= value && !(value <= rangeEnd)) rangeEnd else value
    }

    /**
     * Clamps a packed size, with width in the high 32 bits and height in the low 32 bits, into the
     * bounds. Example: bounds 0..100 by 0..50 turn a size of (120, 30) into (100, 30).
     */
    fun coerceBoundsOf(constraints: Long, size: Long): Long {
        val bounds = Constraints(constraints)
        val width = coerceInInt((size shr 32).toInt(), bounds.minWidth, bounds.maxWidth)
        val height = coerceInInt((size and 0xFFFFFFFFL).toInt(), bounds.minHeight, bounds.maxHeight)
        return (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
    }

    /**
     * Narrows each of the four bounds of a into the bounds of b. Example: b's width 50..200 and
     * a's width 0..300 give 50..200; the result is re-encoded with createConstraints.
     */
    fun coerceConstraintsIn(b: Long, a: Long): Long {
        val inner = Constraints(a)
        return createConstraints(
            coerceWidthIn(inner.minWidth, b),
            coerceWidthIn(inner.maxWidth, b),
            coerceHeightIn(inner.minHeight, b),
            coerceHeightIn(inner.maxHeight, b)
        )
    }

    /**
     * Every edge is inclusive, so a point lying exactly on the right or bottom edge counts as
     * inside.
     */
    fun rectContains(
        rect: Rect,
        x: Float,
        y: Float
    ): Boolean {
        return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
    }

    /**
     * Decodes the packed value and clamps height to its minimum and maximum height.
     */
    fun coerceHeightIn(height: Int, constraints: Long): Int {
        val bounds = Constraints(constraints)
        return coerceInInt(height, bounds.minHeight, bounds.maxHeight)
    }

    /**
     * Decodes the packed value and clamps width to its minimum and maximum width.
     */
    fun coerceWidthIn(width: Int, constraints: Long): Int {
        val bounds = Constraints(constraints)
        return coerceInInt(width, bounds.minWidth, bounds.maxWidth)
    }

    /**
     * Looks up a content provider for the emoji font intent and builds a font request from its
     * authority, package and signing certificates; it returns null when no matching provider
     * exists or its package cannot be found.
     */
    @Suppress("DEPRECATION")
    fun findEmojiFontProvider(context: Context): l1.n_2? {
        val pm = context.packageManager
            ?: throw NullPointerException("Package manager required to locate emoji font provider")

        // This action string is the only filter on the query, and every provider it resolves is
        // checked for the system flag below.
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")

        // Only a provider shipped with the system image is trusted
        var info: ProviderInfo? = null
        // Scanning stops at the first provider whose application carries FLAG_SYSTEM, and entries
        // without provider info are skipped.
        for (resolveInfo in pm.queryIntentContentProviders(intent, 0)) {
            val providerInfo = resolveInfo.providerInfo ?: continue
            val applicationInfo = providerInfo.applicationInfo
            if (applicationInfo != null &&
                (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            ) {
                info = providerInfo
                break
            }
        }

        val fontRequest = if (info != null) {
            try {
                val authority = info.authority
                val packageName = info.packageName
                // GET_SIGNATURES is deprecated, which is why the whole function suppresses the
                // warning; a null signatures array throws NullPointerException, which the catch
                // below does not handle.
                val signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
                val list = ArrayList<ByteArray>()
                for (signature in signatures) {
                    list.add(signature.toByteArray())
                }
                // The certificates are wrapped in one outer list, so all of them form a single
                // certificate set for the request.
                FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(list))
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that disappears between the query and this lookup is logged at the wtf
                // level, and the function returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        // Without a font request there is nothing to wrap, so the caller gets null.
        return if (fontRequest != null) l1.n_2(l1.m_2(context, fontRequest)) else null
    }

    }

    /**
     * Subclasses produce a non-null result from a possibly null Intent and an Int, so each
     * implementation must handle the null case itself.
     */
    abstract fun parseResult(intent: Intent?, i: Int): Any

    /**
     * Subclasses build the Intent from a Context and an input that may be null.
     */
    abstract fun buildIntent(context: Context, any: Any?): Intent

    // Does nothing by default.
    open fun validateContext(context: Context, any: Any?) {
    }

}

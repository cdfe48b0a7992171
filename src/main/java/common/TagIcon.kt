/*
 * The icon drawn in front of a tag's name.
 */
package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tag
import androidx.compose.ui.graphics.vector.ImageVector

fun tagIcon(): ImageVector = Icons.Filled.Tag

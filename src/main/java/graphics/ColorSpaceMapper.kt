/*
 * Converts colour spaces both ways between the app's ColorSpace2 model and
 * android.graphics.ColorSpace. Known spaces map one-to-one onto the platform's named instances.
 * Other RGB spaces are rebuilt field by field, carrying name, primaries, white point, range and
 * either parametric transfer coefficients or transfer-function objects. Anything that is neither
 * known nor RGB becomes sRGB in either direction.
 */
package graphics

import android.graphics.ColorSpace
import color.ColorSpace2
import color.ColorSpaces
import color.RgbColorSpace
import color.TransferFunction
import color.WhitePoint

object ColorSpaceMapper {
    fun toColorSpace(colorSpace: ColorSpace2): ColorSpace {
        // Identity constants are tested before the RGB branch, so a known space always yields the
        // platform's shared named instance rather than a newly built Rgb.
        if (colorSpace == ColorSpaces.SRGB) return ColorSpace.get(ColorSpace.Named.SRGB)
        if (colorSpace == ColorSpaces.ACES) return ColorSpace.get(ColorSpace.Named.ACES)
        if (colorSpace == ColorSpaces.ACESCG) return ColorSpace.get(ColorSpace.Named.ACESCG)
        if (colorSpace == ColorSpaces.ADOBE_RGB) return ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
        if (colorSpace == ColorSpaces.BT2020) return ColorSpace.get(ColorSpace.Named.BT2020)
        if (colorSpace == ColorSpaces.BT709) return ColorSpace.get(ColorSpace.Named.BT709)
        if (colorSpace == ColorSpaces.CIE_LAB) return ColorSpace.get(ColorSpace.Named.CIE_LAB)
        if (colorSpace == ColorSpaces.CIE_XYZ) return ColorSpace.get(ColorSpace.Named.CIE_XYZ)
        if (colorSpace == ColorSpaces.DCI_P3) return ColorSpace.get(ColorSpace.Named.DCI_P3)
        if (colorSpace == ColorSpaces.DISPLAY_P3) return ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        if (colorSpace == ColorSpaces.EXTENDED_SRGB) return ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
        if (colorSpace == ColorSpaces.LINEAR_EXTENDED_SRGB) return ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        if (colorSpace == ColorSpaces.LINEAR_SRGB) return ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
        if (colorSpace == ColorSpaces.NTSC_1953) return ColorSpace.get(ColorSpace.Named.NTSC_1953)
        if (colorSpace == ColorSpaces.PRO_PHOTO_RGB) return ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
        if (colorSpace == ColorSpaces.SMPTE_C) return ColorSpace.get(ColorSpace.Named.SMPTE_C)

        return if (colorSpace is RgbColorSpace) {
            // toXyz output goes straight in as the white point; the platform Rgb constructor
            // accepts either a two-component xy or a three-component XYZ array.
            val whitePointXyz = colorSpace.whitePoint.toXyz()
            val transfer = colorSpace.transfer
            val transferParameters = if (transfer != null) {
                // The coefficients are rotated against the platform layout: transfer.b to
                // transfer.g fill the platform's a to f, and transfer.a goes last as the
                // platform's exponent g. fromColorSpace applies the inverse order, so a round trip
                // keeps each value in place.
                ColorSpace.Rgb.TransferParameters(
                    transfer.b,
                    transfer.c,
                    transfer.d,
                    transfer.e,
                    transfer.f,
                    transfer.g,
                    transfer.a
                )
            } else {
                null
            }
            if (transferParameters != null) {
                ColorSpace.Rgb(
                    colorSpace.name,
                    colorSpace.primaries,
                    whitePointXyz,
                    transferParameters
                )
            } else {
                // Without parametric coefficients, the space's own mappers, wrapped in
                // ObjectReferenceLeaf with 0 and 1, fill the platform's OETF and EOTF operator
                // slots in that order. The min and max values bound every component.
                ColorSpace.Rgb(
                    colorSpace.name,
                    colorSpace.primaries,
                    whitePointXyz,
                    ObjectReferenceLeaf(colorSpace.oetfMapper, 0),
                    ObjectReferenceLeaf(colorSpace.eotfMapper, 1),
                    colorSpace.minValue,
                    colorSpace.maxValue
                )
            }
        } else {
            // A non-RGB space that matches no constant is replaced by sRGB without any error.
            ColorSpace.get(ColorSpace.Named.SRGB)
        }
    }

    fun fromColorSpace(colorSpace: ColorSpace): ColorSpace2 {
        // Matching compares the platform id with Named ordinals, because named platform spaces
        // carry their enum ordinal as id; named spaces not listed here and custom spaces fall to
        // the else branch.
        return when (colorSpace.id) {
            ColorSpace.Named.SRGB.ordinal -> ColorSpaces.SRGB
            ColorSpace.Named.ACES.ordinal -> ColorSpaces.ACES
            ColorSpace.Named.ACESCG.ordinal -> ColorSpaces.ACESCG
            ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaces.ADOBE_RGB
            ColorSpace.Named.BT2020.ordinal -> ColorSpaces.BT2020
            ColorSpace.Named.BT709.ordinal -> ColorSpaces.BT709
            ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaces.CIE_LAB
            ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaces.CIE_XYZ
            ColorSpace.Named.DCI_P3.ordinal -> ColorSpaces.DCI_P3
            ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaces.DISPLAY_P3
            ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaces.EXTENDED_SRGB
            ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaces.LINEAR_EXTENDED_SRGB
            ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaces.LINEAR_SRGB
            ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaces.NTSC_1953
            ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaces.PRO_PHOTO_RGB
            ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaces.SMPTE_C
            else -> if (colorSpace is ColorSpace.Rgb) {
                val transferParameters = colorSpace.getTransferParameters()
                val whitePoint = colorSpace.getWhitePoint()
                // An XYZ white point is reduced to its xy chromaticity
                val whitePoint2 = if (whitePoint.size == 3) {
                    val f2 = whitePoint[0]
                    val f3 = whitePoint[1]
                    val f4 = whitePoint[2]
                    // For XYZ (0.9505, 1.0, 1.089) the sum is 3.0395, giving x ≈ 0.3127 and y ≈
                    // 0.3290.
                    WhitePoint(f2 / (f2 + f3 + f4), f3 / (f2 + f3 + f4))
                } else {
                    // A two-element array already holds xy and is used as is.
                    WhitePoint(whitePoint[0], whitePoint[1])
                }
                // The range comes from component 0 alone and the platform id is kept. The
                // parameters become a TransferFunction only when the platform space has them;
                // otherwise that argument is null.
                RgbColorSpace(
                    colorSpace.getName(),
                    colorSpace.getPrimaries(),
                    whitePoint2,
                    colorSpace.getTransform(),
                    PlatformTransferFunction(colorSpace, 0),
                    PlatformTransferFunction(colorSpace, 1),
                    colorSpace.getMinValue(0),
                    colorSpace.getMaxValue(0),
                    transferParameters?.let { TransferFunction(it.g, it.a, it.b, it.c, it.d, it.e, it.f) },
                    colorSpace.getId()
                )
            } else {
                ColorSpaces.SRGB
            }
        }
    }
}

/*
 * Shapes of StatusBadge: CAPSULE is a fully rounded pill, BANNER a box with small corners.
 */
package app.changelog

enum class BadgeStyle {
    CAPSULE,
    BANNER,
}

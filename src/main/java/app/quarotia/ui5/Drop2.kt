/*
 * Immutable value pairing the next LibraryOrderState with an optional list of ints, compared by
 * both fields.
 */
package app.quarotia.ui5

public data class Drop2(
  public val next: LibraryOrderState,
  public val toSave: List<Int>?,
) {
  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Drop2) {
      return false
    }
    if (next != other.next) {
      return false
    }
    return toSave == other.toSave
  }

  public override fun hashCode(): Int {
    var result = next.hashCode()
    // A null toSave counts as 0: next hashing to 1 with null toSave gives 31.
    result = 31 * result + (toSave?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "Drop(next=$next, toSave=$toSave)"
}

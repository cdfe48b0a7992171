/*
 * The arguments are compared in reverse order. For counts 3 and 9, compare returns a positive
 * value, so 9 sorts first.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.TagInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Comparator for TagInfo sorting by count, highest count first.
 */
public final class TagCountComparator implements java.util.Comparator<TagInfo> {

    @Override
    public final int compare(TagInfo a, TagInfo b) {
        return Intrinsics.compare(b.getCount(), a.getCount());
    }
}

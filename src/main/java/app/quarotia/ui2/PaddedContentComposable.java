/*
 * Lays out the settings list inside the padding handed in by the caller. It fills the available
 * space, insets it by that padding, and feeds a LazyColumn a content builder made from three
 * captured state holders and a flag. The builder is remembered and rebuilt only when one of those
 * four inputs changes. The whole body is skipped when the padding is unchanged and Compose allows
 * skipping.
 */
package app.quarotia.ui2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.quarotia.actions.SettingsListContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PaddedContentComposable extends Lambda implements Function3 {
    public final MutableState $currentSettings;
    public final MutableState $filterType;
    public final boolean $showSortSheet;
    public final MutableState $sortOption;

    public PaddedContentComposable(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, boolean z) {
        super(3);
        this.$currentSettings = mutableState;
        this.$filterType = mutableState2;
        this.$showSortSheet = z;
        this.$sortOption = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int changed = ((Number) obj3).intValue();
        // With no change bits from the caller (mask 14), the composer decides: 4 if the padding
        // changed, 2 if not.
        if ((changed & 14) == 0) {
            changed |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18 and the composer permits skipping; any other
        // combination recomposes.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The outer padding is applied to a full-size modifier, while contentPadding below
            // adds a separate inset inside the scrolling list.
            Modifier modifier = PaddingKt.padding(SizeKt.FillWholeMaxSize, paddingValues);
            PaddingValuesImpl contentPadding = PaddingKt.PaddingValues$default(0.0f, 16, 1);
            composer.startReplaceGroup(-1342734190);
            MutableState mutableState = this.$currentSettings;
            boolean changed1 = composer.changed(mutableState);
            MutableState mutableState2 = this.$filterType;
            boolean changed2 = changed1 | composer.changed(mutableState2);
            boolean z = this.$showSortSheet;
            // Each changed() is joined with | so all four run on every pass, which keeps the
            // composer's slot reads in a fixed order.
            boolean changed3 = changed2 | composer.changed(z);
            MutableState mutableState3 = this.$sortOption;
            boolean changed4 = changed3 | composer.changed(mutableState3);
            Object value1 = composer.rememberedValue();
            // The stored builder is reused unless an input changed or no value is stored yet.
            if (changed4 || value1 == Composer.Companion.getEmpty()) {
                value1 = new SettingsListContent(mutableState, mutableState2, mutableState3, z);
                composer.updateRememberedValue(value1);
            }
            Function1 content = (Function1) value1;
            // Ends the replace group started above; the two calls must stay paired.
            composer.end(false);
            LazyDslKt.LazyColumn(384, 250, content, composer, null, modifier, null, null, contentPadding, null, false);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Renders one row of a lazy list by index, in one of two modes fixed at construction by
 * `switching`. Mode 0 draws a file entry row bound to a file-manager view model. Any other mode
 * draws a Tix item row whose click action is remembered per callback and item. Both modes read the
 * item at the given index from the captured list and follow the row with a horizontal divider.
 * Both skip all work when Compose reports nothing changed.
 */
package app.quarotia.ui2;

import android.support.v4.media.session.FileListComponents;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.ActionDispatcher;
import app.quarotia.models.TixItem;
import app.quarotia.tix.TixComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ListItemComposable extends Lambda implements Function4 {
    /**
     * 0 selects file-entry rows; every other value selects Tix rows.
     */
    public final int switching;
    public final List $value;
    /**
     * Cast to FileManagerViewModel in mode 0 and to a one-argument callback otherwise, so the
     * constructor caller must pass the type that matches the mode.
     */
    public final Object $items;

    public ListItemComposable(List list, Object object, int type) {
        super(4);
        this.switching = type;
        this.$value = list;
        this.$items = object;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue2 = ((Number) obj2).intValue();
        ComposerImpl composer = (ComposerImpl) obj3;
        int intValue = ((Number) obj4).intValue();

        switch(this.switching) {
            case 0: {
                int i;
                // When the caller left the scope's change bits (mask 6) unset, the composer
                // decides: 4 if the scope changed, 2 if not.
                if ((intValue & 6) == 0) {
                    i = (composer.changed(lazyItemScope) ? 4 : 2) | intValue;
                } else {
                    i = intValue;
                }

                // The index gets the same treatment in the 48 bits: 32 if it changed, 16 if not.
                if ((intValue & 48) == 0) {
                    i |= composer.changed(intValue2) ? 32 : 16;
                }

                // Skips only if every masked parameter reads unchanged and the composer permits
                // skipping; for example, flags 146 give 146 & 147 = 146.
                if ((i & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // An index outside the list throws from List.get.
                    FileEntry entry = (FileEntry) this.$value.get(intValue2);
                    FileListComponents.FileEntryRow(entry, new ActionDispatcher((FileManagerViewModel) this.$items, entry, 11), composer, 8);
                    DividerKt.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                }

                return Unit.INSTANCE;
            }
            default: {
                int i;
                if ((intValue & 6) == 0) {
                    i = (composer.changed(lazyItemScope) ? 4 : 2) | intValue;
                } else {
                    i = intValue;
                }

                if ((intValue & 48) == 0) {
                    i |= composer.changed(intValue2) ? 32 : 16;
                }

                if ((i & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TixItem item = (TixItem) this.$value.get(intValue2);
                    composer.startReplaceGroup(201033403);
                    Function1 callback = (Function1) this.$items;
                    // Bitwise | rather than || makes both changed() calls always run, so the
                    // composer's slot reads happen in the same order on every pass.
                    boolean changed = composer.changedInstance(callback) | composer.changed(item);
                    Object remembered = composer.rememberedValue();
                    // The dispatcher is rebuilt only when the callback or item changed or nothing
                    // is stored yet; otherwise the stored one is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionDispatcher(callback, item, 28);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // Closes the replace group opened above and must stay paired with
                    // startReplaceGroup.
                    composer.end(false);
                    TixComponents.TixItemRow(item, onClick, composer, 0);
                    DividerKt.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                }

                return Unit.INSTANCE;
            }
        }
    }
}

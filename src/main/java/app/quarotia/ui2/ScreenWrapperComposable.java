/*
 * Restarts one of three composables that take a single click callback, chosen by `switching`. Type
 * 0 is an add-playlist button, 1 an empty-playlists state, and any other value a Tix action
 * button. Each case sets bit 0 of the captured changed flags and passes them through
 * updateChangedFlags.
 */
package app.quarotia.ui2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.quarotia.tix.TixComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenWrapperComposable extends Lambda implements Function2 {
    public final int switching;
    public final Function0 $onClick;
    public final int $changed;

    /**
     * The first argument becomes the changed flags, the second the type and the third the click
     * callback.
     */
    public ScreenWrapperComposable(int changed, int type, Function0 function0) {
        super(2);
        this.switching = type;
        this.$onClick = function0;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switching = this.switching;
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();

        switch(switching) {
            case 0: {
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LibraryComponents.AddPlaylistButton(this.$onClick, composer, changedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LibraryComponents.EmptyPlaylistsState(this.$onClick, composer, changedBits);
                return Unit.INSTANCE;
            }
            default: {
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                TixComponents.TixActionButton(this.$onClick, composer, changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Restarts one of five empty-state placeholder composables, or resolves a localized edit-command
 * label, chosen by `switching`. For types 0 to 4 the captured int is passed on as the callee's
 * changed flags. For any other type that int is a command code, which is mapped to a platform
 * string resource and returned as a String instead of Unit.
 */
package app.quarotia.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.media.session.FileListComponents;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.quarotia.ui3.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LocalizedStringComposable extends Lambda implements Function2 {
    public final int switching;
    /**
     * Serves as changed flags for types 0 to 4 and as the command code for the remaining type.
     */
    public final int $command;

    public LocalizedStringComposable(int command, int type) {
        super(2);
        this.switching = type;
        this.$command = command;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        switch(this.switching) {
            case 0: {
                // Bit 0 is set before the value goes through updateChangedFlags, the same step
                // each placeholder case takes.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$command | 1);
                FileListComponents.EmptyFilesPlaceholder(changed, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$command | 1);
                ComposeUtils.emptyLogsPlaceholder(changed, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$command | 1);
                PlaylistScreen.EmptyPlaylistMessage(changed, composer);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$command | 1);
                LibraryComponents.EmptyTagsState(changed, composer);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$command | 1);
                MusicTagScreens.EmptyMusicPlaceholder(changed, composer);
                return Unit.INSTANCE;
            }
            default: {
                // Resolves the platform label of a text context-menu item.
                composer.startReplaceableGroup(-1451087197);
                int command = this.$command;
                if (command == 0) {
                    throw null;
                }
                // Reading the local configuration ties this composition to configuration changes,
                // so the label is resolved again after, for example, a locale change.
                composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
                int resId;
                // Codes map as 1 cut, 2 copy, 3 paste and 4 select all; 0 or any other value ends
                // in a throw.
                if (command != 1) {
                    if (command != 2) {
                        if (command != 3) {
                            if (command != 4) {
                                throw null;
                            }
                            resId = android.R.string.selectAll;
                        } else {
                            resId = android.R.string.paste;
                        }
                    } else {
                        resId = android.R.string.copy;
                    }
                } else {
                    resId = android.R.string.cut;
                }
                // Resources.getString returns the text for the current configuration's language.
                String string = resources.getString(resId);
                // Closes the group opened at the start of this branch before the string is
                // returned.
                composer.end(false);
                return string;
            }
        }
    }
}

/*
 * Handles a previous or next action on a queue. When $enabled is true, it reads the list held in
 * $queue$delegate one position before or after $index and prefixes that entry with
 * "music_detail/". It then passes that string to $messenger.m together with a ClickHandler built
 * from $resolvedMusicId. The list is read when invoke runs, so it reflects the state's current
 * value, not the value at construction.
 */
package app.quarotia.ui2;

import androidx.compose.runtime.MutableState;
import app.quarotia.ui.ClickHandler;
import app.quarotia.util.StringHelpers;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicNavigationLambda extends Lambda implements Function0 {
    // 0 opens the previous queue entry, any other value the next one.
    public final int classId;
    public final boolean $enabled;
    public final int $index;
    public final v1.B_2 $messenger;
    public final MutableState $queue$delegate;
    public final String $resolvedMusicId;

    public MusicNavigationLambda(boolean z, int i, v1.B_2 messenger, MutableState mutableState, String str, int i2) {
        super(0);
        this.classId = i2;
        this.$enabled = z;
        this.$index = i;
        this.$messenger = messenger;
        this.$queue$delegate = mutableState;
        this.$resolvedMusicId = str;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                if (this.$enabled) {
                    // Precondition: $index must be at least 1 whenever $enabled is set, because
                    // List.get throws for -1. For example, $index 3 reads entry 2.
                    String concat = StringHelpers.concat("music_detail/", (String) ((List) this.$queue$delegate.getValue()).get(this.$index - 1));
                    ClickHandler clickHandler = new ClickHandler(this.$resolvedMusicId, 7);
                    this.$messenger.m(concat, clickHandler);
                }
                return Unit.INSTANCE;
            default:
                if (this.$enabled) {
                    String concat2 = StringHelpers.concat("music_detail/", (String) ((List) this.$queue$delegate.getValue()).get(this.$index + 1));
                    ClickHandler clickHandler2 = new ClickHandler(this.$resolvedMusicId, 8);
                    this.$messenger.m(concat2, clickHandler2);
                }
                return Unit.INSTANCE;
        }
    }
}

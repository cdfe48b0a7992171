/*
 * Renders one of eight composable bodies for a music page, chosen by caseIndex, all sharing the
 * same navigator and musicState. Case 0 builds a top app bar. Cases 2, 4 and 6 and the default
 * branch each fill the screen with a surface in the theme background colour. Inside it they nest a
 * new instance of this class with case 1, 3, 5 or 7 respectively. Those inner cases remember a
 * callback built over musicState and pass it, with the navigator, either to
 * ModalBottomSheet.content (cases 1, 5 and 7) or to PickerScreens.content (case 3). Every case
 * returns Unit, and when the composer lets it skip, it only skips to the group end.
 */
package app.quarotia.ui2;

import app.quarotia.actions.AppBars;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.StateSlotContent;
import app.quarotia.actions.Surface2;
import app.quarotia.actions.ThemeColors;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;

import callbacks.StateCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import lambdas.ComposableLambdas;
import navigation.MessageBus;
import pickers.PickerScreens;
import runtime.RuntimeComposer;
import runtime.SlotSentinel;
import app.quarotia.ui.MainScreenSlots;

public final class MusicPageContent extends Lambda implements Function2 {
    /**
     * Chooses the body in invoke. Values 0 to 7 each have a case, and any other value, including
     * negatives, runs the default branch.
     */
    public final int caseIndex;

    public final MessageBus navigator;
    public final MutableState musicState;

    public MusicPageContent(MessageBus navigator, MutableState musicState, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.navigator = navigator;
        this.musicState = musicState;
    }

    /**
     * This form always selects case 0, the top app bar. Its parameters come in the reverse order
     * of the three-argument constructor.
     */
    public MusicPageContent(MutableState musicState, MessageBus navigator) {
        super(2);
        this.caseIndex = 0;
        this.musicState = musicState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            // The top bar gets ScreenLambdas.topBarTitle as its first argument. Its two slots show
            // StateSlotContent over musicState and MainScreenSlots over the navigator; the
            // remaining arguments are passed as given.
            case 0: {
                RuntimeComposer $composer = (RuntimeComposer) p1;
                final int $changed = ((Number) p2).intValue();
                // Emits when ($changed & 11) != 2 or the composer is not skipping. For example,
                // $changed = 2 on a skipping composer skips, while $changed = 3 gives 3 & 11 = 3
                // and always emits. Every case repeats this test.
                if (($changed & 11) != 2 || !$composer.isSkipping()) {
                    AppBars.topAppBar(
                            ScreenLambdas.topBarTitle,
                            null,
                            ComposableLambdas.composableLambda(-1480294866, new StateSlotContent(musicState, 12), $composer),
                            ComposableLambdas.composableLambda(-66653801, new MainScreenSlots(navigator, 1), $composer),
                            0.0F,
                            null,
                            null,
                            $composer,
                            3462,
                            242
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RuntimeComposer $composer = (RuntimeComposer) p1;
                final int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !$composer.isSkipping()) {
                    // The replace group opened here must be closed by end(false) before the sheet
                    // is composed, because the remembered callback is stored inside it.
                    $composer.startReplaceGroup(1095625458);
                    boolean stateChanged = $composer.changed(musicState);
                    Object remembered = $composer.rememberedValue();
                    // A new callback is made only on first composition, when the slot still holds
                    // EMPTY, or when the composer reports a different musicState. Otherwise the
                    // stored instance is reused, so the sheet keeps receiving the same callback
                    // object across recompositions.
                    if (stateChanged || remembered == SlotSentinel.EMPTY) {
                        remembered = new StateCallback(musicState, 25);
                        $composer.updateRememberedValue(remembered);
                    }
                    final Function0 onBack = (Function0) remembered;
                    $composer.end(false);
                    // The sheet is composed outside the replace group, after end(false), and
                    // receives the remembered callback as its onBack argument.
                    ModalBottomSheet.content(navigator, onBack, $composer, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RuntimeComposer $composer = (RuntimeComposer) p1;
                final int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !$composer.isSkipping()) {
                    // The surface colour is read from LocalColorScheme on each emission, so a
                    // theme change recolours it. The nested body is case 1.
                    FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
                    final long backgroundColor = ((ThemeColors) $composer.consume(LocalColorScheme.local)).backgroundColor;
                    Surface2.surface(
                            fillMaxSize,
                            null,
                            backgroundColor,
                            0L,
                            0.0F,
                            0.0F,
                            null,
                            ComposableLambdas.composableLambda(-628822273, new MusicPageContent(navigator, musicState, 1), $composer),
                            $composer,
                            12582918,
                            122
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                RuntimeComposer $composer = (RuntimeComposer) p1;
                final int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !$composer.isSkipping()) {
                    // Same remember pattern as case 1, but it stores a StateUpdateAction built
                    // with 11.
                    $composer.startReplaceGroup(-1040653720);
                    boolean stateChanged = $composer.changed(musicState);
                    Object remembered = $composer.rememberedValue();
                    if (stateChanged || remembered == SlotSentinel.EMPTY) {
                        remembered = new StateUpdateAction(musicState, 11);
                        $composer.updateRememberedValue(remembered);
                    }
                    final Function0 onBack = (Function0) remembered;
                    $composer.end(false);
                    // The picker receives null first, then the navigator and the remembered
                    // callback.
                    PickerScreens.content(null, navigator, onBack, $composer, 70, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                RuntimeComposer $composer = (RuntimeComposer) p1;
                final int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !$composer.isSkipping()) {
                    // Same full-size surface as case 2, wrapping case 3 and so the picker.
                    FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
                    final long backgroundColor = ((ThemeColors) $composer.consume(LocalColorScheme.local)).backgroundColor;
                    Surface2.surface(
                            fillMaxSize,
                            null,
                            backgroundColor,
                            0L,
                            0.0F,
                            0.0F,
                            null,
                            ComposableLambdas.composableLambda(779659699, new MusicPageContent(navigator, musicState, 3), $composer),
                            $composer,
                            12582918,
                            122
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RuntimeComposer $composer = (RuntimeComposer) p1;
                final int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !$composer.isSkipping()) {
                    // Same pattern as case 1, with a StateUpdateAction built with 13, shown in
                    // ModalBottomSheet.content.
                    $composer.startReplaceGroup(-1040653188);
                    boolean stateChanged = $composer.changed(musicState);
                    Object remembered = $composer.rememberedValue();
                    if (stateChanged || remembered == SlotSentinel.EMPTY) {
                        remembered = new StateUpdateAction(musicState, 13);
                        $composer.updateRememberedValue(remembered);
                    }
                    final Function0 onBack = (Function0) remembered;
                    $composer.end(false);
                    ModalBottomSheet.content(navigator, onBack, $composer, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RuntimeComposer $composer = (RuntimeComposer) p1;
                final int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !$composer.isSkipping()) {
                    // Same surface as case 2, wrapping case 5.
                    FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
                    final long backgroundColor = ((ThemeColors) $composer.consume(LocalColorScheme.local)).backgroundColor;
                    Surface2.surface(
                            fillMaxSize,
                            null,
                            backgroundColor,
                            0L,
                            0.0F,
                            0.0F,
                            null,
                            ComposableLambdas.composableLambda(-162704484, new MusicPageContent(navigator, musicState, 5), $composer),
                            $composer,
                            12582918,
                            122
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RuntimeComposer $composer = (RuntimeComposer) p1;
                final int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !$composer.isSkipping()) {
                    // Same pattern, remembering a StateResetAction built with 2 for the bottom
                    // sheet.
                    $composer.startReplaceGroup(670195286);
                    boolean stateChanged = $composer.changed(musicState);
                    Object remembered = $composer.rememberedValue();
                    if (stateChanged || remembered == SlotSentinel.EMPTY) {
                        remembered = new StateResetAction(musicState, 2);
                        $composer.updateRememberedValue(remembered);
                    }
                    final Function0 onBack = (Function0) remembered;
                    $composer.end(false);
                    ModalBottomSheet.content(navigator, onBack, $composer, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The default branch wraps case 7 in the same surface, so any caseIndex above 7 or
            // below 0 shows the reset-action sheet.
            default:
                {
                    RuntimeComposer $composer = (RuntimeComposer) p1;
                    final int $changed = ((Number) p2).intValue();
                    if (($changed & 11) != 2 || !$composer.isSkipping()) {
                        FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
                        final long backgroundColor = ((ThemeColors) $composer.consume(LocalColorScheme.local)).backgroundColor;
                        Surface2.surface(
                                fillMaxSize,
                                null,
                                backgroundColor,
                                0L,
                                0.0F,
                                0.0F,
                                null,
                                ComposableLambdas.composableLambda(499227923, new MusicPageContent(navigator, musicState, 7), $composer),
                                $composer,
                                12582918,
                                122
                        );
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                }
            }

}

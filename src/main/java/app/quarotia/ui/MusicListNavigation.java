/*
 * A one-argument lambda whose kind selects its behaviour, with four shared instances created once
 * in static fields. Kinds 0 and 1 convert a Number to an int, kind 2 makes a pop-up-to inclusive,
 * and kind 3 configures a navigate call that reuses the kind 2 instance.
 */
package app.quarotia.ui;

import jvm.ArityLambda;
import jvm.Checks;
import functions.Function1;

import navigation.NavigateBuilder;
import navigation.PopUpToBuilder;

import core.Unit;

public final class MusicListNavigation extends ArityLambda implements Function1 {
    public final int kind;
    public static final MusicListNavigation intIdentity = new MusicListNavigation(1, 0);
    public static final MusicListNavigation intIdentityOne = new MusicListNavigation(1, 1);
    public static final MusicListNavigation popUpToMusicList = new MusicListNavigation(1, 2);
    public static final MusicListNavigation navigateToMusicList = new MusicListNavigation(1, 3);

    public MusicListNavigation(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The int is boxed back to an Integer, so a Long 7 becomes 7 and a Double 2.9 is
                // truncated to 2.
                return ((Number) arg).intValue();
            case 1:
                return ((Number) arg).intValue();
            case 2:
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder) arg;
                Checks.checkParameter("$this$popUpTo", popUpToBuilder);
                popUpToBuilder.inclusive = true;
                return Unit.INSTANCE;
            default:
                NavigateBuilder navigateBuilder = (NavigateBuilder) arg;
                Checks.checkParameter("$this$navigate", navigateBuilder);
                // Navigation pops back to music_list and removes it too, keeps a single copy of
                // the destination on top, and restores saved state.
                navigateBuilder.popUpTo("music_list", popUpToMusicList);
                navigateBuilder.launchSingleTop = true;
                navigateBuilder.restoreState = true;
                return Unit.INSTANCE;
        }
    }
}

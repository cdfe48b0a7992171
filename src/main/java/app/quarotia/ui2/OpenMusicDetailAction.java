/*
 * Navigates to the detail route of one music. invoke joins "music_detail/" with the music's id and
 * passes that route to MessageBus.navigate with null and 6. Both switch branches run identical
 * code, so the value of caseIndex does not change the route or the call.
 */
package app.quarotia.ui2;

import app.quarotia.models.Music;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navigation.MessageBus;
import strings.StringUtils;

public final class OpenMusicDetailAction extends Lambda implements Function0 {

    public final Music music;
    public final MessageBus navigator;
    public final int caseIndex;

    public OpenMusicDetailAction(MessageBus navigator, Music music, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.navigator = navigator;
        this.music = music;
    }

    @Override
    public final Object invoke() {
       switch (caseIndex) {
           case 0: {
               // music must be non-null when invoke runs, because getId() is only called at that
               // point, not in the constructor.
               final String route = StringUtils.concat("music_detail/", music.getId());
               MessageBus.navigate(navigator, route, null, 6);
               return Unit.INSTANCE;

           }
           default: {
               final String route = StringUtils.concat("music_detail/", music.getId());
               MessageBus.navigate(navigator, route, null, 6);
               return Unit.INSTANCE;

           }
       }

    }
}

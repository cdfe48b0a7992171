/*
 * Applies a new target volume to volumeState and, when a selected PlaybackRequest is present, may
 * start a PrefetchCoroutine on the given scope. The launch happens only when the volume rises from
 * exactly zero to a positive value and the selected key is found among the controller's current
 * items. In every other case only the stored volume changes.
 */
package app.quarotia.ui5;

import java.util.Collection;
import java.util.Iterator;

public final class VolumeFadeJob extends H3.j_2 implements O3.e_2 {
    public final t.w_2 controller;
    public final L.a0_2 selectedState;
    public final c4.e_2 scope;
    public final float targetVolume;
    public final L.a0_2 volumeState;

    public VolumeFadeJob(float targetVolume, t.w_2 controller, c4.e_2 scope, L.a0_2 volumeState, L.a0_2 selectedState, F3.d_2 continuation) {
        super(2, continuation);
        this.targetVolume = targetVolume;
        this.controller = controller;
        this.scope = scope;
        this.volumeState = volumeState;
        this.selectedState = selectedState;
    }

    @Override
    public final F3.d_2 create(Object obj, F3.d_2 continuation) {
        return new VolumeFadeJob(this.targetVolume, this.controller, this.scope, this.volumeState, this.selectedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VolumeFadeJob) create((X3.v_2) obj, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q(result);
        float contentPadding = MusicListScreens.ContentPadding;
        // This read must come before the write below. Reading afterwards would always return
        // targetVolume, and the rise-from-zero test would lose the old value.
        float previousVolume = ((R0.e_2) this.volumeState.getValue()).f;
        float newVolume = this.targetVolume;
        // The volume is stored even when nothing is selected, so the state always ends up holding
        // targetVolume.
        this.volumeState.setValue(new R0.e_2(newVolume));
        PlaybackRequest playbackRequest = (PlaybackRequest) this.selectedState.getValue();
        if (playbackRequest != null) {
            t.w_2 musicRepository = this.controller;
            Collection items = (Collection) musicRepository.h().j;
            // true when an item with the selected key is currently among the listed items
            boolean isListed = false;
            if (!items.isEmpty()) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    if (((t.o_2) it.next()).k.equals(playbackRequest.key)) {
                        isListed = true;
                        break;
                    }
                }
            }
            // For example, a previous volume of 0.0 and a target of 0.6 with a listed key launches
            // the prefetch. Going from 0.2 to 0.6, or from 0.0 to 0.0, does not.
            if (previousVolume == 0.0f && newVolume > 0.0f && isListed) {
                X3.w_2.s(this.scope, null, new PrefetchCoroutine(musicRepository, playbackRequest, null), 3);
            }
        }
        return B3.p_2.a;
    }
}

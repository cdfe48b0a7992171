/*
 * Packages the schedule editor's form state into a no-argument callback. Each invoke creates a new
 * ScheduleLaunchEffect$5$1 from the captured values and hands it, with $scope, to P2.w_2.o, then
 * returns Unit at once. The effect receives the MutableState holders themselves rather than their
 * values, so it reads whatever the form holds when it runs, not what it held when the callback was
 * built.
 */
package app.quarotia.ui2;

import androidx.compose.runtime.MutableState;
import app.quarotia.viewmodels.ScheduleViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScheduleLaunchLambda extends Lambda implements Function0 {
    public final boolean $autoLaunch;
    public final MutableState $descriptionState$delegate;
    public final MutableState $intervalDays$delegate;
    public final MutableState $intervalHours$delegate;
    public final MutableState $intervalMinutes$delegate;
    public final MutableState $isActive$delegate;
    public final U2.e_2 $scope;
    public final ScheduleViewModel $scheduleStore;
    public final MutableState $seekHours$delegate;
    public final MutableState $seekMinutes$delegate;
    public final String $scheduleId;
    public final v1.B_2 $sink;
    public final MutableState $startTime$delegate;
    public final MutableState $tags$delegate;
    public final MutableState $category$delegate;
    public final MutableState $label$delegate;
    public final MutableState $musicIds$delegate;
    public final MutableState $playlistId$delegate;

    /**
     * The eleven MutableState parameters are matched by position alone: label, tags, playlist id,
     * music ids, category, active flag, seek hours, seek minutes, interval days, interval hours
     * and interval minutes. Swapping two of them still compiles and silently mixes fields.
     */
    public ScheduleLaunchLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, U2.e_2 scope, ScheduleViewModel scheduleViewModel, String str, v1.B_2 sink, boolean z) {
        super(0);
        this.$scope = scope;
        this.$autoLaunch = z;
        this.$scheduleStore = scheduleViewModel;
        this.$scheduleId = str;
        this.$sink = sink;
        this.$label$delegate = mutableState;
        this.$tags$delegate = mutableState2;
        this.$playlistId$delegate = mutableState3;
        this.$musicIds$delegate = mutableState4;
        this.$category$delegate = mutableState5;
        this.$isActive$delegate = mutableState6;
        this.$seekHours$delegate = mutableState7;
        this.$seekMinutes$delegate = mutableState8;
        this.$intervalDays$delegate = mutableState9;
        this.$intervalHours$delegate = mutableState10;
        this.$intervalMinutes$delegate = mutableState11;
        this.$descriptionState$delegate = null;
        this.$startTime$delegate = null;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$seekHours$delegate;
        MutableState mutableState2 = this.$seekMinutes$delegate;
        MutableState mutableState3 = this.$musicIds$delegate;
        // $autoLaunch and $scheduleId are plain values fixed at construction, unlike the state
        // holders passed alongside them.
        boolean z = this.$autoLaunch;
        ScheduleViewModel scheduleViewModel = this.$scheduleStore;
        String str = this.$scheduleId;
        v1.B_2 sink = this.$sink;
        MutableState mutableState4 = this.$label$delegate;
        MutableState mutableState5 = this.$tags$delegate;
        MutableState mutableState6 = this.$playlistId$delegate;
        MutableState mutableState7 = this.$category$delegate;
        MutableState mutableState8 = this.$isActive$delegate;
        MutableState mutableState9 = this.$intervalDays$delegate;
        MutableState mutableState10 = this.$intervalHours$delegate;
        MutableState mutableState11 = this.$intervalMinutes$delegate;
        // Arguments reach the effect in the constructor's order, preceded by $autoLaunch, the view
        // model, the schedule id and $sink; the trailing null and the 3 are the same on every
        // call.
        P2.w_2.o(this.$scope, null, new ScheduleLaunchEffect$5$1(z, scheduleViewModel, str, sink, mutableState4, mutableState5, mutableState6, mutableState3, mutableState7, mutableState8, mutableState, mutableState2, mutableState9, mutableState10, mutableState11, null), 3);
        return Unit.INSTANCE;
    }
}

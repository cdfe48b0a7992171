/*
 * Builds an Android dialog window that hosts a DialogLayout tied to composeView. The constructor
 * prepares the window, creates the layout, copies values read from composeView onto it, then calls
 * updateParameters. That public method can run again later to swap the dismiss callback and
 * properties and to reapply the secure bit, the layout direction, the window size and the soft
 * input mode. A touch that the base class reports as handled runs onDismiss.
 */
package app.quarotia.actions;

import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.UUID;

public final class ComposeDialog extends c.m_2 {
    public F2.a_2 onDismiss;
    public DialogProperties properties;
    public final View composeView;
    public final DialogLayout dialogLayout;

    public ComposeDialog(
            F2.a_2 onDismiss,
            DialogProperties properties,
            View composeView,
            Q0.k_2 layoutDirection,
            Q0.b_2 density,
            UUID dialogId,
            m.d_2 securePolicy,
            U2.e_2 scopeRef,
            final boolean decorFitsSystemWindows
    ) {
        super(new ContextThemeWrapper(composeView.getContext(), 2131755010));
        this.onDismiss = onDismiss;
        this.properties = properties;
        this.composeView = composeView;

        Window window = getWindow();
        if (window == null) {
            throw new IllegalStateException("Dialog has no window");
        }
        // Window features have to be requested before setContentView, which runs further down.
        window.requestFeature(1);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        android.support.v4.media.session.b_2.A(window, false);
        Context context = getContext();
        // getClass() only forces a NullPointerException when properties is null; its result is
        // unused.
        this.properties.getClass();
        DialogLayout dialogLayout = new DialogLayout(context, this.onDismiss, securePolicy, scopeRef);
        String tag = "Dialog:" + dialogId;
        dialogLayout.setTag(2131361840, tag);
        dialogLayout.setClipChildren(false);
        float elevation = 8;
        dialogLayout.setElevation(density.C(elevation));
        dialogLayout.setOutlineProvider(new DialogOutline(0));
        // Assigned before updateParameters runs below, because that method sets the layout
        // direction on this field.
        this.dialogLayout = dialogLayout;
        this.setContentView(dialogLayout);
        androidx.lifecycle.M_2.k(dialogLayout, androidx.lifecycle.M_2.f(composeView));
        dialogLayout.setTag(2131361954, androidx.lifecycle.M_2.g(composeView));
        dialogLayout.setTag(2131361953, a.a_2.t(composeView));
        updateParameters(this.onDismiss, this.properties, layoutDirection);
        window.getDecorView();
        g3.l_2 insetsCtl;
        if (Build.VERSION.SDK_INT >= 30) {
            insetsCtl = new app.views.Y_2(window);
        } else {
            insetsCtl = new app.views.X_2(window);
        }
        // Both controller calls receive the inverse flag, so decorFitsSystemWindows true passes
        // false to N and to M.
        insetsCtl.N(!decorFitsSystemWindows);
        insetsCtl.M(!decorFitsSystemWindows);
        S1.f_2.j(this.f, this, new DisposeCallback(this, 0));
    }

    /**
     * cancel() does nothing, so it never closes this dialog.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // onDismiss runs only when the base class reports the event as handled; that same result
        // is returned either way.
        if (handled) {
            this.onDismiss.invoke();
        }
        return handled;
    }

    public final void updateParameters(F2.a_2 onDismiss, DialogProperties properties, Q0.k_2 layoutDirection) {
        this.onDismiss = onDismiss;
        this.properties = properties;
        properties.getClass();
        View decorView = this.composeView.getRootView();
        ViewGroup.LayoutParams lp = decorView.getLayoutParams();
        boolean isSecure;
        if (lp instanceof WindowManager.LayoutParams) {
            // Copies bit 8192 from the window flags of the host's root view: flags 0x2008 give
            // true, and a root view without WindowManager.LayoutParams gives false.
            isSecure = (((WindowManager.LayoutParams) lp).flags & 8192) != 0;
        } else {
            isSecure = false;
        }
        Window window = this.getWindow();
        G2.k_2.c(window);
        // setFlags changes only the bits inside mask 8192: value 8192 sets that bit and -8193
        // clears it, so the dialog mirrors the host window.
        window.setFlags(isSecure ? 8192 : -8193, 8192);
        int i = layoutDirection.ordinal();
        int layoutDir;
        // Ordinal 0 maps to view layout direction 0 and ordinal 1 maps to 1; any other ordinal
        // throws.
        if (i == 0) {
            layoutDir = 0;
        } else if (i == 1) {
            layoutDir = 1;
        } else {
            throw new A0.e_2();
        }
        this.dialogLayout.setLayoutDirection(layoutDir);
        Window window2 = getWindow();
        if (window2 != null) {
            int softInput;
            window2.setLayout(-1, -1);
            // Soft input mode 48 is used from API 30, the same cut-off as the insets controller
            // choice in the constructor; older versions get 16.
            if (Build.VERSION.SDK_INT >= 30) {
                softInput = 48;
            } else {
                softInput = 16;
            }
            window2.setSoftInputMode(softInput);

        }
    }
}

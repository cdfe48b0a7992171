/*
 * Sets up the app's single activity. At construction it registers an activity-result observer
 * while the lifecycle is still early enough to allow it. On creation it starts a background update
 * check and loads the saved appearance mode into shared state. It then installs a ComposeView as
 * the window content, reusing one that is already there.
 */
package app.quarotia;

import D.ResolveMusicCoroutine;

import E0.DetailsScreenLambda;

import G2.Intrinsics;

import O2.HexKeyRegex;

import P2.CoroutineLauncher;

import S2.S_2;

import X1.UpdateCheckTask;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.M_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.x_2;

import app.quarotia.services.Logger;

import c.BaseActivity;
import c.ResultRegistry;

import app.progress.ContentLayout;

import app.audio.AppearanceSettings;

import f.LifecycleContainer;
import f.ResultLauncher;
import f.ResultObserver;

import g.ResultContract;

import java.util.LinkedHashMap;

import w0.ComposeView;

public final class MainActivity extends BaseActivity {
    /**
     * Matches exactly 64 hexadecimal characters of either case from start to end, so a 63- or
     * 65-character string fails.
     */
    public static final HexKeyRegex HEX_KEY_REGEX = new HexKeyRegex("^[0-9a-fA-F]{64}$");

    public MainActivity() {
        // Registers the activity result launcher before the activity is started.
        ResultContract contract = new ResultContract(2);
        ResolveMusicCoroutine callback = new ResolveMusicCoroutine(7);
        ResultRegistry registry = this.resultRegistry;
        Intrinsics.f("registry", registry);
        // Each construction takes the next counter value, giving keys such as activity_rq#0 and
        // then activity_rq#1, so registrations never collide.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        Intrinsics.f("key", key);
        x_2 lifecycleRegistry = this.lifecycleRegistry;
        o_2 state = lifecycleRegistry.d;
        // Enum order comparison: any state at or past STARTED makes registration illegal, so this
        // code must run in the constructor, before the lifecycle advances.
        if (state.compareTo(o_2.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + state + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        LinkedHashMap containers = registry.lifecycleContainers;
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        // A container already stored under this key is reused; otherwise a fresh one is bound to
        // this activity's lifecycle.
        if (container == null) {
            container = new LifecycleContainer(lifecycleRegistry);
        }
        ResultObserver observer = new ResultObserver(registry, key, callback, contract);
        // The observer is attached to the lifecycle and also recorded in the container's own
        // observer list.
        container.lifecycle.a(observer);
        container.observers.add(observer);
        containers.put(key, container);
        new ResultLauncher(registry, key, contract, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.INSTANCE.info("MainActivity 啟動", "MainActivity");
        // The update check runs as a coroutine and does not block creation.
        CoroutineLauncher.launch(M_2.h(this), null, new UpdateCheckTask(2, null), 3);
        S_2 mutableStateFlow = AppearanceSettings.appearanceMode;
        SharedPreferences sharedPreferences = getSharedPreferences("quarotia_settings", 0);
        S_2 mutableStateFlow2 = AppearanceSettings.appearanceMode;
        // Falls back to auto when no appearance mode has been saved; the null check below also
        // covers a null result.
        String string = sharedPreferences.getString("appearance_mode", "auto");
        if (string == null) {
            string = "auto";
        }
        // Publishes the stored mode into the shared appearance state before any content is built.
        mutableStateFlow2.k(null, string);
        DetailsScreenLambda detailsScreenLambda = new DetailsScreenLambda(this, 16);
        S.a_2 content = new S.a_2(-1126380220, detailsScreenLambda, true);
        ViewGroup.LayoutParams layoutParams = ContentLayout.defaultParams;
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // Only a ComposeView already in the first child slot of the content frame is reused;
        // anything else leads to a new view.
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = getWindow().getDecorView();
            // Owner tags are set on the decor view only when missing, so ones already present are
            // kept.
            if (M_2.f(decorView) == null) {
                M_2.k(decorView, this);
            }
            if (M_2.g(decorView) == null) {
                decorView.setTag(2131361954, this);
            }
            if (LocaleHelper.findViewTreeOwner(decorView) == null) {
                decorView.setTag(2131361953, this);
            }
            // The view is attached only after the tags are on the decor view.
            setContentView(composeView, ContentLayout.defaultParams);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.INSTANCE.info("MainActivity 銷毀", "MainActivity");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}

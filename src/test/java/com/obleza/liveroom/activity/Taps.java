package com.obleza.liveroom.activity;

import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.device.FastClickUtils;

/** Taps as a person makes them: a second apart, so the screens' double-tap guard lets them through. */
final class Taps {
    private Taps() {
    }

    /** The clock starts over in every test; the guard's last tap must too. */
    static void reset() throws Exception {
        Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }
}

/*
 * Runs the player engine load off the calling thread and reports the outcome through a Handler.
 * run calls the loader's prepare, release, class lookup and loadEngine in that order, stopping at
 * the first failure and recording which stage failed. The class lookup resolves the engine and
 * callback types by name and uses reflection to check that the engine class declares each expected
 * method. setHandler must be called before start, because run ends by posting a message to that
 * handler: what 0 carries the loaded classes, what 1 the exception, and arg1 the stage number.
 */
package com.caldalor.player.playinterface;

import android.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.caldalor.player.core.PlayCallback;
import com.caldalor.player.core.SWPlayProperty;

import java.util.ArrayList;

public class LoaderThread extends Thread {
    public static final Logger LOG = Logger.createLogger("LoaderThread");

    public final SWPlayLoader loader;
    public final Context context;

    public LoaderThread(Context context, SWPlayLoader loader) {
        // Keeps only the application context, so the thread does not hold on to a shorter-lived
        // context passed by the caller.
        this.context = context.getApplicationContext();
        this.loader = loader;
    }

    public Handler handler;

    @Override
    public void run() {
        Class[] classes = null;
        // Starts at 3, so a failure inside loadClasses, whose path never changes it, is reported
        // as stage 3. Stages 1, 2 and 4 are set just before rethrowing, and 0 marks success.
        int errorStage = 3;

        Exception exception = null;
        try {
            // 前准备
            try {
                this.loader.prepare(context);
            } catch (SWPlayException e) {
                errorStage = 1;
                throw e;// error stage 1
            }

            try {
                this.loader.release(context);
            } catch (SWPlayException e) {
                errorStage = 2;
                throw e; // error stage 2
            }

            // 加载类
            try {
                classes = loadClasses();
            } catch (ClassNotFoundException e) {
                // The ClassNotFoundException is wrapped so it reaches the SWPlayException catch
                // with the stage still 3; an SWPlayException thrown by verifyMethods takes the
                // same path.
                throw new SWPlayException(e);// error stage 3
            }

            // 后加载
            try {
                this.loader.loadEngine(context);
            } catch (SWPlayException e) {
                errorStage = 4;
                throw e;// error stage 4
            }
            errorStage = 0;
        } catch (SWPlayException e) {
            exception = e;
        } catch (Exception e) {
            exception = e;
            errorStage = 0;
        } catch (Error er) {
            // Errors are wrapped so that on failure message.obj always holds an exception object.
            exception = new SWPlayException(er);
            errorStage = 0;
        }

        // Throws if setHandler was never called; there is no other path for the result.
        Message message = handler.obtainMessage();
        if (exception != null) {
            message.what = 1;
            message.obj = exception;
            message.arg1 = errorStage;
        } else {
            message.what = 0;
            // Array order is fixed by loadClasses: engine, property, PlayListener,
            // PlayPropertyChangedListener, PlayRealTimeListener.
            message.obj = classes;
            message.arg1 = errorStage;
        }
        handler.sendMessage(message);
    }

    private Class[] loadClasses() throws SWPlayException, ClassNotFoundException {
        // Nested interfaces are looked up by their binary names with a $ separator, as
        // Class.forName requires.
        Class<?> core = Class.forName("com.caldalor.player.core.SWPlayEngine");
        Class<?> propertyClass = Class.forName("com.caldalor.player.core.SWPlayProperty");
        Class<?> playListener = Class.forName("com.caldalor.player.core.PlayCallback$PlayListener");
        Class<?> propertyChangeListenerClass = Class.forName("com.caldalor.player.core.PlayCallback$PlayPropertyChangedListener");
        Class<?> aVInfoListenerClass = Class.forName("com.caldalor.player.core.PlayCallback$PlayRealTimeListener");

        verifyMethods(core);
        verifyListeners(playListener, propertyChangeListenerClass, aVInfoListenerClass);

        return new Class[]{core, propertyClass, playListener, propertyChangeListenerClass, aVInfoListenerClass};
    }

    private void verifyMethods(Class<?> core) throws SWPlayException {
        ArrayList<MethodSpec> specs = new ArrayList<>();
        specs.add(new MethodSpec(Boolean.TYPE, "startPlay", new Class[]{String.class, String.class,
                SWPlayProperty.class}));
        specs.add(new MethodSpec(Void.TYPE, "stopPlay", null));
        specs.add(new MethodSpec(Void.TYPE, "setQuality", new Class[]{Integer.TYPE}));
        specs.add(new MethodSpec(Void.TYPE, "setBitrate", new Class[]{Integer.TYPE}));
        specs.add(new MethodSpec(Void.TYPE, "setFps", new Class[]{Integer.TYPE}));
        specs.add(new MethodSpec(Void.TYPE, "setResolution", new Class[]{Integer.TYPE}));
        specs.add(new MethodSpec(Void.TYPE, "sendBackKeyEvent", null));
        specs.add(new MethodSpec(Void.TYPE, "sendHomeKeyEvent", null));
        specs.add(new MethodSpec(Void.TYPE, "sendMenuKeyEvent", null));
        specs.add(new MethodSpec(Void.TYPE, "setPlayListener", new Class[]{PlayCallback.PlayListener.class}));
        specs.add(new MethodSpec(Void.TYPE, "setPlayPropertyChangedListener",
                new Class[]{PlayCallback.PlayPropertyChangedListener.class}));
        specs.add(new MethodSpec(Void.TYPE, "setPlayRealTimeListener",
                new Class[]{PlayCallback.PlayRealTimeListener.class}));
        specs.add(new MethodSpec(Fragment.class, "getFragment", null));
        // getDeclaredMethod matches only methods declared on the engine class itself with exactly
        // these parameter types, and a null list means a no-argument lookup. The first mismatch
        // ends the loop with an SWPlayException naming that method.
        for (MethodSpec methodSpec : specs) {
            try {
                if (methodSpec.parameterTypes == null) {
                    core.getDeclaredMethod(methodSpec.name);
                } else {
                    core.getDeclaredMethod(methodSpec.name, methodSpec.parameterTypes);
                }
            } catch (Exception e) {
                throw new SWPlayException("method " + methodSpec.name + " not found", e);
            }
            LOG.warn("method " + methodSpec.name + " OK");
        }
    }

    private void verifyListeners(Class<?> playListener, Class<?> propertyChangedListener, Class<?> aVInfoListener) {
        // listener classes are not checked
    }

    /**
     * Describes one engine method to look up by name and parameter types.
     */
    public static class MethodSpec {
        public String name;
        public Class<?>[] parameterTypes;

        public MethodSpec(Class<?> returnType, String name, Class<?>[] parameterTypes) {
            this.name = name;
            this.parameterTypes = parameterTypes;
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}

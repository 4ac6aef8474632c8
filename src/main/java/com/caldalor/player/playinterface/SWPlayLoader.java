/*
 * Coordinates loading the playback engine and preloading an SWPlayer. init stores the app
 * credentials once, and get lazily creates a single loader from whichever of NativeLoader or
 * DynamicLoader was found first at class-load time. load either reports an engine that is already
 * loaded or starts a LoaderThread that reports back through the main-thread handler. The handler
 * stores the loaded classes, fires the pending LoaderCallback once, clears it and marks the loader
 * FINISHED; loadPlay and loadPlayApp install the adapter that then builds the player.
 */
package com.caldalor.player.playinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.caldalor.player.core.SWLog;
import com.caldalor.player.core.SWPlayEngine;

import java.util.Map;

public abstract class SWPlayLoader {

    public static final Logger logger = Logger.createLogger("SWPlayLoader");

    /**
     * appKey, appSecret, appChannel and uuid are written only by init, which refuses a second
     * call, so they stay fixed after the first success.
     */
    public static String appKey;

    public static String appSecret;

    public static String appChannel;

    public static String uuid;

    /**
     * Unlike the init values, token and extraCommonParams can be replaced at any time by their
     * setters, and the map is stored by reference.
     */
    public static String token;

    public static Map<String, Object> extraCommonParams;

    /**
     * The single loader returned by get, which the handler and the version queries read through
     * currentLoader; it stays null until get succeeds.
     */
    public static SWPlayLoader instance;

    /**
     * Chosen once in the static block; it stays null if neither loader class resolves.
     */
    public static Class loaderClass = null;

    public static boolean initialized = false;

    /**
     * Filled only by the handler's success message from a five-element class array; the version
     * queries treat a null coreClass as not loaded.
     */
    public Class coreClass;
    public Class queueClass;
    public Class playClass;
    public Class infoClass;
    public Class listenerClass;

    /**
     * Set by the load adapters after a successful load and read by their listeners.
     */
    public SWPlayer player;

    /**
     * 加载的具体实现
     */
    public abstract void loadEngine(Context context) throws SWPlayException;

    /**
     * 进行加载前的准备工作
     */
    public abstract void prepare(Context context) throws SWPlayException;

    /**
     * 是否已经加载库了
     */
    public abstract boolean isLoaded(Context context);

    /**
     * 进行加载后的释放工作
     */
    public abstract void release(Context context) throws SWPlayException;

    /**
     * 加载引擎时的状态
     */
    public enum Status {
        /**
         * 待定状态
         */
        PENDING,
        /**
         * 加载状态
         */
        RUNNING,
        /**
         * 加载结束
         */
        FINISHED
    }

    /**
     * Stays RUNNING while a LoaderThread is in flight, which makes further load calls return
     * early; the handler sets FINISHED after reporting.
     */
    public volatile Status status = Status.PENDING;

    /**
     * One-shot receiver of the next load result; it is cleared after it fires, so each setListener
     * covers one load.
     */
    public LoaderCallback callback;

    public static SWPlayLoader currentLoader() {
        return instance;
    }

    public static Logger getLogger() {
        return logger;
    }

    static {
        // Tries NativeLoader before DynamicLoader and keeps the first class that resolves; a
        // missing class is only logged at debug level.
        String prefix = SWPlayLoader.class.getPackage().getName();
        String[] loaderClassNames = {".NativeLoader", ".DynamicLoader"};
        for (String loaderName : loaderClassNames) {
            try {
                loaderClass = Class.forName(prefix + loaderName);
            } catch (Exception e) {
                logger.debug("loader " + loaderName + " not found");
            }
            if (loaderClass != null) {
                break;
            }
        }
        logger.warn("loaderClass:" + loaderClass);
    }

    /**
     * These static accessors let the adapters and the handler read and write instance fields; each
     * setter returns the value it stored.
     */
    public static LoaderCallback getCallback(SWPlayLoader loader) {
        return loader.callback;
    }

    public static LoaderCallback setCallback(SWPlayLoader loader, LoaderCallback callback) {
        loader.callback = callback;
        return callback;
    }

    public static SWPlayer getPlayer(SWPlayLoader loader) {
        return loader.player;
    }

    public static SWPlayer setPlayer(SWPlayLoader loader, SWPlayer player) {
        loader.player = player;
        return player;
    }

    public static Status setStatus(SWPlayLoader loader, Status status) {
        loader.status = status;
        return status;
    }

    public static boolean setupLogging() {
        return setupCoreLog();
    }

    /**
     * Routes the core's SWLog output to Android's Log and catches any Throwable, so a failure only
     * yields false and a warning.
     */
    public static boolean setupCoreLog() {
        try {
            SWLog.setImpl(new SWLog.LogInterface() {
                @Override
                public void log(int level, String tag, String msg, Throwable throwable) {
                    // The level is passed straight through as the Android log priority, and the
                    // throwable is not printed.
                    Log.println(level, tag, msg);
                }
            });
            return true;
        } catch (Throwable e) {
            logger.warn("failed to setup core log");
            return false;
        }
    }

    public static String getAppChannel() {
        return appChannel;
    }

    public static Map<String, Object> getExtraCommonParams() {
        return extraCommonParams;
    }

    public static String getToken() {
        return token;
    }

    public static String getUUID() {
        return uuid;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getPlayInterfaceVersion() {
        return "1.2.4-kl";
    }

    public static int getPlayInterfaceVersionCode() {
        return 15;
    }

    /**
     * 初始化加载
     *
     * @param appKey    app key
     * @param appSecret app secret
     * @param uuid      用户唯一ID
     * @return true表示初始化成功，false表示重复调用初始化方法
     */
    public static synchronized boolean init(String appKey, String appSecret,
                                            String appChannel, String uuid) {
        // A second call returns false and keeps the first values, even if the new arguments
        // differ.
        if (initialized) {
            return false;
        }
        // Only the key and secret are checked; channel and uuid may be null.
        if (appKey == null) {
            throw new IllegalArgumentException("app key can not be null");
        }
        if (appSecret == null) {
            throw new IllegalArgumentException("app secret can not be null");
        }
        SWPlayLoader.appKey = appKey;
        SWPlayLoader.appSecret = appSecret;
        SWPlayLoader.appChannel = appChannel;
        SWPlayLoader.uuid = uuid;
        // Set last, so a call that throws on a null argument leaves initialization open for a
        // retry.
        initialized = true;
        return true;
    }

    /**
     * 设置用户登录后所返回的Token
     */
    public static void setToken(String token) {
        SWPlayLoader.token = token;
    }

    /**
     * 设置业务层的通用参数
     *
     * @param params 参数
     */
    public static void setExtraCommonParams(Map<String, Object> params) {
        SWPlayLoader.extraCommonParams = params;
    }

    /**
     * 加载核心代码的监听接口
     */
    public interface LoaderCallback {

        /**
         * 加载成功
         */
        void onLoadSuccess();

        /**
         * 加载失败
         *
         * @param errorCode 错误码
         * @param errorMsg  错误消息
         */
        void onLoadError(int errorCode, String errorMsg);
    }

    /**
     * 预加载SWPlayer的监听接口
     */
    public interface PreloadPlayCallback {

        /**
         * 加载SWPlayer成功
         */
        void onLoadSuccess(SWPlayer player);

        /**
         * 加载SWPlayer失败
         *
         * @param errorCode 错误码
         * @param errorMsg  错误消息
         */
        void onLoadError(int errorCode, String errorMsg);

        /**
         * 准备播放画面了
         *
         * @param playTimeLimit 剩余体验时间
         * @param enablePlay    true表示接下来可播放，false表示不能播放
         */
        void onPlayReady(int playTimeLimit, boolean enablePlay);

        /**
         * 展示画面出来了
         *
         */
        void onPlayStarted(int playLevel);

        /**
         * 播放操作出错了
         *
         * @param errorType    错误类型
         * @param errorCode    错误码
         * @param subErrorCode 子错误码
         * @param errorDesc    错误描述
         */
        void onPlayError(int errorType, int errorCode, int subErrorCode, String errorDesc);

        /**
         * 开始重连了
         *
         * @param retryCount 第几次重连
         */
        void onPlayReconnectStart(int errorType, int errorCode, int subErrorCode,
                                  int retryCount, String errorDesc);

        /**
         * 重连成功了（画面又恢复播放了）
         */
        void onPlayReconnectSuccess();

        /**
         * 体验时间结束
         */
        void onPlayTimeOut();
    }

    /**
     * Built on the main looper, so load results and the callbacks they fire run on the main
     * thread. Message what 0 means success, with a Class array in obj. Message what 1 means
     * failure, with an Exception in obj and the error code in arg1.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message carries no loader reference, so the result is applied to the singleton
            // from get.
            SWPlayLoader loader = currentLoader();
            if (loader == null) {
                getLogger().warn("load error: loader is null");
                return;
            }
            LoaderCallback callback = getCallback(loader);
            switch (msg.what) {
                case 0:
                    // Core logging is wired before the callback runs, so logs emitted while the
                    // player is being built reach Android's log.
                    setupLogging();
                    // Index order fixes the meaning: core, queue, play, info and listener classes
                    // at 0 to 4. An array shorter than five throws here.
                    Class[] classes = (Class[]) msg.obj;
                    loader.coreClass = classes[0];
                    loader.queueClass = classes[1];
                    loader.playClass = classes[2];
                    loader.infoClass = classes[3];
                    loader.listenerClass = classes[4];
                    if (callback != null) {
                        callback.onLoadSuccess();
                    } else {
                        getLogger().warn("load success, but callback is null");
                    }
                    break;
                case 1:
                    // The stack trace is printed, and only the message text and arg1 reach the
                    // callback.
                    Exception e = (Exception) msg.obj;
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onLoadError(msg.arg1, e.getMessage());
                    } else {
                        getLogger().warn("load error, and callback is null");
                    }
            }
            // Clearing the callback after either outcome makes each registered callback fire at
            // most once; other what values skip the switch but still finish the load.
            setCallback(loader, null);
            setStatus(loader, Status.FINISHED);
        }
    };

    /**
     * The four version queries return an empty string or -1 until a handler success has set
     * coreClass, and also when the engine call throws an Exception.
     */
    public static String getPlaySdkVersion() {
        SWPlayLoader loader = currentLoader();
        if (loader == null || loader.coreClass == null) {
            return "";
        }
        try {
            return SWPlayEngine.soVersionName();
        } catch (Exception e) {
            return "";
        }
    }

    public static int getPlaySdkVersionCode() {
        SWPlayLoader loader = currentLoader();
        if (loader == null || loader.coreClass == null) {
            return -1;
        }
        try {
            return SWPlayEngine.soVersionCode();
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getPlayCoreVersion() {
        SWPlayLoader loader = currentLoader();
        if (loader == null || loader.coreClass == null) {
            return "";
        }
        try {
            return SWPlayEngine.versionName();
        } catch (Exception e) {
            return "";
        }
    }

    public static int getPlayCoreVersionCode() {
        SWPlayLoader loader = currentLoader();
        if (loader == null || loader.coreClass == null) {
            return -1;
        }
        try {
            return SWPlayEngine.versionCode();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Applies to all loaders: it switches the shared Logger and the player property log flag
     * together.
     */
    public void setDebugMode(boolean enable) {
        Logger.setEnabled(enable);
        SWPlayerProperty.setEnableLog(enable);
    }

    /**
     * Returns null with an error log before init, and null when the loader class cannot be
     * instantiated, including when no loader class was found. Otherwise it returns the same
     * instance every time, created under the class lock.
     */
    public static SWPlayLoader get() {
        synchronized (SWPlayLoader.class) {
            if (!initialized) {
                logger.error("SWPlayerLoader not initialized. Please call init first");
                return null;
            }
            try {
                if (instance == null) {
                    instance = (SWPlayLoader) loaderClass.newInstance();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return instance;
        }
    }

    /**
     * 加载播放引擎，结果通过LoaderCallback回调
     */
    public void load(final Context context) {
        // Throws for a null context, unlike loadPlay and loadPlayApp, which only log and return.
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        // While a load is running the call is ignored. A callback set just before it still
        // receives the running load's result, because the handler reads the field when the result
        // arrives.
        if (status == Status.RUNNING) {
            logger.warn("invalid status when load " + status);
            return;
        }
        // An engine that is already loaded is reported asynchronously on the main thread rather
        // than inline; status is left unchanged.
        if (isLoaded(context)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getCallback(SWPlayLoader.this) != null) {
                        getCallback(SWPlayLoader.this).onLoadSuccess();
                        setCallback(SWPlayLoader.this, null);
                    } else {
                        getLogger().warn("load success, but callback is null");
                    }
                }
            });
            return;
        }
        status = Status.RUNNING;
        LoaderThread loaderThread = new LoaderThread(context, this);
        loaderThread.setHandler(handler);
        loaderThread.start();
    }

    /**
     * 开始预加载SWPlayer
     *
     * @param callback 加载监听接口
     */
    public void loadPlay(final Context context, final String appId, String padCode, final PreloadPlayCallback callback) {
        // Invalid arguments are logged and dropped without calling the callback, so the caller
        // hears nothing.
        if (context == null) {
            logger.warn("loadPlay error: context is null");
            return;
        }
        if (appId == null) {
            logger.warn("loadPlay error: appId is null");
            return;
        }
        if (callback == null) {
            logger.warn("loadPlay error: preloadPlayCallback is null");
            return;
        }
        // The adapter replaces any earlier callback; after a successful load it builds the player
        // and calls startPlay with appId and padCode. padCode is not checked and may be null.
        setListener(new PlayLoadCallback(this, callback, context, appId, padCode));
        load(context);
    }

    /**
     * 开始预加载SWPlayer
     *
     * @param callback 加载监听接口
     */
    public void loadPlayApp(final Context context, final String pkgName, String padCode, final PreloadPlayCallback callback) {
        if (context == null) {
            logger.warn("loadPlay error: context is null");
            return;
        }
        if (pkgName == null) {
            logger.warn("loadPlay error: appPackage is null");
            return;
        }
        if (callback == null) {
            logger.warn("loadPlay error: preloadPlayCallback is null");
            return;
        }
        // Same flow as loadPlay, but the adapter starts the session by package name through
        // startPlayApp.
        setListener(new AppLoadCallback(this, callback, context, pkgName, padCode));
        load(context);
    }

    /**
     * 设置用于接收加载结果的回调接口
     */
    public void setListener(LoaderCallback callback) {
        // Overwrites any pending callback, so only the last one set before a result arrives is
        // notified.
        this.callback = callback;
    }
}

/*
 * Base for the play SDK's server calls: each subclass names an action and fills the request body,
 * while the shared code posts it on a background thread and parses the reply. doInBackground calls
 * requestServer, which merges the common and extra header parameters with the subclass body,
 * encrypts the JSON with the app secret and a timestamp, and POSTs it. The status field of the
 * JSON reply then selects parseSuccessResponse or parseErrorResponse. onPostExecute hands the
 * outcome to the listener on the main thread, so fields that subclasses fill while parsing are
 * ready when it is called.
 */
package com.caldalor.player.playinterface.upload;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.caldalor.player.playinterface.Logger;
import com.caldalor.player.playinterface.SWPlayLoader;
import com.caldalor.player.playinterface.device.AppInfoUtil;
import com.caldalor.player.playinterface.device.CryptoUtils;
import com.caldalor.player.playinterface.device.IoUtil;

import androidx.annotation.NonNull;

import app.device.AppConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class NetworkTask extends AsyncTask<Context,Void,Exception>{

    public interface NetworkListener{
        void onNetworkSuccess(@NonNull NetworkTask task);
        void onNetworkError(@NonNull NetworkTask task, @NonNull String error);
    }

    public static final Logger logger = Logger.createLogger("NetworkTask");
    /**
     * Read once when the class loads; it gates the logging of URLs, parameters and raw replies.
     */
    public static boolean debugEnabled = Log.isLoggable("NetworkTask", Log.DEBUG);
    public final String action;

    public NetworkListener listener;

    public String message;
    /**
     * Holds the status from the reply JSON, not the HTTP code; it stays -1 when the request fails
     * before a reply is parsed.
     */
    public int resultCode = -1;

    public NetworkTask(String action) {
        this.action = action;
    }

    public abstract void addParams(Map<String,Object> params);
    public abstract void parseSuccessResponse(JSONObject jsonObject)throws Exception;
    public abstract void parseErrorResponse(JSONObject jsonObject)throws Exception;

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    private String requestServer(Context context) throws Exception{
        // A replacement server (app setting) takes the place of the SDK host.
        String enterPoint = AppConfig.serverRoot() != null ? AppConfig.serverRoot() : "https://sdk.api.example";
        String version = "v2";
        String appKey = SWPlayLoader.getAppKey();
        String appSecret = SWPlayLoader.getAppSecret();
        Map<String,Object> params = buildCommonParams(context);
        Map<String,Object> extParams = SWPlayLoader.getExtraCommonParams();
        if(extParams != null) {
            // Extra parameters are merged after the common ones, so a key present in both takes
            // the extra value.
            params.putAll(extParams);
        }
        Map<String,Object> customParams = new HashMap<>();
        addParams(customParams);
        // For example, the keepalive action gives <root>/play-sdk/v2/keepalive?appKey=<key>.
        String urlString = enterPoint + "/play-sdk/" + version + "/" + action +
                "?appKey=" + appKey;
        if(debugEnabled) {
            logger.debug("urlString:"+urlString);
            // The token is masked in a copy, which leaves the real header untouched.
            Map<String,Object> loggedParams = new HashMap<>(params);
            if(loggedParams.containsKey("token")) {
                loggedParams.put("token", "***");
            }
            logger.debug("params:"+loggedParams);
            logger.debug("customParams:"+customParams);
        }
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("header", new JSONObject(params));
        if(customParams.isEmpty()) {
            jsonParams.put("body", new JSONObject());
        } else {
            jsonParams.put("body", new JSONObject(customParams));
        }
        long createTime = System.currentTimeMillis();
        // The same createTime passed to encrypt is also sent in plain form beside the ciphertext.
        String msg = CryptoUtils.encrypt(appSecret,createTime,jsonParams.toString());
        JSONObject content = new JSONObject();
        content.put("createTime", createTime);
        content.put("msg", msg);

        URL url = new URL(urlString);
        HttpURLConnection urlConnection = null;
        OutputStream os = null;
        InputStream is = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            os = urlConnection.getOutputStream();
            os.write(content.toString().getBytes("UTF-8"));
            os.flush();
            os.close();
            // This local shadows the resultCode field and holds the HTTP status. Only a 200 reply
            // is read; any other status becomes an IOException.
            int resultCode = urlConnection.getResponseCode();
            if (resultCode == 200) {
                is = urlConnection.getInputStream();
                return readStream(is);
            }
            IoUtil.closeQuietly(urlConnection.getErrorStream());
            urlConnection.disconnect();
            throw new IOException("http status error:"+ resultCode);
        }finally {
            IoUtil.closeQuietly(is);
            IoUtil.closeQuietly(os);
        }
    }

    /**
     * Also used by the queue socket connection. The token is included only when non-empty, and a
     * failure while collecting device details is logged and the map is returned without them.
     */
    public static Map<String, Object> buildCommonParams(Context context) {
        Map<String,Object> params = new HashMap<>();
        params.put("uuid", SWPlayLoader.getUUID());
        params.put("appChannel", SWPlayLoader.getAppChannel());
        params.put("appPackageName", context.getPackageName());
        params.put("appVersionCode", AppInfoUtil.getVersionCode(context));
        params.put("appVersionName", AppInfoUtil.getVersionName(context));
        params.put("playSdkVersion", SWPlayLoader.getPlaySdkVersion());
        params.put("playSdkVersionCode", SWPlayLoader.getPlaySdkVersionCode());
        params.put("playCoreVersion", SWPlayLoader.getPlayCoreVersion());
        params.put("playCoreVersionCode", SWPlayLoader.getPlayCoreVersionCode());
        params.put("playInterfaceVersion", SWPlayLoader.getPlayInterfaceVersion());
        params.put("playInterfaceVersionCode", SWPlayLoader.getPlayInterfaceVersionCode());
        params.put("playSdkPlatform", "android");
        if(!TextUtils.isEmpty(SWPlayLoader.getToken())) {
            params.put("token", SWPlayLoader.getToken());
        }
        try {
            Map<String, Object> deviceMap = DeviceInfo.collectDeviceInfo(context);
            if (deviceMap != null) {
                params.putAll(deviceMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    public void execute(Context context) {
        // Runs on the shared thread pool, so several tasks can run at once instead of queuing on
        // AsyncTask's serial default.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    }

    @Override
    public Exception doInBackground(Context... contexts) {
        // A missing context is returned as the failure rather than thrown, so it reaches the
        // listener as an error.
        if(contexts == null || contexts.length == 0 || contexts[0] == null) {
            return new IllegalArgumentException("invalid context");
        }

        Context context = contexts[0];
        Exception exception = null;
        try {
            final String httpContent = requestServer(context);
            if(debugEnabled) {
                logger.debug("httpContent: " + httpContent);
            }
            JSONObject jsonObject = new JSONObject(httpContent);
            resultCode = jsonObject.getInt("status");
            // The message falls back from msg to message and is read for both outcomes.
            this.message = jsonObject.optString("msg");
            if(TextUtils.isEmpty(this.message)) {
                this.message = jsonObject.optString("message");
            }
            // A non-200 status runs parseErrorResponse first so subclasses can capture details.
            // The task then fails with the action name and the raw body, for example "connect
            // network error {...}".
            if(resultCode != 200) {
                parseErrorResponse(jsonObject);
                exception = new IOException(action + " network error " + httpContent);
                return exception;
            }
            parseSuccessResponse(jsonObject);
        } catch(Exception ex) {
            exception = ex;
        }
        return exception;
    }

    @Override
    public void onPostExecute(Exception exception) {
        // Without a listener the result is dropped; errors pass on only the exception's message.
        if(listener == null) {
            return;
        }
        if(exception == null) {
            listener.onNetworkSuccess(this);
        } else {
            listener.onNetworkError(this, exception.getMessage());
        }

    }

    /**
     * Lines are joined without separators, which keeps JSON intact. A read error is logged, and
     * whatever was read so far is returned.
     */
    public static String readStream(InputStream is) {
        if (is == null) {
            return null;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtil.closeQuietly(in);
        }
        return sb.toString();
    }

}

/*
 * Base screen for room activities. At creation it reads two integer extras, a source and a room
 * type, and it keeps a list of network calls to cancel on destroy. Subclasses register calls with
 * addRequest, drop them with removeRequest, and free their own resources by overriding release,
 * which onDestroy calls after cancelling. launch builds the intent with the same two extras.
 */
package app.room.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.PushAgent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;

public class BaseRoomActivity extends AppCompatActivity {
    public final static String EXTRA_FROM = "from";
    public final static String EXTRA_TYPE = "type";

    /**
     * 正在等待服务器返回的请求
     */
    public List<Call<?>> mPendingRequest = new LinkedList<>();

    public int fromSource;
    public int roomType;

    public void cancelRequest(Call<?> request) {
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
    }

    public void removeRequest(Call<?> request) {
        if (mPendingRequest != null) {
            mPendingRequest.remove(request);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PushAgent.getInstance(this).onAppStart();

        loadExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each pending request is cancelled unless it is already cancelled. The list itself is
        // not emptied here.
        for (Call<?> request : mPendingRequest) {
            cancelRequest(request);
        }
        release();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void release() {
    }

    public void addRequest(Call<?> request) {
        // Duplicate registrations are ignored, so each call appears once in the list.
        if (mPendingRequest != null && !mPendingRequest.contains(request)) {
            mPendingRequest.add(request);
        }
    }

    public void loadExtras() {
        Intent i = getIntent();
        if (i == null) {
            return;
        }
        // -1 marks an extra that is absent, as when the screen was started without launch.
        fromSource = i.getIntExtra(EXTRA_FROM, -1);
        roomType = i.getIntExtra(EXTRA_TYPE, -1);

    }

    public static void launch(Context context, Class<? extends BaseRoomActivity> activity, int from, int type) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_TYPE, type);
        // Starting an activity from a non-activity context, such as an application or service
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

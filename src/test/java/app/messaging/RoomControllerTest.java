package app.messaging;

import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.activity.RoomActivity;
import com.obleza.liveroom.activity.RoomActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RoomController's version rule: an update that skips a version asks the room for the whole list. */
@RunWith(RobolectricTestRunner.class)
public class RoomControllerTest {

    @Test
    public void anUpdateThatSkipsAVersionAsksForTheWholeList() throws Exception {
        RoomActivity room = RoomActivityTest.openRoom("13900000901", "13800000901");
        RoomController controller = room.roomController;
        int users = controller.userListVersion;
        // as from the socket: one user list update was missed
        controller.onMessage("{\"cmd\":\"onUserListUpdate\",\"data\":{\"version\":" + (users + 2) + ",\"userList\":[]}}");
        // the answer to userListSync brings the room's own version back
        TestServer.await(() -> controller.userListVersion == users);

        room.seatViews[3].performClick();
        TestServer.await(() -> controller.micSeatVersion > 0);
        int seats = controller.micSeatVersion;
        controller.onMessage("{\"cmd\":\"onMicSeatUpdate\",\"data\":{\"version\":" + (seats + 2) + ",\"micSeatList\":[]}}");
        TestServer.await(() -> controller.micSeatVersion == seats);
    }
}

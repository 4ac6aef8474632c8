/*
 * Process-wide holder of the room's current user list as LiveData, created lazily by
 * double-checked locking on a volatile field.
 */
package app.messaging;

import com.obleza.liveroom.room.bean.UserInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class UserListHolder {
    public volatile static UserListHolder instance;
    public MutableLiveData<List<UserInfo>> users = new MutableLiveData<>();

    public static UserListHolder getInstance() {
        if (null ==instance){
            synchronized (UserListHolder.class){
                if (null == instance) {
                    instance = new UserListHolder();
                }
            }
        }
        return instance;
    }

    public MutableLiveData<List<UserInfo>> getUsers() {
        return users;
    }

    public void setUsers(List<UserInfo> users) {
        // postValue can be called from any thread and delivers on the main thread; if several
        // posts land before delivery, observers see only the last list.
        this.users.postValue(users);
    }
}

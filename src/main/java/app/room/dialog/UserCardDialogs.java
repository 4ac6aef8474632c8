/*
 * Chooses which user-card dialog to open from the viewer's and the target's roles.
 * createDialogWithList first splits on whether the card opens in a live room. Outside a room,
 * one's own card is a plain UserInfoDialog and anyone else gets OutRoomUserOptDialog. Inside, the
 * viewer's role is tested in the order super admin, host, admin, and the chosen dialog also gets
 * whether the target is in the given list.
 */
package app.room.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obleza.liveroom.room.bean.UserInfo;

import java.util.LinkedList;
import java.util.List;

public class UserCardDialogs {

    public static Dialog createDialog(@NonNull Context context,
                                      UserInfo selfInfo,
                                      UserInfo userInfo,
                                      Boolean isLiving,
                                      UserCardListener listener) {
        // An empty list makes every in-list flag false.
        return createDialogWithList(context, selfInfo, userInfo,
                isLiving, listener, new LinkedList<>());
    }

    public static Dialog createDialogWithList(@NonNull Context context,
                                              UserInfo selfInfo,
                                              UserInfo userInfo,
                                              Boolean isLiving,
                                              UserCardListener listener,
                                              List<UserInfo> userInfoList) {

        if (isLiving) {
            //自己就是自己
            if (selfInfo.getId() == userInfo.getId()) {
                return new UserInfoDialog(context, userInfo, listener);
            }
            if (selfInfo.isSuperAdmin()) {
                // 超级管理员 => 观众（管理员、主播、超级管理员）
                if (userInfo.isSuperAdmin()) {
                    return new ViewerOptionsDialog(context, userInfo, listener, containsUser(userInfoList, userInfo));
                }
                if (userInfo.isHost()) {
                    return new AdminUserInfoDialog(context, userInfo, listener, containsUser(userInfoList, userInfo));
                }
                // A super admin viewing a user who is neither super admin nor host gets
                // HostOptionsDialog.
                return new HostOptionsDialog(context, userInfo, listener, containsUser(userInfoList, userInfo));
            }
            if (selfInfo.isHost()) {
                if (userInfo.isSuperAdmin()) {
                    return new ViewerOptionsDialog(context, userInfo, listener, containsUser(userInfoList, userInfo));
                }
                return new HostOptionsDialog(context, userInfo, listener, containsUser(userInfoList, userInfo));

            }
            if (selfInfo.isAdmin()) {
                // An admin gets the viewer dialog for anyone holding one of these roles and the
                // admin dialog for everyone else.
                if (userInfo.isSuperAdmin() || userInfo.isHost() || userInfo.isAdmin()) {
                    return new ViewerOptionsDialog(context, userInfo, listener, containsUser(userInfoList, userInfo));
                }
                return new AdminUserInfoDialog(context, userInfo, listener, containsUser(userInfoList, userInfo));
            }

            // A viewer with none of the three roles gets the viewer dialog for every other user.
            return new ViewerOptionsDialog(context, userInfo, listener, containsUser(userInfoList, userInfo));

        } else {
            //自己就是自己
            if (selfInfo.getId() == userInfo.getId()) {
                return new UserInfoDialog(context, userInfo, listener);
            }
            return new OutRoomUserOptDialog(context, userInfo, listener);
        }
    }


    public static Boolean containsUser(List<UserInfo> userInfoList, UserInfo userInfo) {
        // Linear scan that matches by id, not by object identity; an empty list returns false.
        for (UserInfo it : userInfoList) {
            if (it.getId() == userInfo.getId()) {
                return true;
            }
        }
        return false;
    }


    public interface UserCardListener {
        void onUserOpt(int opt, UserInfo user);
    }

}

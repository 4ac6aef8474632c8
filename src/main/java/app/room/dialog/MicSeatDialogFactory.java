package app.room.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;

/**
 * Holds the option codes and picks a seat dialog from the roles of the viewing user and the seat's
 * user. Codes 1xx act on the seat and codes 2xx act on the user.
 */
public class MicSeatDialogFactory {
    public static final int OPT_NONE = 0;
    public static final int OPT_SWAP_MIC_SEAT = 101;
    public static final int OPT_DOWN_MIC_SEAT_SELF = 102;
    public static final int OPT_UP_MIC_SEAT = 103;
    public static final int OPT_DOWN_MIC_SEAT = 104;
    public static final int OPT_CLOSE_MIC_SEAT = 105;
    public static final int OPT_OPEN_MIC_SEAT = 106;
    public static final int OPT_LOCK_MIC_SEAT = 107;
    public static final int OPT_UNLOCK_MIC_SEAT = 108;
    public static final int OPT_REQUEST_MIC_SEAT = 109;
    public static final int OPT_SET_ADMIN = 201;
    public static final int OPT_UNSET_ADMIN = 202;
    public static final int OPT_ENABLE_CHAT = 203;
    public static final int OPT_DISABLE_CHAT = 204;
    public static final int OPT_SEND_GIFT = 205;
    public static final int OPT_SAY_HELLO = 206;
    public static final int OPT_KICK = 207;
    public static final int OPT_REPORT = 208;

    /**
     * Create a mic seat dialog
     *
     * @param context   the context
     * @param micSeat   the mic seat info
     * @param curUser   the user of the mic seat, could be empty
     * @param selfUser  current user info
     * @param listener  the option listener
     * @return          the dialog
     * */
    public static Dialog create(@NonNull Context context,
                                MicSeatInfo micSeat,
                                UserInfo curUser,
                                UserInfo selfUser,
                                OptionListener listener) {
        // Swapping is off unless the six-argument overload is used.
        return create(context, micSeat, curUser, selfUser, false, listener);
    }

    /**
     * Create a mic seat dialog
     * @param context   the context
     * @param micSeat   the mic seat info
     * @param curUser   the user of the mic seat, could be empty
     * @param selfUser  current user info
     * @param supportSwap whether or not support swap mic seat
     * @param listener  the option listener
     * @return          the dialog
     * */
    public static Dialog create(@NonNull Context context,
                                MicSeatInfo micSeat,
                                UserInfo curUser,
                                UserInfo selfUser,
                                boolean supportSwap,
                                OptionListener listener) {
        // Returns null instead of a dialog when the seat or the viewing user is missing. Callers
        // must check for null before calling show().
        if (null == micSeat || null == selfUser) {
            return null;
        }

        // An empty seat opens MicSeatOptDialog only for users with manage permission. Everyone
        // else gets null, so the tap shows nothing.
        if (null == curUser) {
            // mic seat is empty
            if (selfUser.hasManagePermission()) {
                return new MicSeatOptDialog(context, micSeat, listener);
            } else {
                return null;
            }
        }

        // Roles are checked in this order: host, super admin, admin, then viewer. A user reporting
        // several roles is handled by the first match. In every branch, equal ids (one's own seat)
        // open the self dialog before any other check.
        if (selfUser.isHost()) {
            // self is host
            if (selfUser.getId() == curUser.getId()) {
                // self is current user
                return new SelfMicSeatDialog(context, micSeat, curUser, listener);
            } else {
                // self is NOT current user
                if (curUser.isSuperAdmin()) {
                    // When the host taps a super admin's seat, AdminMicSeatDialog is used instead
                    // of the host dialog.
                    return new AdminMicSeatDialog(context, micSeat, curUser, listener);
                } else {
                    return new HostMicSeatDialog(context, micSeat, curUser,supportSwap, listener);
                }
            }
        } else if (selfUser.isSuperAdmin()) {
            // self is super admin
            if (selfUser.getId() == curUser.getId()) {
                // self is current user
                return new SelfMicSeatDialog(context, micSeat, curUser, listener);
            } else {
                // self is NOT current user
                if (curUser.isHost()) {
                    // A super admin on the host's seat gets the manager dialog. On another super
                    // admin's seat they get AdminMicSeatDialog. On anyone else's seat they get the
                    // same host dialog a host would.
                    return new ManagerMicSeatDialog(context, micSeat, curUser,supportSwap, listener);
                } else if (curUser.isSuperAdmin()) {
                    return new AdminMicSeatDialog(context, micSeat, curUser, listener);
                } else {
                    return new HostMicSeatDialog(context, micSeat, curUser, supportSwap, listener);
                }
            }
        } else if (selfUser.isAdmin()) {
            // self is admin
            if (selfUser.getId() == curUser.getId()) {
                // self is current user
                return new SelfMicSeatDialog(context, micSeat, curUser, listener);
            } else {
                // self is NOT current user
                if (!curUser.isHost() && !curUser.isSuperAdmin() && !curUser.isAdmin()) {
                    // An admin gets the manager dialog only for a plain user. A host, super admin
                    // or admin on the seat gets AdminMicSeatDialog.
                    return new ManagerMicSeatDialog(context, micSeat, curUser, supportSwap, listener);
                } else {
                    return new AdminMicSeatDialog(context, micSeat, curUser, listener);
                }
            }
        } else {
            // self is a normal viewer
            if (selfUser.getId() == curUser.getId()) {
                // self is current user
                return new SelfSeatDialog(context, micSeat, curUser, listener);
            } else {
                // self is NOT current user
                return new ViewerSeatDialog(context, micSeat, curUser, listener);
            }
        }
    }

    /**
     * opt is one of the OPT_ codes. It is OPT_NONE (0) when the clicked view has no mapping.
     */
    public interface OptionListener {
        /**
         * Callback for option selected
         * @param opt    the option code
         * @param micSeat the mic seat info
         */
        void onOptionSelected(int opt, MicSeatInfo micSeat);
    }
}

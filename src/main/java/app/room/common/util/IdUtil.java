package app.room.common.util;

/**
 * Ids as the analytics SDK takes them.
 */
public class IdUtil {

    /** The analytics profile id of a user: the user id itself, "" when there is none. */
    public static String toProfileId(String userId) {
        return userId == null ? "" : userId;
    }
}

/*
 * Renders one public-screen message of a room into a RecyclerView row as styled, clickable text.
 * bind hands off to renderContent, which first has buildMessage assemble the text for the message
 * type. That text mixes plain words, bracketed placeholder tags, coloured ranges and user names
 * that open a user card when tapped. renderContent then picks a text colour by type and, for most
 * types, runs applyRoleAndIconSpans, which draws icons over the tags. The constructor fills
 * context, contentView, rootView and defaultTextColors, and every render reads them.
 */
package app.room.publicscreen;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.MicEmojiInfo;
import com.obleza.liveroom.room.bean.PublicScreenInfo;
import com.obleza.liveroom.room.bean.SendGiftInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import app.device.AvatarLoader;
import app.device.Logger;
import app.room.dialog.UserCardDialogs;
import app.ui.widget.CenteredImageSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds one row. Each bind rebuilds the whole text, so nothing from an earlier message survives
 * except what the view itself keeps, such as the text colour that renderContent resets.
 */
public class PublicScreenViewHolder extends RecyclerView.ViewHolder {

    /**
     * Log tag passed to Logger.warn by the two static string-id lookups.
     */
    public static final String TAG = "a";

    // sp样式替换
    public static final String LABA_TAG = "[laba]";
    /**
     * buildMessage writes these markers in front of the sender's or target's name, and
     * applyRoleAndIconSpans later covers them with a role icon chosen from that user's host,
     * super-admin or admin flags.
     */
    public static final String FROM_ROLE_TAG = "[fromRole]";
    public static final String TO_ROLE_TAG = "[toRole]";
    /**
     * These markers stand where the icon from the message's data object goes: a MicEmojiInfo for
     * the emoji marker and a SendGiftInfo for the gift marker, each loaded from its getIcon()
     * value.
     */
    public static final String MIC_EMOJI_TAG = "[micEmojiIcon]";
    public static final String GIFT_ICON_TAG = "[giftIcon]";

    /**
     * Vertical alignment given to the notice and role icon spans; the emoji and gift spans from
     * createEmojiSpan always use ALIGN_BOTTOM instead.
     */
    public int spanAlignment = DynamicDrawableSpan.ALIGN_BASELINE; // 默认基线对齐

    /**
     * TextView that receives the finished text; it is found by id in the constructor, so the row
     * layout must contain a view with id content.
     */
    public TextView contentView;
    public Context context;
    /**
     * Colours the TextView had in its layout before any bind changed them, kept so that a recycled
     * row can be put back to them.
     */
    private ColorStateList defaultTextColors;

    public PublicScreenViewHolder(@NonNull View containerView) {
        super(containerView);
        // Kept so createEmojiSpan can pass the row's root view to AvatarLoader.
        this.rootView = containerView;
        context = containerView.getContext();
        contentView = containerView.findViewById(com.obleza.liveroom.R.id.content);
        // Read once here, before renderContent has set any per-type colour, so it holds the
        // layout's own colours.
        defaultTextColors = contentView.getTextColors();
    }

    /**
     * Public entry point for a row. The optAnchorPermission argument is passed on to renderContent
     * but is not used in building the text; the click spans always get true from appendUserName's
     * callers.
     */
    public void bind(PublicScreenInfo data, UserInfo self, boolean optAnchorPermission, List<UserInfo> userList, UserCardDialogs.UserCardListener optListener) {
        renderContent(data, self, optAnchorPermission, userList, optListener);
    }

    /**
     * Order matters: the text is built first, then the colour is chosen, then tags are replaced.
     * Setting text and movement method last means the view only ever shows the finished spans.
     */
    private void renderContent(PublicScreenInfo data, UserInfo self, boolean optAnchorPermission, List<UserInfo> userList, UserCardDialogs.UserCardListener optListener) {
        SpannableStringBuilder stringBuilder = buildMessage(data, self, userList, optListener);
        // Types not listed here keep the default colour and get no tag replacement. Types 10 and 50
        // carry no tags, so they skip the scan.
        contentView.setTextColor(defaultTextColors);
        switch (data.getType()) {
            case PublicScreenInfo.TYPE_GLOBAL_NOTICE:
                contentView.setTextColor(contentView.getResources().getColor(R.color.color_A8E283));
                break;
            case PublicScreenInfo.TYPE_ROOM_NOTICE:
                contentView.setTextColor(contentView.getResources().getColor(R.color.color_98ECD9));
                // Room notices are the only coloured type that also gets tag replacement, which
                // turns the marker written by buildMessage into the notice icon.
                stringBuilder = applyRoleAndIconSpans(data, self, stringBuilder, userList, optListener);
                break;
            case PublicScreenInfo.TYPE_WELCOME:
                contentView.setTextColor(contentView.getResources().getColor(R.color.color_98ECD9));
                break;
            case PublicScreenInfo.TYPE_CHAT:
                // the message text follows the sender's name
                stringBuilder = applyRoleAndIconSpans(data, self, stringBuilder, userList, optListener);
                // The chat text is appended after the tag scan has run, so bracketed text typed by
                // a user, for example "[giftIcon]", stays literal and is never turned into an
                // icon.
                stringBuilder.append(data.getContent());
                break;
            case PublicScreenInfo.TYPE_MIC_EMOJI:
            case PublicScreenInfo.TYPE_SEND_GIFT:
            case PublicScreenInfo.TYPE_SEND_ALL_GIFT:
            case PublicScreenInfo.TYPE_OPT_USER_ENTER:
            case PublicScreenInfo.TYPE_OPT_USER_SET_ADMIN:
            case PublicScreenInfo.TYPE_OPT_USER_CANCEL_ADMIN:
            case PublicScreenInfo.TYPE_OPT_USER_SET_UNABLE_CHAT:
            case PublicScreenInfo.TYPE_OPT_USER_CANCEL_UNABLE_CHAT:
            case PublicScreenInfo.TYPE_OPT_USER_KICKED_OUT:
            case PublicScreenInfo.TYPE_OPT_USER_DOWN_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_CHAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_MOVIE:
            case PublicScreenInfo.TYPE_OPT_ROOM_PLAY:
            case PublicScreenInfo.TYPE_OPT_ROOM_LOCK_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_UNLOCK_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_VIDEO_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_VIDEO_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_GIFT_COUNTER:
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_GIFT_COUNTER:
            case PublicScreenInfo.TYPE_OPT_ROOM_AUTO_CLOSE_GIFT_COUNTER:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_PUBLIC_SCREEN:
            case PublicScreenInfo.TYPE_BUY_PLAY_TIME:
                // Every type in this group has role, emoji or gift markers written by
                // buildMessage, so the scan runs once over the finished text.
                stringBuilder = applyRoleAndIconSpans(data, self, stringBuilder, userList, optListener);
                break;
        }

        // Forces left-to-right layout so the icon, name and action order built here keeps its
        // reading order even when the device locale is right-to-left.
        contentView.setTextDirection(View.TEXT_DIRECTION_LTR);
        contentView.setText(stringBuilder);
        // LinkMovementMethod is what routes taps to the ClickableSpan on each user name; without
        // it the names would show but not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the text for one message type and does no tag replacement. Each branch writes
     * markers, names from appendUserName and localized strings into one builder, and some ranges
     * get a ForegroundColorSpan. Types that match no case return an empty builder, so the row
     * shows blank text.
     */
    private SpannableStringBuilder buildMessage(PublicScreenInfo data, UserInfo self, List<UserInfo> userList, UserCardDialogs.UserCardListener optListener) {

        SpannableStringBuilder sb = new SpannableStringBuilder();
        switch (data.getType()) {
            case PublicScreenInfo.TYPE_GLOBAL_NOTICE:
            case PublicScreenInfo.TYPE_WELCOME:
                sb.append(data.getContent());
                break;
            case PublicScreenInfo.TYPE_CHAT:
                // Only senders with manage permission get the role marker; otherwise the line
                // starts with the name. showColon is true here, so the result reads like
                // "[fromRole] Alice:".
                if (data.getFromUser().hasManagePermission()) {
                    sb.append(FROM_ROLE_TAG).append(" ");
                }
                appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_self, true, true, optListener);
                break;
            case PublicScreenInfo.TYPE_OPT_USER_SET_ADMIN:
            case PublicScreenInfo.TYPE_OPT_USER_CANCEL_ADMIN:
                // When the target is the viewing user, the sentence is passive: "You <to_be>
                // [fromRole] Actor <action>". Otherwise it is active: "[fromRole] Actor <to_do>
                // Target <action>". Ids are compared, so self must not be null.
                if (data.getToUser().getId() == self.getId()) {
                    appendUserName(sb, self, data.getToUser(), userList, R.string.public_screen_you, false, true, optListener);
                    sb.append(" ").append(context.getString(R.string.public_screen_to_be)).append(" ");
                    sb.append(FROM_ROLE_TAG).append(" ");
                    appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_you, false, true, optListener);
                } else {
                    sb.append(FROM_ROLE_TAG).append(" ");
                    appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_you, false, true, optListener);
                    sb.append(" ").append(context.getString(R.string.public_screen_to_do)).append(" ");
                    appendUserName(sb, self, data.getToUser(), userList, R.string.public_screen_you, false, true, optListener);
                }
                // The colour range starts before the leading space. If the builder is 20 chars
                // long and the action string is 8 chars, the span covers 20 to 29.
                int startIndex = sb.length();
                sb.append(" ").append(context.getString(getOptionStringId(data.getType())));
                int endIndex = sb.length();
                // 替换颜色
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_E8B0FA)), startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case PublicScreenInfo.TYPE_OPT_USER_SET_UNABLE_CHAT:
            case PublicScreenInfo.TYPE_OPT_USER_CANCEL_UNABLE_CHAT:
            case PublicScreenInfo.TYPE_OPT_USER_KICKED_OUT:
            case PublicScreenInfo.TYPE_OPT_USER_DOWN_MIC_SEAT:
                // Same active and passive split as the admin branch. Here both role markers are
                // written only when that user has manage permission.
                if (data.getToUser().getId() == self.getId()) {
                    if (data.getToUser().hasManagePermission()) {
                        sb.append(TO_ROLE_TAG).append(" ");
                    }
                    appendUserName(sb, self, data.getToUser(), userList, R.string.public_screen_you, false, true, optListener);
                    sb.append(" ").append(context.getString(R.string.public_screen_to_be)).append(" ");
                    if (data.getFromUser().hasManagePermission()) {
                        sb.append(FROM_ROLE_TAG).append(" ");
                    }
                    appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_you, false, true, optListener);
                } else {
                    if (data.getFromUser().hasManagePermission()) {
                        sb.append(FROM_ROLE_TAG).append(" ");
                    }
                    appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_you, false, true, optListener);
                    sb.append(" ").append(context.getString(R.string.public_screen_to_do)).append(" ");
                    if (data.getToUser().hasManagePermission()) {
                        sb.append(TO_ROLE_TAG).append(" ");
                    }
                    appendUserName(sb, self, data.getToUser(), userList, R.string.public_screen_you, false, true, optListener);
                }
                startIndex = sb.length();
                // getOptionStringId maps all four types in this branch, so the id passed to
                // getString is never 0 here.
                sb.append(" ").append(context.getString(getOptionStringId(data.getType())));
                endIndex = sb.length();
                // 替换颜色
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_E8B0FA)), startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case PublicScreenInfo.TYPE_SEND_GIFT:
                if (data.getFromUser().hasManagePermission()) {
                    sb.append(FROM_ROLE_TAG).append(" ");
                }
                appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_self, false, true, optListener);
                sb.append(" ").append(context.getString(R.string.room_give_gift_to)).append(" ");
                if (data.getToUser().hasManagePermission()) {
                    sb.append(TO_ROLE_TAG).append(" ");
                }
                appendUserName(sb, self, data.getToUser(), userList, R.string.public_screen_self, false, true, optListener);
                sb.append(" ").append(GIFT_ICON_TAG).append(" ");
                // The cast assumes the message data is a SendGiftInfo; any other object throws
                // ClassCastException here. applyRoleAndIconSpans, by contrast, checks with
                // instanceof.
                SendGiftInfo sendGiftData = (SendGiftInfo) data.getData();
                startIndex = sb.length();
                // Gift name and count become one coloured range. For name "Rose" and num 3, it
                // appends "Rose x3" and colours exactly those 7 chars.
                sb.append(sendGiftData.getName()).append(" ").append("x").append(String.valueOf(sendGiftData.getNum()));
                endIndex = sb.length();
                // 替换颜色
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFDC94)), startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case PublicScreenInfo.TYPE_SEND_ALL_GIFT:
                if (data.getFromUser().hasManagePermission()) {
                    sb.append(FROM_ROLE_TAG).append(" ");
                }
                appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_self, false, true, optListener);
                sb.append(" ").append(context.getString(R.string.room_give_gift_to));
                startIndex = sb.length();
                // The grey range covers both spaces around the all-mic-seat string, and the gift
                // marker follows directly after it.
                sb.append(" ").append(context.getString(R.string.room_send_gift_all_mic_seat)).append(" ");
                endIndex = sb.length();
                // 替换颜色
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_D0D0D0)), startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(GIFT_ICON_TAG).append(" ");
                sendGiftData = (SendGiftInfo) data.getData();
                startIndex = sb.length();
                sb.append(sendGiftData.getName()).append(" ").append("x").append(String.valueOf(sendGiftData.getNum()));
                endIndex = sb.length();
                // 替换颜色
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFDC94)), startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // The emoji name is appended as plain text after its marker, and the icon itself is
            // drawn later by the tag scan. The cast requires a MicEmojiInfo.
            case PublicScreenInfo.TYPE_MIC_EMOJI:
                if (data.getFromUser().hasManagePermission()) {
                    sb.append(FROM_ROLE_TAG).append(" ");
                }
                appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_self, true, true, optListener);
                sb.append(" ").append(MIC_EMOJI_TAG);
                MicEmojiInfo emoji = (MicEmojiInfo) data.getData();
                sb.append(" ").append(emoji.getName());
                break;
            case PublicScreenInfo.TYPE_OPT_USER_ENTER:
                if (data.getFromUser().hasManagePermission()) {
                    sb.append(FROM_ROLE_TAG).append(" ");
                }
                appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_self, false, true, optListener);
                sb.append(" ").append(context.getString(R.string.public_screen_opt_enter));
                break;
            case PublicScreenInfo.TYPE_ROOM_NOTICE:
                // The notice marker, the localized prefix and the notice content are joined.
                // renderContent's notice case then draws icon_global_notice over the marker.
                sb.append(LABA_TAG).append(" ");
                sb.append(context.getString(R.string.public_screen_room_notice_prefix));
                sb.append(data.getContent());
                break;
            case PublicScreenInfo.TYPE_OPT_ROOM_CHAT: // 房间类型相关操作
            case PublicScreenInfo.TYPE_OPT_ROOM_MOVIE:
            case PublicScreenInfo.TYPE_OPT_ROOM_PLAY:
                // Room type changes name no actor: the type-change string, a space and the new
                // mode's string.
                sb.append(context.getString(R.string.public_screen_opt_room_type_change)).append(" ");
                sb.append(context.getString(getOptionStringId(data.getType())));
                break;
            case PublicScreenInfo.TYPE_OPT_ROOM_LOCK_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_UNLOCK_ALL_MIC_SEAT:
                // 锁麦
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_ALL_MIC_SEAT:
                // 闭麦, 不显示目标用户
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_VIDEO_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_VIDEO_MIC_SEAT:
                // 视频麦
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_GIFT_COUNTER:
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_GIFT_COUNTER:
            case PublicScreenInfo.TYPE_OPT_ROOM_AUTO_CLOSE_GIFT_COUNTER:
                // 房间礼物计数器
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_PUBLIC_SCREEN:
                // A sender id of 0 means no actor is shown. The text then starts with a space and
                // the direction string, for example " <open> <public screen>".
                if (data.getFromUser().getId() != 0) {
                    if (data.getFromUser().hasManagePermission()) {
                        sb.append(FROM_ROLE_TAG).append(" ");
                    }
                    appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_self, false, true, optListener);
                }
                sb.append(" ").append(context.getString(getDirectionStringId(data.getType()))).append(" ");
                // The auto-close type has no entry in getOptionStringId; skipping the lookup
                // avoids its warning, and the direction string alone forms the message.
                if (data.getType() != PublicScreenInfo.TYPE_OPT_ROOM_AUTO_CLOSE_GIFT_COUNTER) {
                    int optionStringId = getOptionStringId(data.getType());
                    // Guards against getOptionStringId's 0 result, since getString(0) would throw
                    // Resources.NotFoundException.
                    if (optionStringId > 0) {
                        sb.append(context.getString(optionStringId));
                    }
                    // Only opening the gift counter gets the extra explanatory text after the
                    // action name.
                    if (data.getType() == PublicScreenInfo.TYPE_OPT_ROOM_OPEN_GIFT_COUNTER) {
                        sb.append(context.getString(R.string.public_screen_opt_gift_counter_open_ext));
                    }
                }
                break;
            case PublicScreenInfo.TYPE_BUY_PLAY_TIME: // 购买成功消息
                if (data.getFromUser().hasManagePermission()) {
                    sb.append(FROM_ROLE_TAG).append(" ");
                }
                appendUserName(sb, self, data.getFromUser(), userList, R.string.public_screen_self, false, true, optListener);
                sb.append(" ").append(context.getString(R.string.play_time_buy_success_chat_msg)).append(" ");
                startIndex = sb.length();
                // The content string is shown as-is in the gift colour, from the end of the
                // trailing space to the end of the text.
                sb.append(data.getContent());
                endIndex = sb.length();
                // 替换颜色
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFDC94)), startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }

        return sb;
    }

    /**
     * The span opens the user card for toUserInfo when tapped. updateDrawState skips the base
     * class, which would apply the link colour and underline. This lets the ForegroundColorSpan on
     * the same range set the colour, and leaves no underline.
     */
    private ClickableSpan createUserClickSpan(UserInfo self, UserInfo toUserInfo, boolean optAnchorPermission, List<UserInfo> userList, UserCardDialogs.UserCardListener optListener) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PublicScreenViewHolder.this.showUserActionDialog(self, toUserInfo, optAnchorPermission, userList, optListener);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Icon size is the text size times 4/3, so 36px text gives a 48px icon. The drawable from
     * loadAvatar is wrapped right away, and ImageSpan draws it in place of the marker characters.
     */
    private ImageSpan createEmojiSpan(View containerView, TextView textView, boolean isCircle, String url) {
        AvatarLoader avatarLoader = new AvatarLoader(containerView, textView, textView.getTextSize() * 4 / 3, isCircle);
        Drawable avatarDrawable = avatarLoader.loadAvatar(url);
        return new ImageSpan(avatarDrawable, DynamicDrawableSpan.ALIGN_BOTTOM);
    }

    /**
     * Finds every bracketed token with a regex and sets an image span over the ones that equal a
     * known marker. setSpan never changes the characters, so the matcher's positions stay valid
     * during the loop. The marker text stays in the builder, hidden under the drawn image.
     */
    private SpannableStringBuilder applyRoleAndIconSpans(PublicScreenInfo data, UserInfo self, SpannableStringBuilder stringBuilder, List<UserInfo> userList, UserCardDialogs.UserCardListener optListener) {
        // Matches "[", one or more non-"]" chars, then "]". In "[fromRole] Bob" it finds
        // "[fromRole]" at 0 to 10, and unknown bracketed words match but get no span.
        Pattern regex = Pattern.compile("\\[[^\\]]+\\]");
        Matcher m = regex.matcher(stringBuilder);
        while (m.find()) {
            String text = m.group();
            if (text.equals(LABA_TAG)) {
                ImageSpan span = new ImageSpan(context, R.drawable.icon_global_notice, spanAlignment);
                stringBuilder.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (text.equals(FROM_ROLE_TAG)) {
                // A null sender skips this marker, and so does a user who is neither host, super
                // admin nor admin; either way the marker text stays visible.
                UserInfo userInfo = data.getFromUser();
                if (userInfo == null) {
                    continue;
                }
                // The checks run in order host, super admin, admin, so a user flagged as more than
                // one shows only the first matching icon.
                if (userInfo.isHost()) {
                    CenteredImageSpan span = new CenteredImageSpan(context, R.drawable.peoplelist_icon_fz_big, spanAlignment);
                    stringBuilder.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (userInfo.isSuperAdmin()) {
                    CenteredImageSpan span = new CenteredImageSpan(context, R.drawable.peoplelist_icon_super_big, spanAlignment);
                    stringBuilder.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (userInfo.isAdmin()) {
                    CenteredImageSpan span = new CenteredImageSpan(context, R.drawable.peoplelist_icon_guanli_big, spanAlignment);
                    stringBuilder.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (text.equals(TO_ROLE_TAG)) {
                UserInfo userInfo = data.getToUser();
                if (userInfo == null) {
                    continue;
                }
                if (userInfo.isHost()) {
                    CenteredImageSpan span = new CenteredImageSpan(context, R.drawable.peoplelist_icon_fz_big, spanAlignment);
                    stringBuilder.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (userInfo.isSuperAdmin()) {
                    CenteredImageSpan span = new CenteredImageSpan(context, R.drawable.peoplelist_icon_super_big, spanAlignment);
                    stringBuilder.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (userInfo.isAdmin()) {
                    CenteredImageSpan span = new CenteredImageSpan(context, R.drawable.peoplelist_icon_guanli_big, spanAlignment);
                    stringBuilder.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (text.equals(MIC_EMOJI_TAG)) {
                // instanceof is false for null data as well, so a missing or mismatched data
                // object leaves the marker as text instead of throwing.
                if (!(data.getData() instanceof MicEmojiInfo)) {
                    continue;
                }
                MicEmojiInfo emoji = (MicEmojiInfo) data.getData();
                // The emoji uses a square icon (isCircle false), loaded from the emoji's icon URL.
                ImageSpan emojiSpan = createEmojiSpan(rootView, contentView, false, emoji.getIcon());
                stringBuilder.setSpan(emojiSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (text.equals(GIFT_ICON_TAG)) {
                if (!(data.getData() instanceof SendGiftInfo)) {
                    continue;
                }
                SendGiftInfo gift = (SendGiftInfo) data.getData();
                ImageSpan emojiSpan = createEmojiSpan(rootView, contentView, false, gift.getIcon());
                stringBuilder.setSpan(emojiSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

    /**
     * Appends one user's display text and makes it grey and tappable. A null user adds nothing.
     * The viewing user is shown as the string behind selfNameResId instead of a nickname, matched
     * by id, so self must not be null. The colon, when asked for, falls inside both spans.
     */
    private SpannableStringBuilder appendUserName(SpannableStringBuilder sb, UserInfo self, UserInfo toUserInfo, List<UserInfo> userList, int selfNameResId, boolean showColon,
                                                  boolean optAnchorPermission, UserCardDialogs.UserCardListener optListener) {
        if (toUserInfo != null) {
            int startIndex = sb.length();
            if (toUserInfo.getId() == self.getId()) {
                // 自己显示为指定文案而不是昵称
                sb.append(context.getString(selfNameResId));
            } else {
                sb.append(toUserInfo.getNickName());
            }
            if (showColon) {
                sb.append(":");
            }
            // 在用户名上添加一个 ClickableSpan
            int endIndex = sb.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_D0D0D0));
            ClickableSpan clickableSpan = createUserClickSpan(self, toUserInfo, optAnchorPermission, userList, optListener);
            // Both spans cover the same range, so the grey colour and the tap target match
            // exactly.
            sb.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Set in the constructor and passed to AvatarLoader whenever an emoji or gift icon is built.
     */
    public View rootView; // 根布局的view

    /**
     * Maps a message type to the string naming its action. Paired types share one string, such as
     * lock and unlock all mic seats, and the direction string tells them apart. Unlisted types,
     * including the auto-close gift counter, log a warning and return 0.
     */
    public static int getOptionStringId(int type) {
        switch (type) {
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_PUBLIC_SCREEN:
                return R.string.public_screen_opt_public_screen;
            case PublicScreenInfo.TYPE_OPT_USER_ENTER:
                return R.string.public_screen_opt_enter;
            case PublicScreenInfo.TYPE_OPT_USER_SET_ADMIN:
                return R.string.public_screen_opt_set_admin;
            case PublicScreenInfo.TYPE_OPT_USER_CANCEL_ADMIN:
                return R.string.public_screen_opt_cancel_admin;
            case PublicScreenInfo.TYPE_OPT_USER_SET_UNABLE_CHAT:
                return R.string.public_screen_opt_set_unable_chat;
            case PublicScreenInfo.TYPE_OPT_USER_CANCEL_UNABLE_CHAT:
                return R.string.public_screen_opt_cancel_unable_chat;
            case PublicScreenInfo.TYPE_OPT_USER_KICKED_OUT:
                return R.string.public_screen_opt_kick_out;
            case PublicScreenInfo.TYPE_OPT_USER_DOWN_MIC_SEAT:
                return R.string.public_screen_opt_down_mic_seat;
            case PublicScreenInfo.TYPE_OPT_ROOM_CHAT:
                return R.string.public_screen_opt_chat;
            case PublicScreenInfo.TYPE_OPT_ROOM_MOVIE:
                return R.string.public_screen_opt_movie;
            case PublicScreenInfo.TYPE_OPT_ROOM_PLAY:
                return R.string.public_screen_opt_play;
            case PublicScreenInfo.TYPE_OPT_ROOM_LOCK_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_UNLOCK_ALL_MIC_SEAT:
                return R.string.room_opt_tool_lock_all_mic_seat;
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_ALL_MIC_SEAT:
                return R.string.room_opt_tool_close_all_mic_seat;
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_VIDEO_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_VIDEO_MIC_SEAT:
                return R.string.room_opt_tool_video_mic_seat;
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_GIFT_COUNTER:
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_GIFT_COUNTER:
                return R.string.room_opt_tool_room_gift_counter;
        }

        Logger.warn(TAG, "type：" + type + " need opt name string id, but return 0");
        return 0;
    }

    /**
     * Gives the open or close word for room operations, and a separate string for auto-closing the
     * gift counter. Every type in buildMessage's room-operation branch is listed, so 0 never
     * reaches getString from there.
     */
    public static int getDirectionStringId(int type) {
        switch (type) {
            case PublicScreenInfo.TYPE_OPT_ROOM_LOCK_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_VIDEO_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_GIFT_COUNTER:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_PUBLIC_SCREEN:
                return R.string.public_screen_opt_open;
            case PublicScreenInfo.TYPE_OPT_ROOM_UNLOCK_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_OPEN_ALL_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_VIDEO_MIC_SEAT:
            case PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_GIFT_COUNTER:
                return R.string.public_screen_opt_close;
            case PublicScreenInfo.TYPE_OPT_ROOM_AUTO_CLOSE_GIFT_COUNTER: // 自动关闭房间计数器
                return R.string.public_screen_opt_gift_counter_auto_close;
        }
        Logger.warn(TAG, "type：" + type + " need direction string id, but return 0");
        return 0;
    }

    /**
     * Builds the user card for the tapped user with the full user list and listener, and shows it
     * immediately on the holder's context.
     */
    public void showUserActionDialog(UserInfo self, UserInfo selectedUserInfo, boolean optAnchorPermission, List<UserInfo> userList, UserCardDialogs.UserCardListener optListener) {
        UserCardDialogs.createDialogWithList(context, self, selectedUserInfo, optAnchorPermission, optListener, userList).show();
    }
}

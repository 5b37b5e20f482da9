/*
 * Collects Android resource ids for the login screens (styleable attributes, strings, layouts,
 * view ids, drawables, colors) as int constants, alongside a few small helper objects.
 * AppResources itself holds one compiled Pattern and hands out matchers from it. Two nested
 * classes build DataDroid Request objects for phone verification, reading the shared
 * AppStateHolder singleton when called to fill the shop id and version fields. LoginViewIds also
 * runs a staggered fade-and-slide entrance animation for RecyclerView items, keeping the last
 * animated position and a start time across calls. The other nested classes wrap a SalePageData or
 * an installment Parcelable and forward reads to it.
 */
package app.ui;

import android.os.Parcelable;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SalePageData;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wraps a compiled regular expression and groups the login module's resource ids
 * together with a few small helpers.
 */
public class AppResources {

    /**
     * Shop id used by both createRequest methods when AppStateHolder has no state; string
     * concatenation turns it into "-1".
     */
    private static final int SDK_EXCEPTION = -1;

    /**
     * Public and mutable; the no-arg constructor leaves it null, so matcher() throws
     * NullPointerException until it is assigned.
     */
    public Pattern pattern;

    public AppResources() {}

    /**
     * Pattern.compile throws PatternSyntaxException for an invalid regex, so a bad expression
     * fails here rather than at match time.
     */
    public AppResources(String regex) {
        pattern = Pattern.compile(regex);
    }

    /**
     * Each call returns a new Matcher with its own match state over the given input; the shared
     * Pattern can serve many matchers, but one Matcher should not be shared between threads.
     */
    public Matcher matcher(String input) {
        return pattern.matcher(input);
    }

    public Pattern getPattern() {
        return pattern;
    }

    /**
     * Holds the attribute array for a styleable, plus index constants for reading a TypedArray
     * obtained with that array.
     */
    public static final class StyleableAttrs {
        /**
         * The order of this array defines the indices below: inputMaxLength is 0, inputSingleline
         * is 1, inputHint is 2 and inputIcon is 3.
         */
        public static final int[] AnimationInputLayout = new int[] {
                R.attr.inputMaxLength,
                R.attr.inputSingleline,
                R.attr.inputHint,
                R.attr.inputIcon
        };

        /**
         * Each index is the position of its attribute in AnimationInputLayout. If the array is
         * reordered and these are not updated, a TypedArray read returns another attribute's
         * value.
         */
        public static final int AnimationInputLayout_inputHint = 2;
        public static final int AnimationInputLayout_inputIcon = 3;
        public static final int AnimationInputLayout_inputMaxLength = 0;
        public static final int AnimationInputLayout_inputSingleline = 1;
    }

    /**
     * String resource ids for the login screens. The class also builds the cellphone verify
     * request through RequestFactory2.
     */
    public static class LoginStringResources implements RequestFactory2 {
        /**
         * Each constant aliases an R.string id so login code can refer to strings through this
         * class. The values are fixed at compile time, and changing one here does not change the
         * resource.
         */
        public static final int app_name = R.string.app_name;
        public static final int cancel = R.string.cancel;
        public static final int ok = R.string.ok;

        public static final int network_error = R.string.network_error;
        public static final int data_error = R.string.data_error;
        public static final int login_main_member_right_announcement = R.string.login_main_member_right_announcement;

        public static final int login_main_cellphone_format_error_tip= R.string.login_main_cellphone_format_error_tip;

        public static final int login_thirdparty_cellphone_format_err= R.string.login_thirdparty_cellphone_format_err;
        public static final int user_login_success = R.string.user_login_success;
        public static final int user_login_failed = R.string.user_login_failed;
        public static final int login_main_login_and_register = R.string.login_main_login_and_register;
        public static final int login_thirdparty_member_login= R.string.login_thirdparty_member_login;
        public static final int login_setting_passwd_error= R.string.login_setting_passwd_error;
        public static final int login_checksum_dial_verify= R.string.login_checksum_dial_verify;
        public static final int login_thirdparty_next_tip= R.string.login_thirdparty_next_tip;
        public static final int login_checksum_completed= R.string.login_checksum_completed;
        public static final int login_checksum_no_receive_tip_please_be_patient= R.string.login_checksum_no_receive_tip_please_be_patient;
        public static final int login_checksum_nextstep= R.string.login_checksum_nextstep;
        public static final int login_checksum_stop_resend_verify_code= R.string.login_checksum_stop_resend_verify_code;
        public static final int login_checksum_no_receive_tip= R.string.login_checksum_no_receive_tip;
        public static final int login_checksum_resent_checksum= R.string.login_checksum_resent_checksum;
        public static final int login_checksum_suspend_dial_verify_service= R.string.login_checksum_suspend_dial_verify_service;
        public static final int login_checksum_verify_completed= R.string.login_checksum_verify_completed;
        public static final int login_checksum_verify_tip_without_dial= R.string.login_checksum_verify_tip_without_dial;
        public static final int login_fb_next_tip= R.string.login_fb_next_tip;
        public static final int login_fb_checksum_completed= R.string.login_fb_checksum_completed;
        public static final int login_fb_phonecheck_nextstep= R.string.login_fb_phonecheck_nextstep;
        public static final int login_main_fbbtn= R.string.login_main_fbbtn;
        public static final int login_password_forget_passwd_dialog_tip= R.string.login_password_forget_passwd_dialog_tip;
        public static final int login_password_input_password_hint= R.string.login_password_input_password_hint;
        public static final int login_password_forget_passwd_yes= R.string.login_password_forget_passwd_yes;
        public static final int login_password_forget_passwd_no= R.string.login_password_forget_passwd_no;
        public static final int login_process_go_back_msg= R.string.login_process_go_back_msg;
        public static final int login_process_leave_title= R.string.login_process_leave_title;
        public static final int login_process_confirm= R.string.login_process_confirm;
        public static final int login_process_cancel= R.string.login_process_cancel;
        public static final int login_process_retry= R.string.login_process_retry;
        public static final int login_password_over_limits= R.string.login_password_over_limits;

        public static final int login_checksum_countdown = R.string.login_checksum_countdown;
        public static final int login_checksum_dial_verify_tip = R.string.login_checksum_dial_verify_tip;
        public static final int login_checksum_input_error_msg = R.string.login_checksum_input_error_msg;
        public static final int login_checksum_input_hint = R.string.login_checksum_input_hint;
        public static final int login_checksum_title = R.string.login_checksum_title;
        public static final int login_checksum_verify_cancel = R.string.login_checksum_verify_cancel;
        public static final int login_close = R.string.login_close;
        public static final int login_fb_phonecheck_hint = R.string.login_fb_phonecheck_hint;
        public static final int login_fb_phonecheck_title = R.string.login_fb_phonecheck_title;
        public static final int login_main_input_phone = R.string.login_main_input_phone;
        public static final int login_main_login_and = R.string.login_main_login_and;
        public static final int login_main_login_link_tip = R.string.login_main_login_link_tip;
        public static final int login_main_login_tip = R.string.login_main_login_tip;
        public static final int login_main_title = R.string.login_main_title;
        public static final int login_password_forget_passwd = R.string.login_password_forget_passwd;
        public static final int login_password_login = R.string.login_password_login;
        public static final int login_password_title = R.string.login_password_title;
        public static final int login_setting_passwd_finish = R.string.login_setting_passwd_finish;
        public static final int login_setting_passwd_finish_tip = R.string.login_setting_passwd_finish_tip;
        public static final int login_setting_passwd_input_hint = R.string.login_setting_passwd_input_hint;
        public static final int login_setting_passwd_input_tip = R.string.login_setting_passwd_input_tip;
        public static final int login_setting_passwd_title = R.string.login_setting_passwd_title;
        public static final int login_thirdparty_account = R.string.login_thirdparty_account;
        public static final int login_thirdparty_account_password_err = R.string.login_thirdparty_account_password_err;
        public static final int login_thirdparty_forget_password = R.string.login_thirdparty_forget_password;
        public static final int login_thirdparty_forgetpassword = R.string.login_thirdparty_forgetpassword;
        public static final int login_thirdparty_hint = R.string.login_thirdparty_hint;
        public static final int login_thirdparty_next = R.string.login_thirdparty_next;
        public static final int login_thirdparty_password = R.string.login_thirdparty_password;
        public static final int login_thirdparty_phonecheck_nextstep = R.string.login_thirdparty_phonecheck_nextstep;
        public static final int login_thirdparty_phonecheck_phonebind = R.string.login_thirdparty_phonecheck_phonebind;
        public static final int login_thirdparty_phonecheck_sendsms_text = R.string.login_thirdparty_phonecheck_sendsms_text;

        // ga login event track id & label

        public static final int ga_event_category_ui_action = R.string.ga_event_category_ui_action;
        /**
         * The ga_ constants are also string resource ids; they hold the category, action, page and
         * label text for analytics events rather than on-screen text.
         */
        public static final int ga_event_category_login_reg = R.string.ga_event_category_login_reg;
        public static final int ga_page_member_login_register = R.string.ga_page_member_login_register;
        public static final int ga_label_login_time = R.string.ga_label_login_time;
        public static final int ga_label_register_time = R.string.ga_label_register_time;
        public static final int ga_label_not_receive_sms = R.string.ga_label_not_receive_sms;
        public static final int ga_label_privacy = R.string.ga_label_privacy;
        public static final int ga_label_login_completed = R.string.ga_label_login_completed;
        public static final int ga_label_service_memberright = R.string.ga_label_service_memberright;
        public static final int ga_page_verify_cellphone = R.string.ga_page_verify_cellphone;

        public static final int ga_label_resend_checksum = R.string.ga_label_resend_checksum;
        public static final int ga_label_dial_verify = R.string.ga_label_dial_verify;
        public static final int ga_label_verify_checksum = R.string.ga_label_verify_checksum;
        public static final int ga_event_action_btn = R.string.ga_event_action_btn;
        public static final int ga_event_action_login_time = R.string.ga_event_action_login_time;
        public static final int ga_event_action_register_time = R.string.ga_event_action_register_time;
        public static final int ga_label_fb_login = R.string.ga_label_fb_login;
        public static final int ga_label_fb_verify_cellphone = R.string.ga_label_fb_verify_cellphone;
        public static final int ga_label_fb_login_time = R.string.ga_label_fb_login_time;
        public static final int ga_login_FB_register_time_page = R.string.ga_login_FB_register_time_page;
        public static final int ga_page_fb_input_cellphone = R.string.ga_page_fb_input_cellphone;
        public static final int ga_page_input_passwd = R.string.ga_page_input_passwd;
        public static final int ga_label_forget_passwd = R.string.ga_label_forget_passwd;
        public static final int ga_label_login_register = R.string.ga_label_login_register;
        public static final int ga_lable_login = R.string.ga_lable_login;
        public static final int ga_page_login_with_input_passwd = R.string.ga_page_login_with_input_passwd;
        public static final int ga_lable_login_with_eye_icon = R.string.ga_lable_login_with_eye_icon;
        public static final int ga_label_input_with_eye_icon = R.string.ga_label_input_with_eye_icon;
        // Thrid login GA
        public static final int ga_login_thirdparty_phone_verify_page= R.string.ga_login_thirdparty_phone_verify_page;
        public static final int ga_login_thirdparty_phone_verify_event= R.string.ga_login_thirdparty_phone_verify_event;

        public static final int ga_login_thirdparty_login_time_page= R.string.ga_login_thirdparty_login_time_page;
        public static final int ga_login_thirdparty_register_time_page= R.string.ga_login_thirdparty_register_time_page;

        /**
         * Sent under EXTRA_TOKEN by createRequest. It stays null when the no-arg constructor is
         * used, and the request then carries a null token.
         */
        public String authToken;

        public LoginStringResources() {

        }

        public LoginStringResources (String authToken) {
            this.authToken = authToken;
        }


        /**
         * Builds a request of type 642 from the cellphone, the stored authToken and app state. Of
         * the three parameters, only cellPhone is placed in the request.
         */
        @Override
        public Request createRequest(
                String cellPhone, String verifyCode, String deviceToken) {

            // The singleton is read on every call, so shop id and version reflect whatever state
            // is set at the moment the request is built, not when this object was made.
            AppStateHolder s = AppStateHolder.getInstance();
            // With no state, SDK_EXCEPTION + "" gives "-1"; with any state, 2255 + "" gives
            // "2255". The choice depends only on whether state is null, not on its contents.
            String ShopID = (s.state == null ) ? SDK_EXCEPTION +"": 2255 + "";
            String token = authToken;
            String stateCode ;


            // Uses the same null check as the shop id, so a missing state gives shop id "-1"
            // together with a null version value.
            stateCode = (s.state == null ) ? null : s.state.getDescription();

            // The numeric type selects which operation the request manager runs.
            // LoginLayoutResources uses 641, so the two factories produce different request types
            // from the same inputs.
            Request request = new Request(642);
            request.setMemoryCacheEnabled(true);

            request.put(CellPhoneVerifyOperation.EXTRA_CELLPHONE, cellPhone);
            request.put(CellPhoneVerifyOperation.EXTRA_SHOP_ID, ShopID);
            request.put(CellPhoneVerifyOperation.EXTRA_TOKEN, token);

            // Source and device are fixed literals on every request built here; only the
            // cellphone, shop id, token and version vary.
            request.put(CellPhoneVerifyOperation.EXTRA_SOURCE, "AndroidApp");
            request.put(CellPhoneVerifyOperation.EXTRA_DEVICE, "Mobile");
            // The state's description goes under the app-version key and is null when there is no
            // state.
            request.put(CellPhoneVerifyOperation.EXTRA_APP_VERSION, stateCode);
            return request;

        }

    }

    /**
     * Layout resource ids for the login screens, plus a RequestFactory2 that builds a type-641
     * request. It reads AppStateHolder the same way LoginStringResources does, but uses
     * ThirdPartyConfirmOperation keys.
     */
    public static class LoginLayoutResources implements RequestFactory2 {

        public static final int progress_mask = R.layout.progress_mask;
        public static final int login_provider_layout = R.layout.login_provider_layout;
        public static final int login_input_cutom_layout = R.layout.login_input_cutom_layout;
        public static final int login_link_text_layout = R.layout.login_link_text_layout;
        public static final int login_separator_line = R.layout.login_separator_line;
        public static final int login_shopown_fragment= R.layout.login_shopown_fragment;
        public static final int login_checksum_verify_board = R.layout.login_checksum_verify_board;

        public static final int login_main_fragment = R.layout.login_main_fragment;
        public static final int login_password_fragment= R.layout.login_password_fragment;
        public static final int login_setting_password_fragment= R.layout.login_setting_password_fragment;
        public static final int login_checksum_fragment= R.layout.login_checksum_fragment;
        public static final int login_fb_phonecheck_fragment= R.layout.login_fb_phonecheck_fragment;
        public static final int login_thirdparty_phonecheck_fragment= R.layout.login_thirdparty_phonecheck_fragment;

        /**
         * Sent under extraToken; null when the no-arg constructor is used.
         */
        public String authToken;

        public LoginLayoutResources() {

        }

        public LoginLayoutResources(String authToken) {
            this.authToken = authToken;
        }

        /**
         * Same shop-id and version rules as LoginStringResources.createRequest: "-1" and null
         * without state, "2255" and the description with state. It also sends deviceToken, which
         * the other factory leaves out.
         */
        @Override
        public Request createRequest(
                String cellPhone, String verifyCode, String deviceToken) {

            AppStateHolder s = AppStateHolder.getInstance();
            // The same worked values apply: null state gives "-1", otherwise "2255".
            String ShopID = (s.state == null ) ? SDK_EXCEPTION +"": 2255 + "";
            String token = authToken;
            String stateCode ;


            stateCode = (s.state == null ) ? null : s.state.getDescription();

            // Type 641 routes this request to a different operation than the 642 built by
            // LoginStringResources.
            Request request = new Request(641);
            request.setMemoryCacheEnabled(true);

            request.put(ThirdPartyConfirmOperation.extraCellPhone, cellPhone);
            request.put(ThirdPartyConfirmOperation.extraShopId, ShopID);
            // The deviceToken argument is stored under the code key; verifyCode is not placed in
            // the request.
            request.put(ThirdPartyConfirmOperation.extraCode, deviceToken);
            request.put(ThirdPartyConfirmOperation.extraToken, token);

            request.put(ThirdPartyConfirmOperation.extraSource, "AndroidApp");
            request.put(ThirdPartyConfirmOperation.extraDevice, "Mobile");
            // The app-version key gets the state description, or null when there is no state.
            request.put(ThirdPartyConfirmOperation.extraAppVer, stateCode);
            return request;

        }
    }

    /**
     * Groups view ids for the login layouts and also carries the state for a one-time entrance
     * animation of RecyclerView items.
     */
    public static class LoginViewIds {
        public static final int id_inc_verify_board = R.id.login_checksum_verify_board_included;
        public static final int id_tv_phone_title = R.id.login_checksum_phone_textview;
        public static final int id_tv_phone_num = R.id.activity_login_code_phone_number_textView;
        public static final int id_et_checksum = R.id.login_checksum_edittext;
        public static final int id_layout_phone = R.id.activity_login_code_linearlayout;

        public static final int id_btn_next = R.id.login_btn_next;
        public static final int id_btn_disable = R.id.login_btn_disable;
        public static final int id_btn_resend_checksum = R.id.activity_login_resend_btn;
        public static final int id_btn_dial_verify = R.id.activity_login_phone_checksum_btn;
        public static final int id_tv_no_receive_sms = R.id.activity_login_no_receive_sms_textview;

        public static final int id_btn_fb_login = R.id.login_main_fb_btn;
        public static final int id_login_fb_layout = R.id.login_main_fb_layout_btn;
        public static final int id_btn_thirdparty_login = R.id.login_main_thirdparty_login_btn;
        public static final int id_login_thirdparty_layout = R.id.login_main_thirdparty_layout;
        public static final int id_separator= R.id.login_main_separator_layout;

        public static final int id_btn_close = R.id.login_close;
        public static final int id_fb_login_title = R.id.login_fb_phone_title;
        public static final int id_layout_input = R.id.login_fb_phone_layout_btn;
        public static final int id_et_phone = R.id.login_fb_phone_input_phone;
        public static final int id_et_input = R.id.login_input_custom_et;
        public static final int id_img_eye = R.id.login_input_custom_img;
        public static final int id_tv_memberright = R.id.login_main_tv_member_right;
        public static final int id_btn_finish = R.id.login_setting_password_btn_finish;
        public static final int id_tv_tip = R.id.login_main_tip;
        public static final int id_tv_setting_passwd_input_tip = R.id.login_setting_password_input_tip;
        public static final int id_tv_setting_passwd_tip = R.id.login_setting_passwd_tip;
        public static final int id_tv_setting_passwd_title = R.id.login_setting_password_title;

        public static final int id_login_img = R.id.login_main_main_image;
        public static final int id_btn_login = R.id.login_main_login_btn;
        public static final int id_login_main_tip = R.id.login_main_tv_tip;
        public static final int id_layout_login_main_tip = R.id.login_main_member_right_info_layout;

        public static final int id_login_main_link_tip = R.id.login_main_link_tip;
        public static final int id_tv_cellphone_title = R.id.login_main_input_layout_title_textview_cellphone;
        public static final int id_tv_and = R.id.login_main_input_layout_and_textview;
        public static final int id_btn_input_passwd = R.id.login_main_btn_input_passwd;
        public static final int id_et_passwd = R.id.login_main_et_passwd;
        public static final int id_tv_forget_passwd = R.id.login_main_tv_forget_passwd;
        public static final int id_login_layout = R.id.login_layout;
        public static final int id_tv_login_main_title = R.id.login_tv_main_title;
        public static final int id_tv_privacy = R.id.login_tv_privacy;

        public static final int login_scrollview = R.id.login_main_scrollview;
        public static final int id_tv_verify_board_tip= R.id.login_checksum_verify_board_tip;
        public static final int login_ownshop_scrollview= R.id.login_ownshop_scrollview;
        public static final int id_separator_line= R.id.login_ownshop_login_separate_line;
        public static final int login_ownshop_account= R.id.login_ownshop_input_account;
        public static final int login_ownshop_password= R.id.login_ownshop_input_password;
        public static final int login_ownshop_loginbtn= R.id.login_ownshop_loginbtn;
        public static final int id_login_ownshop_forgetpassword= R.id.login_ownshop_forgetpassword_textview;
        public static final int login_thirdparty_phoneverify_phone = R.id.login_thirdparty_phone_textview;
        public static final int login_thirdparty_phoneverify_nextstep = R.id.login_thirdparty_phone_nextstep;

        public static final int id_layout_mask_view = R.id.main_masked_view;
        public static final int id_mask_view = R.id.progress_mask_view;
        public static final int id_progress = R.id.progressbar;

        /**
         * Position recorded as the base for stagger offsets. animateIfNew sets it only while it
         * holds -1, and neither constructor sets it, so it starts at 0 unless a caller assigns it.
         */
        public int firstAnimatedPosition;
        /**
         * Highest position animated so far. Only larger positions animate; it starts at 0, so
         * position 0 is skipped unless a caller sets this lower first.
         */
        public int lastAnimatedPosition;
        /**
         * Timing values in milliseconds. initialDelay is the pause before the first item,
         * itemDelay is the gap between neighbours, and duration is how long each fade and slide
         * lasts.
         */
        public int initialDelay;
        public int itemDelay;
        public int duration;
        public RecyclerView recyclerView;
        /**
         * Uptime in milliseconds of the first animation in this batch; -1 means none has started
         * yet. Stagger delays are measured from it.
         */
        public long animationStartTime;

        public LoginViewIds() {

        }

        /**
         * Sets the default timings (150, 100 and 500 ms) and the -1 start sentinel. The no-arg
         * constructor leaves recyclerView null and the timings at 0, so runAnimation needs this
         * constructor or later assignments.
         */
        public LoginViewIds(RecyclerView view) {
            initialDelay = 150;
            itemDelay = 100;
            duration = 500;
            recyclerView = view;
            animationStartTime = -1L;
        }

        // Animates an item only the first time its position is reached.
        public void animateIfNew(int position, @NonNull View view) {
            // Strictly greater means scrolling back up or rebinding an already shown position
            // leaves the view as it is. lastAnimatedPosition is updated after the animation
            // starts, so a later call with the same position is ignored.
            if (position > lastAnimatedPosition) {
                if (firstAnimatedPosition == -1) {
                    firstAnimatedPosition = position;
                }
                runAnimation(position, view);
                lastAnimatedPosition = position;
            }
        }

        // Fades the view in while sliding it up from half the list height.
        public void runAnimation(int position, @NonNull View view) {
            // Only the first call in a batch captures the clock, so later items share one origin
            // and their delays stay spaced by itemDelay instead of each restarting from its own
            // bind time.
            if (animationStartTime == -1L) {
                animationStartTime = SystemClock.uptimeMillis();
            }
            // Alpha and translation are set before animate() so the view starts hidden and lowered
            // even if its start delay is long.
            view.setAlpha(0.0F);
            // Shifting right by one halves the list height; for a list 800 px tall, the item
            // starts 400 px down. Before layout getHeight() is 0, so the item only fades.
            view.setTranslationY(recyclerView.getHeight() >> 1);
            // getStartDelay is evaluated now, at bind time, so a delay already used up by elapsed
            // time comes out as 0 and the item animates at once.
            view.animate().alpha(1.0F).translationY(0.0F).setDuration(duration).setStartDelay(getStartDelay(position)).start();
        }

        /**
         * Returns how long a position should wait before animating. Far positions get a flat
         * itemDelay; nearer ones get a delay aligned to the shared start time.
         */
        public int getStartDelay(int position) {
            int delay;
            // Applies when the position is more than the visible child count plus two beyond
            // firstAnimatedPosition. For example, with 5 children and first 0, position 10 gives 6
            // < 9 and waits only itemDelay, while position 7 gives 6 < 6, which is false.
            if (recyclerView.getChildCount() + 1 < position - 1 - firstAnimatedPosition) {
                delay = itemDelay;
            } else {
                // Offset grows linearly with distance from the first animated item. With itemDelay
                // 100 and first 0, position 3 gets 300 ms.
                int offset = (position - firstAnimatedPosition) * itemDelay;
                // Delay is the remaining time to the item's slot: start + initialDelay + offset −
                // now. With offset 300, initialDelay 150 and 50 ms elapsed, that is 400 ms; if the
                // slot has passed, max clamps it to 0.
                delay = Math.max(0, (int) (-SystemClock.uptimeMillis() + animationStartTime + initialDelay + offset));
            }
            return delay;
        }

    }

    /**
     * Drawable resource ids for the login screens, plus read-only accessors over a SalePageData
     * for payment, shipping and installment choices.
     */
    public static class LoginDrawableResources {

        public static final int bg_login_app_btn = R.drawable.bg_login_app_btn;
        public static final int bg_login_dial_verify_btn = R.drawable.bg_login_dial_verify_btn;
        public static final int bg_login_resend_checksum_btn = R.drawable.bg_login_resend_checksum_btn;
        public static final int icon_login_phone = R.drawable.icon_login_phone;

        public static final int btn_navi_cancel= R.drawable.btn_navi_cancel;
        public static final int icon_login_uncall= R.drawable.icon_login_uncall;
        public static final int icon_login_call= R.drawable.icon_login_call;
        public static final int icon_login_id= R.drawable.icon_login_id;
        public static final int icon_login_lock= R.drawable.icon_login_lock;
        public static final int icon_social_fb= R.drawable.icon_social_fb;
        public static final int bg_facebook_login_btn= R.drawable.bg_facebook_login_btn;
        public static final int bg_login_input_phone_et = R.drawable.bg_login_input_phone_et;
        public static final int bg_login_input_phone_error_et= R.drawable.bg_login_input_phone_error_et;
        public static final int btn_login_eye= R.drawable.btn_login_eye;
        public static final int btn_login_eyeclose= R.drawable.btn_login_eyeclose;
        public static final int btn_login_disable = R.drawable.btn_login_disable;

        public static final int sms_not_receive_color = R.drawable.sms_not_receive_color;
        public static final int bg_login_login = R.drawable.bg_login_login;
        public static final int bg_login_or = R.drawable.bg_login_or;
        public static final int bg_login_app_thirdparty_btn = R.drawable.bg_login_app_thirdparty_btn;


        /**
         * Source for every accessor below. It is null after the no-arg constructor, and each
         * accessor then throws NullPointerException.
         */
        public SalePageData salePageData;
        public LoginDrawableResources() {

        }

        public LoginDrawableResources(SalePageData jsonObj) {
            this.salePageData = jsonObj;
        }

        /**
         * Reads PayProfileTypeDefList directly. A valid index is 0 to getPayProfileTypeCount() −
         * 1; anything else throws IndexOutOfBoundsException.
         */
        public String getPayProfileType(int index) {
            return  salePageData.PayProfileTypeDefList.get(index);
        };

        /**
         * This and getShippingDisplayString read fields of the same ShippingTypeList entry, so one
         * index gives a matching type and label. Bound the index with getShippingTypeCount().
         */
        public String getShippingProfileType(int index) {
            return  salePageData.ShippingTypeList.get(index).ShippingProfileTypeDef;
        };

        public String getShippingDisplayString (int index) {
            return salePageData.ShippingTypeList.get(index).DisplayString;
        };

        /**
         * Size of ShippingTypeList, the exclusive upper bound for the two shipping accessors.
         */
        public int getShippingTypeCount() {
            return salePageData.ShippingTypeList.size();
        }

        /**
         * Returns the SalePageData field itself, not a copy, so changes made by the caller show up
         * in the wrapped data.
         */
        public ArrayList getInstallmentList() {
            return salePageData.InstallmentList;
        }

        /**
         * Size of PayProfileTypeDefList, the exclusive upper bound for getPayProfileType.
         */
        public int getPayProfileTypeCount(){
            return salePageData.PayProfileTypeDefList.size();
        }

    }

    /**
     * Color resource ids for the login buttons, plus a wrapper that forwards reads to one
     * installment entry.
     */
    public static class  InstallmentInfo {

        public static final int bg_facebook_login_btn_color = R.color.bg_facebook_login_btn_color;
        public static final int facebook_btn_normal = R.color.facebook_btn_normal;
        public static final int facebook_btn_pressed = R.color.facebook_btn_pressed;
        public static final int login_and_register_normal = R.color.login_and_register_normal;
        public static final int login_and_register_pressed = R.color.login_and_register_pressed;
        public static final int login_btn_disable = R.color.login_btn_disable;

        /**
         * Target of every getter below. It is null after the no-arg constructor, and any getter
         * then throws NullPointerException.
         */
        public InstallmentShopInstallmentList installment;

        public  InstallmentInfo () {
        }

        /**
         * The cast throws ClassCastException if the Parcelable is not an
         * InstallmentShopInstallmentList, so callers must pass that type.
         */
        public  InstallmentInfo (Parcelable item) {
            installment = (InstallmentShopInstallmentList) item;
        }

        /**
         * Each getter forwards straight to the wrapped installment, with no caching or conversion;
         * the values are whatever that object returns at call time.
         */
        public  int getInstallmentDef(){
            return installment.getInstallmentDef();
        };

        public  String getInterestDisplayName() {
            return installment.getInterestDisplayName();
        }

        public  ArrayList getBankList(){
            return installment.getBankList();
        };

        public boolean isHasInterest(){
            return installment.isHasInterest();
        }


    }

}

package devlist;

import launch.LaunchApp;

/** Alice signed in from the start, the battery prompt closed: the home screen with her devices. */
final class SignedIn {

    private SignedIn() {
    }

    static final String LOGIN = "click:il_login_country/et_input,click:go_to_country_list,type:search_location_name=United States,"
        + "click:country,click:OK_btn,click:btn_confirm,type:il_login_email/et_input=EMAIL,"
        + "type:il_login_password/et_password_input=PASSWORD,click:btn_login,wait:3000,click:negative_button";

    static LaunchApp alice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        steps(app, LOGIN.replace("EMAIL", "alice@example.com").replace("PASSWORD", "Passw0rd!"));
        return app;
    }

    static void steps(LaunchApp app, String steps) throws Exception {
        for (String step : steps.split(",")) {
            app.step(step);
            app.settle();
        }
    }

    /** Whether stepping fails because no shown view (popup entries first) has that text. */
    static boolean missing(LaunchApp app, String text) throws Exception {
        try {
            app.step("click:text:" + text);
            return false;
        } catch (IllegalArgumentException e) {
            return true;
        }
    }
}

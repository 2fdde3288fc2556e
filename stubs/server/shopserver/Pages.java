// Stands in for the shop's back end: the two web pages it serves (articles and the share/invite page).
package shopserver;

import java.util.Map;

final class Pages {
    private Pages() { }

    /** Public/article_info/cat_id/{n} (1 agreement and privacy, 2 about us) or Login/share_register; null = none. */
    static String page(String key, Map<String, String> f) {
        if (key.equals("login/share_register")) {
            String code = f.getOrDefault("invitation_code", f.getOrDefault("code", ""));
            return html("Join the shop", "<p>Your friend invites you to explore globes and maps in augmented reality.</p>"
                    + "<p>Install the app and register with your mobile number"
                    + (code.isEmpty() ? "" : " and the invitation code <b>" + esc(code) + "</b>") + ".</p>");
        }
        return switch (f.getOrDefault("cat_id", "")) {
            case "1" -> html("User agreement and privacy policy",
                    "<h3>User agreement</h3><p>By using the app you agree to buy and review goods honestly and to keep your "
                            + "account details safe.</p><h3>Privacy policy</h3><p>We keep your mobile number, addresses and orders "
                            + "only to deliver your purchases. We do not sell your data.</p>");
            case "2" -> html("About us", "<p>We make AR globes, maps and learning toys that bring the world to your desk.</p>"
                    + "<p>Service hotline: 400-800-8886</p>");
            default -> null;
        };
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

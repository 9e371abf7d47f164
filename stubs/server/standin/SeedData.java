/*
 * Stand-in for the carrier's customer records: the seed that StandInServer.reset() loads into
 * memory. Everything the stand-in servers know starts here; nothing is read from outside.
 *
 * Customers (sign in with the email, then the password):
 * - alice@mail.example / Alice1234, NRIC 900101-14-5678: one mobile (SS) account 300100001 with
 *   two lines, 60123000001 and 60123000002; bills paid, partly paid and unpaid; good paymaster
 *   (a credit-limit increase needs no deposit).
 * - ben@mail.example / Ben12345, Passport A12345678: mobile (SS) account 300200001 (line
 *   60123000003, needs a deposit for a credit-limit increase), broadband (LS) account 300200002
 *   (line 60323000001) and mobile (SS) account 300200003 (line 60123000004).
 * - chandra@mail.example / Chandra123, NRIC 850505-10-1234: suspended mobile (SS) account
 *   300300001 (line 60123000005) with unpaid bills; paying the whole outstanding reactivates it.
 */
package standin;

import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SeedData {
    /** Must agree with src/main/assets/auth_details.json (keys clientId and clientSecretProd). */
    static final String CLIENT_ID = "selfcare-android";
    static final String CLIENT_SECRET = "standin-secret";

    /** Credit-limit tiers: id, deposit amount, upgrade amount (the increase over the current limit). */
    static final String[][] CREDIT_LIMIT_TIERS = {{"CL1", "100", "100"}, {"CL2", "200", "200"}, {"CL3", "500", "500"}};

    /** Add-on and VAS catalogue; productType SS lines (mobile) and LS lines (broadband) see their own. */
    static List<StandInServer.Service> catalogue() {
        return Arrays.asList(
                new StandInServer.Service("SS", "vas", "VASIDD", "International direct dial", "Call numbers abroad from your line.", "voice", "free", 0, 0, 0, false),
                new StandInServer.Service("SS", "vas", "VASCW", "Call Waiting", "Take a second call while you are on a call.", "voice", "free", 0, 0, 0, false),
                new StandInServer.Service("SS", "vas", "VASIR", "International Roaming", "Use your line abroad. A deposit is required.", "voice", "free", 0, 300, 0, false),
                new StandInServer.Service("SS", "addon", "IPP_DATA500MB", "Mobile Data 500MB", "500MB of extra data for 30 days.", "data", "one_time_fee", 8.48, 0, 500, true),
                new StandInServer.Service("SS", "addon", "IPP_DATA1GB", "Mobile Data 1GB", "1GB of extra data for 30 days.", "data", "one_time_fee", 15.90, 0, 1024, true),
                new StandInServer.Service("LS", "addon", "IPP_BB50GB", "Broadband Data 50GB", "50GB of extra broadband data for 30 days.", "data", "one_time_fee", 30.00, 0, 51200, true),
                new StandInServer.Service("LS", "addon", "IPP_WIFI1D", "Personal WiFi 1-day", "Hotspot pass for one day, one at a time.", "data", "one_time_fee", 5.00, 0, 1024, false));
    }

    static List<StandInServer.Customer> customers() {
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        LocalDateTime now = LocalDateTime.now();
        List<StandInServer.Customer> customers = new ArrayList<>();

        StandInServer.Customer alice = new StandInServer.Customer("C1001", "alice@mail.example", "Alice1234", "Alice Tan", "Alice",
                "Female", "19900101", "60123000001", "NRIC", "900101-14-5678", "alice.png");
        StandInServer.Account a1 = alice.add(new StandInServer.Account("300100001", "SS", "Active", 300, 0, true));
        StandInServer.Line l1 = a1.add(new StandInServer.Line("60123000001", "Mobile Postpaid 80", "Active", 23.50));
        l1.vas.add("VASCW");
        l1.addOns.add(new StandInServer.Subscription("IPP_DATA1GB", now.minusDays(10), now.plusDays(20), 1024, 640));
        a1.add(new StandInServer.Line("60123000002", "Mobile Postpaid 40", "Active", 8.00)).vas.add("VASIDD");
        a1.bill(month.minusMonths(2), 120.00).bill(month.minusMonths(1), 120.00).bill(month, 120.00);
        a1.pay(month.minusMonths(2).plusDays(12), 120.00, "Credit Card", "Online").pay(month.minusMonths(1).plusDays(15), 50.00, "Online Banking", "Online");
        a1.dcb("60123000001", now.minusDays(20), 4.99, "APP-1001", "App store: Puzzle Quest")
                .dcb("60123000001", now.minusDays(12), 9.90, "APP-1002", "App store: Music Plus monthly")
                .dcb("60123000001", now.minusDays(11), -9.90, "APP-1002", "App store: Music Plus monthly (refund)");
        a1.addOnPurchase("Mobile Data 1GB", 15.90, "60123000001", now.minusDays(10), "Self-care app");
        customers.add(alice);

        StandInServer.Customer ben = new StandInServer.Customer("C1002", "ben@mail.example", "Ben12345", "Ben Lim", "Ben",
                "Male", "19851231", "60123000003", "Passport", "A12345678", "ben.png");
        StandInServer.Account b1 = ben.add(new StandInServer.Account("300200001", "SS", "Active", 200, 0, false));
        b1.add(new StandInServer.Line("60123000003", "Mobile Postpaid 60", "Active", 12.30));
        b1.bill(month.minusMonths(1), 80.00).bill(month, 95.50);
        b1.pay(month.minusMonths(1).plusDays(9), 80.00, "Credit Card", "Online");
        StandInServer.Account b2 = ben.add(new StandInServer.Account("300200002", "LS", "Active", 500, 100, true));
        b2.add(new StandInServer.Line("60323000001", "Home Broadband 100Mbps", "Active", 0))
                .addOns.add(new StandInServer.Subscription("IPP_BB50GB", now.minusDays(5), now.plusDays(25), 51200, 10240));
        b2.bill(month.minusMonths(1), 129.00).bill(month, 129.00);
        b2.pay(month.minusMonths(1).plusDays(5), 129.00, "Online Banking", "Online").pay(month.plusDays(Math.min(3, LocalDate.now().getDayOfMonth() - 1)), 129.00, "Credit Card", "Online");
        b2.addOnPurchase("Broadband Data 50GB", 30.00, "60323000001", now.minusDays(5), "Self-care app");
        StandInServer.Account b3 = ben.add(new StandInServer.Account("300200003", "SS", "Active", 100, 0, true));
        b3.add(new StandInServer.Line("60123000004", "Mobile Postpaid 40", "Active", 3.20));
        b3.bill(month, 40.00);
        customers.add(ben);

        StandInServer.Customer chandra = new StandInServer.Customer("C1003", "chandra@mail.example", "Chandra123", "Chandra Kumar", "Chandra",
                "Male", "19850505", "60123000005", "NRIC", "850505-10-1234", "chandra.png");
        StandInServer.Account c1 = chandra.add(new StandInServer.Account("300300001", "SS", "Suspended", 100, 0, false));
        c1.add(new StandInServer.Line("60123000005", "Mobile Postpaid 40", "Suspended", 0));
        c1.bill(month.minusMonths(2), 60.00).bill(month.minusMonths(1), 60.00).bill(month, 60.00);
        customers.add(chandra);
        return customers;
    }

    /** The billing address every seeded customer shares. */
    static JSONObject billingAddress() throws Exception {
        return new JSONObject().put("address1", "No 1").put("address2", "Jalan Contoh").put("city", "Example City")
                .put("country", "MY").put("postalCode", "00000").put("state", "Selangor");
    }

    private SeedData() {
    }
}

/*
 * Stand-in for the carrier's outside services, which can't be had here: the self-care API
 * (https://api.carrier.example), the live-chat web service (https://livechat.carrier.example),
 * the billing/payment page, the profile-picture host and the knowledge-base page. One JDK HTTP
 * server on 127.0.0.1 serves them all, told apart by path; state is in memory (seed: SeedData).
 * The app is pointed at it with the system property selfcare.server=http://127.0.0.1:PORT.
 *
 * Paths: /oauth/postpaid/... (no token) and /api/postpaid/... (header "Authorization: Bearer
 * <access_token>"; missing, unknown or expired: HTTP 401, body {"status":"FAILURE","code":"401",..}),
 * /oauth/postpaid/getnewtoken (unknown refresh token: HTTP 400, body without "401"),
 * /I3Root/Server1/websvcs/chat/{start, poll/ID, sendMessage/ID, exit/ID}, /profile_pictures/NAME
 * (a generated PNG), /explore/knowledge-base, /payment/page?ecomRefNo=REF (page with a "Return to
 * merchant" link to /payment/return?ecomRefNo=REF), and for manual runs the chat agent side:
 * POST /agent/ID (body: the text), POST /agent/ID/typing (body true|false), POST /agent/ID/end.
 *
 * Failures: HTTP 200 {"status":"FAILURE","code":"<n>","errorMsg":".."}; a rejected password,
 * unknown ID (forgot username) or unknown email (forgot password) has no code, so the app shows
 * its own message rather than the generic error. APN activation code (TAC): at most
 * MAX_TAC_PER_DAY (3) requests per line per day, else code 700; a request within
 * tacIntervalSeconds (60) of the last one, code 701. A payment above MAX_PAYMENT (5000.00):
 * code 400, errorMsg containing "maximum".
 * Shapes the code left open: vasList action "0" adds a VAS and "1" removes it (roaming, VASIR,
 * is added only by paying its deposit via /payment/subscribevasir); /support/create-change-plan
 * creates a ticket and /support/request-form-status lists the account's tickets.
 *
 * Payment status (/payment/retrievestatus) knows a reference only for the account (acctCode) it
 * was made for, and answers response.paymentStatus "FAILED" (unpaid) for every payment: this is a
 * billing stand-in. Only test code may call setPaymentsSucceed(true); then it answers "SUCCESS"
 * with a tranId, and the payment is applied (bill paid, deposit and credit limit raised, or
 * roaming subscribed).
 *
 * Test hooks: start(port), stop(), url(), reset(), setTokenLifetimeSeconds, expireAccessTokens
 * (refresh still works), revokeAllTokens (refresh answers 400), setPaymentsSucceed,
 * setTacIntervalSeconds, activationCode(msisdn), agentSays/agentTyping/agentEnds, supportForms(),
 * pushTokens(), setMaintenance(message) (code 510), setMinimumAppVersion(version, packageId)
 * (code 600 for older apps). main(args) starts it on args[0] (default 8089).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Serves every request under one static lock: handle() first applies the maintenance and
 * minimum-version checks to carrier paths, then routes by path prefix to oauth(), refresh(),
 * api(), chat(), agent() or the page writers, and each of them reads and changes the shared static
 * lists and maps that reset() rebuilds from SeedData. API calls resolve the customer from the
 * bearer token, then the account and line named in the body. Payment requests create a Pending
 * entry that settle() applies at most once, on a status query or the return page. Chat sessions
 * queue events, and each poll hands out those after the delivered index.
 */
public final class StandInServer {
    public static final int MAX_TAC_PER_DAY = 3;
    public static final double MAX_PAYMENT = 5000.00;
    static final String API = "/api/postpaid", OAUTH = "/oauth/postpaid", CHAT = "/I3Root/Server1/websvcs/chat";
    static final String UNKNOWN_SESSION = "error.websvc.unknownEntity.session";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    static final DateTimeFormatter BALANCE_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mma", Locale.ENGLISH);

    private static final Object LOCK = new Object();
    private static final Random RANDOM = new Random();
    private static HttpServer server;

    static List<Customer> customers;
    static List<Service> catalogue;
    static Map<String, Token> accessTokens, refreshTokens;
    static Map<String, Pending> payments;
    static Map<String, ChatSession> chats;
    static Map<String, List<Long>> tacRequests;
    static List<JSONObject> supportForms, pushTokens;
    static int counter;
    static long tokenLifetimeSeconds;
    static int tacIntervalSeconds;
    static boolean paymentsSucceed;
    static String maintenanceMessage, minimumAppVersion, storePackageId;

    static {
        reset();
    }

    // ---- test and run hooks ----

    /** Starts the server on 127.0.0.1 (port 0: any free port) unless it runs; returns the bound port. */
    public static int start(int port) throws IOException {
        synchronized (LOCK) {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                server.createContext("/", StandInServer::handle);
                server.start();
            }
            return server.getAddress().getPort();
        }
    }

    public static void stop() {
        synchronized (LOCK) {
            if (server != null) server.stop(0);
            server = null;
        }
    }

    /** The base URL to give the app as selfcare.server, e.g. http://127.0.0.1:8089. */
    public static String url() {
        synchronized (LOCK) {
            return "http://127.0.0.1:" + server.getAddress().getPort();
        }
    }

    /** Restores the seed and the default settings, and forgets tokens, payments, chats and TACs. */
    public static void reset() {
        synchronized (LOCK) {
            customers = SeedData.customers();
            catalogue = SeedData.catalogue();
            accessTokens = new HashMap<>();
            refreshTokens = new HashMap<>();
            payments = new HashMap<>();
            chats = new HashMap<>();
            tacRequests = new HashMap<>();
            supportForms = new ArrayList<>();
            pushTokens = new ArrayList<>();
            counter = 0;
            tokenLifetimeSeconds = 3600;
            tacIntervalSeconds = 60;
            paymentsSucceed = false;
            maintenanceMessage = null;
            minimumAppVersion = null;
        }
    }

    /** While a message is set, every API and sign-in request is refused with code 510 and it. */
    public static void setMaintenance(String message) {
        synchronized (LOCK) {
            maintenanceMessage = message;
        }
    }

    /** Requests from an app older than version are refused with code 600 and the store package id. */
    public static void setMinimumAppVersion(String version, String packageId) {
        synchronized (LOCK) {
            minimumAppVersion = version;
            storePackageId = packageId;
        }
    }

    public static void setTokenLifetimeSeconds(long seconds) {
        synchronized (LOCK) {
            tokenLifetimeSeconds = seconds;
        }
    }

    /** Every access token issued so far expires now; refresh tokens stay valid. */
    public static void expireAccessTokens() {
        synchronized (LOCK) {
            for (Token token : accessTokens.values()) token.expiresAt = 0;
        }
    }

    /** Every access and refresh token issued so far becomes unknown. */
    public static void revokeAllTokens() {
        synchronized (LOCK) {
            accessTokens.clear();
            refreshTokens.clear();
        }
    }

    /** Billing stand-in: payments stay unpaid unless a test switches this on. Tests only. */
    public static void setPaymentsSucceed(boolean succeed) {
        synchronized (LOCK) {
            paymentsSucceed = succeed;
        }
    }

    public static void setTacIntervalSeconds(int seconds) {
        synchronized (LOCK) {
            tacIntervalSeconds = seconds;
        }
    }

    /** The activation code (TAC) last sent to the line, as the SMS would carry it; null if none. */
    public static String activationCode(String msisdn) {
        synchronized (LOCK) {
            Line line = findLine(msisdn);
            return line != null ? line.tac : null;
        }
    }

    public static void agentSays(String participantId, String text) {
        synchronized (LOCK) {
            ChatSession session = liveChat(participantId);
            session.add(session.event("text", "Agent", "Agent", "value", text));
        }
    }

    public static void agentTyping(String participantId, boolean typing) {
        synchronized (LOCK) {
            ChatSession session = liveChat(participantId);
            session.add(session.event("typingIndicator", "Agent", "Agent", "value", typing));
        }
    }

    public static void agentEnds(String participantId) {
        synchronized (LOCK) {
            ChatSession session = liveChat(participantId);
            session.add(session.event("text", "System", "System", "value", "The agent has left the chat."));
            session.add(session.event("participantStateChanged", "Agent", "Agent", "state", "disconnected"));
            session.ended = true;
        }
    }

    public static List<JSONObject> supportForms() {
        synchronized (LOCK) {
            return new ArrayList<>(supportForms);
        }
    }

    public static List<JSONObject> pushTokens() {
        synchronized (LOCK) {
            return new ArrayList<>(pushTokens);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in servers on http://127.0.0.1:" + port);
        System.out.println("Point the app at them with -Dselfcare.server=http://127.0.0.1:" + port);
        for (Customer customer : customers) {
            System.out.println("  " + customer.email + " / " + customer.password + " (" + customer.idType + " " + customer.idNumber + ")");
        }
    }

    // ---- dispatch ----

    static void handle(HttpExchange exchange) throws IOException {
        try {
            synchronized (LOCK) {
                String path = exchange.getRequestURI().getPath();
                String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
                JSONObject body = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
                boolean carrierApi = path.startsWith(API + "/") || path.startsWith(OAUTH + "/");
                if (carrierApi && maintenanceMessage != null) {
                    send(exchange, 200, failure("510", maintenanceMessage));
                } else if (carrierApi && minimumAppVersion != null && older(body.optString("appVersion", minimumAppVersion), minimumAppVersion)) {
                    send(exchange, 200, failure("600", "Please update the app to version " + minimumAppVersion).put("packageId", storePackageId));
                } else if (path.startsWith(API + "/")) {
                    Token token = token(exchange);
                    if (token == null) {
                        send(exchange, 401, failure("401", "Invalid or expired access token"));
                    } else {
                        send(exchange, 200, api(exchange, path.substring(API.length()), body, token.customer));
                    }
                } else if (path.equals(OAUTH + "/getnewtoken")) {
                    refresh(exchange, body);
                } else if (path.startsWith(OAUTH + "/")) {
                    send(exchange, 200, oauth(path.substring(OAUTH.length()), body));
                } else if (path.startsWith(CHAT + "/")) {
                    send(exchange, 200, new JSONObject().put("chat", chat(path.substring(CHAT.length() + 1), body)));
                } else if (path.startsWith("/agent/")) {
                    agent(exchange, path.substring("/agent/".length()), text);
                } else if (path.startsWith("/payment/")) {
                    paymentPage(exchange, path, query(exchange, "ecomRefNo"));
                } else if (path.startsWith("/profile_pictures/")) {
                    picture(exchange, path.substring("/profile_pictures/".length()));
                } else if (path.equals("/explore/knowledge-base")) {
                    html(exchange, 200, "Knowledge base", "<h2>Bills and payments</h2><p>Your bill is issued on the 1st of each month and due on the 21st."
                            + " Pay from the app's dashboard.</p><h2>Add-ons</h2><p>Buy data add-ons from your line's page; they last 30 days.</p>"
                            + "<h2>Roaming</h2><p>International roaming needs a deposit, paid when you switch it on.</p>"
                            + "<p><a href=\"/explore/ticket-status\">Check the status of your tickets</a></p>");
                } else {
                    send(exchange, 404, failure("404", "No such path: " + path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static JSONObject oauth(String path, JSONObject body) throws Exception {
        switch (path) {
            case "/user/retrieveauth": {
                if (!clientMatches(body)) return failure("400", "Invalid client");
                Customer customer = customer(body.optString("username"));
                if (!body.optBoolean("withPassword", true)) return success(customer != null);
                if (customer == null || !customer.password.equals(body.optString("password"))) {
                    return failure(null, "Invalid username or password");
                }
                return issueToken(customer);
            }
            case "/user/forgotusername": {
                String id = normalId(body.optString("nric"));
                for (Customer customer : customers) {
                    if (!id.isEmpty() && normalId(customer.idNumber).equals(id)) return success(new JSONObject().put("email", customer.email));
                }
                return failure(null, "No customer with this ID");
            }
            case "/user/forgotpassword": {
                Customer customer = customer(body.optString("email"));
                if (customer == null) return failure(null, "No customer with this email");
                System.out.println("Stand-in mail: password reset link sent to " + customer.email);
                return success(new JSONObject().put("email", customer.email));
            }
            case "/support/support-form": {
                for (String key : new String[]{"name", "contact", "email", "idType", "idNumber", "enquiryType", "enquiryDetails", "enquiry"}) {
                    if (body.optString(key).trim().isEmpty()) return failure("400", "Missing " + key);
                }
                String caseId = "W-" + (++counter + 10000);
                supportForms.add(new JSONObject(body.toString()).put("caseId", caseId));
                return success(new JSONObject().put("caseId", caseId));
            }
            default:
                return failure("404", "No such path: " + OAUTH + path);
        }
    }

    static void refresh(HttpExchange exchange, JSONObject body) throws Exception {
        Token old = clientMatches(body) ? refreshTokens.remove(body.optString("refresh_token")) : null;
        if (old == null) {
            send(exchange, 400, failure("400", "Invalid refresh token"));
            return;
        }
        accessTokens.remove(old.access);
        send(exchange, 200, issueToken(old.customer));
    }

    static JSONObject api(HttpExchange exchange, String path, JSONObject body, Customer customer) throws Exception {
        if (path.equals("/user/retrievedetails")) return success(customerJson(customer));
        if (path.equals("/balance/creditlimitlist")) {
            JSONArray tiers = new JSONArray();
            for (String[] tier : SeedData.CREDIT_LIMIT_TIERS) {
                tiers.put(new JSONObject().put("creditLimitId", tier[0]).put("creditLimitDepositAmount", tier[1]).put("creditLimitUpgradeAmount", tier[2]));
            }
            return success(new JSONObject().put("creditLimitList", tiers));
        }
        if (path.equals("/payment/retrievestatus")) return paymentStatus(customer, body.optString("acctCode"), body.optString("ecomRefNo"));
        if (path.equals("/user/setpushtoken")) {
            pushTokens.add(new JSONObject(body.toString()).put("email", customer.email));
            return success(new JSONObject());
        }
        Account account = customer.account(body.optString("acctCode"));
        if (account == null) return failure("404", "Unknown account " + body.optString("acctCode"));
        Line line = account.line(body.optString("msisdn"));
        switch (path) {
            case "/balance/retrieveoutstandingbalance": {
                JSONArray bills = bills(account);
                JSONObject latest = bills.length() > 0 ? bills.getJSONObject(0) : new JSONObject();
                JSONObject balance = new JSONObject().put("acctResCode", "").put("balanceId", account.number).put("balanceName", "Outstanding Balance")
                        .put("effDate", latest.optString("billDate")).put("expDate", latest.optString("dueDate"))
                        .put("leftBalance", money(-account.outstanding())).put("unitType", "RM").put("usedBal", "0");
                return success(new JSONObject().put("balance", balance).put("bill", latest));
            }
            case "/balance/unbilledcreditbalance": {
                JSONArray lines = new JSONArray();
                for (Line each : account.lines) {
                    lines.put(new JSONObject().put("msisdn", each.msisdn).put("imsi", each.imsi).put("iccid", each.iccid).put("mnpFlag", "N")
                            .put("registrationDate", "20200101").put("simAssignDate", "20200101").put("activationDate", "20200102")
                            .put("prodCode", each.productTaxCode()).put("subsStatus", each.status).put("subsStatusDesc", each.status)
                            .put("productType", account.productType).put("preRegistrationDate", "2020/01/01 10:00:00").put("unbilledAmount", money(each.unbilled)));
                }
                double used = Math.max(0, account.outstanding() + account.unbilled());
                return success(new JSONObject().put("totalCreditLimit", String.valueOf(account.creditLimit)).put("creditLimitUsed", money(used))
                        .put("creditLimitLeft", money(account.creditLimit - used)).put("totalUnbilledAmount", money(account.unbilled()))
                        .put("depositValue", money(account.deposit)).put("unbilledLinesList", lines));
            }
            case "/history/retrievebill":
                return success(new JSONObject().put("billList", bills(account)));
            case "/history/retrieveaddonpurchase":
                return success(new JSONObject().put("purchaseHistoryList", new JSONArray(account.addOnPurchases)));
            case "/history/retrievedcbpurchase":
                return success(new JSONObject().put("chargesDtoList", new JSONArray(account.dcbCharges)));
            case "/payment/retrieveipaylink": {
                double amount;
                try {
                    amount = Double.parseDouble(body.optString("paymentAmt").replace(",", ""));
                } catch (NumberFormatException e) {
                    return failure("400", "Invalid payment amount");
                }
                if (amount > MAX_PAYMENT) return failure("400", "Payment amount exceeds the maximum of RM " + money(MAX_PAYMENT));
                if (amount <= 0) return failure("400", "Invalid payment amount");
                Pending payment = pending(exchange, "BILL", customer, account, null, amount, 0);
                return success(new JSONObject().put("ecomRefNo", payment.ref).put("link", payment.link));
            }
            case "/payment/retrievegoodpaymaster": {
                if (tier(body.optString("creditLimitTier")) == null) return failure("400", "Unknown credit limit tier");
                return new JSONObject().put("status", "Success").put("code", "200").put("payDeposit", !account.goodPayMaster);
            }
            case "/payment/updatecreditlimit": {
                String[] tier = tier(body.optString("creditLimitTier"));
                if (tier == null) return failure("400", "Unknown credit limit tier");
                if (!account.isActive()) return failure("400", "Account " + account.number + " is " + account.status);
                int increase = Integer.parseInt(tier[2]);
                if (!account.goodPayMaster) {
                    Pending payment = pending(exchange, "DEPOSIT", customer, account, null, Double.parseDouble(tier[1]), increase);
                    return success(new JSONObject().put("shouldPayDeposit", true).put("ecomRefNo", payment.ref).put("link", payment.link));
                }
                account.creditLimit += increase;
                return success(new JSONObject().put("shouldPayDeposit", false).put("tranId", "T" + (++counter + 10000000)).put("statusCode", "200").put("status", "Success"));
            }
            case "/support/create-change-plan": {
                // The lines come as a JSON array of numbers; a missing or other value names none.
                JSONArray lines = body.optJSONArray("msisdn");
                StringBuilder msisdns = new StringBuilder();
                for (int i = 0; lines != null && i < lines.length(); i++) msisdns.append(i > 0 ? "," : "").append(lines.getString(i));
                JSONObject ticket = new JSONObject().put("interactionId", "W-" + (++counter + 10000)).put("caseStatus", "Open")
                        .put("createdOn", LocalDate.now().format(DAY)).put("enquiry", body.optString("enquiry"))
                        .put("description", body.optString("name") + "|" + body.optString("contact") + "|" + body.optString("idType") + "|"
                                + body.optString("idNumber") + "|" + body.optString("email") + "\r\n" + body.optString("productType") + " lines: " + msisdns)
                        .put("hasAttachment", "No");
                account.tickets.add(0, ticket);
                return success(new JSONObject().put("interactionId", ticket.getString("interactionId")));
            }
            case "/support/request-form-status": {
                JSONArray collection = new JSONArray();
                for (JSONObject ticket : account.tickets) {
                    if (body.optString("interactionId").isEmpty() || body.optString("interactionId").equals(ticket.getString("interactionId"))) {
                        collection.put(ticket);
                    }
                }
                return success(new JSONObject().put("acctCode", account.number).put("isValid", "true").put("collection", collection));
            }
            default:
                break;
        }
        if (line == null) return failure("404", "Unknown line " + body.optString("msisdn") + " on account " + account.number);
        switch (path) {
            case "/subscriptions/postpaidservices": {
                JSONArray services = new JSONArray();
                for (Service service : catalogue) {
                    if (service.productType.equals(account.productType)) services.put(serviceJson(service, line));
                }
                return success(services);
            }
            case "/addon/availableservices": {
                JSONArray balances = new JSONArray(), subscribed = new JSONArray();
                for (Service service : catalogue) {
                    if (service.productType.equals(account.productType) && line.isActivated(service.code)) subscribed.put(serviceJson(service, line));
                }
                for (Subscription subscription : line.current()) {
                    Service service = service(subscription.code);
                    double left = subscription.totalMb - subscription.usedMb;
                    balances.put(new JSONObject().put("acctResCode", subscription.code).put("balanceId", subscription.code + "-" + line.msisdn)
                            .put("balanceName", service.name).put("name", service.name).put("description", service.description).put("msisdn", line.msisdn)
                            .put("effDate", subscription.from.format(BALANCE_DATE).toLowerCase(Locale.ENGLISH))
                            .put("expDate", subscription.until.format(BALANCE_DATE).toLowerCase(Locale.ENGLISH))
                            .put("leftPercent", String.valueOf(Math.round(100 * left / subscription.totalMb))).put("leftBal", mb(left))
                            .put("usedBal", mb(subscription.usedMb)).put("total", mb(subscription.totalMb)).put("unitType", "MB"));
                }
                return success(new JSONObject().put("msisdn", line.msisdn).put("addOnBalanceList", balances).put("subscribedAddOns", subscribed));
            }
            case "/addon/purchase": {
                Service service = service(body.optString("productCode"));
                if (service == null || service.serviceType.equals("vas") || !service.productType.equals(account.productType)) {
                    return failure("400", "Unknown add-on " + body.optString("productCode"));
                }
                if (!account.isActive() || !line.isActive()) return failure("400", "Line " + line.msisdn + " is " + line.status);
                if (!service.keepDisplay && line.isActivated(service.code)) return failure("400", service.name + " is already active");
                LocalDateTime now = LocalDateTime.now();
                line.addOns.add(new Subscription(service.code, now, now.plusDays(30), service.dataMb, 0));
                line.unbilled += service.price;
                account.addOnPurchase(service.name, service.price, line.msisdn, now, "Self-care app");
                return success(new JSONObject().put("productCode", service.code));
            }
            case "/subscriptions/subscribe": {
                JSONArray list = body.optJSONArray("vasList");
                if (list == null || list.length() == 0) return failure("400", "Missing vasList");
                if (!account.isActive() || !line.isActive()) return failure("400", "Line " + line.msisdn + " is " + line.status);
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    Service service = service(item.optString("relatedProductCode"));
                    if (service == null || !service.serviceType.equals("vas")) return failure("400", "Unknown service " + item.optString("relatedProductCode"));
                    // action "1" removes the service and "0" adds it; roaming is added only through its deposit payment.
                    if (item.optString("action").equals("1")) {
                        line.vas.remove(service.code);
                    } else if (service.deposit > 0) {
                        return failure("400", service.name + " needs a deposit");
                    } else {
                        line.vas.add(service.code);
                    }
                }
                return success(new JSONObject());
            }
            case "/payment/subscribevasir": {
                Service service = service(body.optString("productCode"));
                if (service == null || service.deposit <= 0) return failure("400", "Unknown roaming service " + body.optString("productCode"));
                if (!account.isActive() || !line.isActive()) return failure("400", "Line " + line.msisdn + " is " + line.status);
                Pending payment = pending(exchange, "VASIR", customer, account, line, service.deposit, 0);
                return success(new JSONObject().put("shouldPayDeposit", true).put("ecomRefNo", payment.ref).put("link", payment.link));
            }
            case "/subscriptions/simdetailsdmp":
                return success(new JSONObject().put("simDetailsResponse", new JSONObject().put("iccid", line.iccid).put("imsi", line.imsi)
                        .put("imsi2", line.imsi).put("pin1", line.pin1).put("pin2", line.pin2).put("puk1", line.puk1).put("puk2", line.puk2)
                        .put("accountNo", account.number).put("msisdn", line.msisdn)));
            case "/subscriptions/requestactivationcode": {
                List<Long> requests = tacRequests.computeIfAbsent(line.msisdn, key -> new ArrayList<>());
                long now = System.currentTimeMillis();
                requests.removeIf(at -> !Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now()));
                if (requests.size() >= MAX_TAC_PER_DAY) return failure("700", "Maximum activation code requests reached for today");
                if (!requests.isEmpty() && now - requests.get(requests.size() - 1) < tacIntervalSeconds * 1000L) {
                    return failure("701", "Please wait before requesting another activation code");
                }
                requests.add(now);
                line.tac = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
                System.out.println("Stand-in SMS to " + line.msisdn + ": activation code " + line.tac);
                return success(true);
            }
            case "/subscriptions/triggerapnsetting": {
                if (line.tac == null || !line.tac.equals(body.optString("activationCode"))) return failure("400", "Invalid activation code");
                line.tac = null;
                System.out.println("Stand-in SMS to " + line.msisdn + ": APN settings sent");
                return success(true);
            }
            default:
                return failure("404", "No such path: " + API + path);
        }
    }

    // ---- payments ----

    static Pending pending(HttpExchange exchange, String kind, Customer customer, Account account, Line line, double amount, int increase) {
        Pending payment = new Pending();
        payment.ref = "SC" + LocalDate.now().format(DAY) + String.format(Locale.US, "%04d", ++counter);
        payment.kind = kind;
        payment.customer = customer;
        payment.account = account;
        payment.line = line;
        payment.amount = amount;
        payment.increase = increase;
        String host = exchange.getRequestHeaders().getFirst("Host");
        payment.link = (host != null ? "http://" + host : "http://127.0.0.1:" + server.getAddress().getPort()) + "/payment/page?ecomRefNo=" + payment.ref;
        payments.put(payment.ref, payment);
        return payment;
    }

    /** Marks the payment paid and applies it, once, when tests have switched payments to succeed. */
    static void settle(Pending payment) {
        if (!paymentsSucceed || payment.tranId != null) return;
        payment.tranId = "T" + (++counter + 10000000);
        Account account = payment.account;
        if (payment.kind.equals("BILL")) {
            account.payments.add(new Payment(LocalDate.now(), payment.amount, "Credit Card", "Self-care app", payment.tranId));
            if (account.status.equals("Suspended") && account.outstanding() <= 0.005) {
                account.status = "Active";
                for (Line line : account.lines) line.status = "Active";
            }
        } else {
            account.deposit += payment.amount;
            account.creditLimit += payment.increase;
            if (payment.kind.equals("VASIR")) payment.line.vas.add("VASIR");
        }
    }

    static JSONObject paymentStatus(Customer customer, String accountNumber, String ref) throws Exception {
        Pending payment = payments.get(ref);
        if (payment == null || payment.customer != customer || !payment.account.number.equals(accountNumber)) return failure("404", "Unknown payment " + ref + " for account " + accountNumber);
        settle(payment);
        boolean paid = payment.tranId != null;
        return success(new JSONObject().put("ecomRefNo", ref).put("acctCode", payment.account.number).put("paymentStatus", paid ? "SUCCESS" : "FAILED")
                .put("paymentAmt", money(payment.amount)).put("tranId", paid ? payment.tranId : "").put("paymentMethod", paid ? "Credit Card" : ""));
    }

    static void paymentPage(HttpExchange exchange, String path, String ref) throws IOException {
        Pending payment = payments.get(ref);
        if (payment == null) {
            html(exchange, 404, "Payment", "<p>Unknown payment reference.</p>");
        } else if (path.equals("/payment/page")) {
            html(exchange, 200, "Payment", "<p>Reference: " + ref + "</p><p>Account: " + payment.account.number + "</p><p>Amount: RM "
                    + money(payment.amount) + "</p><p><a id=\"return\" href=\"/payment/return?ecomRefNo=" + ref + "\">Return to merchant</a></p>");
        } else {
            settle(payment);
            html(exchange, 200, "Payment", "<p>Returning to the merchant.</p>");
        }
    }

    // ---- live chat ----

    static JSONObject chat(String path, JSONObject body) throws Exception {
        String[] parts = path.split("/", 2);
        String id = parts.length > 1 ? parts[1] : "";
        if (parts[0].equals("start")) {
            ChatSession session = new ChatSession();
            session.id = UUID.randomUUID().toString();
            session.chatId = "chat-" + (++counter);
            JSONObject participant = body.optJSONObject("participant");
            session.name = participant != null ? participant.optString("name") : "";
            session.customInfo = body.optString("customInfo");
            session.add(session.event("text", "System", "System", "value", "Welcome " + session.name + ", an agent will be with you shortly."));
            chats.put(session.id, session);
            System.out.println("Stand-in chat started: participantId " + session.id + " (agent: POST /agent/" + session.id + ")");
            return new JSONObject().put("status", new JSONObject().put("type", "success")).put("participantID", session.id).put("chatID", session.chatId)
                    .put("events", new JSONArray());
        }
        ChatSession session = chats.get(id);
        if (session == null || (session.ended && session.delivered >= session.events.size())) {
            return new JSONObject().put("status", new JSONObject().put("type", "failure").put("reason", UNKNOWN_SESSION)).put("events", new JSONArray());
        }
        switch (parts[0]) {
            case "sendMessage":
                // Only plain text is taken; the type is a MIME type, as in the app's ChatModel.TEXT_PLAIN.
                if (!body.optString("contentType").equals("text/plain")) {
                    return new JSONObject().put("status", new JSONObject().put("type", "failure").put("reason", "error.websvc.content.invalidContentType")).put("events", new JSONArray());
                }
                session.add(session.event("text", "WebUser", session.name, "value", body.optString("message")));
                // fall through: the reply carries the events since the last poll, the message included
            case "poll": {
                JSONArray events = new JSONArray();
                for (; session.delivered < session.events.size(); session.delivered++) events.put(session.events.get(session.delivered));
                return new JSONObject().put("status", new JSONObject().put("type", "success")).put("events", events);
            }
            case "exit":
                chats.remove(id);
                return new JSONObject().put("status", new JSONObject().put("type", "success")).put("events", new JSONArray());
            default:
                return new JSONObject().put("status", new JSONObject().put("type", "failure").put("reason", "error.websvc.unknownRequest"));
        }
    }

    static void agent(HttpExchange exchange, String path, String text) throws IOException {
        String[] parts = path.split("/", 2);
        if (chats.get(parts[0]) == null || chats.get(parts[0]).ended) {
            send(exchange, 404, "text/plain", "unknown participant".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (parts.length == 1) agentSays(parts[0], text);
        else if (parts[1].equals("typing")) agentTyping(parts[0], Boolean.parseBoolean(text));
        else if (parts[1].equals("end")) agentEnds(parts[0]);
        send(exchange, 204, "text/plain", new byte[0]);
    }

    static ChatSession liveChat(String participantId) {
        ChatSession session = chats.get(participantId);
        if (session == null || session.ended) throw new IllegalArgumentException("No live chat session " + participantId);
        return session;
    }

    // ---- tokens ----

    static JSONObject issueToken(Customer customer) throws Exception {
        Token token = new Token();
        token.customer = customer;
        token.access = UUID.randomUUID().toString();
        token.refresh = UUID.randomUUID().toString();
        token.expiresAt = System.currentTimeMillis() + tokenLifetimeSeconds * 1000;
        accessTokens.put(token.access, token);
        refreshTokens.put(token.refresh, token);
        return success(new JSONObject().put("access_token", token.access).put("token_type", "bearer").put("expires_in", tokenLifetimeSeconds)
                .put("refresh_token", token.refresh)).put("timestamp", System.currentTimeMillis() / 1000);
    }

    static Token token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Token token = header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7).trim()) : null;
        return token != null && token.expiresAt > System.currentTimeMillis() ? token : null;
    }

    static boolean clientMatches(JSONObject body) {
        return SeedData.CLIENT_ID.equals(body.optString("client_id")) && SeedData.CLIENT_SECRET.equals(body.optString("client_secret"));
    }

    // ---- replies ----

    static JSONObject success(Object response) throws Exception {
        return new JSONObject().put("status", "Success").put("code", "200").put("response", response);
    }

    static JSONObject failure(String code, String message) {
        try {
            JSONObject failure = new JSONObject().put("status", "FAILURE").put("errorMsg", message);
            return code != null ? failure.put("code", code) : failure;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject customerJson(Customer customer) throws Exception {
        JSONArray accounts = new JSONArray();
        for (Account account : customer.accounts) {
            JSONArray lines = new JSONArray();
            for (Line line : account.lines) {
                lines.put(new JSONObject().put("productName", line.productName).put("lineAlias", line.msisdn).put("msisdn", line.msisdn)
                        .put("productTaxCode", line.productTaxCode()).put("imsi", line.imsi).put("iccid", line.iccid).put("subStatus", line.status)
                        .put("productType", account.productType).put("description", line.productName + " plan")
                        .put("contractStartDate", "01/01/2020").put("contractEndDate", "31/12/2025").put("contractTenure", "72 months"));
            }
            accounts.put(new JSONObject().put("accountNo", account.number).put("accountStatus", account.status)
                    .put("acctProdType", account.productType).put("accountLines", lines));
        }
        return new JSONObject().put("customerObjectId", customer.id).put("email", customer.email).put("password", customer.password)
                .put("gender", customer.gender).put("nationality", "MY").put("preferredLanguage", "en").put("dateOfBirth", customer.dateOfBirth)
                .put("fullName", customer.fullName).put("displayName", customer.displayName).put("acctFlag", "Postpaid")
                .put("contactNumber", customer.contactNumber).put("billingAddress", SeedData.billingAddress()).put("itemizeBill", "No")
                .put("webenowFlag", "N").put("custType", "Individual").put("profilePicture", customer.profilePicture)
                .put("custIdNo", customer.idNumber).put("custIdType", customer.idType).put("accountNoList", accounts);
    }

    static JSONObject serviceJson(Service service, Line line) throws Exception {
        Subscription subscription = null;
        for (Subscription each : line.current()) {
            if (each.code.equals(service.code)) subscription = each;
        }
        return new JSONObject().put("name", service.name).put("code", service.code).put("price", money(service.price))
                .put("description", service.description).put("category", service.category).put("chargeType", service.chargeType)
                .put("serviceType", service.serviceType).put("depositRequired", String.valueOf(service.deposit > 0))
                .put("depositItem", service.deposit > 0 ? "1" : "").put("depositValue", service.deposit > 0 ? money(service.deposit) : "")
                .put("keepDisplay", service.keepDisplay ? "1" : "0").put("buttonDisplay", service.serviceType.equals("vas") ? "" : "Buy")
                .put("isActivated", line.isActivated(service.code) ? "1" : "0").put("bankTxn", "0").put("o_className", service.serviceType.equals("vas") ? "Vas" : "Addon")
                .put("effDate", subscription != null ? subscription.from.format(STAMP) : "").put("expiryDate", subscription != null ? subscription.until.format(STAMP) : "");
    }

    /**
     * The account's bills, newest first. Payments are applied to the oldest unpaid bill first; a
     * bill's previous balance is the earlier bills' charges less the payments made before it, its
     * payment amount (negative) the payments made from its date until the next bill.
     */
    static JSONArray bills(Account account) throws Exception {
        int count = account.bills.size();
        double[] paid = new double[count];
        List<List<JSONObject>> details = new ArrayList<>();
        for (int i = 0; i < count; i++) details.add(new ArrayList<JSONObject>());
        for (Payment payment : account.payments) {
            double left = payment.amount;
            for (int i = 0; i < count && left > 0.005; i++) {
                double take = Math.min(left, account.bills.get(i).charge - paid[i]);
                if (take <= 0.005) continue;
                paid[i] += take;
                left -= take;
                details.get(i).add(0, new JSONObject().put("paymentAmount", money(take)).put("paymentDate", payment.date).put("transactionDate", payment.date)
                        .put("paymentMethod", payment.method).put("paymentChannel", payment.channel).put("transactionSN", payment.tranId)
                        .put("bankTransactionSN", "B" + payment.tranId.substring(1)));
            }
        }
        JSONArray result = new JSONArray();
        for (int i = count - 1; i >= 0; i--) {
            Bill bill = account.bills.get(i);
            String date = bill.date.format(DAY), next = i + 1 < count ? account.bills.get(i + 1).date.format(DAY) : "99999999";
            double previous = 0, during = 0;
            for (int j = 0; j < i; j++) previous += account.bills.get(j).charge;
            for (Payment payment : account.payments) {
                if (payment.date.compareTo(date) < 0) previous -= payment.amount;
                else if (payment.date.compareTo(next) < 0) during += payment.amount;
            }
            double gst = Math.round(bill.charge * 600 / 106) / 100.0;
            result.put(new JSONObject().put("billNumber", account.number + date.substring(0, 6)).put("billDate", date)
                    .put("dueDate", bill.date.plusDays(20).format(DAY)).put("billingCycle", bill.date.minusMonths(1).format(DAY) + "-" + bill.date.minusDays(1).format(DAY))
                    .put("billStatus", paid[i] >= bill.charge - 0.005 ? "1" : paid[i] > 0.005 ? "2" : "3")
                    .put("currentChargeAmt", money(bill.charge)).put("gstAmt", money(gst)).put("gstBaseAmt", money(bill.charge - gst))
                    .put("previousBalAmt", money(previous)).put("paymentAmt", money(-during)).put("totalPayment", money(-during))
                    .put("adjustmentAmt", "0.00").put("rebateAmt", "0.00").put("roundingAmount", "0.00")
                    .put("totalAmt", money(previous - during + bill.charge)).put("latestPaymentDetail", new JSONArray(details.get(i))));
        }
        return result;
    }

    // ---- lookups and helpers ----

    static Customer customer(String email) {
        for (Customer customer : customers) {
            if (customer.email.equalsIgnoreCase(email.trim())) return customer;
        }
        return null;
    }

    static Line findLine(String msisdn) {
        for (Customer customer : customers) {
            for (Account account : customer.accounts) {
                if (account.line(msisdn) != null) return account.line(msisdn);
            }
        }
        return null;
    }

    static Service service(String code) {
        for (Service service : catalogue) {
            if (service.code.equals(code)) return service;
        }
        return null;
    }

    static String[] tier(String increase) {
        for (String[] tier : SeedData.CREDIT_LIMIT_TIERS) {
            if (tier[2].equals(increase.trim())) return tier;
        }
        return null;
    }

    /** Compares dotted version numbers part by part: 4.9 is older than 4.11. */
    static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    static String normalId(String id) {
        return id.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ENGLISH);
    }

    static String money(double amount) {
        double rounded = Math.round(amount * 100) / 100.0;
        return String.format(Locale.US, "%.2f", rounded == 0 ? 0.0 : rounded);
    }

    static String mb(double amount) {
        return String.format(Locale.US, "%.1fMB", amount);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String query(HttpExchange exchange, String key) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query != null ? query.split("&") : new String[0]) {
            if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        }
        return "";
    }

    static void picture(HttpExchange exchange, String name) throws IOException {
        Customer owner = null;
        for (Customer customer : customers) {
            if (customer.profilePicture.equals(name)) owner = customer;
        }
        if (owner == null) {
            send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // A plain placeholder: one solid colour per customer.
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((owner.id.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    static void html(HttpExchange exchange, int status, String title, String content) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + content + "</body></html>";
        send(exchange, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, JSONObject json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, status == 204 ? -1 : data.length);
        if (status != 204) exchange.getResponseBody().write(data);
        exchange.close();
    }

    // ---- state ----

    static final class Customer {
        final String id, email, fullName, displayName, gender, dateOfBirth, contactNumber, idType, idNumber, profilePicture;
        final String password;
        final List<Account> accounts = new ArrayList<>();

        Customer(String id, String email, String password, String fullName, String displayName, String gender, String dateOfBirth,
                 String contactNumber, String idType, String idNumber, String profilePicture) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.fullName = fullName;
            this.displayName = displayName;
            this.gender = gender;
            this.dateOfBirth = dateOfBirth;
            this.contactNumber = contactNumber;
            this.idType = idType;
            this.idNumber = idNumber;
            this.profilePicture = profilePicture;
        }

        Account add(Account account) {
            accounts.add(account);
            return account;
        }

        Account account(String number) {
            for (Account account : accounts) {
                if (account.number.equals(number)) return account;
            }
            return null;
        }
    }

    static final class Account {
        final String number, productType;
        final boolean goodPayMaster;
        String status;
        int creditLimit;
        double deposit;
        final List<Line> lines = new ArrayList<>();
        final List<Bill> bills = new ArrayList<>();
        final List<Payment> payments = new ArrayList<>();
        final List<JSONObject> addOnPurchases = new ArrayList<>(), dcbCharges = new ArrayList<>(), tickets = new ArrayList<>();

        Account(String number, String productType, String status, int creditLimit, double deposit, boolean goodPayMaster) {
            this.number = number;
            this.productType = productType;
            this.status = status;
            this.creditLimit = creditLimit;
            this.deposit = deposit;
            this.goodPayMaster = goodPayMaster;
        }

        Line add(Line line) {
            lines.add(line);
            return line;
        }

        Line line(String msisdn) {
            for (Line line : lines) {
                if (line.msisdn.equals(msisdn)) return line;
            }
            return null;
        }

        /** Adds a bill; bills are added oldest first. */
        Account bill(LocalDate date, double charge) {
            bills.add(new Bill(date, charge));
            return this;
        }

        /** Adds a payment; payments are added oldest first. */
        Account pay(LocalDate date, double amount, String method, String channel) {
            payments.add(new Payment(date, amount, method, channel, "T" + (9000000 + payments.size() + 100 * bills.size()) + number.substring(6)));
            return this;
        }

        Account addOnPurchase(String name, double price, String msisdn, LocalDateTime at, String channel) {
            try {
                addOnPurchases.add(0, new JSONObject().put("ippName", name).put("price", money(price)).put("purchaseDatetime", at.format(STAMP))
                        .put("originalPurchaseDate", at.format(STAMP)).put("purchaseChannel", channel).put("msisdn", msisdn));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Account dcb(String msisdn, LocalDateTime at, double amount, String itemCode, String description) {
            try {
                dcbCharges.add(0, new JSONObject().put("msisdn", msisdn).put("chargeDate", at.format(STAMP)).put("chargeAmount", money(amount))
                        .put("chargeItemCode", itemCode).put("chargeDescription", description).put("purchaseChannel", "App store")
                        .put("transactionSN", "D" + (dcbCharges.size() + 1) + number).put("otcType", amount < 0 ? "REFUND" : "CHARGE"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        double outstanding() {
            double total = 0;
            for (Bill bill : bills) total += bill.charge;
            for (Payment payment : payments) total -= payment.amount;
            return total;
        }

        double unbilled() {
            double total = 0;
            for (Line line : lines) total += line.unbilled;
            return total;
        }

        boolean isActive() {
            return status.equals("Active");
        }
    }

    static final class Line {
        final String msisdn, productName, imsi, iccid, pin1, pin2, puk1, puk2;
        String status, tac;
        double unbilled;
        final List<Subscription> addOns = new ArrayList<>();
        final Set<String> vas = new HashSet<>();

        Line(String msisdn, String productName, String status, double unbilled) {
            this.msisdn = msisdn;
            this.productName = productName;
            this.status = status;
            this.unbilled = unbilled;
            String digits = msisdn.substring(msisdn.length() - 8);
            imsi = "5021538" + digits;
            iccid = "896015388" + digits + "01";
            pin1 = digits.substring(4);
            pin2 = new StringBuilder(pin1).reverse().toString();
            puk1 = "1" + digits.substring(1);
            puk2 = "2" + digits.substring(1);
        }

        String productTaxCode() {
            return "PLAN-" + productName.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ENGLISH);
        }

        List<Subscription> current() {
            List<Subscription> current = new ArrayList<>();
            for (Subscription subscription : addOns) {
                if (subscription.until.isAfter(LocalDateTime.now())) current.add(subscription);
            }
            return current;
        }

        boolean isActivated(String code) {
            if (vas.contains(code)) return true;
            for (Subscription subscription : current()) {
                if (subscription.code.equals(code)) return true;
            }
            return false;
        }

        boolean isActive() {
            return status.equals("Active");
        }
    }

    static final class Subscription {
        final String code;
        final LocalDateTime from, until;
        final double totalMb, usedMb;

        Subscription(String code, LocalDateTime from, LocalDateTime until, double totalMb, double usedMb) {
            this.code = code;
            this.from = from;
            this.until = until;
            this.totalMb = totalMb;
            this.usedMb = usedMb;
        }
    }

    static final class Bill {
        final LocalDate date;
        final double charge;

        Bill(LocalDate date, double charge) {
            this.date = date;
            this.charge = charge;
        }
    }

    static final class Payment {
        final String date, method, channel, tranId;
        final double amount;

        Payment(LocalDate date, double amount, String method, String channel, String tranId) {
            this.date = date.format(DAY);
            this.amount = amount;
            this.method = method;
            this.channel = channel;
            this.tranId = tranId;
        }
    }

    static final class Service {
        final String productType, serviceType, code, name, description, category, chargeType;
        final double price, deposit, dataMb;
        final boolean keepDisplay;

        Service(String productType, String serviceType, String code, String name, String description, String category, String chargeType,
                double price, double deposit, double dataMb, boolean keepDisplay) {
            this.productType = productType;
            this.serviceType = serviceType;
            this.code = code;
            this.name = name;
            this.description = description;
            this.category = category;
            this.chargeType = chargeType;
            this.price = price;
            this.deposit = deposit;
            this.dataMb = dataMb;
            this.keepDisplay = keepDisplay;
        }
    }

    static final class Token {
        Customer customer;
        String access, refresh;
        long expiresAt;
    }

    static final class Pending {
        String ref, kind, link, tranId;
        Customer customer;
        Account account;
        Line line;
        double amount;
        int increase;
    }

    static final class ChatSession {
        String id, chatId, name, customInfo;
        final List<JSONObject> events = new ArrayList<>();
        int delivered;
        boolean ended;

        /** An event as the poll reports it; key is "value" (text, typing flag) or "state". */
        JSONObject event(String type, String participantType, String displayName, String key, Object value) {
            try {
                String participant = participantType.equals("WebUser") ? id : participantType.toLowerCase(Locale.ENGLISH);
                return new JSONObject().put("type", type).put("participantID", participant).put("participantType", participantType)
                        .put("displayName", displayName).put(key, value).put("sequenceNumber", events.size());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        void add(JSONObject event) {
            events.add(event);
        }
    }

    private StandInServer() {
    }
}

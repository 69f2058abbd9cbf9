/*
 * Stand-in for the app's backend (RetrofitClient.baseUrl + "/rest/") and for its translation
 * service (RetrofitLanguageApiClient.baseUrl), neither of which can be had here. It is not the
 * real server: a small replacement that answers every endpoint the app calls, in the JSON shapes
 * of the app's beans, from the requests and the state it keeps in memory. It starts with the
 * retailer accounts of stubs/data/accounts.json and the banks of stubs/data/banks.json, and
 * listens on the loopback address only. An OTP it "sends" is printed on the console and kept in
 * otps, the stand-in for the SMS. The translation answer translates nothing: it marks the text
 * with the target language, as "[hi] State Bank".
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** Wallet of a retailer: the user id and password the app authenticates with. */
    public static class Account {
        String userid, pass;
        public double balance;
        public final List<JsonObject> balanceRequests = new ArrayList<>();
    }

    static class Bank {
        String name, code;
        int channels; // 0 IMPS and NEFT, 1 NEFT only, 2 IMPS only
        List<BankAccount> accounts;
    }

    static class BankAccount {
        String account, holder;
        boolean refuses; // the bank takes no credit to it
    }

    static class Remitter {
        String mobile, name, customerId;
        boolean verified;
        final List<Recipient> recipients = new ArrayList<>();
    }

    /** A remitter's beneficiary, under the keys of the app's Map2. */
    static class Recipient {
        int recipient_id, available_channel;
        String recipient_name, account, ifsc, recipient_mobile, bank;
    }

    /** A transfer, under the keys of the app's report List (and txstatus, bank_ref_num, mode). */
    public static class Transfer {
        public String tId, client_ref_id, bank_ref_num, bene_name, account_no, amount, cl_bal, date, time, status, txstatus, mode;
        transient String userid;
        transient double value;
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Bank> banks;
    private final Map<String, Remitter> remitters = new HashMap<>();
    public final List<Transfer> transfers = new ArrayList<>();
    /** The last OTP sent, by remitter mobile or by transfer id. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Random random = new SecureRandom();
    private int sequence = 1000;
    /** Requests whose path starts with this get their connection closed unanswered: a network failure. */
    public volatile String drop;

    private StandInServer(Path dataDir, int port) throws IOException {
        for (Account account : gson.fromJson(Files.readString(dataDir.resolve("accounts.json")), Account[].class)) {
            accounts.put(account.userid, account);
        }
        banks = Arrays.asList(gson.fromJson(Files.readString(dataDir.resolve("banks.json")), Bank[].class));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts it on the loopback address; port 0 takes any free port. */
    public static StandInServer start(Path dataDir, int port) throws IOException {
        return new StandInServer(dataDir, port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(Path.of("stubs/data"), Integer.getInteger("port", 8080));
        System.out.println("Stand-in server at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (drop != null && path.startsWith(drop)) {
            exchange.close();
            return;
        }
        int code = 200;
        JsonObject body;
        synchronized (this) {
            if (path.equals("/translate")) {
                body = translate(query(exchange.getRequestURI().getRawQuery()));
            } else if (path.startsWith("/rest/")) {
                JsonObject input = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class)
                        .getAsJsonObject("RequestInput");
                JsonObject authentication = input.getAsJsonObject("Authentication");
                Account account = accounts.get(text(authentication, "userid"));
                if (account == null || !account.pass.equals(text(authentication, "pass"))) {
                    code = 401;
                    body = answer("1", "Wrong user id or password");
                } else {
                    body = rest(path.substring("/rest/".length()), account, input);
                }
            } else {
                body = null;
            }
        }
        if (body == null) {
            code = 404;
            body = answer("1", "No such endpoint: " + path);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject rest(String endpoint, Account account, JsonObject input) {
        switch (endpoint) {
            case "checkRemitter":
                return checkRemitter(text(input.getAsJsonObject("remitter"), "mobile"));
            case "remitterRegister": {
                JsonObject s = input.getAsJsonObject("RemitterRegistration");
                return registerRemitter(text(s, "mobile"), text(s, "name"));
            }
            case "resendOTP": {
                String mobile = text(input.getAsJsonObject("resendOTP"), "mobile");
                if (!remitters.containsKey(mobile)) {
                    return answer("1", "Remitter " + mobile + " is not registered");
                }
                sendOtp(mobile);
                return answer("0", "OTP sent again to " + mobile);
            }
            case "submitRemitterVerification": {
                JsonObject s = input.getAsJsonObject("RemitterVerification");
                Remitter remitter = remitters.get(text(s, "mobile"));
                if (remitter == null || !otpMatches(remitter.mobile, text(s, "otp"))) {
                    return answer("1", "Wrong OTP: remitter not verified");
                }
                remitter.verified = true;
                otps.remove(remitter.mobile);
                return answer("0", "Remitter " + remitter.name + " verified");
            }
            case "fetchbank": {
                JsonArray list = new JsonArray();
                for (Bank bank : banks) {
                    JsonObject ifsc = new JsonObject();
                    ifsc.addProperty("bankname", bank.name);
                    list.add(ifsc);
                }
                JsonObject out = answer("0", list.size() + " banks");
                out.add("ifsc", list);
                return out;
            }
            case "Paymentdetails": {
                Bank bank = bankNamed(text(input.getAsJsonObject("Paymentdetails"), "bankname"));
                if (bank == null) {
                    return answer("1", "Unknown bank");
                }
                JsonObject out = answer("0", "Bank code of " + bank.name);
                out.addProperty("BankCode", bank.code);
                return out;
            }
            case "RecipientVerification":
                return verifyRecipient(input.getAsJsonObject("RecipientVerification"));
            case "AddBeneficiary":
                return addBeneficiary(input.getAsJsonObject("BeneficiaryAdd"));
            case "sendMoney":
                return sendMoney(account, input.getAsJsonObject("MoneyTransfer"));
            case "getImpsReportAndroid": {
                JsonObject s = input.getAsJsonObject("ImpsReport");
                String start = text(s, "startdate"), end = text(s, "enddate");
                JsonArray list = new JsonArray();
                for (Transfer transfer : transfers) {
                    if (transfer.userid.equals(account.userid) && transfer.date.compareTo(start) >= 0 && transfer.date.compareTo(end) <= 0) {
                        list.add(gson.toJsonTree(transfer));
                    }
                }
                JsonObject out = answer("0", list.size() + " transfers from " + start + " to " + end);
                out.add("list", list);
                return out;
            }
            case "IMPSStatus": {
                Transfer transfer = transfer(account, input.getAsJsonObject("IMPSStatus"));
                JsonObject out = answer(transfer == null ? "1" : "0", transfer == null ? "No such transfer" : "Transfer status: " + transfer.txstatus);
                out.addProperty("txstatus", transfer == null ? "" : transfer.txstatus);
                return out;
            }
            case "IMPSRefundOTP": {
                Transfer transfer = transfer(account, input.getAsJsonObject("IMPSRefundOTP"));
                if (transfer == null || !transfer.txstatus.equals("Refund Pending")) {
                    return answer("1", "No refund is pending for this transfer");
                }
                sendOtp(transfer.tId);
                return answer("0", "Refund OTP sent");
            }
            case "IMPSRefund": {
                JsonObject s = input.getAsJsonObject("IMPSRefund");
                Transfer transfer = transfer(account, s);
                if (transfer == null || !transfer.txstatus.equals("Refund Pending")) {
                    return answer("1", "No refund is pending for this transfer");
                }
                if (!otpMatches(transfer.tId, text(s, "otp"))) {
                    return answer("1", "Wrong OTP: nothing refunded");
                }
                otps.remove(transfer.tId);
                account.balance += transfer.value;
                transfer.status = "REFUNDED";
                transfer.txstatus = "Refunded";
                return answer("0", "Refunded " + transfer.amount + ", balance " + money(account.balance));
            }
            case "requestBalance": {
                JsonObject request = input.getAsJsonObject("BalanceRequest");
                account.balanceRequests.add(request);
                return answer("1", "Balance request of " + text(request, "amount") + " recorded");
            }
            default:
                return null;
        }
    }

    private JsonObject checkRemitter(String mobile) {
        Remitter remitter = remitters.get(mobile);
        if (remitter == null) {
            return answer("1", "Remitter " + mobile + " is not registered");
        }
        if (!remitter.verified) {
            return answer("2", "Remitter " + mobile + " is not verified: enter the OTP");
        }
        JsonObject map = new JsonObject();
        map.addProperty("customer_id", remitter.customerId);
        map.addProperty("mobile", remitter.mobile);
        map.addProperty("name", remitter.name);
        JsonArray list = new JsonArray();
        for (Recipient recipient : remitter.recipients) {
            list.add(wrap(gson.toJsonTree(recipient)));
        }
        JsonObject recipientdata = new JsonObject();
        recipientdata.add("myArrayList", list);
        JsonObject out = answer("0", "Welcome " + remitter.name);
        out.add("data", wrap(map));
        out.add("recipientdata", recipientdata);
        out.addProperty("statuss", remitter.recipients.isEmpty() ? "1" : "0");
        return out;
    }

    private JsonObject registerRemitter(String mobile, String name) {
        Remitter remitter = remitters.get(mobile);
        if (remitter != null && remitter.verified) {
            return answer("0", "Remitter " + mobile + " is registered already");
        }
        if (remitter == null) {
            remitter = new Remitter();
            remitter.mobile = mobile;
            remitter.customerId = "C" + ++sequence;
            remitters.put(mobile, remitter);
        }
        remitter.name = name;
        sendOtp(mobile);
        return answer("1", "OTP sent to " + mobile);
    }

    private JsonObject verifyRecipient(JsonObject s) {
        Bank bank = bankNamed(text(s, "bankname"));
        BankAccount account = bank == null ? null : bankAccount(bank, text(s, "Account"));
        JsonObject map = new JsonObject();
        JsonObject out;
        if (account == null) {
            out = answer("1", "No such account at this bank");
        } else {
            map.addProperty("recipient_name", account.holder);
            out = answer("0", "Account holder: " + account.holder);
        }
        out.add("data", wrap(map));
        return out;
    }

    private JsonObject addBeneficiary(JsonObject s) {
        Remitter remitter = remitters.get(text(s, "customerid"));
        if (remitter == null || !remitter.verified) {
            return answer("1", "No verified remitter with this mobile");
        }
        Bank bank = null;
        for (Bank each : banks) {
            if (each.code.equals(text(s, "IFSC_CODE"))) {
                bank = each;
            }
        }
        if (bank == null) {
            return answer("1", "Unknown bank code");
        }
        String accountNumber = text(s, "accountNumber");
        for (Recipient recipient : remitter.recipients) {
            if (recipient.account.equals(accountNumber) && recipient.ifsc.equals(bank.code)) {
                return answer("1", "Account " + accountNumber + " is a beneficiary already");
            }
        }
        Recipient recipient = new Recipient();
        recipient.recipient_id = ++sequence;
        recipient.recipient_name = text(s, "bene_name");
        recipient.account = accountNumber;
        recipient.ifsc = bank.code;
        recipient.recipient_mobile = text(s, "beneMobileNumber");
        recipient.bank = bank.name;
        recipient.available_channel = bank.channels;
        remitter.recipients.add(recipient);
        return answer("0", "Beneficiary " + recipient.recipient_name + " added");
    }

    private JsonObject sendMoney(Account account, JsonObject s) {
        Recipient recipient = null;
        for (Remitter remitter : remitters.values()) {
            if (remitter.customerId.equals(text(s, "customer_id"))) {
                for (Recipient each : remitter.recipients) {
                    if (String.valueOf(each.recipient_id).equals(text(s, "recipient_id"))) {
                        recipient = each;
                    }
                }
            }
        }
        if (recipient == null) {
            return answer("0", "No such beneficiary of this remitter");
        }
        double value;
        try {
            value = Double.parseDouble(text(s, "amount"));
        } catch (NumberFormatException | NullPointerException e) {
            value = 0;
        }
        if (value <= 0) {
            return answer("0", "Enter a valid amount");
        }
        if (value > account.balance) {
            return answer("0", "Insufficient wallet balance: " + money(account.balance));
        }
        Bank bank = bankNamed(recipient.bank);
        BankAccount bankAccount = bankAccount(bank, recipient.account);
        int mode = "2".equals(text(s, "transfertype")) ? 2 : 1; // 2 IMPS, 1 NEFT
        boolean refused = bankAccount == null || bankAccount.refuses || (bank.channels != 0 && bank.channels != mode);
        account.balance -= value;
        Transfer transfer = new Transfer();
        sequence++;
        transfer.tId = "T" + sequence;
        transfer.client_ref_id = "R" + sequence;
        transfer.bank_ref_num = refused ? "" : "B" + sequence;
        transfer.bene_name = recipient.recipient_name;
        transfer.account_no = recipient.account;
        transfer.amount = money(value);
        transfer.cl_bal = money(account.balance);
        Date now = new Date();
        transfer.date = new SimpleDateFormat("yyyy-MM-dd").format(now);
        transfer.time = new SimpleDateFormat("HH:mm:ss").format(now);
        transfer.status = refused ? "FAILED" : "SUCCESS";
        transfer.txstatus = refused ? "Refund Pending" : "SUCCESS";
        transfer.mode = mode == 2 ? "IMPS" : "NEFT";
        transfer.userid = account.userid;
        transfer.value = value;
        transfers.add(transfer);
        JsonObject out = refused
                ? answer("0", "The bank refused the transfer: refund pending")
                : answer("1", "Transferred " + transfer.amount + " to " + recipient.recipient_name);
        out.addProperty("tId", transfer.tId);
        out.addProperty("bank_ref_num", transfer.bank_ref_num);
        out.addProperty("balance", account.balance);
        return out;
    }

    private JsonObject translate(Map<String, String> query) {
        String lang = query.getOrDefault("lang", "");
        JsonArray text = new JsonArray();
        text.add("[" + lang.substring(lang.indexOf('-') + 1) + "] " + query.get("text"));
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("lang", lang);
        out.add("text", text);
        return out;
    }

    private void sendOtp(String key) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(key, otp);
        System.out.println("[stand-in SMS] OTP for " + key + ": " + otp);
    }

    private boolean otpMatches(String key, String otp) {
        return otps.containsKey(key) && otps.get(key).equals(otp);
    }

    private Transfer transfer(Account account, JsonObject s) {
        for (Transfer transfer : transfers) {
            if (transfer.userid.equals(account.userid) && transfer.tId.equals(text(s, "tId")) && transfer.client_ref_id.equals(text(s, "client_ref_id"))) {
                return transfer;
            }
        }
        return null;
    }

    private Bank bankNamed(String name) {
        for (Bank bank : banks) {
            if (bank.name.equals(name)) {
                return bank;
            }
        }
        return null;
    }

    private static BankAccount bankAccount(Bank bank, String number) {
        for (BankAccount account : bank.accounts) {
            if (account.account.equals(number)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject answer(String status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        return out;
    }

    private static JsonObject wrap(JsonElement map) {
        JsonObject out = new JsonObject();
        out.add("map", map);
        return out;
    }

    private static String text(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}

// Stand-in for the café's servers (the https hosts under .example that the app names), which can't
// be reached here: one HTTPS server on 127.0.0.1:443 that answers the app's requests from the
// content in data.json and keeps customers, SMS codes, coupons and push tokens in memory.
//
// Run: java -cp <gson jar> stubs/backend/Backend.java [data.json] [keystore.p12] [port]
// (mvn test starts it by itself, with the keystore that the build makes under target/backend.)
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
  private final JsonObject data;
  private final Path images;
  private final JsonArray customers = new JsonArray();
  private final JsonArray outbox = new JsonArray();
  private final JsonArray tokens = new JsonArray();
  private final Map<String, JsonObject> coupons = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private int nextLoyalCode = 100001;

  Backend(Path dataFile) throws IOException {
    data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    images = dataFile.toAbsolutePath().getParent().resolve("images");
    for (JsonElement code : data.getAsJsonArray("CouponCodes")) {
      JsonObject coupon = code.getAsJsonObject().deepCopy();
      coupons.put(coupon.get("Coupon").getAsString(), coupon);
    }
  }

  public static void main(String[] args) throws Exception {
    Path dataFile = Paths.get(args.length > 0 ? args[0] : "stubs/backend/data.json");
    String keystore = args.length > 1 ? args[1] : "target/backend/server.p12";
    int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
    Backend backend = new Backend(dataFile);

    char[] password = "changeit".toCharArray();
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(keystore)) {
      keys.load(in, password);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keys, password);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(kmf.getKeyManagers(), null, null);

    HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    server.createContext("/", backend::handle);
    server.start();
    System.out.println("Backend stand-in listening on https://127.0.0.1:" + port + " with " + dataFile);
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
      if (path.startsWith("/docs/Images/")) {
        Path file = images.resolve(path.substring("/docs/Images/".length())).normalize();
        if (file.startsWith(images) && Files.isRegularFile(file)) {
          send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
        } else {
          send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        return;
      }
      JsonObject reply;
      synchronized (this) {
        reply = answer(path, query);
      }
      if (reply == null) {
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
      } else {
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
  }

  JsonObject answer(String path, Map<String, String> q) {
    switch (path) {
      case "/api/Get_Start": {
        JsonObject r = status(200, "StatusMsg", "OK");
        for (String key : new String[] {"Brunch", "Shops", "News2", "News", "Texts"}) r.add(key, data.get(key));
        return r;
      }
      case "/api/Get_Offers": {
        JsonObject r = status(200, "StatusMsg", "OK");
        r.add("Offers", data.get("Offers"));
        return r;
      }
      case "/api/api/RegisterCustomer":
        return register(q);
      case "/api/api/ValidateCustomerSMS": {
        JsonObject c = find("UID", q.get("AccessKey"));
        if (c == null || !c.get("mobile").getAsString().equals(q.get("mobile")) || !c.get("smscode").getAsString().equals(q.get("code"))) {
          return status(400, "msg", "Ο κωδικός δεν είναι σωστός.");
        }
        c.addProperty("isactive", 1);
        return status(200, "msg", "Ο λογαριασμός σας επιβεβαιώθηκε.");
      }
      case "/api/api/RewardStatus":
      case "/api/api/LoyalsRewardStatus": {
        JsonObject c = member(q.get("mobile"), q.get("code"));
        if (c == null) return status(500, "msg", "Δεν βρέθηκε ενεργός χρήστης.");
        JsonObject r = status(200, "msg", "OK");
        r.add("user", user(c));
        if (path.endsWith("LoyalsRewardStatus")) {
          JsonArray gifts = new JsonArray();
          for (JsonElement gift : data.getAsJsonArray("Gifts")) {
            if (gift.getAsJsonObject().get("mobile").getAsString().equals(c.get("mobile").getAsString())) gifts.add(gift);
          }
          r.add("gifts", gifts);
          r.add("itemsleft", data.get("ItemsLeft"));
        }
        return r;
      }
      case "/api/api/LoyalsCustomerCoupons": {
        JsonObject r = status(200, "Message", "OK");
        if (member(q.get("mobile"), q.get("loyalcode")) != null) r.add("Campaign", data.get("Campaign"));
        JsonArray mine = new JsonArray();
        for (JsonObject coupon : coupons.values()) {
          if (coupon.has("owner") && coupon.get("owner").getAsString().equals(q.get("loyalcode") + "/" + q.get("mobile"))) {
            JsonObject shown = coupon.deepCopy();
            shown.remove("owner");
            mine.add(shown);
          }
        }
        r.add("Coupons", mine);
        return r;
      }
      case "/api/api/LoyalsCustomerCouponScan":
        return scan(q);
      case "/push/pushtokenv2": {
        if (blank(q.get("deviceToken"))) return status(400, "msg", "deviceToken is missing");
        JsonObject token = new JsonObject();
        for (String key : new String[] {"deviceToken", "deviceID", "platform", "misc1", "misc2"}) token.addProperty(key, q.get(key));
        tokens.add(token);
        return status(200, "msg", "token saved");
      }
      case "/beacons/beaconads": {
        JsonObject r = status(200, "StatusMsg", "OK");
        r.add("Ads", data.get("BeaconAds"));
        return r;
      }
      case "/stub/records": {
        JsonObject r = new JsonObject();
        r.add("sms", outbox);
        r.add("tokens", tokens);
        r.add("customers", customers);
        return r;
      }
      default:
        return null;
    }
  }

  private JsonObject register(Map<String, String> q) {
    String mobile = q.get("mobile");
    if (blank(mobile) || blank(q.get("email")) || blank(q.get("fname")) || blank(q.get("lname"))) {
      return status(400, "msg", "Συμπληρώστε όλα τα στοιχεία.");
    }
    if (find("mobile", mobile) != null) return status(409, "msg", "Το κινητό " + mobile + " είναι ήδη εγγεγραμμένο.");
    JsonObject c = new JsonObject();
    c.addProperty("UID", UUID.randomUUID().toString());
    c.addProperty("LoyalCode", nextLoyalCode++);
    c.addProperty("mobile", mobile);
    c.addProperty("email", q.get("email"));
    c.addProperty("fname_el", q.get("fname"));
    c.addProperty("lname_el", q.get("lname"));
    c.addProperty("dob", q.get("dob"));
    c.addProperty("isactive", 0);
    c.addProperty("datein", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
    String code = String.format("%04d", random.nextInt(10000));
    c.addProperty("smscode", code);
    customers.add(c);
    JsonObject sms = new JsonObject();
    sms.addProperty("mobile", mobile);
    sms.addProperty("code", code);
    outbox.add(sms);
    JsonObject r = status(200, "msg", "Σας στείλαμε κωδικό με SMS.");
    r.add("user", user(c));
    return r;
  }

  private JsonObject scan(Map<String, String> q) {
    JsonObject c = member(q.get("mobile"), q.get("loyalcode"));
    if (c == null) return status(500, "Message", "Δεν βρέθηκε ενεργός χρήστης.");
    JsonObject coupon = coupons.get(q.get("couponcode"));
    if (coupon == null) return status(404, "Message", "Ο κωδικός δεν είναι έγκυρος.");
    if (coupon.has("owner")) return status(409, "Message", "Ο κωδικός έχει ήδη χρησιμοποιηθεί.");
    coupon.addProperty("owner", q.get("loyalcode") + "/" + q.get("mobile"));
    coupon.addProperty("dateCashed", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
    JsonObject r = status(200, "Message", "Ο κωδικός " + q.get("couponcode") + " καταχωρήθηκε. Καλή επιτυχία!");
    r.add("Customer", user(c));
    return r;
  }

  /** A confirmed customer with this mobile and loyal code, or null. */
  private JsonObject member(String mobile, String loyalCode) {
    for (JsonElement e : customers) {
      JsonObject c = e.getAsJsonObject();
      if (c.get("isactive").getAsInt() == 1 && c.get("mobile").getAsString().equals(mobile)
          && c.get("LoyalCode").getAsString().equals(loyalCode)) {
        return c;
      }
    }
    return null;
  }

  private JsonObject find(String key, String value) {
    for (JsonElement e : customers) {
      if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
    }
    return null;
  }

  /** The customer as the app sees it: everything but the SMS code. */
  private static JsonObject user(JsonObject customer) {
    JsonObject user = customer.deepCopy();
    user.remove("smscode");
    return user;
  }

  private static JsonObject status(int code, String messageKey, String message) {
    JsonObject r = new JsonObject();
    r.addProperty("StatusCode", code);
    r.addProperty(messageKey, message);
    return r;
  }

  private static boolean blank(String s) {
    return s == null || s.isEmpty();
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<>();
    if (raw == null) return q;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return q;
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}

// Stand-in for the app's exam server, which can't be had here. It serves only the endpoints that the
// app's own code posts to, from the seed file stubs/server/data.json, and keeps its changes in memory
// while it runs. It listens on 127.0.0.1 port 80, and port 443 over TLS with a key of its own that it
// has this JVM trust; stubs/hosts points the app's server names here. A login is taken over TLS only.
package examserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ExamServer {
    private static final String PATH = "/admin/json/";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=([^;]+)");
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static final char[] STORE_PASSWORD = "examserver".toCharArray();

    private final HttpServer server;
    private final HttpsServer secure;
    private final JsonObject data;
    private final Map<String, String> progress = new HashMap<>();
    private final JsonArray paused = new JsonArray();

    private ExamServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext(PATH, this::handle);
        SSLContext tls = tls();
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        secure.createContext(PATH, this::handle);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /** A key and certificate for the server's names, made by the JDK's keytool, and trusted alone. */
    private static SSLContext tls() throws IOException {
        File store = File.createTempFile("examserver", ".p12");
        store.delete();
        store.deleteOnExit();
        try {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12",
                    "-storepass", new String(STORE_PASSWORD), "-alias", "examserver", "-keyalg", "RSA",
                    "-dname", "CN=exam-api.example", "-ext", "SAN=dns:exam-api.example,dns:portal.example")
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, STORE_PASSWORD);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, STORE_PASSWORD);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            return tls;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    public static ExamServer start() throws IOException {
        ExamServer exam = new ExamServer();
        exam.server.start();
        exam.secure.start();
        return exam;
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                ? multipart(body, type) : form(body);
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonObject answer = name.equals("Login.php") && !(exchange instanceof HttpsExchange)
                ? result("0", "Log in over https") : answer(name, form);
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized JsonObject answer(String name, Map<String, String> form) {
        switch (name) {
            case "Login.php": {
                JsonObject student = find("students", "email", form.get("email"));
                if (student == null || !text(student, "password").equals(form.get("password"))) {
                    return result("0", "Wrong email or password");
                }
                JsonObject answer = result("1", "Welcome " + text(student, "studentname"));
                answer.addProperty("studentid", text(student, "id"));
                return answer;
            }
            case "forgetpassword.php":
                // Only checks that the email exists; no mail is sent here, whatever the message
                // says.
                return find("students", "email", form.get("Email")) != null
                        ? result("1", "Your password has been sent to your email") : result("0", "No such email");
            case "pausetest.php":
                try {
                    JsonObject answers = JsonParser.parseString(form.get("allanswer")).getAsJsonObject();
                    if (find("students", "id", text(answers, "studentid")) != null
                            && find("tests", "id", text(answers, "testid")) != null) {
                        paused.add(answers);
                        return result("1", "Answers saved");
                    }
                } catch (RuntimeException e) {
                    // not a JSON object: refused below
                }
                return result("0", "No such student or exam");
            default:
                break;
        }
        String studentid = form.get("studentid");
        JsonObject student = find("students", "id", studentid);
        if (student == null) {
            return result("0", "No such student");
        }
        String testid = form.get("testid");
        switch (name) {
            case "getprofile.php": {
                JsonObject profile = student.deepCopy();
                profile.remove("password");
                return profile;
            }
            case "getpractisetest.php":
                return list("test", "tests", "practice", null);
            case "getexaminationtest.php":
                return list("test", "tests", "exam", null);
            case "getpractisereport.php":
                return list("report", "reports", "practice", studentid);
            case "getexaminationreport.php":
                return list("report", "reports", "exam", studentid);
            case "insertprogresstest.php":
                if (find("tests", "id", testid) == null) {
                    return result("0", "No such exam");
                }
                progress.put(studentid + "/" + testid, form.get("sequenceid"));
                return result("1", "Progress saved");
            case "deleteprogresstest.php":
                return progress.remove(studentid + "/" + testid) != null
                        ? result("1", "Progress deleted") : result("0", "No progress saved");
            case "updatestudentprofile.php":
                for (String field : new String[]{"studentname", "mobileno", "gender"}) {
                    student.addProperty(field, form.get(field));
                }
                if (!form.getOrDefault("file", "").isEmpty()) {
                    // Only the uploaded file's name is kept as the image, since multipart drops
                    // the file's bytes.
                    student.addProperty("image", form.get("file"));
                }
                return result("1", "Profile updated");
            default:
                return null;
        }
    }

    private JsonObject list(String key, String table, String type, String studentid) {
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(table)) {
            JsonObject row = item.getAsJsonObject();
            if (type.equals(text(row, "type")) && (studentid == null || studentid.equals(text(row, "studentid")))) {
                items.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(key, items);
        return answer;
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonElement item : data.getAsJsonArray(table)) {
            if (text(item.getAsJsonObject(), field).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject result(String result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                form.put(pair.substring(0, split), URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Fields of a multipart form; a file part gives its file name. */
    private static Map<String, String> multipart(byte[] body, String type) {
        Map<String, String> form = new HashMap<>();
        Matcher boundary = BOUNDARY.matcher(type);
        boundary.find();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? "" : part.substring(0, split);
            Matcher name = NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = FILE_NAME.matcher(head);
            String value = part.substring(split + 4, part.length() - 2);
            form.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return form;
    }
}

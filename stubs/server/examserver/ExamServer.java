// Stand-in for the app's exam server, which can't be had here. It serves only the endpoints that the
// app's own code posts to, from the seed file stubs/server/data.json, and keeps its changes in memory
// while it runs. It listens on 127.0.0.1 port 80; stubs/hosts points the app's server names here.
package examserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExamServer {
    private static final String PATH = "/admin/json/";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=([^;]+)");
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> progress = new HashMap<>();
    private final JsonArray paused = new JsonArray();

    private ExamServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext(PATH, this::handle);
    }

    public static ExamServer start() throws IOException {
        ExamServer exam = new ExamServer();
        exam.server.start();
        return exam;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                ? multipart(body, type) : form(body);
        JsonObject answer = answer(exchange.getRequestURI().getPath().substring(PATH.length()), form);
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

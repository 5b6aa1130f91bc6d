// Stand-in for the app's backend (the PHP API under /new_api/ on employee.portal.example, staff.service.example and
// app.example): a small HTTP server on the JDK's com.sun.net.httpserver, seeded from users.txt, centres.txt,
// announcements.txt and shifts.txt beside it, keeping its state and uploaded images in memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    static final String[] IMAGES = {"image1", "image2", "image3", "image4", "image5"};
    static final String[] ATTENDANCE = {"image1", "image2", "image3", "image4", "image5", "date", "remark_by", "remark",
            "latitude", "longitude", "address", "visitor_name", "teaching_detail", "total_attendance", "total_attendance_boy",
            "total_attendance_girl"};
    static final String[] EVENT = {"title", "date", "description", "video", "image1", "image2", "image3", "image4", "image5"};
    static final String[] PROFILE = {"full_name", "employee_id", "designation", "email", "mobile", "dob", "joining_date",
            "department", "leave_balance", "leave_taken"};

    final Map<String, Map<String, String>> users = new LinkedHashMap<>(), centres = new LinkedHashMap<>();
    final List<Map<String, String>> notices, records = new ArrayList<>(), events = new ArrayList<>();
    final Map<String, List<Map<String, String>>> days = new HashMap<>();
    final Set<String> reads = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int nextId = 1;
    HttpServer server;

    ApiServer(Path dir) throws IOException {
        for (Map<String, String> u : load(dir.resolve("users.txt"))) {
            users.put(u.get("employee_id"), u);
            placeholder(u.get("profile_image"));
        }
        for (Map<String, String> c : load(dir.resolve("centres.txt"))) {
            centres.put(c.get("prakalpa_id"), c);
        }
        for (Map<String, String> d : load(dir.resolve("shifts.txt"))) {
            d.put("shift_id", String.valueOf(nextId++));
            d.put("check_in_status", d.get("check_in_time").isEmpty() ? "0" : "1");
            days.computeIfAbsent(d.remove("employee_id"), k -> new ArrayList<>()).add(d);
        }
        days.values().forEach(l -> l.sort(Comparator.comparing((Map<String, String> d) -> d.get("date")).reversed()));
        notices = load(dir.resolve("announcements.txt"));
        for (Map<String, String> n : notices) {
            placeholder(n.get("image"));
        }
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(Path.of(System.getProperty("api.data", "stubs/server/backend")));
        api.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + api.port() + "/new_api/");
    }

    // One record a line, fields split on '|', named by the header comment line.
    static List<Map<String, String>> load(Path file) throws IOException {
        List<Map<String, String>> list = new ArrayList<>();
        String[] keys = null;
        for (String line : Files.readAllLines(file, UTF_8)) {
            if (line.startsWith("#") && keys == null) {
                keys = line.substring(1).trim().split("\\|");
            } else if (!line.isBlank() && !line.startsWith("#")) {
                String[] v = line.split("\\|", -1);
                Map<String, String> m = new HashMap<>();
                for (int i = 0; i < keys.length; i++) {
                    m.put(keys[i], i < v.length ? v[i].trim() : "");
                }
                list.add(m);
            }
        }
        return list;
    }

    // A seed image named in the data but not uploaded: a plain PNG coloured from its name.
    void placeholder(String name) throws IOException {
        if (name.isEmpty() || uploads.containsKey(name)) {
            return;
        }
        BufferedImage im = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 180; y++) {
                im.setRGB(x, y, (x / 40 + y / 45) % 2 == 0 ? name.hashCode() & 0x7f7f7f : 0xf0f0f0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        uploads.put(name, out.toByteArray());
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/new_api/uploads/")) {
            byte[] b = uploads.get(path.substring(17));
            send(ex, b == null ? 404 : 200, URLConnection.guessContentTypeFromName(path), b == null ? new byte[0] : b);
            return;
        }
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
        } else {
            form(new String(body, UTF_8), p);
        }
        String up = "http://" + ex.getRequestHeaders().getFirst("Host") + "/new_api/uploads/";
        Map<String, Object> r;
        try {
            r = path.startsWith("/new_api/") ? route(path.substring(9), p, files, up) : null;
        } catch (RuntimeException e) {
            r = res(false, String.valueOf(e.getMessage()));
        }
        send(ex, r == null ? 404 : 200, "application/json; charset=utf-8",
                json(r == null ? res(false, "No such endpoint: " + path) : r).getBytes(UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    // Bytes are read as ISO-8859-1 so each byte stays one char; text fields are then decoded as UTF-8.
    static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String head = part.substring(0, h), name = attr(head, "name"), file = attr(head, "filename");
            byte[] value = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
            if (file == null) {
                p.put(name, new String(value, UTF_8));
            } else if (value.length > 0) {
                files.put(name, value);
                p.put(name + ".filename", file);
            }
        }
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static Map<String, Object> res(boolean ok, String message, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", ok ? "1" : "0");
        m.put("message", message);
        m.put("details", message);
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String json(Object o) {
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(json(k) + ":" + json(v)));
            return j.toString();
        }
        if (o instanceof List<?> l) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            l.forEach(v -> j.add(json(v)));
            return j.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char c : String.valueOf(o).toCharArray()) {
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return b.append('"').toString();
    }

    static double num(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.get(key));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid " + key);
        }
    }

    // The attendance form sends d-M-yyyy; records are kept as yyyy-MM-dd.
    static String date(String s) {
        for (String f : new String[]{"d-M-yyyy", "yyyy-M-d"}) {
            try {
                return LocalDate.parse(s, DateTimeFormatter.ofPattern(f)).toString();
            } catch (RuntimeException e) {
                // try the next format
            }
        }
        throw new IllegalArgumentException("Invalid date " + s);
    }

    static String url(String up, String name) {
        return name == null || name.isEmpty() ? "" : up + name;
    }

    // Keeps the uploaded files[key] and returns its stored name, or "" when none was sent.
    String save(Map<String, byte[]> files, Map<String, String> p, String key) {
        if (!files.containsKey(key)) {
            return "";
        }
        String f = p.get(key + ".filename"), name = "upload" + nextId++ + (f.contains(".") ? f.substring(f.lastIndexOf('.')).toLowerCase() : ".jpg");
        uploads.put(name, files.get(key));
        return name;
    }

    // Newest first: the request's fields, its centre, and the stored names of its images.
    Map<String, String> store(List<Map<String, String>> list, Map<String, String> c, Map<String, String> p, Map<String, byte[]> f) {
        Map<String, String> r = new HashMap<>(p);
        r.put("prakalpa_id", c.get("prakalpa_id"));
        for (String k : IMAGES) {
            r.put(k, save(f, p, k));
        }
        list.add(0, r);
        return r;
    }

    // The centre's stored records whose date starts with the prefix, as the given keys (images as URLs).
    static List<Object> rows(List<Map<String, String>> src, Map<String, String> c, String prefix, String[] keys, String up) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> r : src) {
            if (c != null && r.get("prakalpa_id").equals(c.get("prakalpa_id")) && r.get("date").startsWith(prefix)) {
                Map<String, String> o = new LinkedHashMap<>();
                for (String k : keys) {
                    o.put(k, k.startsWith("image") ? url(up, r.get(k)) : r.getOrDefault(k, ""));
                }
                list.add(o);
            }
        }
        return list;
    }

    String centreName(Map<String, String> u, String key) {
        return centres.getOrDefault(u.get("center_id"), Map.of()).getOrDefault(key, "");
    }

    // The user's shift days, newest first; today's is added when missing.
    List<Map<String, String>> history(Map<String, String> u) {
        List<Map<String, String>> l = days.computeIfAbsent(u.get("employee_id"), k -> new ArrayList<>());
        String today = LocalDate.now().toString();
        if (l.isEmpty() || !l.get(0).get("date").equals(today)) {
            l.add(0, new LinkedHashMap<>(Map.of("shift_id", String.valueOf(nextId++), "date", today, "shift_start", u.get("shift_start"),
                    "check_in_time", "", "check_out_time", "", "check_in_status", "0")));
        }
        return l;
    }

    Map<String, Object> route(String ep, Map<String, String> p, Map<String, byte[]> f, String up) {
        Map<String, String> u = users.get(p.getOrDefault("user_id", ""));
        switch (ep) {
            case "user_login.php":
                for (Map<String, String> x : users.values()) {
                    String id = p.getOrDefault("email_id", "").trim();
                    if ((id.equals(x.get("mobile")) || id.equalsIgnoreCase(x.get("email"))) && x.get("password").equals(p.get("password"))) {
                        x.put("device_id", p.getOrDefault("device_id", ""));
                        x.put("imei_no", p.getOrDefault("imei_no", ""));
                        return res(true, "Login successful", "employee_id", x.get("employee_id"), "full_name", x.get("full_name"),
                                "email", x.get("email"), "role", x.get("role"), "center_name", centreName(x, "prakalpa_name"));
                    }
                }
                return res(false, "Invalid mobile/email or password");
            case "getEmployeeAddress.php":
                List<Object> list = new ArrayList<>();
                for (Map<String, String> x : users.values()) {
                    list.add(Map.of("employee_id", x.get("employee_id"), "p_address", x.get("p_address"), "c_address", x.get("c_address")));
                }
                return res(true, list.size() + " employees", "employee_record", list);
            case "profile.php", "user-logout.php", "attendance_history.php", "check_in_out.php", "getPrakalpaDetail.php",
                    "insertPrakalpaDetail.php", "getPrakalpaAttendanceDetail.php", "insertPrakalpaEventDetail.php",
                    "getPrakalpaEventDetail.php", "announcement_history.php", "notification_read.php", "update_lat_long.php":
                return u == null ? res(false, "Unknown user " + p.get("user_id")) : user(ep, u, p, f, up);
            default:
                return null;
        }
    }

    Map<String, Object> user(String ep, Map<String, String> u, Map<String, String> p, Map<String, byte[]> f, String up) {
        String uid = u.get("employee_id");
        Map<String, String> c = centres.get(p.getOrDefault("prakalpa_id", u.get("center_id")));
        switch (ep) {
            case "profile.php": {
                Map<String, Object> r = res(true, "Profile of " + u.get("full_name"));
                for (String k : PROFILE) {
                    r.put(k, u.get(k));
                }
                r.put("center_name", centreName(u, "prakalpa_name"));
                r.put("center_details", centreName(u, "center_details"));
                r.put("profile_image", url(up, u.get("profile_image")));
                r.put("app_version", System.getProperty("api.appVersion", "1.0"));
                return r;
            }
            case "user-logout.php":
                u.remove("device_id");
                return res(true, "Logged out " + u.get("full_name"));
            case "attendance_history.php":
                return res(true, "Shift history of " + u.get("full_name"), "history", history(u));
            case "check_in_out.php": {
                boolean in = "In".equals(p.get("type"));
                if (!in && !"Out".equals(p.get("type"))) {
                    return res(false, "Invalid type " + p.get("type"));
                }
                if (u.get("shift_start").equals("0")) {
                    return res(false, "You have no shift assigned");
                }
                Map<String, String> day = history(u).get(0);
                if (!day.get("shift_id").equals(p.get("shift_id"))) {
                    return res(false, "You can mark attendance only for today's shift");
                }
                if (in && day.get("check_in_status").equals("1")) {
                    return res(false, "You have already checked in today at " + day.get("check_in_time"));
                }
                if (!in && !day.get("check_in_status").equals("1")) {
                    return res(false, "Please check in before checking out");
                }
                double la1 = Math.toRadians(num(p, "latitude")), la2 = Math.toRadians(num(u, "office_latitude"));
                double dLo = Math.toRadians(num(p, "longitude") - num(u, "office_longitude"));
                double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
                long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
                if (metres > num(u, "radius")) {
                    return res(false, "You are " + metres + " m away from your office");
                }
                String time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")), dir = in ? "in" : "out";
                day.put("check_" + dir + "_time", time);
                day.put("check_" + dir + "_address", p.getOrDefault("address", ""));
                if (in) {
                    day.put("check_in_status", "1");
                }
                return res(true, "Checked " + (in ? "In" : "Out") + " at " + time);
            }
            case "getPrakalpaDetail.php": {
                if (c == null) {
                    return res(false, "No centre is assigned to " + u.get("full_name"));
                }
                Map<String, Object> r = res(true, c.get("prakalpa_name"));
                r.putAll(c);
                r.remove("center_details");
                r.put("teacher_name", users.getOrDefault(c.get("teacher_id"), Map.of()).getOrDefault("full_name", ""));
                return r;
            }
            case "insertPrakalpaDetail.php": {
                if (c == null || !f.containsKey("image1")) {
                    return res(false, c == null ? "Unknown centre " + p.get("prakalpa_id") : "Please upload image1");
                }
                String d = date(p.get("date")), what = "Attendance of " + c.get("prakalpa_name") + " for " + p.get("date");
                if (!rows(records, c, d, IMAGES, up).isEmpty()) {
                    return res(false, what + " is already submitted");
                }
                store(records, c, p, f).put("date", d);
                return res(true, what + " submitted");
            }
            case "getPrakalpaAttendanceDetail.php": {
                String month = p.getOrDefault("month", "");
                List<Object> list = rows(records, c, month + "-", ATTENDANCE, up);
                return list.isEmpty() ? res(false, "No attendance found for " + month)
                        : res(true, list.size() + " records", "prakalpa_attendance_array", list);
            }
            case "insertPrakalpaEventDetail.php":
                if (c == null || p.getOrDefault("title", "").isBlank() || p.getOrDefault("date", "").isBlank() || !f.containsKey("image1")) {
                    return res(false, c == null ? "Unknown centre " + p.get("prakalpa_id") : "Please give a title, a date and image1");
                }
                store(events, c, p, f);
                return res(true, "Event " + p.get("title") + " submitted");
            case "getPrakalpaEventDetail.php": {
                List<Object> list = rows(events, c, "", EVENT, up);
                return list.isEmpty() ? res(false, "No events found") : res(true, list.size() + " events", "prakalpa_event_array", list);
            }
            case "announcement_history.php": {
                List<Object> list = new ArrayList<>();
                for (Map<String, String> n : notices) {
                    Map<String, String> o = new LinkedHashMap<>(n);
                    o.put("image", url(up, n.get("image")));
                    o.put("status", reads.contains(uid + "/" + n.get("notification_id")) ? "Read" : "Unread");
                    list.add(o);
                }
                return list.isEmpty() ? res(false, "No announcements yet") : res(true, list.size() + " announcements", "notification", list);
            }
            case "notification_read.php":
                for (Map<String, String> n : notices) {
                    if (n.get("notification_id").equals(p.get("notification_id"))) {
                        reads.add(uid + "/" + n.get("notification_id"));
                        return res(true, "Marked as read");
                    }
                }
                return res(false, "Unknown notification " + p.get("notification_id"));
            default: // update_lat_long.php
                for (String k : new String[]{"c_latitude", "c_longitude", "p_latitude", "p_longitude"}) {
                    u.put(k, String.valueOf(num(p, k)));
                }
                return res(true, "Coordinates of " + u.get("full_name") + " updated");
        }
    }
}

/*
 * Stand-in for the approval server's data: officers, ports, ships with their certificates, crew
 * and reports, loaded from seed.json and changed by the requests that ApprovalServer passes on.
 * Not the real server: it holds everything in memory.
 */
package stubs;

import com.cydedor.common.crypto.Encryptor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class ApprovalStore {
    /** Dates in the seed are written relative to now: "+400d", "-3d", or "-3d 14:30" (that day at 14:30). */
    private static final Pattern RELATIVE_DATE = Pattern.compile("([+-]\\d+)d(?: (\\d{1,2}):(\\d{2}))?");

    final JsonArray officers;
    final JsonArray ports;
    final JsonArray dutyTypes;
    final JsonArray ships;
    final JsonArray crew;
    final Map<Integer, JsonObject> pending = new LinkedHashMap<>();
    final Map<Integer, JsonObject> approved = new LinkedHashMap<>();
    /** The password digest each officer logs in with, by user id. */
    private final Map<Integer, String> passwordDigests = new TreeMap<>();
    /** The client code of each officer's latest login. */
    private final Map<Integer, Integer> clientCodes = new TreeMap<>();
    private int nextReportId = 1;

    ApprovalStore() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                ApprovalStore.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        resolveDates(seed, null);
        officers = seed.getAsJsonArray("officers");
        ports = seed.getAsJsonArray("ports");
        dutyTypes = seed.getAsJsonArray("dutyTypes");
        ships = seed.getAsJsonArray("ships");
        crew = seed.getAsJsonArray("crew");
        for (JsonElement officer : officers) {
            JsonObject o = officer.getAsJsonObject();
            passwordDigests.put(o.get("UserId").getAsInt(), Encryptor.encrypt(o.remove("Password").getAsString()));
        }
        for (JsonElement report : seed.getAsJsonArray("reports")) {
            addReport(report.getAsJsonObject());
        }
    }

    private static void resolveDates(JsonElement element, String key) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                        && (entry.getKey().endsWith("Date") || entry.getKey().endsWith("Time"))) {
                    entry.setValue(new com.google.gson.JsonPrimitive(relativeSeconds(value.getAsString())));
                } else {
                    resolveDates(value, entry.getKey());
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                resolveDates(item, key);
            }
        }
    }

    private static long relativeSeconds(String text) {
        Matcher m = RELATIVE_DATE.matcher(text);
        if (!m.matches()) {
            throw new IllegalArgumentException("seed date: " + text);
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
        if (m.group(2) != null) {
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(2)));
            c.set(Calendar.MINUTE, Integer.parseInt(m.group(3)));
            c.set(Calendar.SECOND, 0);
            if (Integer.parseInt(m.group(1)) == 0) {
                // Today's clock times are spread, in order, over the part of today that has
                // passed, so that no seeded report or decision lies in the future.
                long now = System.currentTimeMillis();
                Calendar midnight = (Calendar) c.clone();
                midnight.set(Calendar.HOUR_OF_DAY, 0);
                midnight.set(Calendar.MINUTE, 0);
                long start = midnight.getTimeInMillis();
                return (start + (c.getTimeInMillis() - start) * (now - start) / 86400000L) / 1000;
            }
        }
        return c.getTimeInMillis() / 1000;
    }

    synchronized int addReport(JsonObject report) {
        int id = nextReportId++;
        report.addProperty("Id", id);
        if (report.get("ApprovalStatus").getAsInt() == 0) {
            pending.put(id, report);
        } else {
            if (report.get("ApprovalTime").getAsLong() == 0) {
                report.addProperty("ApprovalTime", System.currentTimeMillis() / 1000);
            }
            approved.put(id, report);
        }
        return id;
    }

    JsonObject officerByName(String userName) {
        return find(officers, "UserName", userName);
    }

    JsonObject officer(int userId) {
        for (JsonElement o : officers) {
            if (o.getAsJsonObject().get("UserId").getAsInt() == userId) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /** The value the app sends as the password: the digest encrypted under the digest of "acmecorp". */
    synchronized boolean passwordMatches(int userId, String sent) {
        return Encryptor.encrypt(passwordDigests.get(userId), Encryptor.encrypt("acmecorp")).equals(sent);
    }

    /** The new digest arrives encrypted under the old one; a body that the old digest can't open is refused. */
    synchronized boolean changePassword(int userId, String encrypted) {
        String oldDigest = passwordDigests.get(userId);
        if (oldDigest == null) {
            return false;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = java.security.MessageDigest.getInstance("MD5").digest(oldDigest.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] data = new byte[encrypted.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(encrypted.substring(2 * i, 2 * i + 2), 16);
            }
            passwordDigests.put(userId, new String(cipher.doFinal(data), StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    synchronized void setClientCode(int userId, int clientCode) {
        clientCodes.put(userId, clientCode);
    }

    synchronized int clientCode(int userId) {
        Integer code = clientCodes.get(userId);
        return code == null ? -1 : code;
    }

    static List<Integer> portIds(JsonObject officer) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : officer.getAsJsonArray("PortIdList")) {
            ids.add(id.getAsInt());
        }
        return ids;
    }

    /** Type 0: pending at the officer's ports, newest first; type 1: decided by the officer, newest decision first. */
    synchronized List<JsonObject> reportList(int userId, int beginPos, int requestNum, int type) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject officer = officer(userId);
        if (officer == null) {
            return rows;
        }
        if (type == 0) {
            List<Integer> portIds = portIds(officer);
            for (JsonObject r : pending.values()) {
                if (portIds.contains(r.get("InoutPortId").getAsInt())) {
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("ReportTime").getAsLong()).reversed());
        } else {
            rows.addAll(decidedBy(userId));
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("ApprovalTime").getAsLong()).reversed());
        }
        int from = Math.min(Math.max(beginPos, 0), rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + Math.max(requestNum, 0))));
    }

    private List<JsonObject> decidedBy(int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : approved.values()) {
            if (r.get("ApprovalUserId").getAsInt() == userId) {
                rows.add(r);
            }
        }
        return rows;
    }

    synchronized JsonObject report(int id) {
        JsonObject r = pending.get(id);
        return r != null ? r : approved.get(id);
    }

    /** Returns the decided report, or null when it is no longer pending. */
    synchronized JsonObject approve(JsonObject decision) {
        int id = decision.get("Id").getAsInt();
        JsonObject r = pending.remove(id);
        if (r == null) {
            return null;
        }
        for (String key : new String[]{"ApprovalUserId", "ApprovalStatus", "ApprovalTime", "ApprovalTips"}) {
            if (decision.has(key)) {
                r.add(key, decision.get(key));
            }
        }
        if (r.get("ApprovalTime").getAsLong() == 0) {
            r.addProperty("ApprovalTime", System.currentTimeMillis() / 1000);
        }
        approved.put(id, r);
        return r;
    }

    synchronized JsonObject revoke(int id) {
        return pending.remove(id);
    }

    /** Reports and passengers of the reports the officer decided in [begin, end], by hour, weekday, day or month. */
    synchronized JsonArray statistics(int userId, long begin, long end, int type) {
        Map<Integer, int[]> slots = new TreeMap<>();
        Calendar c = Calendar.getInstance();
        for (JsonObject r : decidedBy(userId)) {
            long time = r.get("ApprovalTime").getAsLong();
            if (time < begin || time > end) {
                continue;
            }
            c.setTimeInMillis(time * 1000);
            int slot;
            switch (type) {
                case 1:
                    slot = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
                    break;
                case 2:
                    slot = c.get(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    slot = c.get(Calendar.MONTH) + 1;
                    break;
                default:
                    slot = c.get(Calendar.HOUR_OF_DAY) + 1;
            }
            int[] counts = slots.computeIfAbsent(slot, s -> new int[2]);
            counts[0]++;
            counts[1] += r.get("PassengerNum").getAsInt();
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, int[]> slot : slots.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("TimeSlot", slot.getKey());
            row.addProperty("ApporvalCount", slot.getValue()[0]);
            row.addProperty("PassengerNum", slot.getValue()[1]);
            rows.add(row);
        }
        return rows;
    }

    JsonObject shipByName(String shipName) {
        return find(ships, "ShipName", shipName);
    }

    JsonObject ship(String shipId) {
        return find(ships, "ShipId", shipId);
    }

    /** The expiry dates that the report screens check, taken from the ship's certificates. */
    static JsonObject vesselExamineData(JsonObject ship) {
        JsonObject operator = ship.getAsJsonObject("Operator");
        JsonObject v = new JsonObject();
        v.add("OperatorExpiryDate", operator.get("ExpiryDate"));
        v.add("OperatorAnnualExpiryDate", operator.get("AnnualExpiryDate"));
        v.add("OperatorIsStop", operator.get("StopStatus"));
        v.add("InsuranceExpiryDate", ship.getAsJsonObject("Insurance").get("ExpiryDate"));
        v.add("InspectionExpiryDate", ship.getAsJsonObject("Inspection").get("ExpiryDate"));
        v.add("MSMCExpiryDate", ship.getAsJsonObject("MSMC").get("ExpiryDate"));
        v.add("OwnerIssueDate", ship.getAsJsonObject("Owner").get("IssueDate"));
        v.add("PassengerCount", ship.get("PassengerCount"));
        return v;
    }

    static JsonObject certificate(JsonObject ship, String kind) {
        JsonObject certificate = ship.getAsJsonObject(kind).deepCopy();
        certificate.add("ShipId", ship.get("ShipId"));
        return certificate;
    }

    List<String> licenseNumsByName(String name) {
        List<String> nums = new ArrayList<>();
        for (JsonElement c : crew) {
            if (c.getAsJsonObject().get("Name").getAsString().equals(name)) {
                nums.add(c.getAsJsonObject().get("LicenseNum").getAsString());
            }
        }
        return nums;
    }

    JsonObject crewByLicense(String licenseNum) {
        return find(crew, "LicenseNum", licenseNum);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}

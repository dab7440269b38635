/*
 * Stand-in for the approval server that the app talks to: the HTTP API under /api/ on
 * 127.0.0.1:9000 (the endpoints of the app's web/*Api interfaces that the app calls) and, through
 * NoticeBroker, the MQTT broker on 127.0.0.1:1883. Every request must carry the signature that
 * the app's AuthInterceptor computes. Start it with main, or in-process with start().
 */
package stubs;

import com.cydedor.common.crypto.Encryptor;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ApprovalServer {
    /** The key the app's AuthInterceptor signs with. */
    static final String SIGNING_KEY = "SIGNING_KEY_PLACEHOLDER";
    static final int CODE_OK = 0;
    static final int CODE_FAIL = 1;
    static final int CODE_WRONG_PASSWORD = 4;
    static final int CODE_ALREADY_DECIDED = 5;

    private final Gson gson = new Gson();
    private final ApprovalStore store = new ApprovalStore();
    private final NoticeBroker notices = new NoticeBroker();
    private HttpServer http;

    public static void main(String[] args) throws Exception {
        start("127.0.0.1", 9000, 1883);
        System.out.println("approval stand-in: http://127.0.0.1:9000/api/ and tcp://127.0.0.1:1883");
        Thread.currentThread().join();
    }

    public static ApprovalServer start(String host, int httpPort, int mqttPort) throws Exception {
        ApprovalServer server = new ApprovalServer();
        server.notices.start(host, mqttPort, server.store);
        server.http = HttpServer.create(new InetSocketAddress(host, httpPort), 0);
        server.http.createContext("/api/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        notices.stop();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI();
        String timestamp = exchange.getRequestHeaders().getFirst("Timestamp");
        String signature = exchange.getRequestHeaders().getFirst("Authorization");
        if (timestamp == null || !Encryptor.encrypt(Encryptor.encrypt(SIGNING_KEY) + url + timestamp).equals(signature)) {
            reply(exchange, 401, "{\"Code\":401,\"Message\":\"bad signature\"}");
            return;
        }
        String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
        JsonElement body = readBody(exchange);
        JsonObject result;
        try {
            result = route(path, body);
        } catch (RuntimeException e) {
            result = result(CODE_FAIL, null, "bad request: " + e);
        }
        if (result == null) {
            reply(exchange, 404, "{\"Code\":404,\"Message\":\"no such endpoint\"}");
        } else {
            reply(exchange, 200, gson.toJson(result));
        }
    }

    private JsonObject route(String[] p, JsonElement body) {
        String endpoint = p[0] + "/" + p[1];
        switch (endpoint) {
            case "User/Login":
                return login(Integer.parseInt(p[3]), body.getAsJsonObject());
            case "User/ModifyUserPassword":
                return store.changePassword(Integer.parseInt(p[2]), body.getAsString())
                        ? result(CODE_OK, null, "ok") : result(CODE_FAIL, null, "old password does not open it");
            case "Report/AgentImportExportReport":
                return fileReport(body.getAsJsonObject());
            case "Report/ApprovalReport":
                return approve(body.getAsJsonObject());
            case "Report/GetReportById": {
                JsonObject report = store.report(Integer.parseInt(p[2]));
                return report == null ? result(CODE_FAIL, null, "no such report") : result(CODE_OK, report, "ok");
            }
            case "Report/GetReportOfApprovalList":
                return result(CODE_OK, gson.toJsonTree(store.reportList(Integer.parseInt(p[2]),
                        Integer.parseInt(p[3]), Integer.parseInt(p[4]), Integer.parseInt(p[5]))), "ok");
            case "Report/RevokeReport":
                return revoke(Integer.parseInt(p[2]));
            case "Report/GetReportStatistics":
                return result(CODE_OK, store.statistics(Integer.parseInt(p[2]), Long.parseLong(p[3]),
                        Long.parseLong(p[4]), Integer.parseInt(p[5])), "ok");
            case "Port/GetPortInfoList":
                return result(CODE_OK, store.ports, "ok");
            case "Vessel/GetShipIdByName": {
                JsonObject ship = store.shipByName(body.getAsString());
                return ship == null ? result(CODE_FAIL, null, "unknown ship") : result(CODE_OK, ship.get("ShipId"), "ok");
            }
            case "Vessel/GetVesselExamineDataByShipId": {
                JsonObject ship = store.ship(body.getAsString());
                return ship == null ? result(CODE_FAIL, null, "unknown ship")
                        : result(CODE_OK, ApprovalStore.vesselExamineData(ship), "ok");
            }
            case "Certificate/CheckCrewCertiData": {
                JsonArray rows = new JsonArray();
                for (JsonElement name : body.getAsJsonArray()) {
                    JsonObject row = new JsonObject();
                    row.add("LicenseNum", gson.toJsonTree(store.licenseNumsByName(name.getAsString())));
                    rows.add(row);
                }
                return result(CODE_OK, rows, "ok");
            }
            case "Certificate/GetCrewCertificateByLicenseNum": {
                JsonObject crew = store.crewByLicense(body.getAsString());
                return crew == null ? result(CODE_FAIL, null, "unknown licence") : result(CODE_OK, crew, "ok");
            }
            case "Certificate/GetCrewCertiDataList": {
                JsonArray rows = new JsonArray();
                for (JsonElement num : body.getAsJsonArray()) {
                    JsonObject crew = store.crewByLicense(num.getAsString());
                    if (crew != null) {
                        rows.add(crew);
                    }
                }
                return result(CODE_OK, rows, "ok");
            }
            case "Certificate/GetCrewDutyTypeList":
                return result(CODE_OK, store.dutyTypes, "ok");
            case "Certificate/GetInspectCertificateInfo":
                return shipCertificate(body, "Inspection");
            case "Certificate/GetOwnerCertificateInfo":
                return shipCertificate(body, "Owner");
            case "Certificate/GetOperatorCertificateInfo":
                return shipCertificate(body, "Operator");
            case "Certificate/GetMSMCInfo":
                return shipCertificate(body, "MSMC");
            case "Certificate/GetInsuranceInfo":
                return shipCertificate(body, "Insurance");
            default:
                return null;
        }
    }

    private JsonObject login(int clientCode, JsonObject request) {
        JsonObject officer = store.officerByName(request.get("UserName").getAsString());
        if (officer == null) {
            return result(CODE_FAIL, null, "unknown user");
        }
        int userId = officer.get("UserId").getAsInt();
        if (!store.passwordMatches(userId, request.get("Password").getAsString())) {
            return result(CODE_WRONG_PASSWORD, null, "wrong password");
        }
        store.setClientCode(userId, clientCode);
        // Any other client of this account sees another code and goes offline.
        notices.publish("C/A/" + userId + "/0", NoticeBroker.CMD_OFFLINE, clientCode);
        JsonObject user = officer.deepCopy();
        user.addProperty("ServerTime", System.currentTimeMillis() / 1000);
        return result(CODE_OK, user, "ok");
    }

    private JsonObject fileReport(JsonObject report) {
        report.remove("Id");
        int id = store.addReport(report);
        if (store.pending.containsKey(id)) {
            notices.publish("C/P/" + report.get("InoutPortId").getAsInt() + "/0", NoticeBroker.CMD_APPROVAL_REQUEST, id);
        }
        return result(CODE_OK, new com.google.gson.JsonPrimitive(id), "ok");
    }

    private JsonObject approve(JsonObject decision) {
        JsonObject report = store.approve(decision);
        if (report == null) {
            return result(CODE_ALREADY_DECIDED, null, "already decided");
        }
        int id = report.get("Id").getAsInt();
        notices.publish("C/P/" + report.get("InoutPortId").getAsInt() + "/0", NoticeBroker.CMD_APPROVAL_RESULT, id);
        return result(CODE_OK, null, "ok");
    }

    private JsonObject revoke(int id) {
        JsonObject report = store.revoke(id);
        if (report == null) {
            return result(CODE_FAIL, null, "not pending");
        }
        notices.publish("C/P/" + report.get("InoutPortId").getAsInt() + "/0", NoticeBroker.CMD_REVOKE, id);
        return result(CODE_OK, null, "ok");
    }

    private JsonObject shipCertificate(JsonElement body, String kind) {
        JsonObject ship = store.ship(body.getAsString());
        return ship == null ? result(CODE_FAIL, null, "unknown ship")
                : result(CODE_OK, ApprovalStore.certificate(ship, kind), "ok");
    }

    private static JsonObject result(int code, JsonElement data, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("Code", code);
        result.addProperty("Message", message);
        if (data != null) {
            result.add("Data", data);
        }
        return result;
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            bytes.write(chunk, 0, n);
        }
        String text = bytes.toString("UTF-8");
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

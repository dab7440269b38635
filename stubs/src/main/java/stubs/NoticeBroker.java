/*
 * Stand-in for the approval server's MQTT side: an in-process Moquette broker on 127.0.0.1:1883
 * and the server's own Paho client, which answers client-code requests on C/S/LJXService/0 and
 * publishes notices. A notice is a command id in bits 1-5 of byte 0, then a big-endian int.
 */
package stubs;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

final class NoticeBroker {
    static final int CMD_OFFLINE = 0;
    static final int CMD_REQUEST_CLIENT_CODE = 1;
    static final int CMD_CLIENT_CODE = 2;
    static final int CMD_APPROVAL_REQUEST = 3;
    static final int CMD_APPROVAL_RESULT = 4;
    static final int CMD_REVOKE = 5;

    private final Server broker = new Server();
    private MqttClient service;

    void start(String host, int port, ApprovalStore store) throws Exception {
        Properties props = new Properties();
        props.setProperty("host", host);
        props.setProperty("port", String.valueOf(port));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        broker.startServer(new MemoryConfig(props));

        service = new MqttClient("tcp://" + host + ":" + port, "LJXService", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        service.connect(options);
        // The app asks with byte 0 = 2 (command 1), a length in bytes 1-4, then its user id in text.
        service.subscribe("C/S/LJXService/0", 1, (topic, message) -> {
            byte[] payload = message.getPayload();
            if (payload.length < 5 || ((payload[0] & 62) >>> 1) != CMD_REQUEST_CLIENT_CODE) {
                return;
            }
            int userId = Integer.parseInt(new String(payload, 5, payload.length - 5, StandardCharsets.US_ASCII).trim());
            final int code = store.clientCode(userId);
            // Published from another thread: Paho does not allow publishing inside its callback.
            new Thread(() -> publish("C/A/" + userId + "/0", CMD_CLIENT_CODE, code)).start();
        });
    }

    synchronized void publish(String topic, int cmd, int value) {
        byte[] payload = new byte[5];
        payload[0] = (byte) (cmd << 1);
        payload[1] = (byte) (value >>> 24);
        payload[2] = (byte) (value >>> 16);
        payload[3] = (byte) (value >>> 8);
        payload[4] = (byte) value;
        try {
            service.publish(topic, payload, 1, false);
        } catch (MqttException e) {
            System.err.println("notice to " + topic + " failed: " + e);
        }
    }

    void stop() {
        try {
            service.disconnect();
            service.close();
        } catch (MqttException e) {
            System.err.println("service client: " + e);
        }
        broker.stopServer();
    }
}

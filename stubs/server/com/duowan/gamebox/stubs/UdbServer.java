package com.duowan.gamebox.stubs;

import com.yy.android.udbopensdk.UdbConfig;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the UDB sign-in server: a ServerSocket at UdbConfig's host and port (settings "udb.host",
 * "udb.port"; the host name is mapped to this machine by the hosts file). One request per connection, as the SDK's SocketThread sends it: a plaintext frame with the
 * client's RSA public key, answered by one plaintext frame with the AES key and the two CTR IVs under that
 * key; then one AES/CTR frame each way (frames: 4-byte little-endian length + payload). Payloads are the
 * SDK's big-endian encoding (parser.UdbProtoParser). Accounts come from stubs/data/udb-accounts.txt; an
 * account may be marked for a picture code or a second step (mobile token, hardware token, SMS, security
 * question). Sent SMS codes and issued pictures are kept here, where a test reads them as a user would.
 */
public final class UdbServer {

    private static final int URI_LOGIN = 1, URI_SEND_SMS = 2, URI_GET_PIC = 3;
    private static final int SUCCESS = 0, BAD_REQUEST = 1, UNKNOWN_URI = 2;
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
            "111101111101111", "111101111001111"};

    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<String, Account>();
    /** picture id -> its code */
    private static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<String, String>();
    /** account name -> last SMS code sent */
    private static final Map<String, String> SMS = new ConcurrentHashMap<String, String>();
    /** issued accessToken -> account name */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile String lastCaptcha;
    private static ServerSocket server;

    private UdbServer() {
    }

    private static final class Account {
        String name, password, passport, step, secret;
        long uid;
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        loadAccounts(new File("stubs/data/udb-accounts.txt"));
        server = new ServerSocket();
        try {
            server.bind(new InetSocketAddress(InetAddress.getByName(UdbConfig.INSTANCE.getHost()), UdbConfig.INSTANCE.getPort()), 50);
        } catch (BindException e) {
            server = null;
            throw new IOException(UdbConfig.INSTANCE.getHost() + ":" + UdbConfig.INSTANCE.getPort() + " is taken", e);
        }
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket socket = server.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }, "udb-stub-conn").start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "udb-stub");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The code of the last SMS sent to the account's phone, or null. */
    public static String sentSms(String name) {
        return SMS.get(name);
    }

    /** The code shown on the last picture issued. */
    public static String lastCaptcha() {
        return lastCaptcha;
    }

    private static void loadAccounts(File file) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        try {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\s+");
                Account a = new Account();
                a.name = f[0];
                a.password = f[1];
                a.uid = Long.parseLong(f[2]);
                a.passport = f[3];
                int colon = f[4].indexOf(':');
                a.step = colon < 0 ? f[4] : f[4].substring(0, colon);
                a.secret = colon < 0 ? null : f[4].substring(colon + 1);
                ACCOUNTS.put(a.name, a);
            }
        } finally {
            reader.close();
        }
    }

    private static void serve(Socket socket) {
        try {
            socket.setSoTimeout(15000);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            // key exchange
            byte[] publicKey = readFrame(in, null);
            byte[] secret = new byte[48];
            RANDOM.nextBytes(secret);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
            writeFrame(out, rsa.doFinal(secret), null);
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOfRange(secret, 0, 16), "AES");
            Cipher up = Cipher.getInstance("AES/CTR/NoPadding");
            up.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOfRange(secret, 16, 32)));
            Cipher down = Cipher.getInstance("AES/CTR/NoPadding");
            down.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(Arrays.copyOfRange(secret, 32, 48)));
            // one request, one reply
            writeFrame(out, handle(readFrame(in, up)), down);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static byte[] readFrame(InputStream in, Cipher cipher) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] head = new byte[4];
        data.readFully(head);
        if (cipher != null) {
            head = cipher.update(head);
        }
        int length = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt();
        byte[] body = new byte[length];
        data.readFully(body);
        return cipher != null ? cipher.update(body) : body;
    }

    private static void writeFrame(OutputStream out, byte[] payload, Cipher cipher) throws IOException {
        byte[] frame = ByteBuffer.allocate(4 + payload.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(payload.length).put(payload).array();
        out.write(cipher != null ? cipher.update(frame) : frame);
        out.flush();
    }

    private static byte[] handle(byte[] request) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(request));
        int uri = in.readInt();
        Reply reply = new Reply(uri);
        try {
            switch (uri) {
                case URI_LOGIN:
                    login(in, reply);
                    break;
                case URI_SEND_SMS:
                    sendSms(in, reply);
                    break;
                case URI_GET_PIC:
                    String seq = readString(in);
                    reply.write(seq);
                    String picId = newCaptcha();
                    reply.write(captchaPng(CAPTCHAS.get(picId)));
                    reply.write(picId);
                    break;
                default:
                    return new Reply(uri, UNKNOWN_URI).bytes();
            }
        } catch (IOException e) {
            return new Reply(uri, BAD_REQUEST).bytes();
        }
        return reply.bytes();
    }

    /** The account that user and password (stt 0) or an issued accessToken/ticket (stt 1) name, or null. */
    private static Account signedIn(String user, short stt, String token, byte[] ticket) {
        if (stt == 0) {
            Account a = ACCOUNTS.get(user);
            return a != null && a.password.equals(token) ? a : null;
        }
        String name = TOKENS.get(token != null ? token : ticket == null ? "" : new String(ticket, StandardCharsets.UTF_8));
        Account a = name == null ? null : ACCOUNTS.get(name);
        return a != null && (a.name.equals(user) || String.valueOf(a.uid).equals(user)) ? a : null;
    }

    private static void login(DataInputStream in, Reply reply) throws IOException {
        String user = readString(in);
        short stt = in.readShort();
        String staticToken = readString(in);
        byte[] ticket = readBytes(in);
        short loginType = in.readShort();
        short stra = in.readShort();
        String tokenContext = readString(in);
        String picId = readString(in);
        String valiCode = readString(in);
        String question = readString(in);
        String answer = readString(in);
        Account a = signedIn(user, stt, staticToken, ticket);
        if (a == null) {
            if (stt != 0) {
                loginReply(reply, 5, "登录凭证无效", null, 0, null, null);
            } else if (ACCOUNTS.containsKey(user)) {
                loginReply(reply, 3, "密码错误", null, 0, null, null);
            } else {
                loginReply(reply, 4, "帐号不存在", null, 0, null, null);
            }
            return;
        }
        String step = a.step;
        if ("pic".equals(step)) {
            if (stra != 1 || picId == null) {
                String id = newCaptcha();
                loginReply(reply, 1, "请输入图片验证码", null, 1, id, "请输入图片验证码");
            } else if (!checkCaptcha(picId, valiCode)) {
                loginReply(reply, 10, "验证码错误", null, 1, null, "请刷新图片后重新输入");
            } else {
                loginReply(reply, 0, "登录成功", a, 0, null, null);
            }
            return;
        }
        int wanted = "mobile".equals(step) ? 2 : "hardware".equals(step) ? 4 : "sms".equals(step) ? 8 : "question".equals(step) ? 16 : 0;
        if (wanted == 0) {
            loginReply(reply, 0, "登录成功", a, 0, null, null);
        } else if (loginType == 0 || stra != wanted) {
            String prompt = wanted == 2 ? "请输入手机令牌上的数字" : wanted == 4 ? "请输入硬件令牌上的数字"
                    : wanted == 8 ? "请获取并输入短信验证码" : a.secret.split("=", 2)[0];
            loginReply(reply, 2, "需要二次验证", null, wanted, null, prompt);
        } else {
            boolean ok;
            if (wanted == 8) {
                ok = tokenContext != null && tokenContext.equals(SMS.get(a.name));
            } else if (wanted == 16) {
                ok = a.secret.equals(question + "=" + answer);
            } else {
                ok = a.secret.equals(tokenContext);
            }
            if (ok) {
                loginReply(reply, 0, "登录成功", a, 0, null, null);
            } else {
                int code = wanted == 2 ? 8 : wanted == 4 ? 9 : wanted == 8 ? 12 : 11;
                String msg = wanted == 2 ? "手机令牌错误" : wanted == 4 ? "硬件令牌错误" : wanted == 8 ? "短信验证码错误" : "密保答案错误";
                loginReply(reply, code, msg, null, wanted, null, null);
            }
        }
    }

    private static void loginReply(Reply reply, int code, String info, Account a, int stra, String picId, String next)
            throws IOException {
        reply.out.writeInt(code);
        reply.write(info);
        String token = null;
        if (a != null) {
            token = String.format("%016x%016x", RANDOM.nextLong(), RANDOM.nextLong());
            TOKENS.put(token, a.name);
        }
        reply.write(token);
        reply.write(a == null ? null : a.passport);
        reply.out.writeLong(a == null ? 0 : a.uid);
        reply.out.writeInt(stra);
        reply.write(picId == null ? null : captchaPng(CAPTCHAS.get(picId)));
        reply.write(picId);
        reply.write(next);
    }

    private static void sendSms(DataInputStream in, Reply reply) throws IOException {
        String user = readString(in);
        short stt = in.readShort();
        String token = readString(in);
        Account a = signedIn(user, stt, token, null);
        if (a == null) {
            reply.out.writeInt(3);
            reply.write("请先登录");
        } else if (!"sms".equals(a.step)) {
            reply.out.writeInt(6);
            reply.write("帐号未绑定手机");
        } else {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            SMS.put(a.name, code);
            reply.out.writeInt(0);
            reply.write("验证码已发送到 " + a.secret.substring(0, 3) + "****" + a.secret.substring(a.secret.length() - 4));
        }
    }

    private static String newCaptcha() {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        String id = Long.toHexString(RANDOM.nextLong());
        CAPTCHAS.put(id, code);
        lastCaptcha = code;
        return id;
    }

    /** A picture code is good once. */
    private static boolean checkCaptcha(String picId, String code) {
        String expected = CAPTCHAS.remove(picId);
        return expected != null && expected.equals(code);
    }

    /** The code's digits drawn in a 3x5 pixel font, 6 times enlarged, dark on light, as PNG. */
    private static byte[] captchaPng(String code) throws IOException {
        int scale = 6;
        BufferedImage image = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xF0F0E0);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            for (int bit = 0; bit < 15; bit++) {
                if (glyph.charAt(bit) == '1') {
                    int x0 = (i * 4 + 1 + bit % 3) * scale, y0 = (1 + bit / 3) * scale;
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            image.setRGB(x0 + dx, y0 + dy, 0x203060);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = readBytes(in);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    /** A reply payload: uri, transport result, then the fields. */
    private static final class Reply {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(buffer);

        Reply(int uri) throws IOException {
            this(uri, SUCCESS);
        }

        Reply(int uri, int result) throws IOException {
            out.writeInt(uri);
            out.writeInt(result);
        }

        void write(String s) throws IOException {
            write(s == null ? null : s.getBytes(StandardCharsets.UTF_8));
        }

        void write(byte[] bytes) throws IOException {
            if (bytes == null) {
                out.writeInt(-1);
            } else {
                out.writeInt(bytes.length);
                out.write(bytes);
            }
        }

        byte[] bytes() {
            return buffer.toByteArray();
        }
    }
}

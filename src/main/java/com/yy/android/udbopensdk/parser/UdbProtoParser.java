/*
 * Turns request fields into bytes and reply bytes into result objects. A reply goes through
 * parseAck, then parseData, then one of the parseXxxAck methods. parseAck splits the 8-byte header
 * from the body, parseData checks the uri and wraps the body in a UdbProto, and the specific
 * parser reads fields in the fixed order the server sends them. Every read advances one shared
 * DataInputStream, so each field must be read even when it is not kept.
 */
package com.yy.android.udbopensdk.parser;

import com.yy.android.udbopensdk.entity.GetPicCodeAck;
import com.yy.android.udbopensdk.entity.LoginAck;
import com.yy.android.udbopensdk.entity.SendSmsCodeAck;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * UDB 报文的编码与解码（大端）。
 * 请求：int uri，然后是各字段；应答：int uri，int 结果（TransMsgAck.Result 的序号），然后是各字段。
 * 字段：short/int/long 定长；字符串为 int 长度 + UTF-8 字节，byte[] 为 int 长度 + 字节，
 * String[] 为 int 个数 + 各字符串；null 一律写长度 -1。
 */
public class UdbProtoParser {

    public static final int URI_LOGIN = 1;
    public static final int URI_SEND_SMS = 2;
    public static final int URI_GET_PIC = 3;
    public static final int URI_EXCHANGE_OTP = 4;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** 应答的传输层结果，以及其中的报文 */
    public static class TransMsgAck {

        /**
         * parseAck maps the header's int to these constants by ordinal, so their order must not
         * change; for example, 2 means UNKNOWN_URI.
         */
        public enum Result {
            SUCCESS, BAD_REQUEST, UNKNOWN_URI, SERVER_ERROR
        }

        public Result result;
        public int uri;
        /**
         * The reply bytes that follow the 8-byte header.
         */
        byte[] body;
    }

    /** 一条应答报文，按字段顺序读取 */
    public static class UdbProto {
        /**
         * The position in the body advances with every read, so a UdbProto can be parsed only
         * once.
         */
        final DataInputStream in;

        UdbProto(byte[] body) {
            in = new DataInputStream(new ByteArrayInputStream(body));
        }

        String readString() throws IOException {
            byte[] bytes = readBytes();
            return bytes == null ? null : new String(bytes, UTF8);
        }

        byte[] readBytes() throws IOException {
            int length = in.readInt();
            // A negative length, which is the null marker, reads back as null and consumes no
            // further bytes.
            if (length < 0) {
                return null;
            }
            byte[] bytes = new byte[length];
            // readFully throws EOFException when the body is shorter than the length says, and the
            // parse methods turn that into a null result.
            in.readFully(bytes);
            return bytes;
        }
    }

    /** 编码一条请求 */
    public static byte[] encode(int uri, Object... fields) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(uri);
            for (Object field : fields) {
                // A null field of any type is written as int -1, the same marker used for null
                // strings and arrays.
                if (field == null) {
                    out.writeInt(-1);
                } else if (field instanceof Short) {
                    out.writeShort((Short) field);
                } else if (field instanceof Integer) {
                    out.writeInt((Integer) field);
                } else if (field instanceof Long) {
                    out.writeLong((Long) field);
                } else if (field instanceof String) {
                    writeBytes(out, ((String) field).getBytes(UTF8));
                } else if (field instanceof byte[]) {
                    writeBytes(out, (byte[]) field);
                } else {
                    String[] strings = (String[]) field;
                    out.writeInt(strings.length);
                    for (String s : strings) {
                        // Null elements are written as length -1, like a null string.
                        writeBytes(out, s == null ? null : s.getBytes(UTF8));
                    }
                }
            }
        } catch (IOException e) {
            // A ByteArrayOutputStream target does not throw IOException, so the checked exception
            // is only rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        if (bytes == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(bytes.length);
            out.write(bytes);
        }
    }

    /** 读应答头；数据为空或不完整时返回 null */
    public static TransMsgAck parseAck(byte[] data) {
        // Eight bytes is the minimum, 4 for the uri and 4 for the result index; exactly 8 bytes
        // gives an empty body.
        if (data == null || data.length < 8) {
            return null;
        }
        ByteBuffer head = ByteBuffer.wrap(data);
        int uri = head.getInt();
        int result = head.getInt();
        // An index outside 0..3 rejects the whole reply rather than mapping it to some result.
        if (result < 0 || result >= TransMsgAck.Result.values().length) {
            return null;
        }
        TransMsgAck ack = new TransMsgAck();
        ack.uri = uri;
        ack.result = TransMsgAck.Result.values()[result];
        // The body is copied, so later changes to data do not affect the ack.
        ack.body = Arrays.copyOfRange(data, 8, data.length);
        return ack;
    }

    /** 取出应答报文；不是所等的 uri 时返回 null */
    public static UdbProto parseData(TransMsgAck ack, int uri) {
        // A reply for a different uri yields null, so callers must check the result before parsing
        // fields.
        return ack.uri == uri ? new UdbProto(ack.body) : null;
    }

    public static LoginAck parseLoginAck(UdbProto proto) {
        try {
            LoginAck ack = new LoginAck();
            ack.resCode = proto.in.readInt();
            ack.resCodeInfo = proto.readString();
            // accessToken, passport and yyUid are always read to keep the stream aligned, but
            // loginData is built only when accessToken is not null.
            String accessToken = proto.readString();
            String passport = proto.readString();
            long yyUid = proto.in.readLong();
            if (accessToken != null) {
                ack.loginData = new LoginAck.LoginDataAck();
                ack.loginData.accessToken = accessToken;
                ack.loginData.passport = passport;
                ack.loginData.yyUid = yyUid;
            }
            ack.dynamicStra = proto.in.readInt();
            byte[] picCode = proto.readBytes();
            String picId = proto.readString();
            // In the same way, the picture pair becomes nextNeedPicCode only when picture bytes
            // are present; a picId on its own is dropped.
            if (picCode != null) {
                ack.nextNeedPicCode = new LoginAck.NextNeedPicCode();
                ack.nextNeedPicCode.picCode = picCode;
                ack.nextNeedPicCode.picId = picId;
            }
            ack.nextNeedContext = proto.readString();
            return ack;
        } catch (IOException e) {
            return null;
        }
    }

    public static SendSmsCodeAck parseSendSmsAck(UdbProto proto) {
        try {
            SendSmsCodeAck ack = new SendSmsCodeAck();
            ack.resCode = proto.in.readInt();
            ack.resCodeInfo = proto.readString();
            return ack;
        } catch (IOException e) {
            return null;
        }
    }

    public static GetPicCodeAck parseGetPicAck(UdbProto proto) {
        try {
            GetPicCodeAck ack = new GetPicCodeAck();
            // Fields are read as sequence, image bytes, then id; imgByte is null when the server
            // writes length -1.
            ack.strSeq = proto.readString();
            ack.imgByte = proto.readBytes();
            ack.strInternalId = proto.readString();
            return ack;
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Runs one request over an already-connected socket as a Runnable. It sends a key-exchange
 * request, reads the framed reply and hands its payload to ConnectorUtils to get a cipher, then
 * sends the ISocketParams request encrypted and reads and decrypts the reply. Every message is a
 * 4-byte little-endian length followed by the payload; repBuf and repIndex collect one incoming
 * frame at a time and are reset between the two phases. Each phase polls available() for up to
 * MAX_INTERVAL, while a blocked read can still time out after TIME_OUT. Results reach
 * ISocketCallBack through a main-looper Handler, and run always removes the connection from
 * SocketConnect when it ends.
 */
package com.yy.android.udbopensdk.connect;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser.TransMsgAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser.UdbProto;
import com.yy.android.udbopensdk.utils.EncryptCipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 与 UDB后台的 Socket交互工作线程；
 */
public class SocketThread implements Runnable {

    /**
     * Supplies the second request's bytes and the three parse steps used by handleResult, and is
     * the key under which SocketConnect tracks this connection.
     */
    ISocketParams socketParams;
    private Socket socket;
    /**
     * Length of each polling window, measured from the start of that phase; once it is exceeded,
     * the phase stops waiting for bytes.
     */
    private static final long MAX_INTERVAL = 8000; // milliseconds.


    private static final String TAG = "SocketThread";
    /**
     * Socket read timeout; a read inside readStream that blocks longer than this throws
     * SocketTimeoutException, which run reports through onError.
     */
    private static final int TIME_OUT = 15000; // milliseconds.
    /**
     * Every frame starts with this many bytes, holding the payload length in little-endian order.
     */
    private static final int HEAD_SIZE_LEN = 4;

    private static final int EACH_READ_SIZE = 1024;
    /**
     * Static and raised by resizeBuffer, so a grown size carries over to later SocketThread
     * instances and to the buffer reset between phases.
     */
    private static int MAX_BUFFER = 2048;

    private ConnectorUtils connector;

    /**
     * Holds the current incoming frame, header included; repIndex counts the valid bytes in it.
     */
    private byte[] repBuf = new byte[MAX_BUFFER];
    private int repIndex = 0; // 目前收到多少个byte


    private Handler handler;
    /**
     * Set only when the key exchange succeeds; until then encrypt and decrypt pass data through
     * unchanged.
     */
    private ConnectorUtils.ExchangeKeyResult exchangeKeyResult;
    private ISocketCallBack iSocketCallBack;


    public SocketThread(Socket socket, ISocketParams socketParams, ISocketCallBack iSocketCallBack) {
        this.socket = socket;
        this.socketParams = socketParams;
        this.iSocketCallBack = iSocketCallBack;
        connector = new ConnectorUtils();
        // Bound to the main looper, so every callback runs on the Android main thread rather than
        // on this worker.
        handler = new Handler(Looper.getMainLooper());

    }

    @Override
    public void run() {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {

            // 构建IO
            socket.setSoTimeout(TIME_OUT);
            socket.setTcpNoDelay(true);

            // The socket must already be connected; otherwise getOutputStream throws and run ends
            // with onError("IOException:...").
            outputStream = socket.getOutputStream();
            byte[] sendData = connector.getExchangeKeyReq();


            // The key-exchange request goes out unencrypted, framed only with its length.
            sendData = getWriteData(sendData);
            LogUtil.i(TAG, " sendData length = %s" ,sendData.length );

            outputStream.write(sendData);
            outputStream.flush();


            long time = System.currentTimeMillis();
            // 读取服务器响应,直到读完
            boolean readCompleted = false;
            // Polls available() instead of blocking, so no read starts until bytes have arrived;
            // once readStream starts, it may block on later chunks for up to TIME_OUT.
            while (true) {
                int repStreamLen;
                inputStream = socket.getInputStream();
                repStreamLen = inputStream.available();
                if (repStreamLen > 0) {
                    LogUtil.i(TAG,  " ipStream size = %s" ,repStreamLen);

                    // A false result means the stream ended before a complete frame; the loop then
                    // keeps polling until the window closes.
                    if (readStream(inputStream,false)) {
                        readCompleted = true;
                        break;
                    }
                }

                if (readCompleted || System.currentTimeMillis() - time > MAX_INTERVAL) {
                    break;
                }
            }

            // When nothing arrives in time, or the exchange yields null, run posts an
            // onError(String) callback.
            if (repBuf != null && repIndex > 0) {
                // Only repIndex > 0 is checked, so the frame may be incomplete here; the payload
                // is whatever follows the 4-byte header.
                byte[] data = getProtoData();
                exchangeKeyResult = connector.doExchangeKey(data);

                if(exchangeKeyResult != null){
                    // Starts a fresh frame buffer so the reply to the second request is parsed
                    // from offset 0; its size is the possibly enlarged MAX_BUFFER.
                    repIndex = 0;
                    repBuf = null;
                    repBuf = new byte[MAX_BUFFER];
                    LogUtil.i(TAG, "parser result != null");
                    byte[] bytes = socketParams.getReqByteData();
                    byte[] reqData = getWriteData(bytes);

                    LogUtil.i(TAG, " sendDataRequest length = %s ", reqData.length);
                    outputStream = socket.getOutputStream();

                    // Encryption covers the whole framed array, length header included.
                    reqData = encrypt(reqData);
                    outputStream.write(reqData);
                    outputStream.flush();

                    long time2 = System.currentTimeMillis();
                    readCompleted = false;
                    int repStreamLen;
                    while (true) {
                        inputStream = socket.getInputStream();
                        repStreamLen = inputStream.available();
                        if (repStreamLen > 0) {
                            LogUtil.i(TAG,  " repStreamLen size = %s" ,repStreamLen);
                            // Passing true decrypts each chunk in place before doReadAck reads the
                            // length, so the reply header is expected to be encrypted as well.
                            if (readStream(inputStream,true)) {
                                readCompleted = true;
                                break;
                            }
                        }

                        if (readCompleted || System.currentTimeMillis() - time2 > MAX_INTERVAL) {
                            LogUtil.i(TAG, " connect too long ,no data back " );
                            break;
                        }

                    }

                    // 返回结果
                    handleResult();
                } else {
                    transMsgFail(iSocketCallBack, "Exchange key failed");
                }
            } else {
                transMsgFail(iSocketCallBack, "No data back");
            }
            // Reached after either callback path but not after an exception.
            repIndex = 0;
            repBuf = null;
            LogUtil.i(TAG, " finish  run ");
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            transMsgFail(iSocketCallBack, "SocketTimeoutException:" + e.getMessage());
            LogUtil.i(TAG, " SocketTimeoutException :" + e.getMessage());

        } catch (IOException e) {
            e.printStackTrace();
            transMsgFail(iSocketCallBack, "IOException:" + e.getMessage());
            LogUtil.i(TAG, " IOException :" + e.getMessage());

        } catch (Exception e) {
            transMsgFail(iSocketCallBack, "Exception:" + e.getMessage());
            e.printStackTrace();
            LogUtil.i(TAG, " IOException :" + e.getMessage());


        } finally {
            // Runs on every exit path, exceptions included, so SocketConnect no longer tracks
            // these params once run returns.
            SocketConnect.INSTANCE.removeConnect(socketParams);

            try {
                // Closing a stream obtained from a Socket also closes the socket itself.
                if (outputStream != null) {
                    outputStream.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    }


    private void handleResult() {

        // Takes the second reply's payload from repBuf, skipping the 4-byte header; socketParams
        // then turns it into an ack, a proto and finally an IUdbResult.
        byte[] data = getProtoData();
        TransMsgAck transMsgAck = socketParams.parseResultAck(data);
        // A null ack gives onError(). A non-success result gives onFail(result). A null rspProto
        // gives onError(String).
        if (transMsgAck == null) {
            // 发送 失败回调
            transMsgError(iSocketCallBack);
            return;
        }

        if (transMsgAck.result != TransMsgAck.Result.SUCCESS) {
            transMsgFail(iSocketCallBack, transMsgAck.result);

        } else {
            UdbProto rspProto = this.socketParams.parseResultData(transMsgAck);
            if (rspProto != null) {

                IUdbResult result = this.socketParams.transResultData(rspProto);
                // 发送结果
                if (result != null) {
                    transMsgSuc(iSocketCallBack, result);
                } else {
                    transMsgFail(iSocketCallBack, "Parse Error ");
                }
            } else {
                transMsgFail(iSocketCallBack, "Parse Error ");
            }
        }
    }

    private void transMsgSuc(final ISocketCallBack iSocketCallBack, final IUdbResult reqData) {
        LogUtil.i(TAG, " reqData length ,== null %s  ", reqData == null );
        LogUtil.i(TAG, " ISocketCallBack  ,== null %s  ", iSocketCallBack == null);
        // The timestamp is taken on the worker thread before posting, so it marks when the result
        // was ready, not when onSuc runs.
        final long nTime = System.currentTimeMillis();
        if (iSocketCallBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iSocketCallBack.onSuc(nTime, reqData);
                }
            });

        }
    }

    private void transMsgError(final ISocketCallBack iSocketCallBack) {
        if (iSocketCallBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iSocketCallBack.onError();
                }
            });
        }
    }

    private void transMsgFail(final ISocketCallBack iSocketCallBack, final TransMsgAck.Result result) {
        if (iSocketCallBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iSocketCallBack.onFail(result);
                }
            });
        }
    }


    /**
     * Delivers string-described failures through onError(String), whereas the Result overload
     * above uses onFail.
     */
    private void transMsgFail(final ISocketCallBack iSocketCallBack, final String errorMessage) {
        if (iSocketCallBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iSocketCallBack.onError(errorMessage);
                }
            });
        }
    }

    private byte[] getProtoData(){
        byte[] protoData = null;
        // Returns null when fewer than 4 bytes were received; for example, repIndex 304 gives a
        // 300-byte array copied from offset 4.
        if(repIndex - HEAD_SIZE_LEN < 0){
            return protoData;
        }
        protoData = new byte[repIndex-HEAD_SIZE_LEN];
        System.arraycopy(repBuf, HEAD_SIZE_LEN, protoData , 0, repIndex-HEAD_SIZE_LEN);
        return protoData;
    }

    /**
     * Appends one chunk and reports whether the frame is complete, which needs repIndex to equal
     * the header length plus 4 exactly; a header of 300 completes at repIndex 304.
     */
    private boolean doReadAck(byte[] buffer, int length) throws IOException {
        // 把读到的buffer内容写到缓冲区
        resizeBuffer(repIndex + length);
        System.arraycopy(buffer, 0, repBuf, repIndex, length);
        repIndex += length;
        // 从头4个字节看接下来有多少字节;


        int protoLen = getLittleEndianInt(repBuf, 0);
        LogUtil.i(TAG, "  head length = %s , Index = %s", protoLen, repIndex);

        // Grows repBuf toward the announced length so later chunks fit; resizeBuffer also runs
        // before each copy, so the copy above never overruns.
        resizeBuffer(Math.max(protoLen, length));
        return repIndex == protoLen + HEAD_SIZE_LEN;
    }

    private void resizeBuffer(int expectSize) throws IOException {
        boolean isOverFlow = expectSize > repBuf.length;
        if (isOverFlow) {
            // A frame needing more than 2 MiB (2,097,152 bytes) aborts the read with an
            // IOException, which run reports through onError.
            if (expectSize > 2 * 1024 * 1024) {
                LogUtil.i(TAG, "Expect " + expectSize + " bytes buffer size. maybe OOM. give up");
                throw new IOException("too large buffer size");
            }

            // Rounds up to the next multiple of 1024 strictly above expectSize: 2500 gives (2 + 1)
            // * 1024 = 3072, and exactly 3072 gives 4096.
            int newSize = (expectSize / EACH_READ_SIZE + 1) * EACH_READ_SIZE;
            byte[] newBuf = new byte[newSize];
            // Only the first repIndex bytes are copied; the rest of the new buffer starts zeroed.
            System.arraycopy(repBuf, 0, newBuf, 0, repIndex);
            repBuf = newBuf;
            MAX_BUFFER = newSize;
        }
    }


    public boolean readStream(InputStream inputStream,boolean isAes) throws IOException {
        int bytesRead;
        // Each read takes at most 1024 bytes; the loop returns true as soon as doReadAck reports a
        // full frame, or false at end of stream.
        byte[] buffer = new byte[EACH_READ_SIZE];
        ByteArrayOutputStream ipStream = new ByteArrayOutputStream();
        // 读取服务器响应,直到读完
        while ((bytesRead = inputStream.read(buffer)) != -1) {


            LogUtil.i(TAG, " readStream ");
            ipStream.write(buffer, 0, bytesRead); // 写入输出流

            // Decryption happens in place and per chunk, before the bytes are appended to repBuf.
            if(isAes)  decrypt(buffer,0,bytesRead);
            boolean readCompleted = doReadAck(buffer, bytesRead);
            if (!readCompleted) {
                ipStream.write(buffer, 0, bytesRead); // 写入输出流

            } else {
                return true;
            }
        }

        LogUtil.i(TAG, " before return ");
        return false;
    }


    // 请求数据前面加上 总长度 length = data + 4;
    private byte[] getWriteData(byte[] data) {
        // The header carries data.length alone, not counting its own 4 bytes, while the returned
        // array is data.length + 4 long; a 300-byte payload yields header bytes 2C 01 00 00
        // followed by the payload.
        int length = data.length;
        LogUtil.i(TAG, " getWriteData length = %s ", length);

        //  Udb 服务器 是小端LittleEndianInt 的所以每次调用需要 本地转换下

        ByteBuffer lenBuffer = ByteBuffer.allocate(HEAD_SIZE_LEN);
        lenBuffer.order(ByteOrder.LITTLE_ENDIAN);
        lenBuffer.putInt(length);//往缓冲区存放一个整型数
        ((Buffer) lenBuffer).flip();

        byte[] sendData = new byte[data.length + HEAD_SIZE_LEN];
        System.arraycopy(lenBuffer.array(), 0, sendData, 0, HEAD_SIZE_LEN);

        System.arraycopy(data, 0, sendData, HEAD_SIZE_LEN, data.length);

        return sendData;
    }


    /**
     * Each byte is shifted into place and masked so a negative byte does not sign-extend into
     * higher bits; bytes 2C 01 00 00 give 0x12C = 300, and FF 00 00 00 gives 255.
     */
    public static int getLittleEndianInt(byte[] bytes, int offset) {
        return ((bytes[offset + 0] << 0) & 0xff)
                | ((bytes[offset + 1] << 8) & 0xff00)
                | ((bytes[offset + 2] << 16) & 0xff0000)
                | ((bytes[offset + 3] << 24) & 0xff000000);
    }

    /**
     * Returns the cipher's output when a key exchange produced a cipher, otherwise the input
     * unchanged, so callers must use the returned array.
     */
    protected byte[] encrypt(byte[] subBuffer) {
        if (exchangeKeyResult != null) {
            EncryptCipher cipher = exchangeKeyResult.cipher;
            if (cipher != null) {
                LogUtil.i(TAG, " encrypt  begin ");
                subBuffer = cipher.encrypt(subBuffer);
            }
        }

        return subBuffer;
    }

    /**
     * Transforms buffer in place, and does nothing when there is no cipher.
     */
    protected void decrypt(byte[] buffer, int offset, int length) {
        if (exchangeKeyResult != null) {
            EncryptCipher cipher = exchangeKeyResult.cipher;
            if (cipher != null) {
                cipher.decrypt(buffer, offset, length);
            }
        }
    }
}

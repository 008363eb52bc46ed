/*
 * Singleton that runs the client side of the account login flows: each operation builds a request
 * (password, ticket or token login, dynamic-code login, OTP exchange, SMS send, picture-code
 * refresh), sends it through SocketConnect, and relays the asynchronous reply to the caller's
 * OnResultListener. Most operations also report elapsed time to HiidoHelper. init(Context) must
 * run before anything else, because it creates accountData, clientCenter and the database helper
 * that the other methods use. accountMemory keeps the shared login state: it replaces accountData
 * after replies, caches yyUid per account name and persists successful logins. The other-app
 * account list fetched by getOtherLoginList feeds the password lookup in staticLogin and the token
 * lookup in fastLogin. Every method that sends through SocketConnect first calls checkNetWorkFail.
 */
package com.yy.android.udbopensdk;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IAccountBackListener;
import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.callback.ITransferAccountBack;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.client.ClientCenter;
import com.yy.android.udbopensdk.connect.SocketConnect;
import com.yy.android.udbopensdk.connect.request.ExchangeOtpcodeReq;
import com.yy.android.udbopensdk.connect.request.UdbGetPicReq;
import com.yy.android.udbopensdk.connect.request.UdbLoginReq;
import com.yy.android.udbopensdk.connect.request.UdbSendSmsReq;
import com.yy.android.udbopensdk.db.DbUtils;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.DynamicToken;
import com.yy.android.udbopensdk.entity.GetPicCodeAck;
import com.yy.android.udbopensdk.entity.LoginAck;
import com.yy.android.udbopensdk.entity.TransferAccount;
import com.yy.android.udbopensdk.log.LogUtil;
import com.yy.android.udbopensdk.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UDB Open SDK 对外提供能力
 *
 */
public enum OpenUdbSdk {
    // 单例模式
    INSTANCE;

    private final static String TAG = "OpenUdbSdk";
    /**
     * Null until init(Context) runs; getContext simply returns it.
     */
    private Context context;
    /**
     * The current login state. It is created empty by init and replaced wholesale by
     * accountMemory. staticVerification, sendSMS and dynamicLogin take their credentials from it,
     * so those calls need a stored login first.
     */
    private AccountData accountData;
    // 客户端连接中心
    private ClientCenter clientCenter;
    // 其他渠道登录过的账户
    List<AccountData> otherAppAccountList = new ArrayList<>();

    // 防止多次发短信code
    long preSendSmsMills;

    // 帐号名到yyUid的内存缓存
    private Map<String, Long> uidMap = new HashMap<>();

    /**
     * sdk初始化
     *
     * @param context
     */
    public void init(Context context) {
        // The database is initialised before the rest of the setup, because later calls such as
        // staticLogin's name lookup and accountMemory's insert go through DbUtils.
        this.context = context;
        DbUtils.init(context);
        // Calling init again discards the in-memory login by installing a fresh AccountData. The
        // uidMap cache is not cleared by this.
        accountData = new AccountData();
        init();
        HiidoHelper.INSTANCE.init(context);
    }

    /**
     * 初始化客户端连接中心
     */
    private void init() {
        // getOtherLoginList reaches this through getAccountList, so it dereferences null if init
        // has not run.
        clientCenter = new ClientCenter(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * 静态密码方式登录
     *
     * @param accountName     帐号名称
     * @param staticPassword  静态密码
     * @param onResultListner 登录结果返回
     */
    public void staticLogin(final String accountName, String staticPassword, final OnResultListener onResultListner) {
        // Passes null jump arrays, so the request keeps the default jump fields of UdbLoginReq.
        staticLogin(accountName, staticPassword, null, null, onResultListner);
    }

    /**
     * 静态密码方式登录
     *
     * @param accountName     帐号名称
     * @param staticPassword  静态密码
     * @param jumpAppids      跳转appId
     * @param jumpSections    跳转sessionId
     * @param onResultListner 登录结果返回
     */
    public void staticLogin(final String accountName, String staticPassword, final String[] jumpAppids, final String[] jumpSections, final OnResultListener onResultListner) {

        // checkNetWorkFail already delivers onFail to the listener, so returning here gives the
        // caller exactly one callback and sends no request.
        if (checkNetWorkFail(onResultListner)) {
            return;
        }

        final UdbLoginReq loginReq = new UdbLoginReq();
        loginReq.setUser(accountName);
        // Stt 0 pairs with a plain password in setStaticToken. Elsewhere Stt 1 is used with an
        // access token or an encoded ticket.
        loginReq.setStt((short) 0);     //0-1
        loginReq.setStaticToken(staticPassword);
        loginReq.setLoginType((short) 0);       //0-1
        loginReq.setDynamicToken(null);
        // Jump fields are only overwritten when the caller supplies them; null leaves the request
        // defaults untouched.
        if (jumpAppids != null) {
            loginReq.setJumpAppids(jumpAppids);
        }
        if (jumpSections != null) {
            loginReq.setJumpSession(jumpSections);
        }

        // Start time of the round trip; both callbacks subtract it to report elapsed milliseconds
        // to HiidoHelper.
        final Long start = System.currentTimeMillis();

        SocketConnect.INSTANCE.connect(loginReq, new ISocketCallBack() {

            @Override
            public void onResult(IUdbResult result, Object obj) {

                // The statistic is reported even when no listener was given, but the login state
                // below is only recorded when a listener exists.
                HiidoHelper.INSTANCE.StaticLoginSuccess(result, System.currentTimeMillis() - start, "NOPICSTATICLOGIN");

                if (onResultListner != null) {

                    // accountMemory runs before the listener, so code inside onResult already sees
                    // the new state through getAccount and isLogin.
                    accountMemory(result, obj);

                    onResultListner.onResult(result);

                }

            }

            @Override
            public void onFail(String msg) {

                // Failures carry no result object, so null is reported with the "EXCEPTION"
                // category and the failure message.
                HiidoHelper.INSTANCE.StaticLoginFailure(null, System.currentTimeMillis() - start, "EXCEPTION", msg, "NOPICSTATICLOGIN");
                if (onResultListner != null) {
                    onResultListner.onFail(msg);
                }

            }
        });
    }

    /**
     * Token设置能力
     */
    public void ExchangeOtpcodeByAccessToken(long yyUid, String yyUidToken, String[] jumAppids, String[] srcSessionIds, final OnResultListener onResultListner) {

        if (checkNetWorkFail(onResultListner)) {
            return;
        }

        final ExchangeOtpcodeReq req = new ExchangeOtpcodeReq();
        // Unlike the login methods, this exchange neither records the reply through accountMemory
        // nor reports to HiidoHelper, so the stored login state is unchanged by it.
        req.setAccessToken(yyUidToken);
        // The context field is the current time in milliseconds as a decimal string, for example
        // "1700000000000".
        req.setContext("" + System.currentTimeMillis());
        req.setuYyuid(yyUid);
        if (jumAppids != null) {
            req.setJumpAppids(jumAppids);
        }
        if (srcSessionIds != null) {
            req.setJumpSession(srcSessionIds);
        }

        SocketConnect.INSTANCE.connect(req, new ISocketCallBack() {


            @Override
            public void onResult(IUdbResult result, Object obj) {
                if (onResultListner != null) {
                    onResultListner.onResult(result);
                }

            }

            @Override
            public void onFail(String msg) {
                if (onResultListner != null) {
                    onResultListner.onFail(msg);
                }
            }
        });
    }


    /**
     * 静态密码方式登录
     *
     * @param accountName     帐号名称
     * @param staticTicket    静态密码 ticket
     * @param onResultListner 登录结果返回
     */
    public void staticLoginByticket(final String accountName, String staticTicket, final String[] jumAppids, final String[] srcSessionIds, final OnResultListener onResultListner) {

        if (checkNetWorkFail(onResultListner)) {
            return;
        }

        final UdbLoginReq loginReq = new UdbLoginReq();
        loginReq.setUser(accountName);
        loginReq.setStt((short) 1);     //0-1
        // The String ticket is turned into bytes with the platform default charset and passed
        // through toEncodeTicket before sending. staticTicket must therefore be non-null.
        loginReq.setStaticTicket(OpenUdbSdk.INSTANCE.toEncodeTicket(staticTicket.getBytes()));
        loginReq.setLoginType((short) 0);       //0-1
        loginReq.setDynamicToken(null);
        if (jumAppids != null) {
            loginReq.setJumpAppids(jumAppids);
        }
        if (srcSessionIds != null) {
            loginReq.setJumpSession(srcSessionIds);
        }
        final Long start = System.currentTimeMillis();

        SocketConnect.INSTANCE.connect(loginReq, new ISocketCallBack() {

            @Override
            public void onResult(IUdbResult result, Object obj) {

                HiidoHelper.INSTANCE.StaticLoginSuccess(result, System.currentTimeMillis() - start, "NOPICSTATICLOGIN");

                if (onResultListner != null) {

                    accountMemory(result, obj);

                    onResultListner.onResult(result);

                }

            }

            @Override
            public void onFail(String msg) {

                HiidoHelper.INSTANCE.StaticLoginFailure(null, System.currentTimeMillis() - start, "EXCEPTION", msg, "NOPICSTATICLOGIN");
                if (onResultListner != null) {
                    onResultListner.onFail(msg);
                }

            }
        });
    }

    /**
     * 静态密码方式登录
     *
     * @param accountName     帐号名称
     * @param staticTicket    静态密码 ticket
     * @param onResultListner 登录结果返回
     */
    public void staticLoginByticket(final String accountName, byte[] staticTicket, final String[] jumAppids, final String[] srcSessionIds, final OnResultListener onResultListner) {

        if (checkNetWorkFail(onResultListner)) {
            return;
        }

        final UdbLoginReq loginReq = new UdbLoginReq();
        loginReq.setUser(accountName);
        loginReq.setStt((short) 1);     //0-1
        // Unlike the String overload, these bytes are placed in the request without going through
        // toEncodeTicket.
        loginReq.setStaticTicket(staticTicket);
        loginReq.setLoginType((short) 0);       //0-1
        loginReq.setDynamicToken(null);
        if (jumAppids != null) {
            loginReq.setJumpAppids(jumAppids);
        }
        if (srcSessionIds != null) {
            loginReq.setJumpSession(srcSessionIds);
        }

        final Long start = System.currentTimeMillis();

        SocketConnect.INSTANCE.connect(loginReq, new ISocketCallBack() {

            @Override
            public void onResult(IUdbResult result, Object obj) {

                HiidoHelper.INSTANCE.StaticLoginSuccess(result, System.currentTimeMillis() - start, "NOPICSTATICLOGIN");

                if (onResultListner != null) {

                    accountMemory(result, obj);

                    onResultListner.onResult(result);

                }

            }

            @Override
            public void onFail(String msg) {

                HiidoHelper.INSTANCE.StaticLoginFailure(null, System.currentTimeMillis() - start, "EXCEPTION", msg, "NOPICSTATICLOGIN");
                if (onResultListner != null) {
                    onResultListner.onFail(msg);
                }

            }
        });
    }

    /**
     * 实现首登和再登的静态密码登录方式,用户输入账号和静态密码进行静态密码方式登录
     *
     * @param accountName     帐号名称
     * @param onResultListner 登录结果返回
     */
    public void staticLogin(String accountName, OnResultListener onResultListner) {

        // The network check runs before the account lookup, so with no network an unknown account
        // still gets the network failure message.
        if (checkNetWorkFail(onResultListner)) {
            return;
        }

        String staticPassword = "";
        boolean suc = false;
        // The password is looked up in the other-app list first and then in the local database;
        // the first match wins. An account present in both uses the other-app password.
        if (otherAppAccountList != null) {
            for (AccountData wa : otherAppAccountList) {
                if (wa != null && wa.getAccount().equals(accountName)) {
                    staticPassword = wa.getPwd();
                    suc = true;
                    break;
                }
            }
        }

        if (!suc) {
            AccountData ad = DbUtils.getAccountDataByName(accountName);
            if (ad != null) {
                staticPassword = ad.getPwd();
                suc = true;
            }
        }

        // When the name is found, this delegates to the password overload, which repeats the
        // network check before sending.
        if (suc) {
            staticLogin(accountName, staticPassword, onResultListner);
        } else {
            // An unknown name fails locally with "accountName not exist" and sends no request.
            if (onResultListner != null) {
                onResultListner.onFail("accountName not exist");
            }
            return;
        }
    }

    /**
     * 实现首登和再登的静态密码登录方式,用户输入账号和静态密码进行静态密码方式登录
     *
     * @param accountName     帐号名称
     * @param jumAppids       跳转appId
     * @param srcSessionIds   被跳转client的resSessionId
     * @param onResultListner 登录结果返回
     */
    public void staticLogin(String accountName, String[] jumAppids, String[] srcSessionIds, OnResultListener onResultListner) {

        if (checkNetWorkFail(onResultListner)) {
            return;
        }

        // Same lookup order as the two-argument version: other-app list, then local database, with
        // the first match used.
        String staticPassword = "";
        boolean suc = false;
        if (otherAppAccountList != null) {
            for (AccountData wa : otherAppAccountList) {
                if (wa != null && wa.getAccount().equals(accountName)) {
                    staticPassword = wa.getPwd();
                    suc = true;
                    break;
                }
            }
        }

        if (!suc) {
            AccountData ad = DbUtils.getAccountDataByName(accountName);
            if (ad != null) {
                staticPassword = ad.getPwd();
                suc = true;
            }
        }

        if (suc) {
            staticLogin(accountName, staticPassword, jumAppids, srcSessionIds, onResultListner);
        } else {
            if (onResultListner != null) {
                onResultListner.onFail("accountName not exist");
            }
            return;
        }
    }

    /**
     * 首次唤起动态口令验证接口
     */
    public void staticVerification(int dynamicStg, DynamicToken dynamicToken, OnResultListener onResultListner) {
        staticVerification(dynamicStg, null, null, dynamicToken, onResultListner);
    }

    /**
     * 首次唤起动态口令验证接口
     */
    public void staticVerification(int dynamicStg, String[] jumpAppids, String[] jumpSession, DynamicToken dynamicToken,
                                   final OnResultListener onResultListner) {

        if (checkNetWorkFail(onResultListner)) {
            return;
        }

        // Requires a login stored earlier by accountMemory. Without one the call fails locally and
        // sends nothing.
        if (!accountData.isLoginDataOK()) {
            if (onResultListner != null) {
                onResultListner.onFail(" not login account");
            }
            return;
        }

        final UdbLoginReq loginReq = new UdbLoginReq();
        LogUtil.e(TAG, " dynamicLogin pic mode = %s", accountData.isStaticLogin());
        // Re-sends the stored credentials. A static-password login sends account name and password
        // with Stt 0; otherwise it sends the yyUid as a decimal string with the access token and
        // Stt 1.
        if (accountData.isStaticLogin()) {
            loginReq.setUser(accountData.getAccount());
            loginReq.setStt((short) 0);     //0-1
            loginReq.setStaticToken(accountData.getPwd());
            LogUtil.e(TAG, "account = %s", accountData.getAccount());
        } else {
            loginReq.setUser(String.valueOf(accountData.getYyUid()));
            loginReq.setStt((short) 1);     //0-1
            loginReq.setStaticToken(accountData.getAccessToken());
        }
        // dynamicStg is narrowed to short, so values above 32767 wrap; for example 40000 becomes
        // -25536.
        loginReq.setDynamicStra((short) dynamicStg);
        // Login type 0 is the first-time verification. dynamicLogin builds the same request with
        // login type 1.
        loginReq.setLoginType((short) 0);       //0-1
        loginReq.setDynamicToken(dynamicToken);
        if (jumpAppids != null) {
            loginReq.setJumpAppids(jumpAppids);
        }
        if (jumpSession != null) {
            loginReq.setJumpSession(jumpSession);
        }

        final Long start = System.currentTimeMillis();

        SocketConnect.INSTANCE.connect(loginReq, new ISocketCallBack() {


            @Override
            public void onResult(IUdbResult result, Object obj) {

                // The statistic category is chosen from the Stt chosen above, so password-based
                // and token-based verifications are counted separately.
                if (loginReq.getStt() == 0) {
                    HiidoHelper.INSTANCE.StaticLoginSuccess(result, System.currentTimeMillis() - start, "PICSTATICLOGIN");
                } else {
                    HiidoHelper.INSTANCE.StaticLoginSuccess(result, System.currentTimeMillis() - start, "TOKENSTATICLOGIN");
                }

                if (onResultListner != null) {

                    accountMemory(result, obj);

                    onResultListner.onResult(result);
                }
            }

            @Override
            public void onFail(String msg) {

                if (loginReq.getStt() == 0) {
                    HiidoHelper.INSTANCE.StaticLoginFailure(null, System.currentTimeMillis() - start, "EXCEPTION", msg, "PICSTATICLOGIN");
                } else {
                    HiidoHelper.INSTANCE.StaticLoginFailure(null, System.currentTimeMillis() - start, "EXCEPTION", msg, "TOKENSTATICLOGIN");
                }

                if (onResultListner != null) {
                    onResultListner.onFail(msg);
                }
            }
        });
    }

    /**
     * 发送手机SMS验证码
     */

    public void sendSMS(final OnResultListener onResultListner) {

        if (checkNetWorkFail(onResultListner)) {
            return;
        }
        long now = System.currentTimeMillis();

        // preSendSmsMills starts at 0, so the first call passes. After a send at t=100000, a call
        // at 160000 (difference 60000) is still rejected and one at 160001 is accepted.
        if ((now - preSendSmsMills) <= 1 * 60 * 1000L) {
            if (onResultListner != null) {
                onResultListner.onFail("一分钟内只能发送一次");
            }
            return;
        }

        // The throttle is checked before the login state, so a throttled call fails with the
        // one-minute message even when nobody is logged in.
        if (!accountData.isLoginDataOK()) {
            if (onResultListner != null) {
                onResultListner.onFail("no login");
            }
            return;
        }

        final UdbSendSmsReq req = new UdbSendSmsReq();

        // Credentials are chosen exactly as in staticVerification: account name and password with
        // Stt 0, or yyUid and access token with Stt 1.
        if (accountData.isStaticLogin()) {
            req.setUser(accountData.getAccount());
            req.setStt((short) 0);     //0-1
            req.setStaticToken(accountData.getPwd());
        } else {
            req.setUser(String.valueOf(accountData.getYyUid()));
            req.setStt((short) 1);     //0-1
            req.setStaticToken(accountData.getAccessToken());
        }

        final long start = System.currentTimeMillis();

        SocketConnect.INSTANCE.connect(req, new ISocketCallBack() {

            @Override
            public void onResult(IUdbResult result, Object obj) {

                if (req.getStt() == 0) {
                    HiidoHelper.INSTANCE.sendSMSSuccess(result, System.currentTimeMillis() - start, "PICSTATICLOGIN");
                } else {
                    HiidoHelper.INSTANCE.sendSMSSuccess(result, System.currentTimeMillis() - start, "TOKENSTATICLOGIN");
                }

                // The throttle window starts only when a reply arrives, whatever its result code.
                // Failed sends do not start it, and two calls made before the first reply both
                // pass the check.
                preSendSmsMills = System.currentTimeMillis();

                if (onResultListner != null) {
                    onResultListner.onResult(result);
                }
            }

            @Override
            public void onFail(String msg) {

                if (req.getStt() == 0) {
                    HiidoHelper.INSTANCE.SendSMSFailure(null, System.currentTimeMillis() - start, "EXCEPTION", msg, "PICSTATICLOGIN");
                } else {
                    HiidoHelper.INSTANCE.SendSMSFailure(null, System.currentTimeMillis() - start, "EXCEPTION", msg, "TOKENSTATICLOGIN");
                }
                if (onResultListner != null) {
                    onResultListner.onFail(msg);
                }
            }

        });

    }

    /**
     * 刷新验证码
     */
    public void refreshIdentifyCode(final OnResultListener onResultListner) {

        if (checkNetWorkFail(onResultListner)) {
            return;
        }
        final UdbGetPicReq req = new UdbGetPicReq();
        // The sequence string is echoed back in the ack and compared in onResult to match the
        // reply to this request. Two calls in the same millisecond would get the same sequence.
        req.strSeq = "test_udb" + System.currentTimeMillis();
        req.uPicCodeType = 1;
        // Uses the yyUid of whatever accountData holds; unlike sendSMS there is no login-state
        // check here.
        req.uYyuid = accountData.getYyUid();
        req.strExtraData = "用户自定义数据，可以不填";
        final long start = System.currentTimeMillis();
        SocketConnect.INSTANCE.connect(req, new ISocketCallBack() {
            @Override
            public void onResult(IUdbResult result, Object obj) {

                HiidoHelper.INSTANCE.refreshIdentifySuccess(result, System.currentTimeMillis() - start);

                LogUtil.e(TAG, " UdbGetPicReq onResult ");
                // When the result is null or not a GetPicCodeAck, neither onResult nor onFail
                // reaches the listener.
                if (result != null && result instanceof GetPicCodeAck) {
                    // A reply whose sequence differs from this request's is turned into onFail
                    // instead of being delivered.
                    if (((GetPicCodeAck) result).strSeq.equals(req.strSeq)) {
                        if (onResultListner != null)
                            onResultListner.onResult(result);
                    } else {
                        if (onResultListner != null)
                            onResultListner.onFail("strSeq not the same ");
                    }
                }
            }


            @Override
            public void onFail(String msg) {

                HiidoHelper.INSTANCE.refreshIdentifyFailure(null, System.currentTimeMillis() - start, "EXCEPTION", msg);

                if (onResultListner != null) {
                    onResultListner.onFail(msg);
                }

            }
        });

    }

    /**
     * 动态口令验证接口，根据登录态进行登录
     *
     * @param onResultListner 登录结果返回
     */
    public void dynamicLogin(int dynamicStg, String[] jumAppids, String[] jumSession, DynamicToken dynamicToken, final OnResultListener onResultListner) {

        if (checkNetWorkFail(onResultListner)) {
            return;
        }

        // Like staticVerification, this needs a stored login, because the request reuses the
        // stored credentials.
        if (!accountData.isLoginDataOK()) {
            LogUtil.e(TAG, " FIAL to run dynamicLogin ");
            if (onResultListner != null) {
                onResultListner.onFail(" not login account");
            }
            return;
        }
        LogUtil.e(TAG, " accountData.isLoginDataOK() = %s", accountData.isLoginDataOK());
        final UdbLoginReq loginReq = new UdbLoginReq();
        LogUtil.e(TAG, " dynamicLogin = %s", accountData.isStaticLogin());
        // Password login sends account name and password with Stt 0; otherwise it sends yyUid and
        // access token with Stt 1.
        if (accountData.isStaticLogin()) {
            loginReq.setUser(accountData.getAccount());
            loginReq.setStt((short) 0);     //0-1
            loginReq.setStaticToken(accountData.getPwd());
        } else {
            loginReq.setUser(String.valueOf(accountData.getYyUid()));
            loginReq.setStt((short) 1);     //0-1
            loginReq.setStaticToken(accountData.getAccessToken());
        }
        loginReq.setDynamicStra((short) dynamicStg);
        // Login type 1 separates this follow-up dynamic-code login from staticVerification, which
        // sends 0.
        loginReq.setLoginType((short) 1);       //0-1

        loginReq.setDynamicToken(dynamicToken);
        if (jumAppids != null) {
            loginReq.setJumpAppids(jumAppids);
        }
        if (jumSession != null) {
            loginReq.setJumpSession(jumSession);
        }
        final long start = System.currentTimeMillis();
        SocketConnect.INSTANCE.connect(loginReq, new ISocketCallBack() {

            @Override
            public void onResult(IUdbResult result, Object obj) {

                // The strategy is reported as a decimal string; a dynamicStg of 3 is sent as "3".
                HiidoHelper.INSTANCE.DynamicLoginSuccess(result, System.currentTimeMillis() - start, "" + (int) loginReq.getDynamicStra());

                if (onResultListner != null) {

                    accountMemory(result, obj);
                    onResultListner.onResult(result);
                }
            }

            @Override
            public void onFail(String msg) {

                HiidoHelper.INSTANCE.DynamicLoginSuccess(null, System.currentTimeMillis() - start, "" + (int) loginReq.getDynamicStra());

                if (onResultListner != null) {
                    onResultListner.onFail(msg);
                }
            }
        });


    }

    /**
     * 动态口令验证接口，根据登录态进行登录
     *
     * @param onResultListner 登录结果返回
     */
    public void dynamicLogin(int dynamicStg, DynamicToken dynamicToken, final OnResultListener onResultListner) {
        // Passes null jump arrays, so the request keeps its default jump fields.
        dynamicLogin(dynamicStg, null, null, dynamicToken, onResultListner);
    }

    /**
     * 免密快速登录，使用其他渠道帐号的accessToken
     *
     * @param account         用户yyUid
     * @param onResultListner 登录结果返回
     */
    public void fastLogin(final String account, final OnResultListener onResultListner) {

        if (checkNetWorkFail(onResultListner)) {
            return;
        }

        // The account parameter is the yyUid as a decimal string. It is matched against the
        // other-app entries, not the local database.
        final UdbLoginReq fastLoginReq = new UdbLoginReq();
        fastLoginReq.setUser(account);
        fastLoginReq.setLoginType((short) 0);       //0-1
        fastLoginReq.setStt((short) 1);        //免密登录一定要传1 ，使用accessToken
        String accessToken = "";
        // The token comes from the entry whose yyUid, written in decimal, equals account. For
        // example "12345" matches yyUid 12345. The list is filled only by getOtherLoginList; with
        // no match, an empty token is still sent.
        for (AccountData data : otherAppAccountList) {
            if (data != null && String.valueOf(data.getYyUid()).equals(account)) {
                accessToken = data.getAccountInfo();
                break;
            }
        }
        fastLoginReq.setStaticToken(accessToken);

        SocketConnect.INSTANCE.connect(fastLoginReq, new ISocketCallBack() {
            @Override
            public void onResult(IUdbResult result, Object obj) {
                LogUtil.e(TAG, " fastLogin  onResult ");

                if (onResultListner != null) {

                    // A successful fast login becomes the current login, which later lets
                    // staticVerification, sendSMS and dynamicLogin reuse its token.
                    accountMemory(result, obj);
                    onResultListner.onResult(result);
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e(TAG, "fastLogin  onFail = %", msg);
                if (onResultListner != null) {
                    onResultListner.onFail(msg);
                }
            }
        });

    }


    /**
     * 获取本地当前渠道的登录态列表，只包含帐号名称、最后登录类型和时间
     */
    public List<AccountData> getSelfLoginList() {
        // Returns copies holding only name, last login type and time. This is null when DbUtils
        // returns null.
        return hideLoginSecret(DbUtils.getAccountDataList());

    }

    /**
     * 清理帐号，当业务app logout
     */
    public void clearDbAccount() {
        // Only the database is cleared; the in-memory accountData is untouched, so getAccount and
        // isLogin keep reporting the current session.
        DbUtils.clearAccount();
    }

    /**
     * 清理accountName帐号
     */
    public void clearDbAccount(String accountName) {
        // Removes only the stored row for this name; the in-memory login is left as is.
        DbUtils.remove(accountName);
    }
    /**
     * 获取其他渠道的登录态列表
     */
    public void getOtherLoginList(final IAccountBackListener listener) {

        getAccountList(new ITransferAccountBack() {
            @Override
            public void onSuc(List<TransferAccount> dataList) {
                if (listener != null) {
                    // The decrypted list, including passwords and tokens, is kept for staticLogin
                    // and fastLogin, while the listener receives copies with the secrets removed.
                    // Without a listener the list is not replaced.
                    otherAppAccountList = CommonUtils.decryptAccount(dataList);
                    listener.onSuc(hideLoginSecret(otherAppAccountList));
                }
            }

            @Override
            public void onFail(int resCode) {
                if (listener != null) {
                    listener.onFail(resCode);
                }
            }
        });

    }

    /**
     * 获取当前登录的帐号
     */
    public AccountData getAccount() {
        // Returns null when no login is stored. Otherwise it returns a copy without password or
        // token, which, unlike hideLoginSecret, keeps the yyUid.
        if (!accountData.isLoginDataOK()) {
            return null;
        }
        AccountData acount = new AccountData();
        acount.accountName = accountData.getAccount();
        acount.last_loginType = accountData.getLastLoginType();
        acount.last_loginTime = accountData.getLastLoginTime();
        acount.yyUid = accountData.getYyUid();
        return acount;

    }

    /**
     * 是否已经登录
     */
    public boolean isLogin() {

        // Stored login data without an access token reports false here, even though getAccount
        // would still return it.
        return accountData.isLoginDataOK() && !TextUtils.isEmpty(accountData.getAccessToken());
    }

    /**
     * 从客户端连接中心获取其他渠道的帐号列表
     */
    private void getAccountList(ITransferAccountBack back) {
        // Delegates to clientCenter, which init creates; the callback receives the transferred
        // accounts still encrypted.
        clientCenter.getAccount(back);
    }

    /**
     * 把登陆secret信息隐藏掉
     *
     * @param list
     */
    final List<AccountData> hideLoginSecret(List<AccountData> list) {
        // Null input gives null and an empty list gives an empty list. Each element must be
        // non-null, since its getters are called directly.
        List<AccountData> result = null;
        if (list != null) {
            result = new ArrayList<AccountData>();
            for (AccountData aa : list) {
                AccountData acount = new AccountData();
                acount.accountName = aa.getAccount();
                acount.last_loginType = aa.getLastLoginType();
                acount.last_loginTime = aa.getLastLoginTime();
                result.add(acount);
            }
        }
        return result;
    }

    /**
     * 记录当前登录态
     *
     * @param obj
     */
    final void accountMemory(IUdbResult resultData, Object obj) {
        // Only an AccountData with a non-empty account name replaces the current login; any other
        // object leaves the state as it was. Replacement happens even when the reply's result code
        // is an error.
        if (obj != null && obj instanceof AccountData) {

            String account = ((AccountData) obj).getAccount();
            if (TextUtils.isEmpty(account)) return;

            accountData = (AccountData) obj;
            LogUtil.e(TAG, " accountMemory setAccount = %s", account);
            // A positive yyUid is cached under the account name. A zero or negative one is filled
            // from the cache; for example, a first reply for "alice" with yyUid 42 is cached, and
            // a later reply with 0 is set back to 42.
            if (accountData.getYyUid() > 0) {
                uidMap.put(account, accountData.getYyUid());
            } else {
                Long uid = uidMap.get(account);
                if (uid != null) {
                    accountData.yyUid = uid;
                }
            }
            // Only a LoginAck with resCode 0 is persisted; afterwards
            // DbUtils.updateAllStatusExceptOne is called with this account name.
            if (resultData != null && resultData instanceof LoginAck && ((LoginAck) resultData).resCode == 0) {
                DbUtils.insert(accountData);
                DbUtils.updateAllStatusExceptOne(1, account, 0);
            }
        }
    }

    /**
     * Returns true after notifying the listener when the network is unavailable, and callers then
     * return at once. It returns false without calling back when the network is available.
     */
    private boolean checkNetWorkFail(OnResultListener onResultListner) {
        if (!CommonUtils.isNetworkAvailable()) {
            LogUtil.e(TAG, "  NetWork unAvailable  ");
            if (onResultListner != null) {
                onResultListner.onFail(" NetWork unAvailable ");
            }
            return true;
        }
        return false;
    }

    /**
     * 加密即将发向服务器的ticket
     *
     * @param inBuffer byte[]需要加密的ticket数据
     * @return 加密后的ticket数据
     */
    public byte[] toEncodeTicket(byte[] inBuffer) {
        // Encoding is delegated to the native layer; the String overload of staticLoginByticket
        // uses this before sending its ticket.
        return UdbProtoNative.toEncodeTicket(inBuffer);
    }
}

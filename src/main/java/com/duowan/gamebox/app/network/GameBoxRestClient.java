/*
 * Wraps HTTP access to two backend hosts behind static methods: relative paths get BASE_URL or
 * BASE_BROADCASE_URL prefixed, while a few calls take absolute URLs. The RequestParams overloads
 * go through one shared AsyncHttpClient and report to a response handler. Every other method
 * builds an HttpRequest and blocks the calling thread in body() until the reply text arrives.
 * Signed calls send a yuid, a millisecond timestamp and an MD5 sign over both plus a fixed salt.
 * Some methods catch every exception and return null or an empty string; the rest let the request
 * library's runtime exception reach the caller.
 */
package com.duowan.gamebox.app.network;

import android.content.Context;
import android.util.Log;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.model.AccessTokenEntityResponse;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.MD5Util;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.github.kevinsawicki.http.HttpRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class GameBoxRestClient {
    public static final String CATEGORY_URL = "/rest/gamebox/category/list";

    public static final String CATEGORY_WITH_COLUMN_URL = "/rest/gamebox/category/list/mgb_fp_column";

    public static final String CATEGORY_WITH_TAGS_URL = "/rest/gamebox/category-pic/list";

    public static final String TAGS_URL = "/rest/gamebox/tag-rank/list";

    public static final String GMAE_DETAIL_URL = "/rest/gamebox/game/detail-v115/";

    public static final String SEARCH_URL = "/rest/gamebox/game/search";

    public static final String REGISTER_DEVICES_URL = "/rest/gamebox/device-register";

    public static final String SEARCH_AUTOCOMPLETE_URL = "/rest/gamebox/game/search/autocomplete";

    public static final String TOP_RECOMMEND_URL = "/rest/gamebox/top/list";

    /**
     * The {key} segment is literal text and must be substituted before the path is requested,
     * since no helper in this class rewrites this constant.
     */
    public static final String TOP_RECOMMEND_BY_KEY_URL = "/rest/gamebox/top/list/{key}";

    public static final String MORE_RECOMMEND_URL = "/rest/gamebox/more-recommends/list";

    public static final String SEARCH_RECOMMEND_URL = "/rest/gamebox/search-recommends/list-v2";

    public static final String HOME_RECOMMEND_URL = "/rest/gamebox/home-recommends/list";

    public static final String HOME_RECOMMEND_BY_KEY_URL = "/rest/gamebox/home-recommends/list/{key}";

    public static final String VERSION_CHECK_URL = "/rest/gamebox/version-check-v2";

    public static final String HOME_TABS = "/rest/gamebox/home-tabs/list-v2";

    public static final String UPLOAD_FILE = "/rest/gamebox/part-file-name";

    public static final String GET_ACTIVITY_LIST = "/rest/gamebox/activity/list?channel=v2";

    public static final String GET_NICK_NAME = "/user/get_user_nickname";

    public static final String CHECK_USER = "/mobile/check_user";

    /**
     * These two are full URLs rather than relative paths, so they can be passed straight to
     * signature(), which appends the query without adding a host.
     */
    public static final String SIGNATURE = "http://client.example/check/check_in_mobile";

    public static final String GET_SIGNATURE = "http://client.example/check/check_flag_mobile";

    public static final String GET_BROADCAST = "/broadcast/list.do";

    public static final String LIST_REPLAY = "/broadcast/list_reply.do";

    public static final String MY_BROADCAST = "/broadcast/list_reply_in_mobile.do";

    public static final String MY_BROADCAST_COUNT = "/broadcast/get_reply_count_in_mobile.do";

    public static final String BROADCAST_PUSH = "/broadcast/push_in_mobile.do";

    public static final String PUSH_REPLAY = "/broadcast/push_reply_in_mobile.do";

    public static final String REPORT_BROADCAST = "/broadcast/report_in_mobile.do";

    public static final String FEEDBACK_ADD = "/rest/gamebox/feedback/add";

    /**
     * Paths with {gameid} or {uuid} segments likewise need those segments substituted before use.
     */
    public static final String INSTALL_ALL = "/rest/gamebox/game/recommendation/{gameid}";

    public static final String ADD_A_COMMENT = "/rest/gamebox/comments/add/{gameid}";

    public static final String GET_GAMEN_COMMENT = "/rest/gamebox/comments/detail/{gameid}";

    public static final String REPLAY_TO_COMMENT = "/rest/gamebox/comments/reply/{gameid}/{uuid}";

    public static final String RECOMMED_GAMES = "http://172.17.1.47/comment/getCommendGames.do?";
    private static final String TAG = LogUtils.makeLogTag(GameBoxRestClient.class);

    /**
     * Host for the broadcast and nickname calls; most other relative paths are joined to BASE_URL
     * instead.
     */
    private static final String BASE_BROADCASE_URL = "http://client.example";
    private static final String BASE_URL = "http://mobileapi.example";

    /**
     * One client shared by every asynchronous call, so any setting made on it applies to all of
     * them.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Posts to an absolute signatureUrl with query parameters yuid, time, sign and imei and
     * returns the response body, or null if anything throws. For uid 42 at time 1000 the sign is
     * the MD5 of the text "421000" followed by the salt, so both hashed values also appear in the
     * query.
     */
    public static String signature(String signatureUrl, Context ctx) {
        String response = null;
        try {
            // Concatenating with "" turns whatever getYYUid returns into text, so the yuid
            // parameter and the hashed input use the same string.
            String uid = "" + PrefUtils.getYYUid(ctx);
            String time = System.currentTimeMillis() + "";
            StringBuilder urlBuilder = new StringBuilder(signatureUrl)
                    .append("?yuid=").append(uid)
                    .append("&time=").append(time)
                    .append("&sign=").append(MD5Util.getMD5String(uid + time + "CHECK_SIGN_SALT_PLACEHOLDER"))
                    .append("&imei=").append(CommonHelper.getImei());
            // All parameters travel in the URL; the POST itself carries no body.
            HttpRequest request = HttpRequest.post(urlBuilder.toString());
            response = request.body();
        } catch (Exception e) {
        }
        return response;
    }


    /**
     * Asynchronous GET of BASE_URL + url; returns at once and delivers the outcome to
     * responseHandler.
     */
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }


    /**
     * Asynchronous POST counterpart of get, with params sent as the request body.
     */
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    /**
     * Blocking GET that sends accessToken in the access_token header and returns the body text.
     */
    public static String get(String url, String accessToken) {
        HttpRequest request = HttpRequest.get(BASE_URL + url)
                .header("access_token", accessToken);
        return request.body();
    }


    public static String get(String url) {
        HttpRequest request = HttpRequest.get(BASE_URL + url);
        return request.body();
    }

    /**
     * Blocking POST of params as a URL-encoded form, with the token in the access_token header.
     */
    public static String post(String url, String accessToken, Map<String, Object> params) {
        HttpRequest request = HttpRequest.post(BASE_URL + url)
                .header("access_token", accessToken)
                .form(params);
        return request.body();
    }

    /**
     * Blocking POST of a JSON string, declaring JSON both as the request type and as the accepted
     * response type.
     */
    public static String post(String url, String accessToken, String json) {
        HttpRequest request = HttpRequest.post(BASE_URL + url)
                .contentType("application/json")
                .accept("application/json")
                .header("access_token", accessToken)
                .send(json);
        return request.body();
    }

    /**
     * POSTs to the broadcast host; a null json sends no body, otherwise the JSON is written as
     * given. Any exception is printed and null is returned.
     */
    public static String postBroadcasts(String url, String json) {
        String body = null;
        try {
            HttpRequest request;
            if (json == null) {
                request = HttpRequest.post(BASE_BROADCASE_URL + url)
                        .contentType("application/json")
                        .accept("application/json");
            } else {
                request = HttpRequest.post(BASE_BROADCASE_URL + url)
                        .contentType("application/json")
                        .accept("application/json")
                        .send(json);
            }
            // HttpRequest's text form is its method and URL, so this logs which endpoint is being
            // called.
            Log.d("nick", "************" + request + "***********");
            body = request.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Fetches the nickname for the stored uid from the broadcast host, signing yuid and time as
     * signature() does but with a different salt and no imei; returns null on failure.
     */
    public static String getGetNickName() {
        String resp = null;
        try {
            String uid = "" + PrefUtils.getYYUid(GameBoxApplication.getContext());
            String time = System.currentTimeMillis() + "";
            StringBuilder urlBuilder = new StringBuilder(BASE_BROADCASE_URL + GET_NICK_NAME)
                    .append("?yuid=").append(uid)
                    .append("&time=").append(time)
                    .append("&sign=").append(MD5Util.getMD5String(uid + time + "NICKNAME_SIGN_SALT_PLACEHOLDER"));
            HttpRequest request = HttpRequest.post(urlBuilder.toString());
            resp = request.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resp;
    }

    /**
     * Same as the JSON post above except that the token goes in a header named accesstoken,
     * without the underscore.
     */
    public static String postComment(String url, String accessToken, String json) {
        HttpRequest request = HttpRequest.post(BASE_URL + url)
                .contentType("application/json")
                .accept("application/json")
                .header("accesstoken", accessToken)
                .send(json);
        return request.body();
    }

    public static String postLog(Context context, String json) {

        HttpRequest request = HttpRequest.post("/rest/gamebox/part-file-name")
                .contentType("application/json")
                .accept("application/json")
                .send(json);
        return "";
    }


    /**
     * Blocking POST with json as the raw body and no content type header.
     */
    public static String post(String url, String json) {
        HttpRequest request = HttpRequest.post(BASE_URL + url)
                .send(json);
        return request.body();
    }

    /**
     * POSTs to an absolute URL with no body and JSON content and accept headers; returns null if
     * the request throws.
     */
    public static String postUrl(String url) {
        HttpRequest request;
        String body = null;
        try {
            request = HttpRequest.post(url)
                    .contentType("application/json")
                    .accept("application/json");
            body = request.body();
        } catch (Exception e) {
        }
        return body;
    }

    public static String getSearchSuggestionWithKey(String searchKey) {
        HttpRequest request = HttpRequest.get(BASE_URL + GameBoxRestClient.SEARCH_AUTOCOMPLETE_URL.replace("{key}", searchKey));
        return request.body();
    }

    /**
     * Posts json to the register endpoint and returns the access token from the data part of the
     * reply, or an empty string on any failure. Gson yields null for an empty body, which the null
     * check catches; a reply without data throws inside the try and is logged.
     */
    public static String registerDevice(String json) {
        String deviceToken = "";
        try {
            HttpRequest request = HttpRequest.post(BASE_URL + REGISTER_DEVICES_URL)
                    .contentType("application/json")
                    .accept("application/json")
                    .send(json);
            String responseBody = request.body();
            LogUtils.LOGE(TAG, "register device response received");
            Gson gson = new Gson();
            AccessTokenEntityResponse response = gson.fromJson(responseBody, new TypeToken<AccessTokenEntityResponse>() {
            }.getType());
            if (response != null) {
                deviceToken = response.getData().getAccessToken();
            }
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error register device", e);
        }
        return deviceToken;
    }

    /**
     * Blocking form POST with no token header.
     */
    public static String post(String url, Map<String, Object> params) {
        HttpRequest request = HttpRequest.post(BASE_URL + url)
                .form(params);
        return request.body();
    }

    /**
     * Used only by the two asynchronous helpers; the blocking methods join BASE_URL themselves.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        return BASE_URL + relativeUrl;
    }

    //获取跳转后的最终地址
    public static String parseUrl(String urlString) {
        // HttpURLConnection follows redirects by default, so after connect the connection's URL is
        // where the chain ended. Null or blank input, any non-200 status and any exception all
        // give an empty string; exceptions are also reported as a parse_url/ event carrying their
        // message.
        HttpURLConnection connection = null;
        try {
            URL url = null;
            String finalUrl = "";
            if (urlString != null) {
                try {
                    if (urlString.trim().length() != 0) {
                        url = new URL(urlString);
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(false);
                        connection.connect();
                        final int responseCode = connection.getResponseCode();
                        // A redirect the connection will not follow, such as http to https, leaves
                        // a 3xx code here, so the result stays empty.
                        if (responseCode == 200) {
                            finalUrl = connection.getURL().toString();
                        }
                    }
                } catch (Exception e) {
                    ReportDataUtil.onEvent(GameBoxApplication.getContext(), "parse_url/", e.getMessage());
                    e.printStackTrace();
                    finalUrl = "";
                }
            }
            return finalUrl;
        } finally {
            // Runs on every return path, including after a caught exception, so an opened
            // connection is released.
            if (connection != null)
                connection.disconnect();
        }
    }
}

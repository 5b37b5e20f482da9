// Replacement for DataDroid's NetworkConnection: one HTTP call through HttpURLConnection, returning the body and headers.
package com.foxykeep.datadroid.network;

import android.content.Context;

import com.foxykeep.datadroid.exception.ConnectionException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET and DELETE send the parameters in the query string; POST and PUT send them form-encoded
 * as the body, or else the post text. Cookies go through the default CookieHandler. A status of
 * 400 or more throws a ConnectionException carrying the status and the error body.
 */
public final class NetworkConnection {

    public enum Method {
        GET, POST, PUT, DELETE
    }

    /** What the server answered. */
    public static final class ConnectionResult {
        public final Map<String, List<String>> headerMap;
        public final String body;

        public ConnectionResult(Map<String, List<String>> headerMap, String body) {
            this.headerMap = headerMap;
            this.body = body;
        }
    }

    private final Context context;
    private final String url;
    private Method method = Method.GET;
    private ArrayList<BasicNameValuePair> parameterList;
    private HashMap<String, String> headerMap;
    private String postText;
    private String userAgent;
    private boolean isSslValidationEnabled = true;

    public NetworkConnection(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public NetworkConnection setMethod(Method method) {
        this.method = method;
        return this;
    }

    /**
     * Only the list form exists here; DataDroid's NetworkConnection also takes a HashMap of
     * parameters.
     */
    public NetworkConnection setParameters(ArrayList<BasicNameValuePair> parameterList) {
        this.parameterList = parameterList;
        return this;
    }

    public NetworkConnection setHeaderList(HashMap<String, String> headerMap) {
        this.headerMap = headerMap;
        return this;
    }

    public NetworkConnection setPostText(String postText) {
        this.postText = postText;
        return this;
    }

    /** Without one, the connection sends UserAgentUtils' agent. */
    public NetworkConnection setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /** When disabled, an https call accepts any certificate and host name. */
    public NetworkConnection setSslValidationEnabled(boolean enabled) {
        this.isSslValidationEnabled = enabled;
        return this;
    }

    /**
     * DataDroid's class also offers setGzipEnabled and setCredentials; lacking them, this call
     * adds no credentials of its own and leaves compression to HttpURLConnection.
     */
    public ConnectionResult execute() throws ConnectionException {
        HttpURLConnection connection = null;
        try {
            String params = encodeParameters();
            boolean hasBody = method == Method.POST || method == Method.PUT;
            String target = url;
            if (!hasBody && !params.isEmpty()) {
                target = url + (url.contains("?") ? "&" : "?") + params;
            }
            connection = (HttpURLConnection) new URL(target).openConnection();
            if (!isSslValidationEnabled && connection instanceof HttpsURLConnection) {
                trustAll((HttpsURLConnection) connection);
            }
            connection.setRequestMethod(method.name());
            connection.setRequestProperty("User-Agent", userAgent != null ? userAgent : UserAgentUtils.get(context));
            String output = null;
            if (hasBody) {
                if (!params.isEmpty()) {
                    output = params;
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                } else if (postText != null) {
                    output = postText;
                }
            }
            if (headerMap != null) {
                for (Map.Entry<String, String> header : headerMap.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (output != null) {
                byte[] bytes = output.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new ConnectionException(read(connection.getErrorStream()), status);
            }
            return new ConnectionResult(connection.getHeaderFields(), read(connection.getInputStream()));
        } catch (IOException e) {
            throw new ConnectionException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String encodeParameters() throws IOException {
        StringBuilder builder = new StringBuilder();
        if (parameterList != null) {
            for (BasicNameValuePair pair : parameterList) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
                if (pair.getValue() != null) {
                    builder.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                }
            }
        }
        return builder.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static void trustAll(HttpsURLConnection connection) throws IOException {
        TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] {trustAll}, null);
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        connection.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
    }
}

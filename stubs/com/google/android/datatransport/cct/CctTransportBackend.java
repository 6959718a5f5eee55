package com.google.android.datatransport.cct;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/** Stand-in for DataTransport's CctTransportBackend: only the fields app.retouch.TransportTask reads. */
public class CctTransportBackend {
    public DataEncoder dataEncoder;
    // Read timeout in ms.
    public int readTimeout;

    /** An outgoing request: where to, the body, the API key. */
    public static class HttpRequest {
        public URL url;
        public Object requestBody;
        public String apiKey;
    }

    /** A backend answer: status, redirect URL, wait before the next request; nothing here reads it back. */
    public static class HttpResponse {
        /**
         * All three arguments are dropped, whereas DataTransport's HttpResponse keeps them in
         * fields.
         */
        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}

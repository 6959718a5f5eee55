package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/** Stand-in for Volley's StringRequest: the body is handed on as a UTF-8 string. */
public class StringRequest extends Request {
    private final Response.Listener listener;

    // method: the app sends only Request.Method.GET, which is all the HTTP stack does.
    public StringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    public void deliverResponse(byte[] body) {
        // Always decoded as UTF-8; Volley's StringRequest uses the charset in the response
        // headers, else ISO-8859-1.
        listener.a(new String(body, StandardCharsets.UTF_8));
    }
}

package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.IOException;

/** Stand-in for Volley's BasicNetwork: runs a request through the HTTP stack, failures become a VolleyError. */
public class BasicNetwork {
    private final HurlStack stack;

    public BasicNetwork(HurlStack stack) {
        this.stack = stack;
    }

    /**
     * No retry policy is applied, so the first failure is thrown; Volley's BasicNetwork retries
     * timeouts as the request's policy allows.
     */
    public byte[] performRequest(Request request) throws VolleyError {
        try {
            return stack.executeRequest(request.url);
        } catch (IOException e) {
            throw new VolleyError(e);
        }
    }
}

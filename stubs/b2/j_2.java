package b2;

import a2.n_2;
import a2.p_2;

import java.nio.charset.StandardCharsets;

/** Stand-in for Volley's StringRequest: the body is handed on as a UTF-8 string. */
public class j_2 extends n_2 {
    private final p_2.b_2 listener;

    // method: the app sends only GET (0), which is all the HTTP stack does.
    public j_2(int method, String url, p_2.b_2 listener, p_2.a_2 errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    public void deliverResponse(byte[] body) {
        listener.a(new String(body, StandardCharsets.UTF_8));
    }
}

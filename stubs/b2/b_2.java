package b2;

import a2.n_2;
import a2.t_2;

import java.io.IOException;

/** Stand-in for Volley's BasicNetwork: runs a request through the HTTP stack, failures become a2.t_2. */
public class b_2 {
    private final g_2 stack;

    public b_2(g_2 stack) {
        this.stack = stack;
    }

    public byte[] a(n_2 request) throws t_2 {
        try {
            return stack.a(request.url);
        } catch (IOException e) {
            throw new t_2(e);
        }
    }
}

package b2;

/** Stand-in for Volley's DiskBasedCache: stores nothing (the cache dispatcher passes every request on). */
public class d_2 {
    public final k_2 directory;

    public d_2(k_2 directory) {
        this.directory = directory;
    }
}

package u2;

/** Stand-in for DataTransport's SQLite event store: the names app.retouch's callback classes use. */
public final class o_2 {
    public static final m2.a_2 q = new m2.a_2();

    /** A step run on the database. */
    public interface b_2 {
        Object a(Object input);
    }

    /** One stored event metadata entry. */
    public static final class c_2 {
        public final String a;
        public final String b;
        public final Object c;

        public c_2(String a, String b, Object c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}

package o2;

/** Stand-in for DataTransport's parsed log response: a = wait before the next request (ms). */
public class h_2 {
    public long a;
}

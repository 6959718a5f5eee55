package d4;

/** Stand-in for Play services' Task: the finished outcome. */
public interface g_2 {
    boolean k();

    Object h();

    Exception g();
}

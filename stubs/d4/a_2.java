package d4;

/** Stand-in for Play services' Continuation: told when a task finishes. */
public interface a_2 {
    Object e(g_2 task);
}

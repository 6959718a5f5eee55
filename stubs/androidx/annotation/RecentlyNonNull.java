// Stand-in for AndroidX's RecentlyNonNull annotation: a marker that a value is never null.
package androidx.annotation;

public @interface RecentlyNonNull {
}
